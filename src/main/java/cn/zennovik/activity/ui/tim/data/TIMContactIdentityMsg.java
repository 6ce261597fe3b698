/*
 * Defines a chat message that asks the user to complete their job title, carrying a
 * CompanyInfoBean. onProcessMessage parses the custom element's bytes into a TIMMsgType envelope
 * and then parses its data into the bean. Any parse failure is silently ignored, leaving the bean
 * null.
 */
package cn.zennovik.activity.ui.tim.data;

import cn.zennovik.activity.data.bean.CompanyInfoBean;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TIMMsgType;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TIMContactIdentityMsg extends TUIMessageBean {

    /**
     * Package-private and set only by onProcessMessage or the setter; it stays null until one of
     * them runs successfully.
     */
    CompanyInfoBean mCompanyInfoBean;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            TIMMsgType timMsgType = GsonConvert.fromJson(new String(v2TIMMessage.getCustomElem().getData()), TIMMsgType.class);
            mCompanyInfoBean = GsonConvert.fromJson(timMsgType.getData(), CompanyInfoBean.class);
        } catch (Exception e) {
        }
    }

    public CompanyInfoBean getCompanyInfoBean() {
        return mCompanyInfoBean;
    }

    public void setCompanyInfoBean(CompanyInfoBean mCompanyInfoBean) {
        this.mCompanyInfoBean = mCompanyInfoBean;
    }

    @Override
    public String onGetDisplayString() {
        return "[完善职务]";
    }
}
