/*
 * Gets a single location fix from the location SDK's LocationClient and turns it into an
 * AppLocation for one listener. The constructor creates the client and applies a cached one-shot,
 * high-accuracy option that requests bd09ll coordinates and address data. start registers a fresh
 * listener and starts the client. The first result stops the client and unregisters that listener,
 * then reports success for GPS, network or offline fixes and failure with null otherwise. destory
 * detaches the listener so later results go nowhere.
 */
package cn.zennovik.activity.component;

import android.content.Context;

import cn.stzp.framework.utils.MapUtil;
import cn.stzp.framework.widget.gson.GsonConvert;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elvishew.xlog.XLog;

public class LocationService {


    Context mContext;
    private LocationResultListener mLocationResultListener;
    private LocationClient mLocationClient = null;
    /**
     * Built lazily by getDefaultLocationClientOption and reused on later calls.
     */
    private LocationClientOption mOption;

    public LocationService(Context context) {
        mContext = context;
        // If the client cannot be created, the exception is only printed and mLocationClient stays
        // null. start() then reports failure with a null location.
        try {
            mLocationClient = new LocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLocationClient != null) {
            mLocationClient.setLocOption(getDefaultLocationClientOption());
        }
    }

    public void start() {
        if (mLocationClient != null) {
            // While a request is running, start returns at once, so a second listener is never
            // registered. The pending result still goes to whichever listener is current.
            if (mLocationClient.isStarted()) {
                return;
            }
            //注册监听函数
            mBDAbstractLocationListener = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Stopping and unregistering come first, which lets a later start pass the
                    // isStarted check and register again.
                    mLocationClient.stop();
                    mLocationClient.unRegisterLocationListener(this);

                    XLog.e(getClass().getName(), "定位类型" + String.valueOf(location.getLocType()));
                    XLog.e(getClass().getName(), "定位结束");
                    // Only these three type codes count as success. Any other type code goes to
                    // onReceiveLocationFail(null).
                    if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeOffLineLocation
                    ) {
                        AppLocation appLocation = new AppLocation();
                        appLocation.setLatitude(location.getLatitude());
                        appLocation.setLongitude(location.getLongitude());
                        // The converted pair is stored by index, with 0 going to GCLatitude and 1
                        // to GCLongitude, while the raw bd09ll values are kept alongside.
                        double[] gps = MapUtil.bdToGaoDe(location.getLatitude(), location.getLongitude());
                        appLocation.setGCLatitude(gps[0]);
                        appLocation.setGCLongitude(gps[1]);
                        appLocation.setCity(location.getCity());
                        appLocation.setProvince(location.getProvince());
                        appLocation.setAddress(location.getAddrStr());
                        XLog.e(GsonConvert.toJson(appLocation));
                        // The listener may have been cleared by destory while the request was
                        // running, so each callback checks for null.
                        if (mLocationResultListener != null) {
                            mLocationResultListener.onReceiveLocationSuccess(appLocation);
                        }
                    } else {
                        if (mLocationResultListener != null) {
                            mLocationResultListener.onReceiveLocationFail(null);
                        }
                    }
                }
            };
            mLocationClient.registerLocationListener(mBDAbstractLocationListener);
            mLocationClient.start();
        } else {
            // If the constructor left the client null, failure is reported at once with a null
            // location.
            if (mLocationResultListener != null) {
                mLocationResultListener.onReceiveLocationFail(null);
            }
        }
    }

    private BDAbstractLocationListener mBDAbstractLocationListener;

    /**
     * Only the listener is dropped. The pending-result callback then finds null and reports
     * nothing.
     */
    public void destory() {
        if (mLocationResultListener != null) {
            mLocationResultListener = null;
        }
    }

    /**
     * LocationComponent calls this once, in its constructor, with the same listener it uses for
     * permission callbacks.
     */
    public void setLocationResultListener(LocationResultListener locationResultListener) {
        mLocationResultListener = locationResultListener;
    }

    //默认是高景度定位
    public LocationClientOption getDefaultLocationClientOption() {
        // Built on the first call, which is the constructor's, and cached afterwards. The key
        // settings are high-accuracy mode, bd09ll coordinates (the input to MapUtil.bdToGaoDe),
        // scan span 0 for a single fix, and address data on so that getCity, getProvince and
        // getAddrStr are filled.
        if (mOption == null) {
            mOption = new LocationClientOption();
            //可选，设置定位模式，默认高精度
            //LocationMode.Hight_Accuracy：高精度；
            //LocationMode. Battery_Saving：低功耗；
            //LocationMode. Device_Sensors：仅使用设备；
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //可选，设置返回经纬度坐标类型，默认gcj02
            //gcj02：国测局坐标；
            //bd09ll：百度经纬度坐标；
            //bd09：百度墨卡托坐标；
            //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
            mOption.setCoorType("bd09ll");
            //可选，设置发起定位请求的间隔，int类型，单位ms
            //如果设置为0，则代表单次定位，即仅定位一次，默认为0
            //如果设置非0，需设置1000ms以上才有效
            mOption.setScanSpan(0);

            //可选，设置是否需要地址信息，默认不需要
            mOption.setIsNeedAddress(true);
//可选，设置是否需要地址描述
            mOption.setIsNeedLocationDescribe(true);
            //可选，设置是否需要设备方向结果，默认需要
            mOption.setNeedDeviceDirect(false);
            //可选，设置是否当卫星定位有效时按照1S/1次频率输出卫星定位结果，默认不需要
            mOption.setLocationNotify(false);
            //可选，定位SDK内部是一个service，并放到了独立进程。
            //设置是否在stop的时候杀死这个进程，默认不杀死
            mOption.setIgnoreKillProcess(false);
            //可选，是否需要位置描述信息，默认需要
            mOption.setIsNeedLocationDescribe(true);
            mOption.SetIgnoreCacheException(false);
//可选，是否打开GPS
            mOption.setOpenGps(true);
            //可选，是否需要海拔高度信息，默认不需要，除基础定位版本都可用
            mOption.setIsNeedAltitude(false);


        }
        return mOption;
    }

    /**
     * Each start yields at most one of success or failure. Success always carries a new
     * AppLocation, and failure receives null from every call site in LocationService.
     * onStartLocation and onPermissionRefuse come from LocationComponent.
     */
    public interface LocationResultListener {
        void onStartLocation();

        void onReceiveLocationSuccess(AppLocation location);

        void onReceiveLocationFail(AppLocation location);

        void onPermissionRefuse();
    }
}
