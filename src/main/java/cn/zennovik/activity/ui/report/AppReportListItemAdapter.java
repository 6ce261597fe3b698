/*
 * Binds each AppReport to one row of app_report_list_item. It prefixes the name, reason,
 * description and reply with fixed labels and picks the state label from the boolean state.
 */
package cn.zennovik.activity.ui.report;

import cn.zennovik.activity.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AppReportListItemAdapter extends BaseQuickAdapter<AppReport, BaseViewHolder> {
    public AppReportListItemAdapter(List<AppReport> data) {
        super(R.layout.app_report_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppReport item) {
        helper.setText(R.id.tv_ent_name,"举报求职者:"+item.jwName);
        helper.setText(R.id.tv_reason,"举报原因:"+item.lx);
        helper.setText(R.id.tv_desc,"举报描述:"+item.content);
        helper.setText(R.id.tv_time,item.postdate);
        // A true state gives the replied label and a false state gives the pending one.
        helper.setText(R.id.tv_state,item.state?"已回复":"待回复");
        helper.setText(R.id.tv_reply_content,"服务人员回复:"+item.reply);
        // The reply row's visibility follows state, passed straight to setGone, while the reply
        // text above is set either way.
        if (item.state){
            helper.setGone(R.id.ll_reply_content,true);
        }else{
            helper.setGone(R.id.ll_reply_content,false);
        }


    }
}
