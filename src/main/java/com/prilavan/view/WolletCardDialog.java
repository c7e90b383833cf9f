/*
 * A dialog that builds its own vertical layout in code, with a title, a message and a full-width
 * button, under the RechargeDialog theme, and closes when the button is tapped.
 */
package com.prilavan.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavan.prilavan.R;

/**
 * Explains, on the add-bank-card screen, why only a card of the account holder can be bound.
 * Built in code; its button closes it.
 */
public class WolletCardDialog extends Dialog {

    private Activity mActivity;
    /**
     * These three views are created in onCreate, which Dialog runs on the first show() or
     * create(), so they are null before that.
     */
    TextView title;
    TextView content;
    Button sure;

    public WolletCardDialog(Activity activity) {
        // The theme comes from the app's resources; the activity is kept so the views in onCreate
        // can be built with it.
        super(activity, R.style.RechargeDialog);
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16 dp is turned into pixels here and used for the outer padding and for the space above
        // and below the message.
        int pad = (int) (16 * mActivity.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        title = new TextView(mActivity);
        title.setText("持卡人说明");
        title.setTextSize(18);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        content = new TextView(mActivity);
        content.setText("为了您的账户资金安全，只能绑定持卡人本人的银行卡。");
        content.setTextSize(15);
        content.setTextColor(Color.parseColor("#666666"));
        content.setPadding(0, pad, 0, pad);
        root.addView(content, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        sure = new Button(mActivity);
        sure.setText("知道了");
        root.addView(sure, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The content view is set only once all three views have been added to root.
        setContentView(root);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only dismisses the dialog; no result is sent back to the caller.
                dismiss();
            }
        });
    }
}
