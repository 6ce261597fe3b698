/*
 * Shows the user's paged enterprise questions and lets them answer one. The base list fragment
 * calls getContentData and getMoreContentData, which ask the view model to load; through two
 * LiveData observers, the first page replaces the adapter's data and later pages are appended.
 * Tapping a row's reply button opens the answer screen for a result, and an OK result updates that
 * one row without reloading the list.
 */
package cn.zennovik.activity.ui.question.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.question.activity.EntAnswerPostActivity;
import cn.zennovik.activity.ui.question.adapter.EntQuestionAdapter;
import cn.zennovik.activity.ui.question.bean.EntQuestionBean;
import cn.zennovik.activity.ui.question.viewmodel.EntQuestionViewModel;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.RvItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class MyEntQuestionListFragment extends BaseRvListFragment<EntQuestionViewModel> {

    /**
     * Request code shared by the launch in the child click listener and the check in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_POST_ENT_ANSWER = 100;

    public MyEntQuestionListFragment() {
    }

    public static MyEntQuestionListFragment newInstance() {
        Bundle args = new Bundle();

        MyEntQuestionListFragment fragment = new MyEntQuestionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();

        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.app_list_bg));
        // Each 8dp spacing value is converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 8), 0,
                UIHelper.dpToPx(getContext(), 8)));

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the reply button is handled; adapter.getItem returns null for an
                // out-of-range position, which the null check covers.
                if (view.getId() == R.id.tv_ent_to_answer) {
                    EntQuestionBean data = (EntQuestionBean) adapter.getItem(position);
                    if (data != null) {
                        EntAnswerPostActivity.show(MyEntQuestionListFragment.this, data.getAsking(), data.getId(), REQUEST_CODE_POST_ENT_ANSWER);
                    }
                }

            }
        });

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getMyEntQuestionLiveData().observe(this, new Observer<ArrayList<EntQuestionBean>>() {
            @Override
            public void onChanged(ArrayList<EntQuestionBean> data) {
                // setNewData replaces the whole list, while the next observer appends further
                // pages with addData.
                mBaseAdapter.setNewData(data);
            }
        });
        mViewModel.getMoreMyEntQuestionLiveData().observe(this, new Observer<ArrayList<EntQuestionBean>>() {
            @Override
            public void onChanged(ArrayList<EntQuestionBean> data) {
                mBaseAdapter.addData(data);
            }
        });

    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Returning this adapter type is what lets the cast to EntQuestionAdapter in
        // onActivityResult hold.
        return new EntQuestionAdapter();
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        mViewModel.loadMyEntQuestion();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        mViewModel.loadMoreMyEntQuestion();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for code 100 is handled. The bean is read under its canonical class
        // name, the same key EntAnswerPostFragment writes, and updateItem then marks the matching
        // row as approved with the new answer.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_POST_ENT_ANSWER) {
            EntQuestionBean entQuestionBean = (EntQuestionBean) data.getSerializableExtra(EntQuestionBean.class.getCanonicalName());
            if (entQuestionBean != null) {
                ((EntQuestionAdapter) mBaseAdapter).updateItem(entQuestionBean);
            }
        }
    }


    @Override
    protected boolean titleThemeDark() {
        return true;
    }
}
