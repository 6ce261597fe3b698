/*
 * Shows the account's dedicated adviser, with the name and phone taken from AppAccountHelper's
 * account info, and a button that opens the phone dialer with that number filled in. The three
 * view fields are filled by ConsulationFragment_ViewBinding, so they are ready by the time
 * initView reads them.
 */
package cn.zennovik.activity.ui.personal.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.personal.viewmodel.PersonalCenterViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseDetailFragment;

import com.flyco.roundview.RoundTextView;

public class ConsulationFragment  extends BaseDetailFragment<PersonalCenterViewModel> {

    @BindView(R.id.ll_action_callphone)
    RoundTextView mLLActionCallPhone;

    @BindView(R.id.tv_consulation_user_phone)
    TextView mTvConsulationUserPhone;

    @BindView(R.id.tv_consulation_user)
    TextView mTvConsulationUser;


    public static ConsulationFragment newInstance(){

        // An empty Bundle is still set, so getArguments() returns a bundle rather than null.
        Bundle args = new Bundle();

        ConsulationFragment fragment = new ConsulationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.consulation_fragment;
    }

    @Override
    protected int getTitleId() {
        return super.getTitleId();
    }

    @Override
    protected void initTitleBar(View headerView) {
        super.initTitleBar(headerView);
    }

    @Override
    protected void initView() {
        super.initView();
        // The name is read once, when the view is set up, so later changes to the account info are
        // not shown until the view is built again.
        mTvConsulationUser.setText("专属顾问："+ AppAccountHelper.getAccountInfo().getServiceName());
        mTvConsulationUserPhone.setText(AppAccountHelper.getAccountInfo().getServicePhone());

        mLLActionCallPhone.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. The number is read again at click time, so it can differ from the text
                // shown if the account info changed after initView.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + AppAccountHelper.getAccountInfo().getServicePhone()));
                // NEW_TASK lets the dialer start as its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }
}
