package cn.stzp.framework.utils;

/**
 * Holder of the floating live window. A live room calls {@link #exitKit()} on entry to close a
 * floating window left from an earlier room. No screen of this app opens one, so there is never
 * one to close.
 */
public class FloatViewKit {

    private static final FloatViewKit KIT = new FloatViewKit();

    public static FloatViewKit getKit() {
        return KIT;
    }

    public void exitKit() {
    }
}
