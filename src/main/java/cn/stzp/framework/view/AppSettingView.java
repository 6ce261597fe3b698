package cn.stzp.framework.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Setting row of the account forms: a name and a value like AppBlankSpacesView, whose value can
 * be shown with an input type (e.g. masked for passwords) and a hint.
 * Layout attributes: fw_name, fw_hint.
 */
public class AppSettingView extends AppBlankSpacesView {

    public AppSettingView(Context context) {
        this(context, null);
    }

    public AppSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** An input type such as TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD masks the value shown. */
    public void setTvBlankSpacesValueInputType(int inputType) {
        mTvValue.setSingleLine(true);
        mTvValue.setInputType(inputType);
    }

    public void setTvBlankSpacesValueHintString(String hint) {
        mTvValue.setHint(hint);
    }
}
