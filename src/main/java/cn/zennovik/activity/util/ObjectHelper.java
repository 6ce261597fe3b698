/*
 * Null checks on backend data; isValidate also shows a toast when the object is null and then
 * returns false.
 */
package cn.zennovik.activity.util;

import cn.stzp.framework.utils.AppToastHelper;

@Deprecated
public class ObjectHelper {
	public static boolean isValidate(Object obj) {
		if (isEmpty(obj)) {
			AppToastHelper.show("后台返回了空数据");
			return false;
		}
		return true;
	}

	public static boolean isEmpty(Object obj) {
		return obj == null;
	}
}
