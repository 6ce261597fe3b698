/*
 * Shows an area search screen hosting a SearchHopeJobAreaFragment created from mBundle. The
 * fragment launcher passes EmpRequestParams as a Serializable, waits for a result, and slides the
 * screen up from the bottom. The context launcher passes nothing and keeps the default transition.
 * Every close that goes through finish slides the screen back down.
 */
package cn.zennovik.activity.ui.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.R;
import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.job.fragment.SearchHopeJobAreaFragment;
import cn.stzp.framework.base.EmpRequestParams;

public class SearchHopeJobAreaActivity extends BaseDetailActivity {

    /**
     * The extra key is the canonical class name of EmpRequestParams, so it follows that class if
     * it moves.
     */
    public static final String ARGUMENT_CLASS_EMPREQUESTPARAMS = EmpRequestParams.class.getCanonicalName();

    public static void show(Context context) {
        context.startActivity(new Intent(context, SearchHopeJobAreaActivity.class));
    }

    public static void show(Fragment fragment, int requestCode, EmpRequestParams empRequestParams) {
        Intent intent = new Intent(fragment.getContext(), SearchHopeJobAreaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENT_CLASS_EMPREQUESTPARAMS, empRequestParams);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
        // This must run right after startActivityForResult to replace the opening animation.
        // getActivity() must be non-null, so the fragment has to be attached.
        fragment.getActivity().overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_stay);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENT;
    }

    @Override
    public Fragment getFragment() {
        return SearchHopeJobAreaFragment.newInstance(mBundle);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the screen slides down while the one beneath stays in
        // place.
        overridePendingTransition(R.anim.anim_stay, R.anim.anim_bottom_out);
    }

}
