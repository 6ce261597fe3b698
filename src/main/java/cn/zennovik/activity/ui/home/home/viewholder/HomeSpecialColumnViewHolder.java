/*
 * Shows a panel of promotional images taken from the function-second menu list of a BannerAndMenu.
 * It picks one of three prebuilt containers by list size: small for one entry, middle for two, big
 * for any other count. Each image is loaded with Glide from the entry's URL for that size. When
 * the entry's code has a local drawable in mIconMap, that drawable is shown as the placeholder
 * while loading. Tapping an image calls jump, which opens a screen chosen by the entry's code.
 * Only codes 16 and 12 lead anywhere; any other code does nothing on tap.
 */
package cn.zennovik.activity.ui.home.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.BannerAndMenu;
import cn.zennovik.activity.ui.home.home.bean.FuncSecMenuPlaceHolder;
import cn.zennovik.activity.ui.home.salaryCalculator.activity.WorkPlaceExponentActivity;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseViewHolder;
import cn.stzp.framework.utils.AppCollectionHelper;

import java.util.HashMap;
import java.util.Map;

public class HomeSpecialColumnViewHolder extends BaseViewHolder {
  /**
   * Maps a menu code to drawable resource ids for the small, middle and big placeholders. Codes
   * missing from the map load their remote image with no placeholder.
   */
  Map<Integer, FuncSecMenuPlaceHolder> mIconMap;
  @BindView(R.id.ll_home_special_column_small)
  ConstraintLayout mLLHomeSpecialColumnSmall;
  @BindView(R.id.ll_home_special_column_middle)
  ConstraintLayout mLLHomeSpecialColumnMiddle;
  @BindView(R.id.ll_home_special_column_big)
  ConstraintLayout mLLHomeSpecialColumnBig;
  @BindView(R.id.ll_home_special_column)
  FrameLayout mLLHomeSpecialColumn;

  public HomeSpecialColumnViewHolder(@NonNull Context context) {
    super(context);

    // FuncSecMenuPlaceHolder takes three drawable ids in small, middle, big order. Its getters
    // later return them as ints for placeholder(). Code 16 reuses the same drawable for middle and
    // big.
    mIconMap = new HashMap<>();
    //计薪酬
    FuncSecMenuPlaceHolder welfareTestPlaceHolder = new FuncSecMenuPlaceHolder(R.drawable.ic_home_salary_calculator_bg_small, R.drawable.ic_home_salary_calculator_bg, R.drawable.ic_home_salary_calculator_bg);
    mIconMap.put(16, welfareTestPlaceHolder);

    //现场招聘会
    FuncSecMenuPlaceHolder jobFairPlaceHolder = new FuncSecMenuPlaceHolder(R.drawable.ic_home_job_fair_bg_small, R.drawable.ic_home_job_fair_bg, R.drawable.ic_home_job_fair_bg);
    mIconMap.put(12, jobFairPlaceHolder);
  }

  /**
   * Nothing to wire once; every listener is set per entry in setData.
   */
  @Override
  protected void initView() {
  }

  /**
   * Can be called again for new data. Each call resets visibility and replaces listeners, so the
   * holder can be rebound.
   */
  public void setData(BannerAndMenu bannerAndMenu) {
    // When the menu list counts as empty, the whole panel is hidden and no container is touched.
    if (!AppCollectionHelper.isEmpty(bannerAndMenu.getFuncSecMenu())) {
      mLLHomeSpecialColumn.setVisibility(View.VISIBLE);
      // All three containers are hidden first. After a rebind from, say, two entries to one, only
      // the small container stays visible.
      mLLHomeSpecialColumnSmall.setVisibility(View.GONE);
      mLLHomeSpecialColumnMiddle.setVisibility(View.GONE);
      mLLHomeSpecialColumnBig.setVisibility(View.GONE);
      if (bannerAndMenu.getFuncSecMenu().size() == 1) {
        mLLHomeSpecialColumnSmall.setVisibility(View.VISIBLE);
        for (int index = 0; index < bannerAndMenu.getFuncSecMenu().size(); index++) {
          final BannerAndMenu.FuncSecMenuBean funcSecMenuBean = (BannerAndMenu.FuncSecMenuBean) bannerAndMenu.getFuncSecMenu().get(index);
          // Children of the container are matched to entries by position. The container must have
          // at least as many ImageView children as there are entries; otherwise getChildAt returns
          // null.
          ImageView imageView = (ImageView) mLLHomeSpecialColumnSmall.getChildAt(index);
          if (mIconMap.get(funcSecMenuBean.getCode()) != null) {
            GlideApp.with(mContext).load(funcSecMenuBean.getSmallPicUrl()).placeholder(mIconMap.get(funcSecMenuBean.getCode()).getSmallPicUrl()).into(imageView);
          } else {
            GlideApp.with(mContext).load(funcSecMenuBean.getSmallPicUrl()).into(imageView);
          }
          // The listener captures this entry, so each image opens its own target. A new listener
          // replaces any set by an earlier setData.
          imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              jump(funcSecMenuBean);
            }
          });
        }
      } else if (bannerAndMenu.getFuncSecMenu().size() == 2) {
        mLLHomeSpecialColumnMiddle.setVisibility(View.VISIBLE);
        for (int index = 0; index < bannerAndMenu.getFuncSecMenu().size(); index++) {
          final BannerAndMenu.FuncSecMenuBean funcSecMenuBean = (BannerAndMenu.FuncSecMenuBean) bannerAndMenu.getFuncSecMenu().get(index);
          ImageView imageView = (ImageView) mLLHomeSpecialColumnMiddle.getChildAt(index);
          if (mIconMap.get(funcSecMenuBean.getCode()) != null) {
            GlideApp.with(mContext).load(funcSecMenuBean.getMiddlePicUrl()).placeholder(mIconMap.get(funcSecMenuBean.getCode()).getMiddlePicUrl()).into(imageView);
          } else {
            GlideApp.with(mContext).load(funcSecMenuBean.getMiddlePicUrl()).into(imageView);
          }
          imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              jump(funcSecMenuBean);
            }
          });
        }
      } else {
        // Reached for three or more entries.
        mLLHomeSpecialColumnBig.setVisibility(View.VISIBLE);
        for (int index = 0; index < bannerAndMenu.getFuncSecMenu().size(); index++) {
          final BannerAndMenu.FuncSecMenuBean funcSecMenuBean = (BannerAndMenu.FuncSecMenuBean) bannerAndMenu.getFuncSecMenu().get(index);
          ImageView imageView = (ImageView) mLLHomeSpecialColumnBig.getChildAt(index);
          // Only the first slot uses the big picture and big placeholder; the rest use middle
          // ones. With three entries, item 0 is big and items 1 and 2 are middle.
          if (index == 0) {
            if (mIconMap.get(funcSecMenuBean.getCode()) != null) {
              GlideApp.with(mContext).load(funcSecMenuBean.getBigPicUrl()).placeholder(mIconMap.get(funcSecMenuBean.getCode()).getBigPicUrl()).into(imageView);
            } else {
              GlideApp.with(mContext).load(funcSecMenuBean.getBigPicUrl()).into(imageView);
            }
          } else {
            if (mIconMap.get(funcSecMenuBean.getCode()) != null) {
              GlideApp.with(mContext).load(funcSecMenuBean.getMiddlePicUrl()).placeholder(mIconMap.get(funcSecMenuBean.getCode()).getMiddlePicUrl()).into(imageView);
            } else {
              GlideApp.with(mContext).load(funcSecMenuBean.getMiddlePicUrl()).into(imageView);
            }
          }
          imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              jump(funcSecMenuBean);
            }
          });
        }
      }
    } else {
      mLLHomeSpecialColumn.setVisibility(View.GONE);
    }
  }

  /**
   * Codes other than 16 and 12 fall through the switch, so the tap is ignored.
   */
  public void jump(BannerAndMenu.FuncSecMenuBean funcSecMenuBean) {
    switch (funcSecMenuBean.getCode()) {
      case 16:
        WorkPlaceExponentActivity.show(mContext);
        break;
      case 12:
        AppWebViewParams params = new AppWebViewParams();
        // The URL is built when the user taps, so it uses the city site code selected at that
        // moment, not at bind time.
        params.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/JobFairs/Index.aspx?&s=" + AppConfig.getSelectCitySiteCode());
        params.setTitle("现场招聘会");
        params.setNeedShare(false);
        AppShareWebViewActivity.show(mContext, params);
        break;
    }
  }

  /**
   * Layout inflated by the base holder; it must contain the four ids bound by the generated
   * binding.
   */
  @Override
  protected int getLayoutId() {
    return R.layout.home_fragment_special_column;
  }
}
