package cn.stzp.framework.base;

import java.io.Serializable;

/**
 * Root of the app's data beans: they travel in Bundles as Serializable.
 */
public class BaseBean implements Serializable {
}
