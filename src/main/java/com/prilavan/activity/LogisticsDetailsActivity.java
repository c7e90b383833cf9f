/*
 * Shows the shipping status of one order and, below it, a non-scrolling two-column grid of
 * suggested products. onCreate reads "zid" from the launching intent, sets up both lists, then
 * sends two independent POST requests. getData fills the status texts and the tracking list, and
 * getXihuanData fills the suggestion grid. Both failure handlers report the URL and the exact
 * parameters that were sent. Tapping a suggestion opens ProductMain with that product's zid, taken
 * from the latest suggestion response.
 */
package com.prilavan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.LogisticsDetailsAdapter;
import com.prilavan.adapter.MallPartFourAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.LogisticsDetailsBean;
import com.prilavan.model.MallYouLikeBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.CustomGridLayoutManager;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流详情
 */
public class LogisticsDetailsActivity extends Activity implements MallPartFourAdapter.MallPartFourAdapterCallBack{
	@Bind(R.id.logisticsDetails_txt2)TextView logisticsDetails_txt2;
	@Bind(R.id.logisticsDetails_txt4)TextView logisticsDetails_txt4;
	@Bind(R.id.logisticsDetails_txt6)TextView logisticsDetails_txt6;
	@Bind(R.id.logisticsDetails_txtCount)TextView logisticsDetails_txtCount;
	@Bind(R.id.logisticsDetails_backBtn)ImageView logisticsDetails_backBtn;
	@Bind(R.id.re_xihuan1)RecyclerView re_xihuan1;

	/**
	 * Looked up by id rather than bound by annotation; it gets its tracking adapter only when the
	 * status request succeeds.
	 */
	private RecyclerView mRecyclerView;
	/**
	 * Holds the suggestion request's parameters so its failure handler can send them; getData
	 * builds its own local map instead.
	 */
	private Map<String, String> params;

	private String img;
	private MallYouLikeBean bean;
	/**
	 * Accumulates every item from each suggestion response; the first adapter is built directly on
	 * this list.
	 */
	private List<MallYouLikeBean.ValueBean> list = new ArrayList<MallYouLikeBean.ValueBean>();
	/**
	 * On each later response the whole of list is appended here, and this list is what gets passed
	 * to setData.
	 */
	private List<MallYouLikeBean.ValueBean> lists = new ArrayList<MallYouLikeBean.ValueBean>();
	/**
	 * Null until the first usable suggestion response, which is how the callback tells a first
	 * load from a later one.
	 */
	private MallPartFourAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logisticsdetails_fragment);
		ButterKnife.bind(this);
		CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(this, 2);  //两个代表一排显示两个
		//做以下的处理 这样RecyclerView就不具有滑动效果了
		gridLayoutManager.setScrollEnabled(false);
		gridLayoutManager.canScrollVertically();
		re_xihuan1.setLayoutManager(gridLayoutManager);
		// A 1 dp light grey line; which sides of an item get space is set by the
		// inner DividerItemDecoration.
		re_xihuan1.addItemDecoration(new DividerItemDecoration(this,
				1, Color.parseColor("#dbdbdb")));
		// Forwarded unchanged as the order id parameter mh_order_info.zid.
		String zid = getIntent().getStringExtra("zid");
		img = getIntent().getStringExtra("img");
		mRecyclerView = (RecyclerView) findViewById(R.id.RecyclerView1);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		logisticsDetails_backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// The two requests don't depend on each other, so their responses may arrive in either
		// order.
		getData(zid);
		getXihuanData();
	}
	/*
	 *物流详情 
	 */
	public void getData(String zid) {
		// Declared final so the anonymous failure handler can capture the parameters of this
		// particular request.
		final Map<String, String> params = new HashMap<String, String>();
		params.put("key_id", "YOUR_KEY_ID");
		params.put("key_secret", "YOUR_KEY_SECRET");
		params.put("mh_order_info.zid", zid);
		MyOkHttp.get().post(this, ConstantsUtils.BaseURL + "ordership_select_json.html", params,
				new RawResponseHandler() {
					@Override
					public void onSuccess(int statusCode, String response) {
						LogisticsDetailsBean bean = JSONObject.parseObject(
								response.toString(), LogisticsDetailsBean.class);
						// The success flag is compared as the string "true"; any other value, or
						// an unparseable body, leaves the views with their layout contents.
						if (bean != null && "true".equals(bean.getSuccess())) {
				    		logisticsDetails_txt4.setText(bean.getLogistics().getExpress_name());
				    		logisticsDetails_txt6.setText(bean.getLogistics().getExpress_no());
				    		logisticsDetails_txt2.setText(bean.getLogistics().getShip_state());
				    		logisticsDetails_txtCount.setText(bean.getLogistics().getQuantity());
							// The adapter receives the whole parsed bean and builds the tracking
							// rows from it.
							mRecyclerView.setAdapter(new LogisticsDetailsAdapter(
									LogisticsDetailsActivity.this, bean));
						}
					}
					@Override
					public void onFailure(int statusCode, String response) {
						SendErrorMessage.sendMessage(
								LogisticsDetailsActivity.this, response+statusCode,
								ConstantsUtils.BaseURL + "ordership_select_json.html", params);
						Log.e("TAG",response.toString());
					}
				});

	}
	/*
	 * 可能喜欢你的商品
	 */
	public void getXihuanData() {
		params = new HashMap<String, String>();
		params.put("key_id", "YOUR_KEY_ID");
		params.put("key_secret", "YOUR_KEY_SECRET");
		// The user id comes from the "userID" preference, or an empty string when it is unset.
		params.put("info", SPUtils.getString(this, "userID", ""));
		MyOkHttp.get().post(this, ConstantsUtils.BaseURL + "guessyoulike_select_json.html", params,
				new RawResponseHandler() {
					@Override
					public void onSuccess(int statusCode, String response) {
						bean = JSONObject.parseObject(response.toString(),
								MallYouLikeBean.class);
						// An unparseable body or a missing value list returns early and leaves the
						// grid as it was.
						if (bean == null || bean.getValue() == null) {
							return;
						}
						 // Items are appended, not replaced, so entries from earlier responses
						 // stay in list.
						 for (int i = 0; i < bean.getValue().size(); i++) {
							list.add(bean.getValue().get(i));
						}
							// First load: the adapter is built on list and item clicks come back
							// to this activity. Later loads: list is copied into lists and the
							// adapter is refreshed with it.
							if (adapter == null) {
								adapter = new MallPartFourAdapter(LogisticsDetailsActivity.this,
										list).setOnItemClickListener(LogisticsDetailsActivity.this);
								re_xihuan1.setAdapter(adapter);
							} else {
								lists.addAll(list);
								adapter.setData(lists);
							}
						 
					}
					@Override
					public void onFailure(int statusCode, String response) {
						SendErrorMessage.sendMessage(
								LogisticsDetailsActivity.this, response+statusCode,
								ConstantsUtils.BaseURL + "guessyoulike_select_json.html", params);
						Log.e("TAG",response.toString());
					}
				});
	}
	@Override
	public void onItemClickListener(View v, int pos) {
		Intent intent = new Intent(this, ProductMain.class);
		// pos indexes the value list of the most recent parsed bean, not the accumulated list.
		intent.putExtra("zid", bean.getValue().get(pos).getZid());
		startActivity(intent);
	}
	
	/**
	 * Decoration for the suggestion grid, created in onCreate with a 1 dp line.
	 */
	public class DividerItemDecoration extends Y_DividerItemDecoration {

        public DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int color) {
            super(context, lineWidthDp, color);
        }

        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            // Returns the same flags for every position, so each item gets identical offsets, with
            // only the third and fourth sides set.
            return new boolean[]{false, false, true,
                    true};
        }
    }
}
