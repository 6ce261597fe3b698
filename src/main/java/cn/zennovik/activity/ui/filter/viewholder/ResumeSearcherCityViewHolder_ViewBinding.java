/*
 * Fills the eight view fields of ResumeSearcherCityViewHolder with views looked up by id in a
 * source view, and nulls them again on unbind.
 */
package cn.zennovik.activity.ui.filter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;

import com.nex3z.flowlayout.FlowLayout;

public class ResumeSearcherCityViewHolder_ViewBinding implements Unbinder {
    private ResumeSearcherCityViewHolder target;

    /**
     * Each lookup throws if the id is absent or the view has the wrong type, naming the field in
     * the message, so a layout lacking any of these views fails here rather than at first use.
     */
    public ResumeSearcherCityViewHolder_ViewBinding(ResumeSearcherCityViewHolder target, View source) {
        this.target = target;

        target.mRvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'mRvProvince'", RecyclerView.class);
        target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
        target.mRvDistrict = Utils.findRequiredViewAsType(source, R.id.rv_district, "field 'mRvDistrict'", RecyclerView.class);
        target.mTvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'mTvSelectCount'", TextView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", FlowLayout.class);
        target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", TextView.class);
        target.mBtnResetFilter = Utils.findRequiredViewAsType(source, R.id.btn_reset_filter, "field 'mBtnResetFilter'", TextView.class);
        target.mCkSearchCity = Utils.findRequiredViewAsType(source, R.id.ck_search_city, "field 'mCkSearchCity'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ResumeSearcherCityViewHolder target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so this binding holds no reference to the holder
        // afterwards.
        this.target = null;

        target.mRvProvince = null;
        target.mRvCity = null;
        target.mRvDistrict = null;
        target.mTvSelectCount = null;
        target.mFlowLayout = null;
        target.mBtnSave = null;
        target.mBtnResetFilter = null;
        target.mCkSearchCity = null;
    }
}
