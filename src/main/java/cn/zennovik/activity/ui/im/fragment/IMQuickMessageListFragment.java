/*
 * Shows the user's quick messages, which are stored reply phrases capped at 10, and lets the user
 * add, edit, delete or pin them through a view model. initLifeCycles observes the view model's
 * list LiveData, which replaces the adapter data and updates the count label, and observes a
 * modify-state LiveData that triggers a content refresh. Adding and editing open
 * AppBlankSpacesLargeActivity for a result, and onActivityResult passes the entered text back to
 * the view model. The entity being edited is kept in a field between the item click and the
 * returned result.
 */
package cn.zennovik.activity.ui.im.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.adapter.IMQuickMessageListItemAdapter;
import cn.zennovik.activity.ui.im.dao.IMQuickMessageEntity;
import cn.zennovik.activity.ui.tim.viewmodel.TIMViewModel;
import cn.stzp.framework.base.AppBlankSpacesLarge;
import cn.stzp.framework.base.AppBlankSpacesLargeActivity;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.tip.OnBtnClickL;
import cn.stzp.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class IMQuickMessageListFragment extends BaseRvListNoRefreshAndMoreFragment<TIMViewModel> {
    /**
     * 添加常用语
     */
    public static final int ARGUMENT_REQUEST_CODE_IM_QUICK_MESSAGE_ADD = 1;
    /**
     * 编辑常用语
     */
    public static final int ARGUEMNT_REQUEST_CODE_IM_QUICK_MESSAGE_MODIFY = 2;

    /**
     * Bound by the generated binding class; the list observer sets its text to the current count,
     * such as "(3/10)".
     */
    @BindView(R.id.ll_action_add_quick_message)
    TextView mLLActionAddQuickMessage;

    /**
     * 快捷语实体
     */
    private IMQuickMessageEntity mImQuickMessageEntity;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static IMQuickMessageListFragment newInstance() {
        Bundle args = new Bundle();
        IMQuickMessageListFragment fragment = new IMQuickMessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar(View view) {
        super.initTitleBar(view);
    }

    @Override
    protected void initView() {
        super.initView();
        mLLActionAddQuickMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens no editor once the adapter holds 10 entries, the same cap that the count
                // label shows.
                if(mBaseAdapter.getData().size() == 10) {
                    AppToastHelper.show("最多添加10条常用语");
                    return;
                }
                AppBlankSpacesLarge appBlankSpacesLarge = new AppBlankSpacesLarge();
                appBlankSpacesLarge.setBlankSpacesName("添加常用语");
                // Starts with empty text and the same 150-character limit that editing uses.
                appBlankSpacesLarge.setBlankSpacesValue("");
                appBlankSpacesLarge.setBlankSpacesValueMaxCount(150);
                // The entered text comes back in onActivityResult under request code 1.
                AppBlankSpacesLargeActivity.show(IMQuickMessageListFragment.this, ARGUMENT_REQUEST_CODE_IM_QUICK_MESSAGE_ADD, appBlankSpacesLarge);
            }
        });
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //获取点击Item的常用语实体
                mImQuickMessageEntity = (IMQuickMessageEntity)adapter.getData().get(position);
                switch (view.getId()){
                    //删除该常用语
                    case R.id.ll_action_delete_quick_message:
                        AppBaseConfirmDialog dialog = new AppBaseConfirmDialog(getActivity());
                        dialog.content("是否删除常用语");
                        // The first listener only closes the dialog; the second deletes the stored
                        // entity and then closes it.
                        dialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                mViewModel.deleteQuickMessage(mImQuickMessageEntity);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        break;
                    //编辑该常用语
                    case R.id.ll_action_modify_quick_message:
                        AppBlankSpacesLarge appBlankSpacesLarge = new AppBlankSpacesLarge();
                        appBlankSpacesLarge.setBlankSpacesName("常用语");
                        // Pre-fills the editor with the current text so that the user edits rather
                        // than retypes it.
                        appBlankSpacesLarge.setBlankSpacesValue(mImQuickMessageEntity.getQuickMessage());
                        appBlankSpacesLarge.setBlankSpacesValueMaxCount(150);
                        AppBlankSpacesLargeActivity.show(IMQuickMessageListFragment.this, ARGUEMNT_REQUEST_CODE_IM_QUICK_MESSAGE_MODIFY, appBlankSpacesLarge);
                        break;
                    //置顶该常用语
                    case R.id.ll_action_totop_quick_message:
                        // Pins by id; the new order reaches the list only through the observed
                        // LiveData.
                        mViewModel.toTopQuickMessage(mImQuickMessageEntity.getQuickMessageId());
                        break;
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data; the list observer fills it later.
        return new IMQuickMessageListItemAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mViewModel.bindQuickMessages();
        mViewModel.getIMQuickeMessagesLiveData().observe(this, new Observer<ArrayList<IMQuickMessageEntity>>() {
            @Override
            public void onChanged(ArrayList<IMQuickMessageEntity> imQuickMessageEntities) {
                //显示常用语列表并更新数量
                mBaseAdapter.setNewData(imQuickMessageEntities);
                // For example, 3 entries give "添加常用语（3/10）"; the denominator is fixed at the same
                // cap that the add button checks.
                mLLActionAddQuickMessage.setText(String.format("添加常用语（%s/10）", imQuickMessageEntities.size()));
            }
        });
        //刷新常用语
        mViewModel.getQuickMessageModifyStateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Refreshes on any emitted value, true or false, because the Boolean itself is
                // never read.
                getRefreshContent();
            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Only requests the list; the entries arrive through the LiveData observer set up in
        // initLifeCycles.
        mViewModel.getQuickMessages();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor produces no change.
        if(resultCode != Activity.RESULT_OK) return;
        if(requestCode == ARGUMENT_REQUEST_CODE_IM_QUICK_MESSAGE_ADD) {
            // The editor returns its text under the key "blank_spaces_large_value", and the same
            // key is read for edits.
            String imQuickMessage = data.getStringExtra("blank_spaces_large_value");
            //增加常用语
            mViewModel.addQuickMessage(imQuickMessage);
        }
        if(requestCode == ARGUEMNT_REQUEST_CODE_IM_QUICK_MESSAGE_MODIFY) {
            String imQuickMessage = data.getStringExtra("blank_spaces_large_value");
            //编辑常用语
            mViewModel.modifyQuickMessage(mImQuickMessageEntity, imQuickMessage);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.im_quick_message_list_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white;
    }
}
