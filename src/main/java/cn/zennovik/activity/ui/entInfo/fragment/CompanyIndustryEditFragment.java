/*
 * Lets the user pick up to three industries for a company from a list and save the picked codes.
 * The company bean comes from the arguments, and the industry choices arrive through the view
 * model's field LiveData. Rows whose codes are already stored in the bean are ticked before the
 * list is shown. The right title button sends the adapter's selected codes to the view model, and
 * any value on the save-result LiveData closes the host activity.
 */
package cn.zennovik.activity.ui.entInfo.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import cn.zennovik.activity.data.bean.CompanyInfoBean;
import cn.zennovik.activity.ui.entInfo.adapter.CompanyIndustryAdapter;
import cn.zennovik.activity.ui.entInfo.viewmodel.CompanyInfoViewModel;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CompanyIndustryEditFragment extends BaseViewModelFragment<CompanyInfoViewModel> {

    @BindView(R.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * The isCheck flags on this adapter's rows are the selection state; the counter text and the
     * codes sent on save are both read from here.
     */
    CompanyIndustryAdapter mBaseAdapter;
    private CompanyInfoBean mCompanyInfo;

    public static CompanyIndustryEditFragment newInstance(Bundle bundle) {
        CompanyIndustryEditFragment fragment = new CompanyIndustryEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initTitleBar(View titleBar) {
        super.initTitleBar(titleBar);
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves whatever the adapter reports as selected at tap time; the screen closes
                // only when the result LiveData observed in initLifeCycles emits.
                mViewModel.saveCompanyIndustryInfo(mBaseAdapter.getSelectedCodes());
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mRvList = (RecyclerView) mRoot.findViewById(R.id.rv_list);
        // Turning off change animations stops rows from animating when the list is refreshed after
        // each tap.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRvList.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mBaseAdapter = new CompanyIndustryAdapter();
        mRvList.setLayoutManager(layoutManager);
        mRvList.setAdapter(mBaseAdapter);
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyField companyField = mBaseAdapter.getItem(position);
                int selectSize = mBaseAdapter.getSelectSize();
                // Adding a fourth is refused but removing is always allowed: with three ticked,
                // tapping an unticked row only shows the toast, while tapping a ticked row unticks
                // it and the counter drops to 2/3.
                if (!companyField.isCheck && selectSize >= 3) {
                    AppToastHelper.error("最多选择三种行业");
                } else {
                    companyField.isCheck = !companyField.isCheck;
                    mBaseAdapter.notifyDataSetChanged();
                    mTvIndustry.setText(String.format("您已选择了%d/3种", mBaseAdapter.getSelectSize()));
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mCompanyInfo = (CompanyInfoBean) bundle.getSerializable("KEY_COMPANY_INFO");
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getCompanyFieldLiveData().observe(this, new Observer<List<CompanyField>>() {
            @Override
            public void onChanged(List<CompanyField> companyFields) {
                //设置选中项
                String enfType = mCompanyInfo.Ent_Industry;
                if (!AppTextHelper.isEmpty(enfType)) {
                    String[] split = enfType.split(",");
                    for (int i = 0; i < split.length; i++) {
                        if (TextUtils.isDigitsOnly(split[i])) {
                            for (CompanyField companyField : companyFields) {
                                if (companyField.ICode.equals(split[i])) {
                                    companyField.isCheck = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                // Preselection does not apply the three-item cap, so a stored list with more
                // matching codes shows above 3/3, and further additions are refused until some are
                // unticked.
                mBaseAdapter.setNewData(companyFields);
                mTvIndustry.setText(String.format("您已选择了%d/3种", mBaseAdapter.getSelectSize()));
            }
        });
        mViewModel.getCompanyFieldResultLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The emitted string is not read; any emission closes the host activity.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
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
