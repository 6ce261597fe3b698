/*
 * Lets the user choose an ad picture and returns its path to the hosting activity as the screen's
 * result. There are two routes: a default picture from the list the view model loads, or a photo
 * from the album. initArguments reads a DemoAdBean whose port type decides the title, the demo
 * image, the crop ratio and which upload call is made. An album pick needs the storage permissions
 * and goes through the crop screen with request code 0x45, and the cropped file goes to the view
 * model. The view model's path LiveData then stores the path and calls setResult, which finishes
 * the activity. A default pick only stores its path until the save button is tapped.
 */
package cn.zennovik.activity.ui.attracttalent.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.attracttalent.activity.AttractTalentSelectPicActivity;
import cn.zennovik.activity.ui.attracttalent.activity.UCropBaseActivity;
import cn.zennovik.activity.ui.attracttalent.bean.CropPicBean;
import cn.zennovik.activity.ui.attracttalent.bean.DefalutAdPicBean;
import cn.zennovik.activity.ui.attracttalent.bean.DemoAdBean;
import cn.zennovik.activity.ui.attracttalent.viewholder.DefaultADPicView;
import cn.zennovik.activity.ui.attracttalent.viewmodel.AttractTalentViewModel;
import cn.zennovik.activity.ui.im.bean.IMGlideEngine;
import cn.stzp.framework.base.BaseViewModelFragment;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.permission2.PermissionInterceptor;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片
 */
public class AttractTalentSelectPicFragment extends BaseViewModelFragment<AttractTalentViewModel> {
    @BindView(R.id.default_ad_pic_view)
    DefaultADPicView mDefaultADPicView;
    @BindView(R.id.ll_add_pic)
    LinearLayout mLlAddPic;
    @BindView(R.id.iv_ad_pic_demo)
    ImageView mIvAdPicDemo;
    @BindView(R.id.cl_ad_content)
    ConstraintLayout mClAdContent;
    @BindView(R.id.tv_default_pic_demo)
    TextView mDefaultPicDemo;

    /**
     * Empty means nothing is chosen, and setResult refuses it. It is written both by a
     * default-picture selection and by the path LiveData, and the later write wins.
     */
    private String mADPicPath = "";
    /**
     * Set in initArguments and read by the album callback and onActivityResult, so those only work
     * once initArguments has stored it.
     */
    private DemoAdBean mDemoAdBean;
    /**
     * Extra key under which setResult hands the chosen path back to the starting activity.
     */
    public static final String AD_PIC_PATH = "ad_pic_path";



    public static AttractTalentSelectPicFragment newInstance(Bundle bundle) {
        AttractTalentSelectPicFragment instance = new AttractTalentSelectPicFragment();
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.attract_talent_select_pic_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // The save button only matters for the default-picture route; initArguments hides it again
        // for port type 1.
        mRightTitle.setText("保存");
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult();
            }
        });

        mLlAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用相册
                XXPermissions.with(getActivity())
                        .permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // The album opens only if every requested storage permission was
                                // granted; a partial grant or a denial does nothing.
                                if (all) {

                                    EasyPhotos.createAlbum(AttractTalentSelectPicFragment.this, false, false, IMGlideEngine.getInstance())
                                            .setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER)
                                            .setPuzzleMenu(false)
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                    // Only a single selected photo continues to
                                                    // cropping; any other count is ignored silently.
                                                    if (photos.size() == 1) {
                                                        String originalPath = photos.get(0).path;
                                                        // Port type 1 crops to a 212:52 frame, about 4.1
                                                        // wide per 1 high, with a 212x52 output. Every other
                                                        // port type uses 645:220, about 2.9:1, with a
                                                        // 645x220 output.
                                                        if (mDemoAdBean.getPortType()==1){
                                                            CropPicBean cropPicBean = new CropPicBean();
                                                            cropPicBean.setSourceUri(originalPath);
                                                            cropPicBean.setRatioX(212);
                                                            cropPicBean.setRatioY(52);
                                                            cropPicBean.setCroppedWidth(212);
                                                            cropPicBean.setCroppedHeight(52);
                                                            // Request code 0x45 (69) must match the check in
                                                            // onActivityResult, or the crop result is dropped.
                                                            UCropBaseActivity.show(AttractTalentSelectPicFragment.this, 0x45, cropPicBean);
                                                        }else {
                                                            CropPicBean cropPicBean = new CropPicBean();
                                                            cropPicBean.setSourceUri(originalPath);
                                                            cropPicBean.setRatioX(645);
                                                            cropPicBean.setRatioY(220);
                                                            cropPicBean.setCroppedWidth(645);
                                                            cropPicBean.setCroppedHeight(220);
                                                            UCropBaseActivity.show(AttractTalentSelectPicFragment.this, 0x45, cropPicBean);

                                                        }


                                                    }
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                            }
                        });
            }
        });
        mDefaultADPicView.setOnItemSelectListener(new DefaultADPicView.OnItemSelectListener() {
            @Override
            public void onSelect(String adPicPath) {
                // Only remembers the pick; nothing is returned until the save button calls
                // setResult.
                mADPicPath = adPicPath;
            }

        });


    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // The key belongs to the starting activity, and the bundle must hold a DemoAdBean under
        // it, since every branch below dereferences it.
        mDemoAdBean = (DemoAdBean) arguments.getSerializable(AttractTalentSelectPicActivity.ARGUMENT_CLASS_CHAT_REQUEST_PARAMS);
        // Port type 1 hides the content area and the save button and shows getPicUrl as the demo.
        // Other port types show getPicJob when show type is 1, and getPicEnt otherwise.
        if(mDemoAdBean.getPortType()==1){
            mClAdContent.setVisibility(View.GONE);
            mRightTitle.setVisibility(View.GONE);
            mTitle.setText("选择网页广告图片");
            GlideApp.with(this)
                    .load(mDemoAdBean.getPicUrl())
                    .into(mIvAdPicDemo);
            mDefaultPicDemo.setText("网页广告图片展示位置示例");
        }else{
            if(mDemoAdBean.getShowType()==1){
                GlideApp.with(this)
                        .load(mDemoAdBean.getPicJob())
                        .into(mIvAdPicDemo);
                mDefaultPicDemo.setText("触屏及APP广告图片展示位置示例");
            }else{
                GlideApp.with(this)
                        .load(mDemoAdBean.getPicEnt())
                        .into(mIvAdPicDemo);
                mDefaultPicDemo.setText("触屏及APP广告图片展示位置示例");
            }
            mTitle.setText("选择触屏及app广告图片");

        }

    }

    //默认图片集合
    @Override
    protected void initData() {
        super.initData();
        // Only triggers the load; the list arrives through the LiveData observed in
        // initLifeCycles.
        mViewModel.getDefalutAdPic();
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);
        // Each new list replaces the content of the default picture view.
        mViewModel.getDefalutAdPicLiveData().observe(this, new Observer<List<DefalutAdPicBean>>() {
            @Override
            public void onChanged(List<DefalutAdPicBean> defalutAdPicBeans) {
                mDefaultADPicView.setData(defalutAdPicBeans);
            }
        });
        // Each new path overrides any default pick and immediately tries to finish the screen, so
        // this route needs no save tap.
        mViewModel.getAdPicPathLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mADPicPath = s;
                setResult();

            }
        });
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either shows the toast and keeps the screen
     * open. Otherwise it returns RESULT_OK with the path and closes the activity.
     */
    private void setResult() {
        if (TextUtils.isEmpty(mADPicPath)) {
            AppToastHelper.show("没有选中图片");
        } else {
            Intent intent = new Intent();
            intent.putExtra(AD_PIC_PATH, mADPicPath);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for code 0x45 continues; a null output Uri is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x45) {
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                // getPath gives the cropped file's local path, and the port type decides which
                // upload endpoint receives it.
                if (mDemoAdBean.getPortType()==1){
                    //上传网页广告图片
                    mViewModel.uploadWebPic(resultUri.getPath());
                }else{
                    //上传app触屏图片
                    mViewModel.uploadAppPic(resultUri.getPath());
                }

            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // The error value is discarded, and the user only gets a generic failure toast. This
            // branch is reached for any request code.
            UCrop.getError(data);
            AppToastHelper.show("图片上传失败");
        }
    }

}
