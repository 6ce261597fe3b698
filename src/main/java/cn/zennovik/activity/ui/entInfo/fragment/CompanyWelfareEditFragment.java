/*
 * Lets the user pick company welfare tags from a fixed key/value set, allowing at most 12 selected
 * at once, and hands the chosen ids back to the calling activity. initArguments reads the current
 * ids as one comma-separated string. initData builds one CompanyWelfareInfo per key and
 * pre-selects those whose id appears in that string. Each tap toggles one item and refreshes the
 * "n/12" counter. The title-bar button passes the adapter's selection string to the view model for
 * upload, and once the view model's LiveData emits, the same string is returned under
 * "welfare_list_result" and the activity finishes.
 */
package cn.zennovik.activity.ui.entInfo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.adapter.CompanyWelfareAdapter;
import cn.zennovik.activity.ui.entInfo.bean.CompanyWelfareInfo;
import cn.zennovik.activity.ui.entInfo.viewmodel.CompanyInfoViewModel;
import cn.zennovik.activity.util.GetKeyValueUtil;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompanyWelfareEditFragment extends BaseRvListNoRefreshAndMoreFragment<CompanyInfoViewModel> {

    /**
     * Limits only new selections made by tapping. Ids pre-selected from the arguments are not
     * trimmed, so the counter can start above 12.
     */
    private static final int COMPANY_WELFARE_MAX_LENGTH = 12;

    @BindView(R.id.tv_welfare_count)
    TextView mTvWelfareCount;

    public static CompanyWelfareEditFragment newInstance(Bundle bundle) {
        CompanyWelfareEditFragment mFragment = new CompanyWelfareEditFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    /**
     * Comma-separated welfare ids passed in by the caller. It is null when the "welfare_list"
     * argument is absent, because Bundle.getString returns null for a missing key.
     */
    String mWelfareStr;

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new CompanyWelfareAdapter(null);
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        mWelfareStr = arguments.getString("welfare_list");
    }

    @Override
    protected void initTitleBar(View titleBarView) {
        super.initTitleBar(titleBarView);
        mRightTitle.setText("保存");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mBaseAdapter is the CompanyWelfareAdapter built in getListAdapter, so this cast
                // holds.
                CompanyWelfareAdapter mAdapter = (CompanyWelfareAdapter) mBaseAdapter;
                String mCompanyWelfare = mAdapter.getSeletedForStr();

                // The screen stays open here and only closes when the observer registered in
                // initLifeCycles fires.
                mViewModel.uploadCompayWelfare(mCompanyWelfare);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifeCycle) {
        super.initLifeCycles(lifeCycle);
        // The Boolean is never read, so any emission, true or false, finishes the activity with
        // RESULT_OK. The result string is read again from the adapter at that moment rather than
        // reusing the uploaded one.
        mViewModel.getCompanyWelfareLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                Intent i = new Intent();
                i.putExtra("welfare_list_result", ((CompanyWelfareAdapter) mBaseAdapter).getSeletedForStr());
                getActivity().setResult(Activity.RESULT_OK, i);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Three tags per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        //设置监听
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyWelfareInfo item = (CompanyWelfareInfo) adapter.getData().get(position);
                // Deselecting is always allowed. Only the branch that adds a selection checks the
                // limit.
                if (item.selected) {
                    //取消
                    item.selected = false;
                    adapter.notifyDataSetChanged();
                } else {
                    //判断是否超过最大个数
                    int selectedCount = ((CompanyWelfareAdapter) adapter).getSelectedList().size();
                    // Example: with 12 items already selected, tapping a 13th shows the toast and
                    // returns early. That item stays unselected and the counter is not rewritten.
                    if (selectedCount >= COMPANY_WELFARE_MAX_LENGTH) {
                        AppToastHelper.show("福利标签最多选择12个");
                        return;
                    } else {
                        item.selected = true;
                        adapter.notifyDataSetChanged();
                    }
                }

                // The count is recomputed from the adapter instead of being tracked by hand, so it
                // stays right after both select and deselect.
                int count = ((CompanyWelfareAdapter) mBaseAdapter).getSelectedList().size();
                mTvWelfareCount.setText(count + "/12");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        List<CompanyWelfareInfo> companyWelfares = new ArrayList<>();
        List<String> checkeds = new ArrayList<>();
        // With an empty id string, checkeds stays an empty list and no tag starts selected.
        if (!AppTextHelper.isEmpty(mWelfareStr)) {
            // Matching is exact string equality on the split parts. For example, "3,7" gives
            // ["3","7"] and pre-selects the tags with ids "3" and "7", while "3, 7" would yield "
            // 7", which matches nothing.
            checkeds = Arrays.asList(mWelfareStr.split(","));
        }

        GetKeyValueUtil keyUtil = new GetKeyValueUtil();
        // Tiles appear in the order of the fixed set's keys. The key is the displayed name and its
        // mapped value is the id that gets compared and later uploaded.
        for (String key : keyUtil.getFuli_fix().keys) {
            CompanyWelfareInfo info = new CompanyWelfareInfo();
            info.welfareName = key;
            info.welfareId = keyUtil.getFuli_fix().getValue(key);

            if (checkeds.contains(info.welfareId)) {
                info.selected = true;
            }
            companyWelfares.add(info);
        }
        mBaseAdapter.setNewData(companyWelfares);

        // The counter shows how many tags were pre-selected from the arguments before any tap.
        int count = ((CompanyWelfareAdapter) mBaseAdapter).getSelectedList().size();
        mTvWelfareCount.setText(count + "/12");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.company_welfare_edit_activity;
    }
}
