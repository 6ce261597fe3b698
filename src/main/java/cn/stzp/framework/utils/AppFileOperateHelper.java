package cn.stzp.framework.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.zennovik.activity.App;

/** The app's own directories and reading/writing pictures and files. Directory paths end with a separator. */
public class AppFileOperateHelper {

    /** The app's private files directory, e.g. ".../files/". */
    public static String getAppFilesDirPath() {
        return dir(App.getContext().getFilesDir());
    }

    /** Where pictures the app makes (crops, posters) are kept: the app's external "media" files dir, else the private one. */
    public static String getAppMediaDirPath() {
        Context context = App.getContext();
        File dir = context.getExternalFilesDir("media");
        if (dir == null) dir = new File(context.getFilesDir(), "media");
        return dir(dir);
    }

    /** JPEG bytes of the bitmap (for share thumbnails); null for no bitmap. */
    public static byte[] getBytesFromBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    /** Writes the bitmap as a JPEG under the media directory and returns its path; null when it cannot be written. */
    public static String saveBitmap(Bitmap bitmap, String fileName) {
        if (bitmap == null) return null;
        File file = new File(getAppMediaDirPath(), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /** All bytes of the file; null when there is none or it cannot be read. */
    public static byte[] file2Byte(File file) {
        if (file == null || !file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private static String dir(File dir) {
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
