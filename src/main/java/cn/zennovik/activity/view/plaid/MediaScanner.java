package cn.zennovik.activity.view.plaid;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Tells the system's media store about a saved file, so the gallery lists it.
 */
public class MediaScanner {
    private final Context mContext;

    public MediaScanner(Context context) {
        mContext = context.getApplicationContext();
    }

    public void scan(String path) {
        MediaScannerConnection.scanFile(mContext, new String[]{path}, null, null);
    }
}
