/*
 * Routes numeric action codes to app screens in a version marked @Deprecated. jumpToActivity looks
 * up the code with Action.getById, returns quietly for unknown codes, and otherwise calls one of
 * the public jump methods, each of which opens a single activity or web page. Several codes share
 * one target. The five enterprise-edit codes all open the company edit screen, and manual and
 * automatic refresh take the same branch on AppConfig.getCanAutoRefreshRecruit.
 */
package cn.zennovik.activity.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.activity.UploadEntLogoActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoEditActivity;
import cn.zennovik.activity.ui.job.activity.PostNewJobActivity;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.recruitManage.activity.AutoRefreshSettingActivity;
import cn.zennovik.activity.ui.recruitManage.activity.RecruitManageActivity1;
import cn.zennovik.activity.ui.refresh.activity.AutoRefreshBuyActivity;
import cn.zennovik.activity.ui.resume.activity.InviteRecordListActivity;
import cn.zennovik.activity.ui.resume.activity.ReceiveResumeActivity;
import cn.zennovik.activity.ui.searcher.activity.ResumeSearcherListActivity;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseStep1Activity;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.activity.ui.web.weipin.WeiPinWebViewActivity;
import cn.stzp.framework.base.AppWebViewParams;

/**
 * app 跳转的帮助类，方便进行代码的维护，
 *
 */
@Deprecated
public class AppJumpHelper2 {

    /**
     * The codes run from 0 to 21 with no duplicates, so getById finds at most one constant for
     * each code.
     */
    public enum Action {
        NO_JUMP(0),
        RESUME_SEARCH_RESULT(1),//简历搜索结果

        RECRUIT_INVITATION(2),//招聘邀请
        HAND_REFRESH(3),//手动刷新招聘
        RECEIVER_RESUME(4),//接收简历
        AUTO_REFRESH(5),//自动刷新

        BIDDING(6),//竞价
        YOUGU(7),//邮谷跳转IM

        WEIPIN(8),//微聘跳转
        RESUME_SEARCH(9),//简历搜索
        UPLOAD_LOGO(10),//上传企业LOGO
        UPLOAD_BUSINESS(11),//上传营业执照
        MODIFY_ENTINFO(12),//修改企业信息
        MODIFY_ENT_INDUSTRY_INFO(13),//修改企业行业
        MODIFY_ENT_WELFARE(14),//修改企业福利
        MODIFY_ENT_CONTACT(15),//修改企业联系方式
        MODIFY_ENT_PRODUCT(16),//修改企业产品
        PUBLISH_FULL_TIME_JOB(17),//发布全职岗位
        UPLOAD_ADDRESS_BOOK(18),//上传通讯录
        ENT_MANAGER_JOB(19),//管理企业招聘
        IM(20),//IM功能
        ENT_WEBVIEW_DETAIL(21);//Webview 查看详情

        private int Id;

        Action(int id) {
            this.Id = id;
        }

        public int getId() {
            return Id;
        }

        /**
         * Changes the code for this constant across the whole process, which changes what getById
         * matches from then on.
         */
        public void setId(int id) {
            this.Id = id;
        }

        /**
         * Uses exact equality and returns null when nothing matches, unlike the string helper,
         * which falls back to NO_JUMP. Callers must therefore check for null, as jumpToActivity
         * does.
         */
        public static Action getById(int id) {
            for (Action action : values()) {
                if (action.getId() == id) {
                    return action;
                }
            }
            return null;
        }
    }

    public static void jumpToActivity(Activity context, int id) {
        Action action = Action.getById(id);
        if (action == null) {//未知的跳转类型不处理
            return;
        }
        // NO_JUMP, RESUME_SEARCH_RESULT, YOUGU, UPLOAD_ADDRESS_BOOK and ENT_WEBVIEW_DETAIL have no
        // case. For example, code 7 resolves to YOUGU, falls to default and opens nothing.
        switch (action) {
            case RECRUIT_INVITATION:
                jumpToRecruitInvitation(context);
                break;
            case AUTO_REFRESH:
                jumpToAutoRefresh(context);
                break;
            case HAND_REFRESH:
                jumpToHandRefresh(context);
                break;
            case RECEIVER_RESUME:
                jumpToReceiverResume(context);
                break;
            case BIDDING:
                jumpToBidding(context);
                break;
            case WEIPIN:
                jumpToWeiPin(context);
                break;
            case RESUME_SEARCH:
                jumpToResumeSearch(context);
                break;
            case UPLOAD_LOGO:
                jumpToUploadLogo(context);
                break;
            case UPLOAD_BUSINESS:
                jumpToUploadBusinessLicense(context);
                break;
            // Codes 12 to 16 all open the same edit screen and pass nothing saying which section
            // was asked for.
            case MODIFY_ENTINFO:
                jumpToModifyEntInfo(context);
                break;
            case MODIFY_ENT_INDUSTRY_INFO:
                jumpToModifyEntInfo(context);
                break;
            case MODIFY_ENT_WELFARE:
                jumpToModifyEntInfo(context);
                break;
            case MODIFY_ENT_CONTACT:
                jumpToModifyEntInfo(context);
                break;
            case MODIFY_ENT_PRODUCT:
                jumpToModifyEntInfo(context);
                break;
            case PUBLISH_FULL_TIME_JOB://跳转到发布全职岗位
                jumpToPublishJob(context);
                break;
            case ENT_MANAGER_JOB://跳转到企业管理界面
                jumpToManagerJob(context);
                break;
            case IM:
                jumpToIM(context);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到主动联系人
     */
    public static void jumpToRecruitInvitation(Context context) {
        InviteRecordListActivity.show(context);
    }

    /**
     * 跳转到自动刷新招聘
     */
    public static void jumpToAutoRefresh(Context context) {
        // Users with the auto-refresh right go to its settings, and everyone else goes to the
        // purchase screen. Unlike AppJumpHelper.jumpAutoRefresh, there is no VIP check.
        if (AppConfig.getCanAutoRefreshRecruit()) {
            AutoRefreshSettingActivity.show(context);
        } else {
            AutoRefreshBuyActivity.show(context);
        }
    }

    /**
     * 跳转到手动刷新招聘
     */
    public static void jumpToHandRefresh(Context context) {
        // Takes exactly the same branch as jumpToAutoRefresh, so codes 3 and 5 open the same
        // screens.
        if (AppConfig.getCanAutoRefreshRecruit()) {
            AutoRefreshSettingActivity.show(context);
        } else {
            AutoRefreshBuyActivity.show(context);
        }
    }


    /**
     * 跳转到接收简历的
     */
    public static void jumpToReceiverResume(Context context) {
        ReceiveResumeActivity.show(context);
    }

    /**
     * 跳转至竞价，暂时前往H5
     */
    public static void jumpToBidding(Context context) {
        // Builds the same tool-store page parameters as AppJumpHelper.jumpBidding.
        AppWebViewParams params = new AppWebViewParams();
        params.setNeedShare(false);
        params.setNeedRefreshTitle(true);//h5的抬头
        params.setTitle("道具商城");
        params.setTitleColor(Color.parseColor("#F4AF51"));
        params.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ent/ZhiPing/Tool.aspx");
        AppShareWebViewActivity.show(context, params);

    }

    //微聘
    public static void jumpToWeiPin(Context context) {
        WeiPinWebViewActivity.show(context, true);
    }

    /**
     * 简历搜索 ，跳转到简历搜索器界面
     */
    public static void jumpToResumeSearch(Context context) {
        ResumeSearcherListActivity.show(context);
    }

    /**
     * 上传企业logo UploadEntLogoActivity
     */
    public static void jumpToUploadLogo(Context context) {
        UploadEntLogoActivity.show(context);
    }

    /**
     * 上传企业营业执照
     */
    public static void jumpToUploadBusinessLicense(Context context) {
        UploadBusinessLicenseStep1Activity.show(context);
    }

    /**
     * 修改企业资料
     */
    public static void jumpToModifyEntInfo(Context context) {
        CompanyInfoEditActivity.show(context);
    }

    /**
     * 跳转到发布招聘
     */
    public static void jumpToPublishJob(Context context) {
        PostNewJobActivity.show(context);
    }

    /**
     * 跳转到管理企业招聘，管理界面
     */
    public static void jumpToManagerJob(Context context) {
        RecruitManageActivity1.show(context);
    }

    public static void jumpToIM(Context context) {
        // Opens no IM screen directly. It starts MainActivity with the extra "jump_action" set to
        // 4 and no task flags, so the context should be an Activity.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("jump_action", 4);
        context.startActivity(intent);
    }
}
