/*
 * Shows a guide dialog that plays the lesson_play_guide drawable as an animated GIF through Glide.
 * onCreateView inflates the layout, onViewCreated finds the gift ImageView and makes a tap
 * anywhere on the root dismiss the dialog, and setUiBeforShow loads the GIF into that view.
 */
package cn.zennovik.activity.ui.discovery.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tip.dialog.BaseDialog;

public class LessonGuideDialog extends BaseDialog {

    public LessonGuideDialog(Context context) {
        super(context);
    }

    /**
     * Null until onViewCreated finds it; setUiBeforShow depends on it already being set.
     */
    ImageView mIvGift;

    @Override
    public View onCreateView() {
        return View.inflate(mContext, R.layout.lesson_guide_dialog, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mIvGift = view.findViewById(R.id.iv_lesson_guide_gift);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void setUiBeforShow() {
        GlideApp.with(getContext()).asGif().load(R.drawable.lesson_play_guide).into(mIvGift);
    }
}
