/*
 * Records one search history entry of date, keyword, work type and address, with value-based
 * equality so duplicates can be detected in collections.
 */
package cn.zennovik.activity.data.bean;

import java.io.Serializable;

public class HistoryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    // [创建时间] [关键字] [工作性质] [工作地址]
    public String date;
    public String keyword;
    public String work;
    public String addr;


    /**
     * Folds the four fields in the order addr, date, keyword, work, using a null field as 0. With
     * all four null the result is ((1·31)·31·31)·31 = 923521.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((addr == null) ? 0 : addr.hashCode());
        result = prime * result + ((date == null) ? 0 : date.hashCode());
        result = prime * result + ((keyword == null) ? 0 : keyword.hashCode());
        result = prime * result + ((work == null) ? 0 : work.hashCode());
        return result;
    }

    /**
     * Compares the same four fields as hashCode, so equal objects always share a hash. Two nulls
     * in the same field count as equal. The getClass check makes a subclass instance never equal a
     * HistoryBean.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        HistoryBean other = (HistoryBean) obj;
        if (addr == null) {
            if (other.addr != null)
                return false;
        } else if (!addr.equals(other.addr))
            return false;
        if (date == null) {
            if (other.date != null)
                return false;
        } else if (!date.equals(other.date))
            return false;
        if (keyword == null) {
            if (other.keyword != null)
                return false;
        } else if (!keyword.equals(other.keyword))
            return false;
        if (work == null) {
            if (other.work != null)
                return false;
        } else if (!work.equals(other.work))
            return false;
        return true;
    }

}
