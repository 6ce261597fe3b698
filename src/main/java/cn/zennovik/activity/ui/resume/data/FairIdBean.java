/*
 * Plain holder of a fair id and name as public fields.
 */
package cn.zennovik.activity.ui.resume.data;

public class FairIdBean {

    public int FairId;
    public String FairName;
}
