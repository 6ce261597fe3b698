/*
 * Drives the recruitment-management screens. Each public method builds query parameters and fires
 * one asynchronous HTTP request, mostly through OkHttpUtils and a few through OkGo. The callback
 * then writes the outcome into a MutableLiveData that the UI observes. Progress and result state
 * go through channels inherited from BaseListViewModel: a page counter, a request state, a footer
 * state and a dialog show/dismiss signal. The posting and viewer lists share one paging rule: a
 * first-page call resets the counter to 1, and a load-more call asks for the stored page plus one,
 * advancing the counter only when a full page of 10 comes back. Posting actions reuse the listing
 * endpoint and differ only in the lx code they send.
 */
package cn.zennovik.activity.ui.recruitManage.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import cn.zennovik.activity.App;
import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.data.ApiJsonCallback;
import cn.zennovik.activity.data.RSABean;
import cn.zennovik.activity.data.UrlHelper;
import cn.zennovik.activity.data.bean.AccountInfo;
import cn.zennovik.activity.data.bean.AccountState;
import cn.zennovik.activity.ui.directAccount.bean.DirectAccount;
import cn.zennovik.activity.ui.directAccount.bean.RequestOpenDirectAccounts;
import cn.zennovik.activity.ui.job.bean.JobContentAI;
import cn.zennovik.activity.ui.job.bean.JobPosterShareData;
import cn.zennovik.activity.ui.job.bean.PostJobDetailBean;
import cn.zennovik.activity.ui.recruitManage.data.RecruitItemBean;
import cn.zennovik.activity.ui.recruitManage.data.RecruitJobInfoTemplete;
import cn.zennovik.activity.ui.recruitManage.data.RecruitJobInfoTempleteTag;
import cn.zennovik.activity.ui.resume.data.WhoSeeMe;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.EntRequestParams;
import cn.stzp.framework.base.JobInfoDataProvider;
import cn.stzp.framework.base.SearcherDataProvider;
import cn.stzp.framework.base.callback.AppJsonCallback;
import cn.stzp.framework.base.callback.OkGoJsonCallback;
import cn.stzp.framework.base.model.ApiListResponse;
import cn.stzp.framework.base.model.AppResponse;
import cn.stzp.framework.base.model.ListResponse;
import cn.stzp.framework.base.type.RequestFootType;
import cn.stzp.framework.base.type.RequestType;
import cn.stzp.framework.base.viewmodel.BaseListViewModel;
import cn.stzp.framework.base.viewmodel.BaseViewModel;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.RSAHelper;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Adds no state of its own for paging or loading. It writes the inherited page, request-state,
 * footer-state and dialog LiveData from inside the request callbacks.
 */
public class RecruitManageViewModel extends BaseListViewModel {

  /**
   * Holds the first page of postings. Each first-page loader replaces it wholesale, even when the
   * page is empty, so observers can clear rows shown earlier.
   */
  private MutableLiveData<ListResponse<RecruitItemBean>> mRecruitDatasLiveData =
      new MutableLiveData<>();
  /**
   * Holds only the rows returned by the latest getMoreRecruitListDataByType call. A reloaded first
   * page and an extra page therefore reach observers on different channels.
   */
  private MutableLiveData<ListResponse<RecruitItemBean>> mMoreRecruitDatasLiveData =
      new MutableLiveData<>();

  //删除招聘的LiveData
  private MutableLiveData<Boolean> mDeleteRecruitsActionMutableLiveData = new MutableLiveData<>();

  //屏蔽招聘的LiveData
  private MutableLiveData<Boolean> mShieldRecruitsActionMutableLiveData = new MutableLiveData<>();

  //激活招聘信息的LiveData
  private MutableLiveData<AppResponse<Object>> mActiveRecruitsActionMutableLiveData = new MutableLiveData<>();

  //恢复招聘信息的LiveData
  private MutableLiveData<AppResponse<Object>> mRecoverRecruitsActionMutableLiveData = new MutableLiveData<>();

  //可以开通职位的用户列表
  private MutableLiveData<List<DirectAccount>> mDirectAccountsLiveData = new MutableLiveData<>();

  //发布招聘获取招聘消息模板的tag
  private MutableLiveData<ArrayList<RecruitJobInfoTempleteTag>> mRecruitJobInfoTempleteTagsLiveData = new MutableLiveData<>();

  /**
   * Receives only the message text taken from the template response, not the whole template
   * object.
   */
  private MutableLiveData<String> mRecruitJobInfoTempleteLiveData = new MutableLiveData<>();

  /**
   * Republishes the caller's JobPosterShareData after getEntWebUrl has filled in its mEntWebUrl
   * field.
   */
  private MutableLiveData<JobPosterShareData> mJobPosterUrlLiveData = new MutableLiveData<>();

  /**
   * Carries the raw response of refreshRecruit whether or not it succeeded, so the observer reads
   * the code and message itself.
   */
  private MutableLiveData<AppResponse<Integer>> mRefreshResumeLiveData = new MutableLiveData<>();

  /**
   * Package-private and replaceable through setStateMutableLiveData. Both getAccountState
   * overloads write to whichever instance the field holds when the response arrives.
   */
  MutableLiveData<AccountState> mStateMutableLiveData = new MutableLiveData<>();

  /**
   * First page of viewer records from getWhoSeeMeListData; it is set even when the returned list
   * is empty.
   */
  private MutableLiveData<ArrayList<WhoSeeMe>> mWhoSeeMeBeanMutableLiveData = new MutableLiveData<>();

  /**
   * Only the rows of the most recent getMoreWhoSeeMeListData page.
   */
  private MutableLiveData<ArrayList<WhoSeeMe>> mMoreWhoSeeMeBeanMutableLiveData = new MutableLiveData<>();

  /**
   * Raw response of invitation2Join; it stays unset when the request fails at the transport level.
   */
  private MutableLiveData<AppResponse<Object>> mInviteLiveData = new MutableLiveData<>();

  /**
   * AI-generated job content from getAIDesc, set only on a success code. It is public as well as
   * exposed through a getter.
   */
  public MutableLiveData<JobContentAI> mJobContentAIMutableLiveData =
      new MutableLiveData<>();

  /**
   * Second dialog signal, separate from the inherited mDialogActionMutableLiveData. In this class
   * only getAIDesc and setDialogActionMutableLiveData2 write it, so this dialog can be observed on
   * its own.
   */
  protected MutableLiveData<BaseViewModel.DialogAction> mDialogActionMutableLiveData2 =
      new MutableLiveData<>();

  public MutableLiveData<ListResponse<RecruitItemBean>> getRecruitDatasLiveData() {
    return mRecruitDatasLiveData;
  }

  public MutableLiveData<ListResponse<RecruitItemBean>> getMoreRecruitDatasLiveData() {
    return mMoreRecruitDatasLiveData;
  }

  public MutableLiveData<Boolean> getDeleteRecruitsActionMutableLiveData() {
    return mDeleteRecruitsActionMutableLiveData;
  }

  public MutableLiveData<Boolean> getShieldRecruitsActionMutableLiveData() {
    return mShieldRecruitsActionMutableLiveData;
  }

  public MutableLiveData<AppResponse<Object>> getActiveRecruitsActionMutableLiveData() {
    return mActiveRecruitsActionMutableLiveData;
  }

  public MutableLiveData<AppResponse<Object>> getRecoverRecruitsActionMutableLiveData() {
    return mRecoverRecruitsActionMutableLiveData;
  }


  /**
   * 通过类型获取对应的数据
   */
  public void getRecruitListDataByType(String state, String keyword) {

    // Resets the shared page counter to 1 before building the query, so a following
    // getMoreRecruitListDataByType asks for page 2.
    mPageMutableLiveData.setValue(1);
    HashMap<String, String> mRecruitListHashMap = new HashMap<>();
    // lx 0 with offset 0 asks the shared endpoint for a list. The delete, shield, activate and
    // recover methods below call the same URL with other lx codes.
    mRecruitListHashMap.put("lx", "0");
    mRecruitListHashMap.put("offset", "0");
    mRecruitListHashMap.put("state", state);
    mRecruitListHashMap.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
    // The page size of 10 matches the size > 9 test in the callback, so a response of exactly 10
    // rows counts as a full page.
    mRecruitListHashMap.put("Pagecount", "10");
    mRecruitListHashMap.put("keyword", keyword);
    // AppJsonCallback parses the JSON into AppResponse of ListResponse. onResponse then branches
    // first on the result code and then on the page size.
    OkHttpUtils.get().url(UrlHelper.POS_LIST_OPS).params(mRecruitListHashMap).build()
        .execute(new AppJsonCallback<AppResponse<ListResponse<RecruitItemBean>>>() {
          @Override
          public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // Puts the screen into the loading state; onResponse or onError replaces it later.
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
          }

          @Override
          public void onResponse(AppResponse<ListResponse<RecruitItemBean>> response, int id) {
            // isSuccessCode reflects the server's own result code, while transport failures arrive
            // in onError instead.
            if (response.isSuccessCode()) {
              if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                // More than 9 rows means a full page, so the footer is left ready for further
                // loading. For example, 10 rows gives SUCCESS only, while 6 rows gives SUCCESS
                // plus NO_MORE.
                if (response.getData().getDatas().size() > 9) {
                  //有数据
                  mRecruitDatasLiveData.setValue(response.getData());
                  mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                } else {
                  //如果请求的是第一页 数据小于10条
                  mRecruitDatasLiveData.setValue(response.getData());
                  mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                  mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                }
              } else {
                //为空集合,说明未获取到数据
                mRecruitDatasLiveData.setValue(response.getData());
                // The empty page was already published on the line above so observers drop old
                // rows. The EMPTY state then lets the screen show its empty view.
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
              }
            } else {
              //访问接口失败
              mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // Transport failures end as TYPE_ERROR, while a bad result code above ends as
            // TYPE_NET_ERROR, so the two reach the screen as different states.
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
          }
        });
  }

  /**
   * 通过类型获取对应的数据
   */
  public void getRecruitListDataByType2(String state, String keyword) {

    // Same query and result handling as getRecruitListDataByType, but progress is shown through
    // the dialog signal instead of the loading state.
    mPageMutableLiveData.setValue(1);
    HashMap<String, String> mRecruitListHashMap = new HashMap<>();
    mRecruitListHashMap.put("lx", "0");
    mRecruitListHashMap.put("offset", "0");
    mRecruitListHashMap.put("state", state);
    mRecruitListHashMap.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
    mRecruitListHashMap.put("Pagecount", "10");
    mRecruitListHashMap.put("keyword", keyword);
    OkHttpUtils.get().url(UrlHelper.POS_LIST_OPS).params(mRecruitListHashMap).build()
        .execute(new AppJsonCallback<AppResponse<ListResponse<RecruitItemBean>>>() {
          @Override
          public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
          }

          @Override
          public void onResponse(AppResponse<ListResponse<RecruitItemBean>> response, int id) {
            // Dismisses before any branch, so the dialog closes whatever the result code is.
            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            if (response.isSuccessCode()) {
              if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                if (response.getData().getDatas().size() > 9) {
                  //有数据
                  mRecruitDatasLiveData.setValue(response.getData());
                  mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                } else {
                  //如果请求的是第一页 数据小于10条
                  mRecruitDatasLiveData.setValue(response.getData());
                  mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                  mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                }
              } else {
                //为空集合,说明未获取到数据
                mRecruitDatasLiveData.setValue(response.getData());
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
              }
            } else {
              //访问接口失败
              mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // On a transport failure only the dialog is closed; the request state keeps its
            // previous value, so the list stays as it was.
            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
          }
        });
  }

  /**
   * 通过类型获取对应的数据
   */
  public void getRecruitListDataByType3(String state, String keyword) {

    // Silent variant with no onBefore or onError override. No loading state or dialog is raised,
    // and transport failures change nothing; only the response path sets states.
    mPageMutableLiveData.setValue(1);
    HashMap<String, String> mRecruitListHashMap = new HashMap<>();
    mRecruitListHashMap.put("lx", "0");
    mRecruitListHashMap.put("offset", "0");
    mRecruitListHashMap.put("state", state);
    mRecruitListHashMap.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
    mRecruitListHashMap.put("Pagecount", "10");
    mRecruitListHashMap.put("keyword", keyword);
    OkHttpUtils.get().url(UrlHelper.POS_LIST_OPS).params(mRecruitListHashMap).build()
        .execute(new AppJsonCallback<AppResponse<ListResponse<RecruitItemBean>>>() {

          @Override
          public void onResponse(AppResponse<ListResponse<RecruitItemBean>> response, int id) {
            if (response.isSuccessCode()) {
              if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                if (response.getData().getDatas().size() > 9) {
                  //有数据
                  mRecruitDatasLiveData.setValue(response.getData());
                  mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                } else {
                  //如果请求的是第一页 数据小于10条
                  mRecruitDatasLiveData.setValue(response.getData());
                  mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                  mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                }
              } else {
                //为空集合,说明未获取到数据
                mRecruitDatasLiveData.setValue(response.getData());
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
              }
            } else {
              //访问接口失败
              mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
            }
          }

        });
  }


  /**
   * 通过类型获取对应的数据,接口失败不提示
   */
  public void getRecruitListDataByType4(String state) {

    // Variant without the keyword parameter. It publishes the page without touching the request or
    // footer state, and publishes nothing when the result code fails.
    mPageMutableLiveData.setValue(1);
    HashMap<String, String> mRecruitListHashMap = new HashMap<>();
    mRecruitListHashMap.put("lx", "0");
    mRecruitListHashMap.put("offset", "0");
    mRecruitListHashMap.put("state", state);
    mRecruitListHashMap.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
    mRecruitListHashMap.put("Pagecount", "10");
    OkHttpUtils.get().url(UrlHelper.POS_LIST_OPS).params(mRecruitListHashMap).build()
        .execute(new AppJsonCallback<AppResponse<ListResponse<RecruitItemBean>>>() {

          @Override
          public void onResponse(AppResponse<ListResponse<RecruitItemBean>> response, int id) {
            if (response.isSuccessCode()) {
              if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                if (response.getData().getDatas().size() > 9) {
                  //有数据
                  mRecruitDatasLiveData.setValue(response.getData());
                } else {
                  //如果请求的是第一页 数据小于10条
                  mRecruitDatasLiveData.setValue(response.getData());
                }
              } else {
                //为空集合,说明未获取到数据
                mRecruitDatasLiveData.setValue(response.getData());
              }
            }
          }

        });
  }

  /**
   * 请求更多的数据
   */
  public void getMoreRecruitListDataByType(String state, String keyword) {

    // Neither resets nor advances the counter here. It asks for the stored page plus one and
    // commits the increment only after a full page arrives, so a failed or short load leaves the
    // counter where it was.
    HashMap<String, String> mRecruitListHashMap = new HashMap<>();
    mRecruitListHashMap.put("lx", "0");
    mRecruitListHashMap.put("offset", "0");
    mRecruitListHashMap.put("state", state);
    mRecruitListHashMap.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
    mRecruitListHashMap.put("Pagecount", "10");
    mRecruitListHashMap.put("keyword", keyword);
    OkHttpUtils.get().url(UrlHelper.POS_LIST_OPS).params(mRecruitListHashMap).build()
        .execute(new AppJsonCallback<AppResponse<ListResponse<RecruitItemBean>>>() {
          @Override
          public void onResponse(AppResponse<ListResponse<RecruitItemBean>> response, int id) {
            if (response.isSuccessCode()) {
              // For example, with the counter at 2, a request for page 3 that returns 10 rows
              // moves the counter to 3 with footer SUCCESS. If it returns 4 rows, they are still
              // published but the counter stays 2 and the footer shows NO_MORE.
              if (response.getData().getDatas().size() > 9) {
                //有数据
                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                mMoreRecruitDatasLiveData.setValue(response.getData());
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
              } else {
                //数据小于10条,没有更多
                mMoreRecruitDatasLiveData.setValue(response.getData());
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
              }
            } else {
              //访问接口失败
              mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
            }
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // Transport failure sets the footer to TYPE_ERROR, while a bad result code above sets
            // TYPE_NET_ERROR.
            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
          }
        });
  }

  /**
   * 删除招聘
   */
  public void deleteRecruits(String recruitId) {
    // Sends lx 5 with the posting id as mgid to the listing endpoint. Only a success code
    // publishes true; any failure leaves the LiveData untouched, so observers get no signal on
    // error.
    HashMap<String, String> mDeleteRecruitsHashMap = new HashMap<>();
    mDeleteRecruitsHashMap.put("lx", "5");
    mDeleteRecruitsHashMap.put("mgid", recruitId);
    OkHttpUtils.get().url(UrlHelper.POS_LIST_OPS).params(mDeleteRecruitsHashMap).build()
        .execute(new AppJsonCallback<AppResponse<Object>>() {
          @Override
          public void onResponse(AppResponse<Object> response, int id) {
            if (response.isSuccessCode()) {
              mDeleteRecruitsActionMutableLiveData.setValue(true);
            }
          }
        });
  }

  /**
   * 屏蔽招聘
   */
  public void shieldRecruits(String recruitId) {
    // Same request shape as deleteRecruits but with lx 4, and the result is published on
    // mShieldRecruitsActionMutableLiveData.
    HashMap<String, String> mDeleteRecruitsHashMap = new HashMap<>();
    mDeleteRecruitsHashMap.put("lx", "4");
    mDeleteRecruitsHashMap.put("mgid", recruitId);
    OkHttpUtils.get().url(UrlHelper.POS_LIST_OPS).params(mDeleteRecruitsHashMap).build()
        .execute(new AppJsonCallback<AppResponse<Object>>() {
          @Override
          public void onResponse(AppResponse<Object> response, int id) {
            if (response.isSuccessCode()) {
              mShieldRecruitsActionMutableLiveData.setValue(true);
            }
          }
        });
  }

  /**
   * 激活招聘
   */
  public void activeRecruits(String recruitId) {
    // Sends lx 3 with mgid. Unlike delete and shield, the whole response is published whatever its
    // code, so the observer must check the result itself.
    HashMap<String, String> mActiveRecruitHashMap = new HashMap<>();
    mActiveRecruitHashMap.put("lx", "3");
    mActiveRecruitHashMap.put("mgid", recruitId);
    OkHttpUtils.get().url(UrlHelper.POS_LIST_OPS).params(mActiveRecruitHashMap).build()
        .execute(new AppJsonCallback<AppResponse<Object>>() {

          @Override
          public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
          }

          @Override
          public void onResponse(AppResponse<Object> response, int id) {
            // The dialog is dismissed before publishing, so it is already closed when the observer
            // reacts to the response.
            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            mActiveRecruitsActionMutableLiveData.setValue(response);
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            // On a transport failure the dialog closes and a network-error toast appears;
            // mActiveRecruitsActionMutableLiveData stays unset.
            AppToastHelper.error(App.getContext().getString(R.string.network_error));
          }
        });
  }

  /**
   * 恢复招聘
   */
  public void recoverRecruit(String recruitId) {
    // Sends lx 6 with mgid and is handled like activeRecruits, but the response goes to
    // mRecoverRecruitsActionMutableLiveData.
    HashMap<String, String> mActiveRecruitHashMap = new HashMap<>();
    mActiveRecruitHashMap.put("lx", "6");
    mActiveRecruitHashMap.put("mgid", recruitId);
    OkHttpUtils.get().url(UrlHelper.POS_LIST_OPS).params(mActiveRecruitHashMap).build()
        .execute(new AppJsonCallback<AppResponse<Object>>() {
          @Override
          public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
          }

          @Override
          public void onResponse(AppResponse<Object> response, int id) {
            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            mRecoverRecruitsActionMutableLiveData.setValue(response);
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            AppToastHelper.error(App.getContext().getString(R.string.network_error));
          }
        });
  }

  /**
   * 发送邀请
   */
  public void sendInvitation(String jobSn, String jwSn, String resSn) {
    // Writes no LiveData: the server message is toasted for success and failure alike, and
    // transport errors have no handler here. invitation2Join sends the same three parameters
    // through OkGo and publishes the response instead.
    OkHttpUtils.get()
        .url(UrlHelper.SEND_INVITATION)
        .addParams("jobsn", jobSn)
        .addParams("jwsn", jwSn)
        .addParams("ressn", resSn)
        .build()
        .execute(new AppJsonCallback<AppResponse<Object>>() {
          @Override
          public void onResponse(AppResponse<Object> response, int id) {
            if (response.isSuccessCode()) {
              AppToastHelper.show(response.getMessage());
            } else {
              AppToastHelper.show(response.getMessage());
            }
          }
        });
  }

  public MutableLiveData<List<DirectAccount>> getDirectAccountsLiveData() {
    return mDirectAccountsLiveData;
  }

  //获取子账号列表
  public void getDirectAccounts() {

    // Builds the body with paging off and state true, then serialises it with Gson. The JSON bytes
    // are RSA-encrypted by RSAHelper.rsaEnt and posted as the single data form field.
    RSABean<RequestOpenDirectAccounts> request = new RSABean<>();
    RequestOpenDirectAccounts requestBean = new RequestOpenDirectAccounts();
    requestBean.setIsPage(false);
    requestBean.setState(true);
    request.setRequestData(requestBean);
    String json = GsonConvert.toJson(request);
    String params = "";
    try {
      // If encryption throws, the stack trace is printed and the request below is still sent with
      // params unchanged.
      params = RSAHelper.rsaEnt(json.getBytes());
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Uses an OkGo POST to the enterprise API base from AppConfig, unlike most calls in this
    // class, which are OkHttpUtils GET requests.
    OkGo.<ApiListResponse<DirectAccount>>post(AppConfig.getEntApiUrl("EntAccount/GetSubEntAccounts"))
        .params("data", params).execute(new OkGoJsonCallback<ApiListResponse<DirectAccount>>() {

      @Override
      public void onStart(com.lzy.okgo.request.base.Request<ApiListResponse<DirectAccount>, ? extends com.lzy.okgo.request.base.Request> request) {
        super.onStart(request);
        // Raises the inherited loading state. onSuccess or onError then replaces it with a result
        // state.
        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
      }

      @Override
      public void onSuccess(ApiListResponse<DirectAccount> response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
          ArrayList<DirectAccount> data = response.getData();
          // An empty list for a sub-account yields EMPTY without publishing anything. For other
          // accounts an empty list is published as a new ArrayList with SUCCESS and NO_MORE, so
          // the screen shows an empty list rather than its empty view.
          if (AppCollectionHelper.isEmpty(data) && AppAccountHelper.isSubAccount()) {
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
          } else {
            if (AppCollectionHelper.isEmpty(data)) {
              mDirectAccountsLiveData.setValue(new ArrayList<>());
              mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
              mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
            } else {
              // Paging is off in the request, but the same 10-row rule still picks the footer. For
              // example, 12 accounts give SUCCESS only, while 3 give SUCCESS plus NO_MORE.
              if (response.getData().size() > 9) {
                //有数据
                mDirectAccountsLiveData.setValue(data);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
              } else {
                //如果请求的是第一页 数据小于10条
                mDirectAccountsLiveData.setValue(data);
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
              }
            }
          }
        } else {
          mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
        }
      }

      @Override
      public void onError(Response<ApiListResponse<DirectAccount>> response) {
        super.onError(response);
        // Transport errors and bad result codes both end as TYPE_NET_ERROR in this method.
        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
      }
    });
  }

  public MutableLiveData<ArrayList<RecruitJobInfoTempleteTag>> getRecruitJobInfoTempleteTagsLiveData() {
    return mRecruitJobInfoTempleteTagsLiveData;
  }

  /**
   * 获取模板的Tags
   */
  public void getRecruitJobTempleteTags(String jobTypeName) {

    // Shows the dialog while fetching tags for the given job type name. Only a success code
    // publishes the list, and neither failure path shows a message.
    OkHttpUtils.get()
        .url(UrlHelper.GET_RECRUIT_JOB_INFO_TEMPLETE_TAGS)
        .addParams("JobTypeName", jobTypeName)
        .build()
        .execute(new AppJsonCallback<AppResponse<ArrayList<RecruitJobInfoTempleteTag>>>() {
          @Override
          public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            // Unlike most error callbacks in this class, this one does not call super.onError; it
            // only closes the dialog.
            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
          }

          @Override
          public void onResponse(AppResponse<ArrayList<RecruitJobInfoTempleteTag>> response, int id) {
            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            if (response.isSuccessCode()) {
              mRecruitJobInfoTempleteTagsLiveData.setValue(response.getData());
            }
          }
        });
  }

  public MutableLiveData<String> getRecruitJobInfoTempleteLiveData() {
    return mRecruitJobInfoTempleteLiveData;
  }

  /**
   * 根据jobTypeId获取招聘数据模板
   */
  public void getRecruitJobTemplete(String jobTypeId) {

    // Queries by job type id. On success it publishes the message text of the returned template;
    // on a failed code it toasts the server message instead.
    OkHttpUtils.get()
        .url(UrlHelper.GET_RECRUIT_JOB_INFO_TEMPLETE)
        .addParams("JobTypeId", jobTypeId)
        .build()
        .execute(new AppJsonCallback<AppResponse<RecruitJobInfoTemplete>>() {
          @Override
          public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
          }

          @Override
          public void onResponse(AppResponse<RecruitJobInfoTemplete> response, int id) {
            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            if (response.isSuccessCode()) {
              mRecruitJobInfoTempleteLiveData.setValue(response.getData().getMessage());
            } else {
              AppToastHelper.show(response.getMessage());
            }
          }
        });
  }

  public MutableLiveData<JobPosterShareData> getJobPosterUrlLiveData() {
    return mJobPosterUrlLiveData;
  }

  /**
   * 获取企业主页地址
   */
  public void getEntWebUrl(JobPosterShareData jobPosterData) {
    // Both query parameters come from the current account in AppAccountHelper rather than from the
    // caller.
    OkHttpUtils.get()
        .url(UrlHelper.GET_ENT_HOME_URL)
        .addParams("entsn", AppAccountHelper.getEntAccountId())
        .addParams("gsitecode", AppAccountHelper.getAccount().getSiteCode())
        .build()
        .execute(new AppJsonCallback<AppResponse<String>>() {

          @Override
          public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // postValue queues the change for the main thread, unlike the setValue calls
            // elsewhere. The dismiss below can therefore reach observers after the URL result that
            // setValue delivers at once.
            mDialogActionMutableLiveData.postValue(DialogAction.SHOW);
          }

          @Override
          public void onResponse(AppResponse<String> response, int id) {
            mDialogActionMutableLiveData.postValue(DialogAction.DISMISS);
            if (response.isSuccessCode()) {
              // Writes the URL into the caller's own object and republishes that same instance.
              jobPosterData.mEntWebUrl = response.Data;
              mJobPosterUrlLiveData.setValue(jobPosterData);
            } else {
              AppToastHelper.show(response.getMessage());
            }
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // The toast is shown first, then the dismiss is queued.
            AppToastHelper.show(App.getContext().getString(R.string.network_error));
            mDialogActionMutableLiveData.postValue(DialogAction.DISMISS);
          }
        });
  }

  public MutableLiveData<AppResponse<Integer>> getRefreshResumeLiveData() {
    return mRefreshResumeLiveData;
  }

  /**
   * 刷新招聘
   */
  public void refreshRecruit(String jobSn) {
    // Sends action job with the posting sn. tag(this) labels the call with this view model so
    // OkHttpUtils can find or cancel it by tag.
    OkHttpUtils.get()
        .url(UrlHelper.REFRESH_RESUME)
        .addParams("action", "job")
        .addParams("jobSn", jobSn)
        .tag(this)
        .build()
        .execute(new AppJsonCallback<AppResponse<Integer>>() {
          @Override
          public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            // On failure the refresh LiveData is not touched; only the dialog closes and a
            // network-error toast appears.
            AppToastHelper.error(App.getContext().getString(R.string.network_error));
          }

          @Override
          public void onResponse(AppResponse<Integer> response, int id) {
            //刷新的状态
            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            // Publishes the full response, so the observer tells success from refusal by its code.
            mRefreshResumeLiveData.setValue(response);
          }
        });
  }

  /**
   * Replacing the field means observers of the previous instance miss later updates. Call this
   * before observers subscribe through getStateMutableLiveData.
   */
  public void setStateMutableLiveData(MutableLiveData<AccountState> stateMutableLiveData) {
    mStateMutableLiveData = stateMutableLiveData;
  }

  public MutableLiveData<AccountState> getStateMutableLiveData() {
    return mStateMutableLiveData;
  }

  public void getAccountState(boolean refresh) {
    // Adds refresh=1 only when asked; otherwise the request carries no parameters.
    GetBuilder getBuilder = OkHttpUtils.get().url(UrlHelper.GET_ACCOUNT_STATE);
    if (refresh) {
      getBuilder.addParams("refresh", "1");
    }
    getBuilder
        .build()
        .execute(new AppJsonCallback<AppResponse<AccountState>>() {
          @Override
          public void onResponse(AppResponse<AccountState> response, int id) {
            if (response.isSuccessCode()) {
              AccountState accountState = response.getData();
              // The cached account info is updated and the vip_state event posted only when a user
              // is logged in and registration verification is on. The local LiveData below is set
              // on every success code regardless.
              if (AppAccountHelper.isLogin() && AppAccountHelper.getAccountInfo().isOpenRegisterVerify()) {
                AccountInfo accountInfo = AppAccountHelper.getAccountInfo();
                accountInfo.setAccountState(accountState);
                AppAccountHelper.updateAccountInfo(accountInfo);

                // LiveEventBus delivers the new state under the key vip_state to observers outside
                // this view model.
                LiveEventBus.get("vip_state").post(accountState);
              }
              mStateMutableLiveData.setValue(accountState);
            }
          }
        });
  }


  /**
   * Overload that sends keyword only together with refresh=1, so the keyword is dropped when
   * refresh is false. It skips the cached-account update and the vip_state event and only
   * publishes the state.
   */
  public void getAccountState(boolean refresh ,String keyword) {
    GetBuilder getBuilder = OkHttpUtils.get().url(UrlHelper.GET_ACCOUNT_STATE);
    if (refresh) {
      getBuilder.addParams("refresh", "1");
      getBuilder.addParams("keyword", keyword);
    }
    getBuilder
            .build()
            .execute(new AppJsonCallback<AppResponse<AccountState>>() {
              @Override
              public void onResponse(AppResponse<AccountState> response, int id) {
                if (response.isSuccessCode()) {
                  AccountState accountState = response.getData();
                  mStateMutableLiveData.setValue(accountState);
                }
              }
            });
  }


  public MutableLiveData<ArrayList<WhoSeeMe>> getWhoSeeMeListMutableLiveData() {
    return mWhoSeeMeBeanMutableLiveData;
  }

  public MutableLiveData<ArrayList<WhoSeeMe>> getMoreWhoSeeMeListMutableLiveData() {
    return mMoreWhoSeeMeBeanMutableLiveData;
  }

  /**
   * 获取最新的第一次刷新数据
   */
  public void getWhoSeeMeListData(EntRequestParams requestParams) {

    // Copies the filter object into query fields as given, except for the salary pair.
    Map<String, String> params = new HashMap<>();
    //关键词
    params.put("keyword", requestParams.getKeyWord());
    //最低工资
    if (requestParams.getSalaryLow().equals(SearcherDataProvider.getMinSalary()) && requestParams.getSalaryHigh().equals(SearcherDataProvider.getMinSalary())) {
      //最小的工资以下的工资全部可以接受
      params.put("Salary_Low", requestParams.getSalaryLow());
      // When both salary bounds equal the minimum salary from SearcherDataProvider, the upper
      // bound is sent as "1000" instead of that minimum. Any other pair passes through unchanged.
      params.put("Salary_High", "1000");
    } else {
      params.put("Salary_Low", requestParams.getSalaryLow());
      params.put("Salary_High", requestParams.getSalaryHigh());
    }
    //最高工作经验
    params.put("ExprHigh", requestParams.getExprHigh());
    //最低工作经验
    params.put("ExprLow", requestParams.getExprLow());
    //性别要求
    params.put("sex", requestParams.getSex());
    //最高学历要求
    params.put("LearnHigh", requestParams.getLearnHigh());
    //最低学历要求
    params.put("LearnLow", requestParams.getLearnLow());
    //部门
    params.put("Deptname", requestParams.getDeptname());
    //按那个招聘需求筛选
    params.put("Jobsn", requestParams.getJobsn());
    // 筛选 选中的简历是否是完整的简历
    params.put("Faultiness", requestParams.getConsummateSate());

    // Resets the same inherited counter that the posting loaders use. Paging stays correct only
    // for the list that was most recently reset here or by a posting loader.
    mPageMutableLiveData.setValue(1);
    params.put("Page", String.valueOf(mPageMutableLiveData.getValue()));
    params.put("Pagecount", "10");

    OkHttpUtils.get().url(UrlHelper.WHO_SEE_ME).params(params).build()
        .execute(new AppJsonCallback<AppResponse<ListResponse<WhoSeeMe>>>() {
          @Override
          public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
          }

          @Override
          public void onResponse(AppResponse<ListResponse<WhoSeeMe>> response, int id) {
            if (response.isSuccessCode()) {
              if (!AppCollectionHelper.isEmpty(response.getData().getDatas())) {
                // Applies the same 10-row rule as the posting loader, except that an empty result
                // also sets the footer to NO_MORE.
                if (response.getData().getDatas().size() > 9) {
                  mWhoSeeMeBeanMutableLiveData.setValue(response.getData().getDatas());
                  mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                } else {
                  mWhoSeeMeBeanMutableLiveData.setValue(response.getData().getDatas());
                  mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                  mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
                }
              } else {
                //为空集合,说明未获取到数据
                mWhoSeeMeBeanMutableLiveData.setValue(response.getData().getDatas());
                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
              }
            } else {
              //访问接口失败
              mRequestTypeMutableLiveData.setValue(RequestType.TYPE_ERROR);
            }
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // Mapping is reversed from the posting loader: here a bad result code gives TYPE_ERROR
            // and a transport failure gives TYPE_NET_ERROR.
            mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
          }
        });
  }

  /**
   * 获取更多数据
   */
  public void getMoreWhoSeeMeListData(EntRequestParams requestParams) {

    Map<String, String> params = new HashMap<>();
    //关键词
    params.put("keyword", requestParams.getKeyWord());
    //最低工资
    if (requestParams.getSalaryLow().equals(SearcherDataProvider.getMinSalary()) && requestParams.getSalaryHigh().equals(SearcherDataProvider.getMinSalary())) {
      //最小的工资以下的工资全部可以接受
      params.put("Salary_Low", requestParams.getSalaryLow());
      // Same salary rule as the first-page request, so both calls send identical filters apart
      // from Page.
      params.put("Salary_High", "1000");
    } else {
      params.put("Salary_Low", requestParams.getSalaryLow());
      params.put("Salary_High", requestParams.getSalaryHigh());
    }
    //最高工作经验
    params.put("ExprHigh", requestParams.getExprHigh());
    //最低工作经验
    params.put("ExprLow", requestParams.getExprLow());
    //性别要求
    params.put("sex", requestParams.getSex());
    //最高学历要求
    params.put("LearnHigh", requestParams.getLearnHigh());
    //最低学历要求
    params.put("LearnLow", requestParams.getLearnLow());
    //部门
    params.put("Deptname", requestParams.getDeptname());
    //按那个招聘需求筛选
    params.put("Jobsn", requestParams.getJobsn());
    // 筛选 选中的简历是否是完整的简历
    params.put("Faultiness", requestParams.getConsummateSate());

    // Requests the stored page plus one; the counter advances only inside the callback after a
    // full page.
    params.put("Page", String.valueOf(mPageMutableLiveData.getValue() + 1));
    params.put("Pagecount", "10");

    OkHttpUtils.get().url(UrlHelper.WHO_SEE_ME).params(params).build()
        .execute(new AppJsonCallback<AppResponse<ListResponse<WhoSeeMe>>>() {
          @Override
          public void onResponse(AppResponse<ListResponse<WhoSeeMe>> response, int id) {
            if (response.isSuccessCode()) {
              // For example, with the counter at 1, page 2 returning 10 rows moves it to 2 with
              // footer SUCCESS. Returning 3 rows keeps it at 1 with footer NO_MORE.
              if (response.getData().getDatas().size() > 9) {
                //有数据
                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                mMoreWhoSeeMeBeanMutableLiveData.setValue(response.getData().getDatas());
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_SUCCESS);
              } else {
                //数据小于10条,没有更多
                mMoreWhoSeeMeBeanMutableLiveData.setValue(response.getData().getDatas());
                mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NO_MORE);
              }
            } else {
              //访问接口失败
              mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_ERROR);
            }
          }

          @Override
          public void onError(Call call, Exception e, int id) {
            super.onError(call, e, id);
            // Footer mapping matches this method's first-page call: a bad code gives TYPE_ERROR
            // and a transport failure gives TYPE_NET_ERROR.
            mRequestFootTypeMutableLiveData.setValue(RequestFootType.TYPE_NET_ERROR);
          }
        });
  }

  public MutableLiveData<AppResponse<Object>> getInviteLiveData() {
    return mInviteLiveData;
  }

  //邀请简历
  public void invitation2Join(String jobSn, String jwSn, String resSn) {
    // Same endpoint and parameters as sendInvitation, but sent as an OkGo GET with
    // ApiJsonCallback. The dialog spans the call, and the parsed body is published for the
    // observer.
    OkGo.<AppResponse<Object>>get(UrlHelper.SEND_INVITATION)
        .params("jobsn", jobSn)
        .params("jwsn", jwSn)
        .params("ressn", resSn)
        .execute(new ApiJsonCallback<AppResponse<Object>>() {
          @Override
          public void onStart(com.lzy.okgo.request.base.Request<AppResponse<Object>, ? extends com.lzy.okgo.request.base.Request> request) {
            super.onStart(request);
            mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
          }

          @Override
          public void onSuccess(Response<AppResponse<Object>> response) {
            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
            // The parsed AppResponse is published even when its code reports failure, so the
            // observer decides what to show.
            mInviteLiveData.setValue(response.body());
          }

          @Override
          public void onError(Response<AppResponse<Object>> response) {
            super.onError(response);
            // On a transport failure only the dialog closes; mInviteLiveData keeps its previous
            // value.
            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
          }
        });
  }


  public MutableLiveData<JobContentAI> getJobContentAIMutableLiveData() {
    return mJobContentAIMutableLiveData;
  }

  public MutableLiveData<DialogAction> getDialogActionMutableLiveData2() {
    return mDialogActionMutableLiveData2;
  }

  /**
   * Lets the screen set the second dialog signal directly, outside the AI request.
   */
  public void setDialogActionMutableLiveData2(DialogAction action) {
    mDialogActionMutableLiveData2.setValue(action);
  }

  /**
   * AI提取职位
   */
  public void getAIDesc(PostJobDetailBean postJobDetailBean) {
    // Builds the AI request from the job draft. jobsn and contentEx are added only when non-empty,
    // education and experience are converted from numeric keys to text by JobInfoDataProvider, and
    // tags are condensed from jobCategoryTag.
    Map<String, String> params = new HashMap<>();
    //职位SN号
    if (!AppTextHelper.isEmpty(postJobDetailBean.getJobSn())) {
      params.put("jobsn", postJobDetailBean.getJobSn());
    }
    //职位类别
    params.put("jobCategoryCn", postJobDetailBean.jobCategoryCn);
    //学力
    params.put("learn", JobInfoDataProvider.getEducationByKey(String.valueOf(postJobDetailBean.mJobEducate)));
    //经验
    params.put("exper", JobInfoDataProvider.getJobWorkExprById(String.valueOf(postJobDetailBean.mJobWorkExpr)));
    //内容
    if (!AppTextHelper.isEmpty(postJobDetailBean.getContentEx())) {
      params.put("contentEx", postJobDetailBean.getContentEx());
    }
    //技能
    String skill = "";
    // jobCategoryTag is a comma-separated list of name|value entries, and only entries that split
    // into exactly two parts add their first part. For example, "Java|1,SQL|2,misc" gives
    // "Java,SQL", because "misc" has only one part.
    if (!TextUtils.isEmpty(postJobDetailBean.jobCategoryTag)) {
      String[] split = postJobDetailBean.jobCategoryTag.split(",");
      if (split.length > 0) {
        for (String s : split) {
          String[] split1 = s.split("\\|");
          if (split1.length == 2) {
            // A comma goes before every name except the first, so the result has neither a leading
            // nor a trailing separator.
            if (!TextUtils.isEmpty(skill)) {
              skill += ",";
            }
            skill += split1[0];
          }
        }
      }
    }
    // Added even when no tag qualified, so the request always carries a tags field.
    params.put("tags", skill);
    // Calls the ai.ashx handler under AppConfig.BASE_URL directly rather than a UrlHelper
    // constant, and reports progress on the second dialog channel.
    OkHttpUtils.get()
            .url(AppConfig.BASE_URL + "/ent/ai.ashx")
            .params(params)
            .build()
            .execute(new AppJsonCallback<AppResponse<JobContentAI>>() {
              @Override
              public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                mDialogActionMutableLiveData2.setValue(DialogAction.SHOW);
              }

              @Override
              public void onResponse(AppResponse<JobContentAI> response, int id) {
                mDialogActionMutableLiveData2.setValue(DialogAction.DISMISS);
                // Only a success code publishes the content; otherwise the dialog closes and
                // nothing else changes.
                if (response.isSuccessCode()) {
                  mJobContentAIMutableLiveData.setValue(response.getData());
                }
              }

              @Override
              public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // On a transport failure only the second dialog closes;
                // mJobContentAIMutableLiveData keeps its previous value.
                mDialogActionMutableLiveData2.setValue(DialogAction.DISMISS);
              }
            });
  }
}
