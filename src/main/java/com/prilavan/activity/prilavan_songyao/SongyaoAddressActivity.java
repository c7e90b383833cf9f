/*
 * Screen where three text values are typed and saved through SPUtils. onCreate inflates the
 * layout, binds the views, shows the stored "address" value in morendizhi and then installs
 * listeners. Three text watchers copy each EditText's current text into a matching string field.
 * The save button writes those fields under songyao_name, songyao_tel and songyao_peisong and then
 * closes the screen, while the back button closes it without writing anything.
 */
package com.prilavan.activity.prilavan_songyao;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.prilavan.utils.SPUtils;

public class SongyaoAddressActivity extends AppCompatActivity {

    @Bind(R.id.title_baocun)
    TextView title_baocun;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.addr_add_backBtn)
    ImageButton addr_add_backBtn;
    @Bind(R.id.ed_shouhuoren)
    EditText ed_shouhuoren;
    @Bind(R.id.ed_telNum)
    EditText ed_telNum;
    @Bind(R.id.ed_xiangxidizhi)
    EditText ed_xiangxidizhi;
    @Bind(R.id.morendizhi)
    TextView morendizhi;
    /**
     * These hold the current text of each field. Each stays null until something is typed
     * into its field.
     */
    private String shouhuoren;
    private String peisonghzi;
    private String tell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songyao_address);
        // Binding has to follow setContentView, since the views are looked up in the inflated
        // layout. It also has to come before any use of the fields below, which stay null until
        // then.
        ButterKnife.bind(this);
        title_baocun.setVisibility(View.VISIBLE);
        title_text.setText("填写配送地址");
        // The save handler writes other keys than "address", so nothing on this screen changes
        // what morendizhi shows. An absent value shows as the empty string.
        morendizhi.setText(SPUtils.getString(SongyaoAddressActivity.this, "address", ""));
        setListener();
    }

    /**
     * Each watcher writes only its own field, so each field holds the latest text of its own box.
     * The two buttons share the click routing in MyOnClickListener.
     */
    public void setListener() {
        ed_shouhuoren.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing a field stores an empty string in place of the text it held before.
                if (editable.length() > 0) {
                    if (editable.toString() != null) {
                        shouhuoren = editable.toString();
                    }

                } else {
                    shouhuoren = "";
                }
            }
        });
        ed_telNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    if (editable.toString() != null) {
                        tell = editable.toString();
                    }

                } else {
                    tell = "";
                }
            }
        });
        ed_xiangxidizhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    if (editable.toString() != null) {
                        peisonghzi = editable.toString();
                    }

                } else {
                    peisonghzi = "";
                }
            }
        });
        // Each button gets its own MyOnClickListener instance, and onClick tells the two apart by
        // view id.
        title_baocun.setOnClickListener(new MyOnClickListener());
        addr_add_backBtn.setOnClickListener(new MyOnClickListener());
    }

    /**
     * Clicks are routed by view id, and an id other than the two cases falls through the switch
     * and does nothing.
     */
    class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.addr_add_backBtn:
                    finish();
                    break;
                case R.id.title_baocun:
                    //保存设置
                    SPUtils.putString(SongyaoAddressActivity.this, "songyao_name", shouhuoren);
                    SPUtils.putString(SongyaoAddressActivity.this, "songyao_tel", tell);
                    SPUtils.putString(SongyaoAddressActivity.this, "songyao_peisong", peisonghzi);
                    // finish is called only after all three writes have been handed to SPUtils.
                    finish();
                    break;
            }

        }
    }
}
