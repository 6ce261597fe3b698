/*
 * Abstract holder for one section of a job detail screen: subclasses call setData first, which
 * stores the bean in mJobModel and runs the initLifeCycle hook before they fill their own views.
 */
package cn.zennovik.activity.ui.job.holder;

import android.content.Context;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.ui.job.bean.JobDetailBean;
import cn.stzp.framework.base.BaseViewHolder;

public abstract class BaseJobDetailViewHolder extends BaseViewHolder {


    protected JobDetailBean mJobModel;
    /**
     * Set only by the Fragment constructor; it stays null when the holder is built from a Context.
     */
    public Fragment mFragment;

    public BaseJobDetailViewHolder(Fragment fragment) {
        super(fragment.getContext());
        this.mFragment = fragment;
    }

    public BaseJobDetailViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void initView()
    {

    }


    public boolean setData(JobDetailBean model){
        this.mJobModel = model;
        initLifeCycle();
        return true;
    }


    //初始化生命周期
    protected void initLifeCycle(){};



}
