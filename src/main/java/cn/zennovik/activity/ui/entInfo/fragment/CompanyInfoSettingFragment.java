/*
 * Shows an enterprise settings page with two text entries. One opens the VIP-state modification
 * screen and appears only when AppConfig.isBaiCheng() is true; the other always opens the
 * direct-account screen. The content and title layouts come from the overrides at the end of the
 * file.
 */
package cn.zennovik.activity.ui.entInfo.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.directAccount.activity.DirectAccoutActivity;
import cn.zennovik.activity.ui.entInfo.activity.AccountVipStateModifyActivity;
import cn.zennovik.activity.ui.entInfo.viewmodel.CompanyInfoViewModel;
import cn.stzp.framework.base.BaseDetailFragment;

/**
 * @Description: 企业设置
 */
public class CompanyInfoSettingFragment extends BaseDetailFragment<CompanyInfoViewModel> {

  /**
   * The arguments Bundle is empty, so the fragment needs no input to be created.
   */
  public static CompanyInfoSettingFragment newInstance() {
    Bundle args = new Bundle();
    CompanyInfoSettingFragment fragment = new CompanyInfoSettingFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @BindView(R.id.ll_ent_vip_state)
  TextView mLLEntVipState;  //会员状态修改入口
  @BindView(R.id.ll_ent_direct_account)
  TextView mLLEntDirectAccount;

  @Override
  protected void initTitleBar(View mRootView) {
    super.initTitleBar(mRootView);
    // The title bar layout is kept, but its title view is hidden on this page.
    mTitle.setVisibility(View.GONE);
  }

  @Override
  protected void initView() {
    super.initView();
    // The VIP entry's visibility is decided once, here in initView, from the app configuration.
    if (AppConfig.isBaiCheng()) {
      mLLEntVipState.setVisibility(View.VISIBLE);
    } else {
      mLLEntVipState.setVisibility(View.GONE);
    }
    // The listener is attached even when the entry is GONE; a GONE view receives no touches, so it
    // only fires where the entry is shown.
    mLLEntVipState.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AccountVipStateModifyActivity.show(getActivity());
      }
    });

    mLLEntDirectAccount.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DirectAccoutActivity.show(getActivity());
      }
    });
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.company_info_setting_fragment;
  }

  @Override
  protected int getTitleId() {
    // The title id refers to a whole layout resource, not a string.
    return R.layout.app_base_title_white_full;
  }

}
