/*
 * Records a manual pulse-rate reading: the user sets a value on a horizontal scale, picks a date
 * and a time, then saves, which posts one JSON record to the server. onCreate builds the picker
 * label lists, each rotated to start at the current month, day, hour or minute, and shows today's
 * date and time in the two text fields. The date and time dialogs write back into those fields
 * only when the picked moment is not after the moment the activity opened. postData then reads the
 * fields and tvNumber, so the displayed text is what gets submitted.
 */
package com.prilavan.activity.shoudongceliang;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import com.prilavan.view.BaseScaleView;
import com.prilavan.view.HorizontalScaleView;
import com.prilavan.view.JianCeRiQiDialog;
import com.prilavan.view.JianCeShiJianDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoudongPEEcgActivity extends AppCompatActivity {
	private SimpleDateFormat formatter;
	private SimpleDateFormat formatTime;
	private Date date;
	private Date curDate;
	private Date time;
	private Date curTime;
	private Date choseDate;
	private JianCeRiQiDialog startDialog;
	private JianCeShiJianDialog timeDialog;
	/**
	 * Picker labels, zero-padded and ending in a unit character, filled once in onCreate and
	 * handed to each new dialog.
	 */
	private List<String> monthList = new ArrayList<String>();
	private List<String> dayList = new ArrayList<String>();
	private String shijian;
	private String riqi;
	private int mHour;
	private int mMin;
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private int mYear;
	private int mMonth;
	private int mDay;
	private List<String> hourList = new ArrayList<String>();
	private List<String> minuteList = new ArrayList<String>();
	@Bind(R.id.btnBack) ImageView btnBack;
	@Bind(R.id.center_content) TextView center_content;
	@Bind(com.cjj.R.id.title)
	RelativeLayout title;
	@Bind(R.id.riqi_xuanze)
	TextView riqi_xuanze;//日期
	@Bind(R.id.shijian_input)
	TextView shijian_input;//时间
	@Bind(R.id.scaleview)
	HorizontalScaleView scaleview;//脉率
	@Bind(R.id.bt_xindian_save) Button bt_xindian_save;
	@Bind(R.id.tvNumber)
	TextView tvNumber;//脉率

	private Map<String, String> params;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoudong_peecg);
		ButterKnife.bind(this);
		//标题
		center_content.setText("手动测量");
		center_content.setTextColor(Color.parseColor("#ffffff"));
		btnBack.setBackgroundResource(R.mipmap.bluebuttonintitle);
		title.setBackgroundResource(R.mipmap.daohang);
		//默认时间
		formatter = new SimpleDateFormat("yyyy-MM-dd");
		// With lenient parsing off, a string such as mYear-02-30 throws rather than rolling over
		// into March.
		formatter.setLenient(false);
		// curDate and curTime are taken once here, so every later not-in-the-future check compares
		// against the moment the activity opened, not the moment of the pick.
		curDate =  new Date(System.currentTimeMillis());//获取当前时间
		choseDate = curDate;
		riqi_xuanze.setText(formatter.format(curDate));

		formatTime = new SimpleDateFormat("HH:mm");
		curTime =  new Date(System.currentTimeMillis());//获取当前时间
		shijian_input.setText(formatTime.format(curTime));

		//获取现在的时间
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based; adding 1 gives the 1-12 number used in labels and date
		// strings.
		mMonth = c.get(Calendar.MONTH)+1;
		mDay= c.get(Calendar.DAY_OF_MONTH);
		mHour= c.get(Calendar.HOUR_OF_DAY);
		mMin = c.get(Calendar.MINUTE);


		//当前月的天数
		Calendar calendar = Calendar.getInstance();
		// The list covers the longest month, 31 days; a day the chosen month lacks is refused when
		// the picked date is parsed.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.roll(Calendar.DAY_OF_MONTH, -1);
		int maxDate = calendar.getMaximum(Calendar.DATE);
		//今天到月末的天
		for(int i=mDay;i<=maxDate;i++){
			if(i<=9){
				dayList.add("0" + i + "日");
			}
			if(i>=10){
				dayList.add("" + i + "日");
			}
		}

		//1日到昨天
		for(int i=1;i<mDay;i++){
			if(i<=9){
				dayList.add("0"+i+"日");
			}
			if(i>=10){
				dayList.add(""+i+"日");
			}
		}
		//当前月到12月
		for(int i=mMonth;i<=12;i++){
			if(i<=9){
				monthList.add("0"+i+"月");
			}
			if(i>=10){
				monthList.add(""+i+"月");
			}
		}
		//1月到上个月
		for (int i = 1; i< mMonth; i++) {
			if(i<=9){
				monthList.add("0"+i+"月");
			}
			if(i>=10){
				monthList.add(""+i+"月");
			}
		}
		//小时
		for (int i = mHour; i< 24; i++) {
			if(i<=9){
				hourList.add("0"+i+"时");
			}
			if(i>=10){
				hourList.add(""+i+"时");
			}

		}

		for (int i = 0; i< mHour; i++) {
			if(i<=9){
				hourList.add("0"+i+"时");
			}
			if(i>=10){
				hourList.add(""+i+"时");
			}

		}
		//分钟

		for (int i = mMin; i< 60; i++) {
			if(i<=9){
				minuteList.add("0"+i+"分");
			}
			if(i>=10){
				minuteList.add(""+i+"分");
			}

		}

		for (int i = 0; i< mMin; i++) {
			if(i<=9){
				minuteList.add("0"+i+"分");
			}
			if(i>=10){
				minuteList.add(""+i+"分");
			}

		}


		//设置默认显示的是300
		scaleview.setOnScrollListener(hrListener);
		scaleview.setScaleValue(300);
		setListener();

	}

	public void setListener(){
		btnBack.setOnClickListener(new MyClickListener());
		riqi_xuanze.setOnClickListener(new MyClickListener());
		shijian_input.setOnClickListener(new MyClickListener());
		bt_xindian_save.setOnClickListener(new MyClickListener());
	}

	/**
	 * One handler serves all four clickable views. setListener creates a separate instance for
	 * each, but the class keeps no state of its own, so they all behave alike.
	 */
	class MyClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			switch (v.getId()){
				case R.id.btnBack:
					finish();
					break;
				case R.id.riqi_xuanze:
					//日期选择
					startDialog = new JianCeRiQiDialog(ShoudongPEEcgActivity.this,monthList ,dayList);
					// The window's own attribute object is edited before show(): full width,
					// content height and a y offset equal to the display height. The time dialog
					// below repeats the same layout.
					Window window = startDialog.getWindow();
					WindowManager.LayoutParams wlp = window.getAttributes();
					wlp.x = 0;
					wlp.y = getWindowManager().getDefaultDisplay().getHeight();
					wlp.width=WindowManager.LayoutParams.MATCH_PARENT;
					wlp.height=WindowManager.LayoutParams.WRAP_CONTENT;
					startDialog.onWindowAttributesChanged(wlp);
					startDialog.setCanceledOnTouchOutside(true);
					startDialog.show();
					//开始日期 接口回调
					startDialog.setDateStartDialogListener(new JianCeRiQiDialog.OnDateStartDialogListener() {
						@Override
						public void onClick(String month, String day) {
							startDialog.dismiss();
							// Labels keep their unit characters; stripping them turns month "03月"
							// and day "05日" into mYear-03-05, the pattern formatter expects.
							String startDate = (mYear + "-" + month + "-" + day).replace("年", "").replace("月", "").replace("日", "");

							try {
								date = formatter.parse(startDate);
							} catch (ParseException e) {
								e.printStackTrace();
								return;
							}

							// date is midnight of the picked day while curDate carries the opening
							// time of day, so today passes and only later days are refused. On
							// refusal the date field keeps its old text.
							if(date.getTime()>curDate.getTime()){
								choseDate = curDate;
								Toast.makeText(ShoudongPEEcgActivity.this, "不能超过当前时间", Toast.LENGTH_SHORT).show();
							}else{
								riqi = startDate;
								riqi_xuanze.setText(riqi);
								try {
									// The shown time is rechecked against the newly accepted date.
									// Example: with yesterday and 23:00 shown and an opening time
									// of 14:07, picking today makes today 23:00 later than now, so
									// the time resets to 14:07.
									if (sdf.parse(riqi + " " + shijian_input.getText().toString()).getTime() > curTime.getTime()) {
										shijian_input.setText(formatTime.format(curTime));
									}
								} catch (ParseException e) {
									e.printStackTrace();
								}
							}
						}
					});
					break;

				case R.id.shijian_input:
					timeDialog = new JianCeShiJianDialog(ShoudongPEEcgActivity.this, hourList, minuteList);
					Window time_window = timeDialog.getWindow();
					WindowManager.LayoutParams time_wlp = time_window.getAttributes();
					time_wlp.x = 0;
					time_wlp.y = getWindowManager().getDefaultDisplay().getHeight();
					time_wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
					time_wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
					timeDialog.onWindowAttributesChanged(time_wlp);
					timeDialog.setCanceledOnTouchOutside(true);
					timeDialog.show();
					//开始时间 接口回调
					timeDialog.setTimeDialogListener(new JianCeShiJianDialog.OnTimeDialogListener() {
						@Override
						public void onClick(String hour, String minute) {
							timeDialog.dismiss();
							// Hour "09时" and minute "05分" become "09" and "05" and are joined to
							// the date field text, giving the date plus " 09:05" for sdf.
							String stHour = hour.replace("时", "");
							String stMinute = minute.replace("分", "");

							String time_today = riqi_xuanze.getText().toString()+" " + stHour + ":" + stMinute;
							String startTime = time_today.replace("时", "");
							String endTime = startTime.replace("分", "");

							Log.d("MyClickListener",endTime);

							try {
								time = sdf.parse(endTime);

								Log.d("MyClickListener","time.getTime():" +time.toString());

							} catch (ParseException e) {
								e.printStackTrace();
							}

							Log.d("MyClickListener","curDate.getTime():" +curTime.toString());

							// The full moment is compared, so an hour later than now is allowed on
							// a past date but refused on today. A refusal resets the field to the
							// opening time rather than keeping its previous value.
							if(time.getTime()>curTime.getTime()){
								shijian_input.setText(formatTime.format(curTime));
								Toast.makeText(ShoudongPEEcgActivity.this, "不能超过当前时间", Toast.LENGTH_SHORT).show();
							}else{
								shijian = stHour + ":" + stMinute;
								String shijian3 = shijian.replace("时", "");
								String shijian2 = shijian3.replace("分", "");
								shijian_input.setText(shijian2);
							}
						}
					});


					break;

				case R.id.bt_xindian_save:
					// Saving requires an ID number stored under "IDcode" through SPUtils; without
					// one, only a toast appears and nothing is sent.
					if(!TextUtils.isEmpty(SPUtils.getString(ShoudongPEEcgActivity.this,"IDcode",""))){
						postData();
					}else{
						Toast.makeText(ShoudongPEEcgActivity.this, "请填写身份证号", Toast.LENGTH_SHORT).show();
					}

					break;
			}
		}
	}

	/**
	 * Builds the record from on-screen text: Hr from tvNumber, and MeasureTime from the date and
	 * time fields with seconds fixed, e.g. the date plus " 14:07:00". fastjson serialises the
	 * nested map into the single "info" form field sent beside the key fields.
	 */
	public void postData(){

		Map<String ,String > data=new HashMap<String ,String >();

		data.put("Hr",tvNumber.getText().toString());
		data.put("Result","");//提交心电数据。



		Map<String ,Object> map=new HashMap<String ,Object>();
		map.put("MachineId", "");
		map.put("MeasureTime",riqi_xuanze.getText().toString()+" "+shijian_input.getText().toString()+":00");
		map.put("Mobile", SPUtils.getString(ShoudongPEEcgActivity.this,"mobile",""));
		map.put("IdCode", SPUtils.getString(ShoudongPEEcgActivity.this,"IDcode",""));
		map.put("MeasureType", "PEEcg");
		map.put("Data", data);

		params = new HashMap<>();
		params.put("key_id", "YOUR_KEY_ID");
		params.put("key_secret", "YOUR_KEY_SECRET");
		params.put("info", JSONObject.toJSON(map).toString());
		// On success the activity closes. On failure it stays open, and the error text with the
		// status code appended, the URL and the same params go to SendErrorMessage before the
		// toast.
		MyOkHttp.get().post(ShoudongPEEcgActivity.this, ConstantsUtils.PUTDATA, params, new RawResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String response) {
				Toast.makeText(ShoudongPEEcgActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
				finish();
			}

			@Override
			public void onFailure(int statusCode, String error) {
				SendErrorMessage.sendMessage(ShoudongPEEcgActivity.this,error+statusCode, ConstantsUtils.PUTDATA, params);
				Toast.makeText(ShoudongPEEcgActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
			}
		});


	}

	//刻度值变化监听器
	private BaseScaleView.OnScrollListener hrListener = new BaseScaleView.OnScrollListener() {

		@Override
		public void onScaleScroll(int value) {
			tvNumber.setText(value+"");
		}
	};

}
