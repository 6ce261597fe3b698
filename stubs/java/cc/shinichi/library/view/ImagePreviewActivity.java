// Replacement for BigImageViewPager's preview screen, written for this project: a ViewPager of Glide-loaded images.
package cc.shinichi.library.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Full-screen pager over the images, starting at the given index, with "n/total" at the top. Closes on the
 * close button (if shown), on a tap (if click-close) or on a downward drag of a fifth of the screen (if drag-close).
 */
public class ImagePreviewActivity extends Activity {
    private static final String EXTRA_IMAGES = "preview.images";
    private static final String EXTRA_INDEX = "preview.index";
    private static final String EXTRA_CLOSE_BUTTON = "preview.closeButton";
    private static final String EXTRA_DRAG_CLOSE = "preview.dragClose";
    private static final String EXTRA_CLICK_CLOSE = "preview.clickClose";

    private ArrayList<String> mImages;
    private boolean mDragClose;
    private boolean mClickClose;
    private TextView mIndicator;

    public static Intent intent(Context context, ArrayList<String> images, int index, boolean closeButton,
                                boolean dragClose, boolean clickClose) {
        return new Intent(context, ImagePreviewActivity.class)
                .putStringArrayListExtra(EXTRA_IMAGES, new ArrayList<>(images))
                .putExtra(EXTRA_INDEX, index)
                .putExtra(EXTRA_CLOSE_BUTTON, closeButton)
                .putExtra(EXTRA_DRAG_CLOSE, dragClose)
                .putExtra(EXTRA_CLICK_CLOSE, clickClose);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mImages = intent.getStringArrayListExtra(EXTRA_IMAGES);
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        mDragClose = intent.getBooleanExtra(EXTRA_DRAG_CLOSE, false);
        mClickClose = intent.getBooleanExtra(EXTRA_CLICK_CLOSE, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new ImagesAdapter());
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        mIndicator = new TextView(this);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(mIndicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        ((FrameLayout.LayoutParams) mIndicator.getLayoutParams()).topMargin = dp(24);

        if (intent.getBooleanExtra(EXTRA_CLOSE_BUTTON, false)) {
            TextView close = new TextView(this);
            close.setText("\u00D7");
            close.setContentDescription("close");
            close.setTextColor(Color.WHITE);
            close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            close.setGravity(Gravity.CENTER);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp(48), dp(48), Gravity.TOP | Gravity.END);
            params.topMargin = dp(16);
            root.addView(close, params);
        }
        setContentView(root);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int index = Math.max(0, Math.min(intent.getIntExtra(EXTRA_INDEX, 0), mImages.size() - 1));
        pager.setCurrentItem(index, false);
        showIndex(index);
    }

    private void showIndex(int position) {
        mIndicator.setText(String.format(Locale.ROOT, "%d/%d", position + 1, mImages.size()));
        mIndicator.setVisibility(mImages.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class ImagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(ImagePreviewActivity.this);
            // Each page is only fitted to the screen, with no pinch zoom or large-image tiling,
            // unlike BigImageViewPager, whose preview lets the user zoom into an image by gesture.
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnTouchListener(new CloseGesture());
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(ImagePreviewActivity.this).load(mImages.get(position)).into(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** A tap (click-close) or a drag down by a fifth of the height (drag-close) closes the preview. */
    private class CloseGesture implements View.OnTouchListener {
        private float mDownX;
        private float mDownY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (mDragClose) {
                        v.setTranslationY(Math.max(0, event.getRawY() - mDownY));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    float dx = event.getRawX() - mDownX;
                    float dy = event.getRawY() - mDownY;
                    int slop = dp(8);
                    if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                        if (mClickClose) {
                            finish();
                        }
                    } else if (mDragClose && dy > v.getHeight() / 5f && dy > Math.abs(dx)) {
                        finish();
                        return true;
                    }
                    v.setTranslationY(0);
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    v.setTranslationY(0);
                    return true;
                default:
                    return true;
            }
        }
    }
}
