package cn.stzp.framework.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/** A clickable span drawn without the link underline and colour, so the text keeps its own colour. */
public abstract class AppClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
