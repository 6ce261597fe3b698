/*
 * Serializable holder that pairs one checked flag with a list of industry items.
 */
package cn.zennovik.activity.data.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SerIndustryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean isCheck;
    public ArrayList<ComIndustryItem> mIndustryList;

}
