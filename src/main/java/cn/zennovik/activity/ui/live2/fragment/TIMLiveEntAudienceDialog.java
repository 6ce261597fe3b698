/*
 * Shows a bottom sheet, three quarters of the screen tall, holding a ViewPager with a single page,
 * TIMLiveEntAudienceListFragment. showDialog packs the live id and room id into the arguments.
 * initArguments reads them back, and getPagers passes them on to the page in a fresh bundle under
 * the same keys. The sheet closes from its close icon, or when any LiveLinkMicEvent2 is posted on
 * live_anchor_link_mic2, which the list fragment does when an online member's row is tapped.
 */
package cn.zennovik.activity.ui.live2.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.live.data.LiveLinkMicEvent2;
import cn.zennovik.activity.ui.live.viewmodel.LiveViewModel;
import cn.stzp.framework.base.BaseBottomSheetDialogFragment;
import cn.stzp.framework.base.adapter.BaseViewPagerFragmentAdapter;
import cn.stzp.framework.utils.UIHelper;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class TIMLiveEntAudienceDialog extends BaseBottomSheetDialogFragment<LiveViewModel> {

    /**
     * The list fragment reads the literal keys "live_id" and "room_id", so changing these values
     * stops the ids reaching the page.
     */
    public static final String ARGUMENT_INT_LIVE_ID = "live_id";
    public static final String ARGUMENT_INT_ROOM_ID = "room_id";

    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.viewpage)
    ViewPager mViewPager;

    BaseViewPagerFragmentAdapter mAppViewPagerFragmentAdapter;

    private String mLiveId;
    private String mRoomId;

    public static void showDialog(FragmentManager fragmentManager, String liveId, String roomId) {
        TIMLiveEntAudienceDialog dialogFragment = new TIMLiveEntAudienceDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_INT_LIVE_ID, liveId);
        bundle.putString(ARGUMENT_INT_ROOM_ID, roomId);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fragmentManager, "TIMLiveEntAudienceDialog");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tim_live_ent_audience_dialog;
    }

    @Override
    protected int isFixHeight() {
        // Example: a 2400 px tall screen gives (int)(2400 * 0.75) = 1800 px, since the float
        // product is truncated toward zero.
        return (int) (UIHelper.getScreenHeight(getContext()) * 3f / 4f);
    }

    @Override
    public void initView() {
        super.initView();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // The observer is bound to this dialog's lifecycle and ignores the event's content, so any
        // post on this key closes the sheet.
        LiveEventBus.get("live_anchor_link_mic2", LiveLinkMicEvent2.class)
                .observe(this, new Observer<LiveLinkMicEvent2>() {
                    @Override
                    public void onChanged(LiveLinkMicEvent2 liveLinkMicEvent2) {
                        dismiss();
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
        // getPagers reads mLiveId and mRoomId, so this relies on initArguments having run first;
        // otherwise the page gets null ids.
        mAppViewPagerFragmentAdapter = new BaseViewPagerFragmentAdapter(getContext(), getChildFragmentManager(), getPagers());

        mViewPager.setAdapter(mAppViewPagerFragmentAdapter);
    }


    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mLiveId = bundle.getString(ARGUMENT_INT_LIVE_ID);
        mRoomId = bundle.getString(ARGUMENT_INT_ROOM_ID);
    }

    /**
     * Returns one page with an empty title, and its bundle carries the ids so the page can read
     * them from its own arguments.
     */
    protected List<BaseViewPagerFragmentAdapter.FragmentPageInfo> getPagers() {
        List<BaseViewPagerFragmentAdapter.FragmentPageInfo> fragmentPageInfos = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_INT_LIVE_ID, mLiveId);
        bundle.putString(ARGUMENT_INT_ROOM_ID, mRoomId);
        fragmentPageInfos.add(new BaseViewPagerFragmentAdapter.FragmentPageInfo("", "TIMLiveEntAudienceListFragment", TIMLiveEntAudienceListFragment.class, bundle));
        return fragmentPageInfos;
    }
}
