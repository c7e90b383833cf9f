/*
 * Shows the items of one order so the user can rate them, and submits the ratings to one of two
 * server endpoints. The endpoint is chosen by the "tag" extra, "shangcheng" or "songyao". onCreate
 * reads the order id and tag, then loads the order detail list. When the response key is "0", it
 * builds one EvaluateListBean per product in server order and hands the parsed bean to the
 * adapter. The adapter reports each edited comment and star back through SaveEdit, which writes
 * into the matching entry. The submit button opens a confirm dialog whose OK sends the user id,
 * order id and that list as JSON.
 */
package com.prilavan.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.OrderEvaluateAdpter;
import com.prilavan.prilavan.R;
import com.prilavan.model.EvaluateListBean;
import com.prilavan.model.OrderEvaluateBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.songyao.CustomDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderEvaluateActivity extends Activity implements OrderEvaluateAdpter.SaveEditListener {

    private ImageView order_evaluate_backTtn;
    private RecyclerView mRecyclerView;
    private Button order_evaluate_btn;
    /**
     * Confirm dialog, built anew on each submit tap; the request callbacks dismiss whatever this
     * field holds when they run, which is the most recently shown dialog.
     */
    private CustomDialog dialog;
    /**
     * Request parameters shared by getData and both submit paths; each reassigns the map before
     * posting, and the failure handlers report the map the field holds when they run.
     */
    private Map<String, String> params;
    /**
     * Selects the order flavor, "shangcheng" or "songyao"; any other value loads nothing and makes
     * OK post nothing.
     */
    private String tag;
    private String oid;
    /**
     * One EvaluateListBean per order item, in the same order as the adapter's rows; null until a
     * detail request succeeds.
     */
    private List<EvaluateListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
        // Both extras are read once here and reused by the load and submit paths.
        oid = getIntent().getStringExtra("oid");
        tag = getIntent().getStringExtra("tag");
        mRecyclerView = (RecyclerView) findViewById(R.id.order_evaluate_list_1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(OrderEvaluateActivity.this));
        order_evaluate_btn = (Button) findViewById(R.id.order_evaluate_btn);
        order_evaluate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog on every tap; content1 is made visible and content gets the
                // confirmation question.
                dialog = new CustomDialog(OrderEvaluateActivity.this, R.style.customDialog, R.layout.custome_dialog);
                dialog.show();
                TextView cancel, ok, content, content1;
                cancel = (TextView) dialog.findViewById(R.id.cancel);
                ok = (TextView) dialog.findViewById(R.id.ok);
                content = (TextView) dialog.findViewById(R.id.tv_content);
                content1 = (TextView) dialog.findViewById(R.id.tv_content1);
                ok.setTextColor(getResources().getColor(R.color.quanjured));
                ok.setBackgroundColor(Color.parseColor("#ffffff"));
                cancel.setTextColor(getResources().getColor(R.color.app_lan));
                content1.setVisibility(View.VISIBLE);
                content.setText("您确定提交评价吗?");

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shangcheng submit: on success it broadcasts "shuaxin" with hide "1" for
                        // any registered receiver, shows a success toast, then closes the dialog
                        // and this screen.
                        if (tag.equals("shangcheng")){
                            params = new HashMap<>();
                            params.put("key_id", "YOUR_KEY_ID");
                            params.put("key_secret", "YOUR_KEY_SECRET");
                            // The payload travels as one JSON string under "info"; comment_list
                            // carries the list as SaveEdit has left it, so it holds whatever the
                            // rows reported before OK was tapped.
                            Map<String, Object> sMap = new HashMap<>();
                            sMap.put("user_id", SPUtils.getString(OrderEvaluateActivity.this, "userID", ""));
                            sMap.put("order_id", oid);
                            sMap.put("comment_list", list);
                            params.put("info", JSONObject.toJSON(sMap).toString());

                            MyOkHttp.get().post(OrderEvaluateActivity.this, ConstantsUtils.BaseURL + "OrderProductCommentSubmit.html", params, new RawResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, String response) {
                                    Intent intent = new Intent("shuaxin");
                                    intent.putExtra("hide", "1");
                                    sendBroadcast(intent);
                                    Toast.makeText(OrderEvaluateActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                    finish();
                                }

                                @Override
                                public void onFailure(int statusCode, String error) {
                                    Toast.makeText(OrderEvaluateActivity.this, "", Toast.LENGTH_SHORT).show();
                                    // On failure the dialog and the screen stay open; the error
                                    // text plus status code, the URL and params go to
                                    // SendErrorMessage.
                                    SendErrorMessage.sendMessage(OrderEvaluateActivity.this, error + statusCode, ConstantsUtils.BaseURL + "OrderProductCommentSubmit.html", params);
                                    Log.e("TAG", error.toString());
                                }
                            });
                        }else if (tag.equals("songyao")){
                            // Songyao submit builds the same payload but posts it to a different
                            // endpoint.
                            params = new HashMap<>();
                            params.put("key_id", "YOUR_KEY_ID");
                            params.put("key_secret", "YOUR_KEY_SECRET");
                            Map<String, Object> sMap = new HashMap<>();
                            sMap.put("user_id", SPUtils.getString(OrderEvaluateActivity.this, "userID", ""));
                            sMap.put("order_id", oid);
                            sMap.put("comment_list", list);
                            params.put("info", JSONObject.toJSON(sMap).toString());
                            MyOkHttp.get().post(OrderEvaluateActivity.this, ConstantsUtils.BaseURL + "mdProductCommentSubmit.html", params, new RawResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, String response) {
                                    // show "2" makes OrderListActivity open on pager index 1; tag
                                    // "" sends its back button down the non-"epures_xiaofei" path.
                                    Intent intent = new Intent(OrderEvaluateActivity.this,OrderListActivity.class);
                                    intent.putExtra("tag", "");
                                    intent.putExtra("position", 4);
                                    intent.putExtra("show","2");
                                    startActivity(intent);
                                    dialog.dismiss();
                                    finish();
                                }

                                @Override
                                public void onFailure(int statusCode, String error) {
                                    // The failure alert appears over the confirm dialog, which
                                    // stays up, so OK can be tapped again.
                                    new AlertDialog.Builder(OrderEvaluateActivity.this).setMessage("提交评价失败！").create().show();
                                    SendErrorMessage.sendMessage(OrderEvaluateActivity.this, error + statusCode, ConstantsUtils.BaseURL + "mdProductCommentSubmit.html", params);
                                    Log.e("TAG", error.toString());
                                }
                            });

                        }
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        order_evaluate_backTtn = (ImageView) findViewById(R.id.order_evaluate_backTtn);
        order_evaluate_backTtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the two known tags load data; each uses its own detail endpoint, but both parse
        // into OrderEvaluateBean.
        if (tag.equals("songyao")){
            getSongyaoData(oid);
        }else if (tag.equals("shangcheng")){
            getData(oid);
        }
    }
    /**
     * Posts the order id to getOrderDetailList.html. On a "0" key it rebuilds list with only
     * product_id set on each entry and installs a new adapter, so content and star stay unset
     * until SaveEdit fills them.
     */
    public void getData(String oid) {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("order_id", oid);
        MyOkHttp.get().post(OrderEvaluateActivity.this, ConstantsUtils.BaseURL + "getOrderDetailList.html", params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                OrderEvaluateBean bean = JSONObject.parseObject(response.toString(), OrderEvaluateBean.class);
                if (bean != null && "0".equals(bean.getKey())) {
                     // list is rebuilt before the adapter is set, so SaveEdit callbacks from the
                     // new rows find entries at matching positions.
                     list = new ArrayList<>();
                    for (OrderEvaluateBean.ListBean lbean:bean.getList()) {
                        EvaluateListBean ebean =  new EvaluateListBean();
                        ebean.setProduct_id(lbean.getProduct_id());
                        list.add(ebean);
                    }
                    mRecyclerView.setAdapter(new OrderEvaluateAdpter(OrderEvaluateActivity.this, bean));
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // Failure only reports and logs; list keeps its previous value, which is null on a
                // first load.
                SendErrorMessage.sendMessage(OrderEvaluateActivity.this, error + statusCode, ConstantsUtils.BaseURL + "getOrderDetailList.html", params);
                Log.e("TAG", error.toString());
            }
        });
    }

    /**
     * Same flow as getData against mdOrderDetailList.html, but with a local params map, so the
     * shared params field is left untouched.
     */
    public void getSongyaoData(String oid) {
        Map<String, String> params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("order_id", oid);
        MyOkHttp.get().post(OrderEvaluateActivity.this,ConstantsUtils.BaseURL+"mdOrderDetailList.html",params,new RawResponseHandler(){
            @Override
            public void onSuccess(int statusCode, String response) {
                OrderEvaluateBean bean = JSONObject.parseObject(response.toString(), OrderEvaluateBean.class);
                if (bean != null && "0".equals(bean.getKey())) {
                    list = new ArrayList<>();
                    for (OrderEvaluateBean.ListBean lbean:bean.getList()) {
                        EvaluateListBean ebean =  new EvaluateListBean();
                        ebean.setProduct_id(lbean.getProduct_id());
                        list.add(ebean);
                    }
                    mRecyclerView.setAdapter(new OrderEvaluateAdpter(OrderEvaluateActivity.this, bean));
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {

            }
        });
    }

    /**
     * Callback from OrderEvaluateAdpter when a row's text or rating changes. The update applies
     * only if position lies inside list and the entry there has the same product_id. With three
     * entries, for example, position 3 or a mismatched id is ignored, so a callback before loading
     * or after a reload cannot write to the wrong item.
     */
    @Override
    public void SaveEdit(int position, String ev, String start, String product_id) {
        if (list!=null&&list.size()>position&&list.get(position).getProduct_id().equals(product_id)){
            list.get(position).setContent(ev);
            list.get(position).setStar(start);
        }
    }
}
