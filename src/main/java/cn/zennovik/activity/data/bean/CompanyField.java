/*
 * Holds industry id, type, code, name and an isCheck flag, extending BaseBean.
 */
package cn.zennovik.activity.data.bean;

import cn.stzp.framework.base.BaseBean;

/**
 * 行业HttpModel
 */
public class CompanyField extends BaseBean {

	public String ID;
	public String lx;
	public String ICode;
	public String IName;
	public boolean isCheck;

}
