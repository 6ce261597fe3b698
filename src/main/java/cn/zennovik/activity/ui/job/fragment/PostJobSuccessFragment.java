/*
 * Shows the screen after a job post succeeds. The title bar has an empty title and a right-hand
 * action that closes the host activity. Two rows each open an in-app web page without sharing.
 * initView relies on mLLAction1 and mLLAction2 having been bound through @BindView.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.viewmodel.JobPostViewModel;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseDetailFragment;

import com.flyco.roundview.RoundLinearLayout;

public class PostJobSuccessFragment extends BaseDetailFragment<JobPostViewModel> {
    @BindView(R.id.ll_action1)
    RoundLinearLayout mLLAction1;
    @BindView(R.id.ll_action2)
    RoundLinearLayout mLLAction2;

    /**
     * The arguments bundle is empty but is still set on the fragment.
     */
    public static PostJobSuccessFragment newInstance() {
        Bundle args = new Bundle();
        PostJobSuccessFragment fragment = new PostJobSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar(View rootView) {
        super.initTitleBar(rootView);
        // The title text is cleared, so the right-hand action is the only title content set here.
        mTitle.setText("");

        mRightTitle.setText("完成");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mLLAction1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh params object is built for each click. Sharing is turned off, the title
                // colour is parsed from a hex string, and the page is a path appended to
                // AppConfig.BASE_URL_WEB_URL.
                AppWebViewParams webViewParams = new AppWebViewParams();
                webViewParams.setNeedShare(false);
                webViewParams.setTitleColor(Color.parseColor("#F4AF51"));
                webViewParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ent/ZhiPing/ToZhiPing.aspx");
                AppShareWebViewActivity.show(getContext(), webViewParams);
            }
        });

        mLLAction2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same setup as the first row; only the page path differs, and it carries a sign
                // query parameter.
                AppWebViewParams webViewParams = new AppWebViewParams();
                webViewParams.setNeedShare(false);
                webViewParams.setTitleColor(Color.parseColor("#F4AF51"));
                webViewParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ent/ZhiPing/Buy.aspx?sign=chatcard1");
                AppShareWebViewActivity.show(getContext(), webViewParams);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.job_post_success_activity;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }
}
