/*
 * Shows a four-column grid of fixed welfare tags, pre-selects those whose ids appear in a
 * comma-separated argument, lets the user toggle tags up to a cap of twelve, and returns the
 * selection to the hosting activity. initArguments stores the argument string, and initData builds
 * the tile list from GetKeyValueUtil's fuli_fix table and matches ids against it. The click
 * listener set in initView flips the selected flag on the adapter's items and refreshes the
 * counter. The save action in the title bar reads the selection back out of that same adapter.
 */
package cn.zennovik.activity.ui.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

public class PostJobPickWelfareFragment extends BaseRvListNoRefreshAndMoreFragment<CompanyInfoViewModel> {

    @BindView(R.id.tv_welfare_count)
    TextView mTvWelfareCount;

    /**
     * Upper limit on selected tags. It is checked only when a tag is being selected, and it is
     * shown as the denominator of the counter text.
     */
    private static final int COMPANY_WELFARE_MAX_LENGTH = 12;

    /**
     * Comma-separated welfare ids taken from the "welfare_list" argument. When it is null or
     * empty, no tile starts selected.
     */
    String mWelfareStr;

    /**
     * 创建新的 Fragment 实例
     */
    public static PostJobPickWelfareFragment newInstance(Bundle param) {
        PostJobPickWelfareFragment fragment = new PostJobPickWelfareFragment();
        fragment.setArguments(param);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts without data. initData fills it later through setNewData.
        return new CompanyWelfareAdapter(null);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mWelfareStr = bundle.getString("welfare_list");
    }


    @Override
    protected void initTitleBar(View contentView) {
        super.initTitleBar(contentView);
        mRightTitle.setText("保存");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The result carries two extras built from the adapter's current selection: its
                // string form under the result_code key and its value form under the result_value
                // key. It is returned with RESULT_OK and then the activity finishes.
                intent.putExtra("welfare_list_result_code", ((CompanyWelfareAdapter) mBaseAdapter).getSeletedForStr());
                intent.putExtra("welfare_list_result_value", ((CompanyWelfareAdapter) mBaseAdapter).getSeletedValue());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyWelfareInfo info = (CompanyWelfareInfo) adapter.getData().get(position);
                // Deselecting is always allowed. Selecting checks the cap first, so with twelve
                // tags already selected a further tap only shows a toast and returns before the
                // counter is touched.
                if (info.selected) {
                    info.selected = false;
                    mBaseAdapter.notifyDataSetChanged();
                } else {
                    if (((CompanyWelfareAdapter) adapter).getSelectedList().size() >= COMPANY_WELFARE_MAX_LENGTH) {
                        AppToastHelper.show("福利标签最多选择" + COMPANY_WELFARE_MAX_LENGTH + "个");
                        return;
                    }
                    info.selected = true;
                    mBaseAdapter.notifyDataSetChanged();
                }
                // The count is recomputed from the adapter each time rather than tracked. For
                // example, after selecting a fifth tag the label reads （5/12）.
                int size = ((CompanyWelfareAdapter) mBaseAdapter).getSelectedList().size();
                mTvWelfareCount.setText("（" + size + "/" + PostJobPickWelfareFragment.COMPANY_WELFARE_MAX_LENGTH + "）");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        List<CompanyWelfareInfo> welfareInfoList = new ArrayList<>();
        List<String> selWelfareList = new ArrayList<>();
        if (!AppTextHelper.isEmpty(mWelfareStr)) {
            // The ids are compared as exact strings. With the argument "1, 2", split gives "1" and
            // " 2", so the tag with id "2" would not be pre-selected.
            selWelfareList = Arrays.asList(mWelfareStr.split(","));
        }
        GetKeyValueUtil getKeyValueUtil = new GetKeyValueUtil();
        // Each key of the fuli_fix table becomes one tile, with the key as the displayed name and
        // its mapped value as the id matched against the argument.
        for (String welfare : getKeyValueUtil.getFuli_fix().keys) {
            CompanyWelfareInfo info = new CompanyWelfareInfo();
            info.welfareName = welfare;
            info.welfareId = getKeyValueUtil.getFuli_fix().getValue(welfare);
            if (selWelfareList.contains(info.welfareId)) {
                info.selected = true;
            }
            welfareInfoList.add(info);
        }

        mBaseAdapter.setNewData(welfareInfoList);
        // The initial count includes pre-selected tags. initData applies no cap, so more than
        // twelve matching ids all stay selected and the count can exceed twelve.
        int size = ((CompanyWelfareAdapter) mBaseAdapter).getSelectedList().size();
        mTvWelfareCount.setText("（" + size + "/" + COMPANY_WELFARE_MAX_LENGTH + "）");
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.company_welfare_edit_activity;
    }
}
