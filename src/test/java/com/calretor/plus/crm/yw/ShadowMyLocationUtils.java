package com.calretor.plus.crm.yw;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calretor.plus.crm.mycustomutils.MyLocationUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's position for the tests: under Robolectric the AMap SDK behind MyLocationUtils has no network; it answers
 * only after a few seconds, with an error result (errorCode 8, latitude 0.0), which MyLocationUtils passes on as the
 * fix "0.0", so the screens that wait for one (the YW sign dialog sends the coordinates with the sign) would wait and
 * then sign at "0.0". This shadow answers every startLocation with one fix at the YW dealer's yard (苏州园区库), on the main
 * thread, as the SDK does.
 */
@Implements(MyLocationUtils.class)
public class ShadowMyLocationUtils {
    static final String LATITUDE = "31.3212";
    static final String LONGITUDE = "120.7254";

    private MyLocationUtils.LocationResult result;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationResult(MyLocationUtils.LocationResult result) {
        this.result = result;
    }

    @Implementation
    protected void startLocation() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result != null) result.getLocationResult(LATITUDE, LONGITUDE, "江苏省苏州市工业园区星湖街328号");
        });
    }

    @Implementation
    protected void stopLocation() {
    }
}
