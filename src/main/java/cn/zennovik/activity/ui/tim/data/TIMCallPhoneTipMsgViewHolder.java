/*
 * Shows a contact-view tip with one action button whose label holds either the prompt "查看联系方式" or
 * a phone number. On bind, the label comes from an ObjectBox record matched on the message's JwSn
 * and the current IM account id. When the label is the prompt, a tap requests the contact over
 * HTTP with OkGo. On success, the returned mobile replaces the label and is written into an
 * existing cache record. On failure, a VIP user whose response ExtId is "-1" gets a toast and the
 * product page. When the label holds a number, a tap opens the dialer with it.
 */
package cn.zennovik.activity.ui.tim.data;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.ui.im.dao.IMMessageCallPhoneVisitEntity;
import cn.zennovik.activity.ui.im.dao.IMMessageCallPhoneVisitEntity_;
import cn.zennovik.activity.ui.personal.activity.ProductActivity;
import cn.zennovik.activity.ui.resume.data.ResumeLinkBean;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.callback.OkGoJsonCallback;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.flyco.roundview.RoundFrameLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageItemHolder;

import io.objectbox.Box;

public class TIMCallPhoneTipMsgViewHolder extends MessageItemHolder {

    public TIMCallPhoneTipMsgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        if (msg instanceof TIMCallPhoneTipMsg) {
            final TIMCallPhoneTipMsg imCallPhoneTipMsg = (TIMCallPhoneTipMsg) msg;

            RoundFrameLayout actionLayout = itemView.findViewById(R.id.ll_action_callphone);
            final TextView tvCallPhone = itemView.findViewById(R.id.tv_callphone);
            // The bound message is stored as the tag so the asynchronous callback can tell whether
            // this view was rebound to another message before the response arrived.
            tvCallPhone.setTag(imCallPhoneTipMsg);

            // JwSn is stored as a string in the cache, so the int is converted before matching;
            // both JwSn and account id must match.
            IMMessageCallPhoneVisitEntity visitEntity = ObjectBox.get().boxFor(IMMessageCallPhoneVisitEntity.class)
                    .query(IMMessageCallPhoneVisitEntity_.jwSn.equal(String.valueOf(imCallPhoneTipMsg.getJwSn()))
                            .and(IMMessageCallPhoneVisitEntity_.accountId.equal(AppAccountHelper.getIMID())))
                    .build().findFirst();

            // A missing record and a record with an empty phone both show the prompt.
            if(visitEntity == null || AppTextHelper.isEmpty(visitEntity.getPhone())) {
                tvCallPhone.setText("查看联系方式");
            } else {
                tvCallPhone.setText("联系电话:" + visitEntity.getPhone());
            }

            actionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label text doubles as state: only the exact prompt string triggers the
                    // request, and anything else is treated as a number to dial.
                    if (tvCallPhone.getText().equals("查看联系方式")) {
                        GetRequest getRequest = OkGo.get(UrlHelper.SHOW_SUME_LINK)
                                .params("jwsn", imCallPhoneTipMsg.getJwSn())
                                .params("ressn", imCallPhoneTipMsg.getResSn());

                        getRequest.execute(new OkGoJsonCallback<AppResponse<ResumeLinkBean>>() {
                            @Override
                            public void onSuccess(AppResponse<ResumeLinkBean> resumeLinkBean) {
                                super.onSuccess(resumeLinkBean);

                                if (resumeLinkBean.isSuccessCode()) {
                                    // If the view now shows a different message, the label is left
                                    // alone, but the cache update below still runs.
                                    if (tvCallPhone.getTag() == imCallPhoneTipMsg) {
                                        // The mobile is set without the "联系电话:" prefix, so a later
                                        // tap dials it as is because the prefix replace finds
                                        // nothing to remove.
                                        tvCallPhone.setText(resumeLinkBean.getData().Jw_Contact_Mobile);
                                    }

                                    Box<IMMessageCallPhoneVisitEntity> chatVisitEntityBox = ObjectBox.get()
                                            .boxFor(IMMessageCallPhoneVisitEntity.class);

                                    // This lookup uses the Jw_SN returned by the server, not the
                                    // JwSn of the bound message.
                                    IMMessageCallPhoneVisitEntity visitEntity = chatVisitEntityBox.query(IMMessageCallPhoneVisitEntity_.jwSn.equal(String.valueOf(resumeLinkBean.getData().Jw_SN))
                                    .and(IMMessageCallPhoneVisitEntity_.accountId.equal(AppAccountHelper.getIMID())))
                                            .build().findFirst();

                                    // Only an existing record gets the phone; no record is created
                                    // here.
                                    if(visitEntity != null) {
                                        visitEntity.setPhone(resumeLinkBean.getData().Jw_Contact_Mobile);
                                        chatVisitEntityBox.put(visitEntity);
                                    }
                                } else {
                                    // Both conditions must hold; any other failure gives no
                                    // feedback beyond the base callback.
                                    if (AppAccountHelper.isVipNew() && "-1".equals(resumeLinkBean.ExtId)) {
                                        AppToastHelper.error(itemView.getContext().getString(R.string.zp_vip_tip_check_contact));
                                        // The cast requires the item view's context to be an
                                        // Activity.
                                        ProductActivity.show((Activity) itemView.getContext(), "resumepack");
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<AppResponse<ResumeLinkBean>> response) {
                                super.onError(response);
                            }
                        });
                    } else {
                        // The display prefix is stripped before building the URI, e.g.
                        // "联系电话:12345" becomes "tel:12345"; ACTION_DIAL only fills in the dialer
                        // and does not place the call.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvCallPhone.getText().toString().replace("联系电话:", "")));
                        // The new-task flag lets the dial intent start from a context that may not
                        // be an Activity.
                        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // If no app can handle the dial intent, the tap does nothing.
                        if (dialIntent.resolveActivity(itemView.getContext().getPackageManager()) != null) {
                            itemView.getContext().startActivity(dialIntent);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.im_chat_item_call_phone_view;
    }
}
