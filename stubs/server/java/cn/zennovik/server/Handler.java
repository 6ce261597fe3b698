// Server stand-in (test code): answers one route; returns an envelope from Reply, any JsonElement/bean, or a Reply.Raw.
package cn.zennovik.server;

public interface Handler {
    Object handle(Req q) throws Exception;
}
