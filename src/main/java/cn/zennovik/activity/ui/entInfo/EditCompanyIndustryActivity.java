/*
 * Lets the user choose up to three industries for a company and save them. initData creates the
 * shared lists and calls initDatas, which starts an asynchronous fetch of the industry list.
 * initDatas also restores the saved selection from the comma-separated Ent_Industry of the bean
 * passed in by show. initListView then attaches the adapter and the tap handler, which both read
 * mIndustryList and mSelectedList so row icons and the n/3 counter stay in step. The title's
 * right-hand view triggers sendData, which posts the codes and, on success, returns the bean
 * through setResult and finishes.
 */
package cn.zennovik.activity.ui.entInfo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import cn.zennovik.activity.data.RequestHelper;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.CompanyField;
import cn.zennovik.activity.data.bean.CompanyInfoBean;
import cn.zennovik.activity.data.bean.JsonResultBean;
import cn.zennovik.activity.util.NetUtils;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 修改企业所属行业
 */
public class EditCompanyIndustryActivity extends BaseTitleActivity {

    /**
     * The same extra key carries the bean passed in by show and the updated bean returned through
     * setResult.
     */
    public static final String ARGUMENT_CLASS_COMPANY_INFO = "KEY_COMPANY_INFO";

    private TextView tv_industry;

    private List<CompanyField> mIndustryList;
    private ListView mListView;
    private CompanyIndustryAdapter mCompanyIndustryAdapter;
    /**
     * Holds ICode values as strings. It is shared by the tap handler, the adapter and sendData,
     * and the tap handler stops adding at three.
     */
    private List<String> mSelectedList;//选择的行业

    private CompanyInfoBean mCompanyInfo;//原始的企业信息
    private CompanyInfoBean mTempInfo;//临时的、需要修改的企业信息


    /**
     * Puts the company bean under ARGUMENT_CLASS_COMPANY_INFO. initDatas reads it back and
     * dereferences it straight away, so it must not be null.
     */
    public static void show(Context c, CompanyInfoBean data) {
        Intent intent = new Intent(c, EditCompanyIndustryActivity.class);
        intent.putExtra(ARGUMENT_CLASS_COMPANY_INFO, data);
        c.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        setCommonTitle("所属行业", "保存", null);
    }

    @Override
    protected void initView() {
        tv_industry = (TextView) findViewById(R.id.industry_count);
        mListView = (ListView) findViewById(R.id.eci_list);
    }

    @Override
    protected void initData() {
        // Both lists must exist before initDatas and the adapter read them. Until the industry
        // request returns, the adapter shows zero rows from this empty list.
        mIndustryList = new ArrayList<>();
        mSelectedList = new ArrayList<>();
        initDatas();
        initListView();

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendData();
            }
        });
    }

    /**
     * Starts the industry fetch and, without waiting for it, restores the previous selection from
     * the bean. The codes and the list they match therefore arrive independently.
     */
    private void initDatas() {

        //初始化行业数据
        initCompanyField();

        mCompanyInfo = (CompanyInfoBean) getIntent().getSerializableExtra(ARGUMENT_CLASS_COMPANY_INFO);
        // mTempInfo refers to the same bean object, not a copy. The Ent_Industry written in
        // sendData is therefore also seen through mCompanyInfo.
        mTempInfo = mCompanyInfo;
        String jobStr = mCompanyInfo.Ent_Industry;

        if (!AppTextHelper.isEmpty(jobStr)) {
            // Example: "3,17," splits into "3" and "17" because split drops trailing empty
            // strings. Tokens that are not all digits are skipped, and the counter then reads 2/3.
            String[] codes = jobStr.split(",");
            for (int i = 0; i < codes.length; i++) {
                if (TextUtils.isDigitsOnly(codes[i])) {
                    mSelectedList.add(codes[i]);
                }
            }
        }
        tv_industry.setText(mSelectedList.size() + "/3");
    }


    /**
     * 初始化行业信息数据
     */
    public void initCompanyField() {

        //id-行业类型(Industry)
        toggleShowLoading(true);
        // Loading is shown before the asynchronous get and hidden on either outcome. On success
        // the list field is replaced outright, and the adapter, which reads the field on every
        // call, is told to redraw.
        OkHttpUtils.get()
                .url(UrlHelper.GET_COMPANY_FIELD)
                .addParams("Action", "Industry")
                .build()
                .execute(new AppJsonCallback<JsonResultBean<List<CompanyField>>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toggleShowLoading(false);
                        AppToastHelper.show("请检查网络连接");
                    }

                    @Override
                    public void onResponse(JsonResultBean<List<CompanyField>> response, int id) {
                        toggleShowLoading(false);
                        if (RequestHelper.isSuccessStatusCode(response)) {
                            mIndustryList = response.Data;

                            // The null check covers a reply arriving before an adapter exists.
                            if (mCompanyIndustryAdapter != null) {
                                mCompanyIndustryAdapter.notifyDataSetChanged();
                            }

                        } else AppToastHelper.show("" + response.Message);
                    }
                });
    }


    private void initListView() {
        mCompanyIndustryAdapter = new CompanyIndustryAdapter();
        mListView.setAdapter(mCompanyIndustryAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's icon is changed in place instead of redrawing the list. getView
                // applies the same rule from mSelectedList when rows are recycled.
                ImageView imageView = (ImageView) view.findViewById(R.id.item_iv_right);
                CompanyField data = mIndustryList.get(position);
                // Tapping a ticked row always unticks it. An unticked row is added only while
                // fewer than three are chosen, so at 3/3 a fourth tap changes nothing and the
                // counter stays 3/3.
                if (mSelectedList.contains(data.ICode)) {
                    mSelectedList.remove(data.ICode);
                    imageView.setImageResource(R.drawable.im_unselect);
                } else if (mSelectedList.size() < 3) {
                    mSelectedList.add(data.ICode);
                    imageView.setImageResource(R.drawable.im_select);
                }
                tv_industry.setText(mSelectedList.size() + "/3");
            }
        });
    }


    /**
     * 发送数据,修改资料
     */
    private void sendData() {
        // The connectivity check runs first, so nothing on the bean is changed while offline.
        if (!NetUtils.isNetConnected(this)) {
            AppToastHelper.show("网络异常");
            return;
        }

        // Joins the codes with a trailing comma, so ["3","17"] becomes "3,17,", the form initDatas
        // splits back apart. With nothing selected the string stays empty and the save stops.
        String industryStr = "";
        for (int i = 0; i < mSelectedList.size(); i++) {
            industryStr += mSelectedList.get(i) + ",";
        }

        if (AppTextHelper.isEmpty(industryStr)) {
            AppToastHelper.show("请选择所属行业");
            return;
        }
        mTempInfo.Ent_Industry = industryStr;
        toggleShowLoading(true);

        // Only the industry field goes into the EntInfo JSON, sent alongside Action Change and
        // Step 2.
        EditCompanyIndustry info = new EditCompanyIndustry();
        info.Ent_Industry = mTempInfo.Ent_Industry;

        Map<String, String> map = RequestHelper.getRequestMaps("Action", "Change", "EntInfo", GsonConvert.toJson(info), "Step", "2");
        OkHttpUtils.post()
                .url(UrlHelper.GET_COMPANY_INFO)
                .params(map)
                .build()
                .execute(new AppJsonCallback<JsonResultBean<Object>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed post only hides the loading view, and the screen stays open so
                        // the save can be tried again.
                        toggleShowLoading(false);
                    }

                    @Override
                    public void onResponse(JsonResultBean<Object> response, int id) {
                        toggleShowLoading(false);
                        if (RequestHelper.isSuccessStatusCode(response)) {
                            AppToastHelper.success("更改成功！");

                            // On success the bean is sent back under the same key with RESULT_OK,
                            // and the screen closes.
                            mCompanyInfo = mTempInfo;//所有资料更新成功，mCompanyInfo才更新

                            Intent intent = new Intent();
                            intent.putExtra(ARGUMENT_CLASS_COMPANY_INFO, mCompanyInfo);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else AppToastHelper.show(response.Message);
                    }

                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_company_industry;
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }


    class CompanyIndustryAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public CompanyIndustryAdapter() {
            // The inflater comes from the enclosing activity, so the adapter depends on this
            // activity instance.
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        public int getCount() {
            // Reads mIndustryList on each call, so the list that initCompanyField swaps in is
            // picked up after notifyDataSetChanged.
            return mIndustryList.size();
        }


        public Object getItem(int position) {
            return null;
        }


        public long getItemId(int position) {
            return 0;
        }


        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder v;
            // Rows are inflated once and then recycled, with the ViewHolder tag sparing repeated
            // findViewById calls.
            if (convertView == null) {
                v = new ViewHolder();
                convertView = mInflater.inflate(R.layout.company_industry_item, null);
                v.tv_left = (TextView) convertView.findViewById(R.id.item_tv_left);
                v.iv_right = (ImageView) convertView.findViewById(R.id.item_iv_right);
                convertView.setTag(v);
            } else {
                v = (ViewHolder) convertView.getTag();
            }

            v.tv_left.setText(mIndustryList.get(position).IName);//行业名称
            // The icon is set on both branches because a recycled row may still show the previous
            // row's state.
            if (mSelectedList.contains(mIndustryList.get(position).ICode)) {
                v.iv_right.setImageResource(R.drawable.im_select);
            } else {
                v.iv_right.setImageResource(R.drawable.im_unselect);
            }

            return convertView;
        }
    }

    static class ViewHolder {
        TextView tv_left;
        ImageView iv_right;
    }


    /**
     * Carries only Ent_Industry, so the JSON built in sendData holds just that value.
     */
    class EditCompanyIndustry implements Serializable {

        private static final long serialVersionUID = -5136162109887577753L;

        public String Ent_Industry; // 所属行业
    }

}
