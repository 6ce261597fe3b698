/*
 * Explains the recruit efficiency feature and offers one action button that depends on the
 * account's VIP state. initView reads that state once from AppAccountHelper and sets both the
 * button text and mIsVip. The click handler then branches on mIsVip: VIPs open the weekly report,
 * and others get the dialer with the service phone. The back arrow closes the page.
 */
package cn.zennovik.activity.ui.recruitAction.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.base.BaseTitleActivity;
import cn.zennovik.activity.util.AppAccountHelper;

/**
 * 说明  RecruitEfficiencyInstructionActivity
 *
 */

public class RecruitEfficiencyInstructionActivity extends BaseTitleActivity {
    @BindView(R.id.tv_question_action)
    TextView mQuestionAction;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.fl_question_action)
    FrameLayout mFlQuestionAction;

    /**
     * Holds the VIP state as read in initView; a status change after that is not seen by the click
     * handler.
     */
    private boolean mIsVip = true;

    public static void show(Context context) {
        Intent intent = new Intent(context, RecruitEfficiencyInstructionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_efficency_instruction;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        if (AppAccountHelper.getAccountInfo().isVip()) {
            mIsVip = true;
            mQuestionAction.setText("立即体验");
        } else {
            mIsVip = false;
            mQuestionAction.setText("立即咨询开通");
        }

        mFlQuestionAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mIsVip) {
                    RecruitEfficiencyWeekReportActivity.show(RecruitEfficiencyInstructionActivity.this);
                    // Finishing after starting the report removes this page, so Back from the
                    // report skips it.
                    finish();
                } else {
                    // ACTION_DIAL only fills in the number in the dialer, which needs no call
                    // permission. The phone number is read from the account at click time.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppAccountHelper.getAccountInfo().getServicePhone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });

        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
