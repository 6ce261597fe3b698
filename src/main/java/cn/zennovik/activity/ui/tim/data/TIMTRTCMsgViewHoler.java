/*
 * Turns a call-signalling message into a one-line status in the chat. The bean's action code picks
 * the wording. Whether the current user sent the message also picks the wording for some codes, as
 * well as the text colour and which side the phone icon sits on.
 */
package cn.zennovik.activity.ui.tim.data;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.zennovik.activity.App;
import cn.zennovik.activity.R;

import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

public class TIMTRTCMsgViewHoler extends MessageContentHolder {

    public TIMTRTCMsgViewHoler(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(TUIMessageBean tuiMessageBean, int i) {
        if (tuiMessageBean instanceof TIMTRTCMsg) {
            TIMTRTCMsg timtrtcMsg = (TIMTRTCMsg) tuiMessageBean;
            // This default survives only where a case leaves msg alone: action 1 or action 3 from
            // the other party both read 对方已取消.
            String msg = "对方已取消";
            // Codes 0 to 6 are recognised. For example, action 5 with duration 75 shows 通话时长
            // followed by DateTimeUtil's formatting of 75 seconds, while code 9 falls to the
            // default branch.
            switch (timtrtcMsg.action) {
                case 0:
                    msg = "请求通话";
                    break;
                case 1:
                    if (tuiMessageBean.isSelf()) {
                        msg = "已取消";
                    }
                    break;
                case 2:
                    if (tuiMessageBean.isSelf()) {
                        msg = "已拒绝";
                    } else {
                        msg = "对方已拒绝";
                    }
                    break;
                case 3:
                    if (tuiMessageBean.isSelf()) {
                        msg = "对方未接听";
                    }
                    break;
                case 4:
                    msg = "开始通话";
                    break;
                case 5:
                    msg = "通话时长：" + DateTimeUtil.formatSeconds(timtrtcMsg.duration);
                    break;
                case 6:
                    msg = "正在和其他人通话中";
                    break;
                default:
                    msg = "不能识别的通话指令";
                    break;
            }
            TextView tvTrtcTip = itemView.findViewById(R.id.tv_trtc_tip);
            // Self messages get white text with the icon on the right; others get the color_666666
            // resource with the icon on the left. Colours are resolved through the application
            // context rather than the item view.
            if (tuiMessageBean.isSelf()) {
                tvTrtcTip.setTextColor(ContextCompat.getColor(App.getContext(), R.color.white));
                tvTrtcTip.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_chat_receiver_telephone, 0);
            }else {
                tvTrtcTip.setTextColor(ContextCompat.getColor(App.getContext(), R.color.color_666666));
                tvTrtcTip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_im_chat_send_telephone, 0, 0, 0);
            }
            tvTrtcTip.setText(msg);
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tim_chat_item_trtc_msg;
    }
}
