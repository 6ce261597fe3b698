/*
 * Serializable bean that AppBlankSpacesLargeActivity reads from its launch bundle to set up its
 * title, hint, limit, counter and required check; its value is the starting text.
 */
package cn.stzp.framework.base;

/**
 * A multi-line text edited on its own screen: label, value, hint, whether it is required and the
 * most characters allowed.
 */
public class AppBlankSpacesLarge extends BaseBean {
    private String blankSpacesName;
    private String blankSpacesValue;
    /**
     * When it is empty, the editor builds a hint from the name.
     */
    private String blankSplacesHint;
    private boolean blankSpacesRequire;
    /**
     * Used for both the length filter and the counter. A value of 0 or less means no limit, and
     * the counter then shows only the length.
     */
    private int blankSpacesValueMaxCount;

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

    public String getBlankSplacesHint() {
        return blankSplacesHint;
    }

    public void setBlankSplacesHint(String blankSplacesHint) {
        this.blankSplacesHint = blankSplacesHint;
    }

    public boolean getBlankSpacesRequire() {
        return blankSpacesRequire;
    }

    public void setBlankSpacesRequire(boolean blankSpacesRequire) {
        this.blankSpacesRequire = blankSpacesRequire;
    }

    public int getBlankSpacesValueMaxCount() {
        return blankSpacesValueMaxCount;
    }

    public void setBlankSpacesValueMaxCount(int blankSpacesValueMaxCount) {
        this.blankSpacesValueMaxCount = blankSpacesValueMaxCount;
    }
}
