/*
 * Renders one job as a share card and lets the user send it to WeChat friends or Moments. initData
 * requests the job detail for the serial numbers in the argument poster data. The observer
 * inflates a detached card, fills in job, company, contact and date text, sizes the card by hand,
 * and loads the company logo and a mini-program QR code. Once the QR code arrives, the card is
 * captured into mCacheBitmapFromView and shown in mBitmap as a preview. Both share buttons send
 * that cached bitmap and do nothing until a capture has succeeded.
 */
package cn.zennovik.activity.ui.recruitManage.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.bean.JobDetailBean;
import cn.zennovik.activity.ui.job.bean.JobPosterShareData;
import cn.zennovik.activity.ui.job.viewmodel.JobPosterViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.ScreenShotHelper;
import cn.stzp.framework.view.MultiplePageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elvishew.xlog.XLog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Calendar;

public class JobShareFragment2 extends BaseViewModelFragment<JobPosterViewModel> {
    @BindView(R.id.iv_bitmap)
    ImageView mBitmap;
    /**
     * Only mJobSns is read from it, to request the job detail.
     */
    JobPosterShareData mPosterShareData;
    /**
     * Captured card. It stays null until the QR code has loaded and the capture has completed, and
     * both share buttons return early while it is null.
     */
    private Bitmap mCacheBitmapFromView;
    @BindView(R.id.tv_share_weixin)
    TextView mTvWeixin;
    @BindView(R.id.tv_share_weixin_circle)
    TextView mTvWeixinCircle;
    @BindView(R.id.multiplepageview)
    MultiplePageView mMultiplePageView;

    public static JobShareFragment2 newInstance(Bundle bundle) {
        JobShareFragment2 jobShareFragment = new JobShareFragment2();
        jobShareFragment.setArguments(bundle);
        return jobShareFragment;
    }

    /**
     * Empty: all view work happens in the job detail observer once data arrives.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getJobDetailBeanLiveData().observe(this, new Observer<JobDetailBean>() {
            @Override
            public void onChanged(JobDetailBean jobDetailBean) {
                // Each emission builds a new card, starts new image loads and replaces both click
                // listeners. The listeners read mCacheBitmapFromView when clicked, so they send
                // whichever capture finished last.
                View inflate = getLayoutInflater().inflate(R.layout.job_share_view, null);
                RelativeLayout llContent = inflate.findViewById(R.id.ll_content);
                ImageView ivEntLogo = inflate.findViewById(R.id.iv_ent_logo);

                ((TextView) inflate.findViewById(R.id.tv_job_info)).setText(jobDetailBean.getWorkPlace() + "·" + jobDetailBean.getShowMoney() + "·" + jobDetailBean.getExpr());
                ((TextView) inflate.findViewById(R.id.tv_job_detail)).setText(jobDetailBean.getRequirement());

                // The card shows today's date. Calendar.MONTH is zero-based, so getMonthStr gets 0
                // for January.
                Calendar calendar = Calendar.getInstance();
                ((TextView) inflate.findViewById(R.id.tv_share_day)).setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                ((TextView) inflate.findViewById(R.id.tv_share_year_month)).setText(AppTimeHelper.getMonthStr(calendar.get(Calendar.MONTH)) + " / " + calendar.get(Calendar.YEAR));
                ((TextView) inflate.findViewById(R.id.tv_job_name)).setText(jobDetailBean.getJobName());
                ((TextView) inflate.findViewById(R.id.tv_ent_name)).setText(jobDetailBean.getEntName());
                ((TextView) inflate.findViewById(R.id.tv_hr_name)).setText(jobDetailBean.getContactPeople() + "·" + jobDetailBean.getContactPosition());

                final ImageView mIvQrCode = ((ImageView) inflate.findViewById(R.id.iv_qr_code));
                // The card is never attached, so it is sized by hand from llContent's declared
                // size: the width is exact and the height is an upper bound.
                ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
                int width = layoutParams.width;
                int height = layoutParams.height;

                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                int makeMeasureSpec_h = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);

                inflate.layout(0, 0, makeMeasureSpec, makeMeasureSpec_h);

                // Measuring both axes AT_MOST lets the card shrink to its content, up to the
                // declared width and height, before it is laid out at the measured size.
                int measureSpec = View.MeasureSpec.makeMeasureSpec((makeMeasureSpec),
                        View.MeasureSpec.AT_MOST);
                int measureSpec_h = View.MeasureSpec.makeMeasureSpec(makeMeasureSpec_h, View.MeasureSpec.AT_MOST);
                inflate.measure(measureSpec, measureSpec_h);  //指定整个View的大小
                inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());

                // The capture is triggered only by the QR code load below; this logo load does not
                // trigger it.
                GlideApp.with(getActivity())
                        .asDrawable()
                        .load(AppAccountHelper.getEntLogo())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivEntLogo);
                // The QR request URL is built from AppConfig.BASE_URL, the job's serial number as
                // the scene, the selected city site code and the app channel. It is logged at
                // error level, and then the same string is loaded.
                XLog.e(AppConfig.BASE_URL + "/WxMini/GetQRCode.ashx?action=wechatminiqrunlimit&path=Pages/Job/detail&scene=" + jobDetailBean.getJobSn() + "&v=218&Device=10&" + "gsitecode=" + AppConfig.getSelectCitySiteCode() + "&sent=0&" + "channel=" + AppConfig.getAppChannel());
                GlideApp.with(getActivity())
                        .asDrawable()
                        .load(AppConfig.BASE_URL + "/WxMini/GetQRCode.ashx?action=wechatminiqrunlimit&path=Pages/Job/detail&scene=" + jobDetailBean.getJobSn() + "&v=218&Device=10&" + "gsitecode=" + AppConfig.getSelectCitySiteCode() + "&sent=0&" + "channel=" + AppConfig.getAppChannel())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(new SimpleTarget<Drawable>() {

                            // On failure nothing is captured. mCacheBitmapFromView keeps its
                            // earlier value, so on a first load sharing stays off.
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }

                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // Any exception while setting the QR code or capturing is
                                // swallowed, which leaves the cached bitmap and the preview
                                // unchanged.
                                try {
                                    mIvQrCode.setImageDrawable(resource);
                                    mCacheBitmapFromView = ScreenShotHelper.getCacheBitmapFromView(inflate);
                                    mBitmap.setImageBitmap(mCacheBitmapFromView);
                                } catch (Exception e) {
                                }
                            }
                        });

                mTvWeixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both buttons first require WeChat to be installed, showing a toast
                        // otherwise, and then require a captured card.
                        if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                            AppToastHelper.show("请先安装微信客户端");
                            return;
                        }
                        if (mCacheBitmapFromView == null)
                            return;
                        UMImage image = new UMImage(getActivity(), mCacheBitmapFromView);
                        // The friend share attaches a thumbnail built from the same bitmap with
                        // scale compression; the Moments share below sends the image alone.
                        UMImage thumb = new UMImage(getActivity(), mCacheBitmapFromView);//压缩图片
                        thumb.compressStyle = UMImage.CompressStyle.SCALE;
                        image.setThumb(thumb);
                        new ShareAction(getActivity())
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(image)
                                .share();
                    }
                });


                mTvWeixinCircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                            AppToastHelper.show("请先安装微信客户端");
                            return;
                        }
                        if (mCacheBitmapFromView == null)
                            return;
                        UMImage image = new UMImage(getActivity(), mCacheBitmapFromView);
                        new ShareAction(getActivity())
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(image)
                                .share();
                    }
                });

            }
        });
    }


    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mPosterShareData = (JobPosterShareData) bundle.getSerializable("poster_share_data");
    }

    @Override
    protected void initData() {
        // Needs the arguments read in initArguments; mJobSns selects the job whose detail the
        // observer renders.
        mViewModel.getJobDetail(mPosterShareData.mJobSns);
    }


    @Override
    protected int getContentLayoutId() {
        // Layout that holds the preview image, the share buttons and the page view bound above.
        return R.layout.job_share_fragment2;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
