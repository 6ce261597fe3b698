package cn.stzp.framework.widget.picker;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.stzp.framework.widget.tip.dialog.BottomBaseDialog;
import cn.zennovik.activity.R;

/**
 * Bottom dialog with a bar (cancel, title, confirm) over the wheels the subclass puts in. Cancel
 * closes it; confirm hands the shown value to {@link #onConfirm()} and closes it.
 */
abstract class WheelDialog<T extends WheelDialog<T>> extends BottomBaseDialog<T> {
    private TextView mTvTitle;
    private CharSequence mTitle;

    WheelDialog(Context context) {
        super(context);
    }

    /** Builds the wheels; called once, when the dialog is first shown. */
    abstract View onCreateWheels(Context context);

    abstract void onConfirm();

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.fw_wheel_dialog, null);
        mTvTitle = view.findViewById(R.id.fw_wheel_title);
        FrameLayout container = view.findViewById(R.id.fw_wheel_container);
        container.addView(onCreateWheels(mContext));
        view.findViewById(R.id.fw_wheel_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.fw_wheel_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setText(mTitle);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    /** Shows the dialog at the bottom of the screen. */
    public void showCustom() {
        show();
    }
}
