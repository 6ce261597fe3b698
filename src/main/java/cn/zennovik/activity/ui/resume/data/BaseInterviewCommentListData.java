/*
 * Empty subclass of BaseBean that adds no fields or methods.
 */
package cn.zennovik.activity.ui.resume.data;

import cn.stzp.framework.base.BaseBean;

public class BaseInterviewCommentListData extends BaseBean {

}
