/*
 * Holds string pairs in two parallel lists aligned by index; put appends to both, and each lookup
 * finds an index in one list and reads the other there.
 */
package cn.zennovik.activity.util;

import java.util.ArrayList;

@Deprecated
public class KeyValueMap {
	private int position;

	public KeyValueMap() {
		super();
	}

	public ArrayList<String> keys = new ArrayList<String>();
	public ArrayList<String> values = new ArrayList<String>();

	public KeyValueMap put(String k, String v) {
		keys.add(k);
		values.add(v);
		return this;
	}

	public String getKey(String value) {
		position = values.indexOf(value);
		// An unknown value falls back to the first key, and an empty map throws here.
		if (position < 0)
			return keys.get(0);
		return keys.get(position);
	}

	public String getValue(String key) {
		position = keys.indexOf(key);
		if (position < 0)
			return values.get(0);
		return values.get(position);
	}

	public String getKey(int position) {
		if (position < 0) {
			position = 0;
		}
		return keys.get(position);
	}

	public String getValue(int position) {
		return values.get(position);
	}

}
