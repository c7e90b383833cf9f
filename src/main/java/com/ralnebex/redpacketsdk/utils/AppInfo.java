package com.ralnebex.redpacketsdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the IM app key ("orgName#appName") from the manifest meta-data IM_APPKEY.
 */
public class AppInfo {

    private static AppInfo instance;

    public synchronized static AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo();
        }
        return instance;
    }

    /**
     * Part before '#', or null when the meta-data is missing.
     */
    public String getOrgName(Context context) {
        return getAppKeyPart(context, 0);
    }

    /**
     * Part after '#', or null when the meta-data is missing.
     */
    public String getAppName(Context context) {
        return getAppKeyPart(context, 1);
    }

    private String getAppKeyPart(Context context, int index) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                String appKey = appInfo.metaData.getString("IM_APPKEY");
                if (appKey != null) {
                    String[] parts = appKey.split("#");
                    if (parts.length > index) {
                        return parts[index];
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
