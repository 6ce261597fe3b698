/*
 * Shows the auto-reply settings as two linked lists: a left list of tag entries and a right list
 * of replies, both filled from one view-model snapshot. getContentData asks the view model for the
 * settings, and the LiveData observer rebuilds both lists, the on/off toggle and the custom-entry
 * handlers from each snapshot. The selection lives in mItemsBean and mIsNormal, which the click,
 * toggle and observer code all read and write. Choosing a reply or flipping the toggle sends the
 * selected id with "1" or "0", and editor text goes to addAutoReplyMessageInfo.
 */
package cn.zennovik.activity.ui.im.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.adapter.IMAutoReplyChildAdapter;
import cn.zennovik.activity.ui.im.adapter.IMAutoReplyParentAdapter;
import cn.zennovik.activity.ui.im.bean.IMChatAutoReplyMessage;
import cn.zennovik.activity.ui.tim.viewmodel.TIMViewModel;
import cn.stzp.framework.base.AppBlankSpacesLarge;
import cn.stzp.framework.base.AppBlankSpacesLargeActivity;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.view.ToggleButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class IMAutoReplyMessageFragment extends BaseRvListNoRefreshAndMoreFragment<TIMViewModel> {

    @BindView(R.id.ll_action_toggle_auto_reply_message)
    ToggleButton mLLActionToggleAutoReplyMessage;

    @BindView(R.id.ll_custom)
    TextView mLLCustom;

    @BindView(R.id.ll_action_add_custom_reply)
    RoundTextView mLLActionAddCustomReply;

    @BindView(R.id.placeholder)
    ImageView mPlaceHolder;

    /**
     * Request code used by both the add and the edit launch of the text editor; onActivityResult
     * acts only on this value.
     */
    public static int ARGUMENT_REQUEST_CODE_ADD_AUTO_REPLY = 1;

    /**
     * Currently selected reply; it is kept between LiveData emissions, so a snapshot whose select
     * key matches nothing leaves the previous selection in place.
     */
    IMChatAutoReplyMessage.ItemsBean mItemsBean;
    private IMAutoReplyParentAdapter mImAutoReplyParentAdapter;
    /**
     * Every entry from the latest snapshot's new-items list; the left list and the tag filters are
     * built from it.
     */
    private List<IMChatAutoReplyMessage.ItemsBean> mNewItems;
    /**
     * True while the selection comes from the tag-based list, false while the custom entry is
     * shown.
     */
    public boolean mIsNormal = true;


    public static IMAutoReplyMessageFragment newInstance() {
        // The bundle is empty; the fragment reads no arguments.
        Bundle args = new Bundle();

        IMAutoReplyMessageFragment fragment = new IMAutoReplyMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar(View mFragmentRootView) {
        super.initTitleBar(mFragmentRootView);

    }

    @Override
    protected void initView() {
        super.initView();

        // Left list of tag entries with its own adapter; the right list is the base class adapter
        // created in getListAdapter.
        RecyclerView mRVList1 = $(R.id.rv_list1);
        mRVList1.setLayoutManager(new LinearLayoutManager(getContext()));
        mImAutoReplyParentAdapter = new IMAutoReplyParentAdapter(null);
        mRVList1.setAdapter(mImAutoReplyParentAdapter);
        mImAutoReplyParentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a tag highlights it and replaces the right list with every new item that
                // shares that tag.
                IMChatAutoReplyMessage.ItemsBean oldItemsBean = mImAutoReplyParentAdapter.getData().get(position);
                mImAutoReplyParentAdapter.setItemsBean(oldItemsBean);
                mImAutoReplyParentAdapter.notifyDataSetChanged();
                // For example, if the tapped entry has tag "A" and mNewItems holds tags A, B, A,
                // the right list gets the first and third items.
                List<IMChatAutoReplyMessage.ItemsBean> newItemsBeans = new ArrayList<>();
                for (IMChatAutoReplyMessage.ItemsBean newItemsBean : mNewItems) {
                    if (oldItemsBean.getTag().equals(newItemsBean.getTag())) {
                        newItemsBeans.add(newItemsBean);
                    }
                }
                mBaseAdapter.setNewData(newItemsBeans);
                // Resets the custom label's text color, undoing the highlight its click handler
                // applies.
                mLLCustom.setTextColor(getContext().getColor(R.color.color_333333));
            }
        });

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a reply makes it the selection and immediately sends its id with the
                // toggle's current state, so choosing a reply also saves it.
                mItemsBean = (IMChatAutoReplyMessage.ItemsBean) adapter.getData().get(position);
                ((IMAutoReplyChildAdapter) mBaseAdapter).setItemsBean(mItemsBean);
                mBaseAdapter.notifyDataSetChanged();


                if (mLLActionToggleAutoReplyMessage.getToggleState())
                    mViewModel.modifyAutoReplyMessageState("1", mItemsBean.getId());
                else
                    mViewModel.modifyAutoReplyMessageState("0", mItemsBean.getId());
            }
        });

    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Supplies the right-hand list adapter; the casts to IMAutoReplyChildAdapter elsewhere
        // rely on this type.
        return new IMAutoReplyChildAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle parent) {
        super.initLifeCycles(parent);
        // Each snapshot rebuilds both lists and re-registers the toggle and custom-label handlers,
        // so those handlers work from the newest snapshot.
        mViewModel.getAutoReplyMessagesLiveData().observe(this, new Observer<IMChatAutoReplyMessage>() {
            @Override
            public void onChanged(IMChatAutoReplyMessage imChatAutoReplyMessage) {

                //左侧标签
                mNewItems = imChatAutoReplyMessage.getNewItems();
                // Duplicates are dropped with contains, so whether two entries count as equal
                // depends on ItemsBean's equals.
                List<IMChatAutoReplyMessage.ItemsBean> itemsBeans = new ArrayList<>();
                for (IMChatAutoReplyMessage.ItemsBean newBean : mNewItems)
                    if (!itemsBeans.contains(newBean))
                        itemsBeans.add(newBean);

                // The loops do not stop at a match, and custom items are checked second, so a key
                // found in both lists selects the custom entry.
                for (IMChatAutoReplyMessage.ItemsBean newBean : mNewItems) {
                    if (imChatAutoReplyMessage.getSelectKey().equals(newBean.getId())) {
                        mItemsBean = newBean;
                        mIsNormal = true;
                    }
                }

                for (IMChatAutoReplyMessage.ItemsBean customBean : imChatAutoReplyMessage.getCusomItems()) {
                    if (imChatAutoReplyMessage.getSelectKey().equals(customBean.getId())) {
                        mItemsBean = customBean;
                        mIsNormal = false;
                    }
                }

                // Falls back to the first new item only when nothing has ever been selected; an
                // empty new-items list would throw here.
                if (mItemsBean == null)
                    mItemsBean = mNewItems.get(0);

                mImAutoReplyParentAdapter.setItemsBean(mItemsBean);
                mImAutoReplyParentAdapter.setNewData(itemsBeans);
                // The toggle takes the snapshot's open flag before the new listener is attached.
                if (imChatAutoReplyMessage.isIsOpen()) {
                    mLLActionToggleAutoReplyMessage.setToggleOn();
                } else {
                    mLLActionToggleAutoReplyMessage.setToggleOff();
                }

                mLLActionToggleAutoReplyMessage.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                    @Override
                    public void onToggle(boolean on) {
                        // Ignores toggles until a selection exists; the state sent comes from
                        // getToggleState, not from the callback argument.
                        if (mItemsBean == null)
                        {
                            return;
                        }
                        if (mLLActionToggleAutoReplyMessage.getToggleState())
                            mViewModel.modifyAutoReplyMessageState("1", mItemsBean.getId());
                        else
                            mViewModel.modifyAutoReplyMessageState("0", mItemsBean.getId());
                    }
                });


                // The click handler captures this snapshot, so its custom-item checks use the list
                // as it was at this emission.
                mLLCustom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching to the custom entry clears the left highlight but keeps
                        // mItemsBean as the right list's highlighted item.
                        mIsNormal = false;
                        mImAutoReplyParentAdapter.setItemsBean(null);
                        mImAutoReplyParentAdapter.notifyDataSetChanged();
                        ((IMAutoReplyChildAdapter) mBaseAdapter).setItemsBean(mItemsBean);
                        mBaseAdapter.notifyDataSetChanged();
                        //右侧列表

                        mLLCustom.setTextColor(getContext().getColor(R.color.app_primary_color));
                        mLLCustom.setBackgroundColor(getContext().getColor(R.color.white));

                        // With no custom items the button offers adding and shows the placeholder;
                        // otherwise it offers editing and hides the placeholder.
                        if (AppCollectionHelper.isEmpty(imChatAutoReplyMessage.getCusomItems())) {
                            mLLActionAddCustomReply.setText("添加打招呼语");
                            mPlaceHolder.setVisibility(View.VISIBLE);

                            mLLActionAddCustomReply.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    XLog.e("触发点击");
                                    // The editor opens empty with a 100-character cap and returns
                                    // its text to onActivityResult under the shared request code.
                                    AppBlankSpacesLarge appBlankSpacesLarge = new AppBlankSpacesLarge();
                                    appBlankSpacesLarge.setBlankSpacesValue("");
                                    appBlankSpacesLarge.setBlankSpacesName("编辑招呼语");
                                    appBlankSpacesLarge.setBlankSplacesHint("请勿输入手机、微信、qq等联系方式");
                                    appBlankSpacesLarge.setBlankSpacesValueMaxCount(100);
                                    AppBlankSpacesLargeActivity.show(mFragment, ARGUMENT_REQUEST_CODE_ADD_AUTO_REPLY, appBlankSpacesLarge);
                                }
                            });
                        } else {
                            mLLActionAddCustomReply.setText("修改打招呼语");
                            mPlaceHolder.setVisibility(View.GONE);

                            mLLActionAddCustomReply.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    AppBlankSpacesLarge appBlankSpacesLarge = new AppBlankSpacesLarge();
                                    // Editing pre-fills the editor with the content of the first
                                    // custom item only.
                                    appBlankSpacesLarge.setBlankSpacesValue(imChatAutoReplyMessage.getCusomItems().get(0).getContent());
                                    appBlankSpacesLarge.setBlankSpacesName("编辑招呼语");
                                    appBlankSpacesLarge.setBlankSplacesHint("请勿输入手机、微信、qq等联系方式");
                                    appBlankSpacesLarge.setBlankSpacesValueMaxCount(100);
                                    AppBlankSpacesLargeActivity.show(mFragment, ARGUMENT_REQUEST_CODE_ADD_AUTO_REPLY, appBlankSpacesLarge);
                                }
                            });
                        }


                        // The right list then shows the custom items in place of any tag-filtered
                        // list.
                        mBaseAdapter.setNewData(imChatAutoReplyMessage.getCusomItems());
                    }

                });

                // A tag-based selection shows its tag group on the right; a custom selection
                // replays the custom label's click so the same setup runs.
                if (mIsNormal) {
                    List<IMChatAutoReplyMessage.ItemsBean> newItemsBeans = new ArrayList<>();
                    for (IMChatAutoReplyMessage.ItemsBean newItemsBean : mNewItems) {
                        if (mItemsBean.getTag().equals(newItemsBean.getTag()))
                            newItemsBeans.add(newItemsBean);
                    }
                    ((IMAutoReplyChildAdapter) mBaseAdapter).setItemsBean(mItemsBean);
                    mBaseAdapter.setNewData(newItemsBeans);
                } else {
                    mLLCustom.performClick();
                }

            }
        });
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Starts the load of the auto-reply settings through the view model.
        mViewModel.getAutoReplyMessageInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 判断这个requestCode Activity是否返回成功
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == ARGUMENT_REQUEST_CODE_ADD_AUTO_REPLY) {
            // Both the add and the edit launch land here, so the edited text is always passed to
            // addAutoReplyMessageInfo.
            String autoReplyMessageContent = data.getStringExtra("blank_spaces_large_value");
            mViewModel.addAutoReplyMessageInfo(autoReplyMessageContent);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.im_auto_reply_message_fragment;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }
}
