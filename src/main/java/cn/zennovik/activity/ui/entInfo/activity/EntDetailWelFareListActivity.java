/*
 * Opens a screen listing a company's welfare entries. show() packs the NewMedal list into a Bundle
 * under ARGUEMENT_LIST_WELFARE and starts the activity. getFragment() passes the inherited mBundle
 * to EntDetailWelFareListFragment.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.ui.entInfo.bean.EntDetailBean;
import cn.zennovik.activity.ui.entInfo.fragment.EntDetailWelFareListFragment;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.BaseDetailActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 公司福利列表
 */
public class EntDetailWelFareListActivity extends BaseDetailActivity {

    /**
     * The key is NewMedal's canonical name,
     * cn.zennovik.activity.ui.entInfo.bean.EntDetailBean.NewMedal. Moving or renaming that class
     * changes it.
     */
    public static final String ARGUEMENT_LIST_WELFARE = EntDetailBean.NewMedal.class.getCanonicalName();

    /**
     * The Serializable cast succeeds for null and for an ArrayList, but a list type that does not
     * implement Serializable throws ClassCastException here. The elements must also be
     * serializable when the intent is parcelled.
     */
    public static void show(Context context, List<EntDetailBean.NewMedal> newMedals) {
        Intent intent = new Intent(context, EntDetailWelFareListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUEMENT_LIST_WELFARE, (Serializable) newMedals);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULL;
    }

    /**
     * Creates a new fragment on each call and forwards the inherited bundle unchanged.
     */
    @Override
    public Fragment getFragment() {
        return EntDetailWelFareListFragment.newInstance(mBundle);
    }
}
