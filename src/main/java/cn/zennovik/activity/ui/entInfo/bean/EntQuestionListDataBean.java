/*
 * Wraps a company's question list parsed by Gson, with IsOpen, Count and Data matched to JSON keys
 * by field name. Count is stored separately from Data, and nothing here keeps it equal to the
 * list's size.
 */
package cn.zennovik.activity.ui.entInfo.bean;

import cn.zennovik.activity.ui.question.bean.EntQuestionBean;
import cn.stzp.framework.base.BaseBean;

import java.util.List;

public class EntQuestionListDataBean extends BaseBean {

    private boolean IsOpen;
    private int Count;
    private List<EntQuestionBean> Data;

    public boolean isIsOpen() {
        return IsOpen;
    }

    public void setIsOpen(boolean IsOpen) {
        this.IsOpen = IsOpen;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public List<EntQuestionBean> getData() {
        return Data;
    }

    public void setData(List<EntQuestionBean> Data) {
        this.Data = Data;
    }

}
