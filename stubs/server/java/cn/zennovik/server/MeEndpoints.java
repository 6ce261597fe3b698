// Server stand-in (test code): the me tab: products and VIP, coupons, missions, sign-in, feedback, QR, settings (jobs P1-P20).
package cn.zennovik.server;

final class MeEndpoints {
    private MeEndpoints() {
    }

    static void register(Router r) {
    }
}
