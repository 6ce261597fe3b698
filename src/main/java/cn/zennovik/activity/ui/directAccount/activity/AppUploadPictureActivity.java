/*
 * Hosts the picture upload fragment. show starts it for a result from a fragment and puts two
 * paths into the extras: the cropped image and the full image. getFragment forwards mBundle to
 * AppUploadPictureFragment.
 */
package cn.zennovik.activity.ui.directAccount.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.directAccount.fragment.AppUploadPictureFragment;

public class AppUploadPictureActivity extends BaseDetailActivity {
    // 启动上传图片的参数

    public static String ARGUMENT_STRING_UPLOAD_PATH = "upload_path"; // 上传的截取后的图片，最小的
    public static String ARGUMENT_STRING_UPLOAD_FULL_PATH = "upload_full_path"; // 上传的完整图片

    public AppUploadPictureActivity() {
    }

    /**
     * 启动上传图片的界面
     *
     * @param fragment 启动的Fragment
     * @param path     需要上传的文件路径
     */
    public static void show(Fragment fragment, int requestCode, String path, String fullpath) {
        Intent intent = new Intent(fragment.getContext(), AppUploadPictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_UPLOAD_PATH, path);
        bundle.putString(ARGUMENT_STRING_UPLOAD_FULL_PATH, fullpath);
        intent.putExtras(bundle);
        // The result comes back with requestCode to the calling fragment's onActivityResult.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return AppUploadPictureFragment.newInstance(mBundle);
    }
}
