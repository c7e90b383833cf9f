/*
 * Receives the WeChat OpenSDK payment result and routes the user by outcome and by the "pay_type"
 * string in SPUtils. onCreate and onNewIntent pass the intent to IWXAPI.handleIntent, which calls
 * back onResp. errCode 0 runs getMessage, which posts the stored "payZid" to
 * ConstantsUtils.WXHUIDIAO and branches on the returned key. -2 shows a confirm dialog or
 * redirects by pay_type, and any other code just closes. For "shenghuo", a confirmed payment
 * continues into OrderShipping, which uses the stored "orderID" and "num". These SPUtils keys,
 * plus "dingdan_tag", are read or written here and shared with other screens.
 */
package com.prilavan.prilavan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.FuelRechargeActivity;
import com.prilavan.activity.OrderListActivity;
import com.prilavan.activity.PhoneActivity;
import com.prilavan.activity.PointsAllContentActivity;
import com.prilavan.activity.prilavan_songyao.SongyaoProductMain;
import com.prilavan.activity.mywollet.WolletDetailsActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.PhoneChargeBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.view.songyao.CustomDialog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 包名:   com.prilavan.prilavan.wxapi
 * 描述：微信支付结果回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	/**
	 * Created in onCreate; onNewIntent relies on it already being set.
	 */
	private IWXAPI api;
	/**
	 * Filled by OrderShipping from the shipping response before its key is checked.
	 */
	private PhoneChargeBean chargeBean;

	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

		// The API object must exist before handleIntent, since handleIntent dispatches the result
		// to onReq or onResp on this activity.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest payment result, not
		// the first one.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Log.e("TAG", "req=" + req.transaction);
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.e("TAG", "resp=" + resp.transaction);
		Log.e("TAG", "resp.errCode"+resp.errStr);
			// 0 is the SDK's success code and -2 its user-cancel code; success is only a client
			// report, so getMessage confirms it with the server.
			if(resp.errCode==0){
				getMessage();
			}else if (resp.errCode==-2){
				// The "" default keeps a missing pay_type from throwing and sends it to the final
				// else branch.
				if (SPUtils.getString(WXPayEntryActivity.this,"pay_type","").equals("songyao")){
					// For "songyao", confirming shows a failure toast, clears pay_type and closes;
					// cancel only dismisses the dialog and leaves this screen open.
					dialog = new CustomDialog(this,
							R.style.customDialog, R.layout.custome_dialog);
					dialog.show();
					final TextView cancel = (TextView) dialog
							.findViewById(R.id.cancel);
					final TextView ok = (TextView) dialog
							.findViewById(R.id.ok);
					final TextView content = (TextView) dialog
							.findViewById(R.id.tv_content);
					final TextView content1 = (TextView) dialog
							.findViewById(R.id.tv_content1);
					ok.setTextColor(getResources().getColor(R.color.app_lan));
					ok.setBackgroundColor(Color.parseColor("#ffffff"));
					cancel.setTextColor(getResources().getColor(R.color.app_lan));
					content1.setVisibility(View.GONE);
					content.setText("您确定要取消都买该商品吗？");
					ok.setOnClickListener( new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Log.e("zhifu","1");
							Toast.makeText(WXPayEntryActivity.this,"支付失败",Toast.LENGTH_SHORT).show();

							SPUtils.remove(WXPayEntryActivity.this,"pay_type");
							finish();
						}
					});
					cancel.setOnClickListener( new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
				}else if (SPUtils.getString(WXPayEntryActivity.this,"pay_type","").equals("songyao1")){
					// For "songyao1", confirming also opens the order list at position "1" and
					// closes the product screen.
					dialog = new CustomDialog(this,
							R.style.customDialog, R.layout.custome_dialog);
					dialog.show();
					final TextView cancel = (TextView) dialog
							.findViewById(R.id.cancel);
					final TextView ok = (TextView) dialog
							.findViewById(R.id.ok);
					final TextView content = (TextView) dialog
							.findViewById(R.id.tv_content);
					final TextView content1 = (TextView) dialog
							.findViewById(R.id.tv_content1);
					ok.setTextColor(getResources().getColor(R.color.app_lan));
					ok.setBackgroundColor(Color.parseColor("#ffffff"));
					cancel.setTextColor(getResources().getColor(R.color.app_lan));
					content1.setVisibility(View.GONE);
					content.setText("您确定要取消都买该商品吗？");
					ok.setOnClickListener( new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							SPUtils.remove(WXPayEntryActivity.this,"pay_type");

							Toast.makeText(WXPayEntryActivity.this,"支付失败",Toast.LENGTH_SHORT).show();
							Intent intent=new Intent(WXPayEntryActivity.this,OrderListActivity.class);
							intent.putExtra("tag","");
							intent.putExtra("position","1");
							startActivity(intent);
							finish();
							// "dingdan_tag" is written before the product screen is closed.
							// SongyaoProductMain.instence is null when that screen is not alive.
							SPUtils.putString(WXPayEntryActivity.this,"dingdan_tag","dingdan");
							if (SongyaoProductMain.instence != null) {
								SongyaoProductMain.instence.finish();
							}
							finish();
						}
					});
					cancel.setOnClickListener( new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
				}else if (SPUtils.getString(WXPayEntryActivity.this,"pay_type","").equals("shenghuo")){

					// "shenghuo" closes without a message and keeps payZid.
					SPUtils.remove(WXPayEntryActivity.this,"pay_type");
					finish();

				}else{
					// Default path: order list at position "1" with show "2"; payZid is dropped so
					// a later callback does not reuse it.
					Intent intent=new Intent(WXPayEntryActivity.this, OrderListActivity.class);
					intent.putExtra("tag","");
					intent.putExtra("position","1");
					intent.putExtra("show","2");
					Toast.makeText(WXPayEntryActivity.this,"支付失败",Toast.LENGTH_SHORT).show();

					startActivity(intent);
					finish();
					SPUtils.remove(WXPayEntryActivity.this,"payZid");
				}


			}else{
				// Other error codes close without clearing pay_type or payZid.
				finish();
			}

	}

	/**
	 * Held as a field so the click listeners can dismiss the same dialog they were built on.
	 */
	CustomDialog dialog;
	//微信支付回调
	public void getMessage(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("key_id", "YOUR_KEY_ID");
		params.put("key_secret", "YOUR_KEY_SECRET");
		params.put("info", SPUtils.getString(WXPayEntryActivity.this,"payZid",""));
		MyOkHttp.get().post(WXPayEntryActivity.this, ConstantsUtils.WXHUIDIAO, params, new RawResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String response) {
				// fastjson's getIntValue returns 0 for a missing key, so a response without "key"
				// takes the success branch.
				int key = JSON.parseObject(response.toString()).getIntValue("key");
				Log.e("zhifu", SPUtils.getString(WXPayEntryActivity.this,"pay_type",""));
				if(key==0){

					// pay_type is read again on each test; every branch removes it first, so a
					// repeated callback falls to the default branch.
					if(SPUtils.getString(WXPayEntryActivity.this,"pay_type","").equals("songyao1")){


						SPUtils.remove(WXPayEntryActivity.this,"pay_type");
						Toast.makeText(WXPayEntryActivity.this,"支付成功",Toast.LENGTH_SHORT).show();
						SPUtils.putString(WXPayEntryActivity.this,"dingdan_tag","dingdan");
						if (SongyaoProductMain.instence != null) {
							SongyaoProductMain.instence.finish();
						}
						finish();


					}else if (SPUtils.getString(WXPayEntryActivity.this,"pay_type","").equals("songyao")){

						SPUtils.remove(WXPayEntryActivity.this,"pay_type");
						Toast.makeText(WXPayEntryActivity.this,"支付成功",Toast.LENGTH_SHORT).show();
						finish();
					}else if (SPUtils.getString(WXPayEntryActivity.this,"pay_type","").equals("shenghuo")){

						SPUtils.remove(WXPayEntryActivity.this,"pay_type");
						// pay_type is cleared before shipping, and orderID and num are read with
						// "" as their default.
						OrderShipping(SPUtils.getString(WXPayEntryActivity.this,"orderID",""),SPUtils.getString(WXPayEntryActivity.this,"num",""));

					}else {
						Intent intent=new Intent(WXPayEntryActivity.this, OrderListActivity.class);

						intent.putExtra("tag","");
						// Success opens the order list at position "2", whereas cancellation uses
						// "1".
						intent.putExtra("position","2");
						intent.putExtra("show","2");

						startActivity(intent);
						Toast.makeText(WXPayEntryActivity.this,"支付成功",Toast.LENGTH_SHORT).show();
						finish();
						SPUtils.remove(WXPayEntryActivity.this,"payZid");
					}


				}else{
					// A non-zero key clears pay_type but keeps payZid.
					SPUtils.remove(WXPayEntryActivity.this,"pay_type");
					Toast.makeText(WXPayEntryActivity.this,"支付结果确认失败",Toast.LENGTH_SHORT).show();
					finish();
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				Log.e("TAG",error_msg.toString());
				SPUtils.remove(WXPayEntryActivity.this,"pay_type");
				Toast.makeText(WXPayEntryActivity.this,"支付结果确认失败",Toast.LENGTH_SHORT).show();
				finish();
			}

		});
	}
	/**
	 * Second server step for "shenghuo" payments: posts the order id to ofpayOrderShipping.html
	 * and, on key "0", closes the screen chosen by num and opens WolletDetailsActivity.
	 */
	private void OrderShipping(String orderID,final  String num) {
		String url= ConstantsUtils.BaseURL +"ofpayOrderShipping.html";
		Map<String, String> params = new HashMap<String, String>();
		params.put("key_id", "YOUR_KEY_ID");
		params.put("key_secret", "YOUR_KEY_SECRET");
		params.put("info", orderID);
		MyOkHttp.get().post(this, url, params, new RawResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String response) {
				chargeBean= JSONObject.parseObject(response.toString(),PhoneChargeBean.class);
				// The key is compared as the string "0" with equals.
				if(chargeBean.getKey().equals("0")){
					// num "1", "2" and "3" pick which screen's static instance to close. For any
					// other value, no branch runs here and this screen stays open.
					if(num.equals("1")){
						PhoneActivity.instence.finish();
						Toast.makeText(WXPayEntryActivity.this, "充值成功", Toast.LENGTH_SHORT).show();

						Intent intent  =  new Intent(WXPayEntryActivity.this, WolletDetailsActivity.class);
						startActivity(intent);
						finish();
					}else if (num.equals("2")){
						FuelRechargeActivity.insance.finish();
						Toast.makeText(WXPayEntryActivity.this, "充值成功", Toast.LENGTH_SHORT).show();

						Intent intent  =  new Intent(WXPayEntryActivity.this, WolletDetailsActivity.class);
						startActivity(intent);
						finish();
					}else if (num.equals("3")){
						PointsAllContentActivity.instence.finish();
						Toast.makeText(WXPayEntryActivity.this, "兑换成功", Toast.LENGTH_SHORT).show();

						Intent intent  =  new Intent(WXPayEntryActivity.this, WolletDetailsActivity.class);
						startActivity(intent);
						finish();
					}


				}else{
					// On a non-zero key, the server's value text is shown as the message.
					Toast.makeText(WXPayEntryActivity.this, chargeBean.getValue(), Toast.LENGTH_SHORT).show();
					finish();
				}

			}

			// A failed request shows a message and closes the screen.
			@Override
			public void onFailure(int statusCode, String error_msg) {
				Toast.makeText(WXPayEntryActivity.this, "订单确认失败", Toast.LENGTH_SHORT).show();
				finish();
			}

		});
	}




}
