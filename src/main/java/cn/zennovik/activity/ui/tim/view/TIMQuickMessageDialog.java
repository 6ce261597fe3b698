/*
 * Lists the current account's saved quick messages as a selectable list inside an alert dialog and
 * hands the chosen text to a send listener. onCreateView queries the ObjectBox store for entries
 * whose accountId matches the IM id, preselects the first entry and builds the RecyclerView
 * adapter. Taps on rows update mSelectIMQuickMessage and redraw the list. setUiBeforShow wires the
 * settings shortcut and the two buttons: the left button dismisses, and the right button checks
 * the selection and calls onSend before dismissing.
 */
package cn.zennovik.activity.ui.tim.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.ui.im.activity.IMQuickMessageListActivity;
import cn.zennovik.activity.ui.im.adapter.IMQuickMessageDialogItemAdapter;
import cn.zennovik.activity.ui.im.dao.IMQuickMessageEntity;
import cn.zennovik.activity.ui.im.dao.IMQuickMessageEntity_;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.dialog.BaseAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.objectbox.Box;

import java.util.List;

public class TIMQuickMessageDialog extends BaseAlertDialog<TIMQuickMessageDialog> {
    RecyclerView mRecyclerView;
    ImageView mLLJumpIMQuickMessageSetting;
    /**
     * Text of the selected entry. It stays null until the first stored entry is preselected or a
     * row is tapped, and it drives both the adapter highlight and the send button.
     */
    String mSelectIMQuickMessage;
    OnIMQuickMessageSendListener mOnIMQuickMessageSendListener;
    /**
     * Box for quick-message entities, taken from ObjectBox.get() when the dialog is constructed.
     */
    private Box<IMQuickMessageEntity> mIMQuickMessageEntityBox = ObjectBox.get().boxFor(IMQuickMessageEntity.class);

    public TIMQuickMessageDialog(Context context) {
        super(context);
        title("常用语");
        // The first colour applies to the left button and the second to the right, matching the
        // order of the labels passed to btnText.
        btnTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa), ContextCompat.getColor(context, R.color.app_color_white));
        btnText("取消", "立即发送");
    }

    @Override
    public View onCreateView() {
        // The query runs each time onCreateView builds the view, so entries edited in the settings
        // screen appear the next time the dialog is created.
        List<IMQuickMessageEntity> list = mIMQuickMessageEntityBox.query(IMQuickMessageEntity_.accountId.equal(AppAccountHelper.getIMID())).build().find();
        // With an empty result the selection stays null and the empty layout is shown; with
        // entries [A, B], A is preselected.
        if (!AppCollectionHelper.isEmpty(list)) {
            mSelectIMQuickMessage = list.get(0).getQuickMessage();
        }
        View inflate = View.inflate(mContext, R.layout.im_quick_message_dialog, null);
        mRecyclerView = inflate.findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        IMQuickMessageDialogItemAdapter mAdapter = new IMQuickMessageDialogItemAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.im_quick_message_dialog_empty, null));
        // The selection is handed over before setNewData, so the first bind already highlights the
        // preselected entry.
        mAdapter.setSelectIMQucikMessage(mSelectIMQuickMessage);
        mAdapter.setNewData(list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes into the adapter's current data, which is the list passed to
                // setNewData.
                List<IMQuickMessageEntity> data = adapter.getData();
                IMQuickMessageEntity imQuickMessageEntity = data.get(position);
                mSelectIMQuickMessage = imQuickMessageEntity.getQuickMessage();
                mAdapter.setSelectIMQucikMessage(mSelectIMQuickMessage);
                // A full refresh redraws every row, so the previously highlighted row loses its
                // highlight.
                mAdapter.notifyDataSetChanged();
            }
        });
        // These inherited fields are pointed at this layout's views so the title and button texts
        // set in the constructor apply to them.
        mTvTitle = inflate.findViewById(R.id.tv_title);
        mLLJumpIMQuickMessageSetting = inflate.findViewById(R.id.ll_jump_im_quick_message_setting);
        mTvContent = inflate.findViewById(R.id.tv_content);
        mTvBtnLeft = inflate.findViewById(R.id.tv_cancel);
        mTvBtnRight = inflate.findViewById(R.id.tv_confirm);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();

        mLLJumpIMQuickMessageSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the settings list opens.
                dismiss();
                IMQuickMessageListActivity.show(mContext);
            }
        });

        setOnBtnClickL(

                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // With no listener set, the send button does nothing, and it does not
                        // dismiss the dialog either.
                        if (mOnIMQuickMessageSendListener != null) {
                            // An empty selection shows a toast and keeps the dialog open, so the
                            // user can pick an entry or cancel.
                            if (AppTextHelper.isEmpty(mSelectIMQuickMessage)) {
                                AppToastHelper.show("请选择常用语");
                            } else {
                                mOnIMQuickMessageSendListener.onSend(mSelectIMQuickMessage);
                                dismiss();
                            }
                        }
                    }
                });
    }


    public interface OnIMQuickMessageSendListener {
        void onSend(String content);
    }

    public void setOnIMQuickMessageSendListener(OnIMQuickMessageSendListener onIMQuickMessageSendListener) {
        mOnIMQuickMessageSendListener = onIMQuickMessageSendListener;
    }
}
