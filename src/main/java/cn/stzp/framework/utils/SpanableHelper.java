package cn.stzp.framework.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Coloured, clickable and image spans over key words. A key word found in the text as written is
 * matched literally (search words like "c++"); otherwise it is taken as a regular expression, as
 * callers that escape brackets ("\\(3\\)") mean it. Every match is marked.
 */
public class SpanableHelper {

    public static final int BLUE = Color.parseColor("#0378D8");
    public static final int ORANGE = Color.parseColor("#FF9900");
    public static final int RED = Color.parseColor("#F43530");

    /** The whole text in blue. */
    public static SpannableString setBlueKeyWord(String text) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        span.setSpan(new ForegroundColorSpan(BLUE), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString setBlueKeyWord(String text, String... keyWords) {
        return color(new SpannableString(text == null ? "" : text), BLUE, keyWords);
    }

    public static SpannableString setOrangeKeyWord(String text, String... keyWords) {
        return color(new SpannableString(text == null ? "" : text), ORANGE, keyWords);
    }

    public static SpannableString setRedKeyWord(String text, String... keyWords) {
        return color(new SpannableString(text == null ? "" : text), RED, keyWords);
    }

    public static SpannableString setLightKeyWord(int color, String text, String keyWord) {
        return color(new SpannableString(text == null ? "" : text), color, keyWord);
    }

    /** Marks the key word again on a text that may already carry spans (the later colour wins). */
    public static SpannableString setLightKeyWord(int color, SpannableString text, String keyWord) {
        return color(text, color, keyWord);
    }

    /** Makes every match clickable and coloured in place on the given builder. */
    public static void setKeyWordClickable(SpannableStringBuilder builder, String keyWord, int color, ClickableSpan clickableSpan) {
        Matcher matcher = matcher(builder, keyWord);
        if (matcher == null) return;
        boolean first = true;
        while (matcher.find()) {
            if (matcher.end() == matcher.start()) continue;
            builder.setSpan(first ? clickableSpan : relay(clickableSpan), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            first = false;
            builder.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Replaces the marker (e.g. "/part" appended to a job name) with the drawable at its own size,
     * set off from the text before it by {@code paddingLeft} pixels.
     */
    public static SpannableString setImageSpan(Drawable drawable, String text, String marker, int paddingLeft) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (drawable == null || AppTextHelper.isEmpty(marker)) return span;
        int at = span.toString().lastIndexOf(marker);
        if (at < 0) return span;
        Drawable image = new InsetDrawable(drawable, paddingLeft, 0, 0, 0);
        image.setBounds(0, 0, drawable.getIntrinsicWidth() + paddingLeft, drawable.getIntrinsicHeight());
        span.setSpan(new ImageSpan(image, ImageSpan.ALIGN_BASELINE), at, at + marker.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private static SpannableString color(SpannableString span, int color, String... keyWords) {
        if (keyWords == null) return span;
        for (String keyWord : keyWords) {
            Matcher matcher = matcher(span, keyWord);
            if (matcher == null) continue;
            while (matcher.find()) {
                if (matcher.end() == matcher.start()) continue;
                span.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    private static ClickableSpan relay(final ClickableSpan target) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                target.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                target.updateDrawState(ds);
            }
        };
    }

    private static Matcher matcher(CharSequence text, String keyWord) {
        if (text == null || AppTextHelper.isEmpty(keyWord)) return null;
        Pattern pattern;
        if (text.toString().contains(keyWord)) {
            pattern = Pattern.compile(Pattern.quote(keyWord));
        } else {
            try {
                pattern = Pattern.compile(keyWord);
            } catch (PatternSyntaxException e) {
                return null;
            }
        }
        return pattern.matcher(text);
    }
}
