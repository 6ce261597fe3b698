/*
 * Gson target for a share template, holding Content text and a BgUrl background address.
 */
package cn.zennovik.activity.ui.job.bean;

import com.google.gson.annotations.SerializedName;

public class JobShareTemplete {

	@SerializedName("Content")
	public String content;
	@SerializedName("BgUrl")
	public String bgUrl;

}
