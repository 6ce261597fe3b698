/*
 * Shows a bottom popup listing the current enterprise's jobs, fetched from
 * UrlHelper.SELECTJOBJSON. A tap marks a job as selected in PickJobAdapter. Confirm reads that
 * selection back, passes it to JobSelect and dismisses. When the list comes back empty, the
 * confirm button is replaced by buttons to manage or post jobs. Failures show an error state whose
 * retry reruns the same request. showCustom displays the popup through an XPopup builder, and
 * getImplLayoutId supplies the layout the base class inflates.
 */
package cn.zennovik.activity.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.HomeSearchJobEntity;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.job.activity.PostNewJobActivity;
import cn.zennovik.activity.ui.job.adapter.PickJobAdapter;
import cn.zennovik.activity.ui.recruitManage.activity.RecruitManageActivity1;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.listener.AppOnQuickClickListener;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.view.MultiplePageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

public class PickJobDialog extends BottomPopupView {
    RecyclerView mRecyclerView;
    TextView mTvConfirm;
    ConstraintLayout mLlBottomButton;
    TextView mTvManageJob;
    TextView mTvPostJob;
    MultiplePageView mMultiplePageView;
    PickJobAdapter mBaseAdapter;
    LinearLayoutManager mLayoutManager;
    /**
     * Optional; when it is unset, confirming with a selection just dismisses.
     */
    JobSelect mJobSelect;

    public void setJobSelect(JobSelect jobSelect) {
        mJobSelect = jobSelect;
    }

    public PickJobDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are looked up before getContentData runs at the end of onCreate, so the request
        // callbacks can touch them.
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_list);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mLlBottomButton = (ConstraintLayout) findViewById(R.id.ll_bottom_button);
        mTvManageJob = (TextView) findViewById(R.id.tv_manage_job);
        mTvPostJob = (TextView) findViewById(R.id.tv_post_job);
        findViewById(R.id.iv_activity_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mLayoutManager = new LinearLayoutManager(getContext());
        mBaseAdapter = new PickJobAdapter(false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setAdapter(mBaseAdapter);
        mBaseAdapter.closeLoadAnimation();
        mMultiplePageView = (MultiplePageView) findViewById(R.id.multiplepageview);
        // Retry reissues the identical request and goes back through the loading state.
        mMultiplePageView.setOnRetryClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View v) {
                getContentData();
            }
        });
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection lives in the adapter; confirm later retrieves it through
                // getSelect.
                mBaseAdapter.setSelected(mBaseAdapter.getItem(position));
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeSearchJobEntity select = mBaseAdapter.getSelect();
                // With nothing selected, an error toast appears and the popup stays open.
                if (select == null) {
                    AppToastHelper.error("请选择职位");
                    return;
                }
                if (mJobSelect != null) {
                    mJobSelect.onJobSelect(select);
                }
                dismiss();
            }
        });

        mTvManageJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates away and then dismisses, so the popup does not remain behind the new
                // screen.
                RecruitManageActivity1.show(getContext());
                dismiss();
            }
        });
        mTvPostJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostNewJobActivity.show(getContext());
                dismiss();
            }
        });
        getContentData();
    }

    /**
     * Sends a GET with the logged-in account's EntSN and lx fixed at "0"; the callback drives the
     * page view through its loading, content, empty and error states.
     */
    protected void getContentData() {
        OkHttpUtils.get()
                .url(UrlHelper.SELECTJOBJSON)
                .addParams("EntSN", String.valueOf(AppAccountHelper.getAccountInfo().getEntSN()))
                .addParams("lx", "0")
                .build()
                .execute(new AppJsonCallback<AppResponse<ListResponse<HomeSearchJobEntity>>>() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        mMultiplePageView.showLoading();
                    }

                    @Override
                    public void onResponse(AppResponse<ListResponse<HomeSearchJobEntity>> response, int id) {
                        // Skips all UI updates when the page view is not available.
                        if (mMultiplePageView == null) {
                            return;
                        }
                        // Success with jobs shows the list and confirm and hides the bottom
                        // buttons. Success with no jobs shows the empty state and the manage and
                        // post buttons instead. A failure code shows the error state and toasts
                        // the server's message.
                        if (response.isSuccessCode()) {
                            ListResponse<HomeSearchJobEntity> data = response.getData();
                            if (!AppCollectionHelper.isEmpty(data.getDatas())) {
                                mMultiplePageView.showContent();
                                ArrayList<HomeSearchJobEntity> datas = data.getDatas();
                                // setNewData replaces any earlier list, so a retry does not
                                // duplicate rows.
                                mBaseAdapter.setNewData(datas);
                                mTvConfirm.setVisibility(View.VISIBLE);
                                mLlBottomButton.setVisibility(View.GONE);

                            } else {
                                mMultiplePageView.showEmpty();
                                mTvConfirm.setVisibility(View.GONE);
                                mLlBottomButton.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mMultiplePageView.showError();
                            AppToastHelper.error(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network or parse failures show the error state with the app's generic
                        // network string, leaving retry available.
                        super.onError(call, e, id);
                        if (mMultiplePageView == null) {
                            return;
                        }
                        mMultiplePageView.showError();
                        AppToastHelper.error(App.getContext().getString(R.string.network_error));
                    }
                });
    }

    public void showCustom() {
        // Builds the popup host from this view's activity and shows this instance as its content.
        new XPopup.Builder(getActivity()).asCustom(this).show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pick_job_dialog;
    }

    public interface JobSelect {
        void onJobSelect(HomeSearchJobEntity homeSearchJobEntity);
    }
}
