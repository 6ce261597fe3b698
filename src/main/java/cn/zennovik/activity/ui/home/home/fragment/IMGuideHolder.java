/*
 * Drives a small instant-messaging guide badge: it shows a count, plays a one-time
 * slide-in/slide-out hint, and opens IMGuideDialog when the icon is tapped. The constructor looks
 * up all child views from the given root and starts the guide invisible. showCount makes it
 * visible and can be called repeatedly, while hideIMCount removes it from layout.
 */
package cn.zennovik.activity.ui.home.home.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.view.IMGuideDialog;
import cn.stzp.framework.utils.UIHelper;

public class IMGuideHolder {
    Context mContext;
    View guideView;
    FrameLayout flAnimateView;
    TextView tvImGuideAnimate;
    ImageView ivImGuide;
    TextView tvImCount;

    /**
     * Set on the first showCount call and never cleared, so the hint animation plays at most once
     * per holder, even after hideIMCount.
     */
    private boolean isShow;

    public IMGuideHolder(View view) {
        mContext = view.getContext();
        guideView = view.findViewById(R.id.llImGuide);
        flAnimateView = view.findViewById(R.id.flImGuide);
        tvImGuideAnimate = view.findViewById(R.id.tvImGuideAnimate);
        ivImGuide = view.findViewById(R.id.ivImGuide);
        tvImCount = view.findViewById(R.id.tvImCount);
        // INVISIBLE keeps the guide's layout space until a count is shown.
        guideView.setVisibility(View.INVISIBLE);
    }

    /**
     * Each call refreshes the displayed count; only the first call also runs the hint animation.
     */
    public void showCount(final int count, final boolean jumpSearch) {
        guideView.setVisibility(View.VISIBLE);
        tvImCount.setText(String.valueOf(count));
        if (!isShow) {
            isShow = true;
            flAnimateView.setVisibility(View.VISIBLE);
            // The hint starts 200 dp to the right and fully transparent. After a 1000 ms delay it
            // slides in over 800 ms, holds for 3000 ms, then slides out over 800 ms. That is 5600
            // ms in all before the frame is set to GONE.
            tvImGuideAnimate.setTranslationX(UIHelper.dpToPx(mContext, 200));
            tvImGuideAnimate.setAlpha(0f);
            tvImGuideAnimate.animate()
                    .alpha(1f)
                    .translationX(0f)
                    .setDuration(800)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            tvImGuideAnimate.animate()
                                    .alpha(0f)
                                    .translationX(UIHelper.dpToPx(mContext, 200))
                                    .setInterpolator(new AccelerateDecelerateInterpolator())
                                    .setDuration(800)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            flAnimateView.setVisibility(View.GONE);
                                        }
                                    })
                                    .setStartDelay(3000);
                        }
                    }).setStartDelay(1000);
        }

        // The listener is replaced on every call, so the dialog always uses the count and
        // jumpSearch from the latest showCount.
        ivImGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IMGuideDialog(mContext, count, jumpSearch).show();
            }
        });
    }

    /**
     * GONE also frees the guide's layout space, unlike the INVISIBLE state set in the constructor.
     */
    public void hideIMCount() {
        guideView.setVisibility(View.GONE);
    }
}
