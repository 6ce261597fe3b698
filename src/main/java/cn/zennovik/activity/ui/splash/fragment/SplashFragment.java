/*
 * Runs the launch screen. On first use it asks for privacy consent; after consent it fetches
 * start-up info through the view model and then either shows an ad image with a countdown or goes
 * straight to the main screen. initData chooses between the consent dialog and the fetch. The
 * LiveData observer set up in initLifeCycles stores the server time and ad link in AppConfig and
 * loads the image with Glide. Each exit to the main screen goes through jumpToMainActivity, which
 * cancels the countdown, opens MainActivity and lets the lifecycle-bound handler finish the host
 * activity after a delay.
 */
package cn.zennovik.activity.ui.splash.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.AppStartInfo;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.splash.viewmodel.SplashViewModel;
import cn.zennovik.activity.ui.tim.TIMApi;
import cn.zennovik.activity.ui.tim.thirdpush.AppPushHelper;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.component.HandlerComponent;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * 闪屏页
 */
public class SplashFragment extends BaseViewModelFragment<SplashViewModel> {

    @BindView(R.id.ll_jump_ad_page)
    TextView mLLJumpAdPage;

    @BindView(R.id.iv_splash)
    ImageView mIvSplash;

    @BindView(R.id.tv_count)
    TextView mTvSecond;
    @BindView(R.id.lv_skip)
    LinearLayout mLvSkip;

    /**
     * Non-null only while a countdown exists; it is nulled after each cancel so later calls skip
     * it.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Created in initLifeCycles and used by jumpToMainActivity, so that setup must happen before
     * any jump to the main screen.
     */
    private HandlerComponent mHanderComponent;

    public static SplashFragment newInstance(Bundle bundle) {

        SplashFragment fragment = new SplashFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The handler's message finishes the host activity; registering it on the lifecycle ties
        // it to the fragment's lifecycle.
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void handleMessageListener(Message msg) {
                //进入首页
                getActivity().finish();
            }
        });
        lifecycle.addObserver(mHanderComponent);
        // The fragment is the LiveData owner, so updates stop being delivered once it is
        // destroyed.
        mViewModel.getAppStartInfoLiveData().observe(this, new Observer<AppStartInfo>() {
            @Override
            public void onChanged(AppStartInfo startInfo) {
                // Values only overwrite AppConfig when they are non-empty, so an empty time or
                // link keeps whatever was stored before.
                if (!AppTextHelper.isEmpty(startInfo.getCurrentTime())) {
                    AppConfig.setImServerTime(startInfo.getCurrentTime());
                }
                if (!AppTextHelper.isEmpty(startInfo.getLinkUrlAndroid())) {
                    AppConfig.setAdImageLinkUrl(startInfo.getLinkUrlAndroid());
                }
                // With no picture URL there is no ad, and the screen moves straight on.
                if (AppTextHelper.isEmpty(startInfo.getPicUrlAndroid())) {
                    jumpToMainActivity();
                } else {
                    GlideApp.with(getContext()).load(startInfo.getPicUrlAndroid())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // A failure that arrives while the view is still bound still
                                    // moves on to the main screen; returning false lets Glide
                                    // continue its usual failure handling.
                                    if (mIvSplash != null) {
                                        jumpToMainActivity();
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // The null check drops a load result that arrives after the
                                    // views were cleared.
                                    if (mIvSplash != null) {
                                        //加载成功
                                        mIvSplash.setVisibility(View.VISIBLE);
                                        mLvSkip.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                jumpToMainActivity();
                                            }
                                        });
                                        mLvSkip.setVisibility(View.VISIBLE);
                                        mLLJumpAdPage.setVisibility(View.VISIBLE);
                                        mLLJumpAdPage.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The main screen is launched before the web page,
                                                // so the page opens on top of it and going back
                                                // lands on the main screen; with an empty link only
                                                // the main screen opens.
                                                jumpToMainActivity();
                                                //跳转到广告
                                                String linkUrl = AppConfig.getAdImageLinkUrl();
                                                if (!AppTextHelper.isEmpty(linkUrl)) {
                                                    AppWebViewParams webViewParams = new AppWebViewParams();
                                                    webViewParams.setJumpUrl(linkUrl);
                                                    AppShareWebViewActivity.show(getContext(), webViewParams);
                                                }
                                            }
                                        });
                                        // The countdown runs 4000 ms in 1000 ms steps. Each tick
                                        // shows whole seconds left by integer division, so 2999 ms
                                        // shows 2; onFinish shows 0 and then leaves for the main
                                        // screen.
                                        mCountDownTimer = new CountDownTimer(4000, 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                mTvSecond.setText(String.format("%s  跳过", millisUntilFinished / 1000));
                                            }

                                            @Override
                                            public void onFinish() {
                                                mTvSecond.setText(String.format("%s  跳过", 0));
                                                jumpToMainActivity();
                                            }
                                        };
                                        mCountDownTimer.start();
                                    }
                                    // Returning false lets Glide still set the drawable into
                                    // mIvSplash.
                                    return false;
                                }
                            }).into(mIvSplash);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Once consent is stored the fetch starts at once; otherwise it waits until the user
        // agrees in the dialog.
        if (AppConfig.getPrivacyAgree()) {
            mViewModel.getSplashInfo();
        } else {
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog() {
        // The two bracketed keywords become coloured clickable spans in the welcome text. Each
        // opens its document in the web view, with the URL formatted from a string resource and
        // BASE_URL_WEB_URL, sharing off and a white title colour.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getString(R.string.app_privacy_welcome_content));
        SpanableHelper.setKeyWordClickable(stringBuilder, "《用户协议》", Color.parseColor("#0378D8"), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppWebViewParams webViewParams = new AppWebViewParams();
                webViewParams.setTitle(getString(R.string.app_user_protocol));
                webViewParams.setJumpUrl(getString(R.string.app_link1, AppConfig.BASE_URL_WEB_URL));
                webViewParams.setNeedShare(false);
                webViewParams.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(getActivity(), webViewParams);
            }
        });
        SpanableHelper.setKeyWordClickable(stringBuilder, "《隐私政策》", Color.parseColor("#0378D8"), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppWebViewParams webViewParams = new AppWebViewParams();
                webViewParams.setTitle(getString(R.string.app_privacy_protocol));
                webViewParams.setJumpUrl(getString(R.string.app_link2, AppConfig.BASE_URL_WEB_URL));
                webViewParams.setNeedShare(false);
                webViewParams.setTitleColor(Color.parseColor("#ffffff"));
                AppShareWebViewActivity.show(getActivity(), webViewParams);
            }
        });
        // Neither back nor an outside touch closes the dialog, so the user has to press a button:
        // confirm stores consent and fetches, cancel opens the refusal dialog.
        new XPopup.Builder(getContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asConfirm(getString(R.string.app_privacy_welcome_tip), stringBuilder, "拒绝", "同意", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //同意用户隐私
                        AppConfig.setPrivacyAgree(true);
                        // Consent is stored before the fetch, so later launches skip this dialog
                        // and fetch straight from initData.
                        mViewModel.getSplashInfo();
                        // Push and the IM start only once consent has been stored.
                        if (AppConfig.getPrivacyAgree()) {
                            AppPushHelper.init(App.getContext());
                            TIMApi.init(App.getContext());
                        }
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        showPrivacyRefuseDialog();
                    }
                }, false).show();
    }

    private void showPrivacyRefuseDialog() {
        // The confirm button reopens the consent dialog and the cancel button finishes the
        // activity, so the user moves between the two dialogs until agreeing or leaving.
        new XPopup.Builder(getContext()).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm("温馨提示", getString(R.string.app_privacy_refuse_tip), "退出应用", "我再看看", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showPrivacyDialog();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        getActivity().finish();
                    }
                }, false).show();
    }

    /**
     * Reached when there is no image, when the load fails, on skip, on an ad tap and when the
     * countdown ends. Cancelling first keeps a running countdown from calling this again through
     * onFinish.
     */
    private void jumpToMainActivity() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        MainActivity.show(getActivity());
        // The host activity is finished by the handler's delayed message, after the
        // startDelay(600) delay, not at once.
        mHanderComponent.startDelay(600);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps any later tick or onFinish from updating cleared views or opening
        // the main screen after teardown.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

}
