/*
 * Runs the crop step on a CropImageView while answering like UCrop: initArguments reads the
 * CropPicBean, initView sets the frame ratio and picks a new cache file, and initData registers
 * the completion listener and then loads the source picture. Pressing the crop button saves the
 * cut asynchronously into that file; the listener then rescales it in place and sets the result,
 * or shows an error and keeps the screen open. Cancel finishes without a result, and onDetach
 * drops the listener.
 */
package cn.zennovik.activity.ui.attracttalent.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.activity.UCropBaseActivity;
import cn.zennovik.activity.ui.attracttalent.bean.CropPicBean;
import cn.stzp.framework.base.BaseTitleFragment;
import cn.stzp.framework.utils.AppToastHelper;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the picture of the CropPicBean argument with its frame ratio, scales the cut to the
 * bean's cropped size and returns it the UCrop way (RESULT_OK, {@link UCrop#getOutput(Intent)}).
 */
public class UCropBaseFragment extends BaseTitleFragment {

    CropImageView mCropImageView;
    TextView mLLActionCrop;//提交
    TextView mLLActionCancel;//取消
    private CropPicBean mCropPicBean;
    /**
     * One file per screen, named with the time initView ran; it is both the crop target and the
     * scaled output that is returned.
     */
    private File mOutputFile;

    public static UCropBaseFragment newInstance(Bundle args) {
        UCropBaseFragment fragment = new UCropBaseFragment();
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
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mCropPicBean = (CropPicBean) arguments.getSerializable(UCropBaseActivity.ARGUMENT_CLASS_CHAT_REQUEST_PARAMS);
    }

    @Override
    protected void initView() {
        mCropImageView = mRoot.findViewById(R.id.crop_image_view);
        mLLActionCrop = mRoot.findViewById(R.id.ll_action_crop);
        mLLActionCancel = mRoot.findViewById(R.id.ll_action_cancel);
        mCropImageView.setAutoZoomEnabled(true);
        // The ratio is fixed only when both parts are positive; otherwise the frame can take any
        // shape.
        if (mCropPicBean.getRatioX() > 0 && mCropPicBean.getRatioY() > 0) {
            mCropImageView.setAspectRatio(mCropPicBean.getRatioX(), mCropPicBean.getRatioY());
        }
        mOutputFile = new File(getContext().getCacheDir(), "ucrop_" + System.currentTimeMillis() + ".jpg");
        // The save runs in the background and reports to the listener registered in initData.
        mLLActionCrop.setOnClickListener(v -> mCropImageView.saveCroppedImageAsync(Uri.fromFile(mOutputFile)));
        mLLActionCancel.setOnClickListener(v -> getActivity().finish());
    }

    @Override
    protected void initData() {
        super.initData();
        mCropImageView.setOnCropImageCompleteListener((view, result) -> {
            // The fragment may already be detached when the crop finishes; then there is no
            // activity to return a result to.
            if (getActivity() == null) {
                return;
            }
            if (!result.isSuccessful() || !scaleToCroppedSize()) {
                AppToastHelper.error("裁剪失败");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(mOutputFile));
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        });
        // The source is read as a plain file path, not as a URI string.
        mCropImageView.setImageUriAsync(Uri.fromFile(new File(mCropPicBean.getSourceUri())));
    }

    /** The cut is saved at its own size; the caller asked for croppedWidth x croppedHeight. */
    private boolean scaleToCroppedSize() {
        int width = mCropPicBean.getCroppedWidth();
        int height = mCropPicBean.getCroppedHeight();
        // Non-positive sizes skip scaling and succeed only if the cut was written; otherwise the
        // cut is decoded, resized and written back over the same file.
        if (width <= 0 || height <= 0) {
            return mOutputFile.exists();
        }
        Bitmap cut = BitmapFactory.decodeFile(mOutputFile.getPath());
        if (cut == null) {
            return false;
        }
        // The resize hits the exact size without keeping the ratio, so an 800x600 cut asked for
        // 400x400 comes out stretched into a square.
        Bitmap scaled = Bitmap.createScaledBitmap(cut, width, height, true);
        try (FileOutputStream out = new FileOutputStream(mOutputFile)) {
            // Re-encoded as JPEG at quality 90; a false return or a write error counts as a failed
            // crop.
            return scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mCropImageView != null) {
            // Removing the listener stops a crop that finishes after detach from calling back into
            // this fragment.
            mCropImageView.setOnCropImageCompleteListener(null);
        }
    }
}
