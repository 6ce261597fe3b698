/*
 * Lets the user pick a keyword for a resume search and hands it back to the activity that opened
 * this screen. Typing schedules a delayed suggestion lookup through mHanderComponent, and the view
 * model's LiveData fills three lists: suggestions, search history and hot keywords. Every pick
 * (suggestion, history entry, hot keyword or typed query) goes through
 * enterResumeSearcherResultListActivity, which returns the keyword as an RESULT_OK extra and
 * finishes the activity. Non-empty picks are first added to history through the view model, and
 * history is reloaded on every resume. The incoming keyword arrives in the "searcher_keyword"
 * argument, the same key used for the returned result.
 */
package cn.zennovik.activity.ui.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.adapter.FlowLayoutManager;
import cn.zennovik.activity.dao.ResumeSearchHistoryKeyWordEntity;
import cn.zennovik.activity.ui.search.adapter.SearchHistoryAdapter;
import cn.zennovik.activity.ui.search.adapter.SearchKeyWordAdapter;
import cn.zennovik.activity.ui.search.adapter.SearchKeyWordSectionAdapter;
import cn.zennovik.activity.ui.search.bean.Job2Home;
import cn.zennovik.activity.ui.search.bean.JobSectionCategory;
import cn.zennovik.activity.ui.search.viewmodel.ResumeSearcherKeyWordViewModel;
import cn.stzp.framework.base.AppTurnBackHelper;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.component.HandlerComponent;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

/**
 * 简历的搜索页
 */

public class SearchReKeyWordListFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeSearcherKeyWordViewModel> {


    /**
     * The query is read again from this field at each use (delayed lookup, IME action) and never
     * cached, so the lookup always sees the latest text.
     */
    @BindView(R.id.tv_search)
    EditText mEditSearch;
    @BindView(R.id.ll_search_keyword_empty)
    ScrollView mLLSearchKeyWordEmptyPage;
    @BindView(R.id.tv_left_back)
    TextView mTvLeftBack;
    /**
     * Only the initial keyword from the arguments; it is not updated as the user types.
     */
    String mKeyWord;
    @BindView(R.id.history_flowlayout)
    RecyclerView mHistoryFlowLayout;
    @BindView(R.id.hot_flowlayout)
    RecyclerView mHotFlowLayout;
    @BindView(R.id.ll_hot)
    LinearLayout mLLhot;
    @BindView(R.id.iv_search_delete)
    ImageView mIvSearchDelete;
    @BindView(R.id.ic_search_close)
    ImageView mIvSearchClose;
    /**
     * Created in initLifeCycles and used by onTextChanged, so it must exist before any text change
     * reaches the watcher.
     */
    private HandlerComponent mHanderComponent;

    /**
     * Shows ResumeSearchHistoryKeyWordEntity items, replaced as a whole each time the history
     * LiveData emits.
     */
    private SearchHistoryAdapter mSearchHistoryAdapter;

    /**
     * The bundle is expected to carry "searcher_keyword"; if it is absent, initArguments falls
     * back to an empty string.
     */
    public static SearchReKeyWordListFragment newInstance(Bundle bundle) {
        SearchReKeyWordListFragment fragment = new SearchReKeyWordListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Leaving by the back arrow finishes without setting a result, so the caller gets no
        // keyword.
        mTvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mHotFlowLayout.setLayoutManager(new FlowLayoutManager(getContext(), false));
        // Starts with no data; it is filled only when the hot keyword LiveData emits a non-empty
        // list.
        mHotFlowItemAdapter = new SearchKeyWordSectionAdapter(null);
        mHotFlowItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobSectionCategory item = (JobSectionCategory) adapter.getData().get(position);
                ((ResumeSearcherKeyWordViewModel) mViewModel).AddResumeSearcherHistoryKeyWord(item.getText());
                enterResumeSearcherResultListActivity(item.getText());
            }
        });
        mHotFlowLayout.setAdapter(mHotFlowItemAdapter);


        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text hides the suggestions and the clear icon and schedules no lookup, so
                // old suggestions are not shown for an empty box.
                if (AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                    mRecyclerView.setVisibility(View.GONE);
                    mIvSearchClose.setVisibility(View.GONE);

                } else {
                    mIvSearchClose.setVisibility(View.VISIBLE);
                    //防抖
                    mHanderComponent.startDelay(500);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or a hardware Enter key; event is null for
                // plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A non-empty query is saved to history before it is returned; an empty one is
                    // returned as "" without being saved. Both branches consume the action.
                    if (!AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                        ((ResumeSearcherKeyWordViewModel) mViewModel).AddResumeSearcherHistoryKeyWord(mEditSearch.getText().toString());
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
                // Setting "" fires onTextChanged with empty text, which also hides the suggestions
                // and this clear icon.
                mEditSearch.setText("");
            }
        });

        // Asks the view model to delete every stored history keyword.
        mIvSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ResumeSearcherKeyWordViewModel) mViewModel).removeAllResumeSearcherHistoryKeyWords();
            }
        });

        // Suggestion items are plain Strings; a tapped one is saved to history and returned, like
        // a typed query.
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String item = (String) adapter.getData().get(position);
                //点击新增
                ((ResumeSearcherKeyWordViewModel) mViewModel).AddResumeSearcherHistoryKeyWord(item);
                enterResumeSearcherResultListActivity(item);
            }
        });
        mHistoryFlowLayout.setLayoutManager(new FlowLayoutManager(getContext(), false));
        mSearchHistoryAdapter = new SearchHistoryAdapter(null);
        mHistoryFlowLayout.setAdapter(mSearchHistoryAdapter);
        mSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A history entry is added again when it is tapped; how a duplicate keyword is
                // stored is left to the view model.
                ResumeSearchHistoryKeyWordEntity item = (ResumeSearchHistoryKeyWordEntity) adapter.getData().get(position);
                ((ResumeSearcherKeyWordViewModel) mViewModel).AddResumeSearcherHistoryKeyWord(item.getKeyWord());
                enterResumeSearcherResultListActivity(item.getKeyWord());
            }
        });


    }

    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        // System back also finishes with no result set; CANCEL is handed back to the framework's
        // back helper.
        getActivity().finish();
        return AppTurnBackHelper.BackPress.CANCEL;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // The "" default keeps mKeyWord non-null for the length call below. For example, "java"
        // puts the cursor at position 4, after the text.
        mKeyWord = arguments.getString("searcher_keyword", "");
        mEditSearch.setText(mKeyWord);
        mEditSearch.setSelection(mKeyWord.length());
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Supplies the adapter for the base list, with no initial data.
        return new SearchKeyWordAdapter(null);
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void handleMessageListener(Message msg) {
                // The text is checked again because it may have been cleared during the delay; an
                // empty box triggers no request.
                if (!AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                    ((ResumeSearcherKeyWordViewModel) mViewModel).getResumeSeacherKeyWordList(mEditSearch.getText().toString());
                }

            }

            @Override
            public void onStart() {

            }
        });

        // Registering it as an observer ties the handler component to this fragment's lifecycle.
        lifecycle.addObserver(mHanderComponent);

        ((ResumeSearcherKeyWordViewModel) mViewModel).getResumeSeacherKeyWordListMutableLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                // A null or empty result hides the suggestion list but leaves its old data in
                // place; a non-empty one replaces the data and shows the list.
                if (!AppCollectionHelper.isEmpty(strings)) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mBaseAdapter.setNewData(strings);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        });
        ((ResumeSearcherKeyWordViewModel) mViewModel).getResumeSearchHistoryKeyWordEntityMutableLiveData().observe(this, new Observer<List<ResumeSearchHistoryKeyWordEntity>>() {
            @Override
            public void onChanged(List<ResumeSearchHistoryKeyWordEntity> data) {
                mSearchHistoryAdapter.setNewData(data);
            }
        });
        ((ResumeSearcherKeyWordViewModel) mViewModel).getJobSectionCategoryLiveData().observe(this, new Observer<Job2Home>() {
            @Override
            public void onChanged(Job2Home data) {
                // When there are no hot keywords, the whole hot section (title and list) is
                // hidden, not just an empty list.
                if (!AppCollectionHelper.isEmpty(data.getHotKeywordList())) {
                    mLLhot.setVisibility(View.VISIBLE);
                    mHotFlowItemAdapter.setNewData(data.getHotKeywordList());
                } else {
                    mLLhot.setVisibility(View.GONE);
                }

            }
        });
        // Posted to the root view so that the keyboard request runs after the current setup pass
        // has finished.
        mRoot.post(new Runnable() {
            @Override
            public void run() {
                AppSystemHelper.showSoftKeyboard(getActivity(), mEditSearch);
            }
        });
    }


    @Override
    public void onResume() {
        // Reloaded on every resume, so keywords saved just before leaving show up when the user
        // returns.
        super.onResume();
        //页面重新获得焦点后刷新历史记录
        mViewModel.getResumeSearcherHistoryKeyWordList();

    }

    @Override
    protected void initData() {
        super.initData();
        // Hot keywords are requested once, when the data is initialised, and are not refreshed on
        // resume.
        mViewModel.getJobSectionCategoryData();
    }

    /*
     * 生成单个标签并设置点击事件
     *
     * @param keyWord 标签中显示的内容
     * @return
     */
    protected View generateTagView(final String keyWord, FlowLayout parent) {
        // The item is inflated with the parent's layout params but not attached (false); attaching
        // is left to the caller.
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.search_keyword_list_history_item, parent, false);
        view.setText(keyWord);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ResumeSearcherKeyWordViewModel) mViewModel).AddResumeSearcherHistoryKeyWord(keyWord);
                // The tag behaves like the other lists: it saves the keyword to history, then
                // returns it.
                enterResumeSearcherResultListActivity(keyWord);
            }
        });
        return view;
    }

    public void enterResumeSearcherResultListActivity(String keyword) {
        // Hides the keyboard, puts the keyword under "searcher_keyword" in a RESULT_OK intent, and
        // finishes, so the caller reads the same key it passed in.
        AppSystemHelper.hideSoftKeyboard(getActivity());
        //返回参数
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("searcher_keyword", keyword);
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.search_keyword_list_fragment2;
    }

    @Override
    protected int getTitleId() {
        // 0 means this screen supplies no title resource.
        return 0;
    }

    private SearchKeyWordSectionAdapter mHotFlowItemAdapter;
    private SearchKeyWordSectionAdapter mHigtFlowItemAdapter;
    private SearchKeyWordSectionAdapter mMiddleFlowItemAdapter;
    private SearchKeyWordSectionAdapter mBasicFlowItemAdapter;
}
