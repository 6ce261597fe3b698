// Stand-in for okgo 3 (com.lzy.okgo), written for this project from the app's calls; not the library's source.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Always asks the network. */
    NO_CACHE,
    /** Uses a cached result that has not expired (onCacheSuccess); asks the network only when there is none. */
    IF_NONE_CACHE_REQUEST
}
