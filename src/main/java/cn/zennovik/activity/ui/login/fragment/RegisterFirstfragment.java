/*
 * First registration step: collects an account name, phone number, SMS verification code, password
 * and an optional logo image, checks them locally, and passes them on to the next step. Picking
 * the logo runs as a chain: storage permission, album pick, crop screen, then Luban compression in
 * onActivityResult, which stores the compressed path in mRegisterInfo. Code requests and name
 * checks go through UserViewModel. Its LiveData results, observed in initLifeCycles, either start
 * the resend countdown or open RegisterSecondActivity. mRegisterInfo is the shared state: it is
 * filled on Next, passed forward, and replaced by whatever the second step returns.
 */
package cn.zennovik.activity.ui.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.activity.UCropBaseActivity;
import cn.zennovik.activity.ui.attracttalent.bean.CropPicBean;
import cn.zennovik.activity.ui.im.bean.IMGlideEngine;
import cn.zennovik.activity.ui.login.activity.RegisterSecondActivity;
import cn.zennovik.activity.ui.login.data.RegisterInfo;
import cn.zennovik.activity.ui.login.model.UserViewModel;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.component.CountDownTimerComponent;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.permission2.PermissionInterceptor;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

public class RegisterFirstfragment extends BaseViewModelFragment<UserViewModel> {

    @BindView(R.id.ll_action_get_verify_code)
    TextView mLLActionGetVerifyCode;
    @BindView(R.id.ll_action_next)
    RoundTextView mLLActionNext;
    @BindView(R.id.iv_ent_logo)
    ImageView mIvEntLogo;
    @BindView(R.id.edit_account_name)
    EditText mEditAccountName;
    @BindView(R.id.edit_account_password)
    EditText mEditAccountPassword;
    @BindView(R.id.edit_account_phone)
    EditText mEditAccountPhone;
    @BindView(R.id.edit_verify_code)
    EditText mEditVerifyCode;
    /**
     * Request code for the second step; onActivityResult tells it apart from the crop request (2)
     * and reads back the RegisterInfo that step returns.
     */
    public static final int ARGUMENT_REQUEST_CODE_REGISTER_SECOND = 1;
    /**
     * Request code for the crop screen started from the album callback; its result arrives in this
     * fragment's onActivityResult.
     */
    private final int ARGUMENT_REQUEST_CODE_CROP = 2;
    /**
     * Drives the 60-second resend lockout on the code button; it is built in initLifeCycles and
     * started only after a successful code request.
     */
    CountDownTimerComponent mCountDownTimerComponent;
    /**
     * Holds the form values and logo path; it is created in initView, so the clicks and callbacks
     * that write to it rely on initView having run.
     */
    RegisterInfo mRegisterInfo;

    public static RegisterFirstfragment newInstance() {
        return new RegisterFirstfragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.register_first_fragment;
    }

    /**
     * Hides the divider and centre title and turns the right title into a second Next button; its
     * click calls performClick on mLLActionNext, so both buttons share one set of checks.
     */
    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        View lineView = view.findViewById(R.id.v_title_line);
        lineView.setVisibility(View.GONE);
        mTitle.setVisibility(View.INVISIBLE);
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("下一步");
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLLActionNext.performClick();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // A fresh RegisterInfo per view setup; the logo path and form values are written into it
        // later by the callbacks below.
        mRegisterInfo = new RegisterInfo();
        mIvEntLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the storage group first; the album opens only when every requested
                // permission is granted (all is true), and a partial grant or a denial does
                // nothing.
                XXPermissions.with(getActivity())
                        .permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    EasyPhotos.createAlbum(getActivity(), false, false, IMGlideEngine.getInstance())
                                            .setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER)
                                            .setPuzzleMenu(false)
                                            .setCleanMenu(false)
                                            .start(new SelectCallback() {
                                                // Only the first selected photo is used; the 400 by
                                                // 400 ratio and output size make the crop square,
                                                // which suits the circular preview drawn after
                                                // compression.
                                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                    CropPicBean cropPicBean = new CropPicBean();
                                                    cropPicBean.setSourceUri(photos.get(0).path);
                                                    cropPicBean.setRatioX(400);
                                                    cropPicBean.setRatioY(400);
                                                    cropPicBean.setCroppedWidth(400);
                                                    cropPicBean.setCroppedHeight(400);
                                                    // Started from mFragment so the crop result comes
                                                    // back to this fragment under request code 2.
                                                    UCropBaseActivity.show(mFragment, ARGUMENT_REQUEST_CODE_CROP, cropPicBean);
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                            }
                        });
            }
        });
        mLLActionGetVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A code is requested only for a phone that passes isMobile; the countdown is not
                // started here but by the SUCCESS result observed in initLifeCycles.
                String phone = mEditAccountPhone.getText().toString();
                if (!AppTextHelper.isMobile(phone)) {
                    AppToastHelper.error("手机号码格式不正确");
                    return;
                }
                mViewModel.getRegisterSMSCode(phone);
            }
        });
        mLLActionNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mEditAccountName.getText().toString();
                // matches() requires the whole name to fit, so it must be 6 to 15 word characters
                // (letters, digits or underscore): abc12 has five and fails, abc123 passes, and a
                // 16-character name fails.
                Pattern pattern = Pattern.compile("\\w{6,15}$");
                Matcher matcher = pattern.matcher(name);
                if (!matcher.matches()) {
                    AppToastHelper.error("账号必须为字母、数字的组合，长度为6至15个字符");
                    return;
                }
                String phone = mEditAccountPhone.getText().toString();
                if (!AppTextHelper.isMobile(phone)) {
                    AppToastHelper.error("手机号码格式不正确");
                    return;
                }
                // The code is only checked for being non-empty here; whether it is correct is left
                // to checkEntNameAndCode.
                String verifyCode = mEditVerifyCode.getText().toString();
                if (AppTextHelper.isEmpty(verifyCode)) {
                    AppToastHelper.error("请填写验证码");
                    return;
                }
                String password = mEditAccountPassword.getText().toString();
                if (!AppTextHelper.isPassword(password)) {
                    AppToastHelper.error("密码必须为字母、数字的组合，长度为6至15个字符");
                    return;
                }
                // The fields are stored before the server check because the observer that reacts
                // to a true result passes this same object to RegisterSecondActivity.
                mRegisterInfo.setAccountName(name);
                mRegisterInfo.setAccountPhone(phone);
                mRegisterInfo.setAccountPassword(password);
                mRegisterInfo.setVerifyCode(verifyCode);

                // The outcome arrives through getCheckEntNameMutableLiveData; this click never
                // navigates directly.
                mViewModel.checkEntNameAndCode(name, phone, verifyCode);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // 60,000 ms in total with 1,000 ms ticks; the label shows whole seconds by integer
        // division, so 59,500 ms remaining reads 59.
        mCountDownTimerComponent = new CountDownTimerComponent(60 * 1000, 1000);
        mCountDownTimerComponent.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabled on every tick so no further code can be requested until onFinish
                // enables the button again.
                mLLActionGetVerifyCode.setEnabled(false);
                mLLActionGetVerifyCode.setText("重新发送 (" + (millisUntilFinished / 1000) + ")");
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                mLLActionGetVerifyCode.setEnabled(true);
                mLLActionGetVerifyCode.setText("获取验证码");
            }
        });
        // Registered as a lifecycle observer so the timer component receives this fragment's
        // lifecycle events.
        lifecycle.addObserver(mCountDownTimerComponent);
        mViewModel.getCheckEntNameMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result moves on to the second step; false leaves the user on this
                // form.
                if (aBoolean) {
                    RegisterSecondActivity.show(mFragment, ARGUMENT_REQUEST_CODE_REGISTER_SECOND, mRegisterInfo);
                }
            }
        });
        mViewModel.getVerifyCodeResultLiveData().observe(this, new Observer<UserViewModel.VerifyCodeResult>() {
            @Override
            public void onChanged(UserViewModel.VerifyCodeResult verifyCodeResult) {
                // Any result other than SUCCESS leaves the button enabled and the timer idle.
                if (verifyCodeResult == UserViewModel.VerifyCodeResult.SUCCESS) {
                    if (mCountDownTimerComponent != null) {
                        mCountDownTimerComponent.start();
                    }
                }
            }
        });
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop or a back-out from the second step arrives with a non-OK result and is
        // ignored, leaving mRegisterInfo as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                Luban.with(getContext())
                        .load(resultUri.getPath())
                        .setRenameListener(new OnRenameListener() {
                            @Override
                            public String rename(String filePath) {
                                // Names the compressed file after the source path's hash code, so
                                // the same path always gives the same name; a hash of -1234, for
                                // example, yields -1234.jpg.
                                return filePath.hashCode() + ".jpg";
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Both Glide caches are skipped so that a new file written under a
                                // reused name is read from disk instead of an earlier bitmap being
                                // shown.
                                GlideApp.with(App.getContext())
                                        .load(file.getPath())
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(mIvEntLogo);
                                // The logo path is saved only after compression succeeds; on error
                                // any earlier logo path stays in place.
                                mRegisterInfo.setEntLogo(file.getPath());
                            }

                            @Override
                            public void onError(Throwable e) {
                                AppToastHelper.error("图片处理失败，请重试");
                            }
                        }).launch();
            }
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_REGISTER_SECOND) {
            // Replaces the local object with the one the second step returned, so values changed
            // there survive when the user comes back to this step.
            mRegisterInfo = (RegisterInfo) data.getExtras().getSerializable(RegisterSecondActivity.ARGUMENT_CLASS_REGISTERINFO);
        }
    }
}
