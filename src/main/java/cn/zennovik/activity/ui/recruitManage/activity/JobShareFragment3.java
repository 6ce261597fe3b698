/*
 * Shares a job or the company behind it to WeChat, either as a mini-program card sent through the
 * WeChat SDK or as an image or web link sent to the WEIXIN_CIRCLE platform through Umeng.
 * initArguments reads the poster data from the bundle and fills the header. initData then picks a
 * path: with job serial numbers it asks the view model for job detail, and the initView observer
 * wires both buttons once that detail arrives; without them each button requests company detail,
 * and the initLifeCycles observers build and send the share. Share pictures come from a layout
 * that is inflated off-screen, filled, laid out and captured as a bitmap.
 */
package cn.zennovik.activity.ui.recruitManage.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.bean.EntDetailBean;
import cn.zennovik.activity.ui.job.bean.JobDetailBean;
import cn.zennovik.activity.ui.job.bean.JobPosterShareData;
import cn.zennovik.activity.ui.job.viewmodel.JobPosterViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.base.listener.AppOnQuickClickListener;
import cn.stzp.framework.utils.AppFileOperateHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.ScreenShotHelper;
import cn.stzp.framework.widget.tip.dialog.AppLoadingDialog2;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.Calendar;

public class JobShareFragment3 extends BaseViewModelFragment<JobPosterViewModel> {

  /**
   * These are the share buttons. initData sets their listeners when there are no job serial
   * numbers; otherwise the job-detail observer in initView sets them.
   */
  @BindView(R.id.tv_share_weixin)
  TextView mTvWeixin;

  @BindView(R.id.tv_share_weixin_circle)
  TextView mTvWeixinCircle;


  /**
   * Header views that initArguments fills with the account's company logo and a one-line summary
   * of the poster data.
   */
  @BindView(R.id.iv_ent_logo)
  ImageView mIvEntLogo;

  @BindView(R.id.tv_job_info)
  TextView mTvJobInfo;

  /**
   * Poster data read from the arguments in initArguments and only read after that: initData uses
   * it to choose the path, the chat share uses its serial numbers, company name and job names, and
   * the company web share uses it for the title.
   */
  JobPosterShareData mPosterShareData;

  /**
   * Callers must put a JobPosterShareData under the key poster_share_data in the bundle, because
   * initArguments reads it without a null check.
   */
  public static JobShareFragment3 newInstance(Bundle bundle) {
    JobShareFragment3 jobShareFragment = new JobShareFragment3();
    jobShareFragment.setArguments(bundle);
    return jobShareFragment;
  }

  @Override
  protected void initView() {

    // Observed with this fragment as owner. Each emitted JobDetailBean replaces both click
    // listeners, so the handlers always use the latest detail.
    mViewModel.getJobDetailBeanLiveData().observe(this, new Observer<JobDetailBean>() {
      @Override
      public void onChanged(JobDetailBean jobDetailBean) {
        mTvWeixinCircle.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            // The poster is inflated with no parent, so it never appears on screen; it exists only
            // to be drawn into a bitmap.
            View view = getLayoutInflater().inflate(R.layout.job_share_view, null);
            RelativeLayout rl = view.findViewById(R.id.ll_content);
            // This local view lives inside the poster and shadows the field of the same name, so
            // the logo callback below fills the poster rather than the fragment header.
            ImageView mIvEntLogo=view.findViewById(R.id.iv_ent_logo);
            ((TextView) view.findViewById(R.id.tv_job_info)).setText(jobDetailBean.getWorkPlace() + "·" + jobDetailBean.getShowMoney() + "·" + jobDetailBean.getExpr());
            ((TextView) view.findViewById(R.id.tv_job_detail)).setText(jobDetailBean.getRequirement());
            // Calendar.MONTH is zero-based, so in March getMonthStr receives 2; DATE is the day of
            // the month.
            Calendar instance = Calendar.getInstance();
            ((TextView) view.findViewById(R.id.tv_share_day)).setText(String.valueOf(instance.get(Calendar.DATE)));
            ((TextView) view.findViewById(R.id.tv_share_year_month)).setText(AppTimeHelper.getMonthStr(instance.get(Calendar.MONTH)) + " / " + instance.get(Calendar.YEAR));
            ((TextView) view.findViewById(R.id.tv_job_name)).setText(jobDetailBean.getJobName());
            ((TextView) view.findViewById(R.id.tv_ent_name)).setText(jobDetailBean.getEntName());
            ((TextView) view.findViewById(R.id.tv_hr_name)).setText(jobDetailBean.getContactPeople()+"·"+jobDetailBean.getContactPosition());
            final ImageView mIvQrCode=view.findViewById(R.id.iv_qr_code);
            // A detached view has no size until it is measured and laid out. Sizing from the
            // container's layout params must therefore happen before capture, or the view would
            // have zero size.
            final ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
            int width = View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY);
            int height = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
            view.layout(0, 0, width, height);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            // Loads the account's company logo, circle-cropped, into the poster. The QR request
            // starts only from inside this callback.
            GlideApp.with(getActivity())
                    .asDrawable()
                    .load(AppAccountHelper.getEntLogo())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(new SimpleTarget<Drawable>() {
                      // The QR code is loaded once the logo is in (or has failed), so the poster
                      // is captured with both.
                      @Override
                      public void onResourceReady(Drawable logo, Transition<? super Drawable> transition) {
                        mIvEntLogo.setImageDrawable(logo);
                        // The QR image URL puts the job serial number in the scene parameter and
                        // appends the selected city site code and the app channel.
                        GlideApp.with(getActivity())
                                .asDrawable()
                                .load(AppConfig.BASE_URL + "/WxMini/GetQRCode.ashx?action=wechatminiqrunlimit&path=Pages/Job/detail&scene=" + jobDetailBean.getJobSn() + "&v=218&Device=10&gsitecode=" + AppConfig.getSelectCitySiteCode() + "&sent=0&channel=" + AppConfig.getAppChannel())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(new SimpleTarget<Drawable>() {
                                  @Override
                                  public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                                      mIvQrCode.setImageDrawable(drawable);
                                      // Capture runs only after the QR drawable is set, so the
                                      // poster includes it.
                                      Bitmap cacheBitmapFromView = ScreenShotHelper.getCacheBitmapFromView(view);
                                      // Umeng's install check guards the share. Without WeChat, a
                                      // toast asks the user to install it and nothing is shared.
                                      if(UMShareAPI.get(getActivity()).isInstall(getActivity(),SHARE_MEDIA.WEIXIN)){
                                        // A null capture ends the click with no share and no
                                        // message.
                                        if(cacheBitmapFromView==null){
                                          return;
                                        }
                                        UMImage image = new UMImage(getActivity(), cacheBitmapFromView);
                                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image)
                                                .share();

                                      }
                                      else {
                                        AppToastHelper.show("请先安装微信客户端");
                                      }

                                  }

                                  @Override
                                  public void onLoadFailed(Drawable errorDrawable) {
                                    // When the QR load fails, this callback only calls super, so
                                    // that click produces no capture and no share.
                                    super.onLoadFailed(errorDrawable);
                                  }
                                });
                      }

                      @Override
                      public void onLoadFailed(Drawable errorDrawable) {
                        // errorDrawable can be null, which leaves the poster logo blank; the flow
                        // still goes on to the QR step.
                        onResourceReady(errorDrawable, null);
                      }
                    });



          }
        });

        // Sends the job as a WeChat mini-program card whose thumbnail image is first downloaded
        // from the server.
        mTvWeixin.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            // The request is tagged with this listener object. The file is saved in the app files
            // directory under the last path segment of mJobSns, so "12/34" is saved as "34".
            OkGo.<File>get(AppConfig.BASE_URL + "/GetWxOpenShare.ashx?pagetype=0&jwsn=75&jobsn=" + mPosterShareData.mJobSns).tag(this)
                    .execute(new FileCallback(AppFileOperateHelper.getAppFilesDirPath(), new File(mPosterShareData.mJobSns).getName()) {
                      @Override
                      public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog is created lazily and shown during the download. Success and
                        // error both dismiss it and set it to null, so the next click creates a
                        // new one.
                        if (mAppLoadingDialog2 == null) {
                          mAppLoadingDialog2 = new AppLoadingDialog2(getActivity());
                        }
                        mAppLoadingDialog2.show();
                      }

                      @Override
                      public void onSuccess(Response<File> response) {
                        if (mAppLoadingDialog2 != null) {
                          mAppLoadingDialog2.dismiss();
                          mAppLoadingDialog2 = null;
                        }
                        // Only a successful response is shared, and its body file becomes the
                        // card's thumbnail bytes.
                        if (response.isSuccessful()) {
                          String WXAppId = AppConfig.getWXAppId();
                          IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), WXAppId);
                          // The card opens the mini program at the job detail page with the
                          // poster's serial numbers as the jobsn query. Its title is the company
                          // name and its description is the job names.
                          WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                          miniProgramObj.webpageUrl = "http://www.qq.com";
                          miniProgramObj.miniprogramType = 0;
                          miniProgramObj.userName = AppConfig.getWxMiniId();
                          miniProgramObj.path = "Pages/Job/detail?jobsn=" + mPosterShareData.mJobSns;
                          WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                          msg.title = mPosterShareData.mEntName;
                          msg.description = mPosterShareData.mJobNames;
                          msg.thumbData = AppFileOperateHelper.file2Byte(response.body());

                          SendMessageToWX.Req req = new SendMessageToWX.Req();
                          // The transaction id is "miniProgram" followed by the current
                          // milliseconds, for example miniProgram123, so requests sent in
                          // different milliseconds get different ids.
                          req.transaction = buildTransaction("miniProgram");
                          req.message = msg;
                          req.scene = 0;
                          api.sendReq(req);

                        }
                      }

                      @Override
                      public void onError(Response<File> response) {
                        // On failure the dialog is closed and nothing is sent.
                        if (mAppLoadingDialog2 != null) {
                          mAppLoadingDialog2.dismiss();
                          mAppLoadingDialog2 = null;
                        }
                      }
                    });
          }
        });

      }
    });
  }


  /**
   * Registers observers on two company-detail live data streams. Each one builds and sends a share
   * only when ShareMsg is not empty.
   */
  @Override
  protected void initLifeCycles(Lifecycle lifecycle) {
    super.initLifeCycles(lifecycle);

    mViewModel.getEntDetailDataLiveData2().observe(this, new Observer<EntDetailBean>() {
      @Override
      public void onChanged(EntDetailBean bean) {

        // If ShareMsg has no ':', indexOf gives -1 and the substring starts at 0, so the whole
        // message is used; "a:b:c" gives "b:c".
        if (!AppTextHelper.isEmpty(bean.ShareMsg)) {
          // The link is all that follows the first ':'.
          String url = bean.ShareMsg.substring(bean.ShareMsg.indexOf(":") + 1);
          UMWeb web = new UMWeb(url);
          // The title is set only when job names exist. For example, mJobNames "Cook/Waiter" with
          // a count of 2 puts "Cook" first, followed by the count.
          if (!AppTextHelper.isEmpty(mPosterShareData.mJobNames)) {
            web.setTitle(mPosterShareData.mEntName + "的" + mPosterShareData.mContactName + "正在招聘" + mPosterShareData.mJobNames.split("/")[0]+"等"+mPosterShareData.mJobCount+"个职位");
          }
          web.setDescription(bean.ShareMsg);
          // The thumbnail is the company logo from EntLogo, encoded as PNG.
          UMImage image = new UMImage(getContext(), bean.EntLogo);//网络图片
          image.compressFormat = Bitmap.CompressFormat.PNG;
          web.setThumb(image);  //缩略图
          //分享Action
          new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
        }

      }
    });

    mViewModel.getEntDetailDataLiveData().observe(this, new Observer<EntDetailBean>() {
      @Override
      public void onChanged(final EntDetailBean entDetailBean) {
        if (!AppTextHelper.isEmpty(entDetailBean.ShareMsg)) {
          // An off-screen company card is inflated and filled with the name, property and employee
          // count, and address. It is captured once the logo load has either finished or failed.
          final View view = LayoutInflater.from(getActivity()).inflate(R.layout.entdetail_share_bg, null);
          final LinearLayout cardBg = view.findViewById(R.id.ll_entdetail_share_bg);
          ((TextView) view.findViewById(R.id.tv_ent_name)).setText(entDetailBean.EntName);
          ((TextView) view.findViewById(R.id.tv_ent_info)).setText(entDetailBean.EntProperty + "  " + entDetailBean.EntEmpNum);
          ((TextView) view.findViewById(R.id.tv_location)).setText(entDetailBean.Address);
          final ImageView ivEntLogo = view.findViewById(R.id.iv_ent_logo);
          GlideApp.with(getActivity())
                  .asDrawable()
                  .load(entDetailBean.EntLogo)
                  .into(new SimpleTarget<Drawable>() {
                    // Success and failure run the same sizing, capture and send; on failure the
                    // card simply has no logo.
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {

                      ivEntLogo.setImageDrawable(drawable);
                      // The card is sized from its background container's layout params, then
                      // measured and laid out so the detached view can be drawn.
                      final ViewGroup.LayoutParams layoutParams = cardBg.getLayoutParams();
                      int width = View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY);
                      int height = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
                      view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                      view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                      Bitmap cacheBitmapFromView = ScreenShotHelper.getCacheBitmapFromView(view);
                      String WXAppId = AppConfig.getWXAppId();
                      IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), WXAppId);
                      WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                      miniProgramObj.webpageUrl = "http://www.qq.com";
                      miniProgramObj.miniprogramType = 0;
                      miniProgramObj.userName = AppConfig.getWxMiniId();
                      // The card opens the mini program's company page by EntSn. It uses a fixed
                      // title and description, with the captured card as thumbnail.
                      miniProgramObj.path = "Pages/Job/ent?EntSn=" + entDetailBean.EntSn;
                      WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                      msg.title = "你的好朋友说这家公司提供了不错的工作机会哦~";
                      msg.description = "你的好朋友说这家公司提供了不错的工作机会哦~";
                      msg.thumbData = AppFileOperateHelper.getBytesFromBitmap(cacheBitmapFromView);

                      SendMessageToWX.Req req = new SendMessageToWX.Req();
                      req.transaction = buildTransaction("miniProgram");
                      req.message = msg;
                      req.scene = 0;
                      api.sendReq(req);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                      // Runs the same steps as onResourceReady but sets no logo.
                      super.onLoadFailed(errorDrawable);

                      final ViewGroup.LayoutParams layoutParams = cardBg.getLayoutParams();
                      int width = View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY);
                      int height = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
                      view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                      view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                      Bitmap cacheBitmapFromView = ScreenShotHelper.getCacheBitmapFromView(view);

                      String WXAppId = AppConfig.getWXAppId();
                      IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), WXAppId);
                      WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                      miniProgramObj.webpageUrl = "http://www.qq.com";
                      miniProgramObj.miniprogramType = 0;
                      miniProgramObj.userName = AppConfig.getWxMiniId();
                      miniProgramObj.path = "Pages/Job/ent?EntSn=" + entDetailBean.EntSn;
                      WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                      msg.title = "你的好朋友说这家公司提供了不错的工作机会哦~";
                      msg.description = "你的好朋友说这家公司提供了不错的工作机会哦~";
                      msg.thumbData = AppFileOperateHelper.getBytesFromBitmap(cacheBitmapFromView);
                      SendMessageToWX.Req req = new SendMessageToWX.Req();
                      req.transaction = buildTransaction("miniProgram");
                      req.message = msg;
                      req.scene = 0;
                      api.sendReq(req);
                    }
                  });

        }
      }
    });
  }

  @Override
  protected void initArguments(Bundle bundle) {
    super.initArguments(bundle);

    // If this key is missing the field is null, and the dereference below throws
    // NullPointerException.
    mPosterShareData = (JobPosterShareData) bundle.getSerializable("poster_share_data");
    // The header views are used here, so they must already be bound when initArguments runs.
    GlideApp.with(getActivity())
            .asDrawable()
            .load(AppAccountHelper.getEntLogo())
            .into(mIvEntLogo);
    // Uses the same summary format as the company web title: names "Cook/Waiter" with a count of 2
    // put "Cook" first, followed by the count.
    if (!AppTextHelper.isEmpty(mPosterShareData.mJobNames)) {
      mTvJobInfo.setText(mPosterShareData.mEntName + "的" + mPosterShareData.mContactName + "正在招聘" + mPosterShareData.mJobNames.split("/")[0]+"等"+mPosterShareData.mJobCount+"个职位");
    }
  }

  @Override
  protected void initData() {
    // An empty job serial string means a company share. Each button requests company detail for
    // the account's EntSN, passing true from mTvWeixin and false from mTvWeixinCircle.
    if (AppTextHelper.isEmpty(mPosterShareData.mJobSns)) {
      mTvWeixin.setOnClickListener(new AppOnQuickClickListener() {
        @Override
        public void onFastClick(View v) {
          mViewModel.getEntDetail(String.valueOf(AppAccountHelper.getAccountInfo().getEntSN()), true);
        }
      });
      mTvWeixinCircle.setOnClickListener(new AppOnQuickClickListener() {
        @Override
        public void onFastClick(View v) {
          mViewModel.getEntDetail(String.valueOf(AppAccountHelper.getAccountInfo().getEntSN()),false);
        }
      });
    } else {
      // Otherwise job detail is requested, and the buttons get their listeners only when the
      // observer in initView receives it.
      mViewModel.getJobDetail(mPosterShareData.mJobSns);
    }
  }

  /**
   * Returns type followed by System.currentTimeMillis(); a null type yields just the milliseconds.
   */
  private String buildTransaction(final String type) {
    return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.job_share_fragment3;
  }

  @Override
  protected int getTitleId() {
    return 0;
  }


}
