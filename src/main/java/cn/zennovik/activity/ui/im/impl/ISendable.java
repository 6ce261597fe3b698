/*
 * A serializable payload that supplies its content as a JSON object for sending.
 */
package cn.zennovik.activity.ui.im.impl;

import java.io.Serializable;

import org.json.JSONObject;

public interface ISendable extends Serializable {
    JSONObject getJSONObject();
}
