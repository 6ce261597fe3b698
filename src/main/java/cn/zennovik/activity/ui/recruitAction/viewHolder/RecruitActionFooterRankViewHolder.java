/*
 * Builds a ranking footer: a list of ranked entries, led by a header that shows the current
 * entry's score, rank and round logo, and a button that opens a search filtered by the selected
 * city. initView must run before setData: it sets up the list, inflates the header and caches its
 * child views, styles and wires the button, then hands the header and the adapter to the list.
 * setData makes the footer visible, loads at most 50 ranking entries into the adapter and fills
 * the header from the ranking's current data.
 */
package cn.zennovik.activity.ui.recruitAction.viewHolder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.recruitAction.adapter.RankingAdapter;
import cn.zennovik.activity.ui.recruitAction.bean.Ranking;
import cn.zennovik.activity.ui.search.activity.SearchResultListActivity;
import cn.stzp.framework.base.BaseViewHolder;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.utils.UIHelper;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sxu.shadowdrawable.ShadowDrawable;

public class RecruitActionFooterRankViewHolder extends BaseViewHolder implements LifecycleObserver {


    @BindView(R.id.rv_list)
    public RecyclerView mRecyclerView;
    RankingAdapter mRankingAdapter;
    /**
     * Header view inflated in initView and passed to the adapter through addHeaderView; its child
     * views are cached in the fields below.
     */
    View mRankingHeader;
    private TextView mLLJumpHighSearch;
    private ImageView mIvEntLogo;
    private TextView mTvEntRankScore;
    private TextView mTvEntRank;

    public RecruitActionFooterRankViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recruit_action_footer_ranking_view;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRankingAdapter = new RankingAdapter(null);
        // Inflated with a null parent, so it is attached only when the adapter adds it as a
        // header.
        mRankingHeader = LayoutInflater.from(mContext).inflate(R.layout.ranking_list_header, null);
        mIvEntLogo = mRankingHeader.findViewById(R.id.iv_ent_logo);
        mLLJumpHighSearch = mRankingHeader.findViewById(R.id.ll_jump_high_search);
        // Gives the button a ShadowDrawable background built from the app primary color, a
        // semi-transparent shadow color and sizes converted with UIHelper.dpToPx, so they scale
        // with screen density.
        ShadowDrawable.setShadowDrawable(mLLJumpHighSearch, ContextCompat.getColor(mContext, R.color.app_primary_color), UIHelper.dpToPx(mContext,13)
                , Color.parseColor("#52096BF3"), UIHelper.dpToPx(mContext, 3), 0, UIHelper.dpToPx(mContext, 3));
        mTvEntRankScore = mRankingHeader.findViewById(R.id.tv_ent_rank_score);
        mTvEntRank = mRankingHeader.findViewById(R.id.tv_ent_rank);
        mLLJumpHighSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search opens with only the work city set, read from AppConfig when the
                // button is tapped rather than when the listener is created.
                EntRequestParams requestParams = new EntRequestParams();
                requestParams.setWorkCity1(AppConfig.getSelectCityCode());
                SearchResultListActivity.show(mContext, requestParams);
            }
        });
        mRankingAdapter.addHeaderView(mRankingHeader);
        mRecyclerView.setAdapter(mRankingAdapter);
        // With nested scrolling off, an enclosing scrolling container drives the scroll instead of
        // this list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();

    }

    public void setData(Ranking ranking) {
        mView.setVisibility(View.VISIBLE);
        // getRankList must not be null. The list is capped at 50 rows: 30 entries are shown as
        // they are, while 120 are cut to the first 50 through subList, which is a view over the
        // original list.
        if (ranking.getRankList().size() < 50) {
            mRankingAdapter.setNewData(ranking.getRankList());
        } else {
            mRankingAdapter.setNewData(ranking.getRankList().subList(0, 50));
        }
        // getCurSnRankData must be non-null. %s prints the score and the rank whatever their type;
        // the templates read as last week's task points and rank position.
        mTvEntRankScore.setText(String.format("上周任务积分:%s", ranking.getCurSnRankData().getScore()));
        mTvEntRank.setText(String.format("第%s名", ranking.getCurSnRankData().getRank()));
        // Glide shows the default logo placeholder until the image loads, then crops it to a
        // circle.
        GlideApp.with(mContext).load(ranking.getCurSnRankData().getLogo())
                .placeholder(R.drawable.ic_app_default_ent_logo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvEntLogo);
    }
}
