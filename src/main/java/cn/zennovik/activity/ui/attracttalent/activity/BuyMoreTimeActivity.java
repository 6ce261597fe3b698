/*
 * Opens a detail screen built around BuyMoreTimeFragment for a result. show serializes both an
 * AttractTalent and an AttractTalentBalance into one launch Bundle, and getFragment passes the
 * inherited mBundle to the fragment.
 */
package cn.zennovik.activity.ui.attracttalent.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalent;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalentBalance;
import cn.zennovik.activity.ui.attracttalent.fragment.BuyMoreTimeFragment;

public class BuyMoreTimeActivity extends BaseDetailActivity {
    public final static String ARGUMENT_CLASS_ATTRACT_TALENT = AttractTalent.class.getCanonicalName();
    /**
     * Both keys are canonical names of different classes, so the two entries never overwrite each
     * other. This one equals AttractTalentAddActivity.ARGUMENT_CLASS_BLANCE.
     */
    public final static String ARGUMENT_CLASS_BLANCE = AttractTalentBalance.class.getCanonicalName();

    /**
     * Both beans go into a single Bundle that is copied into the intent in one step. The result
     * returns to the launching fragment under requestCode.
     */
    public static void show(Fragment fragment, int requestCode, AttractTalent chatRequest, AttractTalentBalance blance) {
        Intent intent = new Intent(fragment.getContext(), BuyMoreTimeActivity.class);
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_CLASS_ATTRACT_TALENT, chatRequest);
        args.putSerializable(ARGUMENT_CLASS_BLANCE, blance);
        intent.putExtras(args);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return BuyMoreTimeFragment.newInstance(mBundle);
    }
}
