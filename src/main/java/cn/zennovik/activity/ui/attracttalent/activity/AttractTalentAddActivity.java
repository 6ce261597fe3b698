/*
 * Opens a detail screen built around AttractTalentAddFragment. show serializes an
 * AttractTalentBalance into the launch intent and starts the screen for a result, and getFragment
 * passes the inherited mBundle to the fragment.
 */
package cn.zennovik.activity.ui.attracttalent.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalentBalance;
import cn.zennovik.activity.ui.attracttalent.fragment.AttractTalentAddFragment;

public class AttractTalentAddActivity extends BaseDetailActivity {
    /**
     * The key is the bean's full name,
     * "cn.zennovik.activity.ui.attracttalent.bean.AttractTalentBalance". It is the same string as
     * BuyMoreTimeActivity.ARGUMENT_CLASS_BLANCE.
     */
    public final static String ARGUMENT_CLASS_BLANCE = AttractTalentBalance.class.getCanonicalName();

    /**
     * The fragment must be attached, because its context builds the intent. The result comes back
     * to this fragment's onActivityResult with the same requestCode, not to its activity.
     */
    public static void show(Fragment fragment, int requestCode, AttractTalentBalance balance) {
        Intent intent = new Intent(fragment.getContext(), AttractTalentAddActivity.class);
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_CLASS_BLANCE, balance);
        intent.putExtras(args);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public Fragment getFragment() {
        return AttractTalentAddFragment.newInstance(mBundle);
    }
}
