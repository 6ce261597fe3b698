package cn.zennovik.activity.ui.im.dao;

/**
 * 语音通话房间: its class name is the LiveEventBus key of the call-room event.
 */
public class IMChatTelephoneRoomEntity {
}
