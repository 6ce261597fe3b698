/*
 * Lets the user pick a search keyword and returns it to the calling activity. Every choosing path
 * (the IME search action or Enter key, the search button, tapping a suggestion row) goes through
 * enterResumeSearcherResultListActivity, which hides the keyboard, puts the text under
 * "search_keyword" in a RESULT_OK intent and finishes the activity. The starting text arrives
 * under the same key in the fragment arguments. Typing toggles a clear button and schedules a 500
 * ms delay on a HandlerComponent that initLifeCycles creates and ties to the lifecycle.
 */
package cn.zennovik.activity.ui.tim.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.search.adapter.SearchKeyWordAdapter;
import cn.zennovik.activity.ui.search.fragment.SearchReKeyWordListFragment;
import cn.zennovik.activity.ui.tim.viewmodel.TIMViewModel;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.base.EmpRequestParams;
import cn.stzp.framework.component.HandlerComponent;
import cn.stzp.framework.utils.AppSystemHelper;
import cn.stzp.framework.utils.AppTextHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nex3z.flowlayout.FlowLayout;

public class MapKeyWordListFragment extends BaseRvListNoRefreshAndMoreFragment<TIMViewModel> {

    @BindView(R.id.tv_search)
    EditText mEditSearch;
    @BindView(R.id.ll_search_keyword_empty)
    ScrollView mLLSearchKeyWordEmptyPage;
    @BindView(R.id.history_flowlayout)
    FlowLayout mHistoryFlowLayout;
    @BindView(R.id.ll_action_search)
    TextView mLLActionSearch;
    @BindView(R.id.tv_left_back)
    TextView mTvLeftBack;

    @BindView(R.id.iv_search_delete)
    ImageView mIvSearchDelete;
    @BindView(R.id.ll_action_clear_search_content)
    ImageView mLLActionClearSearchContent;
    /**
     * Keyword passed in through the arguments, "" when the key is missing.
     */
    String mKeyWord;
    /**
     * The text watcher calls into this component, so it must exist before the first text change
     * fires.
     */
    private HandlerComponent mHanderComponent;
    public static MapKeyWordListFragment newInstance(Bundle args) {
        MapKeyWordListFragment fragment = new MapKeyWordListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    EmpRequestParams.SearchMode mSearchMode=EmpRequestParams.SearchMode.FULL;
    @Override
    protected void initView() {
        super.initView();
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Checks the whole current text, not only the change, so the clear button is
                // hidden exactly when the box is empty.
                if(AppTextHelper.isEmpty(mEditSearch.getText().toString())){
                    mLLActionClearSearchContent.setVisibility(View.GONE);
                }else{
                    mLLActionClearSearchContent.setVisibility(View.VISIBLE);
                }
                // Runs on every text change, including programmatic ones such as setText in
                // initArguments.
                mHanderComponent.startDelay(500);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mLLActionClearSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires onTextChanged, which in turn hides this clear button.
                mEditSearch.setText("");
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions may arrive with a null event, so the key code is read only after the
                // null check.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    if(!AppTextHelper.isEmpty(mEditSearch.getText().toString())){
                        enterResumeSearcherResultListActivity(mEditSearch.getText().toString());
                    }else{
                        enterResumeSearcherResultListActivity(mEditSearch.getText().toString());
                    }
                    // Returning true consumes the action so the editor does no default handling.
                    return true;
                }
                return false;
            }
        });
        mIvSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



            }
        });
        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Assumes the adapter's rows are Strings; a row of another type would fail this
                // cast.
                String remark=(String) adapter.getData().get(position);
                enterResumeSearcherResultListActivity(remark);
            }
        });
        mLLActionSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!AppTextHelper.isEmpty(mEditSearch.getText().toString())){
                    enterResumeSearcherResultListActivity(mEditSearch.getText().toString());
                }else{
                    enterResumeSearcherResultListActivity(mEditSearch.getText().toString());
                }
            }
        });
        mTvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes without setResult, so the caller gets RESULT_CANCELED and no keyword.
                AppSystemHelper.hideSoftKeyboard(getActivity());
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initArguments(@NonNull Bundle bundle) {
        super.initArguments(bundle);
        // The "" default keeps the length() call below from failing when no keyword was passed,
        // and the selection puts the cursor after the text.
        mKeyWord = bundle.getString("search_keyword", "");
        mEditSearch.setText(mKeyWord);
        mEditSearch.setSelection(mKeyWord.length());
    }

    @Override
    protected void initLifeCycles(@NonNull Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        mHanderComponent = new HandlerComponent();
        mHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void handleMessageListener(Message msg) {

            }
            @Override
            public void onStart() {
            }
        });
        lifecycle.addObserver(mHanderComponent);
    }
    @Override
    protected @NonNull
    BaseQuickAdapter getListAdapter() {
        // The adapter starts with no data.
        return new SearchKeyWordAdapter(null);
    }


    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.map_keyword_list_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        super.initData();

    }
    /**
     * Empty text is returned as a RESULT_OK result too, so the caller gets "" rather than a
     * cancel.
     */
    public void enterResumeSearcherResultListActivity(String content){
        AppSystemHelper.hideSoftKeyboard(getActivity());
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        bundle.putString("search_keyword",content);
        intent.putExtras(bundle);
        // The result must be set before finish so it is delivered to the caller.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
