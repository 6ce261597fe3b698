/*
 * Serializable through BaseBean; AppBlankSpacesActivity receives it in its launch bundle and reads
 * it to set up its title, field and save check.
 */
package cn.stzp.framework.base;

import android.text.InputType;

/**
 * A one-line field edited on its own screen: label, value, hint, whether it is required, the
 * input type and the longest length (0 = no limit).
 */
public class AppBlankSpaces extends BaseBean {
    /**
     * Shown as the screen's title, and put into the default hint and into the required-field error
     * message.
     */
    private String blankSpacesName;
    private String blankSpacesValue;
    /**
     * When it is empty, the editor builds a hint from the name instead.
     */
    private String blankSpaceHint;
    private boolean blankSpacesRequire;
    /**
     * An android.text.InputType value that is passed straight to EditText.setInputType; plain text
     * unless it is set.
     */
    private int blankSpacesType = InputType.TYPE_CLASS_TEXT;
    /**
     * A length filter is added only for a value above 0, so 0 or a negative value means no limit.
     */
    private int length;

    public String getBlankSpacesName() {
        return blankSpacesName;
    }

    public void setBlankSpacesName(String blankSpacesName) {
        this.blankSpacesName = blankSpacesName;
    }

    public String getBlankSpacesValue() {
        return blankSpacesValue;
    }

    public void setBlankSpacesValue(String blankSpacesValue) {
        this.blankSpacesValue = blankSpacesValue;
    }

    public String getBlankSpaceHint() {
        return blankSpaceHint;
    }

    public void setBlankSpaceHint(String blankSpaceHint) {
        this.blankSpaceHint = blankSpaceHint;
    }

    public boolean getBlankSpacesRequire() {
        return blankSpacesRequire;
    }

    public void setBlankSpacesRequire(boolean blankSpacesRequire) {
        this.blankSpacesRequire = blankSpacesRequire;
    }

    public int getBlankSpacesType() {
        return blankSpacesType;
    }

    public void setBlankSpacesType(int blankSpacesType) {
        this.blankSpacesType = blankSpacesType;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
