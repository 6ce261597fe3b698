/*
 * Holds one industry entry of id, type, code and name strings, plus an isCheck flag that starts
 * false.
 */
package cn.zennovik.activity.data.bean;

import java.io.Serializable;

/**
 * 公司行业
 */
public class ComIndustryItem implements Serializable{

	private static final long serialVersionUID = 1L;
    /**
     * ICode:079 ID:48 IName:电力\电气\电源\电池 lx:industry
     */
    public String ID;
    public String lx;
    public String ICode;
    public String IName;
    public boolean isCheck;
}
