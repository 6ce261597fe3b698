/*
 * Builds HTML with a colored font tag; toMulColor keeps the first three characters, colors the
 * part after the marker except its last character, and appends that character.
 */
package cn.zennovik.activity.util;

@Deprecated
public class ViewUtil {
	public static String toMulColor(String text) {
		String a=text.substring(0, 3);
		System.out.println(a);
		// A missing marker throws ArrayIndexOutOfBoundsException.
		String s=text.split("已选中")[1];
		System.out.println(s.length());
		String b=s.substring(0,s.length()-1);
		String c=s.substring(s.length()-1);
		System.out.println(b);
		System.out.println(c);
		System.out.println(a+"<font color='#F6861F'>"+b+"</font>"+c);
		return a+"<font color='#F6861F'>"+b+"</font>"+c;
	}
	public static String toMulColor2() {
		
		String text="刷新能让您的职位顺序更靠前！ <br><font color='#FEA73D'>自动刷新</font>，省时省力，浏览量蹭蹭涨";
		return text;
	}
	public static String toMulColor3() {

		String text="兼职改版大升级！ <br><font color='#FEA73D'>更新</font>后刷新,收到简历快,多,准";
		return text;
	}
}
