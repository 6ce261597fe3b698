/*
 * Shows the picture at the path argument in a CropImageView, optionally fixing its aspect ratio
 * and shape, and returns the cropped copy's path to the calling activity. initArguments reads the
 * path and ratio options, initData loads the image and installs the completion listener, and
 * initView wires the crop and cancel buttons. Crop saves asynchronously into the app media
 * directory under the source file's name. When the save succeeds, the listener puts that same path
 * in crop_path, sets RESULT_OK and finishes. CancelAdapt opts this screen out of AutoSize
 * adaptation.
 */
package cn.zennovik.activity.ui.directAccount.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.stzp.framework.base.BaseTitleFragment;
import cn.stzp.framework.utils.AppFileOperateHelper;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import me.jessyan.autosize.internal.CancelAdapt;

public class AppCropPictureFragment extends BaseTitleFragment implements CancelAdapt {


    CropImageView mCropImageView;
    @BindView(R.id.ll_action_crop)
    TextView mLLActionCrop;//提交
    @BindView(R.id.ll_action_cancel)
    TextView mLLActionCancel;//取消
    private String mPath;


    public static AppCropPictureFragment newInstance(Bundle args) {
        AppCropPictureFragment fragment = new AppCropPictureFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.app_crop_picture_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected void initTitleBar(View root) {
        super.initTitleBar(root);
    }


    @Override
    protected void initView() {
        mCropImageView = mRoot.findViewById(R.id.crop_image_view);
        mCropImageView.setAutoZoomEnabled(true);

        // The output path must match the one built in the completion listener, because that is the
        // path the caller reads. For a source …/a.jpg, both are getAppMediaDirPath() followed
        // directly by a.jpg, with no separator added.
        mLLActionCrop.setOnClickListener(v -> {
            Uri uri;
            // From Android N a FileProvider content URI under AppConfig.APP_FILE_PROVIDER is used;
            // older versions take a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(getContext(), AppConfig.APP_FILE_PROVIDER, new File(AppFileOperateHelper.getAppMediaDirPath() + new File(mPath).getName()));
            } else {
                uri = Uri.fromFile(new File(AppFileOperateHelper.getAppMediaDirPath() + new File(mPath).getName()));
            }
            mCropImageView.saveCroppedImageAsync(uri);
        });

        // Finishes without setting a result, so the caller sees RESULT_CANCELED.
        mLLActionCancel.setOnClickListener(v -> getActivity().finish());

    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mCropImageView = mRoot.findViewById(R.id.crop_image_view); // initArguments runs before initView

        mPath = arguments.getString("path");


        // Bundle.getInt returns 0 for a missing key, so the ratio is fixed only when both values
        // are positive. For example, 1 and 1 give a square frame.
        int orataioX = arguments.getInt("crop_ratio_x");
        int orataioY = arguments.getInt("crop_ratio_y");
        int orataioShape = arguments.getInt("crop_ratio_shape");
        if (orataioX > 0 && orataioY > 0) {
            mCropImageView.setAspectRatio(orataioX, orataioY);
        }
        // A positive shape value sets a rectangle and reuses the ratio numbers as the minimum
        // result size, so 1 and 1 mean at least 1×1 pixels.
        if (orataioShape > 0) {
            mCropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
            mCropImageView.setMinCropResultSize(orataioX, orataioY);
        }

    }

    @Override
    protected void initData() {
        super.initData();
        Uri uri;
        // Same URI choice as the crop button, but pointing at the source file itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getContext(), AppConfig.APP_FILE_PROVIDER, new File(mPath));
        } else {
            uri = Uri.fromFile(new File(mPath));
        }


        mCropImageView.setImageUriAsync(uri);
        mCropImageView.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
            @Override
            public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
                // A failed crop leaves the screen open and sends no result.
                if (result.isSuccessful()) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("crop_path", AppFileOperateHelper.getAppMediaDirPath() + new File(mPath).getName());
                    intent.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });

        mCropImageView.setOnSetImageUriCompleteListener(new CropImageView.OnSetImageUriCompleteListener() {
            @Override
            public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {

            }
        });

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener stops a crop that finishes after detach from calling
        // getActivity(), which is null by then.
        if (mCropImageView != null) {
            mCropImageView.setOnCropImageCompleteListener(null);
        }

    }
}
