/*
 * One tab page of the mission screen; it lists tasks and acts when an item's llTodo view is
 * tapped. A finished task claims its reward through MissionViewModel. A pending task opens the
 * page where it can be done, in some cases only after the company's base info has loaded. When the
 * view model reports a completed task, the adapter marks it and the earned score goes to the
 * owning MissionFragment through the callback. MissionFragment pushes lists in through
 * refreshContent, which may run before this fragment's view exists.
 */
package cn.zennovik.activity.ui.mission.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.activity.UploadEntLogoActivity;
import cn.zennovik.activity.data.bean.CompanyInfoBean;
import cn.zennovik.activity.ui.directAccount.activity.DirectAccoutActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyBaseInfoEditActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyIndustryEditActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoContactActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyIntroduceEditActivity;
import cn.zennovik.activity.ui.entInfo.activity.CompanyWelfareEditActivity;
import cn.zennovik.activity.ui.job.activity.PostNewJobActivity;
import cn.zennovik.activity.ui.main.MainActivity;
import cn.zennovik.activity.ui.mission.MissionViewModel;
import cn.zennovik.activity.ui.mission.adapter.MissionAdapter;
import cn.zennovik.activity.ui.mission.data.MissionData;
import cn.zennovik.activity.ui.recruitManage.activity.RecruitManageActivity1;
import cn.zennovik.activity.ui.searcher.activity.ResumeSearcherListActivity;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseStep1Activity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppBlankSpacesLarge;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class MissionListFragment extends BaseRvListNoRefreshAndMoreFragment<MissionViewModel> {

    /**
     * Latest list handed in by refreshContent, kept so initView can show it when the view is
     * created after the data has arrived.
     */
    private List<MissionData> missionList = new ArrayList<>();

    public static MissionListFragment newInstance() {
        Bundle args = new Bundle();
        MissionListFragment fragment = new MissionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set by MissionFragment; if it is still null, completed-task scores are not reported.
     */
    private MissionFragment.MissionCallback mCallback;

    public void setCallback(MissionFragment.MissionCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MissionData data = ((MissionAdapter) mBaseAdapter).getItem(position);
                if (view.getId() == R.id.llTodo) {
                    // Status 1 claims the reward and status 0 opens the task's page; any other
                    // status does nothing on tap.
                    if (data.getTaskStatus() == 1) {
                        // complete
                        mViewModel.getMissionReward(data.getTaskId());
                    } else if (data.getTaskStatus() == 0) {
                        // todo
                        jumpIntent(data.getTaskId());
                    }
                }
            }
        });
        // Applies a list that refreshContent stored before the adapter existed; the list is empty
        // until then.
        mBaseAdapter.setNewData(missionList);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getMissionCompleteLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer taskId) {
                // The score returned by the adapter is forwarded so MissionFragment can add it to
                // its displayed total.
                int scoreUp = ((MissionAdapter) mBaseAdapter).completeAndGetScore(taskId);
                if (mCallback != null) {
                    mCallback.onMissionComplete(taskId, scoreUp);
                }
            }
        });

        mViewModel.getCompanyBaseInfoLiveData().observe(this, new Observer<CompanyInfoBean>() {
            @Override
            public void onChanged(CompanyInfoBean data) {
                // mHandleTaskId is the task whose tap triggered loadCompanyBaseInfo; it keeps that
                // value after the jump.
                handleTaskJumpIntent(mHandleTaskId, data);
            }
        });
    }

    /**
     * Stays zero until a company-info task is tapped, and handleTaskJumpIntent ignores values that
     * are not above zero.
     */
    private int mHandleTaskId;

    private void jumpIntent(int taskId) {
        switch (taskId) {
            case 1: // 上传公司Logo
                // 子账号跳转到主账号，其他的到上传公司Logo页面
                if (AppAccountHelper.isSubAccount()) {
                    DirectAccoutActivity.show(getActivity());
                } else {
                    UploadEntLogoActivity.show(getActivity());
                }
                break;
            case 3: // 完善公司基础信息
            case 4: // 完善公司行业信息
            case 5: // 公司福利待遇
            case 6: // 完善联系人信息
            case 7: // 完善公司简介
            // Tasks 2 to 7 all load company info first, so the id is saved and the jump happens in
            // the company info observer. Task 2's page does not take the loaded bean.
            case 2: // 公司营业执照
                // 先获取公司的基础信息在跳转到对应的页面编辑内容
                mHandleTaskId = taskId;
                mViewModel.loadCompanyBaseInfo();
                break;
            case 8:
                PostNewJobActivity.show(requireContext());
                break;
            case 9:
                ResumeSearcherListActivity.show(getActivity());
                break;
            case 10: // 绑定微信通知
                // Launches the release build of the WeChat mini program, passing the account token
                // and the channel as query parameters in the path.
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), AppConfig.getWXAppId());
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = AppConfig.getWXEntMiniId(); // 填小程序原始id
                req.path = String.format("/Pages/My/navParam?type=bindwx&app_token=%s&channel=%s", AppAccountHelper.getAccount().getToken(), AppConfig.getBaiduChannel());
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            case 22:
                MainActivity.show(getContext(), 4);
                break;
            case 26:
            case 23:
                MainActivity.showHomeTab(getContext(), 1);
                break;
            case 24: // 查看招聘数据
                RecruitManageActivity1.show(getContext());
                break;
            case 25:
                PostNewJobActivity.show(requireContext());
                break;
            default:
                break;
        }
    }

    public void refreshContent(List<MissionData> data) {
        missionList = data;
        // mBaseAdapter is null until the view is built. Until then only missionList is updated,
        // and initView applies it.
        if (mBaseAdapter != null) {
            mBaseAdapter.setNewData(data);
        }
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new MissionAdapter();
    }

    private void handleTaskJumpIntent(int taskId, CompanyInfoBean companyInfoBean) {
        // taskId 0, the field's initial value, opens nothing when company info loads without a
        // prior tap.
        if (taskId > 0) {
            switch (taskId) {
                case 2:
                    // 公司营业执照
                    UploadBusinessLicenseStep1Activity.show(getActivity());
                    break;
                case 3:
                    CompanyBaseInfoEditActivity.show(getActivity(), companyInfoBean);
                    break;
                case 4:
                    CompanyIndustryEditActivity.show(getActivity(), companyInfoBean);
                    break;
                case 5:
                    // Only the medal data and a fixed mode of 1 are passed here, not the whole
                    // bean.
                    CompanyWelfareEditActivity.show(getActivity(), companyInfoBean.Ent_Medals, 1);
                    break;
                case 6:
                    CompanyInfoContactActivity.show(getActivity(), companyInfoBean);
                    break;
                case 7:
                    AppBlankSpacesLarge appBlankSpacesLarge = new AppBlankSpacesLarge();
                    // The editor gets the current introduction, a 1000-character limit and a hint
                    // that states a 10 to 1000 character range.
                    appBlankSpacesLarge.setBlankSpacesValueMaxCount(1000);
                    appBlankSpacesLarge.setBlankSpacesValue(companyInfoBean.Ent_Intro);
                    appBlankSpacesLarge.setBlankSplacesHint("请输入公司简介及产品介绍，10-1000字");
                    CompanyIntroduceEditActivity.show(getActivity(), 2, appBlankSpacesLarge);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
