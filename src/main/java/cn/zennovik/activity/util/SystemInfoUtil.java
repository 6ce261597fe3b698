/*
 * Reads device identity and app package information from system services and Build constants, and
 * hides the soft keyboard for an EditText; these static helpers are independent of one another. A
 * lazily created, synchronized singleton holds a list of activities that remove() takes from.
 */
package cn.zennovik.activity.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.zennovik.activity.App;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SystemInfoUtil {
 
	private List<Activity> mList = new ArrayList<Activity>();
	private static SystemInfoUtil instance;
 
	// 单例模式中获取唯一的实例
	public synchronized static SystemInfoUtil getInstance(){ 
		if(null == instance){ 
			instance = new SystemInfoUtil();
		} 
		return instance;
	}
	
	public void remove(Activity activity){
		mList.remove(activity);
	}

	//获取设备唯一ID
    public static String getImeiID(Context mContext) {
    	// Returns the ANDROID_ID setting as a string, read through the given context's content
    	// resolver.
    	return Settings.System.getString(mContext.getContentResolver(),Settings.Secure.ANDROID_ID);
    }
    //获取设备制造商
    public static String getManufacturer() {
    	return Build.MANUFACTURER;
    }
    //获取设备型号
    public static String getDeviceName() {
    	// Brand and model are joined with no separator, e.g. brand B and model M1 give BM1.
    	return Build.BRAND+Build.MODEL;
    }

    //获取当前版本code
    public static int getVersionCode(){
    	// Stays 0 if the package lookup throws, so callers get 0 instead of an exception.
    	int code=0;
    	try {
            code = App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0).versionCode;
		} catch (Exception e) {
		}
        return code;
    }
    //关闭软键盘
    public static void closeKeyboard(Context mContext,EditText et){
    	InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE); 
    	// Hides the keyboard for the window that holds the EditText; flag 0 sets no extra hide
    	// conditions.
    	imm.hideSoftInputFromWindow(et.getWindowToken(),0); 
    }
    /**
     * Get the meta data from the application which is already installed
     *
     * @param ctx the application context which will be used to get PackageManager object.
     * @param key the meta data key will get.
     * @return the corresponding meta data
     */
    public static String getAppMetaData(final Context ctx, final String key) {
        String ret = null;
        // A null context or empty key returns null before any package lookup.
        if (ctx == null || TextUtils.isEmpty(key)) {
            return null;
        }

        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo =  packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo !=null && applicationInfo.metaData != null)
                {
                    // Null when the key is absent or its value is not a string.
                    ret = applicationInfo.metaData.getString(key);
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return ret;

    }
}
