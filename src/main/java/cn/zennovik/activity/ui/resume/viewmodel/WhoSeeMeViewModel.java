/*
 * Adds nothing to BaseListViewModel; all its state and behavior are inherited.
 */
package cn.zennovik.activity.ui.resume.viewmodel;

import cn.stzp.framework.base.viewmodel.BaseListViewModel;

public class WhoSeeMeViewModel extends BaseListViewModel {

}
