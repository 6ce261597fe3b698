package cn.zennovik.activity.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Picture helpers for QR decoding.
 */
public class ZxingHelper {

    /**
     * A copy of the bitmap scaled by the given factors (0.5f halves a side), e.g. to make a large
     * photo quicker to decode.
     */
    public static Bitmap getScaledBitmap(Bitmap bitmap, float xScale, float yScale) {
        Matrix matrix = new Matrix();
        matrix.postScale(xScale, yScale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
