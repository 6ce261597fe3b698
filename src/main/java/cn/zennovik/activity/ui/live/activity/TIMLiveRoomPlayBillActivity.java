/*
 * Shows the programme page of a live room. show places a TIMLiveRoomDetail in a Bundle under its
 * canonical class name, and getFragment passes the inherited mBundle to
 * TIMLiveRoomPlayBillFragment. After the base view setup, the status bar is tinted with a fixed
 * colour.
 */
package cn.zennovik.activity.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.live.data.TIMLiveRoomDetail;
import cn.zennovik.activity.ui.live.fragment.TIMLiveRoomPlayBillFragment;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.utils.SystemBarHelper;

public class TIMLiveRoomPlayBillActivity extends BaseDetailActivity {

    /**
     * This key is the fully qualified name of TIMLiveRoomDetail, so any reader must build the key
     * the same way.
     */
    public static final String ARGUMENT_CLASS_TIMLIVEROOMDETAIL =
            TIMLiveRoomDetail.class.getCanonicalName();

    @Override
    public Fragment getFragment() {
        return TIMLiveRoomPlayBillFragment.newInstance(mBundle);
    }

    public static void show(Context context, TIMLiveRoomDetail timLiveRoomDetail) {
        final Intent intent = new Intent(context, TIMLiveRoomPlayBillActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable needs TIMLiveRoomDetail to implement Serializable.
        bundle.putSerializable(ARGUMENT_CLASS_TIMLIVEROOMDETAIL, timLiveRoomDetail);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    @Override
    protected void initView() {
        super.initView();
        // This runs after super.initView, so the base setup comes first and this tint is applied
        // last. Moving it above the super call would let the base setup act on the bar afterwards.
        SystemBarHelper.tintStatusBar(this, Color.parseColor("#5717D3"), 0f);
    }
}
