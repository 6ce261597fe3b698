/*
 * Binds each sign-in day to a cell showing its day number, the points it grants and a double
 * marker. Signed days get a blue gradient with white points text, and other days get a flat light
 * fill with grey text.
 */
package cn.zennovik.activity.ui.mission.adapter;

import android.graphics.Color;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.mission.data.SignDateData;
import cn.stzp.framework.view.RoundGradientLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MissionSignInAdapter extends BaseQuickAdapter<SignDateData, BaseViewHolder> {
    public MissionSignInAdapter() {
        super(R.layout.mission_sign_list_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignDateData item) {
        // Day 3 shows as "第3天" and Integral 5 as "+5". Both are formatted with %s, so no number
        // formatting is applied.
        helper.setText(R.id.tvDay, String.format("第%s天", item.getDay()));
        helper.setText(R.id.tvScore, String.format("+%s", item.getIntegral()));
        helper.setVisible(R.id.ivDouble, item.isIsDouble());

        RoundGradientLayout llContent = helper.getView(R.id.llContent);
        // Both branches set the fill and the text color, so a recycled cell is always reset to
        // match its own day. The unsigned fill uses the same color for both gradient ends, which
        // makes it look solid.
        if (item.isSignIn()) {
            llContent.getDelegate().setColor(Color.parseColor("#4593FF"), Color.parseColor("#1170F3"));
            helper.setTextColor(R.id.tvScore, Color.parseColor("#ffffff"));
        } else {
            llContent.getDelegate().setColor(Color.parseColor("#E5F0FF"), Color.parseColor("#E5F0FF"));
            helper.setTextColor(R.id.tvScore, Color.parseColor("#575757"));
        }
    }
}
