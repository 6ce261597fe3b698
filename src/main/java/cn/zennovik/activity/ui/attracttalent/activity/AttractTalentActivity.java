/*
 * Opens a detail screen built around an AttractTalentFragment and forwards its activity results to
 * the Umeng share SDK. show starts it with no extras, and getFragment gives the base class a new
 * fragment.
 */
package cn.zennovik.activity.ui.attracttalent.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.attracttalent.fragment.AttractTalentFragment;

import com.umeng.socialize.UMShareAPI;

public class AttractTalentActivity extends BaseDetailActivity {
    public static void show(Context context) {
        Intent intent = new Intent(context, AttractTalentActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        return AttractTalentFragment.newInstance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // The base class handles the result first. Then every result is forwarded to UMShareAPI,
        // which needs it to finish share or login flows started from this activity.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
