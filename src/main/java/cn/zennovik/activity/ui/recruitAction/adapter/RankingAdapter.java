/*
 * Binds each Ranking.RankListBean to a ranking_list_item row, filling in the rank number, name and
 * score, then choosing between two logo layouts. The first three adapter positions show a medal
 * frame (fl_face) with the logo in iv_ent_logo and a colored rank and name. Every other position
 * hides that frame and shows the logo in iv_ent_logo2 inside rc_layout.
 */
package cn.zennovik.activity.ui.recruitAction.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitAction.bean.Ranking;
import cn.stzp.framework.widget.rclayout.RCRelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<Ranking.RankListBean, BaseViewHolder> {
    public RankingAdapter(List<Ranking.RankListBean> data) {
        super(R.layout.ranking_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Ranking.RankListBean item) {
        // Every branch below sets the visibility of both containers and both text colors, which
        // resets rows that RecyclerView recycles between podium and plain positions.
        TextView tvRank = helper.getView(R.id.number);
        RCRelativeLayout rcLayout = helper.getView(R.id.rc_layout);
        ImageView ivEntLogo = helper.getView(R.id.iv_ent_logo);
        ImageView ivFaceWrapper = helper.getView(R.id.iv_face_wrapper);
        ImageView ivEntLogo2 = helper.getView(R.id.iv_ent_logo2);
        FrameLayout flFace = helper.getView(R.id.fl_face);
        // The displayed number comes from getRank(), but the branch below keys on
        // getAdapterPosition(). So a row at position 2 gets the second-place styling whatever rank
        // value it shows.
        tvRank.setText(String.valueOf(item.getRank()));
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.score, String.valueOf(item.getScore()));
        //第一名
        if (helper.getAdapterPosition() == 1) {
            ivFaceWrapper.setImageResource(R.drawable.ic_ranking_champion);
            flFace.setVisibility(View.VISIBLE);
            rcLayout.setVisibility(View.GONE);
            tvRank.setTextColor(Color.parseColor("#fffa4545"));
            helper.setTextColor(R.id.name, Color.parseColor("#fffa4545"));
            // If Glide fails to load the logo, ic_app_default_ent_logo is shown instead; each
            // branch uses the same fallback.
            GlideApp.with(mContext).load(item.getLogo())
                    .error(R.drawable.ic_app_default_ent_logo)
                    .into(ivEntLogo);
        }
        //第二名
        else if (helper.getAdapterPosition() == 2) {
            ivFaceWrapper.setImageResource(R.drawable.ic_ranking_second_place);
            flFace.setVisibility(View.VISIBLE);
            rcLayout.setVisibility(View.GONE);
            tvRank.setTextColor(Color.parseColor("#ffffb600"));
            helper.setTextColor(R.id.name, Color.parseColor("#ffffb600"));
            GlideApp.with(mContext).load(item.getLogo())
                    .error(R.drawable.ic_app_default_ent_logo)
                    .into(ivEntLogo);
        }
        //第三名
        else if (helper.getAdapterPosition() == 3) {
            ivFaceWrapper.setImageResource(R.drawable.ic_ranking_third_place);
            flFace.setVisibility(View.VISIBLE);
            rcLayout.setVisibility(View.GONE);
            tvRank.setTextColor(Color.parseColor("#ff096BF3"));
            helper.setTextColor(R.id.name, Color.parseColor("#ff096BF3"));
            GlideApp.with(mContext).load(item.getLogo())
                    .error(R.drawable.ic_app_default_ent_logo)
                    .into(ivEntLogo);
        }
        //其他
        else {
            // Reached for position 0, for every position above 3, and when getAdapterPosition()
            // reports no position. ivFaceWrapper is not reset here, since flFace is hidden anyway.
            flFace.setVisibility(View.GONE);
            rcLayout.setVisibility(View.VISIBLE);
            tvRank.setTextColor(Color.parseColor("#ff333333"));
            helper.setTextColor(R.id.name, Color.parseColor("#ff333333"));
            GlideApp.with(mContext).load(item.getLogo())
                    .error(R.drawable.ic_app_default_ent_logo)
                    .into(ivEntLogo2);
        }
    }
}
