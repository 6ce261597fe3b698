package cn.zennovik.activity.ui.im.bean;

import java.io.Serializable;

/** Base of the IM socket requests (login, logout, heart beat, history ...). */
public class IMBaseBean implements Serializable {
}
