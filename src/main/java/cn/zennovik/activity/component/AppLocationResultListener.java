/*
 * Implements every LocationService.LocationResultListener callback as a no-op, so a subclass can
 * override only the ones it needs.
 */
package cn.zennovik.activity.component;

public class AppLocationResultListener implements LocationService.LocationResultListener {
    @Override
    public void onStartLocation() {

    }

    @Override
    public void onReceiveLocationSuccess(AppLocation location) {

    }

    @Override
    public void onReceiveLocationFail(AppLocation location) {

    }

    @Override
    public void onPermissionRefuse() {

    }
}
