// Stand-in for the Baidu location SDK (not available here): receives a location result.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
