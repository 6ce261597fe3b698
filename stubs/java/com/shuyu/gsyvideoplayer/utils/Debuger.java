// Replacement for GSYVideoPlayer's Debuger, written for this project: debug log lines.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfLog(String log) {
        Log.d("GSYVideo", log);
    }
}
