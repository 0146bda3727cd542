/*
 * Gets a single high-accuracy location fix from the AMap SDK and passes it to a caller's callback.
 * The constructor reports privacy consent to the SDK, which must happen before startLocation
 * creates the client. startLocation creates and configures the client once, and its listener sends
 * latitude, longitude and address to LocationResult, then stops the client. Later calls reuse that
 * client and only restart it.
 */
package com.calretor.plus.crm.mycustomutils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class MyLocationUtils {
    private AMapLocationClient mLocationClient;
    private Context mContext;

    public MyLocationUtils(Context mContext) {
        this.mContext = mContext;
        // These consent calls run before any client exists, and startLocation depends on them
        // having run.
        AMapLocationClient.updatePrivacyShow(mContext, true, true);
        AMapLocationClient.updatePrivacyAgree(mContext, true);
    }

    private LocationResult mLocationResult;

    public void setLocationResult(LocationResult mLocationResult) {
        this.mLocationResult = mLocationResult;
    }

    public void startLocation() {
        try {
            // Created only once, so the option and listener are set a single time and later calls
            // skip straight to the restart.
            if (mLocationClient == null) {
                mLocationClient = new AMapLocationClient(mContext);
                AMapLocationClientOption clientOption = new AMapLocationClientOption();
                clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // One fix per start, and the listener also stops the client after the first
                // callback.
                clientOption.setOnceLocation(true);
                mLocationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        String address = aMapLocation.getAddress();
                        double lat = aMapLocation.getLatitude();
                        double lng = aMapLocation.getLongitude();
                        // The field is read when the fix arrives, so setLocationResult works even
                        // after startLocation as long as it comes before the callback.
                        if (mLocationResult != null) {
                            // Coordinates become strings by concatenation, e.g. 31.2304 becomes
                            // "31.2304".
                            mLocationResult.getLocationResult(lat + "", lng + "", address);
                        }
                        stopLocation();
                    }
                });
                mLocationClient.setLocationOption(clientOption);
            }
            mLocationClient.startLocation();
        } catch (Exception e) {
            Log.e("x_log", "e=" + e.getMessage());
            e.printStackTrace();
        }
    }

    public void stopLocation() {
        // Does nothing if startLocation never created a client.
        if (mLocationClient == null) {
            return;
        }
        mLocationClient.stopLocation();
    }

    public interface LocationResult {
        void getLocationResult(String lat, String lng, String address);
    }
}
