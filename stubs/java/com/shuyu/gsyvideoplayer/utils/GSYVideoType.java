// Replacement for GSYVideoPlayer's GSYVideoType, written for this project: the players draw on a TextureView.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int TEXTURE = 0;

    public static int getRenderType() {
        return TEXTURE;
    }
}
