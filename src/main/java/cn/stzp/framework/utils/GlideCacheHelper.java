package cn.stzp.framework.utils;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.File;

/** Looks up pictures that Glide has already downloaded, without loading anything. */
public class GlideCacheHelper {

    /**
     * The file in Glide's default disk cache that holds the original data of {@code url}, or null
     * when it has not been downloaded yet. Safe on the main thread: it only checks for the file.
     */
    public static File getCacheFile2(Context context, String url) {
        if (context == null || AppTextHelper.isEmpty(url)) return null;
        File dir = new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
        String key = new SafeKeyGenerator().getSafeKey(new GlideUrl(url));
        File file = new File(dir, key + ".0");
        return file.isFile() ? file : null;
    }
}
