/*
 * Shows the user's saved resume searchers, up to ten, below a header that opens the guide screen.
 * It also has a manage mode for deleting several searchers at once. The mode is kept in two
 * places: the adapter's check-mode flag and the right title text ("管理" or "完成"). The title click
 * and onTurnBack both read that text, and changeCheckMode updates both places together. Add, guide
 * and modify screens send their results back through onActivityResult, which inserts or replaces
 * rows. Tapping a row's search view opens a result list; onResume then reloads that searcher's
 * stored count from ObjectBox.
 */
package cn.zennovik.activity.ui.searcher.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.dao.ResumeSearcherEntity;
import cn.zennovik.activity.dao.ResumeSearcherEntity_;
import cn.zennovik.activity.ui.search.activity.SearchResultListActivity;
import cn.zennovik.activity.ui.searcher.activity.ResumeSearcherAddActivity;
import cn.zennovik.activity.ui.searcher.activity.ResumeSearcherGuideActivity;
import cn.zennovik.activity.ui.searcher.activity.ResumeSearcherModifyActivity;
import cn.zennovik.activity.ui.searcher.adapter.ResumeSearcherListAdapter;
import cn.zennovik.activity.ui.searcher.bean.ResumeSearcher;
import cn.zennovik.activity.ui.searcher.viewmodel.ResumeSearcherListViewModel;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.animate.Swing;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import io.objectbox.Box;

import java.util.ArrayList;

public class ResumeSearcherListFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeSearcherListViewModel> {

    /**
     * The add code is also used by ResumeSearcherGuideFragment and by the guide header, so a
     * searcher created through either route ends in the same add branch.
     */
    public static int ARGUMENT_REQUEST_ADD_RESUME_SEARCHER_CODE = 0x00;
    public static int ARGUMENT_REQUEST_MODIFY_RESUME_SEARCHER_CODE = 0x01;

    @BindView(R.id.tv_add_resume_searcher)
    RoundTextView mTvAddResumeSearcher;
    @BindView(R.id.tv_all_check)
    TextView mTvAllCheck;
    @BindView(R.id.ll_add_resume_searcher)
    FrameLayout mAddResumeSearcher;
    @BindView(R.id.ll_delete_resume_searcher)
    LinearLayout mDeleteResumeSearcher;
    @BindView(R.id.tv_all_delete)
    TextView mTvAllDelete;


    /**
     * Adapter index of the last tapped row; the modify result is written back at this index.
     */
    private int mPosition = -1;
    /**
     * Index of the row whose search was last opened; -1 means no refresh is pending for onResume.
     */
    private int mSearchPosition = -1;
    private View mHeaderView;
    /**
     * Held in a field so the confirm callback deletes the ids taken when the delete button was
     * pressed.
     */
    private String mIds;
    /**
     * Used by onResume to read the stored result count of a searcher.
     */
    private Box<ResumeSearcherEntity> mBox;
    /**
     * Held in a field so both button callbacks can dismiss the dialog they belong to.
     */
    AppBaseConfirmDialog mAppBaseConfirmDialog;

    public static ResumeSearcherListFragment newInstance() {
        return new ResumeSearcherListFragment();
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);

        // Goes through onTurnBack, so in manage mode the first back tap only leaves the mode and
        // the screen stays open.
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });

        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("管理");

        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no searchers there is nothing to manage, so the toggle does nothing.
                if (((ResumeSearcherListAdapter) mBaseAdapter).getData().isEmpty()) {
                    return;
                }
                // The label text is the only mode flag read here.
                if (mRightTitle.getText().equals("管理")) {
                    changeCheckMode(true);
                } else {
                    changeCheckMode(false);
                    // changeCheckMode(false) always shows the add button, so the ten-searcher
                    // limit is applied again right after.
                    updateAddResumeSearcherBtn();
                }

                // Rebinds every row so the rows reflect the new check mode.
                mBaseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // "完成" is shown only in manage mode; returning CANCEL keeps the screen open while manage
        // mode is switched off.
        if (mRightTitle.getText().equals("完成")) {
            changeCheckMode(false);
            updateAddResumeSearcherBtn();
            mBaseAdapter.notifyDataSetChanged();
            return AppTurnBackHelper.BackPress.CANCEL;
        } else {
            return AppTurnBackHelper.BackPress.CLOSE;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_searcher_list_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ResumeSearcherListAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        mViewModel.getResumeSearcherListDataMutableLiveData().observe(this, new Observer<ArrayList<ResumeSearcher>>() {
            @Override
            public void onChanged(ArrayList<ResumeSearcher> data) {
                mBaseAdapter.setNewData(data);
                // Header, add button and counter depend on the list size, so they are recomputed
                // after each reload.
                updateAddResumeSearcherBtn();
            }
        });

        mViewModel.getDeteleResumeSearcherMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // On success the adapter removes the checked rows. If that empties the list, the
                // fragment leaves manage mode and shows the empty page; false only shows a toast.
                if (aBoolean) {
                    ((ResumeSearcherListAdapter) mBaseAdapter).deleteCheckIds();
                    updateAllCheckBtn();
                    if (((ResumeSearcherListAdapter) mBaseAdapter).getData().isEmpty()) {
                        changeCheckMode(false);
                        updateAddResumeSearcherBtn();
                        mMultiplePageView.showEmpty();
                    }
                } else {
                    AppToastHelper.show("未知错误,请重试");
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        mBox = ObjectBox.get().boxFor(ResumeSearcherEntity.class);

        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the empty page, the add screen opens directly without the guide.
                ResumeSearcherAddActivity.showForResult(ResumeSearcherListFragment.this, ARGUMENT_REQUEST_ADD_RESUME_SEARCHER_CODE);
            }
        });

        // The header is inflated without a parent and added to the adapter; its click opens the
        // guide screen under the add code.
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.resume_searcher_list_header, null);
        mHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResumeSearcherGuideActivity.show(ResumeSearcherListFragment.this, ARGUMENT_REQUEST_ADD_RESUME_SEARCHER_CODE);
            }
        });

        mBaseAdapter.addHeaderView(mHeaderView);

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before the branch, so a later modify result replaces this row.
                mPosition = position;
                ResumeSearcher data = (ResumeSearcher) adapter.getData().get(position);
                // In manage mode a tap flips the row's check and refreshes the select-all label;
                // otherwise it opens the modify screen.
                if (((ResumeSearcherListAdapter) mBaseAdapter).getCheckMode()) {
                    data.setCheck(!data.getCheck());
                    mBaseAdapter.notifyDataSetChanged();
                    updateAllCheckBtn();
                } else {
                    ResumeSearcherModifyActivity.show(ResumeSearcherListFragment.this, ARGUMENT_REQUEST_MODIFY_RESUME_SEARCHER_CODE, data);
                }

            }
        });

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the search view inside a row starts a search. Every filter of the searcher
                // is copied into EntRequestParams for the result screen.
                if (view.getId() == R.id.rv_search_totality) {
                    // Remembered so onResume can refresh this row's count on return.
                    mSearchPosition = position;
                    ResumeSearcher data = (ResumeSearcher) adapter.getData().get(position);

                    EntRequestParams entRequestParams = new EntRequestParams();
                    entRequestParams.setId(data.getId());
                    entRequestParams.setWorkCity1(data.getWorkCity());
                    entRequestParams.setAgehighest(data.getAgeHigh());
                    entRequestParams.setAgelowest(data.getAgeLow());
                    entRequestParams.setExprHigh(data.getExprHigh());
                    entRequestParams.setExprLow(data.getExprLow());
                    entRequestParams.setJobCategorys(data.getJobCategory());
                    entRequestParams.setJobKind(data.getJobKind());
                    entRequestParams.setLearnHigh(data.getLearnHigh());
                    entRequestParams.setLearnLow(data.getLearnLow());
                    entRequestParams.setSalaryHigh(data.getSalaryHigh());
                    entRequestParams.setSalaryLow(data.getSalaryLow());
                    entRequestParams.setSex(data.getSex());
                    entRequestParams.setKeyWord(data.getKeyword());

                    SearchResultListActivity.show(getActivity(), entRequestParams);
                }
            }
        });

        mTvAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //更新选择,进行操作
                if (((ResumeSearcherListAdapter) mBaseAdapter).getAllCheckState()) {
                    //如果是 true 则 设置全选为 false
                    ((ResumeSearcherListAdapter) mBaseAdapter).changeCheckState(false);

                } else {
                    ((ResumeSearcherListAdapter) mBaseAdapter).changeCheckState(true);
                }
                // Rows are rebound first, then the label is updated with the new check count.
                mBaseAdapter.notifyDataSetChanged();

                updateAllCheckBtn();
            }
        });

        mAddResumeSearcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResumeSearcherAddActivity.showForResult(ResumeSearcherListFragment.this, ARGUMENT_REQUEST_ADD_RESUME_SEARCHER_CODE);
            }
        });

        mTvAllDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIds = ((ResumeSearcherListAdapter) mBaseAdapter).getCheckIds();
                // An empty id string means nothing is checked, so no dialog is shown.
                if (!AppTextHelper.isEmpty(mIds)) {
                    mAppBaseConfirmDialog = (AppBaseConfirmDialog) new AppBaseConfirmDialog(getContext())
                            .title("请确认").content("是否删除选中搜索器")
                            .showAnim(new Swing())
                            .btnText("取消", "确定");

                    // The first listener goes with the first button text ("取消") and only closes
                    // the dialog. The second closes it and starts the delete.
                    mAppBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mAppBaseConfirmDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            mAppBaseConfirmDialog.dismiss();
                            // The outcome arrives later through the delete LiveData observer.
                            mViewModel.deleteResumeSearchers(mIds);
                        }
                    });

                    mAppBaseConfirmDialog.show();
                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped in manage mode; the pending index is kept until a later resume outside that
        // mode.
        if (mSearchPosition != -1 && !((ResumeSearcherListAdapter) mBaseAdapter).getCheckMode()) {
            ResumeSearcher searcher = ((ResumeSearcherListAdapter) mBaseAdapter).getData().get(mSearchPosition);
            // Looks up the stored entity by searcherId; when there is none the count is set to -1.
            ResumeSearcherEntity entity = mBox.query(ResumeSearcherEntity_.searcherId.equal(searcher.getId())).build().findFirst();
            if (entity != null) {
                searcher.setSearcherCount(entity.getSearcherCount());
            }else{
                searcher.setSearcherCount(-1);
            }
            mBaseAdapter.notifyDataSetChanged();
            // Reset so later resumes do not query again for the same search.
            mSearchPosition = -1;
        }
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Only starts the load; the rows arrive through the list observer.
        mViewModel.getResumeSearcherListData();
    }

    /**
     * 切换搜索器列表 多选 和 单选 状态
     */
    public void changeCheckMode(boolean state) {
        // Manage mode swaps the add button for the delete bar; leaving it shows the add button
        // whatever the count.
        if (state) {
            mRightTitle.setText("完成");
            ((ResumeSearcherListAdapter) mBaseAdapter).setCheckMode(true);
            mAddResumeSearcher.setVisibility(View.GONE);
            mDeleteResumeSearcher.setVisibility(View.VISIBLE);
        } else {
            mRightTitle.setText("管理");
            ((ResumeSearcherListAdapter) mBaseAdapter).setCheckMode(false);
            mAddResumeSearcher.setVisibility(View.VISIBLE);
            mDeleteResumeSearcher.setVisibility(View.GONE);
        }

    }

    public void updateAddResumeSearcherBtn() {
        // With 9 searchers the header and add button stay visible and read "添加搜索器（9/10）"; at 10
        // both are hidden.
        if (((ResumeSearcherListAdapter) mBaseAdapter).getData().size() < 10) {
            mHeaderView.setVisibility(View.VISIBLE);
            mAddResumeSearcher.setVisibility(View.VISIBLE);
        } else {
            mHeaderView.setVisibility(View.GONE);
            mAddResumeSearcher.setVisibility(View.GONE);
        }
        mTvAddResumeSearcher.setText(String.format("添加搜索器（%s/10）", ((ResumeSearcherListAdapter) mBaseAdapter).getData().size()));
    }

    public void updateAllCheckBtn() {
        Drawable drawable;
        // The icon shows whether every row is checked; the label shows the checked count, e.g. 3
        // gives "全选（3）".
        if (((ResumeSearcherListAdapter) mBaseAdapter).getAllCheckState()) {
            drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_check);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_app_list_item_no_check);
        }

        mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        mTvAllCheck.setText(String.format("全选（%s）", ((ResumeSearcherListAdapter) mBaseAdapter).getCheckCount()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // A new searcher goes to the top. The page switches from empty to content, and the add
        // button is recounted against ten.
        if (requestCode == ARGUMENT_REQUEST_ADD_RESUME_SEARCHER_CODE) {
            AppToastHelper.success("添加搜索器成功");
            ResumeSearcher searcher = (ResumeSearcher) data.getSerializableExtra(ResumeSearcherAddActivity.ARGUMENT_CLASS_RESUME_SEARCHER);
            mBaseAdapter.addData(0, searcher);
            mMultiplePageView.showContent();
            updateAddResumeSearcherBtn();
        }

        if (requestCode == ARGUMENT_REQUEST_MODIFY_RESUME_SEARCHER_CODE) {
            AppToastHelper.success("修改搜索器成功");
            ResumeSearcher searcher = (ResumeSearcher) data.getSerializableExtra(ResumeSearcherModifyActivity.ARGUMENT_CLASS_RESUME_SEARCHER);
            // Replaces the row at mPosition, the row that was tapped to open the modify screen.
            mBaseAdapter.setData(mPosition, searcher);
        }
    }
}
