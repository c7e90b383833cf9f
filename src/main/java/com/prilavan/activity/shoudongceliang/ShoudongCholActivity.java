/*
 * Collects one manually entered reading with a date and a time, checks it and posts it as a "Chol"
 * measurement. onCreate binds the views, shows the creation moment as the default date and time,
 * fills the rotated month, day, hour and minute lists used by the picker dialogs, and then calls
 * setListener. A picked date or time is checked against the moment captured in onCreate and falls
 * back to that moment when it is later. Save requires a stored IDcode and a value from 1 to 10;
 * postData then builds the JSON info, posts it and closes the activity on success.
 */
package com.prilavan.activity.shoudongceliang;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.prilavan.R;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.JianCeRiQiDialog;
import com.prilavan.view.JianCeShiJianDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShoudongCholActivity extends AppCompatActivity {

	@Bind(R.id.btnBack)
	ImageView btnBack;
	@Bind(R.id.center_content)
	TextView center_content;
	@Bind(com.cjj.R.id.title)
	RelativeLayout title;
	@Bind(R.id.ed_danguchun)
	EditText ed_danguchun;
	@Bind(R.id.shijian_input)
	TextView shijian_input;
	@Bind(R.id.bt_danguchun_save)
	Button bt_danguchun_save;
	@Bind(R.id.riqi_xuanze)
	TextView riqi_xuanze;
	/**
	 * Strict "yyyy-MM-dd" formatter for the date field; it also validates picked month and day
	 * combinations.
	 */
	private SimpleDateFormat formatter;
	/**
	 * Moment captured in onCreate; any picked date later than it is refused.
	 */
	private Date curDate;
	private JianCeRiQiDialog startDialog;
	private int mYear;
	private int mMonth;
	/**
	 * Picker entries with a two-digit number and a unit suffix, ordered from the current value
	 * upward and then wrapping round to the smallest value.
	 */
	private List<String> monthList = new ArrayList<>();
	private List<String> hourList = new ArrayList<>();
	private List<String> minuteList = new ArrayList<>();
	private List<String> dayList = new ArrayList<>();
	/**
	 * Parses the date field plus an "HH:mm" time, so that a full date-time can be compared with
	 * curTime.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private Date time;
	private JianCeShiJianDialog timeDialog;
	/**
	 * Raw text of the accepted reading, set just before postData parses it.
	 */
	private String danguchun;
	private int mDay;
	private int mHour;
	private int mMin;
	private String riqi;
	private String shijian;
	private Date choseDate;
	private Date date;
	private SimpleDateFormat formatTime;
	/**
	 * Kept in a field so the failure callback can report the same request parameters.
	 */
	private Map<String, String> params;
	/**
	 * Fixed in onCreate. Later times, whether picked or implied by a date change, are replaced by
	 * it, so the upper limit does not advance while the screen stays open.
	 */
	private Date curTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoudong_chol);
		ButterKnife.bind(this);
		center_content.setText("手动测量");
		center_content.setTextColor(Color.parseColor("#ffffff"));
		btnBack.setBackgroundResource(R.mipmap.bluebuttonintitle);
		title.setBackgroundResource(R.mipmap.daohang);
		// The hint is built as a span so that only its text size differs from the typed text.
		SpannableString ss = new SpannableString("请输入胆固醇 mmol/L"); //定义hint的值
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(10, true); //设置字体大小 true表示单位是dp
		ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		ed_danguchun.setHint(new SpannedString(ss)); // 一定要进行转换,否则属性会消失
		// riqi
		formatter = new SimpleDateFormat("yyyy-MM-dd");
		// With leniency off, a day the month lacks, such as "02-31", throws ParseException instead
		// of rolling into the next month.
		formatter.setLenient(false);
		// 获取当前系统的Date
		curDate = new Date(System.currentTimeMillis());
		choseDate = curDate;
		// 转化为String格式
		riqi_xuanze.setText(formatter.format(curDate));
		// shijian
		formatTime = new SimpleDateFormat("HH:mm");
		// 获取当前系统的Time
		curTime = new Date(System.currentTimeMillis());
		 //转化为String格式
		shijian_input.setText(formatTime.format(curTime));
		//获取当前时间
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR); //获取年份
		// Calendar months start at 0, so 1 is added to match the 1–12 labels.
		mMonth = c.get(Calendar.MONTH) + 1; //获取月份
		mDay = c.get(Calendar.DAY_OF_MONTH);//获取日
		mHour = c.get(Calendar.HOUR_OF_DAY);//获取小时
		Log.d("ShoudongBloodPressureAc", "mHour:" + mHour);
		mMin = c.get(Calendar.MINUTE);//获取分钟
		//获取当前日期
		Calendar a = Calendar.getInstance();
		//设置为1号,当前日期既为本月第一天
		a.set(Calendar.DATE, 1);
		//在本月内回滚一天,变为本月最后一天
		a.roll(Calendar.DATE, -1);
		//获取天数,取最长的月份31天,所选月份没有的日期在解析时被拒绝
		int maxDate = a.getMaximum(Calendar.DATE);
		// 各列表从当前值开始,之后接上较小的值
		for (int i = mDay; i <= maxDate; i++) {
			// Numbers below 10 get a leading zero so that the label, once its suffix is stripped,
			// fits the two-digit patterns. For example, on the 15th the list runs 15日…31日 and then
			// 01日…14日.
			if (i <= 9) {
				dayList.add("0"+i+"日");
			}
			if (i >= 10) {
				dayList.add(i+"日");
			}
		}
		// Wraps round: the days before today follow the days from today up to maxDate.
		for (int i = 1; i < mDay; i++) {
			if (i<= 9) {
				dayList.add("0"+i+"日");
			}
			if (i >= 10) {
				dayList.add(i+"日");
			}
		}
		// For example, in month 11 the list is 11月, 12月, 01月 … 10月.
		for (int i = mMonth; i <= 12; i++) {
			if (i <= 9) {
				monthList.add("0"+i+"月");
			}
			if (i >= 10) {
				monthList.add(i+"月");
			}
		}
		for (int i = 1; i < mMonth; i++) {
			if (i<= 9) {
				monthList.add("0"+i+"月");
			}
			if (i >= 10) {
				monthList.add(i+"月");
			}
		}
		// Hours cover 0–23 and minutes 0–59, each list starting at the current value, matching the
		// HH:mm parse.
		for (int i = mHour; i <24; i++) {
			if (i<= 9) {
				hourList.add("0"+i+"时");
			}
			if (i >= 10) {
				hourList.add(i+"时");
			}
		}
		for (int i = 0; i <mHour; i++) {
			if (i<= 9) {
				hourList.add("0"+i+"时");
			}
			if (i >= 10) {
				hourList.add(i+"时");
			}
		}
		Log.d("ShoudongBloodPressureAc", "hourList:" + hourList);
		for (int i = mMin; i <60; i++) {
			if (i<= 9) {
				minuteList.add("0"+i+"分");
			}
			if (i >= 10) {
				minuteList.add(i+"分");
			}
		}
		for (int i = 0; i <mMin; i++) {
			if (i<= 9) {
				minuteList.add("0"+i+"分");
			}
			if (i >= 10) {
				minuteList.add(i+"分");
			}
		}
		// Listeners are attached only after the lists are filled, because the click handlers hand
		// those lists to the dialogs.
		setListener();
	}



	public void setListener() {
		ed_danguchun.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
		// One listener class dispatches on the view id for all four clickable views.
		btnBack.setOnClickListener(new MyClickListener());
		riqi_xuanze.setOnClickListener(new MyClickListener());
		shijian_input.setOnClickListener(new MyClickListener());
		bt_danguchun_save.setOnClickListener(new MyClickListener());
	}

	/**
	 * Call only after danguchun holds text that parses as a number, because Double.parseDouble
	 * throws otherwise.
	 */
	public void postData() {

		Map<String, Object> data = new HashMap<>();
		// US symbols force a '.' decimal separator whatever the device locale; for example, "5.5"
		// becomes "5.50".
		DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));//格式化小数
		data.put("Chol", df.format(Double.parseDouble(danguchun)));
		data.put("Result", "");
		Map<String, Object> infoMap = new HashMap<>();
		infoMap.put("MachineId", "");
		// Joins the shown date and its "HH:mm" time and appends zero seconds, for example date + "
		// 08:30" + ":00".
		infoMap.put("MeasureTime", riqi_xuanze.getText().toString() + " " + shijian_input.getText().toString() + ":00");
		infoMap.put("Mobile", SPUtils.getString(ShoudongCholActivity.this, "mobile", ""));
		infoMap.put("IdCode", SPUtils.getString(ShoudongCholActivity.this, "IDcode", ""));
		infoMap.put("MeasureType", "Chol");
		infoMap.put("Data", data);
		params = new HashMap<>();
		params.put("key_id", "YOUR_KEY_ID");
		params.put("key_secret", "YOUR_KEY_SECRET");
		// The info map, with Data nested inside it, is sent as one JSON string field alongside the
		// key pair.
		params.put("info", JSONObject.toJSON(infoMap).toString());
		MyOkHttp.get().post(ShoudongCholActivity.this, ConstantsUtils.PUTDATA, params, new RawResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String response) {
				Toast.makeText(ShoudongCholActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
				// The screen closes only on success; on failure it stays open with the entered
				// values.
				finish();
			}

			@Override
			public void onFailure(int statusCode, String error_msg) {
				// The status code is appended directly to the message text, and the endpoint and
				// the stored params are passed along with it.
				SendErrorMessage.sendMessage(ShoudongCholActivity.this, error_msg + statusCode, ConstantsUtils.PUTDATA, params);
			}
		});

	}

	class MyClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.btnBack: {
					finish();
				}
				break;
				case R.id.riqi_xuanze:
					// A new dialog is built on each click from the prepared month and day lists.
					startDialog = new JianCeRiQiDialog(ShoudongCholActivity.this, monthList, dayList);
					WindowManager.LayoutParams lp = startDialog.getWindow().getAttributes();
					lp.x = 0; // 新位置X坐标
					lp.y = getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
					lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
					lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
					startDialog.onWindowAttributesChanged(lp);
					startDialog.setCanceledOnTouchOutside(true);
					startDialog.show();
					startDialog.setDateStartDialogListener(new JianCeRiQiDialog.OnDateStartDialogListener() {
						@Override
						public void onClick(String month, String day) {
							startDialog.dismiss();
							// The year is always the one read in onCreate; only the month and the
							// day come from the dialog.
							String riqi = mYear + "-" + month + "-" + day;
							// Stripping the suffixes turns, for example, year + "-03月-05日" into
							// year-03-05 for the strict formatter.
							riqi = riqi.replace("年", "").replace("月", "").replace("日", "");
							Log.d("MyClickListener", riqi);
							try {
								// A day that the month lacks ends the callback here and leaves the
								// shown date unchanged.
								date = formatter.parse(riqi);
							} catch (ParseException e) {
								e.printStackTrace();
								return;
							}
							Log.d("MyClickListener", "curDate.getTime():" + curDate.toString());
							// The parsed date falls at midnight, so today is never later than
							// curDate and is accepted; only future days are refused.
							if (date.getTime() > curDate.getTime()) {
								choseDate = curDate;
								Toast.makeText(ShoudongCholActivity.this, "不能超过当前时间", Toast.LENGTH_SHORT).show();
							} else {
								ShoudongCholActivity.this.riqi = riqi;
								riqi_xuanze.setText(riqi);
								try {
									// If the time already shown would fall after curTime on the
									// new date, the time is reset to curTime's HH:mm.
									if (sdf.parse(riqi + " " + shijian_input.getText().toString()).getTime() > curTime.getTime()) {
										shijian_input.setText(formatTime.format(curTime));
									}
								} catch (ParseException e) {
									e.printStackTrace();
								}
							}
							Log.d("MyClickListener", "date.getTime():" + date.toString());
						}
					});
					break;
				case R.id.bt_danguchun_save:
					// Save does nothing unless an IDcode is stored and the field is non-empty.
					if (!TextUtils.isEmpty(SPUtils.getString(ShoudongCholActivity.this, "IDcode", ""))) {
						if (ed_danguchun.getText().toString() != null && !ed_danguchun.getText().toString().equals("")) {
							double value;
							try {
								// Text that is not a number becomes 0, which fails the range check
								// below and clears the field.
								value = Double.parseDouble(ed_danguchun.getText().toString());
							} catch (NumberFormatException e) {
								value = 0;
							}
							// The accepted range is 1 to 10 inclusive; for example, 0.5 and 10.01
							// are both rejected.
							if (value >= Double.parseDouble("1") && value <= Double.parseDouble("10")) {
								danguchun = ed_danguchun.getText().toString();
								postData();
							} else {
								Toast.makeText(ShoudongCholActivity.this, "输入的值超出范围，请重新输入", Toast.LENGTH_SHORT).show();
								ed_danguchun.setText("");
							}
						}
					}
					break;

				case R.id.shijian_input:

					// Like the date dialog, it is rebuilt on each click from the rotated hour and
					// minute lists.
					timeDialog = new JianCeShiJianDialog(ShoudongCholActivity.this, hourList, minuteList);
					WindowManager.LayoutParams lp1 = timeDialog.getWindow().getAttributes();
					lp1.x = 0; // 新位置X坐标
					lp1.y = getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
					lp1.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
					lp1.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
					timeDialog.onWindowAttributesChanged(lp1);
					timeDialog.setCanceledOnTouchOutside(true);
					timeDialog.show();
					timeDialog.setTimeDialogListener(new JianCeShiJianDialog.OnTimeDialogListener() {
						@Override
						public void onClick(String hour, String minute) {
							timeDialog.dismiss();
							// The time is checked together with the shown date, so on a past date
							// any hour and minute is allowed.
							String selectedData = riqi_xuanze.getText().toString() + " " + hour + ":" + minute;
							selectedData = selectedData.replace("时", "").replace("分", "");
							Log.d("MyClickListener", selectedData);
							try {
								time = sdf.parse(selectedData);
								Log.d("MyClickListener", "time.getTime():" + time.toString());
							} catch (ParseException e) {
								e.printStackTrace();
							}
							Log.d("MyClickListener", "curDate.getTime():" + curTime.toString());
							// A time later than curTime is replaced by curTime's HH:mm, and a
							// toast is shown.
							if (time.getTime() > curTime.getTime()) {
								shijian_input.setText(formatTime.format(curTime));
								Toast.makeText(ShoudongCholActivity.this, "不能超过当前时间", Toast.LENGTH_SHORT).show();
							} else {
								// Only the stripped "HH:mm" text is shown, and postData reads it
								// back from this field.
								shijian = hour + ":" + minute;
								shijian = shijian.replace("时", "").replace("分", "");
								shijian_input.setText(shijian);
							}
						}
					});
					break;
			}
		}
	}
}
