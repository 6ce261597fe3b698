package cn.zennovik.activity.ui.circle.bean;

/**
 * A person's homepage card (GetHomepagePersonInfo). The homepage only keeps it.
 */
public class HomepagePersonInfo {
}
