package cn.stzp.framework.widget.media;

import android.graphics.BitmapFactory;

import java.io.File;

public class BitmapDecoder {

    /** {width, height} of the picture in the file, read from its header only; {0, 0} when it is not a picture. */
    public static int[] decodeBound(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (file != null) BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return new int[]{Math.max(0, options.outWidth), Math.max(0, options.outHeight)};
    }
}
