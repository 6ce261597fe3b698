package cn.zennovik.activity.ui.circle.bean;

/**
 * A label friends gave a person (GET_TAGS_BY_PERSON). The homepage only keeps the list.
 */
public class FriendLabel {
}
