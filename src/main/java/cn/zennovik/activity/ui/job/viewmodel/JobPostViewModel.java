/*
 * Backs a job-posting form. It holds the job being written in mPosDetailBean and fills it from the
 * server, either as a new job (loadBrandNewData) or as an existing one keyed by mJobSn
 * (loadEditData). It then validates the job in check and sends it with updateOrCreateJob. Every
 * request is an asynchronous OkHttpUtils call whose callback reports back by setting
 * MutableLiveData, so the screen observes results instead of getting return values. For a new job,
 * check only runs the duplicate-name lookup; nothing here then calls updateOrCreateJob, so an
 * observer of mJobNameValidLiveData has to. Side lookups supply the salary average, a job preview,
 * hot areas, category tags and a generated description.
 */
package cn.zennovik.activity.ui.job.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.analysis.AnalysisTag;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.IsRepeatModel;
import cn.zennovik.activity.data.bean.PosBean;
import cn.zennovik.activity.ui.job.bean.HotSpotBean;
import cn.zennovik.activity.ui.job.bean.JobContentAI;
import cn.zennovik.activity.ui.job.bean.JobDetailBean;
import cn.zennovik.activity.ui.job.bean.JobDetailRequestParams;
import cn.zennovik.activity.ui.job.bean.JobSalaryAvgBean;
import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.zennovik.activity.ui.job.bean.PostJobNewBean;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.elvishew.xlog.XLog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * The dialog, request-type, footer and error-message LiveData that the callbacks set are not
 * declared here, so they come from MapPositionViewModel or its own parents.
 */
public class JobPostViewModel extends MapPositionViewModel {

    /**
     * Null or empty means a new job, and any other value is the serial of the job being edited.
     * check, updateOrCreateJob and the save callback all choose add or edit from it, and
     * loadEditData sends it as jobsn.
     */
    public String mJobSn;
    /**
     * The shared working copy of the form. setJobType, loadSalaryAvg and loadBrandNewData write
     * into it, loadEditData replaces it, and check and updateOrCreateJob read it. While it is
     * null, every one of those throws on first access.
     */
    public PostJobDetailBean mPosDetailBean;

    /**
     * Set only by checkJobName: true when the name is free, false when the server reports a
     * duplicate. Failed lookups leave it unset.
     */
    private MutableLiveData<Boolean> mJobNameValidLiveData = new MutableLiveData<>();
    /**
     * Gets the bean loaded by loadEditData, which is the same object mPosDetailBean then refers
     * to.
     */
    private MutableLiveData<PostJobDetailBean> mJobEditLiveData = new MutableLiveData<>();

    /**
     * Gets the salary-average reply from loadSalaryAvg. The value can be null when a successful
     * reply carries no data.
     */
    private MutableLiveData<JobSalaryAvgBean> mSalaryAvgLiveData = new MutableLiveData<>();

    public String mSalaryId = "-1";

    public MutableLiveData<Boolean> getJobNameValidLiveData() {
        return mJobNameValidLiveData;
    }

    public MutableLiveData<JobSalaryAvgBean> getSalaryAvgLiveData() {
        return mSalaryAvgLiveData;
    }

    /**
     * While true, choosing a category no longer replaces the salary range with the server's
     * average. It starts false, so the first choice does replace it.
     */
    private boolean mIsSalaryManualInput = false;

    public void setIsSalaryManualInput(boolean isSalaryManualInput) {
        mIsSalaryManualInput = isSalaryManualInput;
    }

    /**
     * An empty category returns at once and leaves the bean unchanged. Otherwise the salary lookup
     * starts before the category is stored. Its reply comes later and overwrites mSalaryMin and
     * mSalaryMax, so a range typed in the meantime is lost unless manual input was flagged first.
     */
    public void setJobType(String jobCategory, String jobCategoryCn) {

        if (AppTextHelper.isEmpty(jobCategory)) return;

        if (!mIsSalaryManualInput) {
            loadSalaryAvg(jobCategory);
        }
        mPosDetailBean.jobCategory = jobCategory;
        mPosDetailBean.jobCategoryCn = jobCategoryCn;
    }

    /**
     * True only when address, email, contact person and phone are all non-empty. Fax is not part
     * of the test.
     */
    public boolean isContactComplete() {
        return !(AppTextHelper.isEmpty(mPosDetailBean.mJobContactAddress) ||
                AppTextHelper.isEmpty(mPosDetailBean.mJobContactEmail) ||
                AppTextHelper.isEmpty(mPosDetailBean.mJobContactPeople) ||
                AppTextHelper.isEmpty(mPosDetailBean.mJobContactPhone));
    }

    /**
     * Stores the reference, not a copy. Edits made by the screen and by this model's callbacks
     * therefore land on the same object.
     */
    public void setPostDetailBean(PostJobDetailBean posDetailBean) {
        mPosDetailBean = posDetailBean;
    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast, so the user sees one
     * message at a time. Full-time jobs need name, category, salary and description. Other kinds
     * need name, category, work period and description. Every kind needs a poster. After all
     * checks pass, an edit is saved at once, while a new job first goes through the duplicate-name
     * lookup.
     */
    public void check() {
        if (PostJobDetailBean.JobKind.isFull(mPosDetailBean.mJobKind)) {
            if (AppTextHelper.isEmpty(mPosDetailBean.mJobName)) {
                AppToastHelper.show("请输入职位名称");
                return;
            }

            if (AppTextHelper.isEmpty(mPosDetailBean.jobCategory)) {
                AppToastHelper.show("请选择职位类别");
                return;
            }

            // A maximum of 0 counts as no salary entered. The minimum may still be 0.
            if (mPosDetailBean.mSalaryMax == 0) {
                AppToastHelper.show("请填写月薪");
                return;
            }

            // A minimum above the maximum is refused before the ratio test, so that test only sees
            // ranges with min less than or equal to max.
            if (mPosDetailBean.mSalaryMin > mPosDetailBean.mSalaryMax) {
                AppToastHelper.show("最低月薪不能高于最高月薪");
                return;
            }

            // Example: a minimum of 5000 allows a maximum up to 10000, and 5000 to 12000 is
            // refused. With a minimum of 0 the test is skipped, so 0 to any positive maximum
            // passes.
            if (mPosDetailBean.mSalaryMin > 0 && mPosDetailBean.mSalaryMax > (mPosDetailBean.mSalaryMin) * 2) {
                AppToastHelper.show("最高月薪不能超过最低月薪的2倍");
                return;
            }

            if (AppTextHelper.isEmpty(mPosDetailBean.mJobDesc)) {
                AppToastHelper.show("请完善职位描述");
                return;
            }
        } else {
            //兼职
            if (AppTextHelper.isEmpty(mPosDetailBean.mJobName)) {
                AppToastHelper.show("请填写兼职名称");
                return;
            }

            if (AppTextHelper.isEmpty(mPosDetailBean.jobCategory)) {
                AppToastHelper.show("请选择职位类别");
                return;
            }

            if (AppTextHelper.isEmpty(mPosDetailBean.mPartJobWorkTime)) {
                AppToastHelper.show("请选择兼职时段");
                return;
            }

            if (AppTextHelper.isEmpty(mPosDetailBean.mJobDesc)) {
                AppToastHelper.show("请完善兼职内容");
                return;
            }
        }

        // This applies to both kinds. loadBrandNewData fills in the poster, "0" for the main
        // account, so a freshly loaded form passes here.
        if (AppTextHelper.isEmpty(mPosDetailBean.mEntPosterId)) {
            AppToastHelper.show("请选择职位发布人");
            return;
        }


        // An edit skips the name lookup. updateOrCreateJob sends Job_Name only when adding, so the
        // name of an existing job is not resubmitted.
        if (!AppTextHelper.isEmpty(mJobSn)) {
            updateOrCreateJob();
        } else {
            checkJobName(mPosDetailBean.mJobName);
        }


    }


    /**
     * Asks the server whether this enterprise already has a job with the given name, using type
     * lx=2.
     */
    public void checkJobName(String jobName) {
        OkHttpUtils.get()
                .url(UrlHelper.CheckRepeat)
                .addParams("lx", "2")
                .addParams("data", jobName)
                .addParams("entSn", AppAccountHelper.getAccount().getEntSN())
                .build()
                .execute(new AppJsonCallback<AppResponse<IsRepeatModel>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // SHOW_STICKY is paired with DISMISS as the first step of both onError and
                        // onResponse, so the dialog closes on every outcome. The same pairing is
                        // used by the other dialog-driven requests below.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW_STICKY);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));

                    }

                    @Override
                    public void onResponse(AppResponse<IsRepeatModel> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // A non-success code only shows the server's message and leaves
                        // mJobNameValidLiveData unset, so observers get no value for that attempt.
                        if (response.isSuccessCode()) {
                            if (response.Data.IsRepeat) {
                                mJobNameValidLiveData.setValue(false);
                                AppToastHelper.error("相同名称的职位已发布");
                            } else {
                                mJobNameValidLiveData.setValue(true);
                            }

                        } else {
                            // The empty-string prefix turns a null message into the text "null"
                            // instead of passing null to the toast.
                            AppToastHelper.error("" + response.Message);
                        }
                    }
                });
    }

    /**
     * Gets the whole rejected response from a save, so the screen can read its code and message.
     * Network failures only show a toast and never reach this field.
     */
    private MutableLiveData<AppResponse> mPostErrorLiveData = new MutableLiveData<>();

    public MutableLiveData<AppResponse> getPostErrorLiveData() {
        return mPostErrorLiveData;
    }

    /**
     * Gets the text to show after a successful save. Each successful reply sets exactly one text
     * and posts one bus event.
     */
    private MutableLiveData<String> mUpdateOrCreateJobSuccessLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getUpdateOrCreateJobSuccessLiveData() {
        return mUpdateOrCreateJobSuccessLiveData;
    }

    /**
     * Flattens the form into a string map and posts it to the job endpoint. Numbers are sent as
     * decimal strings. Booleans are sent as "1"/"0" or "true"/"false", depending on the key.
     */
    public void updateOrCreateJob() {
        Map<String, String> params = new HashMap<>();
        // Only the fields of the chosen kind go into the map. Full-time jobs send salary, housing,
        // education, age and experience, and other kinds send part-time time, place and pay.
        // IsAutoInvite is sent in both cases.
        if (PostJobDetailBean.JobKind.isFull(mPosDetailBean.mJobKind)) {
            params.put("Job_Medals", mPosDetailBean.mJobWelfare);//职位福利
            params.put("Salary_Low", String.valueOf(mPosDetailBean.mSalaryMin));
            params.put("Salary_High", String.valueOf(mPosDetailBean.mSalaryMax));
            params.put("Job_ProvideHouse", mPosDetailBean.mJobProvideHouse);
            params.put("Job_Learn_Limited", String.valueOf(mPosDetailBean.mJobEducate));
            params.put("Job_Agelowest", String.valueOf(mPosDetailBean.mJobAgeMin));
            params.put("Job_Agehighest", String.valueOf(mPosDetailBean.mJobAgeMax));
            params.put("Job_Expr_Years", String.valueOf(mPosDetailBean.mJobWorkExpr));//工作经验
            params.put("IsAutoInvite", !mPosDetailBean.isAutoInvite ? "false" : "true");
        } else {
            params.put("PtJob_DetailTime", mPosDetailBean.mPartJobDetailTime);
            params.put("PtJob_WorkTime", mPosDetailBean.mPartJobWorkTime);
            // The "" + prefix sends a null field as the text "null" rather than putting a null
            // value in the map.
            params.put("PtJob_WorkDetailAddress", "" + mPosDetailBean.mPartJobWorkDetailAddress);
            params.put("PtJob_Salary", "" + mPosDetailBean.mPartJobSalary);
            params.put("PtJob_SalaryUnit", "" + mPosDetailBean.mPartJobSalaryUnit);
            params.put("PtJob_SalaryType", "" + mPosDetailBean.mPartJobSalaryType);
            params.put("IsAutoInvite", !mPosDetailBean.isAutoInvite ? "false" : "true");
        }
        params.put("JobCategoryTag", mPosDetailBean.jobCategoryTag);
        params.put("HotArea", mPosDetailBean.mHotArea);
        params.put("EntSN", AppAccountHelper.getAccount().getEntSN());


        params.put("Job_hot", mPosDetailBean.mJobEmer ? "1" : "0");//紧急招聘
        params.put("Job_Kind", mPosDetailBean.mJobKind);
        params.put("Job_People_Count", String.valueOf(mPosDetailBean.mJobPeopleCount));
        params.put("EntAccountId", mPosDetailBean.mEntPosterId);
        params.put("Job_Sex", String.valueOf(mPosDetailBean.mJobGender));//性别
        params.put("Job_Workplace_Code", String.valueOf(mPosDetailBean.mWorkAddressCode));
        params.put("Dept_Name", mPosDetailBean.mJobDepartment);
        params.put("Job_Order", String.valueOf(mPosDetailBean.mJobSort));
        params.put("Job_Contact_Phone", mPosDetailBean.mJobContactPhone);
        params.put("Job_Contact_People", mPosDetailBean.mJobContactPeople);
        params.put("Job_Contact_Fax", mPosDetailBean.mJobContactFax);
        params.put("Job_Contact_Email", mPosDetailBean.mJobContactEmail);
        params.put("Job_Contact_Address", mPosDetailBean.mJobContactAddress);
        // AddressId and BUSWAY are left out of the map entirely when empty. The other fields are
        // put in whatever their value.
        if (!AppTextHelper.isEmpty(mPosDetailBean.mAddressId)) {
            params.put("AddressId", mPosDetailBean.mAddressId);
        }

        if (!AppTextHelper.isEmpty(mPosDetailBean.mBusWay)) {
            params.put("BUSWAY", mPosDetailBean.mBusWay);
        }
        params.put("Job_Requirement", mPosDetailBean.mJobDesc);
        params.put("Resumepipei", mPosDetailBean.Resumepipei);
        params.put("Job_Sendmail", "1");
        params.put("PublishToCircle", mPosDetailBean.mPublishToCircle ? "1" : "0");//发布至生意圈

        // Name and category are put in only when adding. An edit carries the serial instead, so
        // that request contains neither field.
        if (AppTextHelper.isEmpty(mJobSn)) {
            //新增
            params.put("action", "add");
            params.put("Job_Name", mPosDetailBean.mJobName);
            params.put("JobCategory", mPosDetailBean.jobCategory);
        } else {
            //编辑
            params.put("action", "edit");
            params.put("Jobsn", mJobSn);
        }

        OkHttpUtils.post().url(UrlHelper.JOBOPER)
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<PosBean>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW_STICKY);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<PosBean> response, int id) {
                        // Every reply, success or not, is logged as JSON at error level before it
                        // is handled.
                        XLog.e("发布职位" + GsonConvert.toJson(response));

                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // mJobSn is read when the reply arrives, not when the request was
                            // built. Changing it while a save is in flight therefore changes which
                            // success text is chosen.
                            if (AppTextHelper.isEmpty(mJobSn)) {
                                // The server message "待审核" selects the pending-review text and the
                                // "edit_job" event for both add and edit. Any other success
                                // message posts "add_job". Success texts go through
                                // mUpdateOrCreateJobSuccessLiveData.
                                if (response.getMessage().equals("待审核")) {
                                    mUpdateOrCreateJobSuccessLiveData.setValue("添加职位成功,请等待审核通过!");
                                    LiveEventBus.get("edit_job").post("");
                                } else {
                                    mUpdateOrCreateJobSuccessLiveData.setValue("添加职位成功");
                                    LiveEventBus.get("add_job").post("");
                                }

                            } else {
                                if (response.getMessage().equals("待审核")) {
                                    mUpdateOrCreateJobSuccessLiveData.setValue("修改职位成功,请等待审核通过!");
                                    LiveEventBus.get("edit_job").post("");
                                } else {
                                    mUpdateOrCreateJobSuccessLiveData.setValue("修改职位成功");
                                    LiveEventBus.get("add_job").post("");
                                }
                            }

                        } else {
                            mPostErrorLiveData.setValue(response);
                        }
                    }
                });
    }

    /**
     * Needs mJobSn set first, since it is sent as jobsn. On success the server's bean replaces
     * mPosDetailBean, so any bean given earlier through setPostDetailBean is no longer used by
     * this model.
     */
    public void loadEditData() {
        OkHttpUtils.post()
                .url(UrlHelper.JOB_INFO)
                .addParams("jobsn", mJobSn)
                .build()
                .execute(new AppJsonCallback<AppResponse<PostJobDetailBean>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW_STICKY);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // Both failure paths set TYPE_ERROR, so the screen can show its error
                        // state instead of an empty form.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<PostJobDetailBean> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            mPosDetailBean = response.getData();
                            // The serial is stamped onto the loaded bean, so anything reading the
                            // bean later sees which job it belongs to.
                            mPosDetailBean.setJobSn(mJobSn);

                            // A poster id of "0" means the main account, the same value
                            // loadBrandNewData sets for it. Any other id uses the contact person
                            // as the poster name. equals is called on the id, so the reply must
                            // include a non-null mEntPosterId.
                            if (response.getData().mEntPosterId.equals("0")) {
                                mPosDetailBean.mEntPosterName = "主账号";
                            } else {
                                mPosDetailBean.mEntPosterName = response.getData().mJobContactPeople;
                            }
                            mJobEditLiveData.setValue(response.getData());
                        } else {
                            mErrorMessageLiveData.setValue(response.getMessage());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }
                });
    }

    public MutableLiveData<PostJobDetailBean> getJobEditLiveData() {
        return mJobEditLiveData;
    }

    /**
     * Gets mPosDetailBean after loadBrandNewData has put the server's defaults and the poster into
     * it.
     */
    private MutableLiveData<PostJobDetailBean> mJobAddLiveData = new MutableLiveData<>();

    public MutableLiveData<PostJobDetailBean> getJobAddLiveData() {
        return mJobAddLiveData;
    }

    /**
     * Prepares a new job from the enterprise check, requested with details. Unlike loadEditData it
     * keeps the current bean and fills it in, so setPostDetailBean must have been called before
     * the reply arrives.
     */
    public void loadBrandNewData() {
        OkHttpUtils.post()
                .url(UrlHelper.CHECK_ENT)
                .addParams("IsShowDetail", "1")
                .build()
                .execute(new AppJsonCallback<AppResponse<PostJobNewBean>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW_STICKY);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);

                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(AppResponse<PostJobNewBean> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // The reply goes into the existing bean through setNewData, so
                            // mPosDetailBean must not be null at this point.
                            mPosDetailBean.setNewData(response.Data);
                            // A sub-account posts as itself, under its own id and name. The main
                            // account gets poster id "0", which loadEditData maps back to the same
                            // display name.
                            if (AppAccountHelper.isSubAccount()) {
                                mPosDetailBean.mEntPosterId = AppAccountHelper.getAccountId();
                                mPosDetailBean.mEntPosterName = AppAccountHelper.getAccountInfo().getSubEntName();
                            } else {
                                mPosDetailBean.mEntPosterId = "0";
                                mPosDetailBean.mEntPosterName = "主账号";
                            }
                            mJobAddLiveData.setValue(mPosDetailBean);
                        } else {
                            mErrorMessageLiveData.setValue(response.getMessage());
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }
                });
    }

    /**
     * Only onResponse is handled. No dialog is shown when the request starts, and a network
     * failure leaves the bean's salary as it was.
     */
    private void loadSalaryAvg(String jobCategroy) {
        OkHttpUtils.get()
                .url(UrlHelper.GET_SALARY_AVG)
                .addParams("jobcategory", jobCategroy)
                .build()
                .execute(new AppJsonCallback<AppResponse<JobSalaryAvgBean>>() {

                    @Override
                    public void onResponse(AppResponse<JobSalaryAvgBean> response, int id) {
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccessCode()) {
                            // The range is copied only when data is present. Both bounds are
                            // written together so min and max come from the same reply.
                            if (response.getData() != null) {
                                mPosDetailBean.mSalaryMax = response.getData().salaryMax;
                                mPosDetailBean.mSalaryMin = response.getData().salaryMin;
                            }
                            // Observers are notified even when the data is null, while the bean
                            // keeps its old range in that case.
                            mSalaryAvgLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    /**
     * Gets the preview from getJobDetail. Unlike its neighbours it has no access modifier, so
     * classes in the same package can reach it directly.
     */
    MutableLiveData<JobDetailBean> mJobDetailBeanLiveData = new MutableLiveData<>();

    public MutableLiveData<JobDetailBean> getJobDetailBeanLiveData() {
        return mJobDetailBeanLiveData;
    }

    /**
     * Only the serial in params is used, sent as sn. This request drives the page through the
     * request-type LiveData (loading, then success, error or network error) instead of a dialog,
     * and publishes data only on success.
     */
    public void getJobDetail(JobDetailRequestParams params) {
        Map<String, String> map = new HashMap<>();
        map.put("sn", params.mJobSn);
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/Jw/Detail/GetJobPreview.ashx")
                .params(map)
                .build()
                .execute(new AppJsonCallback<AppResponse<JobDetailBean>>() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }

                    @Override
                    public void onResponse(AppResponse<JobDetailBean> response, int id) {
                        if (response.isSuccessCode()) {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            mJobDetailBeanLiveData.setValue(response.getData());
                        } else {
                            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
                        }
                    }
                });
    }

    public MutableLiveData<List<HotSpotBean>> mHotSpotBeansLiveData = new MutableLiveData<>();

    public MutableLiveData<List<HotSpotBean>> getHotSpotBeansLiveData() {
        return mHotSpotBeansLiveData;
    }

    /**
     * All failures are swallowed: onError is empty and a non-success code is ignored, so observers
     * simply get nothing. String.valueOf sends a null argument as the text "null".
     */
    public void getHotSpot(String citycodes) {
        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/bmap/BMapHotAreaList.ashx")
                .addParams("citycodes", String.valueOf(citycodes))
                .build()
                .execute(new AppJsonCallback<AppResponse<HotSpotBean>>() {

                    @Override
                    public void onResponse(AppResponse<HotSpotBean> response, int id) {
                        if (response.isSuccessCode()) {
                            mHotSpotBeansLiveData.setValue(response.getData().getDatas());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Shared by getResumeTag and getResumeTag2. Whichever reply arrives last sets the value.
     */
    public MutableLiveData<ArrayList<AnalysisTag>> mResumeTagLiveData = new MutableLiveData<>();

    public MutableLiveData<ArrayList<AnalysisTag>> getResumeTagLiveData() {
        return mResumeTagLiveData;
    }

    /*获取职位优势标签
    * */
    public void getResumeTag(String categoryIds) {

        // Loads the tags for the given category ids and drives page state: loading when the
        // request starts, then empty or success. A non-success reply changes neither the list nor
        // the state.
        Map<String, String> params = new HashMap<>();
        params.put("CategoryIds", categoryIds);

        OkHttpUtils.post()
                .url(AppConfig.BASE_URL + "/api/GetJobCategoryTagsByIds.ashx")
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<AnalysisTag>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<AnalysisTag>> response, int id) {
                        if (response.isSuccessCode()) {
                            // A null or empty list is published as a fresh empty list, so
                            // observers of a successful reply never receive null.
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mResumeTagLiveData.setValue(new ArrayList<>());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                mResumeTagLiveData.setValue(response.getData());
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            }
                            // The footer is hidden on every successful reply, empty or not, since
                            // no further pages are requested here.
                            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE_AND_GONE_VIEW);
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A network failure sets TYPE_NET_ERROR after the callback's own onError
                        // handling.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }


    public MutableLiveData<JobContentAI> mJobContentAIMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<JobContentAI> getJobContentAIMutableLiveData() {
        return mJobContentAIMutableLiveData;
    }

    /**
     * Sends the category name, the education and experience texts and the tag names, and publishes
     * the generated content. The loading state is ended on every outcome, including failure, but
     * content is published only for a success code.
     */
    public void getAIDesc(PostJobDetailBean bean) {
        Map<String, String> params = new HashMap<>();
        params.put("jobCategoryCn", bean.jobCategoryCn);
        params.put("learn", String.valueOf(bean.mJobEducateString));
        params.put("exper", String.valueOf(bean.mJobWorkExprString));
        // tags are "name|id" pairs separated by commas; only the names are sent
        String tagsValue = "";
        // Example: "Team|12,Bonus|7,Odd" gives "Team,Bonus". The last part has no "|" and is
        // dropped, as is any part with more than one. A null or empty jobCategoryTag gives an
        // empty string.
        if (!TextUtils.isEmpty(bean.jobCategoryTag)) {
            String[] split = bean.jobCategoryTag.split(",");
            // A value made only of commas splits into an empty array, so the loop never runs and
            // tagsValue stays empty.
            if (split.length > 0) {
                for (String tag : split) {
                    String[] split1 = tag.split("\\|");
                    if (split1.length == 2) {
                        // A comma is added only before the second and later names, so the result
                        // never starts or ends with one.
                        if (!TextUtils.isEmpty(tagsValue)) {
                            tagsValue = tagsValue + ",";
                        }
                        tagsValue = tagsValue + split1[0];
                    }
                }
            }
        }
        params.put("tags", tagsValue);


        OkHttpUtils.get()
                .url(AppConfig.BASE_URL + "/ent/ai.ashx")
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<JobContentAI>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onResponse(AppResponse<JobContentAI> response, int id) {
                        // The state is set before the code check, so a rejected reply also ends
                        // the loading view.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                        if (response.isSuccessCode()) {
                            mJobContentAIMutableLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                    }
                });
    }

    /*获取职位优势标签
     **/
    public void getResumeTag2(String categoryIds) {

        // Sends the same request as getResumeTag but updates only mResumeTagLiveData. It leaves
        // page and footer state unchanged on every outcome, including failure.
        Map<String, String> params = new HashMap<>();
        params.put("CategoryIds", categoryIds);

        OkHttpUtils.post()
                .url(AppConfig.BASE_URL + "/api/GetJobCategoryTagsByIds.ashx")
                .params(params)
                .build()
                .execute(new AppJsonCallback<AppResponse<ArrayList<AnalysisTag>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onResponse(AppResponse<ArrayList<AnalysisTag>> response, int id) {
                        if (response.isSuccessCode()) {
                            // As in getResumeTag, a null or empty list becomes a fresh empty list,
                            // and a non-success reply changes nothing.
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mResumeTagLiveData.setValue(new ArrayList<>());
                            } else {
                                mResumeTagLiveData.setValue(response.getData());
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }
                });
    }
}
