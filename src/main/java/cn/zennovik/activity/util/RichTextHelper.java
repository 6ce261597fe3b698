/*
 * Turns HTML anchor tags in spannable text into clickable titles that open the linked URL in an
 * in-app web view, and undoes entity escaping on strings from the service.
 */
package cn.zennovik.activity.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.zennovik.activity.ui.webview.EasyWebViewActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextHelper {

	private static final Pattern URL_PATERN = Pattern.compile("<a.*?href=[\\s]*?\"(.*?)\".*?>(.*?)</a>");

	// 将<a href="...">标题</a>替换为可点击的标题文字
	public static SpannableStringBuilder parseAUrl(Context context, SpannableStringBuilder ssb) {
		// Each pass rescans the whole text from the start, because the previous replacement shifts
		// offsets; the loop ends when no complete anchor is left.
		while (true) {
			final Matcher matcher = URL_PATERN.matcher(ssb.toString());
			if (!matcher.find()) {
				return ssb;
			}
			final String url = matcher.group(1);
			final String title = matcher.group(2);
			final Context context2 = context;
			ClickableSpan span = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					Intent intent = new Intent();
					intent.setClass(context2, EasyWebViewActivity.class);
					intent.putExtra("URL", url);
					context2.startActivity(intent);
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					ds.setColor(Color.parseColor("#096BF3"));
					ds.setUnderlineText(false);
				}
			};
			// Example: in "see <a href="u">Doc</a>" the match spans 4 to 23 and becomes "Doc" at 4
			// to 7; start() still holds the pre-replacement start, which is also where the title
			// begins.
			ssb.replace(matcher.start(), matcher.end(), title);
			ssb.setSpan(span, matcher.start(), matcher.start() + title.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}
	}

	/**
	 * 将经service返回数据进行处理
	 */
	public static String rollbackReplaceTag(String value) {
		if (TextUtils.isEmpty(value))
			return value;
		// &amp; is decoded last so that "&amp;lt;" yields "&lt;" rather than "<".
		return value.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("<br>", "\n").replace("&amp;", "&");
	}

}
