/*
 * Shows one page of received resumes in a list fragment whose rows come from view-model LiveData
 * streams. The type argument picks which list is requested, and the filter values come from the
 * host ReceiveResumeActivity, so the fragment only works inside that activity. For type "7", a
 * first page that is empty or has fewer than 20 results triggers a recommendation request built
 * from the same filters, and those results are appended under header rows. Taps on row children
 * open a resume detail screen or toggle a row's check mark.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.activity.ReceiveResumeActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailOneActivity;
import cn.zennovik.activity.ui.resume.adapter.ResumeReceiverAdapter2;
import cn.zennovik.activity.ui.resume.data.ReceiverResume;
import cn.zennovik.activity.ui.resume.data.ReceiverResumeListResponse;
import cn.zennovik.activity.ui.resume.data.RecommendResumeDataBean;
import cn.zennovik.activity.ui.resume.data.RecommendResumeEmptyHeaderBean;
import cn.zennovik.activity.ui.resume.data.RecommendResumeHeaderBean;
import cn.zennovik.activity.ui.resume.data.RecommendResumeRequest;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.resume.viewmodel.ReceiverResumeViewModel;
import cn.zennovik.activity.ui.search.activity.SearchResultListActivity;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.utils.AppCollectionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到的简历列表  单个fragment
 */
public class ResumeReceiverFragment2 extends BaseRvListFragment<ReceiverResumeViewModel> {

    /**
     * Bundle key that newInstance writes and initArguments reads.
     */
    public static final String ARGUMENT_STRING_TYPE = "type";

    /**
     * Type string from the arguments, sent with every list request and compared with "7" to decide
     * whether recommendations are fetched.
     */
    String mType;

    /**
     * Filled by the generated binding class, which fails if the layout has no ll_tip view.
     */
    @BindView(R.id.ll_tip)
    ConstraintLayout mLLTip;

    /**
     * Stores the type in the arguments rather than a field, so initArguments can read it when the
     * fragment is set up.
     */
    public static ResumeReceiverFragment2 newInstance(String type) {
        ResumeReceiverFragment2 fragment = new ResumeReceiverFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; the observers in initLifeCycles fill it through setNewData and
        // addData.
        return new ResumeReceiverAdapter2(null);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.resume_receiver_fragment2;
    }

    @Override
    protected void initView() {
        super.initView();
        // Tapping the tip bar opens a web page with sharing turned off.
        mLLTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWebViewParams params = new AppWebViewParams();
                params.setNeedShare(false);
                params.setTitle("道具商城");
                params.setTitleColor(Color.parseColor("#F4AF51"));
                params.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ent/ZhiPing/Buy.aspx?sign=hero_card");
                AppShareWebViewActivity.show(getContext(), params);
            }
        });
        // The tip bar is shown or hidden depending on AppConfig.isYunNan.
        if (AppConfig.isYunNan()) {
            mLLTip.setVisibility(View.GONE);
        } else {
            mLLTip.setVisibility(View.VISIBLE);
        }
        // 设置空数据View
        View view = LayoutInflater.from(getContext()).inflate(R.layout.receive_resume_fragment_empty, null);
        mMultiplePageView.setEmptyView(view);
        // Tapping the empty view opens search results filtered by the currently selected city.
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转搜索列表页面
                EntRequestParams params = new EntRequestParams();
                params.setWorkCity1(AppConfig.getSelectCityCode());
                SearchResultListActivity.show(getActivity(), params);
            }
        });
        // Loading shows until the first list response arrives.
        mMultiplePageView.showLoading();
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_item_divider));
        mRecyclerView.addItemDecoration(decoration);
        // The adapter holds mixed item types, so each case casts to the type expected for the
        // clicked child's view id.
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_receiver_resume_item://简历
                        ReceiverResume item = (ReceiverResume) adapter.getItem(position);
                        // Clears the new flag locally; the whole list is redrawn even when the
                        // flag was already false.
                        if (item.isIsNew()) {
                            item.setIsNew(false);
                        }
                        mBaseAdapter.notifyDataSetChanged();
                        ResumeDetailRequestParams params = new ResumeDetailRequestParams();
                        params.setType(ResumeDetailRequestParams.Type.INTERVIEW);
                        params.setResSn(String.valueOf(item.getResSN()));
                        params.setJwSn(String.valueOf(item.getJwSN()));
                        params.setJwName(item.getJwName());
                        params.setJobSn(item.getJobSN());
                        params.setJobName(item.getJobName());
                        params.setApplyId(item.getID());
                        ResumeDetailOneActivity.show(getContext(), params);
                        break;
                    case R.id.ll_resume_recommend://推荐简历
                        // Only jwSn and resSn are set here, so this request carries no type,
                        // unlike the received-resume case above.
                        RecommendResumeDataBean bean = (RecommendResumeDataBean) adapter.getData().get(position);
                        ResumeDetailRequestParams detailRequestParams = new ResumeDetailRequestParams();
                        detailRequestParams.setJwSn(String.valueOf(bean.getJwSn()));
                        detailRequestParams.setResSn(String.valueOf(bean.getResSn()));
                        ResumeDetailOneActivity.show(getContext(), detailRequestParams);
                        break;
                    case R.id.iv_app_list_item_check:
                        // Reuses the item variable declared in the first case, since the whole
                        // switch is one scope.
                        item = (ReceiverResume) adapter.getItem(position);
                        item.setCheck(!item.getCheck());
                        mBaseAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // A first-page result replaces every row in the adapter.
        mViewModel.getReceiverResumeListLiveData().observe(this, new Observer<ReceiverResumeListResponse>() {
            @Override
            public void onChanged(ReceiverResumeListResponse response) {
                ((ResumeReceiverAdapter2) mBaseAdapter).setKeyWord(getResumeRequestParams().getKeyWord());
                mBaseAdapter.setNewData(response.getDatas());
                if ("7".equals(mType)) {
                    if (AppCollectionHelper.isEmpty(response.getDatas())) {
                        getRecommendData();
                    } else {
                        // Example: a count of 12 triggers recommendations, while 20 or more does
                        // not.
                        if (response.getCount() < 20) {
                            getRecommendData();
                        }
                    }
                }
            }
        });
        mViewModel.getMoreReceiverResumeListLiveData().observe(this, new Observer<ListResponse<ReceiverResume>>() {
            @Override
            public void onChanged(ListResponse<ReceiverResume> response) {
                // Later pages are appended after the existing rows.
                mBaseAdapter.addData(response.getDatas());
            }
        });
        mViewModel.getRecommendBeanNewLiveData().observe(this, new Observer<ArrayList<RecommendResumeDataBean>>() {
            @Override
            public void onChanged(ArrayList<RecommendResumeDataBean> list) {
                // Example: 73 beans give a header with isShowJump set plus the first 50 beans; 30
                // beans give a header plus all 30. An empty or null list adds nothing.
                List newList = new ArrayList();
                if (!AppCollectionHelper.isEmpty(list)) {
                    RecommendResumeHeaderBean recommendResumeHeaderBean = new RecommendResumeHeaderBean();
                    newList.add(recommendResumeHeaderBean);
                    if (list.size() > 50) {
                        recommendResumeHeaderBean.isShowJump = true;
                        newList.addAll(list.subList(0, 50));
                    } else {
                        newList.addAll(list);
                    }
                    // With no resume rows, an empty-state header goes at index 0, ahead of the
                    // recommendation header.
                    if (mBaseAdapter.getData().size() == 0) {
                        newList.add(0, new RecommendResumeEmptyHeaderBean());
                    }
                    mBaseAdapter.addData(newList);
                }
            }
        });
        mViewModel.getResetUnreadResumeLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // After unread resumes are reset, the list is reloaded.
                refresh();
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Bundle.getString returns null when the key is missing, so mType is null unless
        // newInstance was used.
        mType = bundle.getString(ARGUMENT_STRING_TYPE);
    }

    public EntRequestParams getResumeRequestParams() {
        // Throws ClassCastException unless the host is ReceiveResumeActivity, and fails while the
        // fragment is detached because getActivity then returns null.
        return ((ReceiveResumeActivity) getActivity()).getEntRequestParams();
    }

    /**
     * Copies the host's filter fields into a recommendation request with FromBigData set; results
     * arrive through the recommend LiveData observer.
     */
    private void getRecommendData() {
        EntRequestParams requestParams = getResumeRequestParams();
        RecommendResumeRequest request = new RecommendResumeRequest();
        request.FromBigData = true;
        request.Sex = requestParams.getSex();
        request.JobSnList2 = requestParams.getJobsns();
        request.SalaryHigh = requestParams.getSalaryHigh();
        request.SalaryLow = requestParams.getSalaryLow();
        request.ExprLow = requestParams.getExprLow();
        request.ExprHigh = requestParams.getExprHigh();
        request.LearnLow = requestParams.getLearnLow();
        request.LearnHigh = requestParams.getLearnHigh();
        request.ConsummateSate = requestParams.getConsummateSate();
        mViewModel.getRecommendListDataNew(request);
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The first page goes to the receiver-list LiveData, whose observer replaces the rows.
        mViewModel.getReceiverResumeListData(mType, getResumeRequestParams());
    }

    public void refresh() {
        // Public entry point that reuses the base class's refresh path.
        getRefreshContent();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // The next page goes to the "more" LiveData, whose observer appends it.
        mViewModel.getMoreReceiverResumeListData(mType, getResumeRequestParams());
    }
}
