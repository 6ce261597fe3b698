/*
 * Lets the user report a comment under one of four categories, with an optional remark. show()
 * passes the id in the intent, and initData reads it back. initData also registers the four
 * category views as Labels in a fixed order and wires their clicks. Clicking a category marks that
 * one as the only chosen Label. commit turns the chosen index into a ReportType and sends it with
 * the remark and id as a GET request, closing the screen when the server reports success.
 */
package cn.zennovik.activity.ui.entdetail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.base.BaseTitleActivity;
import cn.zennovik.activity.data.RequestHelper;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.JsonResultBean;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 举报评论
 */
public class ReportCommentActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Extra key under which show() stores the id and initData reads it back.
     */
    public static String RATEID = "RATEID";
    private TextView tv_commit, tv_advertising, tv_porn, tv_illegal, tv_more;
    private EditText et_other;
    /**
     * Id read from the intent in initData and sent as MsgId; the value "-1" stops commit before
     * any request is made.
     */
    private String msgid;
    /**
     * Category entries in the order initData adds them; a Label's position is the index onClick
     * passes and commit turns into ReportType.
     */
    private List<Label> mLabelList;

    /**
     * Starts this screen from the given activity, carrying rateId in the extras under RATEID.
     */
    public static void show(Activity activity, String rateId) {
        Intent in = new Intent(activity, ReportCommentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(RATEID, rateId);
        in.putExtras(bundle);
        activity.startActivity(in);
    }

    @Override
    protected void initTitle() {
        setCommonTitle("举报");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_iform;
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        tv_advertising = (TextView) findViewById(R.id.tv_advertising);
        tv_porn = (TextView) findViewById(R.id.tv_porn);
        tv_illegal = (TextView) findViewById(R.id.tv_illegal);
        tv_more = (TextView) findViewById(R.id.tv_more);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        et_other = (EditText) findViewById(R.id.et_other);
    }

    @Override
    protected void initData() {
        msgid = getIntent().getStringExtra(RATEID);
        // The four addLabel calls fix indices 0 to 3, matching the positions used in onClick, so
        // reordering them changes which ReportType each view sends.
        mLabelList = new ArrayList<>();
        addLabel(tv_advertising);
        addLabel(tv_porn);
        addLabel(tv_illegal);
        addLabel(tv_more);
        tv_advertising.setOnClickListener(this);
        tv_porn.setOnClickListener(this);
        tv_illegal.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    private void addLabel(TextView view) {
        Label label = new Label();
        label.setmLabel(view);
        label.setIsChoose(false);
        mLabelList.add(label);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_advertising:
                initLabelView(0);
                break;
            case R.id.tv_porn:
                initLabelView(1);
                break;
            case R.id.tv_illegal:
                initLabelView(2);
                break;
            case R.id.tv_more:
                initLabelView(3);
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    /**
     * Keeps exactly one category chosen: it clears the flag and background on all four labels,
     * then highlights only the one at position. The loop bound of 4 matches the four labels added
     * in initData.
     */
    private void initLabelView(int position) {
        for (int i = 0; i < 4; i++) {
            mLabelList.get(i).setIsChoose(false);
            mLabelList.get(i).getmLabel().setBackgroundResource(R.drawable.border_white);
        }
        mLabelList.get(position).setIsChoose(true);
        mLabelList.get(position).getmLabel().setBackgroundResource(R.drawable.boder_blue_white);
    }


    /**
     * Scans the labels for the chosen one; initLabelView keeps at most one flagged, so type ends
     * as that index or stays -1 when nothing was picked, which shows a prompt instead. Example:
     * choosing tv_illegal gives index 2, sent as ReportType "3".
     */
    private void commit() {
        Map<String, String> params = new HashMap<>();
        int type = -1;
        for (int i = 0; i < mLabelList.size(); i++) {
            if (mLabelList.get(i).isChoose) {
                type = i;
            }
        }
        if (type != -1) {
            params.put("ReportType", "" + (type + 1));
            // Remark is always sent, as an empty string when the box is empty.
            if (!AppTextHelper.isEmpty(et_other.getText().toString())) {
                params.put("Remark", et_other.getText().toString());
            } else {
                params.put("Remark", "");
            }
            if (!msgid.equals("-1")) {
                params.put("MsgId", msgid);
                OkHttpUtils
                        .get()
                        .url(UrlHelper.REPORTMSG)
                        .params(params)
                        .build()
                        .execute(new AppJsonCallback<JsonResultBean<Object>>() {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                AppToastHelper.show("举报失败,请稍后重试!");
                            }

                            @Override
                            public void onResponse(JsonResultBean<Object> response, int id) {
                                // Only a success status shows the server's message and closes the
                                // screen; any other status leaves the screen open with no toast.
                                if (RequestHelper.isSuccessStatusCode(response)) {
                                    AppToastHelper.show("" + response.Message);
                                    finish();
                                }
                            }
                        });
            } else {
                AppToastHelper.show("举报失败,请稍后重试!");
            }
        } else {
            AppToastHelper.show("请选择举报类别");
        }
    }

    /**
     * Pairs one category view with whether it is the chosen one.
     */
    private class Label {
        private boolean isChoose;
        private TextView mLabel;

        public TextView getmLabel() {
            return mLabel;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setIsChoose(boolean isChoose) {
            this.isChoose = isChoose;
        }

        public void setmLabel(TextView mLabel) {
            this.mLabel = mLabel;
        }
    }


}
