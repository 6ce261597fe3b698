/*
 * Fragment that shows a recruitment efficiency report as a poster and shares that poster as an
 * image. initView fills the poster from the report that initArguments read; with no report, the
 * poster fields are left as laid out. The two WeChat buttons capture the poster view as a bitmap
 * and pass it to a Umeng ShareAction. The circle button instead saves the capture to a file and
 * hands its path to the view model's submitToServer.
 */
package cn.zennovik.activity.ui.recruitAction.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitAction.activity.RecruitEfficiencyShareActivity;
import cn.zennovik.activity.ui.recruitAction.bean.RecruitEfficiency;
import cn.zennovik.activity.ui.recruitAction.viewModel.RecruitEfficiencyShareViewModel;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppFileOperateHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.ScreenShotHelper;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享招聘效能报告: the week report drawn as a poster (company, score, how many companies it beats,
 * the report's groups), shared as a picture to WeChat, WeChat Moments or the app's circle (职圈).
 */
public class RecruitEfficiencyShareFragment extends BaseViewModelFragment<RecruitEfficiencyShareViewModel> {

    private LinearLayout mLLSharePoster;
    private ImageView mIvEntLogo;
    private TextView mTvEntName;
    private TextView mTvLevel;
    private TextView mTvLevelCn;
    private TextView mTvExceed;
    private TextView mTvGroups;
    private TextView mTvShareWeixin;
    private TextView mTvShareWeixinCircle;
    private TextView mTvShareZhiquan;

    /**
     * Read from the arguments and possibly null; initView checks it before filling the poster.
     */
    private RecruitEfficiency mRecruitEfficiency;

    /**
     * The bundle is expected to hold the report under
     * RecruitEfficiencyShareActivity.ARGUMENT_CLASS_RECRUIT_EFFICIENCY.
     */
    public static RecruitEfficiencyShareFragment newInstance(Bundle args) {
        RecruitEfficiencyShareFragment fragment = new RecruitEfficiencyShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.recruit_efficiency_share_fragment;
    }

    @Override
    protected void initTitleBar(View titleView) {
        super.initTitleBar(titleView);
        mTitle.setText("分享报告");
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // getSerializable returns null when the key is absent, and that null is carried into
        // initView's check.
        mRecruitEfficiency = (RecruitEfficiency) bundle.getSerializable(RecruitEfficiencyShareActivity.ARGUMENT_CLASS_RECRUIT_EFFICIENCY);
    }

    @Override
    protected void initView() {
        super.initView();
        mLLSharePoster = $(R.id.ll_share_poster);
        mIvEntLogo = $(R.id.iv_share_ent_logo);
        mTvEntName = $(R.id.tv_share_ent_name);
        mTvLevel = $(R.id.tv_share_level);
        mTvLevelCn = $(R.id.tv_share_level_cn);
        mTvExceed = $(R.id.tv_share_exceed);
        mTvGroups = $(R.id.tv_share_groups);
        mTvShareWeixin = $(R.id.tv_share_weixin);
        mTvShareWeixinCircle = $(R.id.tv_share_weixin_circle);
        mTvShareZhiquan = $(R.id.tv_share_zhiquan);
        if (mRecruitEfficiency != null) {
            GlideApp.with(this).load(mRecruitEfficiency.getEntLogo()).placeholder(R.drawable.ic_app_default_ent_logo).into(mIvEntLogo);
            mTvEntName.setText(mRecruitEfficiency.getEntName());
            // Example: a level of 85 shows as "85分".
            mTvLevel.setText(String.format("%s分", mRecruitEfficiency.getLevelOfAggregation()));
            mTvLevelCn.setText(mRecruitEfficiency.getLevelOfAggregationCn());
            // The doubled %% prints a literal percent sign, so 30 shows as "超过了30%的企业".
            mTvExceed.setText(String.format("超过了%s%%的企业", mRecruitEfficiency.getAggregationExceed()));
            // Group names are joined by two spaces with no leading separator, so groups A, B and C
            // become "A  B  C". A null group list leaves the text empty.
            StringBuilder groups = new StringBuilder();
            if (mRecruitEfficiency.getGroups() != null) {
                for (RecruitEfficiency.GroupsBean group : mRecruitEfficiency.getGroups()) {
                    if (groups.length() > 0) {
                        groups.append("  ");
                    }
                    groups.append(group.getGroupName());
                }
            }
            mTvGroups.setText(groups.toString());
        }
        mTvShareWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares to a WeChat chat; the Moments button below differs only in the platform
                // it passes.
                shareToWeixin(SHARE_MEDIA.WEIXIN);
            }
        });
        mTvShareWeixinCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeixin(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        mTvShareZhiquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The circle gets the poster as an uploaded picture.
                String path = AppFileOperateHelper.saveBitmap(ScreenShotHelper.getCacheBitmapFromView(mLLSharePoster),
                        "recruit_efficiency_share.jpg");
                // A null path from saveBitmap counts as failure: the user sees an error toast and
                // nothing is submitted.
                if (path == null) {
                    AppToastHelper.error("生成分享图片失败");
                    return;
                }
                mViewModel.submitToServer(path);
            }
        });
    }

    private void shareToWeixin(SHARE_MEDIA platform) {
        // The check always asks about WEIXIN, also for Moments, because both targets are reached
        // through the WeChat client.
        if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            AppToastHelper.show("请先安装微信客户端");
            return;
        }
        // The poster is captured at click time, so it shows whatever the view draws at that
        // moment. A null capture ends the share without any message.
        Bitmap poster = ScreenShotHelper.getCacheBitmapFromView(mLLSharePoster);
        if (poster == null) {
            return;
        }
        new ShareAction(getActivity()).setPlatform(platform).withMedia(new UMImage(getActivity(), poster)).share();
    }
}
