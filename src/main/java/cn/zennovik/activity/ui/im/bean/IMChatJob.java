package cn.zennovik.activity.ui.im.bean;

import java.io.Serializable;

/** The job a chat is about. */
public class IMChatJob implements Serializable {
}
