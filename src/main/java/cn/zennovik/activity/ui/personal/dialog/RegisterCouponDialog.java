/*
 * Coupon promotion dialog that closes only through its own controls, not by touching outside.
 * Before showing, it loads a bundled coupon image through Glide. Tapping the image opens the
 * coupon list screen and closes the dialog, while the close icon just closes it.
 */
package cn.zennovik.activity.ui.personal.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.personal.activity.EntCouponListActivity;
import cn.stzp.framework.widget.tip.dialog.BaseDialog;

/**
 * 优惠券弹窗
 */
public class RegisterCouponDialog extends BaseDialog {


    @BindView(R.id.iv_ad_home_dialog_content)
    ImageView mIvAdHomeDialogContent;

    public RegisterCouponDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView() {
        // Width scale 0.8 is applied before the layout is inflated.
        widthScale(0.8f);
        return View.inflate(mContext, R.layout.ad_home_dialog_view, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // ButterKnife fills mIvAdHomeDialogContent and wires onViewClicked from this inflated
        // view; until then the field is null.
        ButterKnife.bind(this, view);
    }

    @Override
    public void setUiBeforShow() {
        GlideApp.with((Context) mContext)
                .load(R.drawable.bg_coupon_dialog)
                .into(mIvAdHomeDialogContent);
    }


    @OnClick({R.id.iv_ad_home_dialog_content, R.id.iv_ad_home_dialog_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad_home_dialog_content:

                // The coupon list is opened from the dialog's context before the dialog is
                // dismissed.
                EntCouponListActivity.show(getContext());
                dismiss();
                break;
            case R.id.iv_ad_home_dialog_close:
                dismiss();
                break;
        }
    }

}
