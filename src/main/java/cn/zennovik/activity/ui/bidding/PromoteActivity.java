/*
 * Screen for starting, pausing and reviewing a paid promotion bid for one job, in one of two modes
 * picked by a boolean intent extra. Intent extras seed the job, bid id and balance. When a bid id
 * is present, the bid detail is fetched. That detail fills the click price, daily budget, city and
 * open state, then loads a city list whose completion checks the stored city code. Starting or
 * pausing posts to the server and, on success, swaps the open and closed panels and fetches the
 * detail again. Typing a daily budget above the balance reveals a recharge entry, which leads
 * through amount dialogs to a two-channel payment popup. The fields competeId, mcitycode, maxSpent
 * and isOpen are shared state written by these network callbacks.
 */
package cn.zennovik.activity.ui.bidding;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.base.BaseTitleActivity;
import cn.zennovik.activity.base.LoadingDataManager;
import cn.zennovik.activity.data.RequestHelper;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.BidDetailBean;
import cn.zennovik.activity.data.bean.JsonResultBean;
import cn.zennovik.activity.data.bean.LocalBean;
import cn.zennovik.activity.data.bean.RechargeList;
import cn.zennovik.activity.util.FilterUtil;
import cn.zennovik.activity.util.aliplay.AliPayChargeUtil;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.view.Dialogbox.Dialogbox_listview;
import com.view.percentlayout.PercentLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 推广页面
 */

@SuppressWarnings("ResultOfMethodCallIgnored")
public class PromoteActivity extends BaseTitleActivity implements
        View.OnClickListener, LoadingDataManager.LoadingListener {
    private TextView tv_repair;
    private TextView tv_work_type;
    private TextView tv_add_money;
    private TextView tv_close;
    private TextView tv_local;
    private TextView tv_budget_spent;
    private TextView tv_max_min_price;
    private TextView tv_ranking;

    private EditText et_price;
    private EditText et_expect_price;
    private LinearLayout ll_no_open;
    private LinearLayout ll_open;
    private LinearLayout ll_where;
    private LinearLayout ll_add_money;
    private ImageView iv_back;

    /**
     * Keys for extras exchanged with the caller and with SelectCityActivity2: Type carries the
     * boolean mode flag, LOCALCITY carries the city code in both directions, and WHERE brings back
     * the picked city's display text.
     */
    public static String Type = "PromoteType";
    public static String JOBTYPE = "JOBTYPE";
    public static String JOBNAME = "JOBNAME";
    public static String JOBSN = "JOBSN";
    public static String COMPETEID = "COMPETEID";
    public static String BALANCE = "BALANCE";
    public static String WHERE = "local";
    public static String CITY = "CITY";
    public static String ISOPEN = "ISOPEN";
    /**
     * REQUEST tags the city-picker launch so onActivityResult can recognise its answer; RESULT is
     * the code handed back to the caller when leaving through the title back arrow or the back
     * key.
     */
    public static int REQUEST = 1;
    public static int RESULT = 2;
    public static String LOCALCITY = "LOCALCITY";
    public static String POSITION = "POSITION";

    /**
     * competeId 0 means no bid exists yet: initVar fetches detail only when it is nonzero, and
     * closePromote refuses to pause with 0.
     */
    private String jobType = null;
    private String jobName = null;
    private int competeId = 0;
    private int jobSn = 0;
    /**
     * -1 means today's spend is unknown and disables the budget-versus-spend check in openPromote;
     * getBidDetail sets it to SpentToday for an open bid, and closePromote resets it.
     */
    private float maxSpent = -1;

    private LoadingDataManager<LocalBean> mLoadingDataManager;
    /**
     * true selects smart promotion, sent to the server as type "2"; false selects precise
     * promotion, sent as "1".
     */
    private boolean PromoteType;
    private String mType;
    private int position;
    /**
     * City code, possibly several joined by commas; empty or null blocks openPromote until a city
     * is picked.
     */
    private String mcitycode;
    private boolean isOpen;
    /**
     * Account balance as text from the intent, parsed as a float by the budget watcher and
     * increased locally after a successful payment.
     */
    private String balance;

    private List<LocalBean> mDataList;

    public PromoteActivity() {}

    /**
     * Parallel lists filled by showChargeList: the label at index i in mTextlist matches the
     * amount at index i in mPricelist, so a picked row's position indexes the price.
     */
    ArrayList<String> mTextlist = new ArrayList<>();
    ArrayList<String> mPricelist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promote;
    }

    @Override
    protected void initTitle() {}

    @Override
    protected void initView() {
        initViews();
    }

    /**
     * initVar writes into tv_work_type and the edit fields, so the views must already be bound by
     * initViews.
     */
    @Override
    protected void initData() {
        initVar();
        // 配置点击事件
        initOnclickListener();
    }

    @Override
    protected boolean isNeedEventBus() {
        return false;
    }

    private void initViews() {
        ll_where = (LinearLayout) findViewById(R.id.ll_where);
        tv_local = (TextView) findViewById(R.id.tv_local);
        tv_budget_spent = (TextView) findViewById(R.id.tv_budget_spent);
        et_price = (EditText) findViewById(R.id.et_price);
        et_expect_price = (EditText) findViewById(R.id.et_expect_price);
        tv_work_type = (TextView) findViewById(R.id.tv_work_type);
        ll_open = (LinearLayout) findViewById(R.id.ll_open);
        ll_no_open = (LinearLayout) findViewById(R.id.ll_no_open);

        ll_add_money = (LinearLayout) findViewById(R.id.ll_add_money);

        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_add_money = (TextView) findViewById(R.id.tv_add_money);
        tv_repair = (TextView) findViewById(R.id.tv_repair);
        iv_back = (ImageView) findViewById(R.id.comm_title_iv_left);
    }

    private void initVar() {
        // Missing extras fall back to false, null or 0; jobSn 0 later makes openPromote ask the
        // user to complete the info.
        PromoteType = getIntent().getBooleanExtra(Type, false);
        jobType = getIntent().getStringExtra(JOBTYPE);
        jobName = getIntent().getStringExtra(JOBNAME);
        jobSn = getIntent().getIntExtra(JOBSN, 0);
        competeId = getIntent().getIntExtra(COMPETEID, 0);
        balance = getIntent().getStringExtra(BALANCE);

        tv_work_type.setText(jobName);

        if (PromoteType) {
            mType = "smart";

            setCommonTitle("智能推广");

        } else {
            mType = "precise";

            setCommonTitle("精准推广");
        }

        // Only an existing bid has detail to show; a new promotion starts with empty fields and no
        // city.
        if (competeId != 0) getBidDetail();
    }

    private void initOnclickListener() {
        tv_add_money.setOnClickListener(this);
        ll_where.setOnClickListener(this);
        ll_open.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        tv_repair.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        et_expect_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the recharge row only when both values are present and the budget exceeds
                // the balance: with balance "100", typing "150" shows it, "80" or an empty field
                // hides it.
                if (!AppTextHelper.isEmpty(balance) &&
                        !AppTextHelper.isEmpty(et_expect_price.getText().toString())) {
                    Float intendPrice = Float.parseFloat(et_expect_price.getText().toString());
                    Float Balance = Float.parseFloat(balance);
                    if (intendPrice > Balance) {
                        ll_add_money.setVisibility(View.VISIBLE);
                    } else {
                        ll_add_money.setVisibility(View.GONE);
                    }
                } else {
                    ll_add_money.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comm_title_iv_left:
                // Both exit paths set RESULT before finishing so the caller always receives the
                // same code from this screen.
                setResult(RESULT);
                this.finish();
                break;
            case R.id.ll_open:
                openPromote();
                break;
            case R.id.ll_where:
                //选择地区
                Intent intent = new Intent(PromoteActivity.this, SelectCityActivity2.class);
                // The current code goes out under LOCALCITY; the picker's answer returns through
                // onActivityResult under the same key.
                intent.putExtra(LOCALCITY, mcitycode);
                startActivityForResult(intent, REQUEST);
                break;
            case R.id.tv_add_money:
                showChargeList();
                break;
            case R.id.tv_close:
                closePromote();
                break;
            case R.id.tv_repair:
                openPromote();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK answer to REQUEST updates the city; a cancelled pick keeps the previous code
        // and label.
        if (requestCode == REQUEST && resultCode == RESULT_OK) {
            mcitycode = data.getStringExtra(LOCALCITY);
            tv_local.setText(data.getStringExtra(WHERE));
        }
    }

    /**
     * Running state: hides the start entry ll_open and shows ll_no_open; noOpen does the reverse,
     * so exactly one of the two is visible after either call.
     */
    private void hasOpen() {
        ll_open.setVisibility(View.GONE);
        ll_no_open.setVisibility(View.VISIBLE);
    }

    private void noOpen() {
        ll_open.setVisibility(View.VISIBLE);
        ll_no_open.setVisibility(View.GONE);
    }

    /**
     * Checks run in order and the first failure toasts and returns before any request is sent; on
     * success the server's bid id is kept and the detail is reloaded.
     */
    public void openPromote() {
        // 严格校验参数
        if (AppTextHelper.isEmpty(mcitycode)) {
            AppToastHelper.show("请先选择地区");
            return;
        }

        // 无工种
        if (jobType == null || jobType.equals("0") || jobSn == 0) {
            AppToastHelper.show("请完善信息");
            return;
        }

        // 点击金额
        String inputPirce = et_price.getText().toString().trim();
        String expectPrice = et_expect_price.getText().toString().trim();

        // 无点击金额
        if (AppTextHelper.isEmpty(inputPirce)) {
            AppToastHelper.show("请设置每次点击的金额");
            return;
        }

        // 无预期金额
        if (AppTextHelper.isEmpty(expectPrice)) {
            AppToastHelper.show("请设置每天预计的金额");
            return;
        }

        // 预期金额低于今日花费
        if (maxSpent != -1 && Float.valueOf(expectPrice) < maxSpent) {
            AppToastHelper.show("今日花费已达预算，请提高预算");
            return;
        }

        // 校验通过

        tv_budget_spent.setVisibility(View.GONE);

        // 1:精准，2:智能
        String promoteType;

        if (PromoteType == false) {
            promoteType = "1";
        } else {
            promoteType = "2";
        }
        toggleShowLoading(true);

        OkHttpUtils
                .post()
                .url(UrlHelper.GET_START_BIDDING)
                .addParams("PromoType", promoteType)
                .addParams("CityList", mcitycode)
                .addParams("JobSN", jobSn + "")
                .addParams("JobCategory", jobType)
                .addParams("payperclick", inputPirce)
                .addParams("dailybudget", expectPrice)
                .build()
                .execute(new AppJsonCallback<JsonResultBean<tempBeam1>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToastHelper.show("请检查网络");
                        toggleShowLoading(false);
                    }

                    @Override
                    public void onResponse(JsonResultBean<tempBeam1> response, int id) {
                        toggleShowLoading(false);

                        // 状态码不成功则提示信息
                        if (!RequestHelper.isSuccessStatusCode(response)) {
                            AppToastHelper.show(response.Message);
                            return;
                        }
                        // 切换状态
                        hasOpen();
                        isOpen = true;
                        // 获取推广 id
                        competeId = Integer.valueOf(response.Data.ID);
                        AppToastHelper.show("操作成功");

                        getBidDetail();
                    }
                });
    }

    /**
     * Pauses the current bid; the spend note and maxSpent are cleared first, whether or not the
     * request succeeds.
     */
    public void closePromote() {
        // 不管怎样都隐藏
        tv_budget_spent.setVisibility(View.GONE);
        maxSpent = -1;

        // Without a bid id there is nothing to pause, so no request is sent.
        if (competeId == 0) {
            AppToastHelper.show("暂停失败");

            return;
        }

        // 1:精准，2:智能
        String promoteType;

        if (PromoteType == false) {
            promoteType = "1";
        } else {
            promoteType = "2";
        }

        toggleShowLoading(true);

        OkHttpUtils
                .post()
                .url(UrlHelper.GET_PAUSE_BIDDING)
                .addParams("type", promoteType)
                .addParams("CompeteId", competeId + "")
                .build()
                .execute(new AppJsonCallback<JsonResultBean<Object>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToastHelper.show("请检查网络");
                        toggleShowLoading(false);
                    }

                    @Override
                    public void onResponse(JsonResultBean<Object> response, int id) {
                        toggleShowLoading(false);

                        // 状态码不成功则提示信息
                        if (!RequestHelper.isSuccessStatusCode(response)) {
                            AppToastHelper.show(response.Message);
                            return;
                        }
                        // 切换状态
                        noOpen();
                        isOpen = false;
                        AppToastHelper.show("推广已暂停");

                        // The reload redraws the fields from the server; since the bid is now
                        // closed it calls noOpen again and leaves the spend note hidden.
                        getBidDetail();
                    }
                });
    }

    /**
     * Loads one bid by competeId and mode. On success the loading indicator stays up, because the
     * city list load started here hides it in onLoadingCompleted or onLoadingError.
     */
    private void getBidDetail() {
        // 1:精准，2:智能
        String promoteType;

        if (PromoteType == false) {
            promoteType = "1";
        } else {
            promoteType = "2";
        }

        toggleShowLoading(true);

        OkHttpUtils
                .get()
                .url(UrlHelper.GET_BID_DETAIL)
                .addParams("device", "1")
                .addParams("competeid", competeId+"")
                .addParams("type", promoteType+"")
                .build()
                .execute(new AppJsonCallback<JsonResultBean<BidDetailBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toggleShowLoading(false);
                        AppToastHelper.show("获取数据失败");
                    }

                    @Override
                    public void onResponse(JsonResultBean<BidDetailBean> response, int id) {
                        // 状态码不成功则提示信息
                        if (!RequestHelper.isSuccessStatusCode(response)) {
                            toggleShowLoading(false);
                            AppToastHelper.show(response.Message + "");
                            return;
                        }

                        // 数据
                        BidDetailBean res = response.Data;

                        // 城市
                        mcitycode = res.City;
                        // A fresh manager is created on each detail load; its completion callback
                        // validates the city just stored in mcitycode.
                        mLoadingDataManager =
                                new LoadingDataManager<>(PromoteActivity.this, LocalBean.class);
                        mLoadingDataManager.loadData(UrlHelper.GET_BID_PROMOCITY, true);

                        // 点击金额
                        et_price.setText(res.PayPerClick + "");


                        // 预计金额
                        et_expect_price.setText(res.Budget + "");

                        // 是否开启
                        isOpen = res.IsOpen;
                        // Only an open bid shows the spend note and records maxSpent; a closed bid
                        // leaves the note as it was.
                        if (res.IsOpen == true) {
                            hasOpen();

                            // 花费
                            String html1 = "<font color='#F6861F'>" + res.SpentToday + "</font>";
                            String html2 = "<font color='#F6861F'>" + res.Budget + "</font>";

                            // With SpentToday 50 and Budget 50 the "budget reached" text shows;
                            // with SpentToday 40, Budget 50 and PayPerClick 12, the 10 left is
                            // less than one click, so an extra warning line is appended.
                            if (res.SpentToday >= res.Budget) {
                                tv_budget_spent.setVisibility(View.VISIBLE);
                                tv_budget_spent.setText(Html.fromHtml("今天花费" + html1 + "元，已达到预算" + html2 + "元。"));

                                maxSpent = res.SpentToday;
                            } else {
                                tv_budget_spent.setVisibility(View.VISIBLE);
                                tv_budget_spent.setText(Html.fromHtml("今天已花费" + html1 + "元，预算为" + html2 + "元。"));

                                maxSpent = res.SpentToday;

                                if (res.PayPerClick > res.Budget - res.SpentToday) {
                                    tv_budget_spent.setText(Html.fromHtml("今天已花费" + html1 + "元，预算为" +
                                            html2 + "元。<br>当前剩余预算不足一次点击。"));
                                }
                            }


                        } else {
                            noOpen();
                        }
                    }
                });
    }

    /**
     * Runs after the city list from getBidDetail has loaded and decides whether the server's city
     * code is usable.
     */
    @Override
    public void onLoadingCompleted() {
        // 成功完成数据的加载

        toggleShowLoading(false);

        Boolean isRealyCityCode = false;

        String realCode = mcitycode;

        // Only the first code is checked against the list: for "c1,c2" just "c1" must match.
        if (mcitycode.contains(",")) {
            realCode = mcitycode.split(",")[0];
        }

        List<LocalBean> dataList = mLoadingDataManager.getDataList();
        for (LocalBean item : dataList) {
            if (item.getCode().equals(realCode)) {
                isRealyCityCode = true;
                break;
            }
        }

        // 转换城市
        if (isRealyCityCode) {
            tv_local.setText(FilterUtil.codeToString(mcitycode, FilterUtil.getCityMap()));
        } else {
            mcitycode = "";
            tv_local.setText("请填写");
        }
    }

    /**
     * On failure the city label and mcitycode keep whatever they held before.
     */
    @Override
    public void onLoadingError() {
        // 加载城市数据失败

        toggleShowLoading(false);
        AppToastHelper.show("网络异常,请检查网络");
    }

    //点击充值下单请求
    private void showPopWindow(String sumPay,String action){
        // Dims the screen to 0.4 alpha behind a bottom payment popup; the dismiss listener
        // restores full alpha.
        LayoutInflater inflater= (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View popview=inflater.inflate(R.layout.pop_window,null);
        final PopupWindow window=new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setAnimationStyle(R.style.PopupAnimation);

        WindowManager.LayoutParams lp=getWindow().getAttributes();
        lp.alpha=0.4f;
        getWindow().setAttributes(lp);

        // tv_add_money only supplies the window to attach to; Gravity.BOTTOM with offsets 0,0 pins
        // the popup to the screen bottom.
        window.showAtLocation(tv_add_money, Gravity.BOTTOM,0,0);

        PercentLinearLayout pll1= (PercentLinearLayout) popview.findViewById(R.id.pll1);
        PercentLinearLayout pll2= (PercentLinearLayout) popview.findViewById(R.id.pll2);
        TextView tv_go_back= (TextView) popview.findViewById(R.id.tv_go_back);

        pll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both rows pay the same amount and action and differ only in the channel
                // argument, 1 here and 2 below.
                AliPayChargeUtil utill=new AliPayChargeUtil();
                utill.toPayOnJingJia(PromoteActivity.this,sumPay,action,1);
                utill.setPayListener(new AliPayChargeUtil.payListener() {
                    @Override
                    public void onSuccess(Float total) {
                        // Adds the paid total to the local balance text: "100" plus 500.0 becomes
                        // "600.0". The recharge row is not re-evaluated until the budget text
                        // changes.
                        balance = (Float.parseFloat(balance) + total) + "";
                    }

                    @Override
                    public void onFailure() {}
                });
                window.dismiss();
            }
        });
        pll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AliPayChargeUtil utill=new AliPayChargeUtil();
                utill.toPayOnJingJia(PromoteActivity.this,sumPay,action,2);
                utill.setPayListener(new AliPayChargeUtil.payListener() {
                    @Override
                    public void onSuccess(Float total) {
                        balance = (Float.parseFloat(balance) + total) + "";
                    }

                    @Override
                    public void onFailure() {

                    }
                });
                window.dismiss();
            }
        });
        tv_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        // Runs however the popup closes, whether through a channel, the back row or a tap outside
        // the focusable window, so the dim is always undone.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp=getWindow().getAttributes();
                lp.alpha=1f;
                getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * Fetches preset recharge amounts for the app channel. A non-success status returns silently,
     * an empty list falls back to the free-amount dialog, and otherwise a picked row's price is
     * paid with action "FList".
     */
    private void showChargeList() {
        OkHttpUtils
                .post()
                .url(UrlHelper.GET_RECHARGE)
                .addParams("Action", "GetList")
                .addParams("channel", AppConfig.getAppChannel())
                .build()
                .execute(new AppJsonCallback<JsonResultBean<RechargeList>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        AppToastHelper.show("网络异常请重试");
                    }

                    @Override
                    public void onResponse(JsonResultBean<RechargeList> response, int id) {
                        if (!RequestHelper.isSuccessStatusCode(response)) {
                            return;
                        }

                        if (response.Data.Count == 0) {
                            resetPop();

                            return;
                        }

                        // 展示数据
                        // 清空缓存的数据
                        mTextlist.clear();
                        mPricelist.clear();
                        for (int i = 0; i < response.Data.Datas.size(); i++) {
                            mTextlist.add(response.Data.Datas.get(i).Text);
                            mPricelist.add(response.Data.Datas.get(i).Price);
                        }
                        toggleShowLoading(false);

                        Dialogbox_listview.newInstance(PromoteActivity.this)
                                .setTitle("请选择充值金额")
                                .setList(mTextlist)
                                .setOnCallback(new Dialogbox_listview.OnCallback() {
                                    @Override
                                    public void callback(Dialogbox_listview.DialogObject obj) {
                                        showPopWindow(mPricelist.get(obj.position), "FList");

                                        obj.dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                });
    }

    /**
     * Free-amount recharge dialog: the user types a multiple of 500, then picks a row in a list
     * dialog, and the typed amount is paid with an empty action whatever row is picked.
     */
    private void resetPop() {
        final AlertDialog mDialog = new AlertDialog.Builder(this).create();
        // 加载对话框布局
        RelativeLayout alertLayout  = (RelativeLayout) ((LayoutInflater)
                getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.nice_edit_dialog, null);

        mDialog.setView(alertLayout);
        mDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        mDialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        mDialog.show();

        // The content is set again after show, and the views below are looked up on the dialog
        // window, so they come from this content.
        mDialog.getWindow().setContentView(R.layout.nice_edit_dialog);

        final EditText et = (EditText)mDialog.getWindow().findViewById(R.id.et_input);

        TextView dialog_title= (TextView) mDialog.getWindow().findViewById(R.id.dialog_title);
        dialog_title.setText("请输入充值金额");

        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Digits only and at most 5 of them, so the value stays within 99999 and Integer.valueOf
        // cannot overflow.
        et.setFilters(new InputFilter[] {new InputFilter.LengthFilter(5)});
        et.setText("500");
        et.setSelection(et.length());

        View view = mDialog.getWindow().findViewById(R.id.is_ok);


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String sumPay = et.getText().toString();

                if (AppTextHelper.isEmpty(sumPay)) {
                    AppToastHelper.show("请输入金额");

                    return;
                }

                // 1500 passes and 1200 is rejected.
                if (Integer.valueOf(sumPay) % 500 != 0) {
                    AppToastHelper.show("充值金额为500的整数倍");

                    return;
                }

                Dialogbox_listview.newInstance(PromoteActivity.this)
                        .setTitle("请选择充值金额")
                        .setList(mTextlist)
                        .setOnCallback(new Dialogbox_listview.OnCallback() {
                            @Override
                            public void callback(Dialogbox_listview.DialogObject obj) {
                                showPopWindow(sumPay, "");

                                obj.dialog.dismiss();
                            }
                        })
                        .show();

                mDialog.dismiss();
            }
        });

        mDialog.getWindow().findViewById(R.id.is_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Payload of a successful start request; only the bid id is read, as text, and then parsed to
     * an int.
     */
    class tempBeam1 {
        String ID;
    }
}
