/*
 * Lets the user report a job seeker. A flow of tag views offers fixed report types, and the tapped
 * tag becomes the selected type. The submit button then sends that type, the typed reason and the
 * target's id through TIMViewModel. When the view model posts a result, a confirm dialog appears
 * and, once dismissed, the report list screen opens. The id is read in initArguments and the tags
 * are built in initLifeCycles, and both must happen before submit is usable.
 */
package cn.zennovik.activity.ui.report;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.viewmodel.TIMViewModel;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.flyco.roundview.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class AppReportFragment extends BaseViewModelFragment<TIMViewModel> {
    @BindView(R.id.flType)
    FlowLayout flowLayout;
    @BindView(R.id.et_report_content)
    EditText etContent;
    @BindView(R.id.tv_job_report_font_tips)
    TextView tvLimit;

    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Holds one entry per generated tag, in creation order; notifyText walks it to restyle every
     * tag on each selection.
     */
    private List<RoundTextView> tagViewList = new ArrayList<>();
    /**
     * Stays null until the user taps a tag, which is how submit tells that no type was chosen.
     * After a tap it holds that tag's label text.
     */
    private String mSelectTag;
    public String mJwSn;

    public static AppReportFragment newInstance(Bundle bundle) {
        AppReportFragment fragment = new AppReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Read under this exact key, so callers of newInstance must put the target's id there. If
        // the key is absent the field stays null and is still passed on at submit.
        mJwSn = bundle.getString("argument_string_jw_sn");

    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.app_report_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }

    @Override
    protected void initView() {
        super.initView();
        etContent.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current character count, for example 12 after twelve characters are
                // typed, rather than a remaining allowance.
                tvLimit.setText(String.format("%s", charSequence.length()));
            }
        });

        tvSubmit.setOnClickListener(v -> {
            // The type is checked before the content, so with neither filled only the type error
            // toast appears.
            if (mSelectTag == null) {
                AppToastHelper.error("请选择举报类型");
                return;
            }
            String content = etContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                AppToastHelper.error("举报理由不能为空");
                return;
            }
            // The last argument is always an empty string here. The outcome arrives through
            // getReportResultLiveData, not a return value.
            mViewModel.toReportData(mSelectTag, content, mJwSn, "");
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);


        // Each label doubles as a selection key: the tapped label is stored in mSelectTag and sent
        // as the report type, so editing this list changes what is submitted.
        String arr[] = {"简历乱填", "虚假简历", "代运营", "发广告", "色情", "辱骂企业", "传播病毒", "诈骗", "骚扰", "勒索", "其他"};
        for (int i = 0; i < arr.length; i++) {
            String value = arr[i];
            flowLayout.addView(generateTagView(value, flowLayout));
        }

        // Any posted value triggers the success dialog, and the string itself is ignored. Because
        // this fragment is the lifecycle owner, delivery stops once it is destroyed.
        mViewModel.getReportResultLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getContext()).title("举报成功")
                        .content(getString(R.string.app_feed_back_tip))
                        .btnText("确定");
                appBaseConfirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Navigation is tied to dismissal rather than to the button, so it runs
                        // whenever the dialog is dismissed.
                        AppReportListActivity.show(mFragment);
                    }
                });
                appBaseConfirmDialog.show();
            }
        });


    }

    private void notifyText(String mSelectTag) {
        this.mSelectTag = mSelectTag;
        for (int i = 0; i < tagViewList.size(); i++) {
            RoundTextView roundTextView = tagViewList.get(i);
            // Tags are matched by displayed text. The selected one gets the primary color on
            // stroke and text, and all others get #868686, so two tags with the same label would
            // both highlight.
            if (mSelectTag.equals(roundTextView.getText().toString())) {
                roundTextView.getDelegate().setStrokeColor(getResources().getColor(R.color.app_primary_color));
                roundTextView.setTextColor(getResources().getColor(R.color.app_primary_color));
            } else {
                roundTextView.getDelegate().setStrokeColor(Color.parseColor("#868686"));
                roundTextView.setTextColor(Color.parseColor("#868686"));
            }
        }
    }

    protected View generateTagView(final String tag, FlowLayout flowLayout) {
        // The view is inflated with the flow layout as parent but not attached, so layout params
        // come from the item layout and the caller adds the view itself.
        View tagLayout = LayoutInflater.from(getContext()).inflate(R.layout.feed_back_type_tag_item_view, flowLayout, false);
        RoundTextView textView = tagLayout.findViewById(R.id.tvContent);
        textView.setTag(tag);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the label passed in, so selection does not depend on the
                // view tag set above.
                notifyText(tag);
            }
        });
        // Registered before returning so that notifyText can restyle it. The value returned is the
        // inflated container, not the RoundTextView.
        tagViewList.add(textView);
        textView.setText(tag);
        return tagLayout;
    }

}
