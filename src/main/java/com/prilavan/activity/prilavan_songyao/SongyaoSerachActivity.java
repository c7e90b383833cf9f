/*
 * Searches one pharmacy's products by text, lists the results and opens a product screen when a
 * result is tapped. onCreate reads the pharmacy ids, address and starting text from the intent,
 * prefills the search box and runs a first search. The search button reruns getData with the text
 * kept by a watcher on the box. The result bean from the latest successful search is shared by the
 * adapter setup and item clicks, so positions refer to that result.
 */
package com.prilavan.activity.prilavan_songyao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.songyao.SongYaoSerachAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.SerachYaoFangBean;
import com.prilavan.utils.ConstantsUtils;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.HashMap;
import java.util.Map;

public class SongyaoSerachActivity extends AppCompatActivity implements SongYaoSerachAdapter.ScreenAdapterCallBack {
    @Bind(R.id.addr_add_backBtn)
    ImageButton addr_add_backBtn;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.ed_songyao_serach)
    EditText ed_songyao_serach;
    @Bind(R.id.songyao_sousuo)
    Button songyao_sousuo;
    @Bind(R.id.condion_recycler_songyao)
    RecyclerView condion_recycler_songyao;

    private SongYaoSerachAdapter screenadapter;
    private String name;
    private SerachYaoFangBean bean;
    private String neirong;
    private String yaofangID;
    private String address;
    private String yaofangPid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serach);
        ButterKnife.bind(this);
        // Intent extras are null when the starting intent does not carry them.
        name = getIntent().getStringExtra("name");
        yaofangID = getIntent().getStringExtra("yaofangID");
        yaofangPid = getIntent().getStringExtra("yaofangPid");
        address = getIntent().getStringExtra("address");
        addr_add_backBtn = (ImageButton) findViewById(R.id.addr_add_backBtn);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText("送药上门");

        // neirong starts as the passed-in text so the first getData searches for it.
        neirong = name;
        // Set before any watcher is added, so this prefill does not pass through either watcher.
        ed_songyao_serach.setText(name);
        condion_recycler_songyao.setLayoutManager(new LinearLayoutManager(this));
        // A divider 1 wide in that grey, drawn only on the sides chosen in the inner
        // DividerItemDecoration.
        condion_recycler_songyao.addItemDecoration(new DividerItemDecoration(this, 1, Color.parseColor("#dbdbdb")));
        setListener();
        getData();
        ed_songyao_serach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text updates neirong, so clearing the box keeps the last
                // non-empty text and the next search still sends it.
                if (s.length() > 0 && s != null) {
                    neirong = s.toString();
                }
            }
        });
    }

    public void getData() {

        Map<String, String> map = new HashMap<>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        // The server gets yaofangPid as the pharmacy id, while the adapter and product screen get
        // yaofangID.
        map.put("pharmacy_id", yaofangPid);//药房id
        map.put("info", neirong);
        MyOkHttp.get().post(this, ConstantsUtils.YAOFANGSOUSUO, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String Data) {
                int key = JSON.parseObject(Data.toString()).getIntValue("key");
                if (key == 0) {
                    bean = JSONObject.parseObject(Data.toString(), SerachYaoFangBean.class);
                    // The first successful result creates the adapter and attaches it, and later
                    // results are passed to ChangeData on that same adapter.
                    if (screenadapter == null) {
                        screenadapter = new SongYaoSerachAdapter(SongyaoSerachActivity.this, bean, yaofangID).setOnItemClickListener(SongyaoSerachActivity.this);
                        condion_recycler_songyao.setAdapter(screenadapter);
                    } else {
                        screenadapter.ChangeData(bean);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Any failure only shows a toast and leaves the current results on screen.
                Toast.makeText(SongyaoSerachActivity.this, "搜索失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setListener() {
        ed_songyao_serach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps name in step with the box, again ignoring empty text.
                if (s.length() > 0 && s.toString() != null) {
                    name = s.toString();
                }
            }
        });
        // Both buttons get their own listener instance, which routes by view id.
        addr_add_backBtn.setOnClickListener(new MyClickListener());
        songyao_sousuo.setOnClickListener(new MyClickListener());
    }

    @Override
    public void onItemClickListener(View view, int position) {
        Intent intent = new Intent(this, SongyaoProductMain.class);
        // position indexes the list of the latest result bean.
        intent.putExtra("zid", bean.getList().get(position).getProduct_pid());
        intent.putExtra("address", address);
        intent.putExtra("yaofangID", yaofangID);
        intent.putExtra("yaofangZid", "");
        startActivity(intent);
    }

    /**
     * Draws offsets on the right and bottom of each item only, as the array in
     * getItemSidesIsHaveOffsets gives left, top, right, bottom.
     */
    public class DividerItemDecoration extends Y_DividerItemDecoration {

        public DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int dividerColor) {
            super(context, lineWidthDp, dividerColor);
        }

        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            // left, top, right, bottom
            return new boolean[]{false, false, true, true};
        }
    }

    /**
     * Handles the back and search buttons: back closes the screen, and search runs getData with
     * the current neirong.
     */
    class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.addr_add_backBtn:
                    finish();
                    break;
                case R.id.songyao_sousuo:
                    getData();
                    break;
            }
        }
    }
}
