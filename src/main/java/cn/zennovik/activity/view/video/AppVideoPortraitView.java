package cn.zennovik.activity.view.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.zennovik.activity.view.AppVideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The app's player for a portrait page of the explore-shop video feed. When its cover arrives the
 * cover's pixel size goes to the {@link CoverLoad} (the page pads landscape covers); showError()
 * puts the player in its error state (the video is gone).
 */
public class AppVideoPortraitView extends AppVideoView {

    private CoverLoad mCoverLoad;

    public AppVideoPortraitView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public AppVideoPortraitView(Context context) {
        super(context);
    }

    public AppVideoPortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCoverLoad(CoverLoad coverLoad) {
        mCoverLoad = coverLoad;
    }

    @Override
    public void loadCoverImage(String url, int res) {
        super.loadCoverImage(url, res);
        if (mCoverLoad == null) {
            return;
        }
        Glide.with(getContext().getApplicationContext())
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (mCoverLoad != null) {
                            mCoverLoad.onCoverLoad(resource.getWidth(), resource.getHeight());
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    public void showError() {
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    /** Told the cover picture's width and height (px) once it is loaded. */
    public static class CoverLoad {
        public void onCoverLoad(int pointX, int pointY) {
        }
    }
}
