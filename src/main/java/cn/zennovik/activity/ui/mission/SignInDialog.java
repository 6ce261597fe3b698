/*
 * Builds a pop-up that shows the points earned by the most recent signed-in day and the
 * consecutive sign-in count. setSignInListData has to be called before the dialog is shown,
 * because setUiBeforShow reads that data and leaves the texts untouched when it is null.
 * onViewCreated binds the views, makes both the close icon and the content image dismiss the
 * dialog, and sets the width scale to 0.75.
 */
package cn.zennovik.activity.ui.mission;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.mission.data.SignDateData;
import cn.zennovik.activity.ui.mission.data.SignInListData;
import cn.stzp.framework.widget.tip.dialog.BaseDialog;

import java.util.List;

public class SignInDialog extends BaseDialog<SignInDialog> {

    TextView tvScore;
    ImageView ivContent;
    TextView tvSignInDay;
    SignInListData mSignInListData;
    public SignInDialog(Context context) {
        super(context);
    }

    public void setSignInListData(SignInListData signInListData) {
        this.mSignInListData = signInListData;
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(mContext).inflate(R.layout.sign_in_dialog, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        ivContent = view.findViewById(R.id.ivContent);
        tvScore = view.findViewById(R.id.tvScore);
        tvSignInDay = view.findViewById(R.id.tvSignInDays);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        widthScale(0.75f);
    }

    @Override
    public void setUiBeforShow() {
        if (mSignInListData == null) return;

        // Score of the most recent signed-in day, doubled when that day is a double day
        List<SignDateData> signData = mSignInListData.getSignData();
        int score = 0;
        // Walks from the end so the first signed-in entry found is the latest; for example,
        // entries "signed 10", "signed double 5", "unsigned" give 5 × 2 = 10. If no entry is
        // signed, the text reads "+0".
        for (int i = signData.size() - 1; i >= 0; i--) {
            SignDateData signDateData = signData.get(i);
            if (signDateData.isSignIn()) {
                boolean isDouble = signDateData.isIsDouble();
                score = signDateData.getIntegral() * (isDouble ? 2 : 1);
                break;
            }
        }
        tvScore.setText(String.format("+%s", score));
        // Html.fromHtml renders the count inside a font tag so it appears in a separate colour.
        tvSignInDay.setText(Html.fromHtml("连续打卡 <font color='#FF8725'>" + mSignInListData.getSignInCount() + "</font> 天（累积7天）"));
    }
}
