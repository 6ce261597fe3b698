// Stand-in for the Baidu location SDK (not available here): there is no positioning on this machine, so start()
// reports the fixed position of the setting -Dapp.location=lat,lng,city[,province[,address]] (default Baicheng,
// Jilin) as a network fix to every registered listener, on the main thread. -Dapp.location=none reports a failed
// fix (type TypeNone). One report per start(); the client stays started until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** The setting's name and its default value. */
    public static final String PROPERTY = "app.location";
    static final String DEFAULT = "45.6196,122.8390,白城市,吉林省,吉林省白城市洮北区";

    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        if (mStarted) return;
        mStarted = true;
        final BDLocation location = fix();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!mStarted) return;
            for (BDAbstractLocationListener l : new ArrayList<>(mListeners)) {
                l.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        mStarted = false;
    }

    private BDLocation fix() {
        BDLocation location = new BDLocation();
        String setting = System.getProperty(PROPERTY, "").trim();
        if (setting.isEmpty()) setting = DEFAULT;
        if ("none".equalsIgnoreCase(setting)) return location;
        String[] p = setting.split(",");
        try {
            location.latitude = Double.parseDouble(p[0].trim());
            location.longitude = Double.parseDouble(p[1].trim());
        } catch (RuntimeException e) {
            return location;
        }
        location.city = p.length > 2 ? p[2].trim() : "";
        location.province = p.length > 3 ? p[3].trim() : "";
        location.addrStr = mOption.needAddress ? (p.length > 4 ? p[4].trim() : location.province + location.city) : null;
        location.locType = BDLocation.TypeNetWorkLocation;
        return location;
    }
}
