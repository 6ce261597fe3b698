/*
 * Scans QR codes either live from the camera or from a picture chosen in the photo album, then
 * routes the decoded text. The live path opens the shared CameraManager once the preview surface
 * exists and creates a CaptureActivityHandler. onPause tears down the handler, camera and beep
 * player, and onResume rebuilds them. The album path decodes the first chosen image with a
 * QRCodeReader and posts the text or a failure to mHandler, which closes the progress dialog and
 * calls handleDecode. handleDecode beeps and vibrates, then sends links to a resume page or a web
 * view and sends plain text to ResultActivity.
 */
package cn.zennovik.activity.ui.qrcode;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zennovik.activity.AppConfig;
import cn.zennovik.activity.R;
import cn.zennovik.activity.ui.im.bean.IMGlideEngine;
import cn.zennovik.activity.ui.resume.activity.ResumeDetailOneActivity;
import cn.zennovik.activity.ui.resume.data.ResumeDetailRequestParams;
import cn.zennovik.activity.ui.web.app.AppShareWebViewActivity;
import cn.zennovik.activity.util.ZxingHelper;
import cn.stzp.framework.base.AppWebViewParams;
import cn.stzp.framework.base.BaseActivity;
import cn.stzp.framework.utils.AppCollectionHelper;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;
import cn.stzp.framework.widget.permission2.PermissionInterceptor;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.decoding.CaptureActivityHandler;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.view.ViewfinderView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * 扫描二维码页面
 */
public class CaptureActivity extends BaseActivity {
    /**
     * Intent extra key for an optional prompt. It is read in initArguments and, when non-empty,
     * replaces the text of prompt1.
     */
    public static final String ARGUMENT_STRING_QRCODE_TIP = "qrcode_tip";

    private SurfaceView mSurfaceView;
    private ViewfinderView viewfinderView;
    protected ImageView mIvLeftBack;
    protected TextView mRightTitle;
    private TextView mPrompt1;
    private TextView mQrcodePhoto;
    private TextView mQrcodeLight;
    private TextView mQrcodeCard;

    /**
     * True while the preview surface exists. It lets onResume open the camera at once instead of
     * waiting for surfaceCreated.
     */
    private boolean hasSurface;
    /**
     * This and characterSet are only ever assigned null (in onResume) before being passed to
     * CaptureActivityHandler.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;

    /**
     * Holds the most recent album image after downscaling in scanningImage.
     */
    private Bitmap scanBitmap;
    private ProgressDialog mProgress;

    /**
     * Created in initCamera only when null and cleared in onPause, so at most one exists per
     * resume cycle.
     */
    private CaptureActivityHandler handler;
    /**
     * Recomputed on every onResume. It is false unless the ringer mode is normal.
     */
    private boolean playBeep;
    private boolean vibrate;
    private MediaPlayer mediaPlayer;

    /**
     * Tracks the torch state. The parameters below are fetched when the torch turns on and reused
     * to turn it off.
     */
    private boolean isOpen;//灯光是否打开
    private Camera.Parameters parameters; //获取camera的parameter实例

    /**
     * Launches the scanner with the layout's default prompt.
     */
    public static void show(Context context){
        Intent intent = new Intent(context,CaptureActivity.class);
        context.startActivity(intent);
    }

    /**
     * Launches the scanner and passes tip under ARGUMENT_STRING_QRCODE_TIP to replace the prompt
     * text.
     */
    public static void show(Context context, String tip){
        Intent intent = new Intent(context,CaptureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_STRING_QRCODE_TIP, tip);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.capture_activity;
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
    // The torch flag starts off each time the view is built, matching the normal light icon.
    isOpen =false;
        mPrompt1 = findViewById(R.id.prompt1);
        mIvLeftBack = findViewById(R.id.iv_activity_left_back);
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mQrcodePhoto = findViewById(R.id.tv_qrcode_photo);
        mQrcodePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Album access needs the storage permission group. The picker opens only when all
                // of those permissions are granted; a denial does nothing.
                XXPermissions.with(CaptureActivity.this)
                        .permission(Permission.Group.STORAGE)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    EasyPhotos.createAlbum(CaptureActivity.this, false, false, IMGlideEngine.getInstance())
                                            .setPuzzleMenu(false)
                                            .setCleanMenu(false)
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                    // Only the first selected photo is decoded. The
                                                    // decode runs synchronously inside this callback,
                                                    // and its outcome goes through mHandler: what=1
                                                    // carries the text, what=2 a failure message.
                                                    if (!AppCollectionHelper.isEmpty(photos)) {
                                                        mProgress = new ProgressDialog(CaptureActivity.this);
                                                        mProgress.setMessage("扫描中...");
                                                        mProgress.setCancelable(false);
                                                        mProgress.show();

                                                        final String str = scanningImage(photos.get(0).path);
                                                        if (str != null) {

                                                            Message m = mHandler.obtainMessage();
                                                            m.what = 1;
                                                            m.obj = str;
                                                            mHandler.sendMessage(m);
                                                        } else {
                                                            Message m = mHandler.obtainMessage();
                                                            m.what = 2;
                                                            m.obj = "Scan failed!";
                                                            mHandler.sendMessage(m);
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


        mQrcodeLight = findViewById(R.id.tv_qrcode_light);
        mQrcodeLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               turnLight();
            }
        });
        mQrcodeCard = findViewById(R.id.tv_qrcode_card);
        mQrcodeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the separate card scanning page without closing this one.
                CaptureCardActivity.show(mActivity);

            }
        });
        // 初始化 CameraManager
        CameraManager.init(getApplication());
        // The viewfinder is looked up after CameraManager.init so the camera manager exists before
        // anything uses it.
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        // Starting as false makes the first onResume register a surface callback rather than open
        // the camera immediately.
        hasSurface = false;

        mSurfaceView = (SurfaceView) findViewById(R.id.preview_view);
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // A missing or empty tip leaves the prompt as defined in the layout.
        String strQRCodeTip = bundle.getString(ARGUMENT_STRING_QRCODE_TIP);
        if (!AppTextHelper.isEmpty(strQRCodeTip)){
            mPrompt1.setText(strQRCodeTip);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
        // If the surface already exists, the camera opens right away. Otherwise a callback opens
        // it when the surface is created, and the hasSurface guard stops initCamera from running
        // twice for one creation.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    if (!hasSurface) {
                        hasSurface = true;
                        initCamera(holder);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // Clearing the flag makes the next onResume wait for a fresh surface before
                    // opening the camera.
                    hasSurface = false;
                }
            });
            // The push-buffers type is needed for camera preview on old Android versions and is
            // ignored on newer ones.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Any ringer mode other than normal, such as silent or vibrate, turns the beep off.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // This must follow the playBeep check, because initBeepSound creates the player only when
        // beeping is on and no player exists yet.
        initBeepSound();
        // Vibration is turned on at every resume, regardless of ringer mode.
        vibrate = true;
    }

    /**
     * 初始化Camera
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        // If opening the driver throws, the error is toasted and no handler is created, so live
        // scanning stays off until the next attempt.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (Exception ioe) {
            AppToastHelper.error("相机打开失败");
            return;
        }
        // An existing handler is kept, so reopening the camera within one resume cycle does not
        // create a second one.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The decode handler is stopped and dropped before the camera driver is closed below.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
        // The beep player is released here and rebuilt by initBeepSound on the next onResume.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 扫描二维码图片的方法
     */
    public String scanningImage(String path) {
        // Returns null for an empty path or when decoding fails. The album callback treats null as
        // a failed scan.
        if (AppTextHelper.isEmpty(path)){
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        // The decoder is told to read QR content as UTF-8.
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); //设置二维码内容的编码
        scanBitmap = BitmapFactory.decodeFile(path);
        // Factors of 0.4 on both axes are handed to ZxingHelper.getScaledBitmap before decoding.
        float xScale = 0.4f;
        float yScale = 0.4f;
        scanBitmap = ZxingHelper.getScaledBitmap(scanBitmap, xScale, yScale);
        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        // Any exception from decode, whether no code was found or the code was unreadable, yields
        // null instead of propagating.
        try {
            return reader.decode(bitmap1, hints).getText();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

     //切换闪光灯开关

    private void turnLight() {
        // Reads the camera object directly from CameraManager, so the camera must already be open.
        // Turning on caches the parameters, and turning off reuses that cached object. The button
        // background swaps between the selected and normal light icons to mirror isOpen.
        if (!isOpen) {
            parameters = CameraManager.get().camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH); //开启
            CameraManager.get().camera.setParameters(parameters);
            isOpen = true;
            Drawable drawableTop = getResources().getDrawable(R.drawable.ic_qrcode_light_selected);
            mQrcodeLight.setBackgroundDrawable(drawableTop);
        } else {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF); // 关闭
            CameraManager.get().camera.setParameters(parameters);
            isOpen = false;
            Drawable drawableTop = getResources().getDrawable(R.drawable.ic_qrcode_light);
            mQrcodeLight.setBackgroundDrawable(drawableTop);
        }
    }

    /**
     * Receives only the album-scan results. It dismisses mProgress first, which the album callback
     * always shows before posting. For what=1, empty text gives a toast and anything else goes to
     * handleDecode. For what=2, the user is asked to scan again.
     */
    final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mProgress.dismiss();
            switch (msg.what) {
                case 1:
                    String str = msg.obj.toString();
                    if(AppTextHelper.isEmpty(str)){
                        AppToastHelper.error("內容為空");
                    }else {
                        handleDecode(str);
                    }
                    break;
                case 2:
                    mProgress.dismiss();
                    AppToastHelper.error("请重新扫描");
                    break;
            }
        }
    };

    /**
     * Routes decoded text. Anything containing http: or https: counts as a link, and the page
     * finishes after navigating. Anything else opens ResultActivity with the text under the result
     * extra, and this page stays open.
     */
    public void handleDecode(String result) {
        // The beep plays only when allowed and when the player was prepared without error.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }

        if (result.contains("http:") || result.contains("https:")) {
            // A link containing jwsn is parsed by hand: the part after the first ? is split on &,
            // and each pair containing jwsn or ressn takes the value after its first =. For
            // example, ...?jwsn=12&ressn=34 gives jwSn "12" and resSn "34". A missing pair leaves
            // its value empty.
            if(result.contains("jwsn")){
                String[] ar1 = result.split("[?]");
                if(ar1!=null&&ar1.length>=2){
                    String jwSn="",resSn="";
                    String[] ar2 = ar1[1].split("[&]");
                    for(String str:ar2){
                        if(str.contains("jwsn")&&str.contains("=")){
                            // The limit of -1 keeps trailing empty strings, so "jwsn=" splits into
                            // two parts and yields "" instead of failing on index 1.
                            jwSn = str.split("[=]", -1)[1];
                        }
                        if(str.contains("ressn")&&str.contains("=")){
                            resSn = str.split("[=]", -1)[1];
                        }
                    }
                    getInitResumeData(""+jwSn,""+resSn ,"0","");
                }
            }else if(result.contains("/JobFairs/Sign.aspx")){
                AppWebViewParams one = new AppWebViewParams();
                one.setJumpUrl(AppConfig.BASE_URL_WEB_URL + "/JobFairs/Index.aspx?&s="+ AppConfig.getSelectCitySiteCode());
                one.setTitle("现场招聘会");
                AppShareWebViewActivity.show(CaptureActivity.this, one);
            }else if(result.contains("/login/qrlogin.aspx")){
                AppWebViewParams one = new AppWebViewParams();
                one.setJumpUrl(result);

                AppShareWebViewActivity.show(CaptureActivity.this, one);
            }else {
                AppWebViewParams one = new AppWebViewParams();
                one.setJumpUrl(result);
                AppShareWebViewActivity.show(CaptureActivity.this, one);
            }
            // Every link branch closes the scanner after starting its target page.
            finish();

        } else {
            // 非链接内容跳转到结果页面
            Intent intent = new Intent(CaptureActivity.this, ResultActivity.class);
            intent.putExtra("result", result);
            startActivity(intent);
        }
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * Builds and prepares the beep player from the raw beep resource only when beeping is on and
     * no player exists. On IOException the player is dropped, so handleDecode skips the beep.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // 提示音使用音乐音频流播放
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    // Rewinds after each play so the next scan starts the beep from the beginning.
                    mediaPlayer.seekTo(0);
                }
            });

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                // The asset descriptor is closed once the player has taken its data source.
                file.close();
                // Both channels play at BEEP_VOLUME, a tenth of full volume.
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    /**
     * Vibration length in milliseconds for each successful decode.
     */
    private static final long VIBRATE_DURATION = 200L;

    private static final float BEEP_VOLUME = 0.10f;

    /**
     * Opens the resume detail page for the given jwsn and ressn pair. Only those two values are
     * placed in the request params.
     */
    public void getInitResumeData(String jwsn, String ressn, String wd, String pageSource) {
        ResumeDetailRequestParams one = new ResumeDetailRequestParams();
        one.setJwSn(jwsn);
        one.setResSn(ressn);
        ResumeDetailOneActivity.show(CaptureActivity.this, one);
    }
}
