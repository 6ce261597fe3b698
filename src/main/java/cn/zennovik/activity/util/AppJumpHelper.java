/*
 * Maps a string action code to an app screen. jumpToActivity turns the code into an Action with
 * Action.getAction, then a switch either opens a native activity or opens AppShareWebViewActivity
 * with AppWebViewParams for pages under AppConfig.BASE_URL_WEB_URL. Several codes share a handler,
 * and most handlers ignore the code they are passed. jumpAutoRefresh checks the account's VIP flag
 * from AppAccountHelper and the auto-refresh permission in AppConfig to choose a settings screen,
 * a purchase screen or a prompt dialog. A separate entry point opens the system notification
 * settings for this app.
 */
package cn.zennovik.activity.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.ui.attracttalent.activity.AttractTalentActivity;
import cn.zennovik.activity.ui.bidding.activity.AccurateRecommendListActivity;
import cn.zennovik.activity.ui.directAccount.activity.DirectAccoutActivity;
import cn.zennovik.activity.ui.entInfo.activity.AccountVipStateModifyActivity;
import cn.zennovik.activity.ui.home.salaryCalculator.activity.WorkPlaceExponentActivity;
import cn.zennovik.activity.ui.recruitAction.activity.RecruitActionActivity;
import cn.zennovik.activity.ui.recruitManage.activity.AutoRefreshSettingActivity;
import cn.zennovik.activity.ui.recruitManage.activity.RecruitManageActivity1;
import cn.zennovik.activity.ui.refresh.activity.AutoRefreshBuyActivity;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.animate.Swing;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

/**
 * app 跳转的帮助类，方便进行代码的维护，
 *
 */

public class AppJumpHelper {

    /**
     * Each constant holds the string code it answers to.
     */
    public enum Action {
        NO_JUMP("0"),
        YOU_GU("yougu"),
        SALARY_CALCULATOR("checksalary"), //薪资福利计算器
        EXPAND_CONTACTS("expandcontacts"),//通讯录扩容
        ACCURATETOATTRACT("accuratetoattract"),//精准入群

        BIDDING("bidding"),//商城
        WORK_PLACE_EXPONENT("vane"),//工作地指数
        ATTRACT_TALENT("promotion"),//人才推广
        CHOOSE_TEMPLATE("template"),//选择模板
        DAILY_RECRUIT_ACTION("daily_task"),//推荐 每日招聘任务
        ACTIVITY("activity"),//导到活动页面
        JOB_MANAGE("joblist"),//招聘管理
        AUTO_REFRESH("jobautorefresh"),//自动刷新招聘
        COMPETE("compete"),//招聘PK
        FROZEN("frozen"),//已冻结
        DIRECT_ACCOUNT("direct_account");//直聘通

        private String Id;

        Action(String id) {
            this.Id = id;
        }

        public String getId() {
            return Id;
        }

        /**
         * Changes the code for this constant across the whole process, which changes what
         * getAction matches from then on.
         */
        public void setId(String id) {
            this.Id = id;
        }

        public static Action getAction(String id) {
            for (Action action : values()) {
                // Matching is containment, not equality, and the first constant in declaration
                // order wins. For example, "job" matches JOB_MANAGE ("joblist") before
                // AUTO_REFRESH ("jobautorefresh"), and a null id throws NullPointerException.
                if (action.getId().contains(id)) {//判断传入的类型是否存在于枚举中
                    return action;
                }
            }
            // NO_JUMP reaches the switch's default branch, so an unmatched code opens nothing.
            return NO_JUMP;
        }
    }

    public static void jumpToActivity(Context context, String id) {

        // Constants with no case here, such as NO_JUMP, EXPAND_CONTACTS and NO_JUMP's neighbours
        // without a handler, fall to default and do nothing.
        switch (Action.getAction(id)) {
            case SALARY_CALCULATOR://跳转薪资福利
                jumpSalaryCalculator(context, id);
                break;
            case YOU_GU://跳转邮谷
                jumpYouGu(context, id);
                break;
            case BIDDING://跳转道具商城
                jumpBidding(context, id);
                break;
            case ACCURATETOATTRACT:
                jumpAccurateRecommend(context, id);
                break;
            case WORK_PLACE_EXPONENT:
                jumpWorkPlaceExponent(context, id);
                break;

            case ATTRACT_TALENT:
                jumpAttractTalent(context, id);
                break;
            case CHOOSE_TEMPLATE:
                jumpTemplate(context, id);
                break;
            case ACTIVITY:
                jumpH5(context, id);
                break;

            case DAILY_RECRUIT_ACTION://推荐 每日招聘任务
                jumpDailyRecruitAction(context, id);
                break;
            case DIRECT_ACCOUNT://直聘通
                jumpDirectAccount(context, id);
                break;
            case JOB_MANAGE://招聘管理
                RecruitManageActivity1.show(context);
                break;
            case AUTO_REFRESH://自动刷新招聘
                jumpAutoRefresh(context);
                break;
            // COMPETE opens the same tool-store page as BIDDING.
            case COMPETE://招聘PK
                jumpBidding(context, id);
                break;
            case FROZEN://已冻结
                AccountVipStateModifyActivity.show(context);
                break;
            default:
                break;
        }
    }


    public static void jumpAccurateRecommend(Context context, String power) {
        AccurateRecommendListActivity.show(context);
    }

    public static void jumpSalaryCalculator(Context context, String power) {
        WorkPlaceExponentActivity.show(context);

    }

    public static void jumpYouGu(Context context, String power) {
        // Opens a fixed employer page through jumpH5, so it has no share button.
        jumpH5(context, AppConfig.BASE_URL_WEB_URL + "/Employer/App/index.aspx");
    }


    public static void jumpBidding(Context context, String power) {
        // Sharing is off, the title refreshes from the loaded page, and the title text uses a
        // fixed orange colour.
        AppWebViewParams params = new AppWebViewParams();
        params.setNeedShare(false);
        params.setNeedRefreshTitle(true);//H5的抬头
        params.setTitle("道具商城");
        params.setTitleColor(Color.parseColor("#F4AF51"));
        params.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ent/ZhiPing/Tool.aspx");
        AppShareWebViewActivity.show(context, params);
    }

    private static void jumpWorkPlaceExponent(Context context, String power) {
        WorkPlaceExponentActivity.show(context);
    }

    private static void jumpAttractTalent(Context context, String power) {
        AttractTalentActivity.show(context);
    }

    private static void jumpTemplate(Context context, String power) {
        AppWebViewParams params = new AppWebViewParams();
        params.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ent/ChooseTemplate.aspx");
        params.setNeedShare(false);
        AppShareWebViewActivity.show(context, params);
    }

    /**
     * The shared way to open any URL in the in-app web view with sharing turned off.
     */
    public static void jumpH5(Context context, String url) {
        AppWebViewParams params = new AppWebViewParams();
        params.setJumpUrl(url);
        params.setNeedShare(false);
        AppShareWebViewActivity.show(context, params);
    }

    private static void jumpDailyRecruitAction(Context context, String power) {
        RecruitActionActivity.show(context);
    }

    private static void jumpDirectAccount(Context context, String power) {
        DirectAccoutActivity.show(context);
    }

    private static void jumpAutoRefresh(Context context) {
        // There are three outcomes. A VIP with the auto-refresh right gets the settings screen, a
        // VIP without it gets the purchase screen, and a non-VIP gets a dialog showing the VIP
        // info.
        if (AppAccountHelper.getAccountInfo().isVip()) {
            if (AppConfig.getCanAutoRefreshRecruit()) {
                AutoRefreshSettingActivity.show(context);
            } else {
                AutoRefreshBuyActivity.show(context);
            }
        } else {
            AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(context)
                    .title("提示")
                    .showAnim(new Swing())
                    .btnText("确定", "拨打电话");
            // The left button only closes the dialog; the right button also opens the dialer with
            // the account's service phone.
            dialog.setOnBtnClickL(
                    new OnBtnClickL() {//left btn click listener
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {//right btn click listener
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            // ACTION_DIAL only fills in the number in the dialer and places no
                            // call. FLAG_ACTIVITY_NEW_TASK lets the call work from a context that
                            // is not an Activity.
                            Intent mIntent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + AppAccountHelper.getAccountInfo().getServicePhone()));
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(mIntent);
                        }
                    }
            );

            dialog.content(AppAccountHelper.getAccountInfo().getVipInfo());
            dialog.show();
        }
    }

    /**
     * 跳转到系统的通知设置页面
     */
    public static void jumpSystemNotification(Context context) {
        Intent intent = new Intent();
        // Android 8.0 and later read the package from EXTRA_APP_PACKAGE; older versions get it
        // through the "app_package" and "app_uid" extras.
        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            // android 8.0以下
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        // No FLAG_ACTIVITY_NEW_TASK is set here, so callers should pass an Activity context.
        context.startActivity(intent);
    }
}
