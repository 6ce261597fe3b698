/*
 * Serializable wrapper around a list of keyword strings, read through getKeys.
 */
package cn.zennovik.activity.ui.search.bean;

import java.io.Serializable;
import java.util.List;

public class KeysBean implements Serializable {
    public List<String> Keys;

    public List<String> getKeys() {
        return Keys;
    }
}
