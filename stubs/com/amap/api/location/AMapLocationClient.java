/*
 * Stands in for the AMap location SDK's AMapLocationClient (com.amap.api:location, whose own client
 * asks AMap's network service and never yields a fix here). A device stand-in: startLocation reports
 * Android's last known location (GPS, network or passive provider; a run sets it through the
 * LocationManager), as an AMapLocation of the served jar, to the listener on the main thread; its
 * "address", "city" and "province" extras, when present, become the address, city and province.
 * Without a location it reports error 12.
 * Unless the option asks for one fix, it reports again every option interval while started.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context mContext;
    private AMapLocationListener mListener;
    private boolean mStarted;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            if (!mStarted || mListener == null) return;
            mListener.onLocationChanged(getLastKnownLocation());
            if (mStarted && !mOption.isOnceLocation()) mHandler.postDelayed(this, Math.max(mOption.getInterval(), 1000));
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        mStarted = true;
        mHandler.removeCallbacks(mReport);
        mHandler.post(mReport);
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacks(mReport);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    public AMapLocation getLastKnownLocation() {
        Location last = null;
        try {
            LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                if (last == null && lm != null) last = lm.getLastKnownLocation(p);
            }
        } catch (SecurityException ignored) {
        }
        AMapLocation location = new AMapLocation(last == null ? "" : last.getProvider());
        if (last == null) {
            location.setErrorCode(12);
            location.setErrorInfo("定位失败");
            return location;
        }
        location.setLatitude(last.getLatitude());
        location.setLongitude(last.getLongitude());
        location.setErrorCode(0);
        if (last.getExtras() != null) {
            if (last.getExtras().getString("address") != null) location.setAddress(last.getExtras().getString("address"));
            if (last.getExtras().getString("city") != null) location.setCity(last.getExtras().getString("city"));
            if (last.getExtras().getString("province") != null) location.setProvince(last.getExtras().getString("province"));
        }
        return location;
    }
}
