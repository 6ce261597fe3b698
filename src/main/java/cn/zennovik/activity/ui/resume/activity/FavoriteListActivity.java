/*
 * A detail screen showing FavoriteListFragment for one favorites folder. The folder id and name
 * are passed as string extras. The back key is first offered to the fragment in fl_container when
 * that fragment implements OnCloseDrawerListener. Otherwise normal back handling runs.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.R;
import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.resume.fragment.FavoriteListFragment;

public class FavoriteListActivity extends BaseDetailActivity {
    public static final String FAVOR_ID = "FAVOR_ID";
    public static final String FAVOR_NAME = "FAVOR_NAME";

    /**
     * FAVOR_ID and FAVOR_NAME are the keys the fragment side uses to read the folder id and name.
     */
    public static void show(Context context, String favorId, String favorName) {
        Intent intent = new Intent(context, FavoriteListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(FAVOR_ID, favorId);
        bundle.putString(FAVOR_NAME, favorName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return FavoriteListFragment.newInstance(mBundle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted. A listener that reports true consumes the event, and
        // false falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
            if (fragment != null && fragment instanceof OnCloseDrawerListener) {
                OnCloseDrawerListener onCloseDrawerListener = (OnCloseDrawerListener) fragment;
                if (onCloseDrawerListener.isCloseDrawer()) {
                    return onCloseDrawerListener.isCloseDrawer();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //当活动打开菜单按主页返回键动作接口
    public interface OnCloseDrawerListener {
        /**
         * Returning true means the fragment handled the back press itself, so the activity does
         * not go back.
         */
        boolean isCloseDrawer();
    }
}
