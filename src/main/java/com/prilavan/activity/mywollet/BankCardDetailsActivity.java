/*
 * Shows one bound bank card from its launching intent: the logo loaded with Picasso, the bank name
 * and a masked card number. The tv_jiebang text starts WolletPassWordActivity with the card's zid
 * and fixed type, title and content extras. The back button finishes the screen, and a static
 * insance reference is held while the screen is alive.
 */
package com.prilavan.activity.mywollet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.squareup.picasso.Picasso;

public class BankCardDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.wollet_Back)
    ImageView wollet_Back;
    @Bind(R.id.tv_jiebang)
    TextView tv_jiebang;
    @Bind(R.id.bank_icon)
    ImageView bank_icon;
    @Bind(R.id.bank_names)
    TextView bank_names;
    @Bind(R.id.bank_idNums)
    TextView bank_idNums;
    private String zid;

    public static BankCardDetailsActivity insance =null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_details);
        ButterKnife.bind(this);

        insance = this;
        Intent intent = getIntent();
        Picasso.with(this).load(intent.getStringExtra("logo"))
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.mipmap.bank_placeholder)
                .error(R.mipmap.bank_placeholder)
                .into(bank_icon);
        bank_names.setText(intent.getStringExtra("name"));
        bank_idNums.setText(intent.getStringExtra("card"));

        // mask all but the last four digits, grouped by four
        StringBuilder s = new StringBuilder();
        // lastFour is the last four characters, or the whole text when it is shorter than four.
        String lastFour = bank_idNums.getText().toString().length() >= 4 ? bank_idNums.getText().toString().substring(bank_idNums.getText().toString().length()-4,bank_idNums.getText().toString().length()) : bank_idNums.getText().toString();
        // Stars are added only for numbers longer than 13 characters, one for each digit before
        // the last four.
        if (!TextUtils.isEmpty(bank_idNums.getText().toString()) && bank_idNums.getText().toString().length() >13){
            for (int i = 0; i<bank_idNums.getText().toString().length()-4; i++){
                if (i >= 0 && i <= bank_idNums.getText().toString().length()-4 && bank_idNums.getText().toString().length()-4 >0){
                    s.append("*");
                }
            }
        }

        // Spaces go after every fourth star but not at the end, e.g. 16 digits give 12 stars,
        // count 3 and remainder 0, so count drops to 2 and spaces are inserted at 8 then 4,
        // showing "**** **** **** 5678".
        int addSpaceCount =  s.toString().length() / 4 ;
        int remainder =  s.length() % 4 ;

        StringBuilder stringBuilder = new StringBuilder(s.toString().replace(" ",""));
        if (remainder ==0){
            addSpaceCount = addSpaceCount-1;
        }
        // Inserting from the highest position down keeps the lower positions from being shifted by
        // spaces already added.
        for (int j = addSpaceCount; j > 0; j--){
            stringBuilder = stringBuilder.insert(j*4," ");
        }
        // For a number of 13 or fewer characters no stars exist, so the text is a space followed
        // by the last four.
        bank_idNums.setText(stringBuilder.toString()+" "+lastFour);

        zid = intent.getStringExtra("zid");

        wollet_Back.setOnClickListener(this);
        tv_jiebang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BankCardDetailsActivity.this,WolletPassWordActivity.class);
                intent.putExtra("type","解除绑定");
                intent.putExtra("title","解除绑定");
                intent.putExtra("content","请输入密码，以验证身份");
                intent.putExtra("zid",zid);
                startActivity(intent);
            }
        });

    }


    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        insance = null;
    }
}
