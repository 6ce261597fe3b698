/*
 * Keeps industry codes, ids, types and names as four separate lists; nothing here keeps their
 * lengths or order in step.
 */
package cn.zennovik.activity.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公司行业
 */
public class CompanyFieldBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	public List<String> iCodeList;
	public List<String> idList;
	public List<String> lxList;
	public List<String> nameList;
}
