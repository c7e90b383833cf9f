/*
 * Collects the bank and the phone number for a card being bound and passes them on to the
 * verification screen. It takes name and card from the launching intent and posts a request for
 * the bank list. The names from that list fill a dialog opened from the bank text, and picking a
 * bank stores that bank's zid. The next button needs a chosen bank and a phone accepted by
 * PrilavanUtils.isMobileNO, then starts BandCardYanzhengActivity with name, card, bank text, phone
 * and bankId. The static instance lets the verification screen close this one.
 */
package com.prilavan.activity.mywollet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.prilavan.R;
import com.prilavan.model.BankIdBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.XinxiDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BandCardXinXiActivity extends AppCompatActivity {
    /**
     * Points at the live screen so BandCardYanzhengActivity can finish it once binding succeeds;
     * it is null when no instance is alive.
     */
    public static BandCardXinXiActivity instance = null;
    @Bind(R.id.wollet_Back)
    ImageView wollet_Back;
    @Bind(R.id.card)
    TextView cardText;
    @Bind(R.id.edit_phone)
    EditText edit_phone;
    @Bind(R.id.next)
    TextView next;
    private String name = "";
    private String card = "";
    /**
     * Parsed bank list response; its list order matches yinhangList, and the dialog callback
     * relies on that to map a chosen position back to a zid.
     */
    private BankIdBean bean;
    private XinxiDialog dialog;
    private List<String> yinhangList = new ArrayList<>();
    private List<String> leixingList = new ArrayList<>();
    private String yinhang = "";
    private String leixing = "";
    /**
     * zid of the chosen bank; it stays empty until a pick is made and is passed on as the bankId
     * extra.
     */
    private String bankId = "";
    private Map<String, String> paramss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinxi_card);
        ButterKnife.bind(this);
        instance = this;
        initView();
        initData();
        setListener();
    }

    private void initView() {
        Intent i = getIntent();
        name = i.getStringExtra("name");
        card = i.getStringExtra("card");
        String url = ConstantsUtils.BaseURL + "mh_acc_bank_info_select_json.html";
        paramss = new HashMap<>();
        paramss.put("key_id", "YOUR_KEY_ID");
        paramss.put("key_secret", "YOUR_KEY_SECRET");
        // The request is asynchronous, so until it succeeds yinhangList stays empty and tapping
        // the bank text does nothing.
        MyOkHttp.get().post(BandCardXinXiActivity.this, url, paramss, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.d("BandCardXinXiActivity", response.toString());
                bean = JSONObject.parseObject(response.toString(), BankIdBean.class);
                // Only a key of "0" fills the list, and any other key leaves the dialog
                // unavailable; names are appended in response order.
                if (bean.getKey().equals("0")) {
                    for (int i = 0; i < bean.getList().size(); i++) {
                        yinhangList.add(bean.getList().get(i).getBank_name());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A failure is only reported through SendErrorMessage with the URL and parameters;
                // the user sees no message and the list stays empty.
                SendErrorMessage.sendMessage(BandCardXinXiActivity.this, error_msg + statusCode, ConstantsUtils.BaseURL + "mh_acc_bank_info_select_json.html", paramss);

            }
        });


    }

    private void setListener() {
        wollet_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cardText.getText().toString().equals("")) {
                    Toast.makeText(BandCardXinXiActivity.this, "请选择银行", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only a number accepted by PrilavanUtils.isMobileNO moves on; otherwise a toast
                // asks for a correct number.
                if (PrilavanUtils.isMobileNO(edit_phone.getText().toString())) {
                    Intent intent = new Intent(BandCardXinXiActivity.this, BandCardYanzhengActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("card", card);
                    intent.putExtra("cardType", cardText.getText().toString());
                    intent.putExtra("phone", edit_phone.getText().toString());
                    intent.putExtra("bankId", bankId);
                    Log.d("BandCardXinXiActivity", bankId);
                    startActivity(intent);
                } else {
                    Toast.makeText(BandCardXinXiActivity.this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only after the bank list has loaded, since it is built from
                // yinhangList.
                if (yinhangList.size() > 0) {
                    dialog = new XinxiDialog(BandCardXinXiActivity.this, yinhangList);
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    params.x = 0;//设置x坐标
                    // Setting y to the display height, with full width and wrapped height, places
                    // the dialog along the bottom edge of the screen.
                    params.y = getWindowManager().getDefaultDisplay().getHeight();//设置y坐标
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.onWindowAttributesChanged(params);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    dialog.setDateStartDialogListener(new XinxiDialog.OnDateStartDialogListener() {
                        @Override
                        public void onClick(String yinhang, int position) {
                            dialog.dismiss();
                            cardText.setText(yinhang);
                            // position indexes bean's list directly, which works because
                            // yinhangList was built from that list in the same order, e.g. picker
                            // entry 2 yields the zid of list item 2.
                            bankId = bean.getList().get(position).getZid();
                        }
                    });
                }


            }
        });
    }

    private void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when it still refers to this screen, so a newer instance that has already
        // replaced it is not lost.
        if (instance == this) {
            instance = null;
        }
    }
}
