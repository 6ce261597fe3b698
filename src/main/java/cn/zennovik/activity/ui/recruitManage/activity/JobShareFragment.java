/*
 * Shows a horizontal, snapping carousel of job posters and shares the selected one as an image to
 * WeChat friends or Moments. initData asks the view model for the company's mini-program image.
 * When that image arrives it is stored and the share templates are requested. Each template then
 * yields a copy of the argument poster data with its own background and text. The list feeds the
 * adapter, and a blurred copy of the current background fills mIvBg. A share click rebuilds the
 * selected poster as a detached view, captures it once its background loads, and hands the bitmap
 * to the Umeng share API.
 */
package cn.zennovik.activity.ui.recruitManage.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.job.adapter.JobPosterAdapter;
import cn.zennovik.activity.ui.job.bean.JobPosterShareData;
import cn.zennovik.activity.ui.job.bean.JobShareTemplete;
import cn.zennovik.activity.ui.job.viewmodel.JobPosterViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.listener.AppOnQuickClickListener;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.ScreenShotHelper;
import cn.stzp.framework.view.GalleryItemDecoration;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class JobShareFragment extends BaseViewModelFragment<JobPosterViewModel> {
    @BindView(R.id.rv_poster_container)
    RecyclerView mRvPosterContainer;
    /**
     * Poster data from the arguments. It is never shown itself but is copied once per template in
     * the template observer, so it must be set before templates arrive.
     */
    JobPosterShareData mPosterShareData;
    /**
     * Holds one poster per share template, in template order. Its indexes match adapter positions
     * and mCurrentPosition.
     */
    List<JobPosterShareData> mShareDatas = new ArrayList<>();
    JobPosterAdapter mPosterAdapter;
    @BindView(R.id.tv_share_weixin)
    TextView mTvWeixin;
    @BindView(R.id.tv_share_weixin_circle)
    TextView mTvWeixinCircle;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;

    /**
     * Index of the poster that is snapped into view. It starts at 0 and is changed in
     * findTargetSnapPosition (a fling) and findSnapView (a slow drag).
     */
    int mCurrentPosition;
    /**
     * Company mini-program image from the view model. It is stored before templates are requested,
     * so each poster copy receives it as its QR code.
     */
    Bitmap mBitmap;
    /**
     * Read once in initView, so posters show the date the view was created, not the date they are
     * shared.
     */
    Calendar mCalendar;

    public static JobShareFragment newInstance(Bundle bundle) {
        JobShareFragment jobShareFragment = new JobShareFragment();
        jobShareFragment.setArguments(bundle);
        return jobShareFragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mCalendar = Calendar.getInstance();
        // The horizontal layout together with the pager snap helper below shows one full poster
        // per swipe.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvPosterContainer.setLayoutManager(layoutManager);
        mRvPosterContainer.setItemViewCacheSize(10);
        mRvPosterContainer.setHasFixedSize(true);
        mRvPosterContainer.addItemDecoration(new GalleryItemDecoration(getContext(), 320));

        // Both snap hooks are overridden so that mCurrentPosition follows the carousel whether the
        // user flings or drags slowly.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                mCurrentPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);

                if (AppCollectionHelper.isEmpty(mShareDatas)) {
                    return mCurrentPosition;
                }
                // BlurTransformation takes a radius of 1 and a down-sampling factor of 50, so the
                // image is shrunk 50-fold before blurring to make the backdrop.
                GlideApp.with(getActivity())
                        .load(mShareDatas.get(mCurrentPosition).mPosterBg)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(1, 50)))
                        .into(mIvBg);
                return mCurrentPosition;
            }

            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                // A drag released without a fling snaps here only.
                View snapView = super.findSnapView(layoutManager);
                if (snapView != null) {
                    mCurrentPosition = layoutManager.getPosition(snapView);
                }
                return snapView;
            }
        };


        pagerSnapHelper.attachToRecyclerView(mRvPosterContainer);
        // Starts with no data; the template observer fills it.
        mPosterAdapter = new JobPosterAdapter(null);
        mPosterAdapter.bindToRecyclerView(mRvPosterContainer);
        mRvPosterContainer.setAdapter(mPosterAdapter);

        // Both buttons read mCurrentPosition when clicked, not when the listener is made, so they
        // act on whichever poster is snapped in at that moment.
        mTvWeixin.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                share(mCurrentPosition, true);
            }
        });

        mTvWeixinCircle.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                share(mCurrentPosition, false);
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The Serializable under "poster_share_data" is required, because copy() is called on it
        // for every template.
        mPosterShareData = (JobPosterShareData) bundle.getSerializable("poster_share_data");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The two observers are chained: the image result triggers the template request. In this
        // class templates are requested only here, so they arrive after mBitmap is set.
        mViewModel.getWXMiniImgLiveData().observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                mBitmap = bitmap;
                mViewModel.getJobShareTemplate();
            }
        });

        mViewModel.getJobShareTempleteLiveData().observe(this, new Observer<ArrayList<JobShareTemplete>>() {
            @Override
            public void onChanged(ArrayList<JobShareTemplete> jobShareTempletes) {
                // Each emission rebuilds the list from scratch, so repeated template results
                // replace the posters instead of adding to them.
                mShareDatas.clear();
                for (JobShareTemplete jobShareTemplete : jobShareTempletes) {
                    // Each poster starts from copy() of the argument data. It then takes the
                    // template's background URL and text, plus the stored mini-program image as
                    // its QR code.
                    JobPosterShareData copy = mPosterShareData.copy();
                    copy.mPosterBg = jobShareTemplete.bgUrl;
                    copy.mPosterText = jobShareTemplete.content;
                    copy.mQRCode = mBitmap;
                    mShareDatas.add(copy);
                }
                mPosterAdapter.setNewData(mShareDatas);
                // The backdrop is loaded for mCurrentPosition. That is 0 on the first load, and
                // after a reload it keeps the index of any earlier swipe.
                if (!AppCollectionHelper.isEmpty(mShareDatas)) {
                    GlideApp.with(getActivity())
                            .load(mShareDatas.get(mCurrentPosition).mPosterBg)
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(1, 50)))
                            .into(mIvBg);
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the chain: the enterprise serial number of the current account selects which
        // mini-program image is fetched.
        mViewModel.getEntWXMiniImg(AppAccountHelper.getAccount().getEntSN());
    }

    /**
     * Builds a detached poster view from mShareDatas at currentposition, sizes it, and captures it
     * only after its background image has loaded. Does nothing while no poster has loaded.
     */
    public void share(int currentposition, boolean weixin) {
        if (AppCollectionHelper.isEmpty(mShareDatas)) {
            return;
        }

        // Inflating without a parent keeps the poster off screen. llContent's layout params still
        // come from its parent in the XML, and they supply the size used below.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.job_poster2_share_layout, null);
        ConstraintLayout llContent = inflate.findViewById(R.id.ll_content);
        // This local hides the field of the same name and holds the chosen template copy. In the
        // date lines below, Calendar.MONTH is zero-based, so getMonthStr gets 0 for January up to
        // 11 for December, and DAY_OF_WEEK runs from 1 for Sunday to 7.
        JobPosterShareData mPosterShareData = mShareDatas.get(currentposition);
        ((TextView) inflate.findViewById(R.id.tv_poster_day)).setText(String.valueOf(mCalendar.get(Calendar.DAY_OF_MONTH)));
        ((TextView) inflate.findViewById(R.id.tv_poster_week_day)).setText(JobPosterAdapter.getWeekDayStr(mCalendar.get(Calendar.DAY_OF_WEEK)));
        ((TextView) inflate.findViewById(R.id.tv_poster_year_month)).setText(JobPosterAdapter.getMonthStr(mCalendar.get(Calendar.MONTH)) + " / " + mCalendar.get(Calendar.YEAR));
        ((TextView) inflate.findViewById(R.id.tv_poster_content)).setText(mPosterShareData.mPosterText);
        // Only the poster at index 6 shows the sub-content line; every other index hides it.
        inflate.findViewById(R.id.tv_poster_sub_content).setVisibility(currentposition == 6 ? View.VISIBLE : View.GONE);
        ((TextView) inflate.findViewById(R.id.tv_poster_ent_name)).setText(mPosterShareData.mContactName + "·" + mPosterShareData.mContactPosition);
        ((TextView) inflate.findViewById(R.id.tv_poster_ent_position)).setText(mPosterShareData.mEntName);
        ((TextView) inflate.findViewById(R.id.tv_poster_job_name)).setText(mPosterShareData.mJobNames);

        // With a salary, the salary leads in #5D6BF0 and the count line shows workplace, mExpr and
        // mLearn. Without one, a fixed label takes its place, the count line shows the number of
        // jobs, and the job name turns #5D6BF0. Sizes are raw pixels, so they do not scale with
        // screen density.
        if (AppTextHelper.isNoEmpty(mPosterShareData.mSalary)) {
            ((TextView) inflate.findViewById(R.id.tv_poster_salary)).setText(mPosterShareData.mSalary);
            ((TextView) inflate.findViewById(R.id.tv_poster_salary)).setTextSize(TypedValue.COMPLEX_UNIT_PX, 51.0F);
            ((TextView) inflate.findViewById(R.id.tv_poster_salary)).setTextColor(Color.parseColor("#5D6BF0"));
            ((TextView) inflate.findViewById(R.id.tv_poster_job_count)).setText(mPosterShareData.mWorkPlace + "·" + mPosterShareData.mExpr + "·" + mPosterShareData.mLearn);
            ((TextView) inflate.findViewById(R.id.tv_poster_job_count)).setTextColor(Color.parseColor("#7E7E7E"));
            ((TextView) inflate.findViewById(R.id.tv_poster_job_count)).setTextSize(TypedValue.COMPLEX_UNIT_PX, 36.0F);
            ((TextView) inflate.findViewById(R.id.tv_poster_job_name)).setTextColor(Color.parseColor("#343434"));
        } else {
            ((TextView) inflate.findViewById(R.id.tv_poster_salary)).setText("正在招聘");

            ((TextView) inflate.findViewById(R.id.tv_poster_salary)).setTextSize(TypedValue.COMPLEX_UNIT_PX, 36.0F);
            ((TextView) inflate.findViewById(R.id.tv_poster_salary)).setTextColor(Color.parseColor("#343434"));
            ((TextView) inflate.findViewById(R.id.tv_poster_job_count)).setText(mPosterShareData.mJobCount + "个职位");
            ((TextView) inflate.findViewById(R.id.tv_poster_job_count)).setTextColor(Color.parseColor("#343434"));
            ((TextView) inflate.findViewById(R.id.tv_poster_job_count)).setTextSize(TypedValue.COMPLEX_UNIT_PX, 45.0F);
            ((TextView) inflate.findViewById(R.id.tv_poster_job_name)).setTextColor(Color.parseColor("#5D6BF0"));

        }


        ((ImageView) inflate.findViewById(R.id.iv_poster_qr)).setImageBitmap(mPosterShareData.mQRCode);

        // The detached view never goes through a window's layout pass. It is measured and laid out
        // by hand from llContent's declared width and height; without this step it would have zero
        // size.
        ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
        int width = layoutParams.width;
        int height = layoutParams.height;

        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int makeMeasureSpec_h = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

        inflate.layout(0, 0, makeMeasureSpec, makeMeasureSpec_h);

        // Both measure specs use EXACTLY, so the measured size is the declared size whatever the
        // children ask for.
        int measureSpec = View.MeasureSpec.makeMeasureSpec((makeMeasureSpec),
                View.MeasureSpec.EXACTLY);  //MeasureSpec.EXACTLY是精确尺寸
        int measureSpec_h = View.MeasureSpec.makeMeasureSpec(makeMeasureSpec_h, View.MeasureSpec.EXACTLY);  //MeasureSpec.EXACTLY是精确尺寸
        inflate.measure(measureSpec, measureSpec_h);  //指定整个View的大小
        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());

        GlideApp.with(getContext())
                .load(mPosterShareData.mContactUrl)
                .circleCrop()
                .into(((ImageView) inflate.findViewById(R.id.iv_poster_ent_avatar)));

        // The capture runs only inside this callback, after the background is set, so the shared
        // bitmap includes the background.
        GlideApp.with(getContext()).load(mPosterShareData.mPosterBg).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                ((ImageView) inflate.findViewById(R.id.iv_poster_bg)).setImageDrawable(resource);
                Bitmap cacheBitmapFromView = ScreenShotHelper.getCacheBitmapFromView(inflate);

                // A friend share attaches a scale-compressed thumbnail made from the same bitmap.
                // A Moments share sends the image alone, after checking that WeChat is installed.
                if (weixin) {
                    // If the capture returned null, the share ends with no message.
                    if (cacheBitmapFromView == null) return;
                    UMImage image = new UMImage(getActivity(), cacheBitmapFromView);
                    UMImage thumb = new UMImage(getActivity(), cacheBitmapFromView);//压缩图片
                    thumb.compressStyle = UMImage.CompressStyle.SCALE;
                    image.setThumb(thumb);
                    new ShareAction(getActivity())
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(image)
                            .share();
                } else {
                    // If WeChat is missing, the user gets a toast and nothing is shared.
                    if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                        AppToastHelper.show("请先安装微信客户端");
                        return;
                    }
                    if (cacheBitmapFromView == null) return;
                    UMImage image = new UMImage(getActivity(), cacheBitmapFromView);
                    new ShareAction(getActivity())
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(image)
                            .share();
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });


    }

    /**
     * Layout that holds the carousel, the blurred background and the share buttons bound above.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.job_share_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
