/*
 * Callback for a download starting, succeeding or failing, with no data passed.
 */
package cn.zennovik.activity.ui.im.impl;

public interface DownloadListener {
    void onStart();

    void success();

    void onError();
}
