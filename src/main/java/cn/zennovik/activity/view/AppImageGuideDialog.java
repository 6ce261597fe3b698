/*
 * Shows one drawable in a bare ImageView at 66% width; a tap on the view dismisses the dialog.
 */
package cn.zennovik.activity.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.stzp.framework.widget.tip.dialog.BaseDialog;

public class AppImageGuideDialog extends BaseDialog {
    ImageView mIvGuide;
    int mResId;

    public static void show(Context context, int resId) {
        AppImageGuideDialog dialog = new AppImageGuideDialog(context, resId);
        dialog.show();
    }

    public AppImageGuideDialog(Context context, int resId) {
        super(context);
        mResId = resId;
    }

    @Override
    public View onCreateView() {
        widthScale(0.66f);
        // Built in code with no layout, so the image alone fills the dialog content.
        mIvGuide = new ImageView(mContext);
        return mIvGuide;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mIvGuide.setImageResource(mResId);
    }

    @Override
    public void setUiBeforShow() {

    }
}
