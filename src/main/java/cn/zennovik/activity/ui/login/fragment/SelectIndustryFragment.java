/*
 * Lets the user pick up to three company industries from a list and returns the chosen codes and
 * names to the hosting activity as its result. Codes passed in the arguments under "industry_code"
 * are kept in mIndustry. When the view model delivers the industry list, those codes pre-check the
 * matching items before the list reaches the adapter. Each tap toggles the isCheck flag on the
 * shared CompanyField objects, and the adapter's count of those flags drives the "n/3" label. The
 * right title button reads the adapter's selection, sets RESULT_OK and finishes the activity.
 */
package cn.zennovik.activity.ui.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.CompanyField;
import cn.zennovik.activity.ui.entInfo.adapter.CompanyIndustryAdapter;
import cn.zennovik.activity.ui.login.model.UserViewModel;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SelectIndustryFragment extends BaseViewModelFragment<UserViewModel> {
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * Shared by the click handler, the list observer and the confirm button; the fragment keeps
     * the selection only on the items' isCheck flags, not in a separate list.
     */
    CompanyIndustryAdapter mBaseAdapter;
    /**
     * Previously chosen codes, replaced in initArguments by the "industry_code" argument and read
     * only once, to pre-check items when the list arrives.
     */
    String mIndustry = "";

    /**
     * Attaches the caller's bundle as arguments so initArguments can later read "industry_code"
     * from it.
     */
    public static SelectIndustryFragment newInstance(Bundle bundle) {
        final SelectIndustryFragment fragment = new SelectIndustryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * here init view by application framework
     */
    @Override
    protected void initView() {
        super.initView();

        //RecyclerView
        mRvList = (RecyclerView) mRoot.findViewById(R.id.rv_list);

        //解决recyclerview 局部刷新item 闪烁问题
        ((SimpleItemAnimator)mRvList.getItemAnimator()).setSupportsChangeAnimations(false);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mBaseAdapter = new CompanyIndustryAdapter();
        mRvList.setLayoutManager(manager);
        //设置适配器
        mRvList.setAdapter(mBaseAdapter);
        // Toggles one item per tap while capping the selection at three: with three already
        // checked, tapping an unchecked item only shows an error toast, but tapping a checked one
        // still clears it, taking the count from 3 to 2.
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyField item = mBaseAdapter.getItem(position);
                int selectedSize = mBaseAdapter.getSelectSize();
                if (!item.isCheck && selectedSize >= 3) {
                    AppToastHelper.error("最多选择三种行业");
                } else {
                    item.isCheck = !item.isCheck;
                    // Redraws the whole list, then rebuilds the counter label from the adapter's
                    // new count so label and checks stay in step.
                    mBaseAdapter.notifyDataSetChanged();
                    mTvIndustry.setText(String.format("您已选择了%d/3种", mBaseAdapter.getSelectSize()));
                }
            }
        });
    }

    @Override
    protected void initTitleBar(View root) {
        super.initTitleBar(root);
        // The right title acts as the confirm button, returning codes under the same
        // "industry_code" key this fragment reads as input, so a caller can pass the result back
        // in to reopen with the same choices.
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("industry_code", mBaseAdapter.getSelectedCodes());
                bundle.putString("industry_name", mBaseAdapter.getSelectedNames());
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    /**
     * here init params to fragment
     *
     * @param bundle
     */
    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The value is later split on commas, so "A,B" pre-checks the items whose ICode is A and
        // the one whose ICode is B.
        mIndustry = bundle.getString("industry_code");
    }

    /**
     * here init view model events
     *
     * @param lifecycle
     */
    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getCompanyFieldLiveData().observe(this, new Observer<List<CompanyField>>() {
            @Override
            public void onChanged(List<CompanyField> fieldList) {
                // Each code marks only the first field with an equal ICode; codes with no match
                // are skipped and a repeated code just sets the same flag again. Marking before
                // setNewData lets the first render show both the checks and the matching count.
                String selectedCode = mIndustry;
                if (!AppTextHelper.isEmpty(selectedCode)) {
                    String[] array = selectedCode.split(",");
                    for (int i = 0; i < array.length; i++) {
                        for (CompanyField item : fieldList) {
                            if (item.ICode.equals(array[i])) {
                                item.isCheck = true;
                                break;
                            }
                        }
                    }
                }

                mBaseAdapter.setNewData(fieldList);
                mTvIndustry.setText(String.format("您已选择了%d/3种", mBaseAdapter.getSelectSize()));
            }
        });
    }

    /**
     * here init data to view
     */
    @Override
    protected void initData() {
        super.initData();
        // Starts loading the industry list from the view model; the list is shown through the
        // observer registered in initLifeCycles.
        mViewModel.loadCompanyField();
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.company_industry_edit_activity;
    }

    @Override
    protected boolean titleThemeDark() {
        return true;
    }
}
