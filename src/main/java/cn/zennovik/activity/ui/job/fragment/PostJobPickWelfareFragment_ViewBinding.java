/*
 * Binds the welfare counter TextView from the fragment's root view into mTvWelfareCount and clears
 * it on unbind. A second unbind throws IllegalStateException.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class PostJobPickWelfareFragment_ViewBinding implements Unbinder {
    private PostJobPickWelfareFragment target;

    /**
     * 设置当前处理类
     *
     * @param target 当前处理类
     */
    public PostJobPickWelfareFragment_ViewBinding(PostJobPickWelfareFragment target, View source) {
        this.target = target;

        // Throws if tv_welfare_count is absent from the layout or is not a TextView.
        target.mTvWelfareCount = Utils.findRequiredViewAsType(source, R.id.tv_welfare_count, "field 'mTvWelfareCount'", TextView.class);
    }

    @Override
    public void unbind() {
        PostJobPickWelfareFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvWelfareCount = null;
    }
}
