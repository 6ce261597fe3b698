/*
 * Shows the list of resumes this account has viewed and lets the user check rows and act on them
 * in bulk. The view model publishes the first page on one LiveData and later pages on another. The
 * observers replace or append the adapter data, then re-sync the select-all label. Search
 * parameters and keyword come from the hosting activity on every load. Checked rows feed two
 * actions. One sends an invitation for a job picked in a dialog. The other opens the
 * resume-collect screen. The invitation result is turned into a toast, or a VIP prompt for one
 * specific failure code.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.HomeSearchJobEntity;
import cn.zennovik.activity.ui.personal.activity.ProductActivity;
import cn.zennovik.activity.ui.resume.activity.MeSeeWhoActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeCollectGroupActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailOneActivity;
import cn.zennovik.activity.ui.resume.adapter.MeSeeWhoAdapter2;
import cn.zennovik.activity.ui.resume.data.MeSeeWho;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.resume.view.MeSeeWhoLoadMoreView;
import cn.zennovik.activity.ui.resume.viewmodel.MeSeeWhoViewModel;
import cn.zennovik.activity.ui.search.activity.SearchResultListActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.activity.view.PickJobDialog;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.base.listener.AppOnQuickClickListener;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.SpanableHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class MeSeeWhoFragment extends BaseRvListFragment<MeSeeWhoViewModel> {
    @BindView(R.id.tv_all_check)
    TextView mTvAllCheck;
    @BindView(R.id.ll_action_send_invitation)
    TextView mLLActionSendInvitation;
    @BindView(R.id.ll_action_collect_resume)
    TextView mLLActionCollectResume;
    private TextView mEmptyTip;
    /**
     * Request code handed to ResumeCollectGroupActivity.show, together with this fragment, when
     * the checked resumes are sent for collecting.
     */
    public static final int ARGUMENT_REQUEST_CODE_ADD_RESUME_COLLECT = 2;

    public static MeSeeWhoFragment newInstance() {

        // The Bundle is empty; this fragment reads no arguments.
        Bundle args = new Bundle();

        MeSeeWhoFragment fragment = new MeSeeWhoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no data; rows arrive through setNewData and addData in the
        // LiveData observers.
        return new MeSeeWhoAdapter2(null);
    }

    @Override
    protected void initView() {
        super.initView();
        // The empty page is inflated without a parent. mEmptyTip is kept because getContentData
        // rewrites its text on every first-page load.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.app_empty_page_resume_search_result, null);
        mEmptyTip = inflate.findViewById(R.id.iv_searcher_empty_tip1);
        mMultiplePageView.setEmptyView(inflate);
        // Tapping the empty page opens a search result list limited to the currently selected
        // city.
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EntRequestParams entRequestParams = new EntRequestParams();
                entRequestParams.setWorkCity1(AppConfig.getSelectCityCode());
                SearchResultListActivity.show(getActivity(), entRequestParams);
            }
        });

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_item_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row model is fetched by adapter position so that each case below can read
                // its fields.
                MeSeeWho item = (MeSeeWho) adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.iv_app_list_item_check:
                        // Flips the row's check flag on the model and redraws the whole list. The
                        // select-all icon and count are then recomputed so the label stays in step
                        // with the rows.
                        item.setCheck(!item.getCheck());
                        mBaseAdapter.notifyDataSetChanged();
                        updateAllCheckBtn();
                        break;
                    case R.id.ll_me_see_who_item:
                        ResumeDetailRequestParams params = new ResumeDetailRequestParams();
                        params.setJwSn(item.getJwSN());
                        params.setResSn(item.getResSN());
                        params.setJwName(item.getJwName());
                        ResumeDetailOneActivity.show(getActivity(), params);
                        break;
                    // The end-of-list footer from MeSeeWhoLoadMoreView leads to the same
                    // city-limited search as the empty page.
                    case R.id.load_more_load_end_view:
                        EntRequestParams entRequestParams = new EntRequestParams();
                        entRequestParams.setWorkCity1(AppConfig.getSelectCityCode());
                        SearchResultListActivity.show(getActivity(), entRequestParams);
                        break;
                    default:
                        break;
                }
            }
        });
        MeSeeWhoLoadMoreView loadMoreView = new MeSeeWhoLoadMoreView();
        mBaseAdapter.setLoadMoreView(loadMoreView);
        mTvAllCheck.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // Acts as a toggle on the adapter's all-checked state. For example, with 3 rows
                // and 2 checked, getAllCheckState is false, so all rows are checked and the icon
                // switches to the checked drawable.
                if (((MeSeeWhoAdapter2) mBaseAdapter).getAllCheckState()) {
                    ((MeSeeWhoAdapter2) mBaseAdapter).changeCheckState(false);
                    mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_no_check), null, null, null);
                } else {
                    ((MeSeeWhoAdapter2) mBaseAdapter).changeCheckState(true);
                    mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_check), null, null, null);
                }
                mBaseAdapter.notifyDataSetChanged();
                // The label shows the adapter's current check count, for example "全选（3）" after the
                // case above.
                mTvAllCheck.setText(String.format("全选（%s）", ((MeSeeWhoAdapter2) mBaseAdapter).getCheckCount()));
            }
        });

        mLLActionSendInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing checked, the action stops at a toast and no dialog opens.
                if (((MeSeeWhoAdapter2) mBaseAdapter).getCheckCount() == 0) {
                    AppToastHelper.show("请选择简历");
                } else {
                    // The SN strings are read before the dialog opens. The invitation therefore
                    // sends the selection as it stood when the button was tapped, even if rows
                    // change while the dialog is showing.
                    String checkJwSns = ((MeSeeWhoAdapter2) mBaseAdapter).getCheckJwSns();
                    String checkResSns = ((MeSeeWhoAdapter2) mBaseAdapter).getCheckResSns();
                    PickJobDialog pickJobDialog = new PickJobDialog(getActivity());

                    pickJobDialog.setJobSelect(new PickJobDialog.JobSelect() {
                        @Override
                        public void onJobSelect(HomeSearchJobEntity homeSearchJobEntity) {
                            // The picked job's SN is turned into a string and sent with the
                            // checked resume SNs; the outcome arrives on the invite LiveData
                            // observed in initLifeCycles.
                            mViewModel.Invitation2Join(String.valueOf(homeSearchJobEntity.getJobSN()), checkJwSns, checkResSns);
                        }
                    });
                    pickJobDialog.showCustom();
                }
            }
        });
        mLLActionCollectResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((MeSeeWhoAdapter2) mBaseAdapter).getCheckCount() == 0) {
                    AppToastHelper.show("请选择简历");
                } else {
                    String checkJwSns = ((MeSeeWhoAdapter2) mBaseAdapter).getCheckJwSns();
                    String checkResSns = ((MeSeeWhoAdapter2) mBaseAdapter).getCheckResSns();
                    // This fragment, not its activity, is passed as the caller along with the
                    // request code and the checked SNs.
                    ResumeCollectGroupActivity.show(MeSeeWhoFragment.this, ARGUMENT_REQUEST_CODE_ADD_RESUME_COLLECT, checkJwSns, checkResSns);
                }
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getWhoSeeMeListMutableLiveData().observe(this, new Observer<ArrayList<MeSeeWho>>() {
            @Override
            public void onChanged(ArrayList<MeSeeWho> list) {
                ((MeSeeWhoAdapter2) mBaseAdapter).setKeyWord(getResumeRequestParams().getKeyWord());
                mBaseAdapter.setNewData(list);
                // After a full replace the select-all state is recomputed from the new rows' check
                // flags.
                updateAllCheckBtn();
            }
        });

        mViewModel.getMoreWhoSeeMeListMutableLiveData().observe(this, new Observer<ArrayList<MeSeeWho>>() {
            @Override
            public void onChanged(ArrayList<MeSeeWho> list) {
                // Appended rows change both the total and possibly the check count, so the
                // select-all label is refreshed after every page.
                mBaseAdapter.addData(list);
                updateAllCheckBtn();
            }
        });
        mViewModel.getInviteLiveData().observe(this, new Observer<AppResponse<Object>>() {
            @Override
            public void onChanged(AppResponse<Object> appResponse) {
                if (appResponse.isSuccessCode()) {
                    AppToastHelper.successLong(appResponse.getMessage());
                } else {
                    // A failure with ExtId "-1" while isVipNew holds shows the VIP invite tip and
                    // opens the product page with the "invite" source. Any other failure shows the
                    // server message.
                    if (AppAccountHelper.isVipNew() && "-1".equals(appResponse.ExtId)) {
                        AppToastHelper.error(getString(R.string.zp_vip_tip_invite));
                        ProductActivity.show(getActivity(), "invite");
                    } else {
                        AppToastHelper.error(appResponse.Message);
                    }
                }
            }
        });
    }


    @Override
    protected void getContentData() {
        super.getContentData();
        // The empty-page text embeds the current keyword and highlights it in the primary colour.
        // It is set before the request so an empty result already shows the right keyword. This
        // relies on initView having assigned mEmptyTip.
        mEmptyTip.setText(SpanableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.app_primary_color), String.format("还没有%s相关的记录", getResumeRequestParams().getKeyWord()), getResumeRequestParams().getKeyWord()));
        mViewModel.getMeSeeWhoListData(getResumeRequestParams());
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // The next page is requested with the same activity-supplied parameters; results arrive on
        // the "more" LiveData and are appended.
        mViewModel.getMoreMeSeeWhoListData(getResumeRequestParams());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.me_see_who_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }


    /**
     * Sets the select-all icon to checked or unchecked from the adapter's all-checked state, and
     * rewrites the label with the adapter's check count.
     */
    public void updateAllCheckBtn() {
        Drawable allDrawable = ((MeSeeWhoAdapter2) mBaseAdapter).getAllCheckState() ? ContextCompat.getDrawable(getActivity(), R.drawable.ic_app_list_item_check) : ContextCompat.getDrawable(getContext(), R.drawable.ic_app_list_item_no_check);
        mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(allDrawable, null, null, null);
        mTvAllCheck.setText(String.format("全选（%s）", ((MeSeeWhoAdapter2) mBaseAdapter).getCheckCount()));
    }

    /*
        得到请求参数
     */
    public EntRequestParams getResumeRequestParams() {
        // The host must be a MeSeeWhoActivity, or this cast throws ClassCastException. Parameters
        // are read anew on each call, so changes made in the activity take effect on the next
        // load.
        return ((MeSeeWhoActivity) getActivity()).getResumeRequestParam2();
    }

    /**
     * Reloads from the first page, which also resets the empty-page text to the current keyword.
     */
    public void refresh() {
        getContentData();
    }
}
