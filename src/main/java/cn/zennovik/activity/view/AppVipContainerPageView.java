package cn.zennovik.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.AccountState;
import cn.zennovik.activity.ui.job.activity.PostNewJobActivity;
import cn.zennovik.activity.ui.recruitManage.activity.RecruitManageActivity1;
import cn.zennovik.activity.ui.uploadBusiness.activity.UploadBusinessLicenseListActivity;
import cn.zennovik.activity.util.AppAccountHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * The page a member sees instead of resumes while the account may not view them: the licence is
 * under review, or the company has no open job. It tells why and offers the step that fixes it
 * (licence status, manage jobs, post a job). With setObservable(true) it follows the account state
 * posted on "vip_state".
 */
public class AppVipContainerPageView extends LinearLayout {
    private final TextView mTvTitle;
    private final TextView mTvTip;
    private final TextView mTvAction;
    private View.OnClickListener mViewClickListener;
    private boolean mObservable = true;

    private final Observer<AccountState> mStateObserver = new Observer<AccountState>() {
        @Override
        public void onChanged(AccountState accountState) {
            showState(accountState.getState());
        }
    };

    public AppVipContainerPageView(Context context) {
        this(context, null);
    }

    public AppVipContainerPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.app_vip_container_page_view, this);
        mTvTitle = findViewById(R.id.tv_vip_container_title);
        mTvTip = findViewById(R.id.tv_vip_container_tip);
        mTvAction = findViewById(R.id.tv_vip_container_action);
        showState(AppAccountHelper.getAccountInfo().getAccountState().getState());
    }

    /**
     * Whether the page updates itself when a new account state is posted on "vip_state".
     */
    public void setObservable(boolean observable) {
        mObservable = observable;
    }

    /**
     * Runs after the page's action was taken, e.g. to close the screen.
     */
    public void setViewClickListener(View.OnClickListener listener) {
        mViewClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mObservable && getContext() instanceof LifecycleOwner) {
            LiveEventBus.get("vip_state", AccountState.class).observe((LifecycleOwner) getContext(), mStateObserver);
        }
    }

    private void showState(AccountState.STATE state) {
        switch (state) {
            case LICENSE:
                mTvTitle.setText("营业执照审核中");
                mTvTip.setText("审核通过后即可查看简历，请耐心等待");
                mTvAction.setText("查看审核进度");
                break;
            case WITHOUT:
                mTvTitle.setText("暂无在招职位");
                mTvTip.setText("恢复或发布职位后即可查看简历");
                mTvAction.setText("去管理职位");
                break;
            case EMPTY:
                mTvTitle.setText("您还没有发布职位");
                mTvTip.setText("发布职位后即可查看简历");
                mTvAction.setText("去发布职位");
                break;
            default:
                mTvTitle.setText("账号审核中");
                mTvTip.setText("审核通过后即可查看简历");
                mTvAction.setText("我知道了");
                break;
        }
        final AccountState.STATE shown = state;
        mTvAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shown == AccountState.STATE.LICENSE) {
                    UploadBusinessLicenseListActivity.show(getContext());
                } else if (shown == AccountState.STATE.WITHOUT) {
                    RecruitManageActivity1.show(getContext());
                } else if (shown == AccountState.STATE.EMPTY) {
                    PostNewJobActivity.show(getContext());
                }
                if (mViewClickListener != null) {
                    mViewClickListener.onClick(v);
                }
            }
        });
    }
}
