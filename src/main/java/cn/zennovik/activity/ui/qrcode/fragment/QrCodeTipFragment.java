/*
 * Shows a tip screen whose rounded text button opens the QR scanner. initView attaches a click
 * listener that calls CaptureActivity.show with the hosting activity, and newInstance creates the
 * fragment with an empty argument bundle.
 */
package cn.zennovik.activity.ui.qrcode.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.qrcode.CaptureActivity;
import cn.stzp.framework.base.BaseTitleFragment;

import com.flyco.roundview.RoundTextView;

public class QrCodeTipFragment extends BaseTitleFragment {

    @BindView(R.id.ll_jump_qrcode)
    RoundTextView mLLJumpQrcode;

    public static QrCodeTipFragment newInstance() {
        Bundle args = new Bundle();
        QrCodeTipFragment fragment = new QrCodeTipFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.qrcode_tip_fragment;
    }

    @Override
    protected void initView() {
        mLLJumpQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaptureActivity.show(getActivity());
            }
        });

    }
}
