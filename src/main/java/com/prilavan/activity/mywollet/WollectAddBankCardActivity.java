/*
 * Collects a cardholder name and card number, checks them, and passes both to
 * BandCardXinXiActivity as the "name" and "card" extras. onCreate inflates the layout and binds
 * the views with ButterKnife before initView and setListener touch them. It also records the
 * activity in the static instance field. The name box is prefilled from the stored "real_name"
 * preference. A help icon opens a WolletCardDialog.
 */
package com.prilavan.activity.mywollet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.prilavan.utils.SPUtils;
import com.prilavan.view.WolletCardDialog;

public class WollectAddBankCardActivity extends AppCompatActivity {

    @Bind(R.id.wollet_Back)
    ImageView wollet_Back;
    @Bind(R.id.edit_name)
    EditText edit_name;
    @Bind(R.id.edit_card)
    EditText edit_card;
    @Bind(R.id.shuoming)
    ImageView shuoming;
    @Bind(R.id.next)
    TextView next;
    private WolletCardDialog dialog;
    /**
     * Assigned in onCreate to the most recently created instance and cleared when that instance is destroyed.
     */
    public static WollectAddBankCardActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_band_card);
        ButterKnife.bind(this);
        instance=this;
        initView();
        initData();
        setListener();
    }

    private void initView() {
        // Falls back to an empty string when no real name has been stored, so the user then types
        // it in.
        edit_name.setText(SPUtils.getString(this,"real_name",""));
    }

    private void setListener() {
        wollet_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is tested here, with no upper bound. For example, 15 characters
                // stop here, while 16 or 19 go on. An empty card also stops here because its
                // length is 0.
                if(edit_card.getText().length()<16){
                    Toast.makeText(WollectAddBankCardActivity.this, "银行卡位数不对", Toast.LENGTH_SHORT).show();
                }else if(edit_card.getText().toString().equals("")||edit_name.getText().toString().equals("")){
                    Toast.makeText(WollectAddBankCardActivity.this, "请填写完整信息", Toast.LENGTH_SHORT).show();
                }else{
                    // Both values are passed as the user left them in the boxes, so an edited name
                    // goes forward rather than the stored one.
                    Intent intent=new Intent(WollectAddBankCardActivity.this,BandCardXinXiActivity.class);
                    intent.putExtra("name",edit_name.getText().toString());
                    intent.putExtra("card",edit_card.getText().toString());
                    startActivity(intent);
                }

            }
        });
        shuoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog and replaces the earlier reference. A touch outside
                // the dialog closes it.
                dialog = new WolletCardDialog(WollectAddBankCardActivity.this);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        });
    }

    private void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the field only if it still points to this activity, so destroying an older
        // instance after a newer one was created keeps the newer reference.
        if (instance == this) {
            instance = null;
        }
    }
}
