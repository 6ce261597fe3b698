/*
 * Builds the account's QR card. initData loads the enterprise logo as a bitmap through Glide, or
 * uses the launcher icon when the logo URL is empty or the load fails, and every branch ends in
 * finishLoadImage. That method reads the account's QR URL and, when the URL is non-empty, has
 * createCode encode it with ZXing and paint the logo into the centre. The resulting bitmap goes
 * into the bound image view, while an empty URL shows a toast instead of a code.
 */
package cn.zennovik.activity.ui.qrcode.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import cn.zennovik.activity.GlideApp;
import cn.zennovik.activity.R;
import cn.zennovik.activity.util.AppAccountHelper;
import cn.stzp.framework.base.BaseTitleFragment;
import cn.stzp.framework.utils.AppTextHelper;
import cn.stzp.framework.utils.AppToastHelper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public class CaptureCardFragment extends BaseTitleFragment {

    /**
     * The logo square covers pixels strictly less than 70 from the matrix centre, so logo offsets
     * run from 1 to 139 and stay inside the 140x140 scaled logo.
     */
    private static final int IMAGE_HALFWIDTH = 70;


    @BindView(R.id.iv_qr_image)
    ImageView imageView;

    public static CaptureCardFragment newInstance() {
        Bundle args = new Bundle();
        CaptureCardFragment fragment = new CaptureCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.qrcode_card;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        String logo = AppAccountHelper.getAccountInfo().getEntLogo();


        // An empty logo URL skips the network load and draws with the launcher icon straight away.
        if(!AppTextHelper.isEmpty(logo)) {
            GlideApp.with(getContext())
                    .asBitmap()
                    .load(logo)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target,
                                                    boolean isFirstResource) {
                            // A failed logo load falls back to the bundled launcher icon.
                            finishLoadImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_launcher));
                            // Returning false lets Glide go on with its normal failure handling
                            // after the fallback card is drawn.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            finishLoadImage(resource);
                            return false;
                        }
                    })
                    .preload();

        } else {
            finishLoadImage(BitmapFactory.decodeResource(super.getResources(), R.mipmap.ic_app_launcher));
        }


    }

    /**
     * Encode failures only print a stack trace and leave the image view as it was.
     */
    public void finishLoadImage(Bitmap bitmap) {

        String codeInfo = AppAccountHelper.getAccountInfo().getQrUrl();
        Log.d("CaptureCardActivity", "codeInfo: " + codeInfo);
        try {

            if(!AppTextHelper.isEmpty(codeInfo)) {

                Bitmap mBitmap = createCode(codeInfo, bitmap, BarcodeFormat.QR_CODE);
                imageView.setImageBitmap(mBitmap);

            } else {
                AppToastHelper.show("Text can not be empty");
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of the encoded matrix. Pixels inside the centre
     * square copy the scaled logo, set modules elsewhere become opaque black, and the rest stay 0,
     * which is fully transparent.
     */
    public Bitmap createCode(String content, Bitmap srcBitmap, BarcodeFormat type) throws WriterException {


        int w,h;


        // Separate factors stretch any logo to exactly 140x140; for example, a 280x200 logo gets
        // fx = 0.5 and fy = 0.7.
        float fx = 140f / srcBitmap.getWidth();
        float fy = 140f/ srcBitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(fx, fy);// 长和宽放大缩小的比例

        // 将中间的图片缩放到 140x140
        Bitmap bmp1 = Bitmap.createBitmap(srcBitmap,0,0,srcBitmap.getWidth(), srcBitmap.getHeight(), matrix,false);

        MultiFormatWriter writer = new MultiFormatWriter();

        Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
        // 设置字符集编码
        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");

        // 设置二维码边的空度，非负数

        hst.put(EncodeHintType.MARGIN, 2);


        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕尺寸
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The requested size follows the screen with integer division: on a 1080x1920 display it
        // is (1080/5)*4 = 864 by (1920/5)*3 = 1152 pixels.
        int width = dm.widthPixels;//屏幕总宽度
        int height = dm.heightPixels;//屏幕总高度

        // 编码内容,编码类型,生成图片宽度,生成图片高度,设置参数
        BitMatrix bm = writer.encode(content, type, (width/5)*4, (height/5)*3, hst);

        // 二维码的宽和高
        w = bm.getWidth();
        // The loops use the matrix's own size rather than the requested one, since the writer may
        // return a different size.
        h = bm.getHeight();


        // With w = 864, centerW is 432 and the logo fills columns 363 to 501.
        int centerW = w/2;
        int centerH = h/2;


        // 中心区域填入缩放后的图片，其余位置按二维码矩阵画黑点
        int[] c = new int[w* h];
        for(int y = 0; y < h; y++)
        {
            for(int x = 0; x < w; x++)
            {
                if(x > centerW-IMAGE_HALFWIDTH && x < centerW + IMAGE_HALFWIDTH
                        && y > centerH-IMAGE_HALFWIDTH && y < centerH+IMAGE_HALFWIDTH)
                {
                    // Subtracting the centre and adding the half width maps column 363 to logo
                    // column 1 and column 501 to logo column 139.
                    c[y * w + x] = bmp1.getPixel(x -centerW+IMAGE_HALFWIDTH , y-centerH+IMAGE_HALFWIDTH);
                }
                else
                {
                    if (bm.get(x, y)) {
                        c[y * w + x] = 0xff000000;
                    }
                }
            }
        }

        // The scaled logo is no longer needed, so its variable is reused for the output bitmap.
        bmp1 = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bmp1.setPixels(c, 0, w, 0, 0, w, h);
        return bmp1;
    }
}
