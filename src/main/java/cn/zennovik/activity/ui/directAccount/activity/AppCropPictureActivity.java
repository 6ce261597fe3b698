/*
 * Hosts the picture-cropping fragment. Callers start it for a result through one of three show
 * overloads, which put the image path and, in the last overload, the crop ratio and shape into the
 * intent extras. getFragment hands mBundle to AppCropPictureFragment, and the status bar uses the
 * FULLDARK style.
 */
package cn.zennovik.activity.ui.directAccount.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.directAccount.fragment.AppCropPictureFragment;
import cn.stzp.framework.base.BaseActivity;

public class AppCropPictureActivity extends BaseDetailActivity {
    /**
     * Keys for the extras written by the show methods; the values have to be read back under these
     * same strings.
     */
    public static final String ARGUMENT_STRING_PATH = "path";// 传入的图片路径
    public static final String ARGUMENT_CROP_RATIO_X = "crop_ratio_x";// 裁剪比例x
    public static final String ARGUMENT_CROP_RATIO_Y = "crop_ratio_y";// 裁剪比例y
    public static final String ARGUMENT_CROP_SHAPE = "crop_ratio_shape";// 形状
    public static final String ARGUMENT_CROP_PATH = "crop_path";// 返回的最终裁剪的路径
    /**
     * 启动裁剪图片的软件界面
     *
     * @param fragment    启动的Fragment
     * @param requestCode 请求码
     * @param path        图片路径
     */
    public static void show(Fragment fragment, int requestCode, String path) {
        // The fragment must be attached, since its context builds the Intent. Starting through the
        // fragment sends the result with requestCode back to that fragment. Only the path is set,
        // so the ratio and shape keys are absent.
        Intent intent = new Intent(fragment.getContext(), AppCropPictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_PATH, path);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the fragment overload, except the result goes back to the calling activity.
     */
    public static void show(Activity activity, int requestCode, String path) {
        Intent intent = new Intent(activity, AppCropPictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_PATH, path);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * x and y are stored as the crop ratio and shape as the crop outline. They are plain ints and
     * are not range-checked here.
     */
    public static void show(Activity activity, int requestCode, String path, int x, int y, int shape) {
        Intent intent = new Intent(activity, AppCropPictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_PATH, path);
        bundle.putInt(ARGUMENT_CROP_RATIO_X, x);
        bundle.putInt(ARGUMENT_CROP_RATIO_Y, y);
        bundle.putInt(ARGUMENT_CROP_SHAPE, shape);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }


    @Override
    public Fragment getFragment() {
        // Passes mBundle on unchanged, so the fragment gets whichever of the keys above the caller
        // set.
        return AppCropPictureFragment.newInstance(mBundle);
    }

}
