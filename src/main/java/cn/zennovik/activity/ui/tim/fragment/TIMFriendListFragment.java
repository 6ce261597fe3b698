/*
 * Shows the current IM account's blacklisted friends and lets the user take one off the blacklist.
 * The rows come only from a reactive ObjectBox query set up in initLifeCycles, which is filtered
 * by account id and the black-friend group id and pushed into the adapter on the main thread.
 * Tapping an item child asks the IM SDK's friendship manager to remove that friend from the
 * blacklist, and on success calls getRefreshContent. getContentData asks the view model for
 * friends, and onDestroy cancels both subscription lists.
 */
package cn.zennovik.activity.ui.tim.fragment;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ObjectBox;
import cn.zennovik.activity.ui.im.dao.IMFriendGroupEntity;
import cn.zennovik.activity.ui.tim.adapter.IMBlackAdapter;
import cn.zennovik.activity.ui.tim.data.TIMFriendEntity;
import cn.zennovik.activity.ui.tim.data.TIMFriendEntity_;
import cn.zennovik.activity.ui.tim.viewmodel.TIMFriendViewModel;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.objectbox.Box;
import io.objectbox.android.AndroidScheduler;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscriptionList;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendListFragment extends BaseRvListNoRefreshAndMoreFragment<TIMFriendViewModel> {
    /**
     * Opened in initLifeCycles and used only to build the blacklist query.
     */
    private Box<TIMFriendEntity> mIMFriendEntityBox;
    /**
     * Holds the blacklist query subscription; cancelling it in onDestroy stops onData from writing
     * into the adapter after the fragment is destroyed.
     */
    private DataSubscriptionList mSubscriptionList;

    DataSubscriptionList mDataSubscriptionList = new DataSubscriptionList();
    public static TIMFriendListFragment newInstance() {
        return new TIMFriendListFragment();
    }

    @Override
    protected void initTitleBar(View mRootView) {
        super.initTitleBar(mRootView);
        mTitle.setText("");
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with null data, so the list stays empty until the box subscription delivers its
        // first result.
        return new IMBlackAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the latest query
                // result in descending Id order.
                TIMFriendEntity TIMFriendEntity = (TIMFriendEntity) adapter.getData().get(position);
                // The SDK call takes a list of user ids, so the single friend id is wrapped in a
                // one-element list.
                ArrayList<String> userID = new ArrayList<>();
                userID.add(TIMFriendEntity.getFriendId());
                V2TIMManager.getFriendshipManager().deleteFromBlackList(userID, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                      // Reloads only after the server confirms the removal; onError does nothing,
                      // so a failed call leaves the list as it was.
                      getRefreshContent();
                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mIMFriendEntityBox = ObjectBox.get().boxFor(TIMFriendEntity.class);
        mSubscriptionList = new DataSubscriptionList();
        // An entity must match both the current IM id and the black-friend group id to appear.
        // ObjectBox sends the current result right after subscribing and again after each change
        // to the box, and orderDesc on Id puts the highest ids first.
        mIMFriendEntityBox.query(TIMFriendEntity_.accountId.equal(AppAccountHelper.getIMID()).and(TIMFriendEntity_.groupid.equal(IMFriendGroupEntity.TYPE.BLACK_FRIEND.getId()))).orderDesc(TIMFriendEntity_.Id).build().subscribe(mSubscriptionList).on(AndroidScheduler.mainThread()).observer(new DataObserver<List<TIMFriendEntity>>() {
            @Override
            public void onData(List<TIMFriendEntity> data) {
                mBaseAdapter.setNewData(data);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // The fetched friends reach the screen only through the box query above, because this
        // class observes no LiveData from the view model.
        mViewModel.getIMFriends();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDataSubscriptionList != null) mDataSubscriptionList.cancel();
        if (mSubscriptionList != null) mSubscriptionList.cancel();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.im_chat_friend_black_list;
    }

    @Override
    protected int getTitleId() {
        return R.layout.app_base_title_white_full;
    }
}
