/*
 * Holds one list entry's paging state (position, page and a last-page flag) plus a type code drawn
 * from the eleven constants below. The three-argument constructor fills only the paging fields, so
 * mType stays at 0, which matches none of the constants until a caller assigns it.
 */
package cn.zennovik.activity.ui.resume.data;

import java.io.Serializable;

public class TotalResumeBean<T extends BaseResumeBean> implements Serializable {
    public static final transient int TYPE_RESUME_SEARCH = 1;
    public static final transient int TYPE_RESUME_NEAREMP = 2;
    public static final transient int TYPE_RESUME_INTERESTED = 3;
    public static final transient int TYPE_RESUME_RECEIVED = 4;
    public static final transient int TYPE_INTERVIEW_NOTIFY = 5;
    public static final transient int TYPE_WHO_SEE_ME = 6;
    public static final transient int TYPE_ME_SEE_WHO = 7;
    public static final transient int TYPE_RESUME_RECOMMEND = 8;
    public static final transient int TYPE_RESUME_INVITE = 9;
    public static final transient int TYPE_RESUME_INVITE_AGREE = 10;
    public static final transient int TYPE_RESUME_FAVORITE = 11;
    public int mType;
    public int mPosition;
    public int mPage;
    public boolean mIsLast;

    public TotalResumeBean() {
    }

    public TotalResumeBean(int position, int page, boolean isLast) {
        mPosition = position;
        mPage = page;
        mIsLast = isLast;
    }

}
