/*
 * Lets the user type a keyword, shows delayed suggestion results and a tappable history of past
 * keywords, and opens the search result screen for the chosen keyword. Each non-empty text change
 * starts a 500 ms delay on a handler component. When the delay fires, the view model fetches
 * suggestions for the current text, and its live data fills or hides the recycler list. A keyboard
 * submit, a suggestion tap or a history tag tap saves the keyword to history, except an empty
 * submit, and then opens the result screen. History is reloaded on every resume and redrawn as
 * tags in the flow layout.
 */
package cn.zennovik.activity.ui.discovery.fragment;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.dao.ResumeSearchHistoryKeyWordEntity;
import cn.zennovik.activity.ui.discovery.activity.ExploreShopPlaySearchResultActivity;
import cn.zennovik.activity.ui.search.adapter.SearchKeyWordAdapter;
import cn.zennovik.activity.ui.search.viewmodel.ResumeSearcherKeyWordViewModel;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.component.HandlerComponent;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

/**
 * mViewModel, mRecyclerView, mBaseAdapter and mRoot are not declared here, so they come from the
 * base class.
 */
public class ExploreShopKeyWordFragment extends BaseRvListNoRefreshAndMoreFragment<ResumeSearcherKeyWordViewModel> {

    @BindView(R.id.tv_left_back)
    TextView mTvLeftBack;
    @BindView(R.id.tv_search)
    EditText mEditSearch;
    @BindView(R.id.history_flowlayout)
    FlowLayout mHistoryFlowLayout;
    @BindView(R.id.iv_search_delete)
    ImageView mIvSearchDelete;
    @BindView(R.id.ic_search_close)
    ImageView mIvSearchClose;

    /**
     * The text watcher calls startDelay on this, so it must exist before the first text change. It
     * is created in initLifeCycles.
     */
    private HandlerComponent mHanderComponent;

    @Override
    protected int getContentLayoutId() {
        return R.layout.explore_shop_keyword_fragment;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @NonNull
    public static ExploreShopKeyWordFragment newInstance() {
        return new ExploreShopKeyWordFragment();
    }

    @Override
    protected void initView() {
        super.initView();
        mTvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSystemHelper.hideSoftKeyboard(getActivity());
                getActivity().finish();
            }
        });
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text hides the list and the clear button at once and starts no
                // delay. The suggestion observer below also checks for empty text.
                if (AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                    mRecyclerView.setVisibility(View.GONE);
                    mIvSearchClose.setVisibility(View.GONE);
                    return;
                }
                mIvSearchClose.setVisibility(View.VISIBLE);
                // The lookup reads the box when the delay fires, not the text of this change. So
                // the request uses whatever was typed last.
                mHanderComponent.startDelay(500L);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the IME search action and a hardware Enter key. The event can be
                // null for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Empty text opens the result screen without adding a history entry.
                    if (AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                        enterResumeSearcherResultListActivity(mEditSearch.getText().toString());
                    } else {
                        mViewModel.AddResumeSearcherHistoryKeyWord(mEditSearch.getText().toString());
                        enterResumeSearcherResultListActivity(mEditSearch.getText().toString());
                    }
                    // Returning true consumes the action so the editor does not handle it further.
                    return true;
                }
                return false;
            }
        });
        mIvSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the text watcher, which hides the list and this button.
                mEditSearch.setText("");
            }
        });
        mIvSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flow layout is not touched here. It is redrawn only when the history live
                // data changes.
                mViewModel.removeAllResumeSearcherHistoryKeyWords();
            }
        });

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is the List<String> set by the suggestion observer, so the
                // cast to String holds.
                String keyWord = (String) adapter.getData().get(position);
                mViewModel.AddResumeSearcherHistoryKeyWord(keyWord);
                enterResumeSearcherResultListActivity(keyWord);
            }
        });
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Built here, before the observers are registered, so its listener can call mViewModel and
        // read the box.
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void handleMessageListener(Message msg) {
                mViewModel.getResumeSeacherKeyWordList(mEditSearch.getText().toString());
            }
        });
        lifecycle.addObserver(mHanderComponent);

        mViewModel.getResumeSeacherKeyWordListMutableLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> keyWordList) {
                // A result that arrives after the user cleared the box is ignored, so the list
                // stays hidden.
                if (AppTextHelper.isEmpty(mEditSearch.getText().toString())) {
                    mRecyclerView.setVisibility(View.GONE);
                    return;
                }
                // An empty result hides the list instead of showing an empty one.
                if (!AppCollectionHelper.isEmpty(keyWordList)) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mBaseAdapter.setNewData(keyWordList);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        });
        mViewModel.getResumeSearchHistoryKeyWordEntityMutableLiveData().observe(this, new Observer<List<ResumeSearchHistoryKeyWordEntity>>() {
            @Override
            public void onChanged(List<ResumeSearchHistoryKeyWordEntity> entityList) {
                // Removing every tag before re-adding makes each update draw the full list once,
                // with no tags left over from earlier updates.
                mHistoryFlowLayout.removeAllViews();
                for (ResumeSearchHistoryKeyWordEntity keyWordEntity : entityList) {
                    mHistoryFlowLayout.addView(generateTagView(keyWordEntity.getKeyWord(), mHistoryFlowLayout));
                }
            }
        });
        // Posting to the root defers the keyboard request until the current setup pass has
        // finished.
        mRoot.post(new Runnable() {
            @Override
            public void run() {
                AppSystemHelper.showSoftKeyboard(getActivity(), mEditSearch);
            }
        });
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // Starts with no data. The suggestion observer supplies it through setNewData.
        return new SearchKeyWordAdapter(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume shows keywords that were saved just before the result screen
        // opened.
        mViewModel.getResumeSearcherHistoryKeyWordList();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Inflates one tag without attaching it, because attachToRoot is false; the caller adds it.
     * The parameter shadows the field of the same name.
     */
    protected View generateTagView(final String keyWord, FlowLayout mHistoryFlowLayout) {
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.search_keyword_list_history_item, mHistoryFlowLayout, false);
        textView.setText(keyWord);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.AddResumeSearcherHistoryKeyWord(keyWord);
                enterResumeSearcherResultListActivity(keyWord);
            }
        });
        return textView;
    }

    /**
     * Every path that opens the result screen goes through here, so each one hides the keyboard
     * first.
     */
    public void enterResumeSearcherResultListActivity(String key) {
        AppSystemHelper.hideSoftKeyboard(getActivity());
        ExploreShopPlaySearchResultActivity.show(getActivity(), key);
    }
}
