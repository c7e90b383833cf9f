/*
 * Turns the measurement records held in a TestingBean into home-screen cards for a RecyclerView,
 * with nine card kinds, one for each MeasureType string it recognises. For each row,
 * getItemViewType maps the record's MeasureType to an int constant and writes it back into the
 * record. onCreateViewHolder uses that int to inflate the matching layout and holder, and
 * onBindViewHolder then fills the holder from the same record. A bind sets the time, value and
 * label text, picks a background image from the record's return_state, and attaches a click that
 * opens the detail activity for that kind. All callbacks read the bean's data list directly by
 * position, and the adapter keeps no copy of it.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.prilavan.activity.jianceactivity.DanguchunJianceActivity;
import com.prilavan.activity.jianceactivity.MinFatJianceActivity;
import com.prilavan.activity.jianceactivity.TiwenJianceActivity;
import com.prilavan.activity.jianceactivity.UaJianceActivity;
import com.prilavan.activity.jianceactivity.XindianJianceActivity;
import com.prilavan.activity.jianceactivity.XueTangJianceActivity;
import com.prilavan.activity.jianceactivity.XueYaJianceActivity;
import com.prilavan.activity.jianceactivity.XueYangJianceActivity;
import com.prilavan.activity.jianceactivity.YaotunbiJianceActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.TestingBean;

import java.text.DecimalFormat;

/**
 * Every callback walks mBean.getList().getDataList() again and indexes it with the adapter
 * position. The count, view types and bound data therefore all describe one list, and position n
 * always means element n of it.
 */
public class HomePartTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built once in the constructor from mContext and reused for every one of the nine layouts
     * inflated in onCreateViewHolder.
     */
    LayoutInflater mInfalter;
    /**
     * The only source of rows. getList() and getDataList() must return non-null values whenever
     * the RecyclerView asks for a count, a type or a bind; otherwise each of those calls throws
     * NullPointerException.
     */
    TestingBean mBean;
    /**
     * Serves two jobs: it builds the inflater, and it is the context from which every card click
     * starts its detail activity.
     */
    Context mContext;
    //体脂
    public static final int TYPE_MINFAT = 0;
    //体温
    public static final int TYPE_TEMPERATURE = 1;
    //腰臀比
    public static final int TYPE_WHR = 2;
    //血氧
    public static final int TYPE_BO = 3;
    //心电
    public static final int TYPE_PEECG = 4;
    //血压
    public static final int TYPE_BLOODPRESSURE = 5;
    //尿酸
    public static final int TYPE_UA = 6;
    //胆固醇
    public static final int TYPE_CHOL = 7;
    //血糖
    public static final int TYPE_BLOODSUGAR = 8;



    /**
     * Stores the context and bean, then derives the inflater from that same context.
     * Fresco.initialize runs on every construction of this adapter, and it runs before any layout
     * is inflated in onCreateViewHolder.
     */
    public HomePartTwoAdapter(Context context,TestingBean bean) {
        this.mContext = context;
        this.mBean = bean;
        mInfalter = LayoutInflater.from(mContext);
        Fresco.initialize(mContext);
    }

    /**
     * viewType is the value returned by getItemViewType. Each constant pairs one layout with one
     * holder class, and the pairing must stay in step with the holder constructors. Those
     * constructors look up ids that only exist in their own layout, and onBindViewHolder casts the
     * holder by the same constant.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cases are matched by value, so their order here, with blood sugar before UA, has no
        // effect on which layout is chosen.
        switch (viewType) {

            // TYPE_MINFAT (0) inflates home_jiance_minfat. Passing parent with attachToRoot false
            // keeps the layout params from parent while leaving the attaching to the RecyclerView.
            case TYPE_MINFAT:
                View view = mInfalter.inflate(R.layout.home_jiance_minfat, parent, false);
                return new MinFatViewHolder(view);
            case TYPE_TEMPERATURE:
                View Temperaturview = mInfalter.inflate(R.layout.home_jiance_temperature, parent, false);
                return new TemperatureViewHolder(Temperaturview);
            case TYPE_WHR:
                View Whrview = mInfalter.inflate(R.layout.home_jiance_whr, parent, false);
                return new WhrViewHolder(Whrview);
            case TYPE_BO:
                View Boview = mInfalter.inflate(R.layout.home_jiance_bo, parent, false);
                return new BoViewHolder(Boview);
            case TYPE_PEECG:
                View PEEcgview = mInfalter.inflate(R.layout.home_jiance_peecg, parent, false);
                return new PEEcgViewHolder(PEEcgview);
            case TYPE_BLOODPRESSURE:
                View BloodPressureview = mInfalter.inflate(R.layout.home_jiance_bloodpressure, parent, false);
                return new BloodPressureViewHolder(BloodPressureview);
            // TYPE_BLOODSUGAR is 8 and TYPE_UA is 6; both resolve correctly despite the listing
            // order.
            case TYPE_BLOODSUGAR:
                View BloodSugarview = mInfalter.inflate(R.layout.home_jiance_bloodsugar, parent, false);
                return new BloodSugarViewHolder(BloodSugarview);
            case TYPE_UA:
                View Uaview = mInfalter.inflate(R.layout.home_jiance_ua, parent, false);
                return new UaViewHolder(Uaview);
            case TYPE_CHOL:
                View Cholview = mInfalter.inflate(R.layout.hone_jiance_chol, parent, false);
                return new CholViewHolder(Cholview);
            // Any viewType outside 0 to 8 reaches this case and gets null as its holder.
            default:
                return null;
        }
    }

    /**
     * Recomputes the type with getItemViewType(position) rather than reading it from the holder.
     * Each cast below relies on the holder having been created for that same type, which holds as
     * long as the record's MeasureType has not changed between creation and bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This call also stores the type into the record through setType, as a side effect.
        int type = getItemViewType(position);
        // Background rule for body fat: "0" gives zhengchang, "-1" piandi, "-2" di and "1"
        // piangao. Any other state goes to gao, including "2", "3" or an empty string. A null
        // state throws NullPointerException at equals.
        if (type == TYPE_MINFAT) {
            MinFatViewHolder holder1 = (MinFatViewHolder) holder;
            // get(position) is fetched again on each line, but it returns the same record every
            // time, so all the text and the background in this branch come from one measurement.
            if (mBean.getList().getDataList().get(position).getBMI().getReturn_state().equals("0")){
                holder1.rl_minfat_bg.setBackgroundResource(R.mipmap.zhengchang);
            }else if (mBean.getList().getDataList().get(position).getBMI().getReturn_state().equals("-1")){
                holder1.rl_minfat_bg.setBackgroundResource(R.mipmap.piandi);
            }else if (mBean.getList().getDataList().get(position).getBMI().getReturn_state().equals("-2")){
                holder1.rl_minfat_bg.setBackgroundResource(R.mipmap.di);
            }else if (mBean.getList().getDataList().get(position).getBMI().getReturn_state().equals("1")){
                holder1.rl_minfat_bg.setBackgroundResource(R.mipmap.piangao);
            }else {
                holder1.rl_minfat_bg.setBackgroundResource(R.mipmap.gao);
            }
            //时间
            holder1.home_tv_minFat_time.setText(mBean.getList().getDataList().get(position).getMeasureTime());
            //体脂数值
            holder1.home_tv_minFat_value.setText(mBean.getList().getDataList().get(position).getBMI().getBMI());
            //具体数值
            holder1.tv_minFat_value.setText(mBean.getList().getDataList().get(position).getBMI().getReturn_name());
            // The listener is set again on every bind, which replaces the one left on a reused
            // view. The intent carries no extras, so MinFatJianceActivity is not told which record
            // was tapped.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MinFatJianceActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } else if (type == TYPE_TEMPERATURE) {
            // Temperature states "0", "-1", "-2", "1" and "2" each set a background. Any other
            // state matches no branch, so the card keeps whatever background its view last had.
            TemperatureViewHolder holder2 = (TemperatureViewHolder) holder;
            if (mBean.getList().getDataList().get(position).getTemperature().getReturn_state().equals("0")){
                holder2.rl_temperature_bg.setBackgroundResource(R.mipmap.zhengchang);
            }else if (mBean.getList().getDataList().get(position).getTemperature().getReturn_state().equals("-1")){
                holder2.rl_temperature_bg.setBackgroundResource(R.mipmap.piandi);
            }else if (mBean.getList().getDataList().get(position).getTemperature().getReturn_state().equals("-2")){
                holder2.rl_temperature_bg.setBackgroundResource(R.mipmap.di);
            }else if (mBean.getList().getDataList().get(position).getTemperature().getReturn_state().equals("1")){
                holder2.rl_temperature_bg.setBackgroundResource(R.mipmap.piangao);
            }else if (mBean.getList().getDataList().get(position).getTemperature().getReturn_state().equals("2")){
                holder2.rl_temperature_bg.setBackgroundResource(R.mipmap.gao);
            }
            //时间
            holder2.home_tv_Temperature_time.setText(mBean.getList().getDataList().get(position).getMeasureTime());
            //体温数值
            holder2.home_tv_Temperature_value.setText(mBean.getList().getDataList().get(position).getTemperature().getTemperature());
            //具体数值
            holder2.tv_Temperature_value.setText(mBean.getList().getDataList().get(position).getTemperature().getReturn_name());
            // Opens TiwenJianceActivity without extras, the same way for every temperature card.
            holder2.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TiwenJianceActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } else if (type == TYPE_WHR) {
            // The waist-to-hip card uses the same five-state chain as temperature. A state outside
            // those five leaves the background untouched.
            WhrViewHolder holder3 = (WhrViewHolder) holder;
            if (mBean.getList().getDataList().get(position).getWhr().getReturn_state().equals("0")){
                holder3.rl_whr_bg.setBackgroundResource(R.mipmap.zhengchang);
            }else if (mBean.getList().getDataList().get(position).getWhr().getReturn_state().equals("-1")){
                holder3.rl_whr_bg.setBackgroundResource(R.mipmap.piandi);
            }else if (mBean.getList().getDataList().get(position).getWhr().getReturn_state().equals("-2")){
                holder3.rl_whr_bg.setBackgroundResource(R.mipmap.di);
            }else if (mBean.getList().getDataList().get(position).getWhr().getReturn_state().equals("1")){
                holder3.rl_whr_bg.setBackgroundResource(R.mipmap.piangao);
            }else if (mBean.getList().getDataList().get(position).getWhr().getReturn_state().equals("2")){
                holder3.rl_whr_bg.setBackgroundResource(R.mipmap.gao);
            }
            // "#.##" keeps at most two decimals and drops trailing zeros. For example, 0.8567 is
            // shown as "0.86", 0.9 as "0.9" and 1.0 as "1". The pattern is built anew on each bind
            // of this card kind.
            DecimalFormat format = new DecimalFormat("#.##");
            //时间
            holder3.home_tv_whr_time.setText(mBean.getList().getDataList().get(position).getMeasureTime());
            //腰臀比数值
            holder3.home_tv_whr_value.setText(format.format(mBean.getList().getDataList().get(position).getWhr().getWhr()));
            //具体数值
            holder3.tv_whr_value.setText(mBean.getList().getDataList().get(position).getWhr().getReturn_name());
            // Opens YaotunbiJianceActivity with no extras.
            holder3.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, YaotunbiJianceActivity.class);//跳转到腰臀比详情界面
                    mContext.startActivity(intent);
                }
            });
        } else if (type == TYPE_BO){
            // Blood oxygen follows the five-state chain. The reading from getOxygen is passed
            // through String.valueOf before setText, unlike the body-fat and temperature values,
            // which are passed as they come.
            BoViewHolder holder4 = (BoViewHolder) holder;
            if (mBean.getList().getDataList().get(position).getBo().getReturn_state().equals("0")){
                holder4.rl_bo_bg.setBackgroundResource(R.mipmap.zhengchang);
            }else if (mBean.getList().getDataList().get(position).getBo().getReturn_state().equals("-1")){
                holder4.rl_bo_bg.setBackgroundResource(R.mipmap.piandi);
            }else if (mBean.getList().getDataList().get(position).getBo().getReturn_state().equals("-2")){
                holder4.rl_bo_bg.setBackgroundResource(R.mipmap.di);
            }else if (mBean.getList().getDataList().get(position).getBo().getReturn_state().equals("1")){
                holder4.rl_bo_bg.setBackgroundResource(R.mipmap.piangao);
            }else if (mBean.getList().getDataList().get(position).getBo().getReturn_state().equals("2")){
                holder4.rl_bo_bg.setBackgroundResource(R.mipmap.gao);
            }
            //时间
            holder4.home_tv_bo_time.setText(mBean.getList().getDataList().get(position).getMeasureTime());
            //血氧数值
            holder4.home_tv_bo_value.setText(String.valueOf(mBean.getList().getDataList().get(position).getBo().getOxygen()));
            //具体数值
            holder4.tv_bo_value.setText(mBean.getList().getDataList().get(position).getBo().getReturn_name());
            // Opens XueYangJianceActivity with no extras.
            holder4.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, XueYangJianceActivity.class);
                    mContext.startActivity(intent);
                }
            });

        } else if (type == TYPE_PEECG){
            // The ECG card shows getHr as its value and picks its background from the ECG record's
            // own state, using the five-state chain.
            PEEcgViewHolder holder5 = (PEEcgViewHolder) holder;
            if (mBean.getList().getDataList().get(position).getEcg().getReturn_state().equals("0")){
                holder5.rl_peecg_bg.setBackgroundResource(R.mipmap.zhengchang);
            }else if (mBean.getList().getDataList().get(position).getEcg().getReturn_state().equals("-1")){
                holder5.rl_peecg_bg.setBackgroundResource(R.mipmap.piandi);
            }else if (mBean.getList().getDataList().get(position).getEcg().getReturn_state().equals("-2")){
                holder5.rl_peecg_bg.setBackgroundResource(R.mipmap.di);
            }else if (mBean.getList().getDataList().get(position).getEcg().getReturn_state().equals("1")){
                holder5.rl_peecg_bg.setBackgroundResource(R.mipmap.piangao);
            }else if (mBean.getList().getDataList().get(position).getEcg().getReturn_state().equals("2")){
                holder5.rl_peecg_bg.setBackgroundResource(R.mipmap.gao);
            }
            //时间
            holder5.home_tv_peecg_time.setText(mBean.getList().getDataList().get(position).getMeasureTime());
            //心率数值
            holder5.home_tv_peecg_value.setText(String.valueOf(mBean.getList().getDataList().get(position).getEcg().getHr()));
            //具体数值
            holder5.tv_peecg_value.setText(mBean.getList().getDataList().get(position).getEcg().getReturn_name());
            // Opens XindianJianceActivity with no extras.
            holder5.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, XindianJianceActivity.class);
                    mContext.startActivity(intent);
                }
            });

        } else if (type == TYPE_BLOODPRESSURE){
            // Blood pressure has no single state of its own. The time and both pressure values are
            // set first. The label and background then come from whichever of the high and low
            // states lies further from zero.
            BloodPressureViewHolder holder6 = (BloodPressureViewHolder) holder;
            //时间
            holder6.home_tv_xueya_time.setText(mBean.getList().getDataList().get(position).getMeasureTime());
            //高压数值
            holder6.home_tv_xueya_height.setText(mBean.getList().getDataList().get(position).getHighPressure().getHighPressure());
            //低压数值
            holder6.home_tv_xueya_low.setText(mBean.getList().getDataList().get(position).getLowPressure().getLowPressure());
            // Both states are parsed with Integer.valueOf, so a non-numeric or empty state throws
            // NumberFormatException. For example, high "1" and low "-2" compare as 1 < 2 and take
            // the low branch, which shows the low label on di. High "2" and low "0" take this high
            // branch and use gao.
            if (Math.abs(Integer.valueOf(mBean.getList().getDataList().get(position).getHighPressure().getReturn_state())) > Math.abs(Integer.valueOf(mBean.getList().getDataList().get(position).getLowPressure().getReturn_state()))){
                //具体数值
                holder6.tv_xueya_value.setText(mBean.getList().getDataList().get(position).getHighPressure().getReturn_name());

                // This branch runs only when |high| > |low|, so the high state is never "0" here.
                // "-1" maps to piandi, "-2" to di, and any state other than "-1", "-2" or "1"
                // ("2" and so on) maps to gao.
                if (mBean.getList().getDataList().get(position).getHighPressure().getReturn_state().equals("-1")){
                    // piandi here means the high state was "-1" while the low state was "0".
                    holder6.rl_bloodpressure_bg.setBackgroundResource(R.mipmap.piandi);
                }else if (mBean.getList().getDataList().get(position).getHighPressure().getReturn_state().equals("-2")){
                    holder6.rl_bloodpressure_bg.setBackgroundResource(R.mipmap.di);
                }else if (mBean.getList().getDataList().get(position).getHighPressure().getReturn_state().equals("1")){
                    holder6.rl_bloodpressure_bg.setBackgroundResource(R.mipmap.piangao);
                }else {
                    holder6.rl_bloodpressure_bg.setBackgroundResource(R.mipmap.gao);
                }
            }else if (Math.abs(Integer.valueOf(mBean.getList().getDataList().get(position).getHighPressure().getReturn_state())) < Math.abs(Integer.valueOf(mBean.getList().getDataList().get(position).getLowPressure().getReturn_state()))){
                //具体数值
                holder6.tv_xueya_value.setText(mBean.getList().getDataList().get(position).getLowPressure().getReturn_name());
                // This mirrors the high-pressure branch for a low state that deviates more. "-1"
                // gives piandi, "-2" gives di, "1" gives piangao, and every other value falls through to gao.
                if (mBean.getList().getDataList().get(position).getLowPressure().getReturn_state().equals("-1")){
                    holder6.rl_bloodpressure_bg.setBackgroundResource(R.mipmap.piandi);
                }else if (mBean.getList().getDataList().get(position).getLowPressure().getReturn_state().equals("-2")){
                    holder6.rl_bloodpressure_bg.setBackgroundResource(R.mipmap.di);
                }else if (mBean.getList().getDataList().get(position).getLowPressure().getReturn_state().equals("1")){
                    holder6.rl_bloodpressure_bg.setBackgroundResource(R.mipmap.piangao);
                }else {
                    holder6.rl_bloodpressure_bg.setBackgroundResource(R.mipmap.gao);
                }
            }else {
                //具体数值
                holder6.tv_xueya_value.setText(mBean.getList().getDataList().get(position).getHighPressure().getReturn_name());

                // This is the tie case, with equal magnitudes. It is the only place "0" can occur,
                // and it uses the high state and label. For example, high "0" with low "0" gives
                // zhengchang. High "2" with low "-2" also lands here, showing the high label on
                // gao.
                if (mBean.getList().getDataList().get(position).getHighPressure().getReturn_state().equals("-1")){
                    holder6.rl_bloodpressure_bg.setBackgroundResource(R.mipmap.piandi);
                }else if (mBean.getList().getDataList().get(position).getHighPressure().getReturn_state().equals("-2")){
                    holder6.rl_bloodpressure_bg.setBackgroundResource(R.mipmap.di);
                }else if (mBean.getList().getDataList().get(position).getHighPressure().getReturn_state().equals("0")){
                    holder6.rl_bloodpressure_bg.setBackgroundResource(R.mipmap.zhengchang);
                }else if (mBean.getList().getDataList().get(position).getHighPressure().getReturn_state().equals("1")){
                    holder6.rl_bloodpressure_bg.setBackgroundResource(R.mipmap.piangao);
                }else {
                    holder6.rl_bloodpressure_bg.setBackgroundResource(R.mipmap.gao);
                }
            }
            // Opens XueYaJianceActivity with no extras.
            holder6.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, XueYaJianceActivity.class);
                    mContext.startActivity(intent);
                }
            });


        } else if (type == TYPE_BLOODSUGAR){
            // The blood-sugar chain has six states: "2" and "3" both give gao. Any other state
            // sets no background.
            BloodSugarViewHolder holder7 = (BloodSugarViewHolder) holder;
            // A null return_state from getBloodSugar throws NullPointerException here before any
            // text is set.
            if (mBean.getList().getDataList().get(position).getBloodSugar().getReturn_state().equals("0")){
                holder7.rl_bloodsugar_bg.setBackgroundResource(R.mipmap.zhengchang);
            }else if (mBean.getList().getDataList().get(position).getBloodSugar().getReturn_state().equals("-1")){
                holder7.rl_bloodsugar_bg.setBackgroundResource(R.mipmap.piandi);
            }else if (mBean.getList().getDataList().get(position).getBloodSugar().getReturn_state().equals("-2")){
                holder7.rl_bloodsugar_bg.setBackgroundResource(R.mipmap.di);
            }else if (mBean.getList().getDataList().get(position).getBloodSugar().getReturn_state().equals("1")){
                holder7.rl_bloodsugar_bg.setBackgroundResource(R.mipmap.piangao);
            }else if (mBean.getList().getDataList().get(position).getBloodSugar().getReturn_state().equals("2")){
                holder7.rl_bloodsugar_bg.setBackgroundResource(R.mipmap.gao);
            }else if (mBean.getList().getDataList().get(position).getBloodSugar().getReturn_state().equals("3")){
                holder7.rl_bloodsugar_bg.setBackgroundResource(R.mipmap.gao);
            }
            //时间
            holder7.home_tv_xuetang_time.setText(mBean.getList().getDataList().get(position).getMeasureTime());
            //血糖数值
            holder7.home_tv_xuetang_value.setText(String.valueOf(mBean.getList().getDataList().get(position).getBloodSugar().getBloodSugar()));
            //具体数值
            holder7.tv_xuetang_value.setText(mBean.getList().getDataList().get(position).getBloodSugar().getReturn_name());

            // Opens XueTangJianceActivity with no extras.
            holder7.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, XueTangJianceActivity.class);
                    mContext.startActivity(intent);
                }
            });


        } else if (type == TYPE_UA){
            // Uric acid uses the five-state chain, and its reading passes through String.valueOf
            // before setText.
            UaViewHolder holder8 = (UaViewHolder) holder;
            if (mBean.getList().getDataList().get(position).getUa().getReturn_state().equals("0")){
                holder8.rl_ua_bg.setBackgroundResource(R.mipmap.zhengchang);
            }else if (mBean.getList().getDataList().get(position).getUa().getReturn_state().equals("-1")){
                holder8.rl_ua_bg.setBackgroundResource(R.mipmap.piandi);
            }else if (mBean.getList().getDataList().get(position).getUa().getReturn_state().equals("-2")){
                holder8.rl_ua_bg.setBackgroundResource(R.mipmap.di);
            }else if (mBean.getList().getDataList().get(position).getUa().getReturn_state().equals("1")){
                holder8.rl_ua_bg.setBackgroundResource(R.mipmap.piangao);
            }else if (mBean.getList().getDataList().get(position).getUa().getReturn_state().equals("2")){
                holder8.rl_ua_bg.setBackgroundResource(R.mipmap.gao);
            }
            //时间
            holder8.home_tv_ua_time.setText(mBean.getList().getDataList().get(position).getMeasureTime());
            //UA数值
            holder8.home_tv_ua_value.setText(String.valueOf(mBean.getList().getDataList().get(position).getUa().getUa()));
            //具体数值
            holder8.tv_ua_value.setText(mBean.getList().getDataList().get(position).getUa().getReturn_name());
            // Opens UaJianceActivity with no extras.
            holder8.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, UaJianceActivity.class);
                    mContext.startActivity(intent);
                }
            });

        } else if (type == TYPE_CHOL){
            // Cholesterol uses the five-state chain. Its click is the only one that passes an
            // extra to the activity it starts.
            CholViewHolder holder9 = (CholViewHolder) holder;
            if (mBean.getList().getDataList().get(position).getChol().getReturn_state().equals("0")){
                holder9.rl_chol_bg.setBackgroundResource(R.mipmap.zhengchang);
            }else if (mBean.getList().getDataList().get(position).getChol().getReturn_state().equals("-1")){
                holder9.rl_chol_bg.setBackgroundResource(R.mipmap.piandi);
            }else if (mBean.getList().getDataList().get(position).getChol().getReturn_state().equals("-2")){
                holder9.rl_chol_bg.setBackgroundResource(R.mipmap.di);
            }else if (mBean.getList().getDataList().get(position).getChol().getReturn_state().equals("1")){
                holder9.rl_chol_bg.setBackgroundResource(R.mipmap.piangao);
            }else if (mBean.getList().getDataList().get(position).getChol().getReturn_state().equals("2")){
                holder9.rl_chol_bg.setBackgroundResource(R.mipmap.gao);
            }
            //时间
            holder9.home_tv_chol_time.setText(mBean.getList().getDataList().get(position).getMeasureTime());
            //CHOL数值
            holder9.home_tv_chol_value.setText(String.valueOf(mBean.getList().getDataList().get(position).getChol().getChol()));
            //具体数值
            holder9.tv_chol_value.setText(mBean.getList().getDataList().get(position).getChol().getReturn_name());
            holder9.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DanguchunJianceActivity.class);
                    // The activity receives MeasureType set to "Chol", the same string
                    // getItemViewType matched to pick this card.
                    intent.putExtra("MeasureType","Chol");
                    mContext.startActivity(intent);
                }
            });

        }
    }

    /**
     * Compares the record's MeasureType with nine exact, case-sensitive strings and stores the
     * matching constant in the record through setType. It then returns the record's stored type.
     * If the string matches none, for instance "minfat" or "Weight", nothing is stored and
     * whatever type the record already held is returned.
     */
    @Override
    public int getItemViewType(int position) {
        // A null MeasureType throws NullPointerException at this first equals, before any type is
        // stored.
        if (mBean.getList().getDataList().get(position).getMeasureType().equals("MinFat")) {
            mBean.getList().getDataList().get(position).setType(TYPE_MINFAT);
        } else if (mBean.getList().getDataList().get(position).getMeasureType().equals("Temperature")) {
            mBean.getList().getDataList().get(position).setType(TYPE_TEMPERATURE);
        } else if (mBean.getList().getDataList().get(position).getMeasureType().equals("Whr")) {
            mBean.getList().getDataList().get(position).setType(TYPE_WHR);
        } else if (mBean.getList().getDataList().get(position).getMeasureType().equals("Bo")) {
            mBean.getList().getDataList().get(position).setType(TYPE_BO);
        } else if (mBean.getList().getDataList().get(position).getMeasureType().equals("PEEcg")) {
            mBean.getList().getDataList().get(position).setType(TYPE_PEECG);
        } else if (mBean.getList().getDataList().get(position).getMeasureType().equals("BloodPressure")) {
            mBean.getList().getDataList().get(position).setType(TYPE_BLOODPRESSURE);
        } else if (mBean.getList().getDataList().get(position).getMeasureType().equals("BloodSugar")) {
            mBean.getList().getDataList().get(position).setType(TYPE_BLOODSUGAR);
        } else if (mBean.getList().getDataList().get(position).getMeasureType().equals("Ua")) {
            mBean.getList().getDataList().get(position).setType(TYPE_UA);
        } else if (mBean.getList().getDataList().get(position).getMeasureType().equals("Chol")) {
            mBean.getList().getDataList().get(position).setType(TYPE_CHOL);
        }
        // The record's stored type is returned rather than a local value, so an earlier setType on
        // the same record also decides unmatched cases.
        return mBean.getList().getDataList().get(position).getType();
    }

    /**
     * Reports the live size of the data list. An empty list yields zero cards, and the
     * RecyclerView then makes no type or bind calls.
     */
    @Override
    public int getItemCount() {
        return mBean.getList().getDataList().size();
    }

    /**
     * Each holder looks up its views once, when it is created, so binds only set text and
     * backgrounds. The casts must match the view classes in home_jiance_minfat, or creation throws
     * ClassCastException.
     */
    class MinFatViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_minfat_bg;
        TextView home_tv_minFat_time;
        TextView home_tv_minFat_value;
        TextView tv_minFat_value;

        /**
         * The four ids must exist in the inflated layout. findViewById returns null for a missing
         * id, and the first bind would then throw.
         */
        public MinFatViewHolder(View itemView) {
            super(itemView);
            rl_minfat_bg = (RelativeLayout) itemView.findViewById(R.id.rl_minfat_bg);
            home_tv_minFat_time = (TextView) itemView.findViewById(R.id.home_tv_minFat_time);
            home_tv_minFat_value = (TextView) itemView.findViewById(R.id.home_tv_minFat_value);
            tv_minFat_value = (TextView) itemView.findViewById(R.id.tv_minFat_value);
        }
    }


    /**
     * Holds the background, time, value and label views from home_jiance_temperature, filled on
     * each bind of a temperature record.
     */
    class TemperatureViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_temperature_bg;
        TextView home_tv_Temperature_time;
        TextView home_tv_Temperature_value;
        TextView tv_Temperature_value;

        public TemperatureViewHolder(View itemView) {
            super(itemView);
            rl_temperature_bg = (RelativeLayout) itemView.findViewById(R.id.rl_temperature_bg);
            home_tv_Temperature_time = (TextView) itemView.findViewById(R.id.home_tv_Temperature_time);
            home_tv_Temperature_value = (TextView) itemView.findViewById(R.id.home_tv_Temperature_value);
            tv_Temperature_value = (TextView) itemView.findViewById(R.id.tv_Temperature_value);
        }
    }

    /**
     * Holds the waist-to-hip views. The value field receives the DecimalFormat text set in
     * onBindViewHolder.
     */
    class WhrViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_whr_bg;
        TextView home_tv_whr_time;
        TextView home_tv_whr_value;
        TextView tv_whr_value;

        public WhrViewHolder(View itemView) {
            super(itemView);
            rl_whr_bg = (RelativeLayout) itemView.findViewById(R.id.rl_whr_bg);
            home_tv_whr_time = (TextView) itemView.findViewById(R.id.home_tv_whr_time);
            home_tv_whr_value = (TextView) itemView.findViewById(R.id.home_tv_whr_value);
            tv_whr_value = (TextView) itemView.findViewById(R.id.tv_whr_value);
        }
    }

    /**
     * Holds the blood-oxygen views from home_jiance_bo.
     */
    class BoViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_bo_bg;
        TextView home_tv_bo_time;
        TextView home_tv_bo_value;
        TextView tv_bo_value;

        public BoViewHolder(View itemView) {
            super(itemView);
            rl_bo_bg = (RelativeLayout) itemView.findViewById(R.id.rl_bo_bg);
            home_tv_bo_time = (TextView) itemView.findViewById(R.id.home_tv_bo_time);
            home_tv_bo_value = (TextView) itemView.findViewById(R.id.home_tv_bo_value);
            tv_bo_value = (TextView) itemView.findViewById(R.id.tv_bo_value);
        }
    }

    /**
     * Holds the ECG views. The value field shows the heart-rate reading.
     */
    class PEEcgViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_peecg_bg;
        TextView home_tv_peecg_time;
        TextView home_tv_peecg_value;
        TextView tv_peecg_value;

        public PEEcgViewHolder(View itemView) {
            super(itemView);
            rl_peecg_bg = (RelativeLayout) itemView.findViewById(R.id.rl_peecg_bg);
            home_tv_peecg_time = (TextView) itemView.findViewById(R.id.home_tv_peecg_time);
            home_tv_peecg_value = (TextView) itemView.findViewById(R.id.home_tv_peecg_value);
            tv_peecg_value = (TextView) itemView.findViewById(R.id.tv_peecg_value);
        }
    }

    /**
     * The only holder with five views, because the card shows both the high and low pressure. Its
     * label and background are shared by whichever state wins the comparison in onBindViewHolder.
     */
    class BloodPressureViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_bloodpressure_bg;
        TextView home_tv_xueya_time;
        TextView home_tv_xueya_height;
        TextView home_tv_xueya_low;
        TextView tv_xueya_value;

        public BloodPressureViewHolder(View itemView) {
            super(itemView);
            rl_bloodpressure_bg = (RelativeLayout) itemView.findViewById(R.id.rl_bloodpressure_bg);
            home_tv_xueya_time = (TextView) itemView.findViewById(R.id.home_tv_xueya_time);
            home_tv_xueya_height = (TextView) itemView.findViewById(R.id.home_tv_xueya_height);
            home_tv_xueya_low = (TextView) itemView.findViewById(R.id.home_tv_xueya_low);
            tv_xueya_value = (TextView) itemView.findViewById(R.id.tv_xueya_value);
        }
    }

    /**
     * Holds the uric-acid views from home_jiance_ua.
     */
    class UaViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_ua_bg;
        TextView home_tv_ua_time;
        TextView home_tv_ua_value;
        TextView tv_ua_value;

        public UaViewHolder(View itemView) {
            super(itemView);
            rl_ua_bg = (RelativeLayout) itemView.findViewById(R.id.rl_ua_bg);
            home_tv_ua_time = (TextView) itemView.findViewById(R.id.home_tv_ua_time);
            home_tv_ua_value = (TextView) itemView.findViewById(R.id.home_tv_ua_value);
            tv_ua_value = (TextView) itemView.findViewById(R.id.tv_ua_value);
        }
    }

    /**
     * Holds the blood-sugar views. The xuetang ids match those used by the TYPE_BLOODSUGAR branch.
     */
    class BloodSugarViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_bloodsugar_bg;
        TextView home_tv_xuetang_time;
        TextView home_tv_xuetang_value;
        TextView tv_xuetang_value;

        public BloodSugarViewHolder(View itemView) {
            super(itemView);
            rl_bloodsugar_bg = (RelativeLayout) itemView.findViewById(R.id.rl_bloodsugar_bg);
            home_tv_xuetang_time = (TextView) itemView.findViewById(R.id.home_tv_xuetang_time);
            home_tv_xuetang_value = (TextView) itemView.findViewById(R.id.home_tv_xuetang_value);
            tv_xuetang_value = (TextView) itemView.findViewById(R.id.tv_xuetang_value);
        }
    }

    /**
     * Holds the cholesterol views, looked up in the layout inflated for TYPE_CHOL.
     */
    class CholViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_chol_bg;
        TextView home_tv_chol_time;
        TextView home_tv_chol_value;
        TextView tv_chol_value;

        public CholViewHolder(View itemView) {
            super(itemView);
            rl_chol_bg = (RelativeLayout) itemView.findViewById(R.id.rl_chol_bg);
            home_tv_chol_time = (TextView) itemView.findViewById(R.id.home_tv_chol_time);
            home_tv_chol_value = (TextView) itemView.findViewById(R.id.home_tv_chol_value);
            tv_chol_value = (TextView) itemView.findViewById(R.id.tv_chol_value);
        }
    }



}
