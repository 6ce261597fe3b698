/*
 * Pairs an int id with two image strings and a selection flag that starts false and changes only
 * through setSelect or direct access. The fields are package-private, so code in the same package
 * can also write them without the setters.
 */
package cn.zennovik.activity.ui.attracttalent.bean;

import cn.stzp.framework.base.BaseBean;

/**
 * 功能作用：默认图片
 */

public class DefalutAdPicBean extends BaseBean {
    int Id;
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }


    public String getSmallImg() {
        return SmallImg;
    }

    public void setSmallImg(String smallImg) {
        SmallImg = smallImg;
    }

    public String getOriginalImg() {
        return OriginalImg;
    }

    public void setOriginalImg(String originalImg) {
        OriginalImg = originalImg;
    }
    String OriginalImg;
    String SmallImg;

    boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
