/*
 * Asks the user to confirm logging out. Confirming clears the stored user fields, marks the
 * session as logged out and finishes the main screen. It then starts the login screen, ends the
 * ECDevice messaging session, dismisses the dialog and finishes the hosting activity. The cancel
 * view only dismisses.
 */
package com.prilavan.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.activity.LoginActivity;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.PreferencesUtils;
import com.prilavan.utils.SPUtils;
import com.yuntongxun.ecsdk.ECDevice;

public class LogOutDialog extends Dialog {
    @Bind(R.id.no)
    TextView no;
    @Bind(R.id.next)
    TextView next;
    private Activity mActivity;

    public LogOutDialog(Activity mActivity) {
        super(mActivity, R.style.RechargeDialog);
        this.mActivity = mActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logout_dialog);
        ButterKnife.bind(this);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only these seven keys are removed; any other per-user key stays in storage.
                SPUtils.remove(mActivity, "userID");
                SPUtils.remove(mActivity, "IDcode");
                SPUtils.remove(mActivity, "mobile");
                SPUtils.remove(mActivity, "userLevel");
                SPUtils.remove(mActivity, "userName");
                SPUtils.remove(mActivity, "userImg");
                SPUtils.remove(mActivity, "server_id");

                SPUtils.putString(mActivity, "exit", "0");
                // The exit flag and the isLogin preference are written through two different
                // helpers, so readers must check the matching store.
                PreferencesUtils.putBoolean(mActivity, "isLogin", false);


                // This relies on the main screen's static instence field being set before this
                // dialog runs.
                PrilavanMainActivity.instence.finish();

                Intent it = new Intent(mActivity, LoginActivity.class);

                // Logout is asynchronous: the SDK is uninitialised only in the callback, while the
                // login screen below starts without waiting for it.
                ECDevice.logout(new ECDevice.OnLogoutListener() {
                    @Override
                    public void onLogout() {

                        Log.d("容联云", "退出");
                        ECDevice.unInitial();
                    }
                });


                mActivity.startActivity(it);
                // The dialog is dismissed before its owning activity is finished.
                dismiss();
                mActivity.finish();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
