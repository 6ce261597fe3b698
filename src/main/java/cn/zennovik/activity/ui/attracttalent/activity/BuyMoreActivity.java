/*
 * Opens a detail screen built around BuyMoreFragment for a result. show serializes an
 * AttractTalent into the launch intent, and getFragment passes the inherited mBundle to the
 * fragment.
 */
package cn.zennovik.activity.ui.attracttalent.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalent;
import cn.zennovik.activity.ui.attracttalent.fragment.BuyMoreFragment;

public class BuyMoreActivity extends BaseDetailActivity {
    /**
     * This string equals BuyMoreTimeActivity.ARGUMENT_CLASS_ATTRACT_TALENT, because both are
     * AttractTalent's canonical name.
     */
    public final static String ARGUMENT_CLASS_ATTRACT_TALENT = AttractTalent.class.getCanonicalName();

    /**
     * The fragment must be attached. The result returns to its onActivityResult with the given
     * requestCode.
     */
    public static void show(Fragment fragment, int requestCode, AttractTalent chatRequest) {
        Intent intent = new Intent(fragment.getContext(), BuyMoreActivity.class);
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_CLASS_ATTRACT_TALENT, chatRequest);
        intent.putExtras(args);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return BuyMoreFragment.newInstance(mBundle);
    }
}
