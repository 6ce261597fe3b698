/*
 * Lets the user pick at most three industries from a list passed in by the launching screen, then
 * hands the edited list back as the result. initData reads the serialized bean and counts the
 * items already checked, which sets count and the "n/3" label. It then attaches an adapter and a
 * click listener that both read and toggle the isCheck flags of that same list. The Save action in
 * the title puts the bean back under the same key and finishes. If the intent carries no bean, the
 * screen shows a toast and closes before any row is drawn.
 */
package cn.zennovik.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.base.BaseTitleActivity;
import cn.zennovik.activity.data.bean.ComIndustryItem;
import cn.zennovik.activity.data.bean.SerIndustryBean;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;

/**
 * 注册界面-选择行业
 */
public class RegCompanyIndustryActivity extends BaseTitleActivity {

    /**
     * One key serves both ways: it reads the incoming bean in initData and stores the edited bean
     * in the result intent.
     */
    public static final String KEY_COMPANY_INDUSTRY = "KEY_COMPANY_INDUSTRY";
    /**
     * Shared mutable state: the adapter, the row click listener and the save action all work on
     * this bean's list in place, so the returned bean carries the toggled flags.
     */
    SerIndustryBean mIndustryBean;
    private ListView    mListView;
    /** 已选中的行业项数目*/
    private int         count;
    private TextView    tv_industry;

    private CompanyIndustryAdapter mCompanyIndustryAdapter;

    public RegCompanyIndustryActivity() {
        super();
        // Starts at zero; initData then adds one for every item that arrives already checked.
        count = 0;
    }

    @Override
    protected void initTitle() {
        // Save returns the current flags as they are, zero selections included; count is not
        // checked here.
        setCommonTitle("所属行业", "保存", new TitleListener() {
            @Override
            public void onTitleRight() {
                Intent intent=new Intent();
                intent.putExtra(KEY_COMPANY_INDUSTRY, mIndustryBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        tv_industry = findViewById(R.id.industry_count);
        mListView = findViewById(R.id.eci_list);
    }

    @Override
    protected void initData() {
        mIndustryBean = (SerIndustryBean) getIntent().getSerializableExtra(KEY_COMPANY_INDUSTRY);
        // A missing extra is reported with a network-error toast and the screen finishes; the
        // return keeps initData from touching the list or the adapter.
        if (mIndustryBean == null) {
            AppToastHelper.show("网络异常，请检查网络");
            finish();
            return;
        }
        // Seeds count from the incoming flags, e.g. two checked items show "2/3"; an empty or
        // absent list leaves count at 0 and the label reads "0/3".
        if (!AppCollectionHelper.isEmpty(mIndustryBean.mIndustryList)) {
            for (ComIndustryItem industryItem : mIndustryBean.mIndustryList) {
                if(industryItem.isCheck) {
                    count++;
                }
            }
        }
        tv_industry.setText(count + "/3");

        mCompanyIndustryAdapter = new CompanyIndustryAdapter();
        mListView.setAdapter(mCompanyIndustryAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the clicked row's icon is changed here, not through the adapter; getView
                // draws the same icon from isCheck when rows are rebound, so both stay in step.
                ImageView iv_right = view.findViewById(R.id.item_iv_right);
                if (mIndustryBean.mIndustryList.get(position).isCheck) {
                    mIndustryBean.mIndustryList.get(position).isCheck = false;
                    --count;
                    iv_right.setImageResource(R.drawable.im_unselect);
                    tv_industry.setText(count + "/3");
                } else {
                    // Cap of three: with count at 3, a click on an unchecked row only shows a
                    // toast and changes neither flag nor label, while unchecking a row is always
                    // allowed and frees a slot.
                    if (count >= 3) {
                        AppToastHelper.show("仅可选择3项");
                        return;
                    }
                    mIndustryBean.mIndustryList.get(position).isCheck = true;
                    ++count;
                    iv_right.setImageResource(R.drawable.im_select);
                    tv_industry.setText(count + "/3");
                }
            }
        });
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_company_industry;
    }

    /**
     * One row per entry of mIndustryBean.mIndustryList, with the name on the left and a select or
     * unselect icon chosen from isCheck; the size is read straight from that list.
     */
    class CompanyIndustryAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public CompanyIndustryAdapter() {
            mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mIndustryBean.mIndustryList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder kept in the tag, so each row view is looked up
            // only once.
            if(view == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.item_view_style_two, null);
                holder.tv_left = view.findViewById(R.id.item_tv_left);
                holder.iv_right = view.findViewById(R.id.item_iv_right);
                view.setTag(holder);
            } else {
                holder = (ViewHolder)view.getTag();
            }

            holder.tv_left.setText(mIndustryBean.mIndustryList.get(i).IName);
            if (mIndustryBean.mIndustryList.get(i).isCheck) {
                holder.iv_right.setImageResource(R.drawable.im_select);
            } else {
                holder.iv_right.setImageResource(R.drawable.im_unselect);
            }
            return view;
        }
    }

    /**
     * Caches the name and icon views of one row so getView avoids repeated findViewById calls.
     */
    static class ViewHolder {
        TextView  tv_left;
        ImageView iv_right;
    }
}
