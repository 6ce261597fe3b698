/*
 * Serializable response holder with a total Count and a list of Report rows, each giving a post
 * date, a count and a total pay.
 */
package cn.zennovik.activity.data.bean;

import java.io.Serializable;
import java.util.List;

public class ReportBean implements Serializable {

    private static final long serialVersionUID = 5005209117483582559L;

    public int Count;
    public List<Report> Datas;

    /**
     * Being a non-static inner class, each Report keeps a reference to its enclosing ReportBean.
     */
    public class Report implements Serializable {
        public String postdate;
        public int count;
        /**
         * Boxed Float, so it can be null when the value is absent.
         */
        public Float totalPay;
    }

}
