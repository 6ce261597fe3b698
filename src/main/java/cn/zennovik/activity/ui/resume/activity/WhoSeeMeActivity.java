/*
 * Hosts WhoSeeMeFragment under a two-tab drop-down filter menu and a keyword search opened from
 * the right title. Every filter source writes into one shared EntRequestParams: the two filter
 * view holders write through setters, and the search result writes in onActivityResult. Each
 * source then calls updateAllPage, which asks the fragment to refresh. initView must create that
 * params object before it is passed to the view holders, and updateAllPage depends on getFragment
 * having stored the fragment instance.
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
import cn.zennovik.activity.ui.resume.fragment.WhoSeeMeFragment;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.view.DropDownMenu;

import java.util.ArrayList;
import java.util.List;

public class WhoSeeMeActivity extends BaseDetailActivity {
    /**
     * The header list is matched by index to mPopupViews: header i titles popup i, so the two
     * lists must be filled in the same order.
     */
    private List<String> mHeaders = new ArrayList<>();
    private List<View> mPopupViews = new ArrayList<>();

    /**
     * This code is matched in onActivityResult to tell a finished keyword search from other
     * results.
     */
    public static int ARGUMENT_REQUEST_CODE_RESUME_SEARCH_DIALOG = 1;
    @BindView(R.id.dropdown_menu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvActivityLeftBack;

    EntRequestParams mResumeRequestParam2;//关键字搜索，以及菜单筛选，用这个参数
    WhoSeeMeFragment mWhoSeeMeFragment;

    public static void show(Context context){
        Intent intent = new Intent(context,WhoSeeMeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getFragment() {
        // The instance is kept because updateAllPage refreshes it directly; without this
        // assignment a filter change would have nothing to refresh.
        mWhoSeeMeFragment = WhoSeeMeFragment.newInstance();
        return mWhoSeeMeFragment;
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mTvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current keyword is passed so the search screen can start from it. The
                // Activity overload is used so the result returns to this class's
                // onActivityResult. Any open menu is closed so it does not stay over the list.
                ResumeSearchDialogActivity.show(WhoSeeMeActivity.this,ARGUMENT_REQUEST_CODE_RESUME_SEARCH_DIALOG,mResumeRequestParam2.getKeyWord());
                if(mDropDownMenu.isShowing()){
                    mDropDownMenu.closeMenu();
                }
            }
        });
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // With the menu open, a back press only closes the menu and returns CANCEL. With it shut,
        // CLOSE is returned, so leaving takes a second press.
        if(mDropDownMenu.isShowing()){
            mDropDownMenu.closeMenu();
            return AppTurnBackHelper.BackPress.CANCEL;
        }else{
            return AppTurnBackHelper.BackPress.CLOSE;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // A single instance is shared by both view holders and the keyword search, so any filter
        // change keeps the others' values.
        mResumeRequestParam2 = new EntRequestParams();
        // The first tab is the department/position picker and the second is "more"; this order
        // matches the popups added below.
        mHeaders.add("部门职位");
        mHeaders.add("更多");


        ResumeSearcherDepartmentViewHolder departmentViewHolder  = new ResumeSearcherDepartmentViewHolder(this);
        departmentViewHolder.setResumeRequestParam2(mResumeRequestParam2);
        departmentViewHolder.setSelectedListener(new ResumeSearcherDepartmentViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {
                // The tab label is read back from the shared params after the holder has written
                // the chosen job into them, so the tab shows the current selection.
                mDropDownMenu.setTabText(mResumeRequestParam2.getJobName());
                updateAllPage();
                mDropDownMenu.closeMenu();
            }
        });

        ResumeSearcherReceiverMoreFilterViewHolder receiverMoreFilterViewHolder  = new ResumeSearcherReceiverMoreFilterViewHolder(this);
        receiverMoreFilterViewHolder.setResumeRequestParam2(mResumeRequestParam2);
        receiverMoreFilterViewHolder.setSelectedListener(new ResumeSearcherReceiverMoreFilterViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {
                // Unlike the department tab, this filter leaves the tab text alone and only
                // refreshes the list and closes the menu.
                updateAllPage();
                mDropDownMenu.closeMenu();
            }
        });

        mPopupViews.add(departmentViewHolder.getView());
        mPopupViews.add(receiverMoreFilterViewHolder.getView());
        mDropDownMenu.setDropDownMenu(mHeaders, mPopupViews);
    }

    public void updateAllPage() {
        mWhoSeeMeFragment.refresh();
    }

    /**
     * Exposes the shared filter state so other code can read the same criteria these menus edit.
     */
    public EntRequestParams getResumeRequestParam2() {
        return mResumeRequestParam2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search returns early, leaving the previous keyword and the list unchanged.
        if (resultCode != RESULT_OK) return;
        if(requestCode == ARGUMENT_REQUEST_CODE_RESUME_SEARCH_DIALOG){
            // The keyword is replaced with whatever the search screen returned and the page is
            // refreshed; the other filter values in the shared params stay as they were.
            mResumeRequestParam2.setKeyWord(data.getExtras().getString(ResumeSearchDialogActivity.ARGUMENT_RESUME_SEARCHER_KEYWORD));
            updateAllPage();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.who_see_me_activity;
    }

}
