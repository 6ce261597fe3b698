/*
 * Lets a company edit its promotional video entry: one video, a cover image, a short name, a title
 * and a description. The info object comes in through the view model's LiveData in initLifeCycles
 * and is stored in mExploreShopInfo, which every click handler then reads and changes. Picked
 * videos and cropped covers are kept only as local file paths until Save is pressed. Save first
 * uploads a pending local video, and the upload-state observer finishes the save once the upload
 * reports state 2. A cover goes through compression, then the crop screen, and comes back through
 * onActivityResult.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.activity.UploadEntLogoNotificationDialog;
import cn.zennovik.activity.ui.directAccount.activity.AppCropPictureActivity;
import cn.zennovik.activity.ui.entInfo.bean.CompanyExploreShopInfo;
import cn.zennovik.activity.ui.entInfo.viewmodel.CompanyInfoViewModel;
import cn.zennovik.activity.ui.im.bean.IMGlideEngine;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseDetailViewModelActivity;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.SpanableHelper;
import cn.stzp.framework.widget.permission2.PermissionInterceptor;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Screen for the company video entry. The view fields are filled by the generated binding class,
 * and mExploreShopInfo stays null until the first LiveData delivery.
 */
public class CompanyInfoExploreShopActivity extends BaseDetailViewModelActivity<CompanyInfoViewModel> {
    /**
     * Request code passed to the crop screen and matched again in onActivityResult to tell the
     * cropped cover result apart from any other result.
     */
    private static final int ARGUMENT_REQUEST_CODE_CROP_IMAGE = 4;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.iv_video_delete)
    ImageView mIvVideoDelete;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.iv_cover_delete)
    ImageView mIvCoverDelete;
    @BindView(R.id.edit_ent_name)
    EditText mEditEntName;
    @BindView(R.id.edit_video_name)
    EditText mEditVideoName;
    @BindView(R.id.edit_video_info)
    EditText mEditVideoInfo;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tip)
    TextView mTip;
    @BindView(R.id.tv_tip)
    RoundTextView mTvTip;

    /**
     * Starts this screen with a plain intent and no extras, because all data is loaded from the
     * view model in getContentData.
     */
    public static void show(Context mActivity) {
        Intent mIntent = new Intent(mActivity, CompanyInfoExploreShopActivity.class);
        mActivity.startActivity(mIntent);
    }

    /**
     * Shared edit state for every handler, set only by the info observer. A local file path on it
     * means the user has picked something that has not been uploaded or saved yet.
     */
    CompanyExploreShopInfo mExploreShopInfo;

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.TRANSPARENTDARK;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.company_info_video_edit_fragment;
    }

    @Override
    protected void initView() {
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Tapping the video slot plays the local pick first, then the saved remote video, and
        // opens the video picker only when neither exists. A new unsaved pick therefore takes
        // priority over the stored one.
        mIvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info may not have arrived yet, so an error toast is shown instead of letting
                // the picker write into a null object.
                if (mExploreShopInfo == null) {
                    AppToastHelper.error("数据错误，请稍后重试");
                    return;
                }

                if (!AppTextHelper.isEmpty(mExploreShopInfo.getVideoFilePath())) {
                    AppVideoPlayBackActivity.show(mActivity, mExploreShopInfo.getVideoFilePath());
                    return;
                }


                if (!AppTextHelper.isEmpty(mExploreShopInfo.getVideoUrl())) {
                    AppVideoPlayBackActivity.show(mActivity, mExploreShopInfo.getVideoUrl());
                    return;
                }

                // 申请读取内存卡权限
                XXPermissions.with(mActivity)
                        .permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Continues only when every requested storage permission was
                                // granted. A partial grant or a denial leaves the slot unchanged.
                                if (all) {
                                    EasyPhotos.createAlbum(mActivity, false, false, IMGlideEngine.getInstance())
                                            .setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER)
                                            .setPuzzleMenu(false)
                                            .setCleanMenu(false)
                                            .onlyVideo()
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                    // Only the first selected item is used, because one
                                                    // video per company is allowed.
                                                    if (!AppCollectionHelper.isEmpty(photos)) {
                                                        Photo photo = photos.get(0);
                                                        // The limit is 200 * 1024 * 1024 = 209,715,200
                                                        // bytes. A 210,000,000-byte video is rejected before
                                                        // any thumbnail or path is stored.
                                                        if (photo.size > 200 * 1024 * 1024) {
                                                            AppToastHelper.error("上传视频不超过200MB");
                                                            return;
                                                        }

                                                        // The retriever is opened on the file and always
                                                        // released in the finally block, even if
                                                        // setDataSource throws. Any exception from release
                                                        // is swallowed.
                                                        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                                                        try {
                                                            metaRetriever.setDataSource(photo.path);
                                                        } finally {
                                                            try {
                                                                metaRetriever.release();
                                                            } catch (Exception ignored) {
                                                            }
                                                        }
                                                        // Shows the picked video as a thumbnail, reveals the
                                                        // delete icon and records the name and path. Both
                                                        // values are needed later, when Save passes them to
                                                        // the upload call.
                                                        Glide.with(mActivity).load(photo.path).into(mIvVideo);

                                                        mIvVideoDelete.setVisibility(View.VISIBLE);
                                                        mExploreShopInfo.setVideoFileName(photo.name);
                                                        mExploreShopInfo.setVideoFilePath(photo.path);

                                                    }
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
        // Clearing the id, the local path and the remote URL makes the next tap on the video slot
        // go back to the picker instead of playback.
        mIvVideoDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvVideoDelete.setVisibility(View.GONE);
                mExploreShopInfo.setVideoId("");
                mExploreShopInfo.setVideoFilePath("");
                mExploreShopInfo.setVideoUrl("");
                mIvVideo.setImageResource(R.color.transparent);
            }
        });
        // Mirrors the video slot. A local cropped file is previewed first, then the saved remote
        // cover, and the album opens only when neither exists.
        mIvCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mExploreShopInfo == null) {
                    AppToastHelper.error("数据错误，请稍后重试");
                    return;
                }

                if (!AppTextHelper.isEmpty(mExploreShopInfo.getCoverFilePath())) {
                    ImagePreview
                            .getInstance()
                            .setContext(mActivity)
                            .setImage(mExploreShopInfo.getCoverFilePath())
                            .setEnableDragClose(true)
                            .setShowCloseButton(true)
                            .start();
                    return;
                }

                if (!AppTextHelper.isEmpty(mExploreShopInfo.getCoverImgUrl())) {
                    ImagePreview
                            .getInstance()
                            .setContext(mActivity)
                            .setImage(mExploreShopInfo.getCoverImgUrl())
                            .setEnableDragClose(true)
                            .setShowCloseButton(true)
                            .start();
                    return;
                }

                XXPermissions.with(mActivity)
                        .permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    EasyPhotos.createAlbum(mActivity, false, false, IMGlideEngine.getInstance())
                                            .setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER)
                                            .setPuzzleMenu(false)
                                            .setCleanMenu(false)
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                    if (!AppCollectionHelper.isEmpty(photos)) {
                                                        // Luban compresses the chosen image, and
                                                        // ignoreBy(500) leaves files under about 500 KB
                                                        // uncompressed. The crop screen is opened only from
                                                        // onSuccess, so a compression error ends the flow
                                                        // with a toast.
                                                        Luban.with(mActivity)
                                                                .load(photos.get(0).path)
                                                                .ignoreBy(500)
                                                                .setCompressListener(new OnCompressListener() {
                                                                    @Override
                                                                    public void onStart() {
                                                                    }

                                                                    @Override
                                                                    public void onSuccess(File file) {
                                                                        // Started for a result with the crop request code.
                                                                        // The cropped path returns in onActivityResult under
                                                                        // the "crop_path" extra.
                                                                        AppCropPictureActivity.show(
                                                                                CompanyInfoExploreShopActivity.this,
                                                                                ARGUMENT_REQUEST_CODE_CROP_IMAGE,
                                                                                file.getAbsolutePath(),
                                                                                1600,
                                                                                900, 1
                                                                        );
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        AppToastHelper.error("图片处理失败，请重试");
                                                                    }
                                                                })
                                                                .launch();
                                                    }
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
        // Clears only the cover fields. The video fields and the text inputs are left untouched.
        mIvCoverDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvCoverDelete.setVisibility(View.GONE);
                mExploreShopInfo.setCoverImgUrl("");
                mExploreShopInfo.setCoverFilePath("");
                mIvCover.setImageResource(R.color.transparent);
            }
        });
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save needs the loaded info, because the text inputs are copied into it before
                // validation.
                if (mExploreShopInfo == null) {
                    AppToastHelper.error("数据错误，请稍后重试");
                    return;
                }

                mExploreShopInfo.setEntShortName(mEditEntName.getText().toString());
                mExploreShopInfo.setTitle(mEditVideoName.getText().toString());
                mExploreShopInfo.setDescription(mEditVideoInfo.getText().toString());

                // Nothing is sent unless isComplete accepts the info. With a pending local video,
                // only the upload starts here, and the actual save is triggered later by the
                // upload-state observer.
                if (mExploreShopInfo.isComplete()) {
                    if (!TextUtils.isEmpty(mExploreShopInfo.getVideoFilePath())) {
                        // 上传视频
                        mViewModel.getUploadAuthAndUpload(mExploreShopInfo.getVideoFileName(), mExploreShopInfo.getVideoFilePath());
                    } else {
                        mViewModel.saveCompanyExploreInfo(mExploreShopInfo);
                    }
                }

            }
        });
        // Highlights the trailing "learn more" phrase inside the hint text in blue. The second
        // string must match a substring of the first for the highlight to apply.
        mTip.setText(SpanableHelper.setBlueKeyWord(
                "上传公司宣传视频，突出品牌优势，更吸引求职者。最多可上传1个视频哦。什么是公司视频？了解一下",
                "什么是公司视频？了解一下"
        ));
        // Opens an explanatory web page built from the configured web base URL, with sharing
        // turned off.
        mTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWebViewParams params = new AppWebViewParams();
                params.setTitle("公司视频");
                params.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/activity/video/intro1.html");
                params.setNeedShare(false);
                AppShareWebViewActivity.show(mActivity, params);
            }
        });
        // Shows the notification dialog as a custom XPopup.
        mTvTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadEntLogoNotificationDialog uploadEntLogoNotificationDialog = new UploadEntLogoNotificationDialog(mActivity);
                new XPopup.Builder(mActivity)
                        .asCustom(uploadEntLogoNotificationDialog)
                        .show();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Each delivery replaces mExploreShopInfo. The parameter shadows the field, so the
        // class-qualified this is needed to assign the field rather than the parameter.
        mViewModel.getCompanyExploreLiveData().observe(this, new androidx.lifecycle.Observer<CompanyExploreShopInfo>() {
            @Override
            public void onChanged(CompanyExploreShopInfo mExploreShopInfo) {
                CompanyInfoExploreShopActivity.this.mExploreShopInfo = mExploreShopInfo;

                // The cover and the video are drawn, and their delete icons shown, only when a
                // remote URL is present. An empty URL leaves the slot as it was.
                if (!TextUtils.isEmpty(mExploreShopInfo.getCoverImgUrl())) {
                    Glide.with(mActivity).load(mExploreShopInfo.getCoverImgUrl()).into(mIvCover);
                    mIvCoverDelete.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(mExploreShopInfo.getVideoUrl())) {
                    // Instead of loading the whole video, the thumbnail URL adds a storage-side
                    // processing query that asks for a fast snapshot of the first frame, 600
                    // pixels wide.
                    String url = mExploreShopInfo.getVideoUrl() + "?x-oss-process=video/snapshot,t_0,m_fast,w_600";
                    Glide.with(mActivity).load(url).into(mIvVideo);
                    mIvVideoDelete.setVisibility(View.VISIBLE);
                }


                mEditEntName.setText(mExploreShopInfo.getEntShortName());
                mEditVideoName.setText(mExploreShopInfo.getTitle());
                mEditVideoInfo.setText(mExploreShopInfo.getDescription());

                // Status 0 shows no text, 4 shows rejection with the reason, and 3 shows approved.
                // Any other value, such as 1 or 2, falls to the default and shows pending review.
                switch (mExploreShopInfo.getStatus()) {
                    case 0:
                        mTvState.setText("");
                        break;

                    case 4:
                        mTvState.setText(String.format("审核不通过，原因：%s", mExploreShopInfo.getReason()));
                        break;

                    case 3:
                        mTvState.setText("审核通过");
                        break;

                    default:
                        mTvState.setText("待审核");
                        break;
                }
            }
        });

        // Receives progress of the video upload started by Save and stores each state on the info.
        // Only state 2 does more work here.
        mViewModel.getUploadExploreLiveData().observe(this, new androidx.lifecycle.Observer<CompanyExploreShopInfo.CompanyExploreUploadState>() {
            @Override
            public void onChanged(CompanyExploreShopInfo.CompanyExploreUploadState it) {
                mExploreShopInfo.setUploadState(it);
                switch (it.state) {
                    // On state 2, the local path moves into videoUrl, the path is cleared and the
                    // returned video id is set, and only then is the save request sent. Clearing
                    // the path also stops the back-press warning and avoids a second upload on the
                    // next Save.
                    case 2:
                        mExploreShopInfo.setVideoUrl(mExploreShopInfo.getVideoFilePath());
                        mExploreShopInfo.setVideoFilePath("");
                        mExploreShopInfo.setVideoId(it.mVideoId);
                        mViewModel.saveCompanyExploreInfo(mExploreShopInfo);
                        break;
                }
            }
        });

        // Fires after saveCompanyExploreInfo succeeds, whether the save came from the Save button
        // or from the upload observer.
        mViewModel.getSaveCompanyExploreLiveData().observe(this, new androidx.lifecycle.Observer<Object>() {
            @Override
            public void onChanged(Object result) {
                AppToastHelper.success("保存成功");
            }
        });
    }


    @Override
    protected void getContentData() {
        super.getContentData();
        // Requests the company video info, and the result arrives through the first observer
        // registered in initLifeCycles.
        mViewModel.getCompanyExploreInfo();
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // A non-empty local video path means a picked video has not finished uploading. Back is
        // blocked with a confirm dialog that cannot be dismissed by back or by tapping outside,
        // and only its confirm button finishes the screen.
        if (mExploreShopInfo != null && !TextUtils.isEmpty(mExploreShopInfo.getVideoFilePath())) {
            new XPopup.Builder(mActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asConfirm("温馨提示", "正在上传抖聘视频，内容还未保存，是否确定退出？", "取消", "确定",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    CompanyInfoExploreShopActivity.this.finish();
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            }, false)
                    .show();
            // CANCEL keeps the screen open while the dialog is up. With no pending video, CLOSE
            // lets back proceed normally.
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return AppTurnBackHelper.BackPress.CLOSE;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so backing out of the crop screen leaves the
        // cover unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_CROP_IMAGE) {
            String filePath = data.getStringExtra("crop_path");
            // The cropped file is recorded only when the info is loaded. It stays a local path
            // until saving, as with the video.
            if (mExploreShopInfo != null) {
                Glide.with(mActivity).load(filePath).into(mIvCover);
                mIvCoverDelete.setVisibility(View.VISIBLE);
                mExploreShopInfo.setCoverFilePath(filePath);
            }
            return;
        }
    }
}
