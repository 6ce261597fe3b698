/*
 * Shows cards for TIMOther items with a colored triangle, a position title, an enterprise face
 * image, and a contact name with intro.
 */
package cn.zennovik.activity.ui.tim.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.data.TIMOther;
import cn.stzp.framework.utils.AppImageHelper;
import cn.stzp.framework.widget.tip.pop.TriangleView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TIMOtherAdapter extends BaseQuickAdapter<TIMOther, BaseViewHolder> {

    public TIMOtherAdapter() {
        super(R.layout.tim_other_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMOther item) {
        TriangleView triangleView = helper.getView(R.id.triangle_view);
        // Color.parseColor throws for null or unparseable strings; the exception is caught so the
        // row still binds, and the triangle keeps whatever color it had.
        try {
            triangleView.setColor(Color.parseColor(item.getColor()));
        } catch (Exception e) {
        }
        helper.setText(R.id.tv_title, item.getPosition());

        ImageView avatar = helper.getView(R.id.iv_ent_logo);
        AppImageHelper.setEntFaceImageViewSrc(mContext, avatar, item.getAvatar());

        helper.setText(R.id.tv_ent_contact_people, item.getName());
        helper.setText(R.id.tv_ent_contact_people_intro, item.getIntro());
    }
}
