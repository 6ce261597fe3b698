/*
 * Empty class with no fields or methods, so an instance carries nothing beyond its type.
 */
package cn.zennovik.activity.ui.recruitManage.event;

public class RecruitModifyEvent {
}
