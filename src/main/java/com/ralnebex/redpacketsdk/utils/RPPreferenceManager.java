/*
 * Singleton over a private SharedPreferences file that stores SDK identity, tokens, auth data,
 * money limits and the log counters FileUtil relies on. init must run before getInstance, which
 * otherwise throws. Each getter supplies a default when its key is absent, and each setter writes
 * through one shared editor and commits synchronously. clearCache wipes everything except the
 * device id and auth method.
 */
package com.ralnebex.redpacketsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**数据缓存类
 *
 */
public class RPPreferenceManager {
    /**
     * Static and set by the constructor, so every call after init goes to the first context's
     * preferences.
     */
    private static SharedPreferences preferences;
    /**
     * Created once and reused by every setter; a commit writes all edits pending on this editor,
     * not only the one just made.
     */
    private static SharedPreferences.Editor editor;
    /**
     * Stored values live under this file name, so changing it leaves earlier data unreachable.
     */
    public final static String PREFERENCE_NAME = "tokeninfo";
    private static RPPreferenceManager instance;
    /**
     * These strings are the stored key names; renaming one makes its previously saved value read
     * as the default.
     */
    private static String appIdKey = "SHARED_KEY_APP_ID";
    private static String imTokenKey = "SHARED_KEY_IM_TOKEN";
    private static String appUserIdKey = "SHARED_KEY_APP_USER_ID";
    private static String imUserIdKey = "SHARED_KEY_IM_USER_ID";
    private static String rpTokenKey = "SHARED_KEY_LM_TOKEN";
    private static String recentPayTypeKey = "SHARED_KEY_RECENT_PAY_TYPE";
    private static String fileLengthKey = "SHARED_KEY_FILE_LENGTH";
    private static String greetingKey = "SHARED_KEY_GREETING";
    private static String openUrlKey ="SHARED_KEY_OPEN_URL";
    private static String bgUrlKey ="SHARED_KEY_BG_URL";
    private static String deviceIdKey ="SHARED_KEY_DEVICE_ID";
    /**
     * Holds the log file creation time that FileUtil compares against.
     */
    private static String createFileTimeKey ="SHARED_KEY_FILE_TIME";
    private static String limitKey = "SHARED_KEY_MONEY_LIMIT";
    private static String minLimitKey = "SHARED_KEY_MONEY_MIN_LIMIT";
    private static String tokenExpiresTimeKey = "SHARED_KEY_TOKEN_EXPIRES_TIME";
    private static String authSignKey = "SHARED_KEY_AUTH_SIGN";
    private static String authTimestampKey = "SHARED_KEY_AUTH_TIMESTAMP";
    private static String authPartnerKey = "SHARED_KEY_AUTH_PARTNER";
    private static String authMethodKey = "SHARED_KEY_AUTH_METHOD";
    private static String retryKey = "SHARED_KEY_RETRY";
    private static String ownerNameKey = "SHARED_KEY_OWNER_NAME";
    private static String maxWithdrawMoneyKey = "SHARED_KEY_MAX_WITHDRAW_MONEY";
    private static String jdChargeMaxMoneyKey = "SHARED_KEY_JD_CHARGE_MAX_MONEY";
    private static String minWithdrawMoneyKey = "SHARED_KEY_MIN_WITHDRAW_MONEY";
    private static String maxGroupPacketCountKey = "SHARED_KEY_MAX_GROUP_PACKET_COUNT";
    private static String sha256Key = "SHARED_KEY_IS_SHA_256";
    private static String settingExpiresTimeKey = "SHARED_KEY_SETTING_EXPIRES_TIME";

    private RPPreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public synchronized static RPPreferenceManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("please init first!");
        }
        return instance;
    }

    /**
     * The first context given is kept; repeat calls do nothing.
     */
    public synchronized static void init(Context context) {
        if (instance == null) {
            instance = new RPPreferenceManager(context);
        }
    }

    /**
     * The two kept values are read before clearing because clear removes them, then written back;
     * an auth method that was never set comes back stored as the explicit "AUTH_METHOD_EASEMOB"
     * default.
     */
    public void clearCache() {
        String deviceId = getDeviceId();
        String authMethod = getAuthMethod();
        preferences.edit().clear().commit();
        setDeviceId(deviceId);
        setAuthMethod(authMethod);
    }

    public String getAppId() {
        return preferences.getString(appIdKey, null);
    }

    public String getAppUserId() {
        return preferences.getString(appUserIdKey, null);
    }

    public String getAuthMethod() {
        return preferences.getString(authMethodKey, "AUTH_METHOD_EASEMOB");
    }

    public String getAuthPartner() {
        return preferences.getString(authPartnerKey, null);
    }

    public String getAuthSign() {
        return preferences.getString(authSignKey, null);
    }

    public String getAuthTimestamp() {
        return preferences.getString(authTimestampKey, null);
    }

    public String getBgUrl() {
        return preferences.getString(bgUrlKey, null);
    }

    /**
     * Defaulting to the current time makes a missing value count as a file created just now, so
     * FileUtil sees 0 elapsed minutes.
     */
    public long getCreateFileTime() {
        return preferences.getLong(createFileTimeKey, System.currentTimeMillis());
    }

    public String getDeviceId() {
        return preferences.getString(deviceIdKey, null);
    }

    /**
     * Number of log entries written since the counter was last set; 0 when unset.
     */
    public int getFileLength() {
        return preferences.getInt(fileLengthKey, 0);
    }

    /**
     * Parses the stored JSON array text, so '["a","b"]' gives {"a","b"}; an empty or unparsable
     * value gives an empty array.
     */
    public String[] getGreetings() {
        String[] greetings = new String[0];
        String jsonString = preferences.getString(greetingKey, "");
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                int length = jsonArray.length();
                greetings = new String[length];
                for (int i = 0; i < length; i++) {
                    String greet = jsonArray.getString(i);
                    greetings[i] = greet;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return greetings;
    }

    public String getIMToken() {
        return preferences.getString(imTokenKey, null);
    }

    public String getIMUserId() {
        return preferences.getString(imUserIdKey, null);
    }

    /**
     * Money amounts are kept as strings; the defaults here and below apply only while the key is
     * absent.
     */
    public String getJDMaxChargeMoney() {
        return preferences.getString(jdChargeMaxMoneyKey, "200");
    }

    public String getLimit() {
        return preferences.getString(limitKey, "100");
    }

    /**
     * Defaults to 100 when no limit has been stored.
     */
    public int getMaxPacketCount() {
        return preferences.getInt(maxGroupPacketCountKey, 100);
    }

    public String getMaxWithdrawMoney() {
        return preferences.getString(maxWithdrawMoneyKey, "5000");
    }

    public String getMinLimit() {
        return preferences.getString(minLimitKey, "0.01");
    }

    public String getMinWithdrawMoney() {
        return preferences.getString(minWithdrawMoneyKey, "0.01");
    }

    public String getOpenUrl() {
        return preferences.getString(openUrlKey, null);
    }

    public String getOwnerName() {
        return preferences.getString(ownerNameKey, null);
    }

    public String getRPToken() {
        return preferences.getString(rpTokenKey, null);
    }

    /**
     * -1 means no payment type has been recorded.
     */
    public int getRecentPayType() {
        return preferences.getInt(recentPayTypeKey, -1);
    }

    /**
     * Defaults to true, so retrying is on until explicitly turned off.
     */
    public boolean getRetry() {
        return preferences.getBoolean(retryKey, true);
    }

    public boolean getSHA256() {
        return preferences.getBoolean(sha256Key, false);
    }

    /**
     * -1 stands for no expiry time stored; getTokenExpiresTime below uses the same default.
     */
    public long getSettingExpiresTime() {
        return preferences.getLong(settingExpiresTimeKey, -1);
    }

    public long getTokenExpiresTime() {
        return preferences.getLong(tokenExpiresTimeKey, -1);
    }

    public void setAppId(String appId) {
        editor.putString(appIdKey, appId);
        editor.commit();
    }

    public void setAppUserId(String appUserId) {
        editor.putString(appUserIdKey, appUserId);
        editor.commit();
    }

    public void setAuthMethod(String method) {
        editor.putString(authMethodKey, method);
        editor.commit();
    }

    public void setAuthPartner(String partner) {
        editor.putString(authPartnerKey, partner);
        editor.commit();
    }

    public void setAuthSign(String sign) {
        editor.putString(authSignKey, sign);
        editor.commit();
    }

    public void setAuthTimestamp(String timestamp) {
        editor.putString(authTimestampKey, timestamp);
        editor.commit();
    }

    public void setBgUrl(String url) {
        editor.putString(bgUrlKey, url);
        editor.commit();
    }

    public void setCreateFileTime(long time) {
        editor.putLong(createFileTimeKey, time);
        editor.commit();
    }

    public void setDeviceId(String deviceId) {
        editor.putString(deviceIdKey, deviceId);
        editor.commit();
    }

    /**
     * FileUtil reads this count back and increments it after each logged entry.
     */
    public void setFileLength(int length) {
        editor.putInt(fileLengthKey, length);
        editor.commit();
    }

    /**
     * Stored as raw text; getGreetings expects a JSON array and returns an empty result for
     * anything else.
     */
    public void setGreetings(String greetings) {
        editor.putString(RPPreferenceManager.greetingKey, greetings);
        editor.commit();
    }

    public void setIMToken(String imToken) {
        editor.putString(imTokenKey, imToken);
        editor.commit();
    }

    public void setIMUserId(String imUserId) {
        editor.putString(imUserIdKey, imUserId);
        editor.commit();
    }

    public void setJDMaxChargeMoney(String money) {
        editor.putString(jdChargeMaxMoneyKey, money);
        editor.commit();
    }

    public void setLimit(String limit) {
        editor.putString(limitKey, limit);
        editor.commit();
    }

    public void setMaxPacketCount(int maxPacketCount) {
        editor.putInt(maxGroupPacketCountKey, maxPacketCount);
        editor.commit();
    }

    public void setMaxWithdrawMoney(String money) {
        editor.putString(maxWithdrawMoneyKey, money);
        editor.commit();
    }

    public void setMinLimit(String minLimit) {
        editor.putString(minLimitKey, minLimit);
        editor.commit();
    }

    public void setMinWithdrawMoney(String money) {
        editor.putString(minWithdrawMoneyKey, money);
        editor.commit();
    }

    public void setOpenUrl(String url) {
        editor.putString(openUrlKey, url);
        editor.commit();
    }

    public void setOwnerName(String ownerName) {
        editor.putString(ownerNameKey, ownerName);
        editor.commit();
    }

    public void setRPToken(String token) {
        editor.putString(rpTokenKey, token);
        editor.commit();
    }

    public void setRecentPayType(int type) {
        editor.putInt(recentPayTypeKey, type);
        editor.commit();
    }

    public void setRetry(boolean retry) {
        editor.putBoolean(retryKey, retry);
        editor.commit();
    }

    public void setSHA256(boolean sha256) {
        editor.putBoolean(sha256Key, sha256);
        editor.commit();
    }

    public void setSettingExpiresTime(long expiresTime) {
        editor.putLong(settingExpiresTimeKey, expiresTime);
        editor.commit();
    }

    public void setTokenExpiresTime(long tokenExpiresTime) {
        editor.putLong(tokenExpiresTimeKey, tokenExpiresTime);
        editor.commit();
    }
}
