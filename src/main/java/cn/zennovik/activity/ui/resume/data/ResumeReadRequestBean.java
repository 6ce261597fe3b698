/*
 * Public fields; FromBigData is preset to 1, and RecommendIds stays null until assigned.
 */
package cn.zennovik.activity.ui.resume.data;

/**
 * 传递给后台的已读邀请参数——RequestForm
 */
public class ResumeReadRequestBean {

    public String ReadDate;
    public int FromBigData = 1;
    public int[] RecommendIds;


}
