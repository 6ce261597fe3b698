// Replacement for Android-Image-Cropper 2.8's CropImageView, written for this project: crops a real bitmap and saves it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows a picture fitted into the view with a crop window over it: the largest window of the asked aspect
 * ratio, centred. Dragging inside moves the window; dragging near a corner resizes it (keeping the ratio, not
 * below the minimum result size). saveCroppedImageAsync cuts that part of the picture and writes it (JPEG, PNG
 * for a ".png" uri) to the Uri. Loading and saving run off the main thread; listeners hear on the main thread.
 */
public class CropImageView extends View {
    /** Longest side the picture is decoded to. */
    private static final int MAX_DECODE_SIDE = 2048;

    public enum CropShape {
        RECTANGLE, OVAL
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The outcome of saveCroppedImageAsync. */
    public static class CropResult {
        private final Uri mUri;
        private final Exception mError;
        private final Rect mCropRect;

        CropResult(Uri uri, Exception error, Rect cropRect) {
            mUri = uri;
            mError = error;
            mCropRect = cropRect;
        }

        public boolean isSuccessful() {
            return mError == null;
        }

        public Uri getUri() {
            return mUri;
        }

        public Exception getError() {
            return mError;
        }

        /** The cropped part in picture pixels. */
        public Rect getCropRect() {
            return mCropRect;
        }
    }

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Paint mShade = new Paint();
    private final Paint mBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mBitmap;
    /** The picture's place in the view. */
    private final RectF mImageRect = new RectF();
    /** The crop window in view coordinates. */
    private final RectF mWindow = new RectF();
    private int mAspectX;
    private int mAspectY;
    private int mMinResultWidth;
    private int mMinResultHeight;
    private CropShape mCropShape = CropShape.RECTANGLE;
    private boolean mAutoZoomEnabled = true;
    private OnSetImageUriCompleteListener mSetImageListener;
    private OnCropImageCompleteListener mCropListener;

    private int mDragMode;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShade.setColor(0x99000000);
        mBorder.setColor(Color.WHITE);
        mBorder.setStyle(Paint.Style.STROKE);
        mBorder.setStrokeWidth(dp(2));
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("aspect ratio must be positive");
        }
        mAspectX = aspectRatioX;
        mAspectY = aspectRatioY;
        resetWindow();
    }

    /** Zooming in on a small window is a display nicety the stand-in leaves out; the setting is kept. */
    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        mAutoZoomEnabled = autoZoomEnabled;
    }

    public void setCropShape(CropShape cropShape) {
        mCropShape = cropShape;
        invalidate();
    }

    /** The cropped part is at least this many picture pixels. */
    public void setMinCropResultSize(int minCropResultWidth, int minCropResultHeight) {
        mMinResultWidth = Math.max(0, minCropResultWidth);
        mMinResultHeight = Math.max(0, minCropResultHeight);
        resetWindow();
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        mSetImageListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        mCropListener = listener;
    }

    /** Loads the picture (turned upright by its EXIF orientation) off the main thread. */
    public void setImageUriAsync(final Uri uri) {
        final Context context = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    bitmap = decode(context, uri);
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap loaded = bitmap;
                final Exception failure = error;
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded != null) {
                            mBitmap = loaded;
                            resetWindow();
                        }
                        if (mSetImageListener != null) {
                            mSetImageListener.onSetImageUriComplete(CropImageView.this, uri, failure);
                        }
                    }
                });
            }
        }, "cropper-load").start();
    }

    /** Cuts the window's part of the picture and writes it to saveUri off the main thread. */
    public void saveCroppedImageAsync(final Uri saveUri) {
        final Bitmap source = mBitmap;
        final Rect crop = cropRect();
        final boolean oval = mCropShape == CropShape.OVAL;
        final Context context = getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try {
                    if (source == null || crop == null) {
                        throw new IllegalStateException("no picture loaded");
                    }
                    // The crop is cut from the bitmap as decoded for display, so a large picture
                    // is saved at the reduced size. For example, a 4032 x 3024 photo decodes at
                    // inSampleSize 2 to 2016 x 1512, so a full-width crop is saved 2016 pixels
                    // wide. The library instead reads the crop again from the source uri at full
                    // resolution.
                    Bitmap cropped = Bitmap.createBitmap(source, crop.left, crop.top, crop.width(), crop.height());
                    if (oval) {
                        cropped = toOval(cropped);
                    }
                    // A uri ending in ".png" is written as PNG here, whereas the library's
                    // saveCroppedImageAsync(Uri) always writes JPEG at quality 90, whatever the
                    // uri.
                    boolean png = saveUri.toString().toLowerCase().endsWith(".png");
                    try (OutputStream out = "file".equals(saveUri.getScheme()) ? new FileOutputStream(saveUri.getPath())
                            : context.getContentResolver().openOutputStream(saveUri)) {
                        if (out == null) {
                            throw new IOException("cannot write " + saveUri);
                        }
                        if (!cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out)) {
                            throw new IOException("cannot encode the crop");
                        }
                    }
                } catch (Exception e) {
                    error = e;
                }
                // The rect given to the result is in decoded-bitmap pixels, so after sampling it
                // is smaller than the library's getCropRect, which is in the full-size picture's
                // pixels: with inSampleSize 2 every value is about half.
                final CropResult result = new CropResult(saveUri, error, crop);
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCropListener != null) {
                            mCropListener.onCropImageComplete(CropImageView.this, result);
                        }
                    }
                });
            }
        }, "cropper-save").start();
    }

    private static Bitmap decode(Context context, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + uri);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODE_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + uri);
        }
        int degrees = 0;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                degrees = new ExifInterface(in).getRotationDegrees();
            }
        } catch (IOException e) {
            degrees = 0;
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    private static Bitmap toOval(Bitmap square) {
        Bitmap out = Bitmap.createBitmap(square.getWidth(), square.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Path path = new Path();
        path.addOval(new RectF(0, 0, square.getWidth(), square.getHeight()), Path.Direction.CW);
        canvas.clipPath(path);
        canvas.drawBitmap(square, 0, 0, null);
        return out;
    }

    /** The window in picture pixels (null before a picture is shown). */
    private Rect cropRect() {
        if (mBitmap == null) {
            return null;
        }
        if (mImageRect.isEmpty() || mWindow.isEmpty()) {
            // Not laid out yet: the centred window of the ratio over the whole picture.
            RectF whole = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            RectF window = largestWindow(whole);
            return clampToBitmap(Math.round(window.left), Math.round(window.top), Math.round(window.width()), Math.round(window.height()));
        }
        float scale = mBitmap.getWidth() / mImageRect.width();
        int left = Math.round((mWindow.left - mImageRect.left) * scale);
        int top = Math.round((mWindow.top - mImageRect.top) * scale);
        return clampToBitmap(left, top, Math.round(mWindow.width() * scale), Math.round(mWindow.height() * scale));
    }

    private Rect clampToBitmap(int left, int top, int width, int height) {
        width = Math.max(1, Math.min(width, mBitmap.getWidth()));
        height = Math.max(1, Math.min(height, mBitmap.getHeight()));
        left = Math.max(0, Math.min(left, mBitmap.getWidth() - width));
        top = Math.max(0, Math.min(top, mBitmap.getHeight() - height));
        return new Rect(left, top, left + width, top + height);
    }

    /** The largest window of the aspect ratio (any ratio: all of area) centred in area. */
    private RectF largestWindow(RectF area) {
        float width = area.width();
        float height = area.height();
        if (mAspectX > 0 && mAspectY > 0) {
            float ratio = (float) mAspectX / mAspectY;
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        float left = area.centerX() - width / 2;
        float top = area.centerY() - height / 2;
        return new RectF(left, top, left + width, top + height);
    }

    private void resetWindow() {
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            mImageRect.setEmpty();
            mWindow.setEmpty();
            invalidate();
            return;
        }
        float scale = Math.min((float) getWidth() / mBitmap.getWidth(), (float) getHeight() / mBitmap.getHeight());
        float w = mBitmap.getWidth() * scale;
        float h = mBitmap.getHeight() * scale;
        mImageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        mWindow.set(largestWindow(mImageRect));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mImageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(mBitmap, null, mImageRect, null);
        canvas.save();
        Path hole = new Path();
        if (mCropShape == CropShape.OVAL) {
            hole.addOval(mWindow, Path.Direction.CW);
        } else {
            hole.addRect(mWindow, Path.Direction.CW);
        }
        canvas.clipPath(hole, android.graphics.Region.Op.DIFFERENCE);
        canvas.drawRect(mImageRect, mShade);
        canvas.restore();
        // Only the shade and a plain border are drawn, while the library also draws corner marks
        // and, by default while the window is touched, guidelines.
        if (mCropShape == CropShape.OVAL) {
            canvas.drawOval(mWindow, mBorder);
        } else {
            canvas.drawRect(mWindow, mBorder);
        }
    }

    private static final int DRAG_NONE = 0;
    private static final int DRAG_MOVE = 1;
    private static final int DRAG_RESIZE = 2;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mWindow.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float grab = dp(24);
                // Only the four corners (within 24 dp on both axes) start a resize, while the
                // library also lets each edge be dragged on its own.
                boolean nearCorner = (Math.abs(x - mWindow.left) < grab || Math.abs(x - mWindow.right) < grab)
                        && (Math.abs(y - mWindow.top) < grab || Math.abs(y - mWindow.bottom) < grab);
                mDragMode = nearCorner ? DRAG_RESIZE : mWindow.contains(x, y) ? DRAG_MOVE : DRAG_NONE;
                mLastX = x;
                mLastY = y;
                getParent().requestDisallowInterceptTouchEvent(mDragMode != DRAG_NONE);
                return mDragMode != DRAG_NONE;
            case MotionEvent.ACTION_MOVE:
                if (mDragMode == DRAG_MOVE) {
                    float dx = Math.max(mImageRect.left - mWindow.left, Math.min(x - mLastX, mImageRect.right - mWindow.right));
                    float dy = Math.max(mImageRect.top - mWindow.top, Math.min(y - mLastY, mImageRect.bottom - mWindow.bottom));
                    mWindow.offset(dx, dy);
                } else if (mDragMode == DRAG_RESIZE) {
                    resizeTo(x, y);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragMode = DRAG_NONE;
                return true;
            default:
                return true;
        }
    }

    /** Resizes from the window's centre so the touched corner follows the finger, keeping ratio and limits. */
    private void resizeTo(float x, float y) {
        // The centre stays put and the window grows or shrinks on all sides at once, whereas the
        // library keeps the opposite corner fixed and moves only the dragged one.
        float cx = mWindow.centerX();
        float cy = mWindow.centerY();
        float halfW = Math.max(1f, Math.abs(x - cx));
        float halfH = Math.max(1f, Math.abs(y - cy));
        if (mAspectX > 0 && mAspectY > 0) {
            float ratio = (float) mAspectX / mAspectY;
            halfH = Math.max(halfH, halfW / ratio);
            halfW = halfH * ratio;
        }
        float scale = mBitmap.getWidth() / mImageRect.width();
        float minHalfW = Math.max(dp(16), mMinResultWidth / scale / 2);
        float minHalfH = Math.max(dp(16), mMinResultHeight / scale / 2);
        float maxHalfW = Math.min(cx - mImageRect.left, mImageRect.right - cx);
        float maxHalfH = Math.min(cy - mImageRect.top, mImageRect.bottom - cy);
        float grow = Math.max(Math.max(minHalfW / halfW, minHalfH / halfH), 1f);
        halfW *= grow;
        halfH *= grow;
        float shrink = Math.min(Math.min(maxHalfW / halfW, maxHalfH / halfH), 1f);
        halfW *= shrink;
        halfH *= shrink;
        mWindow.set(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
