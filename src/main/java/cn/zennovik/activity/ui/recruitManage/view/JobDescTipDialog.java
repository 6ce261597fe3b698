/*
 * A bottom popup that lists job-type tags in a flow layout and fills a read-only text field with a
 * template fetched for the tapped tag. The tag list has to be set before the popup is created,
 * because onCreate builds one tag view per entry and then taps the first one itself. Each tag tap
 * moves the highlight and starts a GET request. A sequence counter shared by all requests makes
 * sure only the newest reply writes to the field. The action button passes the field's text to the
 * listener and closes the popup.
 */
package cn.zennovik.activity.ui.recruitManage.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.recruitManage.data.RecruitJobInfoTemplete;
import cn.zennovik.activity.ui.recruitManage.data.RecruitJobInfoTempleteTag;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.RoundGradientLayout;

import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.nex3z.flowlayout.FlowLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

public class JobDescTipDialog extends BottomPopupView {
    RoundGradientLayout mLLActionAI;
    private EditText mLLContent;

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        mOnChangeListener = onChangeListener;
    }

    public OnChangeListener mOnChangeListener;
    /**
     * Incremented once per request. A callback compares its captured value with this field to tell
     * whether it is still the newest.
     */
    private int mTempleteRequestSeq;
    /**
     * The source of the tag views. It is read only in onCreate, so later changes do not rebuild
     * the list.
     */
    ArrayList<RecruitJobInfoTempleteTag> RecruitJobInfoTempleteTags = new ArrayList<>();
    /**
     * The tag view that is currently highlighted, or null before the first tap.
     */
    RoundTextView mRecruitJobInfoTempleteTag;

    public JobDescTipDialog(@NonNull Context context) {
        super(context);
    }

    public ArrayList<RecruitJobInfoTempleteTag> getRecruitJobInfoTempleteTags() {
        return RecruitJobInfoTempleteTags;
    }

    /**
     * Replaces the list reference. It only has an effect when called before the popup is created.
     */
    public void setRecruitJobInfoTempleteTags(ArrayList<RecruitJobInfoTempleteTag> recruitJobInfoTempleteTags) {
        RecruitJobInfoTempleteTags = recruitJobInfoTempleteTags;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.job_desc_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Clears FLAG_ALT_FOCUSABLE_IM on the popup window so the flag no longer alters how the
        // window interacts with the input method.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        FlowLayout mFlowLayout = findViewById(R.id.flow_layout);
        mFlowLayout.removeAllViews();
        mLLContent = findViewById(R.id.tv_content);
        // The field only displays the fetched template and cannot take focus for typing.
        mLLContent.setFocusable(false);
        if (!AppCollectionHelper.isEmpty(RecruitJobInfoTempleteTags)) {
            for (RecruitJobInfoTempleteTag recruitJobInfoTempleteTag : RecruitJobInfoTempleteTags) {
                View view = generateTagView(recruitJobInfoTempleteTag, mFlowLayout);
                mFlowLayout.addView(view);
            }
            // Selects the first tag programmatically, which highlights it and fetches its template
            // right away. This step is skipped when the list is empty.
            mFlowLayout.getChildAt(0).performClick();
        }
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭键盘
                AppSystemHelper.hideSoftKeyboard(getActivity(), mLLContent);
                dismiss();
            }
        });
        mLLActionAI = findViewById(R.id.ll_action_ai);
        // The popup is dismissed only when a listener is set. Otherwise the tap has no effect.
        mLLActionAI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnChangeListener) {
                    mOnChangeListener.onClick(mLLContent.getText().toString());
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    /**
     * Builds one tag chip from the item layout without attaching it, because the caller adds it to
     * the parent. The click handler captures both this chip and its tag's id.
     */
    protected View generateTagView(RecruitJobInfoTempleteTag recruitJobInfoTempleteTag, FlowLayout parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        final RoundTextView textView = (RoundTextView) layoutInflater.inflate(R.layout.recruit_job_description_flow_item, parent, false);
        textView.setText(recruitJobInfoTempleteTag.getJobname());
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns the previously highlighted chip to grey text and a light stroke before
                // highlighting this one. Tapping the selected chip again resets it and then
                // re-highlights it.
                if (null != mRecruitJobInfoTempleteTag) {
                    mRecruitJobInfoTempleteTag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                    mRecruitJobInfoTempleteTag.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(), R.color.color_eeeeee));
                }
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
                textView.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
                mRecruitJobInfoTempleteTag = textView;
                // Every tap fetches again, including a tap on the tag that is already selected.
                // Only the reply to the latest request updates the field.
                getRecruitJobTemplete(recruitJobInfoTempleteTag.getId());
            }
        });
        return textView;
    }


    /**
     * 获取职位详情
     */
    public void getRecruitJobTemplete(String jobTypeId) {
        // Example: tapping tag A sends seq 1 and tapping tag B sends seq 2. If A's reply arrives
        // later, it sees 1 against the current 2 and is dropped.
        final int seq = ++mTempleteRequestSeq;
        OkHttpUtils.get().url(UrlHelper.GET_RECRUIT_JOB_INFO_TEMPLETE).addParams("JobTypeId", jobTypeId).build().execute(new AppJsonCallback<AppResponse<RecruitJobInfoTemplete>>() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onResponse(AppResponse<RecruitJobInfoTemplete> response, int id) {
                // Stale replies are discarded before any UI change, including the toast.
                if (seq != mTempleteRequestSeq) {
                    return;
                }
                if (response.isSuccessCode()) {
                    if (null != mLLContent) {
                        // The null check guards against calls to this public method before
                        // onCreate has looked up the field.
                        mLLContent.setText(response.Data.getMessage());
                    }
                } else {
                    AppToastHelper.show(response.getMessage());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the newest request clears the field and shows the network-error toast.
                // Errors from older requests stay silent.
                if (seq != mTempleteRequestSeq) {
                    return;
                }
                if (null != mLLContent) {
                    mLLContent.setText("");
                }
                AppToastHelper.show(getContext().getString(R.string.network_error));
            }
        });
    }

    /**
     * Receives the template text currently in the field when the action button is tapped.
     */
    public interface OnChangeListener {
        void onClick(String content);
    }
}
