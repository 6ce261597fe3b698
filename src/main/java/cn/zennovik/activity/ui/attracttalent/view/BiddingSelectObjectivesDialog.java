/*
 * A bottom dialog with two checkbox rows for choosing a promotion target: the job row or the
 * trademark row. The type field holds the choice. setUiBeforShow copies it into the checkboxes,
 * and each row click updates both the checkboxes and the type. Confirm dismisses first and then
 * reports the type, while cancel dismisses without a callback.
 */
package cn.zennovik.activity.ui.attracttalent.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zennovik.activity.R;
import cn.stzp.framework.widget.tip.dialog.BottomBaseDialog;

public class BiddingSelectObjectivesDialog extends BottomBaseDialog<BiddingSelectObjectivesDialog> {

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @BindView(R.id.cb_my_job)
    CheckBox mCbMyJob;
    @BindView(R.id.cb_trademark)
    CheckBox mCbTrademark;

    /**
     * The current choice: JOB after the job row is clicked, ENT after the trademark row. It starts
     * as JOB and can be overridden with setType.
     */
    private int type = Type.JOB;

    public interface Type {
        int NORMAL = 0;
        int JOB = 1;
        int ENT = 2;
    }

    public BiddingSelectObjectivesDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.bidding_popularize_objective_dialog, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // The default branch covers ENT and any other value except JOB and NORMAL, and checks the
        // trademark box. NORMAL matches its own case even though it is written after default, and
        // it leaves both checkboxes as they were.
        switch (type) {
            case Type.JOB:
                mCbMyJob.setChecked(true);
                mCbTrademark.setChecked(false);
                break;
            default:
                mCbMyJob.setChecked(false);
                mCbTrademark.setChecked(true);
                break;
            case Type.NORMAL:
                break;
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    private OnObjectivesSelectListener mListener;

    public void setOnObjectivesSelectListener(OnObjectivesSelectListener listener) {
        this.mListener = listener;
    }

    public interface OnObjectivesSelectListener {
        void onSelect(int type);
    }


    /**
     * The rows keep the two checkboxes mutually exclusive. For example, clicking cl_trademark
     * checks only the trademark box and sets type to ENT, which confirm then reports.
     */
    @OnClick({R.id.cl_my_job, R.id.cl_trademark, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_my_job:
                mCbMyJob.setChecked(true);
                mCbTrademark.setChecked(false);
                type = Type.JOB;
                break;
            case R.id.cl_trademark:
                mCbMyJob.setChecked(false);
                mCbTrademark.setChecked(true);
                type = Type.ENT;
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            // The type passed to the listener is whatever the last row click or setType left. If
            // nothing was clicked and setType was never called, this is JOB.
            case R.id.tv_confirm:
                dismiss();
                if (mListener != null) {
                    mListener.onSelect(type);
                }
                break;
        }
    }
}
