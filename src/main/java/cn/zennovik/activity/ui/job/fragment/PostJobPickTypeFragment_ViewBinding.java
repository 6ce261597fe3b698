/*
 * Looks up the six views the type-picking fragment uses in its root view and writes them into that
 * fragment's fields. unbind later clears those fields so the fragment no longer holds the views.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

public class PostJobPickTypeFragment_ViewBinding implements Unbinder {
    private PostJobPickTypeFragment target;

    /**
     * 设置当前处理类
     *
     * @param target 当前处理类
     */
    public PostJobPickTypeFragment_ViewBinding(PostJobPickTypeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field from the quoted text, if the id is
        // missing from the layout or the view is not of the given class. The layout therefore has
        // to contain all six ids with matching view types.
        target.mRvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'mRvIndustry'", RecyclerView.class);
        target.mRvPerfession = Utils.findRequiredViewAsType(source, R.id.rv_profession, "field 'mRvPerfession'", RecyclerView.class);
        target.mRvJob = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'mRvJob'", RecyclerView.class);
        target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search_keyword, "field 'mEditSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are nulled, so
        // a second unbind call throws instead of running again.
        PostJobPickTypeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvIndustry = null;
        target.mRvPerfession = null;
        target.mRvJob = null;
        target.mRvSearch = null;
        target.mDrawerLayout = null;
        target.mEditSearch = null;
    }
}
