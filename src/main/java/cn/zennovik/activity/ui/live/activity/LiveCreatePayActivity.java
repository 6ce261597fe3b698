/*
 * Opens the payment step for a live. show puts the chosen product and the live id into the intent
 * under the two public key constants. getFragment then passes the inherited mBundle to
 * LiveCreatePayFragment.
 */
package cn.zennovik.activity.ui.live.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.live.data.LiveProductItemData;
import cn.zennovik.activity.ui.live.fragment.LiveCreatePayFragment;
import cn.stzp.framework.base.BaseActivity;

public class LiveCreatePayActivity extends BaseDetailActivity {
    /**
     * This is the extra key for the selected product. Passing the object to putExtra compiles only
     * because LiveProductItemData is Parcelable or Serializable.
     */
    public static final String ARGUMENT_CLASS_PRODUCT = "live_product";

    /**
     * This is the key for the long live id. The same "live_id" string is used by
     * LiveCreateSelectProductActivity and TIMLiveDetailActivity.
     */
    public static final String ARGUMENT_LONG_LIVE_ID = "live_id";

    @Override
    public Fragment getFragment() {
        return LiveCreatePayFragment.newInstance(mBundle);
    }

    public static void show(Context context, LiveProductItemData productItemData, long liveId) {
        final Intent intent = new Intent(context, LiveCreatePayActivity.class);
        intent.putExtra(ARGUMENT_CLASS_PRODUCT, productItemData);
        intent.putExtra(ARGUMENT_LONG_LIVE_ID, liveId);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return StatusBarStyle.TRANSPARENTDARK;
    }
}
