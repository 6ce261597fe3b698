// Replacement for Luban 1.1.x (image compression), written for this project over BitmapFactory and JPEG encoding.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Compresses pictures off the main thread: a file no larger than ignoreBy KB, or one the filter refuses, is
 * handed back as it is; others are decoded at a power-of-two scale so the long side stays near 1280 px, turned
 * upright by their EXIF orientation and written as JPEG into the target directory. onStart, then one
 * onSuccess(file) or onError per loaded path, all on the main thread.
 */
public class Luban {
    private static final int TARGET_LONG_SIDE = 1280;
    /**
     * JPEG quality is fixed at 75 here, while Luban's own engine writes JPEG at quality 60, so the
     * copies made here come out larger than Luban's for the same picture.
     */
    private static final int JPEG_QUALITY = 75;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private final List<String> mPaths = new ArrayList<>();
        private int mIgnoreKb = 100;
        private String mTargetDir;
        private CompressionPredicate mFilter;
        private OnRenameListener mRenameListener;
        private OnCompressListener mListener;

        Builder(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(String path) {
            mPaths.add(path);
            return this;
        }

        /** Files of at most this many KB are not compressed. */
        public Builder ignoreBy(int kb) {
            mIgnoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            mFilter = filter;
            return this;
        }

        public Builder setRenameListener(OnRenameListener renameListener) {
            mRenameListener = renameListener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final OnCompressListener listener = mListener;
            final List<String> paths = new ArrayList<>(mPaths);
            if (listener != null) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    listener.onStart();
                } else {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onStart();
                        }
                    });
                }
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (final String path : paths) {
                        File result = null;
                        Throwable error = null;
                        try {
                            result = compress(path);
                        } catch (Exception | OutOfMemoryError e) {
                            error = e;
                        }
                        final File file = result;
                        final Throwable failure = error;
                        if (listener != null) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (failure != null) {
                                        listener.onError(failure);
                                    } else {
                                        listener.onSuccess(file);
                                    }
                                }
                            });
                        }
                    }
                }
            }, "luban").start();
        }

        File compress(String path) throws IOException {
            if (path == null) {
                throw new IOException("no path");
            }
            File source = new File(path);
            if (!source.isFile()) {
                throw new IOException("no file " + path);
            }
            if (mFilter != null && !mFilter.apply(path)) {
                return source;
            }
            if (source.length() <= mIgnoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not a picture: " + path);
            }
            int longSide = Math.max(options.outWidth, options.outHeight);
            int sample = 1;
            // This sample size only doubles while halving once more still leaves the long side at
            // 1280 px or more. For a 4000 px side, 4000/2 = 2000 is at least 1280, but 4000/4 =
            // 1000 is not, so the sample is 2 and the decoded side is 2000 px. Luban itself
            // derives its sample size from the aspect ratio and side lengths by its own steps, so
            // the output sizes can differ.
            while (longSide / (sample * 2) >= TARGET_LONG_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            int degrees = rotation(path);
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (turned != bitmap) {
                    bitmap.recycle();
                    bitmap = turned;
                }
            }
            File target = new File(targetDir(), mRenameListener != null ? mRenameListener.rename(path)
                    : System.currentTimeMillis() + "" + new Random().nextInt(1000) + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                    throw new IOException("cannot encode " + path);
                }
            } finally {
                bitmap.recycle();
            }
            return target;
        }

        private File targetDir() throws IOException {
            File dir;
            if (mTargetDir != null) {
                dir = new File(mTargetDir);
            } else {
                File cache = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
                dir = new File(cache, "luban_disk_cache");
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            return dir;
        }

        private static int rotation(String path) {
            try {
                switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }
    }
}
