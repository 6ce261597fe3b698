// Server stand-in (test code): discovery, videos, live sessions and web shells (jobs V1-V5, LV1-LV9, W1-W2).
package cn.zennovik.server;

final class DiscoveryEndpoints {
    private DiscoveryEndpoints() {
    }

    static void register(Router r) {
    }
}
