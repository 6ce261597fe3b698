/*
 * Holds one flag, IsRepeat, which starts true unless assigned.
 */
package cn.zennovik.activity.data.bean;

public class IsRepeatModel {
	public boolean IsRepeat = true;
}
