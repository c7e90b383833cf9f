/*
 * Shows the outcome screen after a wallet recharge or withdrawal, filling its title, icon and
 * labels from the launching Intent. onCreate sets the layout, binds the views with ButterKnife,
 * then fills them and wires the two buttons. Binding has to come before initView because that step
 * writes into the bound fields.
 */
package com.prilavan.activity.mywollet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class WolletRechargeSucessActivity extends AppCompatActivity {

    @Bind(R.id.success_back)
    ImageView success_back;
    @Bind(R.id.success_img)
    ImageView success_img;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.success_content)
    TextView success_content;
    @Bind(R.id.success_card)
    TextView success_card;
    @Bind(R.id.success_text)
    TextView success_text;
    @Bind(R.id.success_money)
    TextView success_money;
    @Bind(R.id.next)
    TextView next;
    /**
     * Copy of the Intent's "type" extra, kept after initView; it chooses between the two sets of
     * texts and images.
     */
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sucess_wollet);
        ButterKnife.bind(this);

        initView();
        initData();

        setListener();
    }

    private void initView() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // Only the exact text "充值" selects the recharge texts and the success icon; any other
        // value gets the withdrawal texts. Both branches show the Intent's "content" extra
        // unchanged.
        if (type.equals("充值")){
            center_content.setText("钱包充值");
            success_img.setImageResource(R.mipmap.chenggong);
            success_content.setText(intent.getStringExtra("content"));
            success_text.setText("充值金额");
        }else {
            center_content.setText("钱包提现");
            success_img.setImageResource(R.mipmap.yitijiao);
            success_content.setText(intent.getStringExtra("content"));
            success_text.setText("提现金额");
        }
    }

    /**
     * The back arrow and the next button both just finish the activity, returning to the screen
     * beneath it.
     */
    private void setListener() {
        success_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    private void initData() {

    }


}
