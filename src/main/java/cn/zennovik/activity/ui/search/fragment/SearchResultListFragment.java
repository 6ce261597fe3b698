/*
 * Shows resume search results in a list under a drop-down filter bar, driven by a ResumeViewModel
 * through LiveData. The arguments supply one EntRequestParams object, and every filter panel and
 * the keyword screen edit it in place. Each panel's listener copies mCity back into the params,
 * closes the menu and calls getContentData, which asks the view model for the first page. If that
 * page is empty, or short while a city is set, the fragment widens the city codes and requests
 * more. Those extra results are merged without duplicates below a separator tip. One shared header
 * view holds the result-count tip and an upgrade prompt.
 */
package cn.zennovik.activity.ui.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.data.bean.IMCountInfo;
import cn.zennovik.activity.ui.filter.viewholder.ResumeSearcherCityViewHolder;
import cn.zennovik.activity.ui.filter.viewholder.ResumeSearcherJobCategoryFilterViewHolder;
import cn.zennovik.activity.ui.filter.viewholder.ResumeSearcherJobGeneralWorkerCategoryFilterViewHolder;
import cn.zennovik.activity.ui.filter.viewholder.ResumeSearcherJobPartCategoryFilterViewHolder;
import cn.zennovik.activity.ui.filter.viewholder.ResumeSearcherJobPartMoreFilterViewHolder;
import cn.zennovik.activity.ui.filter.viewholder.ResumeSearcherMoreFilterViewHolder;
import cn.zennovik.activity.ui.home.home.adapter.AppResumeItemAdapter;
import cn.zennovik.activity.ui.home.home.fragment.IMGuideHolder;
import cn.zennovik.activity.ui.personal.activity.ProductActivity;
import cn.zennovik.activity.ui.personal.feedback.FeedbackActivity;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailViewPagerActivity;
import cn.zennovik.activity.ui.resume.data.SearchResume;
import cn.zennovik.activity.ui.resume.data.SearchResumeTip;
import cn.zennovik.activity.ui.resume.viewmodel.ResumeViewModel;
import cn.zennovik.activity.ui.search.activity.SearchReKeyWordListActivity;
import cn.zennovik.activity.ui.search.activity.SearchResultListActivity;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseRvListFragment;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.base.SearcherDataProvider;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.select.AppDataProvider;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.SpanableHelper;
import cn.stzp.framework.utils.UIHelper;
import cn.stzp.framework.view.DropDownMenu;
import cn.stzp.framework.view.RvItemDecoration;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.common.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The recycler view, adapter, view model, multiple-page view and the refresh and load-more hooks
 * overridden here come from BaseRvListFragment.
 */
public class SearchResultListFragment extends BaseRvListFragment<ResumeViewModel> {
    /**
     * Request code for the keyword screen, matched again in onActivityResult to apply the returned
     * keyword.
     */
    public static final int ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_RE_KEYWORLIST = 1; // 重新选择关键字回调
    /**
     * Tab titles for the drop-down menu. initData fills this list in step with mPopupViews, so
     * each title sits at the same index as its panel.
     */
    private List<String> mHeaders = new ArrayList<>();
    @BindView(R.id.dropdown_menu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.tv_left_back)
    TextView mTvLeftBack;
    @BindView(R.id.tv_search)
    TextView mSearch;
    /**
     * Filter panels handed to the drop-down menu. Tab order is category, part-time category, city,
     * more; on page 3 it is general-worker category, city, more.
     */
    private List<View> mPopupViews = new ArrayList<>();
    @BindView(R.id.ll_action_add_rss)
    ConstraintLayout mLLActionAddRss;
    @BindView(R.id.ll_action_close_rss_tip)
    ImageView mLLActionCloseTip;
    @BindView(R.id.tv_rss_tip)
    TextView mTvRssTip;
    /**
     * Kept as a field because changJobKindMode has to push reset params back into this panel.
     */
    private ResumeSearcherJobCategoryFilterViewHolder mResumeSearcherJobCategoryFilterViewHolder;
    /**
     * Kept as a field so changJobKindMode can push cleared categories into it when the job kind
     * switches to part-time.
     */
    private ResumeSearcherJobPartCategoryFilterViewHolder mResumeSearcherJobPartCategoryFilterViewHolder;
    private IMGuideHolder mImGuideHolder;
    private View mResumeTipHeadView;
    /**
     * Adapter position of the last tapped item, or -1 when none. onResume uses it to refresh the
     * read marks and then resets it.
     */
    public int mReadPosition = -1;
    /**
     * Items of the latest first-page response. Every load-more page is filtered against this list
     * by distinct.
     */
    private List<SearchResume> mFirstList = new ArrayList<>();
    /**
     * Whether the separator tip has already been inserted for the current first page. Each
     * first-page response resets it to false.
     */
    private boolean mTipAdded;

    /**
     * City selection the user actually chose. The short-result fallback overwrites the params'
     * city with widened codes, so every reload copies mCity back first.
     */
    public String mCity;
    /**
     * Job kind last applied to the tabs. It is set only on pages other than 3, and
     * changJobKindMode compares it with the params after the more-filter panel closes.
     */
    public String mJobKind;
    /**
     * mEntRequestParamsCopy is a deep copy made with a Gson round trip just before each first-page
     * request.
     */
    EntRequestParams mEntRequestParams, mEntRequestParamsCopy;
    /**
     * Taken from the "request_page" argument, which is 0 when absent. A value of 3 selects the
     * general-worker layout, 1 selects the part-time more panel and hides tab 0, and 2 hides tab
     * 1.
     */
    int mRequestPage;
    /**
     * Count tip inside the shared header view. It is assigned in initData, and the first-page
     * observer writes to it.
     */
    TextView mSearchResultJobCountTip;

    /**
     * Arguments must carry the request params under
     * SearchResultListActivity.ARGUMENT_RESUME_REQUESTPARAM, because initArguments reads them
     * without a null check.
     */
    public static SearchResultListFragment newInstance(Bundle bundle) {
        SearchResultListFragment searchResultListFragment = new SearchResultListFragment();
        searchResultListFragment.setArguments(bundle);
        return searchResultListFragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_result_list_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts without data. Rows arrive through setNewData and addData in the
        // observers.
        return new AppResumeItemAdapter(null);
    }

    @Override
    protected void initView() {
        super.initView();
        // The back button follows the same rule as a system back press: a first press only closes
        // an open filter menu, and a later one finishes the activity.
        mTvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AppTurnBackHelper.BackPress backPress = onTurnBack();
                if (backPress == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });
        // Adds 9 dp of spacing through the decoration, with the other offsets set to zero.
        mRecyclerView.addItemDecoration(new RvItemDecoration(false, UIHelper.dpToPx(getContext(), 0), 0, UIHelper.dpToPx(getContext(), 9)));
        mImGuideHolder = new IMGuideHolder(mRoot);
        // Subscribing to this search deep-copies the params through a JSON round trip. Setting the
        // user's city on the copy therefore leaves a widened city in the live params untouched.
        mLLActionAddRss.setOnClickListener(v -> {
            EntRequestParams rssParams = GsonConvert.fromJson(GsonConvert.toJson(mEntRequestParams), new TypeToken<EntRequestParams>() {
            }.getType());
            rssParams.setWorkCity1(mCity);
            mViewModel.addRss(rssParams);
        });
        // Closing the tip only hides the subscribe bar; nothing is sent to the view model.
        mLLActionCloseTip.setOnClickListener(v -> mLLActionAddRss.setVisibility(View.GONE));
    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // An open menu is closed and the press is reported as CANCEL, so the caller keeps the
        // screen.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
            return AppTurnBackHelper.BackPress.CANCEL;
        } else
            return AppTurnBackHelper.BackPress.CLOSE;
    }

    @Override
    protected void getContentData() {
        // Snapshots the params before the request, so later in-place edits by filter panels do not
        // change the copy.
        mEntRequestParamsCopy = GsonConvert.fromJson(GsonConvert.toJson(mEntRequestParams), new TypeToken<EntRequestParams>() {
        }.getType());
        mViewModel.getSearchResumeListData(mEntRequestParams);
    }

    @Override
    protected void getRefreshContent() {
        // A pull-to-refresh restores the chosen city first, because the fallback search may have
        // left widened codes in the params.
        mEntRequestParams.setWorkCity1(mCity);
        super.getRefreshContent();
    }

    @Override
    protected void getMoreContentData() {
        // Load-more sends the params as they stand, widened city included if the fallback ran.
        mViewModel.getMoreSearchResumeListData(mEntRequestParams);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // When the action LiveData emits true, the subscribe bar is hidden.
        mViewModel.getAction().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean)
                    mLLActionAddRss.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // The params object is shared by reference with every filter panel built in initData. Its
        // starting city becomes mCity.
        mEntRequestParams = (EntRequestParams) bundle.getSerializable(SearchResultListActivity.ARGUMENT_RESUME_REQUESTPARAM);
        mCity = mEntRequestParams.getWorkCity1();
        mRequestPage = bundle.getInt("request_page");
        ((AppResumeItemAdapter) mBaseAdapter).setKeyWord(mEntRequestParams.getKeyWord());
    }

    @Override
    protected void initData() {
        super.initData();
        // An empty result shows a layout whose click opens feedback, pre-filled with a summary of
        // the active filters.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.search_result_list_empty, null);
        mMultiplePageView.setEmptyView(emptyView);
        mMultiplePageView.setEmptyViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String searchInfo = "搜索关键字:" + mEntRequestParams.getKeyWord() + "\n";
                searchInfo += "职位类别:" + mEntRequestParams.getJobCategoryNames() + "\n";
                // Each stored id is turned into its display name through SearcherDataProvider.
                // Ranges are written as the low name, a dash, then the high name.
                searchInfo += "求职类型:" + SearcherDataProvider.getJobTypeById(mEntRequestParams.getJobKind()).getName() + "\n";
                searchInfo += "求职状态:" + SearcherDataProvider.getJobRequestStateById(mEntRequestParams.getJwAction()).getName() + "\n";
                searchInfo += "月薪范围:" + SearcherDataProvider.getMinSalaryById(mEntRequestParams.getSalaryLow()).getName() + "-"
                        + SearcherDataProvider.getMaxSalaryById(mEntRequestParams.getSalaryHigh()).getName() + "\n";
                searchInfo += "工作经验:" + SearcherDataProvider.getMinWorkAgeById(mEntRequestParams.getExprLow()).getName() + "-"
                        + SearcherDataProvider.getMaxWorkAgeById(mEntRequestParams.getExprHigh()).getName() + "\n";
                searchInfo += "性别:" + SearcherDataProvider.getSexsById(mEntRequestParams.getSex()).getName() + "\n";
                searchInfo += "学历范围:" + SearcherDataProvider.getMinQualificationValueById(mEntRequestParams.getLearnLow()).getName() + "-"
                        + SearcherDataProvider.getMaxQualificationValueById(mEntRequestParams.getLearnHigh()).getName() + "\n";
                FeedbackActivity.show(getActivity(), searchInfo);
            }
        });
        // Today's chat count feeds the guide holder. onResume triggers the fetch only when logged
        // in, and otherwise hides the count.
        mViewModel.getTodayImCountLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mImGuideHolder.showCount(integer, false);
            }
        });
        // Handles the first page of results: it updates the count tip, replaces the list, and may
        // start the widened-city fallback.
        mViewModel.getSearchResumeBeanLiveData().observe(this, new Observer<ListResponse<SearchResume>>() {
            @Override
            public void onChanged(ListResponse<SearchResume> resumeListResponse) {
                // The tip is shown only when the params carry a tip format and the page has items.
                // The total count is put into the format with String.format, and its digits are
                // highlighted.
                if (!AppTextHelper.isEmpty(mEntRequestParams.getTip()) && !AppCollectionHelper.isEmpty(resumeListResponse.getDatas())) {
                    mSearchResultJobCountTip.setVisibility(View.VISIBLE);
                    mSearchResultJobCountTip.setText(SpanableHelper.setBlueKeyWord(String.format(mEntRequestParams.getTip(), resumeListResponse.getCount()), String.valueOf(resumeListResponse.getCount())));
                } else
                    mSearchResultJobCountTip.setVisibility(View.GONE);
                // Replaces all rows and scrolls to the top. It then records the page as the base
                // for de-duplication and re-arms the separator tip.
                mBaseAdapter.setNewData(resumeListResponse.getDatas());
                mRecyclerView.scrollToPosition(0);
                mFirstList = resumeListResponse.getDatas();
                mTipAdded = false;
                // The fallback runs when the page is empty, or when it holds fewer than 20 items
                // and a work city is set.
                if (AppCollectionHelper.isEmpty(resumeListResponse.getDatas()) || (resumeListResponse.getDatas().size() < 20 && !AppTextHelper.isEmpty(mEntRequestParams.getWorkCity1()))) {
                    String oldcity = mEntRequestParams.getWorkCity1();
                    StringBuilder newCity = new StringBuilder();
                    // Widens each six-character code. If the last two digits are not both zero,
                    // they become zeros. If they are zero but the middle two are not, the last
                    // four become zeros. If all four are zero, the code is dropped. Example:
                    // "110105,110100,110000" gives "110100,110000".
                    String[] citys = oldcity.split(",");
                    try {
                        for (int i = 0; i < citys.length; i++) {
                            // The branch is decided by whether newCity is empty, not by i, because
                            // dropped codes must not leave a leading comma.
                            if (newCity.length() == 0) {
                                if (citys[i].charAt(4) == '0' && citys[i].charAt(5) == '0')
                                    if (!(citys[i].charAt(2) == '0' && citys[i].charAt(3) == '0'))
                                        newCity.append(citys[i].substring(0, 2) + "0000");
                                    else
                                        continue;
                                else
                                    newCity.append(citys[i].substring(0, 4) + "00");
                            } else {
                                if (citys[i].charAt(4) == '0' && citys[i].charAt(5) == '0')
                                    if (!(citys[i].charAt(2) == '0' && citys[i].charAt(3) == '0'))
                                        newCity.append("," + citys[i].substring(0, 2) + "0000");
                                    else
                                        continue;
                                else
                                    newCity.append("," + citys[i].substring(0, 4) + "00");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If every code was dropped, nothing is widened and no extra request is made.
                    if (!AppTextHelper.isEmpty(newCity.toString())) {
                        mEntRequestParams.setWorkCity1(newCity.toString());
                        // Resets the page to 0 and fetches through the load-more path, so the
                        // widened results reach the more-results observer and are appended, not
                        // swapped in.
                        mViewModel.getPageMutableLiveData().setValue(0);
                        mViewModel.getMoreSearchResumeListData(mEntRequestParams);
                    }
                }
            }
        });
        // Appends a further page of results, minus anything already in the first page.
        mViewModel.getMoreSearchResumeBeanLiveData().observe(this, new Observer<List<SearchResume>>() {
            @Override
            public void onChanged(List<SearchResume> moreSearchResumes) {
                List<MultiItemEntity> diff = distinct(mFirstList, moreSearchResumes);
                // The separator tip is placed once, above the first appended items, only when the
                // first page was short and something new was added.
                if (!mTipAdded && mFirstList.size() < 20 && !AppCollectionHelper.isEmpty(diff)) {
                    // The separator goes at index 0 of the new items, directly after the
                    // first-page rows.
                    diff.add(0, new SearchResumeTip());
                    mTipAdded = true;
                }
                mBaseAdapter.addData(diff);
                // The adapter is checked only after appending. An empty first page with no widened
                // results therefore switches the view to the empty state.
                if (AppCollectionHelper.isEmpty(mBaseAdapter.getData())) {
                    mViewModel.setRequestTypeMutableLiveData(RequestType.TYPE_EMPTY);
                }
            }
        });
        // For logged-in accounts where isVipNew is true, onResume fetches chat-quota info. It is
        // shown in the same header view as the search tip.
        mViewModel.getIMCountLiveData().observe(this, new Observer<IMCountInfo>() {
            @Override
            public void onChanged(IMCountInfo IMCountInfo) {
                // The header is inflated lazily by whichever path runs first, so this observer and
                // initData share one view.
                if (mResumeTipHeadView == null) {
                    mResumeTipHeadView = LayoutInflater.from(getContext()).inflate(R.layout.resume_tip_item_view, null);
                }
                mResumeTipHeadView.findViewById(R.id.llVipTip).setVisibility(View.VISIBLE);
                TextView upText = mResumeTipHeadView.findViewById(R.id.tvTip);
                upText.setText(IMCountInfo.getInfo());
                // The upgrade link opens ProductActivity with the "chatcard" argument.
                mResumeTipHeadView.findViewById(R.id.tvUpgrade).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductActivity.show(SearchResultListFragment.this, "chatcard");
                    }
                });
                // Only one header is ever added, so the search tip and the chat prompt sections
                // both live in this single view.
                if (mBaseAdapter.getHeaderLayoutCount() == 0) {
                    mBaseAdapter.addHeaderView(mResumeTipHeadView);
                    mRecyclerView.scrollToPosition(0);
                }
            }
        });
        // The keyword field shows the current keyword. Tapping it opens the keyword screen for a
        // result handled in onActivityResult.
        mSearch.setText(mEntRequestParams.getKeyWord());
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchReKeyWordListActivity.show(SearchResultListFragment.this, ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_RE_KEYWORLIST, mSearch.getText().toString());
            }
        });
        // Page 3 builds a single general-worker category tab in place of the category and
        // part-time category tabs.
        if (mRequestPage == 3) {
            mHeaders.add("轻工,技工/普工");
            ResumeSearcherJobGeneralWorkerCategoryFilterViewHolder itemView = new ResumeSearcherJobGeneralWorkerCategoryFilterViewHolder(getContext());
            itemView.setEntRequestParams(mEntRequestParams);
            itemView.setSelectedListener(new ResumeSearcherJobGeneralWorkerCategoryFilterViewHolder.OnSelectedListener() {
                @Override
                public void onSelected() {
                    if (!AppTextHelper.isEmpty(mEntRequestParams.getJobCategoryNames()))
                        mDropDownMenu.setTabText(mEntRequestParams.getJobCategoryNames());
                    else {
                        mDropDownMenu.setTabText("职位类别");
                        // If the selection leaves no category names, fixed category ids are put
                        // back into the params, so the search never runs without a category.
                        mEntRequestParams.setJobCategorys("103101000,103103000");
                    }
                    mEntRequestParams.setWorkCity1(mCity);
                    mDropDownMenu.closeMenu();
                    getContentData();
                }
            });

            mPopupViews.add(itemView.getView());
        } else {
            // The category tab shows the chosen category names only when the job kind is "全职" or
            // "0" and categories are set.
            if (mEntRequestParams.getJobKind().equals("全职") || mEntRequestParams.getJobKind().equals("0")) {
                if (!AppTextHelper.isEmpty(mEntRequestParams.getJobCategorys()))
                    mHeaders.add(AppDataProvider.getInstance().getJobCategoryNamesByIds(mEntRequestParams.getJobCategorys()));
                else
                    mHeaders.add("职位类别");
            } else
                mHeaders.add("职位类别");
            mResumeSearcherJobCategoryFilterViewHolder = new ResumeSearcherJobCategoryFilterViewHolder(getContext());
            mResumeSearcherJobCategoryFilterViewHolder.setEntRequestParams(mEntRequestParams);
            mResumeSearcherJobCategoryFilterViewHolder.setSelectedListener(new ResumeSearcherJobCategoryFilterViewHolder.OnSelectedListener() {
                @Override
                public void onSelected() {
                    if (!AppTextHelper.isEmpty(mEntRequestParams.getJobCategoryNames()))
                        mDropDownMenu.setTabText(mEntRequestParams.getJobCategoryNames());
                    else
                        mDropDownMenu.setTabText("职位类别");
                    mEntRequestParams.setWorkCity1(mCity);
                    mDropDownMenu.closeMenu();
                    getContentData();
                }
            });
            mPopupViews.add(mResumeSearcherJobCategoryFilterViewHolder.getView());
            // The part-time tab uses category names only for "兼职" or "0". Otherwise it falls back
            // to its default title.
            if (mEntRequestParams.getJobKind().equals("兼职") || mEntRequestParams.getJobKind().equals("0")) {
                if (!AppTextHelper.isEmpty(mEntRequestParams.getJobCategorys()))
                    mHeaders.add(AppDataProvider.getInstance().getJobCategoryNamesByIds(mEntRequestParams.getJobCategorys()));
                else
                    mHeaders.add("兼职类别");
            } else
                mHeaders.add("兼职类别");
            mResumeSearcherJobPartCategoryFilterViewHolder = new ResumeSearcherJobPartCategoryFilterViewHolder(getContext());
            mResumeSearcherJobPartCategoryFilterViewHolder.setEntRequestParams(mEntRequestParams);
            mResumeSearcherJobPartCategoryFilterViewHolder.setSelectedListener(new ResumeSearcherJobPartCategoryFilterViewHolder.OnSelectedListener() {
                @Override
                public void onSelected() {
                    if (!AppTextHelper.isEmpty(mEntRequestParams.getJobCategoryNames()))
                        mDropDownMenu.setTabText(mEntRequestParams.getJobCategoryNames());
                    else
                        mDropDownMenu.setTabText("兼职类型");
                    mEntRequestParams.setWorkCity1(mCity);
                    mDropDownMenu.closeMenu();
                    getContentData();
                }
            });
            mPopupViews.add(mResumeSearcherJobPartCategoryFilterViewHolder.getView());
            // mJobKind is set only on this path. On page 3 it stays null, which changJobKindMode
            // avoids by returning early.
            mJobKind = mEntRequestParams.getJobKind();
        }
        // The city tab title is built from the names of the configured city codes, or the default
        // label when no city is set.
        if (!AppTextHelper.isEmpty(mEntRequestParams.getWorkCity1()))
            mHeaders.add(AppDataProvider.getInstance().getCityNamesByIds(AppDataProvider.getInstance().getCities(), mEntRequestParams.getWorkCity1()));
        else
            mHeaders.add("地区选择");
        ResumeSearcherCityViewHolder itemView = new ResumeSearcherCityViewHolder(getContext());
        itemView.setEntRequestParams(mEntRequestParams);
        itemView.setSelectedListener(new ResumeSearcherCityViewHolder.OnSelectedListener() {
            @Override
            public void onSelected() {
                if (!AppTextHelper.isEmpty(mEntRequestParams.getWorkCityName()))
                    mDropDownMenu.setTabText(mEntRequestParams.getWorkCityName());
                else
                    mDropDownMenu.setTabText("区域选择");
                // The city panel writes its choice into the params. Saving it to mCity here lets
                // the other callbacks and the refresh restore it after the fallback has widened
                // the codes.
                mCity = mEntRequestParams.getWorkCity1();
                mEntRequestParams.setWorkCity1(mCity);
                mDropDownMenu.closeMenu();
                getContentData();
            }
        });
        mPopupViews.add(itemView.getView());

        // The "more" tab is always last. Page 1 uses the part-time more panel; all other pages use
        // the general more panel, which can also change the job kind.
        mHeaders.add("更多筛选");
        if (mRequestPage == 1) {
            ResumeSearcherJobPartMoreFilterViewHolder filterView = new ResumeSearcherJobPartMoreFilterViewHolder(getContext());
            filterView.setResumeRequestParam2(mEntRequestParams);
            filterView.setSelectedListener(new ResumeSearcherJobPartMoreFilterViewHolder.OnSelectedListener() {
                @Override
                public void onSelected() {
                    mEntRequestParams.setWorkCity1(mCity);
                    mDropDownMenu.closeMenu();
                    getContentData();
                }
            });
            mPopupViews.add(filterView.getView());
        } else {
            ResumeSearcherMoreFilterViewHolder filterView = new ResumeSearcherMoreFilterViewHolder(getContext());
            filterView.setEntRequestParams(mEntRequestParams);
            filterView.setSelectedListener(new ResumeSearcherMoreFilterViewHolder.OnSelectedListener() {
                @Override
                public void onSelected() {
                    // The tabs are switched before reloading, so a job kind change also clears
                    // categories that no longer fit.
                    changJobKindMode();
                    mEntRequestParams.setWorkCity1(mCity);
                    mDropDownMenu.closeMenu();
                    getContentData();
                }
            });
            mPopupViews.add(filterView.getView());
        }
        // Both lists must be complete here, because the menu is built from them in a single call.
        mDropDownMenu.setDropDownMenu(mHeaders, mPopupViews);
        // Page 1 starts with the part-time tab, page 2 with the category tab, and other pages keep
        // both tabs visible.
        if (mRequestPage == 1) {
            mDropDownMenu.setTabGone(0);
            mDropDownMenu.setTabVisible(1);
        }
        if (mRequestPage == 2) {
            mDropDownMenu.setTabGone(1);
            mDropDownMenu.setTabVisible(0);
        }
        if (mResumeTipHeadView == null) {
            mResumeTipHeadView = LayoutInflater.from(getContext()).inflate(R.layout.resume_tip_item_view, null);
        }
        // Turns on the search-tip section of the shared header and keeps a reference to its count
        // text for the first-page observer.
        mResumeTipHeadView.findViewById(R.id.llSearchTip).setVisibility(View.VISIBLE);
        mSearchResultJobCountTip = mResumeTipHeadView.findViewById(R.id.tv_tip);
        if (mBaseAdapter.getHeaderLayoutCount() == 0) {
            mBaseAdapter.addHeaderView(mResumeTipHeadView);
            mRecyclerView.scrollToPosition(0);
        }
        // A child tap opens the detail pager with the adapter's list, the item's index in that
        // list, the live params and the current page number. The pager can then page through
        // results with the same search.
        mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mReadPosition = position;
                // The item is read from getData at the tapped position. Its index for the pager is
                // then looked up in getList, not reused from the position.
                SearchResume searchResume = (SearchResume) adapter.getData().get(position);
                ArrayList<SearchResume> searchResumes = ((AppResumeItemAdapter) adapter).getList();
                ResumeDetailViewPagerActivity.show(mFragment
                        , searchResumes
                        , searchResumes.indexOf(searchResume)
                        , mEntRequestParams
                        , mViewModel.getPageMutableLiveData().getValue());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return from a detail screen, the adapter refreshes its read marks once, then the tap
        // marker is cleared.
        if (mReadPosition != -1) {
            ((AppResumeItemAdapter) mBaseAdapter).updateResumRead();
            mReadPosition = -1;
        }
        // The chat-quota prompt is refreshed for accounts where isVipNew is true. For all others
        // it is hidden if the header already exists.
        if (AppAccountHelper.isLogin() && AppAccountHelper.isVipNew())
            mViewModel.getAccountIMCount();
        else if (mResumeTipHeadView != null)
            mResumeTipHeadView.findViewById(R.id.llVipTip).setVisibility(View.GONE);
        if (AppAccountHelper.isLogin())
            mViewModel.getTodayImCount();
        else
            mImGuideHolder.hideIMCount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == ARGUMENT_REQUEST_CODE_RESUME_SEARCHER_RE_KEYWORLIST) {
            // The new keyword goes into the params, the adapter's keyword and the search field.
            // The chosen city is restored, then the first page is reloaded.
            String keyWord = data.getExtras().getString("searcher_keyword");
            mEntRequestParams.setKeyWord(keyWord);
            ((AppResumeItemAdapter) mBaseAdapter).setKeyWord(keyWord);
            mSearch.setText(keyWord);
            mEntRequestParams.setWorkCity1(mCity);
            getContentData();
        }
    }

    /**
     * Swaps which category tab is visible when the more-filter panel moves the job kind to or from
     * "兼职". When it moves, categories are cleared and the matching panel gets the reset params.
     */
    private void changJobKindMode() {
        if (mRequestPage == 3) {
            return;
        }
        // Moving from part-time to another kind clears categories, shows tab 0 and retitles it.
        // Staying part-time keeps tab 1 visible.
        if (mJobKind.equals("兼职")) {
            if (!mEntRequestParams.getJobKind().equals(mJobKind)) {
                mEntRequestParams.setJobCategorys("");
                mResumeSearcherJobCategoryFilterViewHolder.setEntRequestParams(mEntRequestParams);
                mDropDownMenu.setTabVisible(0);
                mDropDownMenu.setTabGone(1);
                mDropDownMenu.setTabText(0, "职位类型");
            } else {
                mDropDownMenu.setTabGone(0);
                mDropDownMenu.setTabVisible(1);
            }
        } else {
            // Moving to part-time clears categories, shows tab 1 and retitles it. Any other kind
            // keeps tab 0 visible.
            if (mEntRequestParams.getJobKind().equals("兼职")) {
                mEntRequestParams.setJobCategorys("");
                mResumeSearcherJobPartCategoryFilterViewHolder.setEntRequestParams(mEntRequestParams);
                mDropDownMenu.setTabGone(0);
                mDropDownMenu.setTabVisible(1);
                mDropDownMenu.setTabText(1, "兼职类型");
            } else {
                mDropDownMenu.setTabVisible(0);
                mDropDownMenu.setTabGone(1);
            }
        }
        // Records the applied kind, so the next comparison starts from the current state.
        mJobKind = mEntRequestParams.getJobKind();
    }

    // Returns the items of moreList that are not already in firstList
    public static List<MultiItemEntity> distinct(List<SearchResume> firstList, List<SearchResume> moreList) {
        // Membership is tested with List.contains, so duplicates are judged by
        // SearchResume.equals, and each new item is scanned against the whole first page. For
        // example, a first page of A, B and more items B, C gives C.
        List<MultiItemEntity> result = new ArrayList<MultiItemEntity>();
        for (SearchResume resume : moreList) {
            if (!firstList.contains(resume))
                result.add(resume);
        }
        return result;
    }
}
