/*
 * Shows a guide image in a dialog at 80% width. show gives a still image with the bottom button
 * hidden; showGif gives an animated GIF with the button visible. A tap on the root view dismisses
 * the dialog, and so does the button when it is shown.
 */
package cn.zennovik.activity.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tip.dialog.BaseDialog;

public class AppGuideDialog extends BaseDialog {
    ImageView mIvGuide;
    int mResId;
    boolean mIsGif;
    boolean mShowBottomButton;

    public static void show(Context context, int resId) {
        AppGuideDialog dialog = new AppGuideDialog(context, resId, false, false);
        dialog.show();
    }

    public static void showGif(Context context, int resId) {
        AppGuideDialog dialog = new AppGuideDialog(context, resId, true, true);
        dialog.show();
    }


    /**
     * Only stores the options; the views are built later in onCreateView.
     */
    public AppGuideDialog(Context context, int resId, boolean isGif, boolean showBottomButton) {
        super(context);
        mResId = resId;
        mIsGif = isGif;
        mShowBottomButton = showBottomButton;
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        View view = LayoutInflater.from(mContext).inflate(R.layout.job_sort_guide_dialog, null);
        mIvGuide = view.findViewById(R.id.iv_content);
        ImageView ivButton = view.findViewById(R.id.iv_button);
        // The button is hidden with GONE, so it takes up no layout space.
        if (mShowBottomButton) {
            ivButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            ivButton.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Any tap on the root view closes the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (mIsGif) {
            // A GIF resource needs Glide's asGif to animate; still images are set directly.
            GlideApp.with(mContext).asGif().load(mResId).into(mIvGuide);
        } else {
            mIvGuide.setImageResource(mResId);
        }
    }

    @Override
    public void setUiBeforShow() {

    }
}
