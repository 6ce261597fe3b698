// Replacement for BigImageViewPager's ImagePreview, written for this project: opens ImagePreviewActivity.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.ImagePreviewActivity;

/**
 * Collects what to show (one image or a list, the first index, close options) and start() opens the pager.
 * The settings are cleared after each start, so the next caller begins from the defaults.
 */
public class ImagePreview {
    /** How to pick between thumbnail and original; the stand-in always loads the given URL. */
    public enum LoadStrategy {
        Default, NetworkAuto
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context mContext;
    private final ArrayList<String> mImages = new ArrayList<>();
    private int mIndex;
    private boolean mShowCloseButton;
    private boolean mEnableDragClose;
    private boolean mEnableClickClose = true;
    private LoadStrategy mLoadStrategy = LoadStrategy.Default;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        mContext = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        mImages.clear();
        mImages.add(image);
        return this;
    }

    public ImagePreview setImageList(List<String> images) {
        mImages.clear();
        mImages.addAll(images);
        return this;
    }

    public ImagePreview setIndex(int index) {
        mIndex = index;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        mShowCloseButton = showCloseButton;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        mEnableDragClose = enableDragClose;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        mEnableClickClose = enableClickClose;
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        mLoadStrategy = loadStrategy;
        return this;
    }

    public void start() {
        if (mContext == null) {
            throw new IllegalStateException("ImagePreview: setContext first");
        }
        if (!mImages.isEmpty()) {
            Intent intent = ImagePreviewActivity.intent(mContext, mImages, Math.max(0, Math.min(mIndex, mImages.size() - 1)),
                    mShowCloseButton, mEnableDragClose, mEnableClickClose);
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }
        mContext = null;
        mImages.clear();
        mIndex = 0;
        mShowCloseButton = false;
        mEnableDragClose = false;
        mEnableClickClose = true;
        mLoadStrategy = LoadStrategy.Default;
    }
}
