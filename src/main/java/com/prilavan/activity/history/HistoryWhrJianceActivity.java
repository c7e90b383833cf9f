/*
 * Screen that lists waist-to-hip-ratio measurement history within a chosen date range. onCreate
 * binds the views, styles the title bar and sets up the list, then getTime fills the two date
 * labels and sends the first request. getData posts the range and the stored mobile number to the
 * history endpoint, parses the reply with fastjson and either creates the adapter or hands the new
 * data to it. Tapping either date label opens a year/month/day picker built from the lists filled
 * in getTime, which rewrites time_start or time_end. The query button then sends a new request
 * with those values.
 */
package com.prilavan.activity.history;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.historyjiance.HistoryWhrJianceAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.HistoryWhrBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.AlarmDrugDateFinishDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * @description :历史记录-腰臀比検測
 */

public class HistoryWhrJianceActivity extends AppCompatActivity {

	@Bind(R.id.btnBack)
	ImageView btnBack;
	@Bind(R.id.center_content)
	TextView center_content;
	@Bind(R.id.date1)
	TextView date1;
	@Bind(R.id.date2)
	TextView date2;
	@Bind(R.id.btn_chaxun)
	Button btn_chaxun;
	@Bind(R.id.history_recycler)
	RecyclerView history_recycler;
	@Bind(R.id.rl_bg)
	RelativeLayout rl_bg;

	/**
	 * Null until the first successful response; after that the same adapter is reused for every
	 * later query.
	 */
	private HistoryWhrJianceAdapter adapter;//历史记录adapter
	private HistoryWhrBean bean;//历史记录 JavaBean

	/**
	 * Today's date as filled by getTime, with mMonth shifted to 1–12.
	 */
	int mYear;
	int mMonth;
	int mDay;
	private static final int DATE_DIALOG = 1;
	private static final int DATE_DIALOG2 = 2;
	/**
	 * Picker entries, all filled once in getTime and then passed to every date dialog.
	 */
	private List<String> yearList = new ArrayList<String>();
	// 月集合
	private List<String> monthList = new ArrayList<String>();
	// 日集合
	private List<String> dayList = new ArrayList<String>();

	/**
	 * Request body shared by getData and its failure report; each call overwrites the same keys
	 * rather than building a new map.
	 */
	Map<String, String> params = new HashMap<String, String>();
	// 创建Dialog
	private AlarmDrugDateFinishDialog timeDialog;
	/**
	 * These hold the range actually sent. The picker changes them, but nothing is requested until
	 * the query button is pressed.
	 */
	private String time_start;//搜索开始时间
	private String time_end;//搜索结束时间
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_jiance);
		ButterKnife.bind(this);
		center_content.setText("历史记录");
		rl_bg.setBackgroundResource(R.mipmap.daohang);
		center_content.setTextColor(Color.parseColor("#ffffff"));
		btnBack.setBackgroundResource(R.mipmap.bluebuttonintitle);

		// Vertical list with a 5dp light-grey divider, using the nested decoration class below.
		history_recycler.setLayoutManager(new LinearLayoutManager(this));
		history_recycler.addItemDecoration(new HistoryWhrJianceActivity.DividerItemDecoration(this, 5, Color.parseColor("#dbdbdb")));

		setListener();//点击事件监听
		// getTime must run after ButterKnife.bind, because it writes to date1 and date2 and reads
		// their text back.
		getTime();//初始化开始及结束时间,并填充年月日集合
	}

	/**
	 * @description:初始化开始及结束时间,请求数据,并填充年月日集合
	 */
	public void getTime() {
		// 获取当前时间
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added to get 1 for January.
		mMonth = c.get(Calendar.MONTH) + 1;
		mDay = c.get(Calendar.DAY_OF_MONTH);

		date1.setText(PrilavanUtils.getOldDate(-30));//初始化时-开始时间为30天前
		// Pads month and day to two digits, e.g. year 2024, month 3, day 5 gives "2024-03-05".
		if (mMonth <= 9) {
			if (mDay <= 9) {
				date2.setText(mYear + "-" + "0" + mMonth + "-" + "0" + mDay);//初始化时-结束时间为今天
			} else {
				date2.setText(mYear + "-" + "0" + mMonth + "-" + mDay);//初始化时-结束时间为今天
			}
		} else if (mDay <= 9) {
			date2.setText(mYear + "-" + mMonth + "-" + "0" + mDay);//初始化时-结束时间为今天
		} else {
			date2.setText(mYear + "-" + mMonth + "-" + mDay);//初始化时-结束时间为今天
		}
		// The start and end times are built from the label text, so they always match what the
		// user sees. The range covers the whole of both days.
		time_start = date1.getText().toString() + " 00:00:00";//搜索开始时间
		time_end = date2.getText().toString() + " 23:59:59";//搜索结束时间

		// The request is asynchronous, so the picker lists below are filled before any response
		// arrives.
		getData();

		// 得到当前年的之前2年和之后两年
		yearList.add((mYear - 2) + "年");
		yearList.add((mYear - 1) + "年");
		for (int i = mYear; i <= (mYear + 2); i++) {
			yearList.add(i + "年");
		}

		// 为月集合添加
		for (int i = 1; i <= 12; i++) {
			if (i <= 9) {
				monthList.add("0" + i + "月");
			}
			if (i >= 10) {
				monthList.add(i + "月");
			}
		}
		// 为日集合添加
		for (int i = 1; i <= 31; i++) {
			if (i <= 9) {
				dayList.add("0" + i + "日");
			}
			if (i >= 10) {
				dayList.add(i + "日");
			}

		}
	}

	/**
	 * @description:网络请求获取历史记录
	 */
	public void getData() {
		params.put("key_id", "YOUR_KEY_ID");
		params.put("key_secret", "YOUR_KEY_SECRET");
		params.put("mobile", SPUtils.getString(HistoryWhrJianceActivity.this, "mobile", ""));
		params.put("MeasureType", "Whr");
		// The keys spell "MeasureTimeStar" as the endpoint receives it.
		params.put("MeasureTimeStar", time_start);
		params.put("MeasureTimeEnd", time_end);
		// Asks only for the first page, with 20 records per page.
		params.put("page_num", "1");
		params.put("page_count", "20");

		MyOkHttp.get().post(HistoryWhrJianceActivity.this, ConstantsUtils.GETHISTORY, params, new RawResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String response) {
				// The response is parsed straight into a HistoryWhrBean. There is no status check
				// before the list is updated.
				bean = JSONObject.parseObject(response.toString(), HistoryWhrBean.class);
				if (adapter != null) {
					adapter.DataChange(bean);
				} else {
					adapter = new HistoryWhrJianceAdapter(HistoryWhrJianceActivity.this, bean);
					history_recycler.setAdapter(adapter);
				}
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				// The failure report gets the same params map, so it includes the current range
				// and mobile number.
				SendErrorMessage.sendMessage(HistoryWhrJianceActivity.this, error_msg + statusCode, ConstantsUtils.GETHISTORY, params);
			}
		});
	}

	/**
	 * @description:各点击事件监听
	 */
	public void setListener() {
		btnBack.setOnClickListener(new MyClickListener());
		date1.setOnClickListener(new MyClickListener());
		date2.setOnClickListener(new MyClickListener());
		btn_chaxun.setOnClickListener(new MyClickListener());
	}

	/**
	 * @description:点击事件监听内部类
	 */
	class MyClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnBack:
				finish();
				break;
			case R.id.date1://开始时间控件
			{
				timeDialog = new AlarmDrugDateFinishDialog(HistoryWhrJianceActivity.this, yearList, monthList, dayList);
				// This local params is window layout data and shadows the request map field, which
				// it leaves unchanged.
				WindowManager.LayoutParams params = timeDialog.getWindow().getAttributes();
				params.x = 0;
				// Sets the y offset to the full display height and the width to the screen width
				// before showing the dialog.
				params.y = getWindowManager().getDefaultDisplay().getHeight();
				params.width = ViewGroup.LayoutParams.MATCH_PARENT;
				params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				timeDialog.onWindowAttributesChanged(params);
				timeDialog.setCanceledOnTouchOutside(true);
				timeDialog.show();
				timeDialog.setDateFinishDialogListener(new AlarmDrugDateFinishDialog.OnDateFinishDialogListener() {
					@Override
					public void onClick(String datawheel_year, String datawheel_month, String datawheel_day) {
						timeDialog.dismiss();
						// Strips the unit characters from the picker values, e.g. "2024年", "03月",
						// "05日" becomes "2024-03-05".
						date1.setText(datawheel_year.replace("年", "") + "-" + datawheel_month.replace("月", "") + "-" + datawheel_day.replace("日", ""));
						time_start = date1.getText().toString() + " 00:00:00";//搜索开始时间
					}
				});
			}
			break;
			case R.id.date2://结束时间控件
			{
				timeDialog = new AlarmDrugDateFinishDialog(HistoryWhrJianceActivity.this, yearList, monthList, dayList);
				WindowManager.LayoutParams params = timeDialog.getWindow().getAttributes();
				params.x = 0;
				params.y = getWindowManager().getDefaultDisplay().getHeight();
				params.width = ViewGroup.LayoutParams.MATCH_PARENT;
				params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				timeDialog.onWindowAttributesChanged(params);
				timeDialog.setCanceledOnTouchOutside(true);
				timeDialog.show();
				timeDialog.setDateFinishDialogListener(new AlarmDrugDateFinishDialog.OnDateFinishDialogListener() {
					@Override
					public void onClick(String datawheel_year, String datawheel_month, String datawheel_day) {
						timeDialog.dismiss();
						// Same conversion as for the start date, but the time is set to the end of
						// the chosen day.
						date2.setText(datawheel_year.replace("年", "") + "-" + datawheel_month.replace("月", "") + "-" + datawheel_day.replace("日", ""));
						time_end = date2.getText().toString() + " 23:59:59";//搜索结束时间
					}
				});
			}
			break;
			case R.id.btn_chaxun:
				// Re-sends with whatever time_start and time_end hold now. Nothing checks that the
				// start date is before the end date.
				getData();
				break;
			default:
				break;
			}
		}
	}

	public class DividerItemDecoration extends Y_DividerItemDecoration {

		public DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int color) {
			super(context, lineWidthDp, color);
		}

		@Override
		public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
			// 这里将这个item的下面空出来做为画分隔线的位置
			return new boolean[]{false, false, false, true};
		}
	}
}
