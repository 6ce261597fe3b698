/*
 * Puts LocationService behind the coarse and fine location permissions and remembers a refusal.
 * start reports onStartLocation, then reads a flag stored through AppConfigHelper under
 * LocationService's canonical class name, defaulting to true. If the flag is set, it requests both
 * permissions, starts the service on a full grant, and on denial stores false and reports
 * onPermissionRefuse. Once false is stored, later start calls refuse at once without prompting.
 * reStart always prompts and stores true on a full grant. ON_DESTROY detaches the listener from
 * the service.
 */
package cn.zennovik.activity.component;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cn.stzp.framework.AppConfigHelper;
import cn.stzp.framework.widget.permission2.PermissionInterceptor;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class LocationComponent implements LifecycleObserver {


    /**
     * Created in the constructor and used by start, reStart and OnDestory.
     */
    protected LocationService mLocationService;

    protected Context mContext;

    /**
     * The same listener is given to the service, so permission callbacks from this class and
     * location results from the service reach one object.
     */
    protected LocationService.LocationResultListener mLocationResultListener;


    public LocationComponent(Context context, LocationService.LocationResultListener locationResultListener) {
        mContext = context;
        mLocationResultListener = locationResultListener;
        mLocationService = new LocationService(context);
        mLocationService.setLocationResultListener(mLocationResultListener);
    }

    public void start() {
        // This is the only place here that checks the listener for null. The refusal paths below
        // call it directly.
        if (mLocationResultListener != null) {
            mLocationResultListener.onStartLocation();
        }

        // The key is shared with the writes in both onDenied handlers and in reStart. The true
        // default means a first run asks for permission.
        boolean permission = AppConfigHelper.getValue(LocationService.class.getCanonicalName(), true);
        if (permission) {
            XXPermissions.with(mContext)
                    .permission(Permission.ACCESS_COARSE_LOCATION)
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .interceptor(new PermissionInterceptor())
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            // Without a full grant, nothing more happens: the service does not
                            // start and no refusal is reported.
                            if (!allGranted) {
                                return;
                            }
                            mLocationService.start();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // Storing false makes every later start skip the prompt until reStart
                            // succeeds.
                            AppConfigHelper.setValue(LocationService.class.getCanonicalName(), false);
                            mLocationResultListener.onPermissionRefuse();
                        }
                    });
        } else {
            // A refusal stored earlier is reported immediately, with no permission prompt.
            mLocationResultListener.onPermissionRefuse();
        }


    }

    /**
     * Always prompts, ignoring the stored flag, so this is the way to recover after a refusal.
     */
    public void reStart() {
        XXPermissions.with(mContext)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            return;
                        }
                        // Clears a stored refusal so later start calls ask again.
                        AppConfigHelper.setValue(LocationService.class.getCanonicalName(), true);
                        mLocationService.start();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        AppConfigHelper.setValue(LocationService.class.getCanonicalName(), false);
                        mLocationResultListener.onPermissionRefuse();
                    }
                });
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void OnDestory() {
        // Only the service's listener is cleared. Because the service checks for null before each
        // callback, any result arriving afterwards is dropped.
        mLocationService.destory();
    }
}
