package cn.stzp.framework.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;

import cn.zennovik.activity.R;

/** Loading pictures into image views (with the app's default faces) and small bitmap operations. */
public class AppImageHelper {

    /** A company logo; the default company logo while loading and when there is none. */
    public static void setEntFaceImageViewSrc(Context context, ImageView imageView, String url) {
        load(context, imageView, url, new RequestOptions()
                .placeholder(R.drawable.ic_app_default_ent_logo)
                .error(R.drawable.ic_app_default_ent_logo));
    }

    /** A job seeker's face, round; the default face of the sex (2 = female) while loading and when there is none. */
    public static void setEmpFaceImageViewSrc(Context context, ImageView imageView, String url, int sex) {
        int face = sex == 2 ? R.drawable.ic_app_default_female_face : R.drawable.ic_app_default_male_face;
        load(context, imageView, url, new RequestOptions().circleCrop().placeholder(face).error(face));
    }

    public static void setImageViewSrc(Context context, ImageView imageView, String url) {
        load(context, imageView, url, new RequestOptions());
    }

    /** The bitmap scaled by the two factors (0.8f gives 80% of width and height). */
    public static Bitmap scale(Bitmap bitmap, float scaleX, float scaleY) {
        if (bitmap == null) return null;
        int width = Math.max(1, Math.round(bitmap.getWidth() * scaleX));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scaleY));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Decodes a picture file, sampled down by powers of two until it fits the given size; null if unreadable. */
    public static Bitmap getBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }

    private static void load(Context context, ImageView imageView, String url, RequestOptions options) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(AppTextHelper.isEmpty(url) ? null : url).apply(options).into(imageView);
    }
}
