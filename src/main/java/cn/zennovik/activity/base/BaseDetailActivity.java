/*
 * Detail screen with a fixed layout whose initData places the Fragment supplied by the subclass
 * into the fl_container view of that layout.
 */
package cn.zennovik.activity.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.R;

/**
 * 公共的详情页
 */

public abstract class BaseDetailActivity extends BaseTitleActivity {
    @Override
    protected void initTitle() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_base_detail_layout;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initData() {
        replaceFragment(R.id.fl_container,getFragment());
    }

    /**
     * Called in initData to fill fl_container.
     */
    public abstract Fragment getFragment();

}
