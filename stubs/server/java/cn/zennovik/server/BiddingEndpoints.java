// Server stand-in (test code): bidding promotions and recruitment ads (jobs B1-B9, T1-T8).
package cn.zennovik.server;

final class BiddingEndpoints {
    private BiddingEndpoints() {
    }

    static void register(Router r) {
    }
}
