/*
 * Dialog inviting the user to a mic link, showing the anchor's name and the position applied for.
 * Its accept and reject buttons notify LinkMicClick and then dismiss. setAnchorInfo and setData
 * must be called before the views are created, because onViewCreated reads both only once.
 */
package cn.zennovik.activity.ui.tim.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tip.pop.BaseDialog;

import com.tencent.qcloud.lvb.AnchorInfo;

/**
 * Description:邀请连线dialog
 */
public class TIMLiveLinkMicDialog extends BaseDialog<TIMLiveLinkMicDialog> {
    LinkMicClick mLinkMicClick;
    TextView tvReject;
    TextView tvAccept;
    TextView tvName;
    TextView tvJob;

    public void setLinkMicClick(LinkMicClick linkMicClick) {
        mLinkMicClick = linkMicClick;
    }

    AnchorInfo mAnchorInfo;
    String mData;
    public TIMLiveLinkMicDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tim_live_link_mic_dialog,null);
        return view;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        tvName = view.findViewById(R.id.tvName);
        tvJob = view.findViewById(R.id.tvJob);
        tvReject = view.findViewById(R.id.tvReject);
        tvAccept = view.findViewById(R.id.tvAccept);

        // Each text is set only when its data is present; otherwise the layout's default text
        // remains.
        if(mAnchorInfo != null){
            tvName.setText(mAnchorInfo.userName);
        }

        if(mData != null){
            // The job title follows the "applied position" label and its full-width colon, filling
            // the %s slot.
            tvJob.setText(String.format("投递职位：%s",mData));
        }

        tvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss even when no listener is set.
                if(mLinkMicClick != null){
                    mLinkMicClick.onReject();
                }
                dismiss();
            }
        });

        tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mLinkMicClick != null){
                    mLinkMicClick.onAccept();
                }
                dismiss();
            }
        });
    }

    public void setData(String data) {
        mData = data;
    }

    public void setAnchorInfo(AnchorInfo anchorInfo) {
        mAnchorInfo = anchorInfo;
    }

    @Override
    public void setUiBeforShow() {
        // A width scale of 0.7 is applied before each show.
        widthScale(0.7f);
    }

    /**
     * Neither callback carries arguments, so the caller must keep track of which invitation is
     * being answered.
     */
    public interface LinkMicClick{
        void onAccept();
        void onReject();
    }
}
