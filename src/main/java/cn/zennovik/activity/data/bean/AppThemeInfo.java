/*
 * Carries a theme's name, skin URL and expiry date as read by Gson, with plain accessors except
 * for the name.
 */
package cn.zennovik.activity.data.bean;

import com.google.gson.annotations.SerializedName;

public class AppThemeInfo {

    @SerializedName("ThemeName")
    private String mThemeName;

    @SerializedName("ThemeSkinUrl")
    private String mThemeSkinUrl;

    @SerializedName("ThemeExpireDate")
    private String mThemeExpireDate;

    /**
     * Appends the .skin suffix on every read, so a stored "Blue" comes back as "Blue.skin" and an
     * unset name yields "null.skin"; setThemeName must therefore be given the bare name.
     */
    public String getThemeName() {
        return mThemeName +".skin";
    }

    public void setThemeName(String mThemeName) {
        this.mThemeName = mThemeName;
    }

    public String getThemeSkinUrl() {
        return mThemeSkinUrl;
    }

    public void setThemeSkinUrl(String mThemeSkinUrl) {
        this.mThemeSkinUrl = mThemeSkinUrl;
    }

    public String getThemeExpireDate() {
        return mThemeExpireDate;
    }

    public void setThemeExpireDate(String mThemeExpireDate) {
        this.mThemeExpireDate = mThemeExpireDate;
    }


}
