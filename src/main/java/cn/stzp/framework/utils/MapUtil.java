package cn.stzp.framework.utils;

/** Coordinate conversion between the map systems used by the location SDK and the maps. */
public class MapUtil {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * BD-09 (the location SDK's bd09ll) to GCJ-02. Returns {latitude, longitude}.
     */
    public static double[] bdToGaoDe(double bdLat, double bdLon) {
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
