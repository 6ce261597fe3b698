/*
 * Runs a search screen that offers typed-keyword suggestions, a hot-keyword grid, the saved search
 * history and saved subscriptions, and routes every choice to the search result activity. initView
 * wires each list's layout manager, adapter and click handler. initLifeCycles creates the delay
 * handler and the LiveData observers that push view-model results into the adapters. initData
 * loads hot keywords and subscriptions once, and onResume reloads history on each resume. Typing
 * schedules a delayed suggestion request through mHanderComponent, whose handler reads the box's
 * text at the moment it fires.
 */
package cn.zennovik.activity.ui.search.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.adapter.FlowLayoutManager;
import cn.zennovik.activity.dao.ResumeSearchHistoryKeyWordEntity;
import cn.zennovik.activity.ui.search.activity.SearchResultListActivity;
import cn.zennovik.activity.ui.search.adapter.SearchHistoryAdapter;
import cn.zennovik.activity.ui.search.adapter.SearchKeyWordAdapter;
import cn.zennovik.activity.ui.search.adapter.SearchKeyWordSectionAdapter;
import cn.zennovik.activity.ui.search.adapter.SearchRssAdapter;
import cn.zennovik.activity.ui.search.bean.Job2Home;
import cn.zennovik.activity.ui.search.bean.JobSectionCategory;
import cn.zennovik.activity.ui.search.bean.SearchRss;
import cn.zennovik.activity.ui.search.viewmodel.ResumeSearcherKeyWordViewModel;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.component.HandlerComponent;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

public class SearchKeyWordFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeSearcherKeyWordViewModel> {



    @BindView(R.id.tv_search)
    EditText mEditSearch;


    /**
     * Created in initLifeCycles rather than initView; the text watcher calls startDelay on it, so
     * any text change before that point would find it null.
     */
    private HandlerComponent mHanderComponent;

    @BindView(R.id.history_flowlayout)
    RecyclerView mHistoryFlowLayout;

    @BindView(R.id.hot_flowlayout)
    RecyclerView mHotFlowLayout;

    @BindView(R.id.rv_rss)
    RecyclerView mRvRss;

    @BindView(R.id.ll_hot)
    LinearLayout mLLhot;

    @BindView(R.id.iv_search_delete)
    ImageView mIvSearchDelete;

    @BindView(R.id.ic_search_close)
    ImageView mIvSearchClose;


    @BindView(R.id.ll_action_search)
    TextView mLLActionSearch;

    private SearchKeyWordSectionAdapter mHotFlowItemAdapter;

    private SearchHistoryAdapter mSearchHistoryAdapter;

    private SearchRssAdapter mSearchRssAdapter;
    public static SearchKeyWordFragment newInstance() {
        return new SearchKeyWordFragment();
    }

    @Override
    protected void initView() {
        super.initView();
        // The second FlowLayoutManager argument is passed as false here and for the history list
        // below.
        mHotFlowLayout.setLayoutManager(new FlowLayoutManager(getContext(), false));
        mHotFlowItemAdapter = new SearchKeyWordSectionAdapter(null);
        mHotFlowItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items in this adapter are JobSectionCategory, so the cast matches the list the
                // Job2Home observer supplies.
                JobSectionCategory jobSectionCategory = ((JobSectionCategory) adapter.getData().get(position));
                // Records the keyword in history before leaving, so the onResume reload shows it
                // on return.
                mViewModel.AddResumeSearcherHistoryKeyWord(jobSectionCategory.getText());
                enterResumeSearcherResultListActivity(jobSectionCategory.getText());
            }
        });
        mHotFlowLayout.setAdapter(mHotFlowItemAdapter);
        mHotFlowLayout.setNestedScrollingEnabled(false);


        mEditSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the box itself rather than s; both hold the same text, and an empty box
                // hides suggestions immediately instead of waiting for a delayed fetch.
                if (AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                    mRecyclerView.setVisibility(View.GONE);
                    mIvSearchClose.setVisibility(View.GONE);
                } else {
                    mIvSearchClose.setVisibility(View.VISIBLE);
                    // Every non-empty keystroke schedules a fetch 500 later; the fetch uses the
                    // text present when it fires, so fast typing is queried with its latest value.
                    mHanderComponent.startDelay(500);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mLLActionSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the keyboard action and list taps, this button does not add the keyword
                // to history, and it runs even for empty text.
                enterResumeSearcherResultListActivity(mEditSearch.getText().toString());
            }
        });

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Matches either the IME search action or a hardware Enter key; event is null for
                // IME actions, hence the null check.
                if(actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    // Both branches open results and consume the event; only non-empty text is
                    // saved to history.
                    if (!AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                        mViewModel.AddResumeSearcherHistoryKeyWord(mEditSearch.getText().toString());
                        enterResumeSearcherResultListActivity(mEditSearch.getText().toString());
                        return true;
                    } else {
                        enterResumeSearcherResultListActivity(mEditSearch.getText().toString());
                        return true;
                    }
                }
                return false;
            }
        });

        mIvSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged, which hides the suggestion list and this
                // close icon.
                mEditSearch.setText("");
            }
        });


        mIvSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.removeAllResumeSearcherHistoryKeyWords();
            }
        });

        // mBaseAdapter is the SearchKeyWordAdapter from getListAdapter, whose data is the
        // List<String> delivered by the suggestion observer, so each item is a plain keyword.
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String keyWord = ((String) adapter.getData().get(position));
                mViewModel.AddResumeSearcherHistoryKeyWord(keyWord);
                enterResumeSearcherResultListActivity(keyWord);
            }
        });


        mRvRss.setLayoutManager(new GridLayoutManager(getContext(),2));


        mSearchRssAdapter = new SearchRssAdapter(null);
        mRvRss.setAdapter(mSearchRssAdapter);
        // Turning focus off for the grid keeps it from taking focus away when it is laid out.
        mRvRss.setFocusable(false);
        mRvRss.setFocusableInTouchMode(false);
        mRvRss.requestFocus();


        mSearchRssAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                SearchRss searchRss = (SearchRss) adapter.getData().get(position);
               // Each subscription stores its full request parameters as JSON; they are rebuilt
               // as-is and flagged as a subscription, so the current city selection is not applied
               // here.
               EntRequestParams mParams = GsonConvert.fromJson(searchRss.getContent(), new TypeToken<EntRequestParams>() {
               }.getType());
               mParams.setRss(true);
               SearchResultListActivity.show(getActivity(),mParams);
            }
        });

        mSearchRssAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                new XPopup.Builder(getContext())

                        .asConfirm("", "是否删除该订阅", "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The item is looked up when the user confirms, using the
                                        // position captured when the child view was clicked.
                                        SearchRss searchRss = (SearchRss) baseQuickAdapter.getData().get(i);
                                        // The subscription list is refreshed only if the view
                                        // model posts new data to getRssLiveData after deleting.
                                        mViewModel.deleteRss(searchRss.getId());
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                    }
                                }, false)
                        .show();
            }

        });

        mHistoryFlowLayout.setLayoutManager(new FlowLayoutManager(getContext(), false));
        mSearchHistoryAdapter = new SearchHistoryAdapter(null);
        mHistoryFlowLayout.setAdapter(mSearchHistoryAdapter);

        mSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResumeSearchHistoryKeyWordEntity resumeSearchHistoryKeyWordEntity = (ResumeSearchHistoryKeyWordEntity) adapter.getData().get(position);
                mViewModel.AddResumeSearcherHistoryKeyWord(resumeSearchHistoryKeyWordEntity.getKeyWord());
                enterResumeSearcherResultListActivity(resumeSearchHistoryKeyWordEntity.getKeyWord());

            }
        });

    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void handleMessageListener(Message message) {
                // Fired by the delayed message scheduled from onTextChanged.
                mViewModel.getResumeSeacherKeyWordList(mEditSearch.getText().toString());
            }
        });
        // Registering the component with the lifecycle lets it follow the fragment's lifecycle
        // events.
        lifecycle.addObserver(mHanderComponent);

        mViewModel.getResumeSeacherKeyWordListMutableLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> stringList) {

                // A result can arrive after the user has cleared the box; rechecking the text
                // keeps stale suggestions hidden. Example: typing "a" schedules a fetch, the box
                // is cleared within 500, and the fetch returns a list that this branch ignores.
                if (AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                    mRecyclerView.setVisibility(View.GONE);
                } else {

                    // An empty or null result hides the list without clearing old adapter data.
                    if (AppCollectionHelper.isEmpty(stringList)) {
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mBaseAdapter.setNewData(stringList);
                    }

                }
            }
        });

        mViewModel.getResumeSearchHistoryKeyWordEntityMutableLiveData().observe(this, new Observer<List<ResumeSearchHistoryKeyWordEntity>>() {
            @Override
            public void onChanged(List<ResumeSearchHistoryKeyWordEntity> list) {
                mSearchHistoryAdapter.setNewData(list);
            }
        });

        mViewModel.getJobSectionCategoryLiveData().observe(this, new Observer<Job2Home>() {
            @Override
            public void onChanged(Job2Home JobSectionCategories) {
                // With no hot keywords the whole hot section is hidden; the adapter keeps its
                // previous data.
                if (AppCollectionHelper.isEmpty(JobSectionCategories.getHotKeywordList())) {
                    mLLhot.setVisibility(View.GONE);

                } else {
                    mLLhot.setVisibility(View.VISIBLE);
                    mHotFlowItemAdapter.setNewData(JobSectionCategories.getHotKeywordList());
                }
            }
        });


        mViewModel.getRssLiveData().observe(this, new Observer<ArrayList<SearchRss>>() {
            @Override
            public void onChanged(ArrayList<SearchRss> list) {
                mSearchRssAdapter.setNewData(list);
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_keyword_list_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    /**
     * Supplies the adapter that backs mRecyclerView for suggestions.
     */
    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new SearchKeyWordAdapter(null);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up keywords added just before opening the result screen.
        mViewModel.getResumeSearcherHistoryKeyWordList();

    }

    @Override
    protected void initData() {
        super.initData();
        // Hot keywords and subscriptions load once per initData call, not on resume.
        mViewModel.getJobSectionCategoryData();
        mViewModel.getRssData();
    }

    /**
     * Shared target for every search entry point in this fragment: it hides the keyboard, then
     * opens results with the keyword and the city code from AppConfig. The keyword may be empty
     * when called from the button or the keyboard action.
     */
    public void enterResumeSearcherResultListActivity(String keyWord) {
        AppSystemHelper.hideSoftKeyboard(getActivity());
        EntRequestParams mParams = new EntRequestParams();
        mParams.setKeyWord(keyWord);
        mParams.setWorkCity1(AppConfig.getSelectCityCode());
        SearchResultListActivity.show(getActivity(),mParams);

    }



}
