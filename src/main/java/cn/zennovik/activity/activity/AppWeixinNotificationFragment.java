/*
 * Screen that sends the user from this app into a WeChat mini program to bind their WeChat
 * account. initView wires two buttons. The back arrow asks the base class's turn-back handling and
 * finishes the activity only when the answer is CLOSE. The jump button builds a mini-program
 * launch request whose path carries the current account token and a channel value from AppConfig.
 * If WeChat is not installed, an error toast is shown instead.
 */
package cn.zennovik.activity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseTitleFragment;
import cn.stzp.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundTextView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppWeixinNotificationFragment extends BaseTitleFragment {

  @BindView(R.id.ll_jump_weixin)
  RoundTextView mLLJumpWeixin;

  @BindView(R.id.iv_activity_left_back)
  ImageView mIvLeftBack;

  public static AppWeixinNotificationFragment newInstance() {
    Bundle args = new Bundle();
    AppWeixinNotificationFragment appWeixinNotificationFragment = new AppWeixinNotificationFragment();
    appWeixinNotificationFragment.setArguments(args);
    return appWeixinNotificationFragment;
  }

  @Override
  protected void initView() {
    mIvLeftBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Any other BackPress answer leaves the activity open.
        if(onTurnBack()== AppTurnBackHelper.BackPress.CLOSE){
          getActivity().finish();
        }
      }
    });
    mLLJumpWeixin.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        String APP_ID = AppConfig.getWXAppId();
        // A new API handle is created on each click with the app id from AppConfig, and
        // isWXAppInstalled is checked before any request is built.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), APP_ID);
        if (api.isWXAppInstalled()) {
          WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
          req.userName = AppConfig.getWXEntMiniId();
          // Token and channel are inserted with %s, so a null from either getter becomes the text
          // null in the path.
          req.path = String.format("/Pages/My/navParam?type=bindwx&app_token=%s&channel=%s", AppAccountHelper.getAccount().getToken(), AppConfig.getBaiduChannel());
          //可选打开 开发版，体验版和正式版
          req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
          api.sendReq(req);
        } else {//微信未安装
          AppToastHelper.error("微信未安装");
        }
      }
    });
  }

  @Override
  protected void initData() {

  }

  @Override
  protected int getTitleId() {
    return 0;
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.app_weixin_notification_activity;
  }
}
