/*
 * One category or keyword entry: display Text plus an IsRed flag that may be null.
 */
package cn.zennovik.activity.ui.search.bean;

public class JobSectionCategory {
    public String Text;
    public Boolean IsRed;

    public String getText() {
        return Text;
    }

}
