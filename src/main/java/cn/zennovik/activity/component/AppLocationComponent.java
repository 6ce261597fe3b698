/*
 * Wraps the caller's listener in a forwarding one before handing it to LocationComponent. Start,
 * success and refusal pass through unchanged. Failure first shows an error toast asking the user
 * to check the network, but only when AppNetHelper reports no network.
 */
package cn.zennovik.activity.component;

import android.app.Activity;

import cn.stzp.framework.utils.AppNetHelper;
import cn.stzp.framework.utils.AppToastHelper;

public class AppLocationComponent extends LocationComponent {


    public AppLocationComponent(Activity context, LocationService.LocationResultListener locationResultListener) {
        // The caller's listener is dereferenced in every callback without a null check, so a
        // non-null listener is required.
        super(context, new LocationService.LocationResultListener() {
            @Override
            public void onStartLocation() {
                locationResultListener.onStartLocation();
            }

            @Override
            public void onReceiveLocationSuccess(AppLocation location) {
                locationResultListener.onReceiveLocationSuccess(location);
            }

            @Override
            public void onReceiveLocationFail(AppLocation location) {

                // The caller's onReceiveLocationFail runs whether or not the toast is shown. It
                // receives the location LocationService passed, which is null on each of its
                // failure paths.
                if (!AppNetHelper.hasNetwork(context)) {
                    AppToastHelper.error("请检查您的网络");
                }

                locationResultListener.onReceiveLocationFail(location);
            }

            @Override
            public void onPermissionRefuse() {
                locationResultListener.onPermissionRefuse();
            }
        });


    }
}
