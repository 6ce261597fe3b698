/*
 * Opens the description editor for a result with a whole PostJobDetailBean passed as a
 * serializable extra, and hosts RecruitJobDescriptionModifyFragment2 built from the inherited
 * mBundle.
 */
package cn.zennovik.activity.ui.recruitManage.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.zennovik.activity.ui.recruitManage.fragment.RecruitJobDescriptionModifyFragment2;
import cn.stzp.framework.base.BaseActivity;

public class RecruitJobDescriptionModifyActivity2 extends BaseDetailActivity {
  /**
   * The key is the bean class's canonical name, so renaming or moving that class changes the key
   * for both writer and reader.
   */
  public  static final String ARGUMENT_STRING_CLASS_POSTJOBDETAILBEAN= PostJobDetailBean.class.getCanonicalName();
  public static void show(Fragment target, int requestCode,PostJobDetailBean postJobDetailBean) {
    Intent intent = new Intent(target.getContext(), RecruitJobDescriptionModifyActivity2.class);
    Bundle bundle=new Bundle();
    // PostJobDetailBean must be Serializable for this call to compile, and every field it holds
    // must serialize as well.
    bundle.putSerializable(ARGUMENT_STRING_CLASS_POSTJOBDETAILBEAN,postJobDetailBean);
    intent.putExtras(bundle);
    target.startActivityForResult(intent, requestCode);
  }

  @Override
  protected BaseActivity.StatusBarStyle initStatusBar() {
    return BaseActivity.StatusBarStyle.FULLDARK;
  }

  @Override
  public Fragment getFragment() {
    return RecruitJobDescriptionModifyFragment2.newInstance(mBundle);
  }
}
