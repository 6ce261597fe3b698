package cn.zennovik.activity;

import com.bumptech.glide.annotation.GlideModule;

/**
 * Glide's annotation processor builds GlideApp, GlideRequests and GlideRequest from this module.
 */
@GlideModule
public final class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
