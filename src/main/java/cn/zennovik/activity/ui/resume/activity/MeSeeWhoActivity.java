/*
 * Hosts MeSeeWhoFragment in a BaseDetailActivity and adds a two-header drop-down filter menu, a
 * keyword search opened from the right title, and a horizontal strip of tip images. Both filter
 * panels and the search result write into one EntRequestParams, mResumeRequestParam2, which the
 * fragment can read through getResumeRequestParam2. After each change, updateAllPage tells the
 * fragment to refresh. A back tap first closes an open drop-down menu and only finishes the
 * activity when no menu is showing.
 */
package cn.zennovik.activity.ui.resume.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.base.BaseDetailActivity;
import cn.zennovik.activity.ui.filter.viewholder.ResumeSearcherReceiverMoreFilterViewHolder;
import cn.zennovik.activity.ui.filter.viewholder.ResumeSearcherTimeFilterViewHolder;
import cn.zennovik.activity.ui.resume.adapter.TipAdapter;
import cn.zennovik.activity.ui.resume.fragment.MeSeeWhoFragment;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.view.DropDownMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeSeeWhoActivity extends BaseDetailActivity {

    private List<String> mHeaders = new ArrayList<>();
    private List<View> mPopupViews = new ArrayList<>();
    /**
     * Created in initView and shared with both filter view holders, so their selections and the
     * keyword from onActivityResult build up in the same object; it is null until initView runs.
     */
    EntRequestParams mResumeRequestParam2;
    /**
     * Request code that lets onActivityResult recognise the search dialog's result.
     */
    public static int ARGUMENT_REQUEST_CODE_RESUME_SEARCH_DIALOG = 1;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvActivityLeftBack;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.dropdown_menu)
    DropDownMenu mDropDownMenu;
    /**
     * Set only when getFragment is called; updateAllPage relies on that having happened.
     */
    MeSeeWhoFragment mMeSeeWhoFragment2;
    @BindView(R.id.rv_tip)
    RecyclerView mRvTip;
    @BindView(R.id.ll_tip)
    ConstraintLayout mLLTip;

    public static void show(Context context) {
        Intent intent = new Intent(context, MeSeeWhoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_see_who_activity;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // Goes through onTurnBack, so a tap while the menu is open only closes the menu.
        mIvActivityLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    finish();
                }
            }
        });
        mTvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current keyword to the dialog, then closes any open menu so it is not
                // left open behind the dialog.
                ResumeSearchDialogActivity.show(MeSeeWhoActivity.this, ARGUMENT_REQUEST_CODE_RESUME_SEARCH_DIALOG,
                        mResumeRequestParam2.getKeyWord());
                if (mDropDownMenu.isShowing()) {
                    mDropDownMenu.closeMenu();
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        //招聘小贴士
        mLLTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppWebViewParams appWebViewParams = new AppWebViewParams();
                appWebViewParams.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/ent/ZhiPing/Buy.aspx?sign=job_search_top");
                AppShareWebViewActivity.show(mActivity, appWebViewParams);
            }
        });
        // Must exist before the view holders below receive it and before the right title can be
        // tapped, since that reads its keyword.
        mResumeRequestParam2 = new EntRequestParams();


        // Header order must match mPopupViews order: the first header opens the time panel, the
        // second the more panel.
        mHeaders.add("时间");
        mHeaders.add("更多");

        ResumeSearcherTimeFilterViewHolder timeFilterViewHolder = new ResumeSearcherTimeFilterViewHolder(this);
        timeFilterViewHolder.setResumeRequestParam2(mResumeRequestParam2);
        timeFilterViewHolder.setSelectedListener(new ResumeSearcherTimeFilterViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {
                // Both panels refresh the fragment first and then close the menu.
                updateAllPage();
                mDropDownMenu.closeMenu();
            }
        });
        ResumeSearcherReceiverMoreFilterViewHolder moreFilterViewHolder = new ResumeSearcherReceiverMoreFilterViewHolder(this);
        moreFilterViewHolder.setResumeRequestParam2(mResumeRequestParam2);
        moreFilterViewHolder.setSelectedListener(new ResumeSearcherReceiverMoreFilterViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {
                updateAllPage();
                mDropDownMenu.closeMenu();
            }
        });

        mPopupViews.add(timeFilterViewHolder.getView());
        mPopupViews.add(moreFilterViewHolder.getView());

        mDropDownMenu.setDropDownMenu(mHeaders, mPopupViews);

        mRvTip.setLayoutManager(new LinearLayoutManager(MeSeeWhoActivity.this, RecyclerView.HORIZONTAL, false));
        // Starts without data; the images are supplied by setNewData below.
        TipAdapter tipAdapter = new TipAdapter(null);
        mRvTip.setAdapter(tipAdapter);

        List<Integer> intArray = new ArrayList<>();
        intArray.add(R.drawable.rentou_1);
        intArray.add(R.drawable.rentou_2);
        intArray.add(R.drawable.rentou_3);
        intArray.add(R.drawable.rentou_4);
        intArray.add(R.drawable.rentou_5);
        intArray.add(R.drawable.rentou_6);
        intArray.add(R.drawable.rentou_7);
        intArray.add(R.drawable.rentou_8);
        intArray.add(R.drawable.rentou_9);
        // Shuffles the nine drawables, then keeps the slice from index 0 to 6, so the strip shows
        // a random pick from the nine each time the screen opens.
        Collections.shuffle(intArray);
        tipAdapter.setNewData(AppCollectionHelper.subList(intArray, 0, 6));
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    public Fragment getFragment() {
        // Keeps the created fragment so updateAllPage can call refresh on it; each call makes a
        // new instance and replaces the stored one.
        mMeSeeWhoFragment2 = MeSeeWhoFragment.newInstance();
        return mMeSeeWhoFragment2;
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // CANCEL marks the press as used up by closing the menu; CLOSE lets the caller finish the
        // activity.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        return AppTurnBackHelper.BackPress.CLOSE;
    }

    public void updateAllPage() {
        mMeSeeWhoFragment2.refresh();
    }

    public EntRequestParams getResumeRequestParam2() {
        return mResumeRequestParam2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a dismissed dialog, leaves the keyword and the
        // list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_SEARCH_DIALOG) {
            // If the extra is absent, getString yields null and that null becomes the keyword
            // before the refresh.
            mResumeRequestParam2.setKeyWord(data.getExtras().getString("resume_searcher_keyword"));
            updateAllPage();
        }
    }
}
