/*
 * Lists the resumes saved in one favourites group and lets the user filter, open, move or remove
 * them. Filter choices from the drawer replace mRequestParam and reload the first page through
 * getContentData; getMoreContentData sends the same parameters for later pages. Check state lives
 * on each FavoriteBean in the adapter's data, and both checkedSns and updateAllCheck scan that
 * list. Because of this, the select-all box and its count are recomputed after every load, item
 * change or select-all tap. Moving takes two steps: the move button asks the view model for the
 * groups, then the groups observer offers the targets and sends the edit. A successful move or
 * delete triggers a reload.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.activity.FavoriteListActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailOneActivity;
import cn.zennovik.activity.ui.resume.adapter.FavoriteAdapter;
import cn.zennovik.activity.ui.resume.data.FavoriteBean;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.resume.data.ResumeFavorite;
import cn.zennovik.activity.ui.resume.data.ResumeRequestParam;
import cn.zennovik.activity.ui.resume.viewmodel.ResumeViewModel;
import cn.zennovik.activity.view.JobFilterDrawerView;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * The resumes of one favourites group (FavoriteListActivity): filtered from the drawer (sex,
 * experience, education, salary), opened by a tap, and, once checked, moved to another group or
 * removed from the favourites.
 */
public class FavoriteListFragment extends BaseRvListFragment<ResumeViewModel> implements FavoriteListActivity.OnCloseDrawerListener {

    private JobFilterDrawerView mFilterDrawer;
    private CheckBox mCbAll;
    /**
     * Id of the group being shown, read from the arguments; it is sent with every list request and
     * used to leave this group out of the move targets.
     */
    private String mFavorId;
    private String mFavorName;
    /**
     * Current filter; it starts empty so the first load is unfiltered, and each drawer callback
     * replaces it whole.
     */
    private ResumeRequestParam mRequestParam = new ResumeRequestParam();

    public static FavoriteListFragment newInstance(Bundle bundle) {
        FavoriteListFragment fragment = new FavoriteListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.favorite_list_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new FavoriteAdapter(null);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mFavorId = bundle.getString(FavoriteListActivity.FAVOR_ID);
        mFavorName = bundle.getString(FavoriteListActivity.FAVOR_NAME);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText(mFavorName);
        mRightTitle.setText("筛选");
        mRightTitle.setVisibility(View.VISIBLE);
        mFilterDrawer = mRoot.findViewById(R.id.multi_drawer);
        mCbAll = mRoot.findViewById(R.id.cb_favorite_all);
        mRightTitle.setOnClickListener(v -> mFilterDrawer.toggle());
        // The drawer hands over a new parameter object; reloading from page one keeps the list
        // consistent with the new filter instead of appending filtered pages to unfiltered ones.
        mFilterDrawer.setCallBack(param -> {
            mRequestParam = param;
            getContentData();
        });
        ((FavoriteAdapter) mBaseAdapter).setItemChangeListener(this::updateAllCheck);
        mBaseAdapter.setOnItemClickListener((adapter, view, position) -> {
            FavoriteBean bean = (FavoriteBean) adapter.getData().get(position);
            ResumeDetailRequestParams params = new ResumeDetailRequestParams();
            params.setJwSn(bean.getJwSN());
            params.setResSn(String.valueOf(bean.getResSN()));
            params.setJwName(bean.mJwName);
            ResumeDetailOneActivity.show(getActivity(), params);
        });
        // The box has already toggled when the click arrives, so its new state is copied onto
        // every row; updateAllCheck then corrects it, e.g. an empty list leaves it unchecked
        // because the count is zero.
        mCbAll.setOnClickListener(v -> {
            for (FavoriteBean bean : getItems()) {
                bean.isChecked = mCbAll.isChecked();
            }
            mBaseAdapter.notifyDataSetChanged();
            updateAllCheck();
        });
        mRoot.findViewById(R.id.tv_favorite_move).setOnClickListener(v -> {
            if (checkedSns().isEmpty()) {
                AppToastHelper.show("请选择简历");
            } else {
                // Only fetches the groups; the move itself happens in the observer of the groups'
                // data once the user picks a target.
                mViewModel.getFavoriteList();
            }
        });
        mRoot.findViewById(R.id.tv_favorite_delete).setOnClickListener(v -> {
            // Captured before the dialog opens, so the deletion uses the rows checked at the time
            // of the tap.
            final String sns = checkedSns();
            if (sns.isEmpty()) {
                AppToastHelper.show("请选择简历");
                return;
            }
            AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(getActivity());
            dialog.title("请确认");
            dialog.content("是否将选中的简历移出收藏夹");
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    mViewModel.delCollectResumes(sns);
                }
            });
            dialog.show();
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getFavoriteBeanLiveData().observe(this, new Observer<ListResponse<FavoriteBean>>() {
            @Override
            public void onChanged(ListResponse<FavoriteBean> response) {
                // A new first page replaces the rows and their check marks, so the select-all
                // state is recomputed; a further page is appended and recomputed the same way.
                mBaseAdapter.setNewData(response.getDatas());
                updateAllCheck();
            }
        });
        mViewModel.getFavoriteBeanMoreLiveData().observe(this, new Observer<ListResponse<FavoriteBean>>() {
            @Override
            public void onChanged(ListResponse<FavoriteBean> response) {
                mBaseAdapter.addData(response.getDatas());
                updateAllCheck();
            }
        });
        // The other groups, offered as the target of a move.
        mViewModel.getResumeFavoriteMutableLiveData().observe(this, new Observer<List<ResumeFavorite>>() {
            @Override
            public void onChanged(List<ResumeFavorite> favorites) {
                final List<ResumeFavorite> targets = new ArrayList<>();
                if (favorites != null) {
                    for (ResumeFavorite favorite : favorites) {
                        if (!favorite.id.equals(mFavorId)) targets.add(favorite);
                    }
                }
                if (targets.isEmpty()) {
                    AppToastHelper.show("没有可移入的收藏夹");
                    return;
                }
                String[] names = new String[targets.size()];
                for (int i = 0; i < names.length; i++) names[i] = targets.get(i).FAV_Name;
                // The checked SNs are read when the groups arrive and captured by the popup
                // callback, so the chosen target receives exactly these rows.
                final String sns = checkedSns();
                new XPopup.Builder(getContext()).asCenterList("移动到", names,
                        (position, text) -> mViewModel.editCollectResumes(targets.get(position).id, sns)).show();
            }
        });
        // Deleting and moving both report a Boolean; a null or false result leaves the list as it
        // is, and true reloads the first page.
        Observer<Boolean> reload = changed -> {
            if (changed != null && changed) getContentData();
        };
        mViewModel.getDelCollectsMutableLiveData().observe(this, reload);
        mViewModel.getEditCollectsMutableLiveData().observe(this, reload);
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Cleared before the request because the reloaded page replaces the rows that were
        // checked.
        mCbAll.setChecked(false);
        mViewModel.getFavoriteListData(mFavorId, mRequestParam.sex, mRequestParam.expr, mRequestParam.money, mRequestParam.learn, mRequestParam.keyword);
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // The next page number comes from the view model's page LiveData rather than from this
        // fragment.
        mViewModel.getMoreFavoriteListData(mViewModel.getPageMutableLiveData().getValue(), mFavorId, mRequestParam.sex, mRequestParam.expr, mRequestParam.money, mRequestParam.learn, mRequestParam.keyword);
    }

    @Override
    public boolean isCloseDrawer() {
        // Returns true only when it has just closed an open end-side drawer; it returns false when
        // the drawer view is not yet found or is already closed.
        if (mFilterDrawer != null && mFilterDrawer.getDrawerFirst().isDrawerOpen(Gravity.END)) {
            mFilterDrawer.getDrawerFirst().closeDrawer(Gravity.END);
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private List<FavoriteBean> getItems() {
        return (List<FavoriteBean>) mBaseAdapter.getData();
    }

    /** SNs of the checked favourites, comma-separated ("" when none is checked). */
    private String checkedSns() {
        // For checked rows with SNs 12 and 40 the result is "12,40"; a comma is added only before
        // the second and later entries.
        StringBuilder sns = new StringBuilder();
        for (FavoriteBean bean : getItems()) {
            if (bean.isChecked) {
                if (sns.length() > 0) sns.append(",");
                sns.append(bean.mSN);
            }
        }
        return sns.toString();
    }

    private void updateAllCheck() {
        int checked = 0;
        for (FavoriteBean bean : getItems()) {
            if (bean.isChecked) checked++;
        }
        // All-checked requires at least one row: 3 of 3 checked ticks the box, while 2 of 3 or 0
        // of 0 leaves it clear; the label shows the count, e.g. 全选（2）.
        mCbAll.setChecked(checked > 0 && checked == getItems().size());
        mCbAll.setText(String.format("全选（%s）", checked));
    }
}
