package cn.stzp.framework.select.bean;

import java.util.ArrayList;

import cn.stzp.framework.base.BaseBean;

/**
 * A place of the region tree (province, city or district): its code ({@code Class2}, the code
 * the server takes for work cities), its name and the places under it (empty for a leaf).
 */
public class City extends BaseBean {
    private String Class2;
    private String Name;
    private ArrayList<City> Sub;
    /** Row state of list screens; not part of the data. */
    private transient boolean mClicked;

    public String getClass2() {
        return Class2;
    }

    public void setClass2(String class2) {
        Class2 = class2;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /** Never null: a leaf has an empty list. */
    public ArrayList<City> getSub() {
        if (Sub == null) {
            Sub = new ArrayList<>();
        }
        return Sub;
    }

    public boolean isClicked() {
        return mClicked;
    }

    public void setClicked(boolean clicked) {
        mClicked = clicked;
    }
}
