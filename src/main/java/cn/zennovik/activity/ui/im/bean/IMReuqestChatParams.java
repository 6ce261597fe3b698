/*
 * Carries the state of one chat: the peer's ID, name, avatar and sex, plus an optional job and
 * resume attached to it. Setting the sex also picks the placeholder avatar resource, so setChatSex
 * has to run before getChatUserAvatarPlaceHolder returns anything but 0. The peer's kind comes
 * from substring checks on the chat ID, so the ID has to be set before isSystem, isEnt, isSubEnt
 * or isRecruitRelation is called. The sender's avatar is read from the account helper rather than
 * stored here.
 */
package cn.zennovik.activity.ui.im.bean;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.tim.data.TIMCommunicateResumeMsg;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseBean;

public class IMReuqestChatParams extends BaseBean {

    private String mChatId;
    private String mChatUserName;
    private String mChatUserAvatar;
    /**
     * A drawable resource ID; it is written only by setChatSex.
     */
    private int mChatUserAvatarPlaceHolder;
    private int mChatSex;
    private IMChatJob mIMChatJob;
	private TIMCommunicateResumeMsg mIMChatResume;

    public String getChatId() {
        return mChatId;
    }

    public void setChatId(String chatId) {
        mChatId = chatId;
    }

    public String getChatUserName() {
        return mChatUserName;
    }

    public void setChatUserName(String chatUserName) {
        mChatUserName = chatUserName;
    }

	public String getChatUserAvatar() {
		return mChatUserAvatar;
	}

	public void setChatUserAvatar(String chatUserAvatar) {
        mChatUserAvatar = chatUserAvatar;
    }

	public void setChatSex(int chatSex) {
		mChatSex = chatSex;
		// 1: 男, 2: 女, 3: 企业
		switch (mChatSex) {
			case 1:
				mChatUserAvatarPlaceHolder = R.drawable.ic_app_default_male_face;
				break;
			case 2:
				mChatUserAvatarPlaceHolder = R.drawable.ic_app_default_female_face;
				break;
			case 3:
				mChatUserAvatarPlaceHolder = R.drawable.ic_app_default_ent_logo;
				break;
			// Any other value, including an unset 0, falls back to the male face.
			default:
				mChatUserAvatarPlaceHolder = R.drawable.ic_app_default_male_face;
				break;
		}
	}

	public int getChatSex() {
		return mChatSex;
	}

	public int getChatUserAvatarPlaceHolder() {
		return mChatUserAvatarPlaceHolder;
	}

    /**
     * The sender placeholder is always the enterprise logo, whatever the peer's sex is.
     */
    public int getChatSendUserAvatarPlaceHolder() {
        return R.drawable.ic_app_default_ent_logo;
    }

    public String getChatSendUserAvatar() {
        // Read from the account helper on each call, so it reflects the current account.
        return AppAccountHelper.getIMSendUserAvatar();
    }
    /**
     * 判断聊天对象ID是否带系统标识
     */
    public boolean isSystem() {
        // Matches "bcd" anywhere in the ID, not only as a prefix; a null chat ID throws here.
        if (getChatId().contains("bcd")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 判断聊天对象ID是否带企业标识
     */
    public boolean isEnt() {
        if (getChatId().contains("ent")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断聊天对象ID是否带子企业标识
     */
    public boolean isSubEnt() {
        // Every ID containing "sent" also contains "ent", so isEnt is true for these as well;
        // check isSubEnt first to tell the two apart.
        if (getChatId().contains("sent")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 是否是招聘的联系
     */
    public boolean isRecruitRelation() {
        // True for every non-system ID, including enterprise and sub-enterprise ones.
        return !isSystem();
    }

    public IMChatJob getIMChatJob() {
        return mIMChatJob;
    }

    public void setIMChatJob(IMChatJob job) {
        mIMChatJob = job;
    }

	public TIMCommunicateResumeMsg getIMChatResume() {
		return mIMChatResume;
	}

	public void setIMChatResume(TIMCommunicateResumeMsg resume) {
		mIMChatResume = resume;
	}
}
