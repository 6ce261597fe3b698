/*
 * Dialog inviting the user to a mic link with its own layout, showing only the anchor's name taken
 * from setAnchorInfo. Accept and reject notify LinkMicClick and then dismiss. The anchor must be
 * set before the views are created, because onViewCreated reads it only once.
 */
package cn.zennovik.activity.ui.tim.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tip.pop.BaseDialog;

import com.tencent.qcloud.lvb.AnchorInfo;

public class TIMLiveLinkMicDialog2 extends BaseDialog<TIMLiveLinkMicDialog2> {
    LinkMicClick mLinkMicClick;
    TextView tvReject;
    TextView tvAccept;
    TextView tvName;
    TextView tvJob;

    public void setLinkMicClick(LinkMicClick linkMicClick) {
        mLinkMicClick = linkMicClick;
    }

    AnchorInfo mAnchorInfo;
    public TIMLiveLinkMicDialog2(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tim_live_link_mic_dialog2,null);
        return view;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        tvName = view.findViewById(R.id.tvName);
        tvJob = view.findViewById(R.id.tvJob);
        tvReject = view.findViewById(R.id.tvReject);
        tvAccept = view.findViewById(R.id.tvAccept);

        // Calling setAnchorInfo after the views exist does not change the name that is shown.
        if(mAnchorInfo != null){
            tvName.setText(mAnchorInfo.userName);
        }

        tvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the dialog dismisses either way.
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

    public void setAnchorInfo(AnchorInfo anchorInfo) {
        mAnchorInfo = anchorInfo;
    }

    @Override
    public void setUiBeforShow() {
        // A width scale of 0.7 is applied before every show.
        widthScale(0.7f);
    }

    /**
     * Neither callback receives data, so the caller must track which invitation this dialog
     * answers.
     */
    public interface LinkMicClick{
        void onAccept();
        void onReject();
    }
}
