/*
 * Shows received resumes of one state, set by the type argument, in a checkable list whose filters
 * come from the hosting ReceiveResumeActivity. getContentData and getMoreContentData ask the view
 * model for a page, and its live data then replaces or extends the adapter rows. A first page that
 * is empty or holds fewer than 20 resumes also triggers a recommendation request, whose rows are
 * appended below. The check marks live on the adapter's items, and every change to them is
 * followed by notifyDataSetChanged and updateAllCheckBtn so the select-all label stays in step.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import cn.zennovik.activity.ui.resume.activity.ResumeSendInterviewNoticeActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeSendRefuseNoticeActivity;
import cn.zennovik.activity.ui.resume.adapter.ResumeReceiverAdapter;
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
import cn.zennovik.activity.view.stick.StickyControl;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.base.listener.AppOnQuickClickListener;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到的简历 "未处理" tab: received resumes of one state with check boxes; the checked ones can be
 * invited to an interview, refused or put into the recycle bin. While unread resumes exist a row
 * offers to mark them all read. A short list is filled out with recommended resumes.
 */
public class ResumeReceiverFragment extends BaseRvListFragment<ReceiverResumeViewModel> {

    /**
     * Key under which newInstance stores the resume state and initArguments reads it back into
     * mType.
     */
    public static final String ARGUMENT_STRING_TYPE = "type";

    @BindView(R.id.tv_all_check)
    TextView mTvAllCheck;
    @BindView(R.id.tv_refuse_resume)
    RoundTextView mTvRefuseResume;
    @BindView(R.id.tv_send_interview)
    RoundTextView mTvSendInterView;
    @BindView(R.id.ll_tip)
    ConstraintLayout mLLTip;
    @BindView(R.id.ll_resume_unread)
    View mLLResumeUnread;
    @BindView(R.id.tv_delete_resume)
    RoundTextView mTvDeleteResume;

    /**
     * Resume state sent with every list request, for the first page and for later pages alike; it
     * is null when the arguments carry no value under this key.
     */
    private String mType;

    public static ResumeReceiverFragment newInstance(String type) {
        ResumeReceiverFragment fragment = new ResumeReceiverFragment();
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
    protected int getContentLayoutId() {
        return R.layout.resume_receiver_fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no rows; adapter() depends on this being the adapter type the
        // base class keeps in mBaseAdapter.
        return new ResumeReceiverAdapter(null);
    }

    /**
     * Casts the base class's adapter back to ResumeReceiverAdapter for the check helpers; this
     * only works because getListAdapter creates that type.
     */
    private ResumeReceiverAdapter adapter() {
        return (ResumeReceiverAdapter) mBaseAdapter;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mType = bundle.getString(ARGUMENT_STRING_TYPE);
    }

    @Override
    protected void initView() {
        super.initView();
        // The tip row opens the prop store page in a web view, without sharing and with a gold
        // title colour.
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
        // The tip row is hidden when AppConfig.isYunNan() is true and shown otherwise.
        mLLTip.setVisibility(AppConfig.isYunNan() ? View.GONE : View.VISIBLE);
        // Stays hidden until a list response reports unread resumes. Its click asks the view model
        // to mark them read, and the reset observer in initLifeCycles then hides it and reloads.
        mLLResumeUnread.setVisibility(View.GONE);
        mLLResumeUnread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.setResumeRead();
            }
        });

        // When there are no rows, the empty view offers a job search limited to the currently
        // selected city.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.receive_resume_fragment_empty, null);
        mMultiplePageView.setEmptyView(emptyView);
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EntRequestParams params = new EntRequestParams();
                params.setWorkCity1(AppConfig.getSelectCityCode());
                SearchResultListActivity.show(getActivity(), params);
            }
        });
        mMultiplePageView.showLoading();

        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.app_item_divider));
        mRecyclerView.addItemDecoration(decoration);

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each case matches one clickable child id. The list mixes resume rows with
                // recommended rows and headers, so the cast in each case depends on which row
                // layout owns that id.
                switch (view.getId()) {
                    case R.id.iv_app_list_item_check:
                        ReceiverResume model = (ReceiverResume) adapter.getItem(position);
                        // Toggling the item's own flag is the whole check state; the full refresh
                        // and label update follow. For example, with 2 rows checked, tapping a
                        // third shows 全选（3）.
                        model.setCheck(!model.getCheck());
                        mBaseAdapter.notifyDataSetChanged();
                        updateAllCheckBtn();
                        break;
                    case R.id.ll_receiver_resume_item:
                        ReceiverResume item = (ReceiverResume) adapter.getItem(position);
                        // Clearing isNew on the row drops its new marker as soon as the list is
                        // redrawn, before the detail screen opens.
                        if (item.isIsNew()) {
                            item.setIsNew(false);
                        }
                        mBaseAdapter.notifyDataSetChanged();
                        // The detail screen opens in interview mode with this row's resume, jw,
                        // job and application values.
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
                    case R.id.ll_resume_recommend:
                        // A recommended row passes only its two serial numbers; no detail type or
                        // application id is set.
                        RecommendResumeDataBean bean = (RecommendResumeDataBean) adapter.getData().get(position);
                        ResumeDetailRequestParams detailParams = new ResumeDetailRequestParams();
                        detailParams.setJwSn(String.valueOf(bean.getJwSn()));
                        detailParams.setResSn(String.valueOf(bean.getResSn()));
                        ResumeDetailOneActivity.show(getContext(), detailParams);
                        break;
                }
            }
        });

        mTvAllCheck.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                // If every row is already checked this unchecks all of them; otherwise it checks
                // all of them.
                adapter().changeCheckState(!adapter().getAllCheckState());
                mBaseAdapter.notifyDataSetChanged();
                updateAllCheckBtn();
            }
        });
        mTvSendInterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkedResumes shows an error and returns null when nothing is checked, so this
                // button then does nothing more.
                ArrayList<ReceiverResume> checked = checkedResumes();
                if (checked != null) {
                    // Passes this fragment as the caller, together with the checked resumes.
                    ResumeSendInterviewNoticeActivity.show(ResumeReceiverFragment.this, checked);
                }
            }
        });
        mTvRefuseResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ReceiverResume> checked = checkedResumes();
                if (checked != null) {
                    ResumeSendRefuseNoticeActivity.show(ResumeReceiverFragment.this, checked);
                }
            }
        });
        mTvDeleteResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is taken when the button is tapped; because the confirm listener
                // captures it, the deletion acts on exactly the rows that were checked when the
                // dialog opened.
                final ArrayList<ReceiverResume> checked = checkedResumes();
                if (checked == null) {
                    return;
                }
                final AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(getActivity());
                dialog.content("确定要删除简历吗？");
                // The first listener only closes the dialog; the second starts the deletion and
                // then closes it.
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // The host reloads this tab and the recycle bin when the deletion is done.
                        mViewModel.deleteResume(checked);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        StickyControl.any().adapter(adapter()).setRecyclerView(mRecyclerView).togo();
    }

    /** The checked resumes, or null (with a message) when none is checked. */
    private ArrayList<ReceiverResume> checkedResumes() {
        if (adapter().getCheckCount() == 0) {
            AppToastHelper.error("请选择简历");
            return null;
        }
        return adapter().getCheckData();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.getReceiverResumeListLiveData().observe(this, new Observer<ReceiverResumeListResponse>() {
            @Override
            public void onChanged(ReceiverResumeListResponse response) {
                // The keyword is handed to the adapter before setNewData so that the new rows bind
                // with it. setNewData replaces every row, including any recommendation rows added
                // earlier.
                adapter().setKeyWord(getResumeRequestParams().getKeyWord());
                mBaseAdapter.setNewData(response.getDatas());
                // The unread row follows each first-page response, so it disappears once a reload
                // reports no unread resumes.
                mLLResumeUnread.setVisibility(response.mHasUnread ? View.VISIBLE : View.GONE);
                updateAllCheckBtn();
                // For example, a first page with 12 resumes gets recommendations appended after
                // them, while a count of 20 or more fetches none.
                if (AppCollectionHelper.isEmpty(response.getDatas()) || response.getCount() < 20) {
                    getRecommendData();
                }
            }
        });
        mViewModel.getMoreReceiverResumeListLiveData().observe(this, new Observer<ListResponse<ReceiverResume>>() {
            @Override
            public void onChanged(ListResponse<ReceiverResume> response) {
                // Later pages are only appended; recommendations are considered for the first page
                // alone.
                mBaseAdapter.addData(response.getDatas());
                updateAllCheckBtn();
            }
        });
        mViewModel.getRecommendBeanNewLiveData().observe(this, new Observer<ArrayList<RecommendResumeDataBean>>() {
            @Override
            public void onChanged(ArrayList<RecommendResumeDataBean> list) {
                // An empty recommendation list adds no header and no rows.
                if (AppCollectionHelper.isEmpty(list)) {
                    return;
                }
                List rows = new ArrayList();
                RecommendResumeHeaderBean header = new RecommendResumeHeaderBean();
                rows.add(header);
                // For example, with 70 recommendations and no resume rows the list becomes the
                // empty header, the header with isShowJump set, and the first 50 beans: 52 rows in
                // total.
                if (list.size() > 50) {
                    header.isShowJump = true;
                    rows.addAll(list.subList(0, 50));
                } else {
                    rows.addAll(list);
                }
                // The empty header goes first only when the tab holds no resumes at all, so it
                // sits above the recommendation header.
                if (mBaseAdapter.getData().size() == 0) {
                    rows.add(0, new RecommendResumeEmptyHeaderBean());
                }
                mBaseAdapter.addData(rows);
            }
        });
        mViewModel.getResetUnreadResumeLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // The unread row is hidden at once, and refresh reloads the first page to show the
                // read state.
                mLLResumeUnread.setVisibility(View.GONE);
                refresh();
            }
        });
    }

    /** The select-all icon and "全选（n）" follow the adapter's check state. */
    private void updateAllCheckBtn() {
        // The icon shows checked only when the adapter reports that every row is checked.
        Drawable drawable = ContextCompat.getDrawable(getContext(), adapter().getAllCheckState()
                ? R.drawable.ic_app_list_item_check : R.drawable.ic_app_list_item_no_check);
        mTvAllCheck.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        mTvAllCheck.setText(String.format("全选（%s）", adapter().getCheckCount()));
    }

    public EntRequestParams getResumeRequestParams() {
        // The fragment must be hosted by ReceiveResumeActivity; any other host makes this cast
        // throw. All list and recommendation requests share the host's filters.
        return ((ReceiveResumeActivity) getActivity()).getEntRequestParams();
    }

    private void getRecommendData() {
        EntRequestParams requestParams = getResumeRequestParams();
        RecommendResumeRequest request = new RecommendResumeRequest();
        // Copies the host's sex, job, salary, experience, education and completeness filters into
        // a request marked FromBigData.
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
        // First page: the result arrives through getReceiverResumeListLiveData and replaces all
        // rows.
        mViewModel.getReceiverResumeListData(mType, getResumeRequestParams());
    }

    public void refresh() {
        // Goes through the base class's refresh path, which leads back to getContentData for the
        // first page.
        getRefreshContent();
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Next page: the result arrives through getMoreReceiverResumeListLiveData and is appended.
        mViewModel.getMoreReceiverResumeListData(mType, getResumeRequestParams());
    }
}
