/*
 * Edits the promotion's AttractTalentAddParams in place: initArguments takes it from the arguments
 * or starts an empty one, initView fills each row from it and wires the rows, and each pick writes
 * straight back into it. Title and slogan come back through onActivityResult from the job list or
 * the text-input screen, while sex and job intent come from dialogs handled on the spot. The
 * picked job's category is held in mJobCategory between the job pick and the intent pick. save
 * checks title and slogan before handing the same object back and closing the activity.
 */
package cn.zennovik.activity.ui.attracttalent.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.activity.JobTitleListActivity;
import cn.zennovik.activity.ui.attracttalent.activity.LaunchStrategyActivity;
import cn.zennovik.activity.ui.attracttalent.bean.AttractTalentAddParams;
import cn.zennovik.activity.ui.attracttalent.bean.JobTitleBean;
import cn.zennovik.activity.ui.attracttalent.view.BiddingAllJobIntentDialog;
import cn.zennovik.activity.ui.attracttalent.view.BiddingSelectObjectivesDialog;
import cn.zennovik.activity.ui.attracttalent.view.BiddingSelectSexDialog;
import cn.stzp.framework.base.AppBlankSpaces;
import cn.stzp.framework.base.AppBlankSpacesActivity;
import cn.stzp.framework.base.BaseTitleFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.CarceerGuideSettingView;

/**
 * 推广详情及投放策略 of a new ad: the promoted job (job ads) or the ad title (company ads), the
 * slogan, whom it is shown to (sex, job intents) in the selected city. "保存" returns the params
 * under {@link LaunchStrategyActivity#ARGUMENT_CLASS_CHAT_REQUEST_PARAMS}.
 */
public class LaunchStrategyFragment extends BaseTitleFragment {

    /**
     * Request codes tell onActivityResult which screen answered: the job list, or the text input
     * for the title or for the slogan.
     */
    private static final int REQUEST_CODE_JOB = 0x41;
    private static final int REQUEST_CODE_TITLE = 0x42;
    private static final int REQUEST_CODE_SLOGAN = 0x43;
    /** The intent choice that keeps to the promoted job's category. */
    private static final String INTENT_ALL = "全部求职意向";

    /**
     * The one params object every row reads and writes; save returns this same object, so any
     * field set here reaches the caller.
     */
    private AttractTalentAddParams mParams;
    private CarceerGuideSettingView mViewTitle;
    private CarceerGuideSettingView mViewSlogan;
    private CarceerGuideSettingView mViewSex;
    private CarceerGuideSettingView mViewIntent;
    /** Category of the picked job, used when the ad keeps to the job's intents. */
    private int mJobCategory;

    public static LaunchStrategyFragment newInstance(Bundle bundle) {
        LaunchStrategyFragment fragment = new LaunchStrategyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.attract_talent_launch_strategy_fragment;
    }

    /**
     * Decides the job-ad behaviour from the params' show type: a job picker instead of free text
     * for the title, and a visible intent row.
     */
    private boolean isJobAd() {
        return mParams.getShowType() == BiddingSelectObjectivesDialog.Type.JOB;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mParams = (AttractTalentAddParams) bundle.getSerializable(LaunchStrategyActivity.ARGUMENT_CLASS_CHAT_REQUEST_PARAMS);
        // Without the argument an empty params object is used, so every later read and write has a
        // non-null target.
        if (mParams == null) {
            mParams = new AttractTalentAddParams();
        }
    }

    @Override
    protected void initView() {
        if (mTitle != null) {
            mTitle.setText("推广详情");
        }
        // The save button sits in the title bar; it sets a result only when save's checks pass.
        mRightTitle.setText("保存");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(v -> save());
        mViewTitle = $(R.id.select_strategy_title);
        mViewSlogan = $(R.id.select_strategy_slogan);
        mViewSex = $(R.id.select_strategy_sex);
        mViewIntent = $(R.id.select_strategy_intent);
        CarceerGuideSettingView viewCity = $(R.id.show_strategy_city);

        // The ad runs in the city the app is set to.
        mParams.setCityCode(AppConfig.getSelectCityCode());
        // Runs on every initView, so any city or site code already in the passed params is
        // replaced by the app's current city.
        mParams.setSiteCode(AppConfig.getSelectCitySiteCode());
        viewCity.setSubTitle(AppConfig.getSelectCityName());

        mViewTitle.setTitle(isJobAd() ? "推广职位" : "广告标题");
        mViewTitle.setSubTitle(mParams.getTitle());
        mViewSlogan.setSubTitle(mParams.getSlogan());
        // Sex is stored as 1 for 男 and 2 for 女, and any other value shows as 不限; the sex dialog
        // maps back the same way, so choosing 女 stores 2.
        mViewSex.setSubTitle(mParams.getSex() == 1 ? "男" : mParams.getSex() == 2 ? "女" : "不限");
        // An empty category means no intent was chosen yet; "0" is the same value the intent
        // dialog stores for 全部求职意向.
        if (AppTextHelper.isEmpty(mParams.getJobCategory())) {
            mParams.setJobCategory("0");
            mParams.setJobCategoryName(INTENT_ALL);
        }
        mViewIntent.setSubTitle(mParams.getJobCategoryName());
        // A company ad reaches every job intent.
        mViewIntent.setVisibility(isJobAd() ? View.VISIBLE : View.GONE);

        // For a job ad the title can only come from the job list, which also supplies the
        // category; for a company ad it is typed in.
        mViewTitle.setOnClickListener(v -> {
            if (isJobAd()) {
                JobTitleListActivity.show(this, REQUEST_CODE_JOB);
            } else {
                input("广告标题", mParams.getTitle(), REQUEST_CODE_TITLE);
            }
        });
        mViewSlogan.setOnClickListener(v -> input("广告语", mParams.getSlogan(), REQUEST_CODE_SLOGAN));
        mViewSex.setOnClickListener(v -> {
            BiddingSelectSexDialog dialog = new BiddingSelectSexDialog(getActivity());
            // The dialog reports the chosen text; it is mapped back to 1, 2 or 0 and shown on the
            // row as given.
            dialog.setSelectSexListener(value -> {
                mParams.setSex("男".equals(value) ? 1 : "女".equals(value) ? 2 : 0);
                mViewSex.setSubTitle(value);
            });
            dialog.show();
        });
        mViewIntent.setOnClickListener(v -> {
            BiddingAllJobIntentDialog dialog = new BiddingAllJobIntentDialog(getActivity());
            dialog.setAllJobIntentListener(jobIntent -> {
                // 全部求职意向 stores "0"; any other choice stores the picked job's category, so a job
                // of category 12 gives "12".
                if (INTENT_ALL.equals(jobIntent)) {
                    mParams.setJobCategory("0");
                } else {
                    // mJobCategory stays 0 until a job is picked in onActivityResult, so before
                    // that a specific intent is refused and the params keep their old category and
                    // name.
                    if (mJobCategory == 0) {
                        AppToastHelper.show("请先选择推广职位");
                        return;
                    }
                    mParams.setJobCategory(String.valueOf(mJobCategory));
                }
                mParams.setJobCategoryName(jobIntent);
                mViewIntent.setSubTitle(jobIntent);
            });
            dialog.show();
        });
    }

    /**
     * Opens the shared text-input screen with the current value prefilled and marked as required;
     * the text comes back under blank_spaces_value with the given request code.
     */
    private void input(String name, String value, int requestCode) {
        AppBlankSpaces blankSpaces = new AppBlankSpaces();
        blankSpaces.setBlankSpacesName(name);
        blankSpaces.setBlankSpacesValue(value);
        blankSpaces.setBlankSpacesRequire(true);
        AppBlankSpacesActivity.show(this, requestCode, blankSpaces);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave the params and the rows untouched.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_JOB) {
            JobTitleBean job = (JobTitleBean) data.getSerializableExtra(JobTitleListFragment.Job_Title);
            if (job != null) {
                mParams.setJobSn(job.getJobSN());
                mParams.setTitle(job.getJobName());
                mJobCategory = job.getJobCategory();
                // A new job refreshes the stored category only when a specific intent is set; with
                // "0" it stays "0". Example: category "12", then a job of category 30 is picked,
                // gives "30".
                if (!"0".equals(mParams.getJobCategory())) {
                    mParams.setJobCategory(String.valueOf(mJobCategory));
                }
                mViewTitle.setSubTitle(job.getJobName());
            }
        } else if (requestCode == REQUEST_CODE_TITLE) {
            // Title and slogan come back under the same key, blank_spaces_value; only the request
            // code tells them apart.
            mParams.setTitle(data.getStringExtra("blank_spaces_value"));
            mViewTitle.setSubTitle(mParams.getTitle());
        } else if (requestCode == REQUEST_CODE_SLOGAN) {
            mParams.setSlogan(data.getStringExtra("blank_spaces_value"));
            mViewSlogan.setSubTitle(mParams.getSlogan());
        }
    }

    private void save() {
        // Each check returns before any result is set, so the screen stays open until title and
        // slogan are filled; the intent already got a default in initView.
        if (AppTextHelper.isEmpty(mParams.getTitle())) {
            AppToastHelper.show(isJobAd() ? "请选择推广职位" : "请填写广告标题");
            return;
        }
        if (AppTextHelper.isEmpty(mParams.getSlogan())) {
            AppToastHelper.show("请填写广告语");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(LaunchStrategyActivity.ARGUMENT_CLASS_CHAT_REQUEST_PARAMS, mParams);
        // RESULT_OK with the params goes back to whatever started the host activity for a result.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
