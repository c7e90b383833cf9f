/*
 * Shows each entry of a ShouyeTixingBean list as a row with product title and order time. Tapping
 * a row opens AddAlarmActivity with "where" set to "2" and the product's title and id, unless the
 * saved "open_id" preference equals "1", in which case only a toast is shown. upDateData swaps the
 * bean and redraws all rows.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.prilavan.activity.AddAlarmActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.ShouyeTixingBean;
import com.prilavan.utils.SPUtils;

public class AlarmMedicineAdapter extends RecyclerView.Adapter< AlarmMedicineAdapter.ViewHolder >{
	Context mContext;
	ShouyeTixingBean mBean;
	LayoutInflater mInfalter;


	/**
	 * Fresco.initialize runs on every construction of the adapter.
	 */
	public AlarmMedicineAdapter(Context context, ShouyeTixingBean bean) {
		this.mContext = context;
		this.mInfalter = LayoutInflater . from(context);
		this.mBean = bean;

		Fresco.initialize(mContext);


	}

	@Override
	public AlarmMedicineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = mInfalter.inflate(R.layout.alarm_medicine_item,parent,false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final AlarmMedicineAdapter.ViewHolder holder, final int position) {
		holder.medicine_name.setText(mBean.getList().get(position).getProduct_title());
		holder.medicine_time.setText(mBean.getList().get(position).getOrder_time());

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The preference read defaults to "", so a missing "open_id" takes the branch that
				// opens the alarm screen.
				if(SPUtils.getString(mContext,"open_id","").equals("1")){
					//用户还没关注
					Toast.makeText(mContext,"关注示例服务号-登录后，会有微信提醒。",Toast.LENGTH_SHORT).show();
				}else {
					Intent intent = new Intent(mContext, AddAlarmActivity.class);
					// The position captured at bind time selects the product whose title and id
					// are sent as extras.
					intent.putExtra("where", "2");
					intent.putExtra("medicineName", mBean.getList().get(position).getProduct_title());
					intent.putExtra("medicineID", mBean.getList().get(position).getId());
					mContext.startActivity(intent);
				}
			}
		});
	}



	/**
	 * Replaces the bean and redraws every row.
	 */
	public void upDateData( ShouyeTixingBean bean ) {
		this.mBean =bean;
		notifyDataSetChanged();

	}

	@Override
	public int getItemCount() {
		// The bean and its list must be non-null, because the size is read directly.
		return mBean.getList().size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder{
		public ViewHolder(View itemView) {
			super(itemView);
			medicine_name = (TextView)itemView.findViewById(R.id.medicine_name);
			medicine_time = (TextView)itemView.findViewById(R.id.medicine_time);
			medicine_tv = (TextView)itemView.findViewById(R.id.medicine_tv);
		}

		TextView medicine_tv;
		TextView medicine_name;
		TextView medicine_time;
	}

}
