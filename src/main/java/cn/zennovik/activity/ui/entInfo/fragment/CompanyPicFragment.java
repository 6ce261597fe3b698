/*
 * Lets the user manage up to three company pictures in a three-column grid. An observer on the
 * view model's picture list pads it with empty CompanyInfoPic slots up to three. Tapping an empty
 * slot (id 0) requests storage permission, opens a one-photo picker, compresses the choice and
 * posts its path to the view model. Tapping a real picture opens a full-screen preview of the
 * adapter's image URLs. Any item child click asks the view model to delete that picture.
 * getContentData starts the initial load.
 */
package cn.zennovik.activity.ui.entInfo.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.entInfo.activity.CompanyInfoPicHelpActivity;
import cn.zennovik.activity.ui.entInfo.adapter.CompanyInfoEntVideoPictureAdapter;
import cn.zennovik.activity.ui.entInfo.bean.CompanyInfoPic;
import cn.zennovik.activity.ui.entInfo.viewmodel.CompanyInfoViewModel;
import cn.zennovik.activity.ui.im.bean.IMGlideEngine;
import cn.stzp.framework.base.BaseRvListNoRefreshAndMoreFragment;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.utils.SpanableHelper;
import cn.stzp.framework.widget.permission2.PermissionInterceptor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @Description: 企业图片设置。最多添加3张
 */
public class CompanyPicFragment extends BaseRvListNoRefreshAndMoreFragment<CompanyInfoViewModel> {
  @BindView(R.id.tip)
  TextView mTip;
  @BindView(R.id.tv_tip)
  TextView mTvTip;

  public static CompanyPicFragment newInstance() {
    Bundle args = new Bundle();
    CompanyPicFragment fragment = new CompanyPicFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initView() {
    super.initView();

    // Only the trailing phrase is highlighted, but the whole TextView is clickable and opens the
    // help page.
    mTip.setText(SpanableHelper.setBlueKeyWord("在公司主页展示工作环境、团建风采、食宿福利等，体现企业氛围与文化魅力，最多可上传3张哦。看看别人怎么拍", "看看别人怎么拍"));
    mTip.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 拍摄帮助页
        CompanyInfoPicHelpActivity.show(getContext());
      }
    });
    // Three columns match the three slots the observer pads the list to, so the grid shows one
    // full row.
    mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CompanyInfoPic entPic = (CompanyInfoPic) adapter.getData().get(position);
        // An id of 0 is treated as an empty slot to fill; any other id is treated as an uploaded
        // picture to preview.
        if (entPic.getId() == 0) {
          XXPermissions.with(getActivity()).permission(Permission.Group.STORAGE)
                  .interceptor(new PermissionInterceptor())
                  .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                      // all is true only when every requested permission was granted; a partial
                      // grant does nothing.
                      if (all) {
                        // setCount(1) limits the picker to one photo per tap, which fills one
                        // slot.
                        EasyPhotos.createAlbum(CompanyPicFragment.this, false, false, IMGlideEngine.getInstance())
                                .setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER)
                                .setCount(1)
                                .setPuzzleMenu(false)
                                .setCleanMenu(false)
                                .start(new SelectCallback() {
                                  @Override
                                  public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                    // A cancelled or empty selection skips compression, so nothing
                                    // is posted.
                                    if (!AppCollectionHelper.isEmpty(photos)) {
                                      // Luban's ignoreBy(500) leaves files under 500 KB
                                      // uncompressed; larger ones are shrunk before upload.
                                      Luban.with(getActivity()).load(photos.get(0).path).ignoreBy(500)
                                              .setCompressListener(new OnCompressListener() {
                                                @Override
                                                public void onStart() {

                                                }

                                                @Override
                                                public void onSuccess(File file) {
                                                  // The absolute path of the compressed file, not the
                                                  // original photo, is what gets uploaded.
                                                  mViewModel.postPic(file.getAbsolutePath());
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    AppToastHelper.error("图片处理失败，请重试");
                                                }
                                              }).launch();
                                    }
                                  }

                                  @Override
                                  public void onCancel() {

                                  }
                                });
                      }
                    }

                    // A denial is ignored here, so the tap simply has no effect.
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                  });
        } else {
          // The tapped adapter position is used directly as the starting index into the adapter's
          // URL list.
          ArrayList<String> urls = ((CompanyInfoEntVideoPictureAdapter) mBaseAdapter).getImageUrls();
          ImagePreview.getInstance()
                  .setContext(getActivity())
                  .setIndex(position)
                  .setImageList(urls)
                  .setEnableDragClose(true)
                  .setShowCloseButton(true)
                  .start();
        }
      }
    });
    mBaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CompanyInfoPic entPic = (CompanyInfoPic) adapter.getData().get(position);
        // The clicked child view is not inspected, so every item child click deletes the picture
        // by its id sent as a string.
        mViewModel.delPic(String.valueOf(entPic.getId()));
      }
    });
    mTvTip.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The notification dialog is shown through an XPopup builder bound to the hosting
        // activity.
        CompanyPicNotificationDialog popup = new CompanyPicNotificationDialog(getActivity());
        new XPopup.Builder(getActivity())
                .asCustom(popup)
                .show();
      }
    });
  }

  @Override
  protected BaseQuickAdapter getListAdapter() {
    // The adapter starts with no data; the LiveData observer supplies the list.
    return new CompanyInfoEntVideoPictureAdapter(null);
  }

  @Override
  protected void initTitleBar(View mRootView) {
    super.initTitleBar(mRootView);
    mTitle.setText("");
    // The title text is cleared and the divider line under the title is hidden.
    mRootView.findViewById(R.id.v_title_line).setVisibility(View.GONE);
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.company_info_pic_edit_fragment;
  }

  @Override
  protected int getTitleId() {
    return R.layout.app_base_title_white_full;
  }

  @Override
  protected void initLifeCycles(Lifecycle mLifecycleRegistry) {
    super.initLifeCycles(mLifecycleRegistry);
    mViewModel.getCompanyInfoPicsLiveData().observe(this, new Observer<ArrayList<CompanyInfoPic>>() {
      @Override
      public void onChanged(ArrayList<CompanyInfoPic> entPics) {
        // A new list is built rather than changing the LiveData's own list, which is left
        // untouched.
        ArrayList<CompanyInfoPic> list = new ArrayList<>();
        // This assumes the posted list is never null; a null value would throw here.
        list.addAll(entPics);
        // Example: with 1 picture the loop runs 3 − 1 = 2 times, giving 3 items. With 3 or more
        // pictures the bound is ≤ 0, so no placeholder is added and every picture is shown.
        for (int i = 0; i < 3 - entPics.size(); i++) {
          list.add(new CompanyInfoPic());
        }
        mBaseAdapter.setNewData(list);
      }
    });
  }

  @Override
  protected void getContentData() {
    super.getContentData();
    // This only starts the load; results arrive through the picture-list LiveData observed in
    // initLifeCycles.
    mViewModel.getPicList();
  }
}
