/*
 * Keeps one process-wide instance that owns the application context, a lazily built Volley request
 * queue and the listeners used to obtain an RPToken. initContext must run first: it stores the
 * application context, sets up the preference and file helpers, saves the device ID and allows
 * token retry. initRPToken then reads the stored auth method and reuses the cached token when it
 * exists, has not expired and belongs to the same account. Otherwise it hands off through
 * dispatchAuthMethod to a presenter request or to the sign-refresh listener. Presenter results
 * come back through callback objects that are given this instance.
 */
package com.ralnebex.redpacketsdk;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ralnebex.redpacketsdk.bean.TokenData;
import com.ralnebex.redpacketsdk.presenter.impl.RPAuthTokenPresenter;
import com.ralnebex.redpacketsdk.presenter.impl.RPTokenPresenter;
import com.ralnebex.redpacketsdk.presenter.impl.SettingPresenter;
import com.ralnebex.redpacketsdk.utils.AppInfo;
import com.ralnebex.redpacketsdk.utils.FileUtil;
import com.ralnebex.redpacketsdk.utils.LogUtil;
import com.ralnebex.redpacketsdk.utils.RPPreferenceManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 红包入口类
 * <p>SDK 初始化设置，刷新Token
 */
public final class RedPacket {
    private static final String TAG = "RedPacket";

    private static RedPacket instance;
    private Context context;
    private RPRefreshSignListener refreshSignListener;
    private RequestQueue requestQueue;
    /**
     * Stored by setRPTokenCallback; package-private, so other classes in this package can read it.
     */
    RPCallback rpCallback;
    public static final String REQUEST_TAG = "VolleyRequestTag";

    /**
     * Synchronized lazy creation, so every caller shares the same context, queue and listeners.
     */
    public static synchronized RedPacket getInstance() {
        if (instance == null) {
            instance = new RedPacket();
        }

        return instance;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to REQUEST_TAG, so cancelPendingRequests(REQUEST_TAG)
        // cancels every request added without a tag.
        req.setTag(TextUtils.isEmpty(tag) ? REQUEST_TAG : tag);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // The queue only exists after the first addToRequestQueue or getRequestQueue call, so
        // before that there is nothing to cancel, and no queue is created just to cancel.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }


    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // The queue is built from the stored context, so any request made before initContext
            // throws NullPointerException.
            if (context != null) {
                requestQueue = Volley.newRequestQueue(context);
            } else {
                throw new NullPointerException("application context is null");
            }
        }
        return requestQueue;
    }

    /**
     * 初始化Context
     */
    public synchronized void initContext(Context context) {
        // The application context is kept instead of the passed one, so the long-lived singleton
        // holds no Activity or Service.
        this.context = context.getApplicationContext();
        //初始化SharedPreference
        RPPreferenceManager.init(this.context);
        //初始化FileUtil
        FileUtil.init(this.context);
        //获取DeviceID
        TelephonyManager manager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId needs the phone-state permission and may return null; the value is stored as
        // it comes.
        String deviceId = manager.getDeviceId();
        RPPreferenceManager.getInstance().setDeviceId(deviceId);
        //允许RPToken尝试重新获取
        RPPreferenceManager.getInstance().setRetry(true);
    }

    //初始化Context并设置验证模式
    public synchronized void initContext(Context context, String authMethod) {
        initContext(context);
        // The auth method is saved after the base init, because RPPreferenceManager is only
        // initialised inside initContext(Context).
        RPPreferenceManager.getInstance().setAuthMethod(authMethod);
    }

    //更新设置
    final void initSetting() {
        // The callback receives this instance, so the settings result can reach the singleton's
        // state.
        new SettingPresenter(context, new SettingCallback(this)).initSetting();
    }

    //获取AuthToken
    final void initAuthToken(TokenData tokenData, RPCallback rpCallback) {
        new RPAuthTokenPresenter(context, new RPAuthTokenCallback(this, tokenData, rpCallback)).initAuthToken(tokenData);
    }

    //分发验证方法
    private void dispatchAuthMethod(TokenData tokenData, RPCallback rpCallback, TokenData tokenDataFromYtx, String authMethod) {
        // AUTH_METHOD_SIGN ignores both TokenData objects and asks the listener for a fresh sign.
        // For an unrecognised string nothing is requested and rpCallback is never called.
        if (authMethod.equals("AUTH_METHOD_SIGN")) {
            refreshSignAndRPToken(rpCallback);
        } else if (authMethod.equals("AUTH_METHOD_EASEMOB")) {
            requestRPToken(tokenData, rpCallback);
        } else if (authMethod.equals("AUTH_METHOD_YTX")) {
            requestRPToken(tokenDataFromYtx, rpCallback);
        }
    }

    //通过反射从云通信SDK获取TokenData
    private TokenData loadTokenDataFromYtx() {
        LogUtil.debug(TAG, "Get TokenData From YTX Start!");
        TokenData tokenData = new TokenData();
        try {

            // The class is loaded by name, and its no-argument constructor is run even if it is
            // private. getDataMap is then called, and its toString result is parsed as JSON.
            Class<?> ecDeviceClass = Class.forName("com.yuntongxun.ecsdk.ECDevice");
            Constructor<?> constructor = ecDeviceClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object obj = constructor.newInstance();

            Method method = ecDeviceClass.getDeclaredMethod("getDataMap");
            method.setAccessible(true);
            String result = method.invoke(obj).toString();
            LogUtil.debug(TAG, "TokenData String received");
            JSONObject jsonObject = new JSONObject(result);
            tokenData.timestamp = jsonObject.optString("timestamp");
            tokenData.imToken = jsonObject.optString("imToken");
            tokenData.userName = jsonObject.optString("userName");
            tokenData.appId = jsonObject.optString("appId");

            //Set IMToken & AuthMethod
            tokenData.authMethod = "AUTH_METHOD_YTX";
            // The IM token is stored only when non-empty, so an empty result does not overwrite a
            // previously saved token.
            if (!TextUtils.isEmpty(tokenData.imToken)) {
                RPPreferenceManager.getInstance().setIMToken(tokenData.imToken);
            }
            LogUtil.debug(TAG, "TokenData Params :" + tokenData.toString());

        } catch (Exception e) {
            // A missing class, method or bad JSON is only logged. The caller still gets a
            // TokenData holding whatever fields were set before the failure.
            e.printStackTrace();
            LogUtil.debug(TAG, "Get TokenData From YTX Exception :" + e.getMessage());
        }

        return tokenData;
    }


    private void requestRPToken(TokenData tokenData, RPCallback rpCallback) {
        // The result returns through RPTokenCallback, which carries this instance, the request
        // data and the caller's callback.
        new RPTokenPresenter(context, new RPTokenCallback(this, tokenData, rpCallback)).initRPToken(tokenData);
    }

    /**
     * SDK初始化之后才能使用
     *
     * @param tokenData  token参数
     * @param rpCallback 红包回调
     */
    public void initRPToken(TokenData tokenData, RPCallback rpCallback) {
        //获取验证模式
        String authMethod = RPPreferenceManager.getInstance().getAuthMethod();
        LogUtil.debug(TAG, "RPToken AuthMethod :" + authMethod);
        TokenData tokenDataFromYtx = null;
        // In this mode the caller's tokenData is filled in with org and app names from AppInfo,
        // and its imToken is saved before any cache check.
        if (authMethod.equals("AUTH_METHOD_EASEMOB")) {
            tokenData.orgName = AppInfo.getInstance().getOrgName(context);
            tokenData.appName = AppInfo.getInstance().getAppName(context);
            RPPreferenceManager.getInstance().setIMToken(tokenData.imToken);
            tokenData.authMethod = "AUTH_METHOD_EASEMOB";
        } else if (authMethod.equals("AUTH_METHOD_YTX")) {
            // In this mode the caller's tokenData is not sent. authMethod is set again here
            // because the loader leaves it unset when it fails before that step.
            tokenDataFromYtx = loadTokenDataFromYtx();
            tokenDataFromYtx.authMethod = "AUTH_METHOD_YTX";
        }

        if (tokenData != null) {
            LogUtil.debug(TAG, "TokenData Params :" + tokenData.toString());
        }

        boolean isAccountChanged = false;
        if (rpCallback == null) {
            // Any data loading above has already run by the time a null callback is rejected.
            throw new IllegalArgumentException("RPCallback is null!");

        } else if (TextUtils.isEmpty(RPPreferenceManager.getInstance().getRPToken())) {
            // With no cached token, control falls through to dispatchAuthMethod below.
            LogUtil.debug(TAG, "RPToken Not Exist , Request From Server");

        } else {
            //Token存在
            LogUtil.debug(TAG, "RPToken Expired Time Left :" + (RPPreferenceManager.getInstance().getTokenExpiresTime() - System.currentTimeMillis()));
            // The stored expiry is an absolute millisecond time. An expired token falls through to
            // dispatch without clearing the cache.
            if (System.currentTimeMillis() > RPPreferenceManager.getInstance().getTokenExpiresTime()) {
                LogUtil.debug(TAG, "RPToken Expired , Refresh RPToken");

            } else {
                //Token未过期,检查AppUserId是否相同
                LogUtil.debug(TAG, "Checking Account Status...");
                // Sign and token modes compare the caller's appUserId with the saved one. The
                // other mode uses userName from the loaded data, so a failed load with an empty
                // userName counts as a changed account.
                if (authMethod.equals("AUTH_METHOD_EASEMOB") || authMethod.equals("AUTH_METHOD_SIGN")) {
                    if (tokenData != null) {
                        isAccountChanged = !tokenData.appUserId.equals(RPPreferenceManager.getInstance().getAppUserId());
                    }

                } else if (authMethod.equals("AUTH_METHOD_YTX")) {
                    if (tokenDataFromYtx != null) {
                        isAccountChanged = !tokenDataFromYtx.userName.equals(RPPreferenceManager.getInstance().getAppUserId());
                    }
                }

                LogUtil.debug(TAG, "Account Status :" + (isAccountChanged ? "Account is Changed" : "Account is not Changed"));
                if (isAccountChanged) {
                    //用户已经改变,清空Cache,继续请求Token
                    LogUtil.debug(TAG, "Account is Changed , Request RPToken From Server");
                    // Clearing the cache before dispatch stops the previous account's token and
                    // data from outliving the switch.
                    RPPreferenceManager.getInstance().clearCache();

                } else {
                    //用户未发生改变，使用本地Token
                    LogUtil.debug(TAG, "Use Local RPToken");

                    //请求Config
                    if (System.currentTimeMillis() - RPPreferenceManager.getInstance().getSettingExpiresTime() > 2 * 60 * 60 * 1000) {
                        // This runs when more than 2×60×60×1000 = 7,200,000 ms have passed since
                        // the stored setting time. For example, a setting stored at time t and
                        // checked at t + 7,200,001 triggers initSetting.
                        LogUtil.debug(TAG, "Setting Expired ,Update Setting");
                        initSetting();
                    }

                    // onSuccess is called as soon as initSetting returns, and the early return
                    // skips dispatch, so no network token request is made.
                    rpCallback.onSuccess();
                    return;
                }
            }
        }

        //分发验证方法
        dispatchAuthMethod(tokenData, rpCallback, tokenDataFromYtx, authMethod);

    }


    /**
     * 如果使用TokenData初始化，刷新sign时，需要调用
     */
    public void refreshSignAndRPToken(RPCallback rpCallback) {
        if (refreshSignListener != null) {
            // The application must call setRefreshSignListener beforehand. In sign mode,
            // initRPToken reaches this method whenever the cached token cannot be reused.
            refreshSignListener.onRefreshSign(new RPSignCallback(this, rpCallback));
        } else {
            throw new IllegalArgumentException("RPRefreshSignListener is null!");
        }
    }


    /**
     * 是否打印LOG
     */
    public void setDebugMode(boolean debugMode) {
        // The static flag switches logging for every LogUtil caller, not just this instance.
        LogUtil.debugEnabled = debugMode;
    }

    /**
     * 设置RPToken回调
     */
    public void setRPTokenCallback(RPCallback rpCallback) {
        this.rpCallback = rpCallback;
    }

    /**
     * 刷新sign回调
     */
    public void setRefreshSignListener(RPRefreshSignListener refreshSignListener) {
        this.refreshSignListener = refreshSignListener;
    }
}
