package cn.stzp.framework.select.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Locale;

import cn.stzp.framework.base.BaseBean;

/**
 * A recruiting site (one city's job market): site code and name, the city's region code
 * ({@code Class2}) and name, and the index letter of the city list. In the letter-grouped city list
 * it is a child row (item type 1) under a group header.
 */
public class AppCity extends BaseBean implements MultiItemEntity {
    public static final int ITEM_TYPE = 1;

    private String SiteCode;
    private String SiteName;
    private String Class2;
    private String CityName;
    private String Letter;

    public String getSiteCode() {
        return SiteCode;
    }

    public String getSiteName() {
        return SiteName;
    }

    public String getClass2() {
        return Class2;
    }

    public String getCityName() {
        return CityName;
    }

    public String getLetter() {
        return Letter;
    }

    /** Whether the site name, city name or index letter contains the keyword (letters in any case). */
    public boolean contains(String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            return false;
        }
        return (SiteName != null && SiteName.contains(keyword))
                || (CityName != null && CityName.contains(keyword))
                || (Letter != null && Letter.equalsIgnoreCase(keyword.toUpperCase(Locale.US)));
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
