/*
 * Shows a five-column grid of reward entries, totals for cash earned and successful invites, a
 * share button and a link to the rules page. Each resume fetches data through the view model, and
 * the Atomic result fills the grid, both totals and the share dialog's content. Tapping an entry
 * in state 1 opens a WeChat mini program page carrying the account token; tapping one in state 0
 * acts as a tap on the share button. When the view model reports a successful withdraw,
 * getRefreshContent is called.
 */
package cn.zennovik.activity.ui.atomic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.zennovik.activity.view.AppShareBottomDialog;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AtomicFusionFragment extends BaseRvListNoRefreshAndMoreFragment<AtomicFusionViewModel> {
    @BindView(R.id.ll_action_share)
    ImageView mLLActionShare;

    @BindView(R.id.tv_invite_count)
    TextView mTvInviteCount;

    @BindView(R.id.tv_cash_count)
    TextView mTvCashCount;

    @BindView(R.id.ll_action_jump_atomic_rule)
    TextView mLLActionJumpAtomicRule;

    public static AtomicFusionFragment newInstance() {
        // Arguments are an empty bundle; the fragment takes no input.
        Bundle args = new Bundle();
        AtomicFusionFragment fragment = new AtomicFusionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new AtomicFusionAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        // Five columns lay the reward entries out as a grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Atomic.RedListBean item = (Atomic.RedListBean) adapter.getData().get(position);
                // The current account's token is appended to the mini program path so that page
                // receives it.
                if (item.getState() == 1) {
                    IWXAPI api = WXAPIFactory.createWXAPI(getContext(), AppConfig.getWXAppId());
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

                    req.userName = AppConfig.getWXEntMiniId();  // 填小程序原始id
                    req.path = "/Pages/Activity/RedBag?token=" + AppAccountHelper.getAccount().getToken();                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }
                // Reuses the share button's click listener, which is set only after the first data
                // arrives; before that, this click runs no listener set here.
                if (item.getState() == 0) {
                    mLLActionShare.performClick();
                }
            }
        });


        mLLActionJumpAtomicRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AtomicRuleActivity.show(getActivity());
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Each result replaces the grid data and rebinds the share button, so the dialog always
        // uses the latest share link, title and text.
        mViewModel.getAtomicMutableLiveData().observe(this, new Observer<Atomic>() {
            @Override
            public void onChanged(Atomic atomic) {
                mBaseAdapter.setNewData(atomic.getRedList());
                mLLActionShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share dialog opens with QQ turned off.
                        new AppShareBottomDialog(getActivity())
                                .jumpUrl(atomic.getShareUrl())
                                .imageUrl("https://pic.recruit.example/XCX/ent/icon/500x500.jpg")
                                .title(atomic.getShareTitle())
                                .setOpenQQ(false)
                                .description(atomic.getShareInfo()).show();
                    }
                });
                // Each total shows as a label, a line break, then the value with its unit.
                mTvCashCount.setText("已赚现金\n " + atomic.getTotalMoney() + "元");
                mTvInviteCount.setText("邀请成功\n" + atomic.getInviteCount() + "人");
            }
        });

        // The posted value is ignored; any change triggers getRefreshContent.
        mViewModel.getActionLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean action) {
                getRefreshContent();
            }
        });
    }

    @Override
    public void onResume() {
        // Reloads every time the fragment resumes, for example after returning from the rules page
        // or the mini program.
        super.onResume();
        mViewModel.getAtomicFusionList();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.atomic_fusion_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }
}
