/*
 * Hosts an interview-notice list fragment under a two-tab drop-down filter menu and a keyword
 * search entry. One EntRequestParams object is created in initView and handed to both filter view
 * holders, which write their choices into it. The search dialog's result writes the keyword into
 * the same object. After every change the activity calls refresh on the fragment, which can read
 * the shared parameters through getResumeRequestParam2. A back press first closes an open filter
 * panel before the screen leaves.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.filter.viewholder.ResumeSearcherDepartmentViewHolder;
import cn.zennovik.activity.ui.filter.viewholder.ResumeSearcherReceiverMoreFilterViewHolder;
import cn.zennovik.activity.ui.resume.fragment.InterviewNoticeFragment;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.view.DropDownMenu;

import java.util.ArrayList;
import java.util.List;

public class ResumeInterviewNoticeActivity extends BaseDetailActivity {
    @BindView(R.id.dropdown_menu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvActivityLeftBack;
    /**
     * Request code passed to ResumeSearchDialogActivity and compared in onActivityResult to
     * recognize that dialog's result.
     */
    public static int ARGUMENT_REQUEST_CODE_RESUME_SEARCH_DIALOG = 1;


    /**
     * Starts the screen with no extras, so all filters begin empty in a new EntRequestParams.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, ResumeInterviewNoticeActivity.class));
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    /**
     * Keeps the created fragment in mResumeInterviewNoticeFragment because updateAllPage refreshes
     * it, so updateAllPage depends on this having run first.
     */
    @Override
    public Fragment getFragment() {
        mResumeInterviewNoticeFragment = InterviewNoticeFragment.newInstance();
        return mResumeInterviewNoticeFragment;
    }

    @Override
    protected void initTitle() {
        mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeInterviewNoticeActivity.this.onBackPressed();
            }
        });
        mTvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search dialog seeded with the current keyword, then closes any open
                // filter panel so it does not stay over the list.
                ResumeSearchDialogActivity.show(ResumeInterviewNoticeActivity.this,
                        ARGUMENT_REQUEST_CODE_RESUME_SEARCH_DIALOG, mResumeRequestParam2.getKeyWord());
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
            }
        });
    }

    /**
     * A back press while a filter panel is open only closes the panel and returns CANCEL; with no
     * panel open it returns CLOSE.
     */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        boolean isShow = mDropDownMenu.isShowing();
        if (isShow) {
            mDropDownMenu.closeMenu();
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    private InterviewNoticeFragment mResumeInterviewNoticeFragment;

    private List<String> mHeaders = new ArrayList<>();
    private List<View> mPopupViews = new ArrayList<>();
    /**
     * Shared filter state: the filter view holders, the search result and the fragment (through
     * getResumeRequestParam2) all work on this one instance, so replacing it after initView would
     * leave the holders writing to a different object.
     */
    EntRequestParams mResumeRequestParam2;

    @Override
    protected void initView() {
        super.initView();
        // Created before the view holders so both receive the same instance.
        mResumeRequestParam2 = new EntRequestParams();
        // Header order must match the order of mPopupViews below: the first tab opens the
        // department panel, the second the more-filter panel.
        mHeaders.add("部门职位");
        mHeaders.add("更多");
        ResumeSearcherDepartmentViewHolder receiverDepViewHolder = new ResumeSearcherDepartmentViewHolder
                (ResumeInterviewNoticeActivity.this);
        receiverDepViewHolder.setResumeRequestParam2(mResumeRequestParam2);
        receiverDepViewHolder.setSelectedListener(new ResumeSearcherDepartmentViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {

                //更新最新的搜索数据
                mDropDownMenu.setTabText(mResumeRequestParam2.getJobName());
                // The department tab's label is replaced by the chosen job name, then the list
                // reloads with the updated parameters and the panel closes.
                updateAllPage();
                mDropDownMenu.closeMenu();
            }
        });
        ResumeSearcherReceiverMoreFilterViewHolder mFilterReceiverMoreViewHolder = new ResumeSearcherReceiverMoreFilterViewHolder
                (ResumeInterviewNoticeActivity.this);
        mFilterReceiverMoreViewHolder.setResumeRequestParam2(mResumeRequestParam2);
        mFilterReceiverMoreViewHolder.setSelectedListener(new ResumeSearcherReceiverMoreFilterViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {

                // The more-filter tab keeps its label; only the list reloads and the panel closes.
                updateAllPage();
                mDropDownMenu.closeMenu();
            }
        });
        //init popView
        mPopupViews.add(receiverDepViewHolder.getView());
        mPopupViews.add(mFilterReceiverMoreViewHolder.getView());
        // Headers and panel views are paired by index.
        mDropDownMenu.setDropDownMenu(mHeaders, mPopupViews);
    }

    /**
     * Only triggers a reload of the fragment's list; the filters themselves live in
     * mResumeRequestParam2, not in this call.
     */
    public void updateAllPage() {
        mResumeInterviewNoticeFragment.refresh();
    }

    public EntRequestParams getResumeRequestParam2() {
        return mResumeRequestParam2;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so the previous keyword and list stay.
        if (resultCode != RESULT_OK) return;
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_SEARCH_DIALOG) {

            // The keyword arrives in the extras under resume_searcher_keyword and replaces the old
            // keyword before the list reloads.
            String input = data.getExtras().getString("resume_searcher_keyword");
            mResumeRequestParam2.setKeyWord(input);
            updateAllPage();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.resume_interview_notify_activity;
    }
}
