/*
 * Adapts Glide to the EasyPhotos ImageEngine interface, so EasyPhotos loads photos, GIF frames and
 * bitmaps through Glide. One lazily created instance is shared through getInstance, and the
 * private constructor keeps other code from making more.
 */
package cn.zennovik.activity.ui.im.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class IMGlideEngine implements ImageEngine {
    private static IMGlideEngine instance = null;

    private IMGlideEngine() {

    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static IMGlideEngine getInstance() {
        if (instance == null) {
            synchronized (IMGlideEngine.class) {
                if (instance == null) {
                    instance = new IMGlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // Loads the URI into the view with a cross-fade transition.
        Glide.with(context)
                .load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public void loadGif(Context context, Uri uri, ImageView imageView) {
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri uri, ImageView imageView) {
        // asBitmap decodes to a still image, so an animated GIF shows a single frame.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception {
        // Blocks the calling thread until Glide has loaded the bitmap at the requested width and
        // height, and a failed load surfaces as the thrown exception.
        return Glide.with(context)
                .asBitmap()
                .load(uri)
                .submit(width, height)
                .get();
    }
}
