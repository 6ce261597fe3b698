/*
 * An empty class with no members and no behavior.
 */
package cn.zennovik.activity.ui.vip;

public class VipUtils {
}
