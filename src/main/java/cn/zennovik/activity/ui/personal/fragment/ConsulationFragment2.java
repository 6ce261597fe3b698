/*
 * Same adviser screen as ConsulationFragment, but it uses its own layout, clears the title text,
 * and shows the YcMember name and phone from the account info. The dial button opens the phone
 * dialer with the YcMember phone filled in. ConsulationFragment2_ViewBinding fills the three view
 * fields before initView runs.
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

public class ConsulationFragment2 extends BaseDetailFragment<PersonalCenterViewModel> {

    @BindView(R.id.ll_action_callphone)
    RoundTextView mLLActionCallPhone;

    @BindView(R.id.tv_consulation_user_phone)
    TextView mTvConsulationUserPhone;

    @BindView(R.id.tv_consulation_user)
    TextView mTvConsulationUser;


    public static ConsulationFragment2 newInstance(){

        Bundle args = new Bundle();
        ConsulationFragment2 fragment = new ConsulationFragment2();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.consulation_fragment2;
    }

    @Override
    protected int getTitleId() {
        return super.getTitleId();
    }

    @Override
    protected void initTitleBar(View headerView) {
        super.initTitleBar(headerView);
        // The base class sets up the title bar first; its text is then blanked, so the header
        // shows no title.
        mTitle.setText("");
    }

    @Override
    protected void initView() {
        super.initView();
        // The YcMember fields are read here, not the service fields that ConsulationFragment uses,
        // so the two screens can show different advisers.
        mTvConsulationUser.setText("专属顾问："+ AppAccountHelper.getAccountInfo().getYcMemberName());
        mTvConsulationUserPhone.setText(AppAccountHelper.getAccountInfo().getYcMemberPhone());

        mLLActionCallPhone.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // The phone is read again on each tap rather than taken from the text view, and
                // the dialer only opens with the number filled in.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + AppAccountHelper.getAccountInfo().getYcMemberPhone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }
}
