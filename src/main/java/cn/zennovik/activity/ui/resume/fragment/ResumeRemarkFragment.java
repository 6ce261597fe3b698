/*
 * Shows one resume's remarks: a header with the candidate's portrait and details, the list of
 * saved remarks, an input box, and a horizontal row of preset options that fill the input. The
 * resume bean is read from the arguments in initArguments. initData and getContentData dereference
 * it, so it must be non-null by the time they run. Listing, adding and deleting remarks are
 * requested from the view model, and the observers registered in initLifeCycles apply each result
 * to the list and the input. On leaving, onTurnBack hands a one-line summary of the first remark
 * back to the calling activity as its result.
 */
package cn.zennovik.activity.ui.resume.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.App;
import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.resume.activity.ResumeRemarkActivity;
import cn.zennovik.activity.ui.resume.adapter.ResumeRemarkAdapter;
import cn.zennovik.activity.ui.resume.adapter.ResumeRemarkOptionsAdapter;
import cn.zennovik.activity.ui.resume.data.ResumeDetailBean;
import cn.zennovik.activity.ui.resume.data.ResumeRemark;
import cn.zennovik.activity.ui.resume.viewmodel.RemarkViewModel;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.base.DataInfo;
import cn.stzp.framework.base.ResumeInfoDataProvider;
import cn.stzp.framework.base.listener.AppTextWatcher;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppTimeHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.animate.Swing;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * mViewModel, mBaseAdapter and mIvLeftBack are not declared here, so they come from the base list
 * fragment this class extends.
 */
public class ResumeRemarkFragment extends BaseRvListNoRefreshAndMoreFragment<RemarkViewModel> {

    @BindView(R.id.edit_resume_remark)
    EditText mEditResumeRemark;
    @BindView(R.id.rv_resume_remark_options)
    RecyclerView mRvResumeRemarkOptions;
    @BindView(R.id.ll_action_send_remark)
    TextView mLLActionSendRemark;

    /**
     * The resume being annotated; besides filling the header, its serial number is sent as a
     * string with both the list and the add requests.
     */
    public ResumeDetailBean mResumeDetailBean;
    /**
     * The list most recently delivered by the list observer, and null until the first delivery;
     * onTurnBack reads only its first element.
     */
    ArrayList<ResumeRemark> mResumeRemarks;

    private View mHeaderView;
    private ImageView mIvEmployeePortrait;
    private TextView mTvEmployeeName;
    private TextView mTvEmployeeSex;
    private TextView mTvEmployeeAge;
    private TextView mTvEmployeeSalary;
    private TextView mTvEmployeeIntentJob;
    private ResumeRemarkOptionsAdapter mResumeRemarkOptionsAdapter;
    /**
     * Set on every item child click and read by the delete observer, which removes the row at this
     * index when the view model reports success.
     */
    private int mPosition;

    /**
     * The bundle must carry the resume bean under the activity's argument key, because
     * initArguments casts it without a check.
     */
    public static ResumeRemarkFragment newInstance(Bundle bundle) {
        ResumeRemarkFragment resumeRemarkFragment = new ResumeRemarkFragment();
        resumeRemarkFragment.setArguments(bundle);
        return resumeRemarkFragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
        // The back icon takes the same path as a back press: onTurnBack sets the result and
        // returns CLOSE, so the activity is then finished here.
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE)
                    getActivity().finish();
            }
        });
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (!AppCollectionHelper.isEmpty(mResumeRemarks)) {
            try {
                // Only the first remark is summarised: its postdate is parsed as a date-time with
                // a literal T separator and no zone, then cut to year-month-day and joined with a
                // fixed label and the remark text.
                Date date = AppTimeHelper.string2Date(mResumeRemarks.get(0).getPostdate(), new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));
                String data = AppTimeHelper.date2String(date, new SimpleDateFormat("yyyy-MM-dd")) + " 已备注：" + mResumeRemarks.get(0).getContent();
                bundle.putSerializable("resume_remark", data);
            } catch (Exception e) {
            }
        } else {
            // An empty list sends an empty string under the same key; if the parse above throws,
            // the bundle gets no resume_remark entry at all.
            bundle.putSerializable("resume_remark", "");
        }
        intent.putExtras(bundle);
        // The result is set before CLOSE is returned, so it is already in place when the activity
        // finishes.
        getActivity().setResult(Activity.RESULT_OK, intent);
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Created with no data; the list observer fills it through setNewData.
        return new ResumeRemarkAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        // Inflated without a parent and added as an adapter header, so the candidate details
        // scroll together with the remarks.
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.resume_remark_header, null);
        mIvEmployeePortrait = mHeaderView.findViewById(R.id.iv_employee_portrait);
        mTvEmployeeName = mHeaderView.findViewById(R.id.tv_employee_name);
        mTvEmployeeSex = mHeaderView.findViewById(R.id.tv_employee_sex);
        mTvEmployeeAge = mHeaderView.findViewById(R.id.tv_employee_age);
        mTvEmployeeSalary = mHeaderView.findViewById(R.id.tv_employee_salary);
        mTvEmployeeIntentJob = mHeaderView.findViewById(R.id.tv_employee_intent_job);

        mBaseAdapter.addHeaderView(mHeaderView);

        mEditResumeRemark.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is shown only while the input holds text, and it updates on
                // every edit.
                if (AppTextHelper.isEmpty(mEditResumeRemark.getText().toString())) {
                    mLLActionSendRemark.setVisibility(View.GONE);
                } else {
                    mLLActionSendRemark.setVisibility(View.VISIBLE);
                }
            }
        });

        mLLActionSendRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked again on click because the button's visibility changes only on text
                // edits, not on its initial state.
                if (AppTextHelper.isEmpty(mEditResumeRemark.getText().toString())) {
                    AppToastHelper.show("备注信息不能为空");
                    return;
                }
                // On success the add observer clears the input and the option selection.
                mViewModel.addResumeRemark(String.valueOf(mResumeDetailBean.getJw_SN()), mEditResumeRemark.getText().toString());
            }
        });

        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Stored before the dialog opens because the delete result arrives later and
                // asynchronously through LiveData.
                mPosition = position;
                final ResumeRemark data = (ResumeRemark) adapter.getData().get(position);
                int id = view.getId();
                // Only the delete icon inside a row is handled; clicks on any other child view do
                // nothing.
                if (id == R.id.iv_resume_remark_delete) {
                    final AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                    appBaseConfirmDialog.title("请确认");
                    appBaseConfirmDialog.content("确定要删除备注?");
                    appBaseConfirmDialog.showAnim(new Swing());
                    appBaseConfirmDialog.btnText("取消", "确定");
                    appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            appBaseConfirmDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            // Deletion is requested only from the second, confirming button; the
                            // first button just dismisses the dialog.
                            mViewModel.deleteResumeRemark(data.getId());
                            appBaseConfirmDialog.dismiss();
                        }
                    });
                    appBaseConfirmDialog.show();
                }
            }
        });

        // The preset options come from a static provider and sit in a single horizontal row
        // beneath the input.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvResumeRemarkOptions.setLayoutManager(linearLayoutManager);
        mResumeRemarkOptionsAdapter = new ResumeRemarkOptionsAdapter(null);
        mRvResumeRemarkOptions.setAdapter(mResumeRemarkOptionsAdapter);
        mResumeRemarkOptionsAdapter.setNewData(ResumeInfoDataProvider.getResumeRemarkOption());
        mResumeRemarkOptionsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                DataInfo dataInfo = (DataInfo) adapter.getData().get(position);
                // notifyDataSetChanged redraws every option, so the previously checked one loses
                // its mark.
                mResumeRemarkOptionsAdapter.setCheckPosition(position);
                mResumeRemarkOptionsAdapter.notifyDataSetChanged();
                // The input text is replaced, not appended to, and the cursor is placed at its
                // end; for example, a four-character option leaves the cursor at index 4.
                mEditResumeRemark.setText(dataInfo.getName());
                mEditResumeRemark.setSelection(dataInfo.getName().length());
                AppSystemHelper.showSoftKeyboard(getContext(), mEditResumeRemark);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Keeps its own reference to each delivered list for onTurnBack and shows that list in the
        // adapter.
        mViewModel.getResumeRemarkListMutableLiveData().observe(this, new Observer<ArrayList<ResumeRemark>>() {
            @Override
            public void onChanged(ArrayList<ResumeRemark> resumeRemarks) {
                mResumeRemarks = resumeRemarks;
                mBaseAdapter.setNewData(resumeRemarks);
            }
        });

        mViewModel.getDeleteResumeRemarkMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // On success the row is removed locally at mPosition rather than by reloading the
                // list from the view model.
                if (aBoolean) {
                    mBaseAdapter.getData().remove(mPosition);
                    mBaseAdapter.notifyDataSetChanged();
                }
            }
        });

        mViewModel.getAddResumeRemarkMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // A check position of -1 leaves no option marked after a remark has been
                    // added.
                    mResumeRemarkOptionsAdapter.setCheckPosition(-1);
                    mResumeRemarkOptionsAdapter.notifyDataSetChanged();
                    // Clearing the text fires the text watcher, which hides the send button again.
                    mEditResumeRemark.setText("");
                }
            }
        });
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // The key is the constant defined on ResumeRemarkActivity, so the bundle passed to
        // newInstance must use that same key.
        mResumeDetailBean = (ResumeDetailBean) arguments.getSerializable(ResumeRemarkActivity.ARGUMENT_CLASS_RESUMEDETAILBEAN);
    }

    @Override
    protected void initData() {
        super.initData();
        // The male placeholder is the default; only an exact match with the literal below switches
        // to the female one.
        int placeholder = R.drawable.ic_app_default_male_face;
        if ("女".equals(mResumeDetailBean.getSex())) {
            placeholder = R.drawable.ic_app_default_female_face;
        }
        // Loads the portrait through the application context and crops it to a circle, showing the
        // chosen placeholder until the image is ready.
        GlideApp.with(App.getContext())
                .load(mResumeDetailBean.getRes_Pic())
                .placeholder(placeholder)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mIvEmployeePortrait);

        mTvEmployeeName.setText(mResumeDetailBean.getJw_Name());
        mTvEmployeeSex.setText(mResumeDetailBean.getSex());
        mTvEmployeeAge.setText(mResumeDetailBean.getAge());
        // The salary text is read from a public field of the bean rather than through a getter.
        mTvEmployeeSalary.setText(mResumeDetailBean.showmoney);
        mTvEmployeeIntentJob.setText(String.format("求职意向： %s", mResumeDetailBean.getResJobTypeCn()));
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Requests the remarks for this resume; the list observer then fills the adapter.
        mViewModel.getResumeRemarkListData(String.valueOf(mResumeDetailBean.getJw_SN()));
    }

    @Override
    protected int getContentLayoutId() {
        // This layout must contain the three views bound by id in the generated binding class.
        return R.layout.resume_remark_fragment;
    }

}
