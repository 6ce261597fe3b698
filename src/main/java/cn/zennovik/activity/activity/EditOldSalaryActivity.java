/*
 * Loads a list of salary ranges from UrlHelper.EDITOLDSALARY with Action=get and binds it to an
 * EditOldSalaryAdapter. Save checks every entry and sends the whole list back as JSON with
 * Action=update, closing the screen on success. The arrayList field is shared: the adapter is
 * built on the same instance that checkData and updata later read.
 */
package cn.zennovik.activity.activity;

import android.text.Html;
import android.widget.ListView;
import android.widget.TextView;

import cn.zennovik.activity.R;
import cn.zennovik.activity.adapter.EditOldSalaryAdapter;
import cn.zennovik.activity.base.BaseTitleActivity;
import cn.zennovik.activity.data.RequestHelper;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.JsonResultBean;
import cn.zennovik.activity.data.bean.OldSalaryBean;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Description  历史薪资调整
 */
public class EditOldSalaryActivity extends BaseTitleActivity {

    ListView listView;
    /**
     * Starts empty in initView and is replaced by the server list on a successful load. Until
     * then, Save just closes the screen.
     */
    ArrayList<OldSalaryBean> arrayList;
    EditOldSalaryAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_old_salary;
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    @Override
    protected void initTitle() {
        setCommonTitle("薪资调整", "保存", new TitleListener() {
            @Override
            public void onTitleRight() {
                // Nothing was loaded, or the server sent an empty list, so there is nothing to
                // send.
                if(AppCollectionHelper.isEmpty(arrayList)){
                    finish();
                    return;
                }
                if(checkData()){
                    updata();
                }
            }
        });
    }

    /**
     * Checks entries in order and stops at the first bad one with a toast. Each entry needs both
     * bounds, parseable as numbers and above zero, with high at most twice low and not below it.
     * Example: low 3000 and high 7000 give a ratio of 2.33 and fail; high 6000 gives exactly 2 and
     * passes.
     */
    private boolean checkData(){
        for(OldSalaryBean bean : arrayList){
            if(AppTextHelper.isEmpty(bean.SalaryLow) || AppTextHelper.isEmpty(bean.SalaryHigh)){
                AppToastHelper.show("数据填写出错");
                return false;
            }
            try {
                double salaryLow = Double.parseDouble(bean.SalaryLow);
                double salaryHigh = Double.parseDouble(bean.SalaryHigh);
                if(salaryLow <= 0 || salaryHigh <= 0){
                    AppToastHelper.show("工资数不能小于等于0");
                    return false;
                }
                // A reversed pair passes this test because its ratio is below 1 (low 5000, high
                // 4000 gives 0.8), so the next check is the one that catches it.
                if(salaryHigh / salaryLow > 2){
                    AppToastHelper.show("最高月薪"+bean.SalaryHigh+"不能超过最低月薪"+bean.SalaryLow+"的2倍");
                    return false;
                }
                if((salaryHigh - salaryLow)<0){
                    AppToastHelper.show("最低月薪"+bean.SalaryLow+"不能高于最高月薪"+bean.SalaryHigh);
                    return false;
                }
            } catch (Exception e) {
                // Reached when Double.parseDouble rejects the text, for example 5k, so unparseable
                // input gets the generic message.
                e.printStackTrace();
                AppToastHelper.show("数据填写出错");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initView() {
        arrayList = new ArrayList<>();
        listView = (ListView) findViewById(R.id.list);


    }

    @Override
    protected void initData() {
        TextView tipText = (TextView) findViewById(R.id.tv_tip);
        // The tip is HTML so the key phrases render in the highlight colour.
        tipText.setText(Html.fromHtml("根据<font color='#FF9900'>新劳动法</font>规定，招聘广告不能带“工资面议”字样，请修改职位月薪，明确的薪资更有助于吸引求职者。<br>月薪请输入整数，最高月薪不能超过最低月薪<font color='#FF9900'>2倍</font>。"));
        loadData();
    }

    private void loadData(){
        OkHttpUtils.get()
                .url(UrlHelper.EDITOLDSALARY)
                .addParams("Action", "get")
                .build()
                .execute(new AppJsonCallback<JsonResultBean<ArrayList<OldSalaryBean>>>(){

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToastHelper.show("网络错误，请检查重试");
                    }

                    @Override
                    public void onResponse(JsonResultBean<ArrayList<OldSalaryBean>> jsonResultBean, int id) {
                        // Only onError toasts. A non-success status shows nothing, and an empty
                        // Data list leaves the field as the empty list from initView.
                        if(RequestHelper.isSuccessStatusCode(jsonResultBean)){
                            if(AppCollectionHelper.isEmpty(jsonResultBean.Data)){
                                return;
                            }
                            arrayList = jsonResultBean.Data;
                            // The adapter gets this same list object.
                            adapter = new EditOldSalaryAdapter(arrayList, EditOldSalaryActivity.this);
                            listView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Serializes the current list with GsonConvert into the SalaryList query parameter of a GET.
     * Only a success status toasts and finishes. A non-success status leaves the screen open with
     * no message, and a network error toasts a retry hint.
     */
    private void updata(){
        OkHttpUtils.get()
                .url(UrlHelper.EDITOLDSALARY)
                .addParams("Action", "update")
                .addParams("SalaryList", GsonConvert.toJson(arrayList))
                .build()
                .execute(new AppJsonCallback<JsonResultBean<ArrayList<OldSalaryBean>>>(){

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToastHelper.show("修改失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(JsonResultBean<ArrayList<OldSalaryBean>> jsonResultBean, int id) {
                        if(RequestHelper.isSuccessStatusCode(jsonResultBean)){
                            AppToastHelper.show("修改成功");
                            finish();
                        }
                    }
                });
    }
}
