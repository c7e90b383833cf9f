/*
 * Shows the settings screen with four tappable rows. Back closes it, change_user and
 * add_sub_jiance open their activities, and exit shows a LogOutDialog along the bottom edge. The
 * activity is its own click listener, so onClick dispatches by view id. The dialog is kept in a
 * field so onDestroy can dismiss it.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.activity.changeUser.ChangeUserActivity;
import com.prilavan.prilavan.R;
import com.prilavan.view.LogOutDialog;

import qiu.niorgai.StatusBarCompat;

public class SetActivity extends AppCompatActivity implements View.OnClickListener {

    private LogOutDialog dialog;
    @Bind(R.id.exit)
    RelativeLayout exit;
    @Bind(R.id.settingsBack)
    ImageView btnBack;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.add_sub_jiance)
    RelativeLayout add_sub_jiance;
    @Bind(R.id.change_user)
    RelativeLayout change_user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        exit.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        add_sub_jiance.setOnClickListener(this);
        change_user.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // dialog stays null until exit is tapped. Dismissing a dialog that is still showing before
        // teardown keeps its window from outliving the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.exit:
                // Each tap builds a new dialog and replaces the field, so onDestroy only sees the
                // latest one.
                dialog = new LogOutDialog(this);
                WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
                wl.x = 0;
                // With y set to the display height, full width and wrapped height, the dialog is
                // pushed to the bottom edge; onWindowAttributesChanged applies the edited
                // attributes.
                wl.y = getWindowManager().getDefaultDisplay().getHeight();
                wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialog.onWindowAttributesChanged(wl);
                // A touch outside the dialog cancels it.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            case R.id.settingsBack:
                finish();
                break;
            case  R.id.change_user:
                startActivity(new Intent(this,ChangeUserActivity.class));
                break;
            case R.id.add_sub_jiance:
                startActivity(new Intent(this,AddOrSubJianceActivity.class));
                break;
        }
    }
}
