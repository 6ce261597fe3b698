/*
 * Connects EntDetailActivity's view fields to views in its inflated layout, looking each one up by
 * resource id and casting it to the field's declared type. All binding happens once, in the
 * constructor. unbind() later clears every field the constructor set and detaches from the
 * activity, after which the binding cannot be used again. The two constructors differ only in
 * which root view is searched.
 */
package cn.zennovik.activity.ui.entInfo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zennovik.activity.R;
import cn.stzp.framework.view.AppLimitLayout;
import cn.stzp.framework.view.AppScrollView2;
import cn.stzp.framework.widget.tablayout.AppSlidingTabLayout;

import com.flyco.roundview.RoundTextView;

public class EntDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value afterwards marks the binding as already
   * cleared.
   */
  private EntDetailActivity target;

  /**
   * Searches the window's decor view, which holds the whole window hierarchy. The layout must
   * already be inflated, for example by setContentView, before this runs, or the first lookup
   * fails.
   */
  public EntDetailActivity_ViewBinding(EntDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view can serve as source, as long as every id looked up below exists somewhere under it.
   */
  public EntDetailActivity_ViewBinding(EntDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // of the given class, and the quoted field text names the field in that message. Removing a
    // view from the layout therefore means removing its line here, its line in unbind() and the
    // field in the activity.
    target.mTvEntName = Utils.findRequiredViewAsType(source, R.id.tv_ent_name, "field 'mTvEntName'", TextView.class);
    target.mTvEntProperty = Utils.findRequiredViewAsType(source, R.id.tv_ent_property, "field 'mTvEntProperty'", TextView.class);
    target.mTvEntNum = Utils.findRequiredViewAsType(source, R.id.tv_ent_num, "field 'mTvEntNum'", TextView.class);
    target.mTvEntFortune = Utils.findRequiredViewAsType(source, R.id.tv_ent_fortune, "field 'mTvEntFortune'", TextView.class);
    // The field and id names differ here: mTvEntHomePage is bound to tv_ent_website.
    target.mTvEntHomePage = Utils.findRequiredViewAsType(source, R.id.tv_ent_website, "field 'mTvEntHomePage'", TextView.class);
    target.mIvEntLogo = Utils.findRequiredViewAsType(source, R.id.iv_ent_logo, "field 'mIvEntLogo'", ImageView.class);
    target.mIvLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_activity_left_back, "field 'mIvLeftBack'", ImageView.class);
    target.mLLRankTagWrapper = Utils.findRequiredViewAsType(source, R.id.ll_rank_tag_wrapper, "field 'mLLRankTagWrapper'", ConstraintLayout.class);
    target.mTvRankTag1 = Utils.findRequiredViewAsType(source, R.id.tv_rank_tab1, "field 'mTvRankTag1'", RoundTextView.class);
    target.mTvRankTag2 = Utils.findRequiredViewAsType(source, R.id.tv_rank_tab2, "field 'mTvRankTag2'", RoundTextView.class);
    target.mTvRankTag3 = Utils.findRequiredViewAsType(source, R.id.tv_rank_tab3, "field 'mTvRankTag3'", RoundTextView.class);
    target.mTvRankTag4 = Utils.findRequiredViewAsType(source, R.id.tv_rank_tab4, "field 'mTvRankTag4'", RoundTextView.class);
    target.mLLEntWelFareWrapper = Utils.findRequiredViewAsType(source, R.id.ll_ent_welfare_wrapper, "field 'mLLEntWelFareWrapper'", ConstraintLayout.class);
    target.mRvEntWelfare = Utils.findRequiredViewAsType(source, R.id.rv_ent_welfare, "field 'mRvEntWelfare'", RecyclerView.class);
    // mLLJumpEntWelFareAll is looked up as a TextView, so the view with id ll_jump_ent_welfare_all
    // must be a TextView or a subclass. mLLJumpEntLiveAll below follows the same rule.
    target.mLLJumpEntWelFareAll = Utils.findRequiredViewAsType(source, R.id.ll_jump_ent_welfare_all, "field 'mLLJumpEntWelFareAll'", TextView.class);
    target.mLLEntDetailInfoWrapper = Utils.findRequiredViewAsType(source, R.id.ll_ent_detail_info_wrapper, "field 'mLLEntDetailInfoWrapper'", ConstraintLayout.class);
    // mTvEntDetailInfo is bound from tv_ent_info as an AppLimitLayout, not as a TextView.
    target.mTvEntDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_ent_info, "field 'mTvEntDetailInfo'", AppLimitLayout.class);
    target.mTvEntDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_ent_detail_location, "field 'mTvEntDetailLocation'", TextView.class);
    target.mIvEntShare = Utils.findRequiredViewAsType(source, R.id.iv_ent_share, "field 'mIvEntShare'", ImageView.class);
    // mLLTabEntPic and mLLTabEntVideo are cast to RoundTextView, so their layout entries must use
    // that class or a subclass.
    target.mLLTabEntPic = Utils.findRequiredViewAsType(source, R.id.ll_tab_ent_pic, "field 'mLLTabEntPic'", RoundTextView.class);
    target.mLLEntDetailMediaWrapper = Utils.findRequiredViewAsType(source, R.id.ll_entdetail_media_wrapper, "field 'mLLEntDetailMediaWrapper'", LinearLayout.class);
    target.mLLTabEntVideo = Utils.findRequiredViewAsType(source, R.id.ll_tab_ent_video, "field 'mLLTabEntVideo'", RoundTextView.class);
    target.mRvEntMedia = Utils.findRequiredViewAsType(source, R.id.rv_ent_media, "field 'mRvEntMedia'", RecyclerView.class);
    target.mRvEntQuestion = Utils.findRequiredViewAsType(source, R.id.rv_ent_question, "field 'mRvEntQuestion'", RecyclerView.class);
    target.mLLEntDetailQuestionWrapper = Utils.findRequiredViewAsType(source, R.id.ll_ent_detail_question_wrapper, "field 'mLLEntDetailQuestionWrapper'", LinearLayout.class);
    target.mLLJobList = Utils.findRequiredViewAsType(source, R.id.ll_job_list, "field 'mLLJobList'", LinearLayout.class);
    target.mRvEntLive = Utils.findRequiredViewAsType(source, R.id.rv_ent_live, "field 'mRvEntLive'", RecyclerView.class);
    target.mLLJumpEntLiveAll = Utils.findRequiredViewAsType(source, R.id.ll_jump_ent_live_all, "field 'mLLJumpEntLiveAll'", TextView.class);
    target.mLLEntLiveWrapper = Utils.findRequiredViewAsType(source, R.id.ll_ent_live_wrapper, "field 'mLLEntLiveWrapper'", LinearLayout.class);
    target.mTvJobCount = Utils.findRequiredViewAsType(source, R.id.tv_job_count, "field 'mTvJobCount'", TextView.class);
    // mRvActivityTitle is looked up as a RelativeLayout, not as a RecyclerView.
    target.mRvActivityTitle = Utils.findRequiredViewAsType(source, R.id.rv_activity_title, "field 'mRvActivityTitle'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTitle'", TextView.class);
    target.mEntDetailBg = Utils.findRequiredViewAsType(source, R.id.ent_detail_bg, "field 'mEntDetailBg'", ImageView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mLLSubAccountWrapper = Utils.findRequiredViewAsType(source, R.id.ll_sub_account_wrapper, "field 'mLLSubAccountWrapper'", LinearLayout.class);
    target.mRvSubAccount = Utils.findRequiredViewAsType(source, R.id.rv_sub_account, "field 'mRvSubAccount'", RecyclerView.class);
    // The scroll container must be an AppScrollView2 or a subclass for this cast to succeed.
    target.mAppScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mAppScrollView'", AppScrollView2.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_entdetail, "field 'mViewPager'", ViewPager.class);
    // The lookups are independent of one another, so their order does not change the result. The
    // first failure aborts the constructor and leaves the fields bound before it still set.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'mTabLayout'", AppSlidingTabLayout.class);
  }

  /**
   * Can succeed only once per binding instance.
   */
  @Override
  public void unbind() {
    EntDetailActivity target = this.target;
    // A second call finds target null and throws, so callers must track whether they have already
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer holds the activity, and any later
    // call takes the throwing path above.
    this.target = null;

    // Nulls every field assigned in the constructor so the activity stops referencing its views.
    // Each field added to the constructor needs a matching line here.
    target.mTvEntName = null;
    target.mTvEntProperty = null;
    target.mTvEntNum = null;
    target.mTvEntFortune = null;
    target.mTvEntHomePage = null;
    target.mIvEntLogo = null;
    target.mIvLeftBack = null;
    target.mLLRankTagWrapper = null;
    target.mTvRankTag1 = null;
    target.mTvRankTag2 = null;
    target.mTvRankTag3 = null;
    target.mTvRankTag4 = null;
    target.mLLEntWelFareWrapper = null;
    target.mRvEntWelfare = null;
    target.mLLJumpEntWelFareAll = null;
    target.mLLEntDetailInfoWrapper = null;
    target.mTvEntDetailInfo = null;
    target.mTvEntDetailLocation = null;
    target.mIvEntShare = null;
    target.mLLTabEntPic = null;
    target.mLLEntDetailMediaWrapper = null;
    target.mLLTabEntVideo = null;
    target.mRvEntMedia = null;
    target.mRvEntQuestion = null;
    target.mLLEntDetailQuestionWrapper = null;
    target.mLLJobList = null;
    target.mRvEntLive = null;
    target.mLLJumpEntLiveAll = null;
    target.mLLEntLiveWrapper = null;
    target.mTvJobCount = null;
    target.mRvActivityTitle = null;
    target.mTitle = null;
    target.mEntDetailBg = null;
    target.mCoordinatorLayout = null;
    target.mLLSubAccountWrapper = null;
    target.mRvSubAccount = null;
    target.mAppScrollView = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
