package cn.zennovik.activity.dao;

import cn.zennovik.activity.App;
import cn.zennovik.activity.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * The app's local store. It is opened when first asked for, not at start, so the app starts even
 * where ObjectBox's native library cannot load; there get() throws a LinkageError.
 */
public class ObjectBox {

    private static BoxStore sBoxStore;

    public static synchronized BoxStore get() {
        if (sBoxStore == null) {
            sBoxStore = MyObjectBox.builder().androidContext(App.getContext()).build();
        }
        return sBoxStore;
    }
}
