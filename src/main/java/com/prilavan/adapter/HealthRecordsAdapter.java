/*
 * Feeds a RecyclerView with one card per health measurement held in a TestingBean, reading the
 * entries from mBean.getList().getDataList(). onCreateViewHolder inflates the single
 * jiance_details_item layout for every position, and ViewHolder looks up its child views once.
 * onBindViewHolder then branches on each entry's measure type string to fill the title, icon,
 * time, result, value, normal range and advice, and picks backgrounds and text colors from each
 * reading's return_state. Because one layout serves every type and holders are recycled, each
 * branch sets the visibility of the six extra row containers itself. setData swaps the bean and
 * asks the RecyclerView to rebind all rows.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.prilavan.prilavan.R;
import com.prilavan.model.TestingBean;

/**
 * Holds the context and inflater used to build rows, and the bean that getItemCount and
 * onBindViewHolder share. Every lookup goes through the same getList().getDataList() chain, so the
 * bean and both of those calls must return non-null values before the RecyclerView first asks for
 * a count.
 */
public class HealthRecordsAdapter extends RecyclerView.Adapter<HealthRecordsAdapter.ViewHolder>{
    /**
     * Used both to create the inflater and to resolve the app_lan and quanjured colors while
     * binding.
     */
    Context mContext;
    /**
     * The only data source. getItemCount and onBindViewHolder read it on every call, so replacing
     * it through setData changes what already-created holders show on their next bind.
     */
    TestingBean mBean;
    /**
     * Created once from mContext and reused for each onCreateViewHolder call.
     */
    LayoutInflater mInfalter;

    /**
     * Expects a non-null Context, because LayoutInflater.from resolves the inflater service from
     * it. The bean may be replaced later through setData.
     */
    public HealthRecordsAdapter(Context mContext,TestingBean bean) {
        this.mContext = mContext;
        this.mInfalter= LayoutInflater.from(mContext);
        // Fresco's pipeline is initialized with this context each time an adapter is constructed,
        // before any row is created.
        Fresco.initialize(this.mContext);
        this.mBean=bean;
    }

    /**
     * viewType is ignored: every row uses jiance_details_item. Differences between measurement
     * types are produced at bind time by toggling visibility rather than by using separate
     * layouts.
     */
    @Override
    public HealthRecordsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout root take LayoutParams suited to
        // the RecyclerView while leaving attachment to the RecyclerView itself; attaching here
        // would make the RecyclerView add a view that already has a parent.
        View view=mInfalter.inflate(R.layout.jiance_details_item,parent,false);
        // The holder resolves all child views once, so later binds of the same view avoid repeated
        // findViewById searches.
        HealthRecordsAdapter.ViewHolder holder=new HealthRecordsAdapter.ViewHolder(view);
        return holder;
    }

    /**
     * Fills the holder at position by testing getMeasureType against the literal strings MinFat,
     * Bo, BloodSugar, Whr, BloodPressure, Chol, Ua, PEEcg and Temperature, in that order; the
     * first match wins. Because equals is called on the type, the type must be non-null. A type
     * that matches none of them changes nothing, so a recycled holder keeps whatever its previous
     * binding set. Each branch re-reads the entry through the full getter chain rather than
     * caching it.
     */
    @Override
    public void onBindViewHolder(HealthRecordsAdapter.ViewHolder holder, int position) {
        //人体成分
        if (mBean.getList().getDataList().get(position).getMeasureType().equals("MinFat")){
            // Body composition uses all three stacked rows, so all six extra containers are made
            // visible. They must be set back to VISIBLE here because another type's branch may
            // have hidden them on this same recycled holder.
            holder.jiance_numerical1.setVisibility(View.VISIBLE);
            holder.jiance_normalArea1.setVisibility(View.VISIBLE);
            holder.jiance_result1.setVisibility(View.VISIBLE);
            holder.jiance_result2.setVisibility(View.VISIBLE);
            holder.jiance_numerical2.setVisibility(View.VISIBLE);
            holder.jiance_normalArea2.setVisibility(View.VISIBLE);

               // Only BMI is checked for null. When it is null, the branch ends after the
               // visibility changes, and every text, color and background keeps its value from the
               // holder's previous binding. Inside this block FatRate and BasicMetabolism are read
               // directly, so they must be present whenever BMI is.
               if (mBean.getList().getDataList().get(position).getBMI()!=null){
                   // return_state is compared as a string: "0" gives zhengchangbg_details, "-1"
                   // piandibg_details, "-2" dibg_details, "1" piangaobg_details, and any other
                   // string, such as "2", falls through to gaobg_details. The same five-way ladder
                   // recurs in the other single-reading branches. Here only the BMI state colors
                   // the title bar, so a normal BMI with a high fat rate still shows
                   // zhengchangbg_details.
                   if (mBean.getList().getDataList().get(position).getBMI().getReturn_state().equals("0")){
                       holder.title_item.setBackgroundResource(R.mipmap.zhengchangbg_details);
                   }else if (mBean.getList().getDataList().get(position).getBMI().getReturn_state().equals("-1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piandibg_details);
                   }else if (mBean.getList().getDataList().get(position).getBMI().getReturn_state().equals("-2")){
                       holder.title_item.setBackgroundResource(R.mipmap.dibg_details);
                   }else if (mBean.getList().getDataList().get(position).getBMI().getReturn_state().equals("1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piangaobg_details);
                   }else {
                       holder.title_item.setBackgroundResource(R.mipmap.gaobg_details);
                   }
                   // The icon is set as the ImageView's background rather than its image source,
                   // the same way in every branch.
                   holder.icon.setBackgroundResource(R.mipmap.rentichengfen_white);
                   holder.item_text.setText("人体成分");
                   // The measure time comes from the entry itself, not from the BMI object, and is
                   // shown as received, without formatting.
                   holder.tv_time_set.setText(mBean.getList().getDataList().get(position).getMeasureTime());
                   //竖向排结果
                   if (mBean.getList().getDataList().get(position).getBMI().getReturn_state().equals("0")){
                       holder.tv_result_set.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                       holder.tv_numerical_set.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                   }else {
                       holder.tv_result_set.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                       holder.tv_numerical_set.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                   }
                   // Each of the three readings colors its own result and value text
                   // independently: state "0" gives app_lan, anything else gives quanjured. With
                   // BMI "0", fat rate "1" and basic metabolism "0", the first and third rows are
                   // app_lan and only the fat rate row is quanjured.
                   if (mBean.getList().getDataList().get(position).getFatRate().getReturn_state().equals("0")){
                       holder.tv_result_set1.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                       holder.tv_numerical_set1.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                   }else {
                       holder.tv_result_set1.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                       holder.tv_numerical_set1.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                   }
                   if (mBean.getList().getDataList().get(position).getBasicMetabolism().getReturn_state().equals("0")){
                       holder.tv_result_set2.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                       holder.tv_numerical_set2.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                   }else {
                       holder.tv_result_set2.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                       holder.tv_numerical_set2.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                   }
                   //竖向排结果
                   holder.tv_result_set.setText("BMI:"+mBean.getList().getDataList().get(position).getBMI().getReturn_name());
                   // Each row is a fixed label followed by the reading's return_name. The suffixes
                   // 1 and 2 on these TextViews belong to fat rate and basic metabolism, matching
                   // the containers with the same numbers that were made visible above.
                   holder.tv_result_set1.setText("脂肪率:"+mBean.getList().getDataList().get(position).getFatRate().getReturn_name());
                   holder.tv_result_set2.setText("基础代谢:"+mBean.getList().getDataList().get(position).getBasicMetabolism().getReturn_name());
                   //竖向排数值
                   holder.tv_numerical_set.setText("BMI:"+mBean.getList().getDataList().get(position).getBMI().getBMI());
                   holder.tv_numerical_set1.setText("脂肪率:"+mBean.getList().getDataList().get(position).getFatRate().getFatRate()+"%");
                   holder.tv_numerical_set2.setText("基础代谢:"+mBean.getList().getDataList().get(position).getBasicMetabolism().getBasicMetabolism()+"kcal/日");
                   //竖向排正常值
                   holder.tv_normalArea_set.setText("BMI:"+mBean.getList().getDataList().get(position).getBMI().getNormal_range());
                   holder.tv_normalArea_set1.setText("脂肪率:"+mBean.getList().getDataList().get(position).getFatRate().getNormal_range()+"%");
                   // After the normal ranges, the advice text joins the three detail_bewrite
                   // strings back to back, in BMI, fat rate, basic metabolism order, with no
                   // separator between them.
                   holder.tv_normalArea_set2.setText("基础代谢:"+mBean.getList().getDataList().get(position).getBasicMetabolism().getNormal_range()+"kcal/日");
                   //专家建议
                   holder.tv_advice_set.setText(mBean.getList().getDataList().get(position).getBMI().getDetail_bewrite()+mBean.getList().getDataList().get(position).getFatRate().getDetail_bewrite()+mBean.getList().getDataList().get(position).getBasicMetabolism().getDetail_bewrite());
               }
        }else if (mBean.getList().getDataList().get(position).getMeasureType().equals("Bo")){
            // Single-reading types hide all six extra containers, leaving only the first result,
            // value and normal-range rows. Bo, BloodSugar, Whr, Chol, Ua, PEEcg and Temperature
            // all follow this same pattern.
            holder.jiance_numerical1.setVisibility(View.GONE);
            holder.jiance_normalArea1.setVisibility(View.GONE);
            holder.jiance_result1.setVisibility(View.GONE);
            holder.jiance_result2.setVisibility(View.GONE);
            holder.jiance_numerical2.setVisibility(View.GONE);
            holder.jiance_normalArea2.setVisibility(View.GONE);
               //血氧
               if (mBean.getList().getDataList().get(position).getBo()!=null){
                   if (mBean.getList().getDataList().get(position).getBo().getReturn_state().equals("0")){
                       holder.title_item.setBackgroundResource(R.mipmap.zhengchangbg_details);
                   }else if (mBean.getList().getDataList().get(position).getBo().getReturn_state().equals("-1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piandibg_details);
                   }else if (mBean.getList().getDataList().get(position).getBo().getReturn_state().equals("-2")){
                       holder.title_item.setBackgroundResource(R.mipmap.dibg_details);
                   }else if (mBean.getList().getDataList().get(position).getBo().getReturn_state().equals("1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piangaobg_details);
                   }else {
                       holder.title_item.setBackgroundResource(R.mipmap.gaobg_details);
                   }
                   holder.icon.setBackgroundResource(R.mipmap.xueyang_white);
                   holder.item_text.setText("血氧");
                   // Result and value share a single color here because there is only one reading.
                   // The extra rows stay hidden, so their TextView colors are left as the previous
                   // binding set them.
                   if (mBean.getList().getDataList().get(position).getBo().getReturn_state().equals("0")){
                       holder.tv_result_set.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                       holder.tv_numerical_set.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                   }else {
                       holder.tv_result_set.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                       holder.tv_numerical_set.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                   }
                   // Unlike body composition, the value and normal range here have no label
                   // prefix. A % sign is appended to both, and the result text is the reading's
                   // return_name as received.
                   holder.tv_time_set.setText(mBean.getList().getDataList().get(position).getMeasureTime());
                   holder.tv_result_set.setText(mBean.getList().getDataList().get(position).getBo().getReturn_name());
                   holder.tv_numerical_set.setText(mBean.getList().getDataList().get(position).getBo().getOxygen()+"%");
                   holder.tv_normalArea_set.setText(mBean.getList().getDataList().get(position).getBo().getNormal_range()+"%");
                   holder.tv_advice_set.setText(mBean.getList().getDataList().get(position).getBo().getDetail_bewrite());
               }
        }else if (mBean.getList().getDataList().get(position).getMeasureType().equals("BloodSugar")){
            holder.jiance_numerical1.setVisibility(View.GONE);
            holder.jiance_normalArea1.setVisibility(View.GONE);
            holder.jiance_result1.setVisibility(View.GONE);
            holder.jiance_result2.setVisibility(View.GONE);
            holder.jiance_numerical2.setVisibility(View.GONE);
            holder.jiance_normalArea2.setVisibility(View.GONE);
               //血糖
               if (mBean.getList().getDataList().get(position).getBloodSugar()!=null){
                   if (mBean.getList().getDataList().get(position).getBloodSugar().getReturn_state().equals("0")){
                       holder.title_item.setBackgroundResource(R.mipmap.zhengchangbg_details);
                   }else if (mBean.getList().getDataList().get(position).getBloodSugar().getReturn_state().equals("-1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piandibg_details);
                   }else if (mBean.getList().getDataList().get(position).getBloodSugar().getReturn_state().equals("-2")){
                       holder.title_item.setBackgroundResource(R.mipmap.dibg_details);
                   }else if (mBean.getList().getDataList().get(position).getBloodSugar().getReturn_state().equals("1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piangaobg_details);
                   }else {
                       holder.title_item.setBackgroundResource(R.mipmap.gaobg_details);
                   }
                   holder.icon.setBackgroundResource(R.mipmap.xuetang_white);
                   holder.item_text.setText("血糖");
                   if (mBean.getList().getDataList().get(position).getBloodSugar().getReturn_state().equals("0")){
                       holder.tv_result_set.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                       holder.tv_numerical_set.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                   }else {
                       holder.tv_result_set.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                       holder.tv_numerical_set.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                   }
                   holder.tv_time_set.setText(mBean.getList().getDataList().get(position).getMeasureTime());
                   holder.tv_result_set.setText(mBean.getList().getDataList().get(position).getBloodSugar().getReturn_name());
                   // BloodSugar, Chol and Ua append " mmol/L" with a leading space to both the
                   // value and the range, whereas Bo appends % with no space.
                   holder.tv_numerical_set.setText(mBean.getList().getDataList().get(position).getBloodSugar().getBloodSugar()+" mmol/L");
                   holder.tv_normalArea_set.setText(mBean.getList().getDataList().get(position).getBloodSugar().getNormal_range()+" mmol/L");
                   holder.tv_advice_set.setText(mBean.getList().getDataList().get(position).getBloodSugar().getDetail_bewrite());
               }
        }else if (mBean.getList().getDataList().get(position).getMeasureType().equals("Whr")){
            holder.jiance_numerical1.setVisibility(View.GONE);
            holder.jiance_normalArea1.setVisibility(View.GONE);
            holder.jiance_result1.setVisibility(View.GONE);
            holder.jiance_result2.setVisibility(View.GONE);
            holder.jiance_numerical2.setVisibility(View.GONE);
            holder.jiance_normalArea2.setVisibility(View.GONE);
               //腰臀比
               if (mBean.getList().getDataList().get(position).getWhr()!=null){
                   if (mBean.getList().getDataList().get(position).getWhr().getReturn_state().equals("0")){
                       holder.title_item.setBackgroundResource(R.mipmap.zhengchangbg_details);
                   }else if (mBean.getList().getDataList().get(position).getWhr().getReturn_state().equals("-1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piandibg_details);
                   }else if (mBean.getList().getDataList().get(position).getWhr().getReturn_state().equals("-2")){
                       holder.title_item.setBackgroundResource(R.mipmap.dibg_details);
                   }else if (mBean.getList().getDataList().get(position).getWhr().getReturn_state().equals("1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piangaobg_details);
                   }else {
                       holder.title_item.setBackgroundResource(R.mipmap.gaobg_details);
                   }
                   holder.icon.setBackgroundResource(R.mipmap.yaotunbi_white);
                   holder.item_text.setText("腰臀比");
                   if (mBean.getList().getDataList().get(position).getWhr().getReturn_state().equals("0")){
                       holder.tv_result_set.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                       holder.tv_numerical_set.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                   }else {
                       holder.tv_result_set.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                       holder.tv_numerical_set.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                   }
                   holder.tv_time_set.setText(mBean.getList().getDataList().get(position).getMeasureTime());
                   holder.tv_result_set.setText(mBean.getList().getDataList().get(position).getWhr().getReturn_name());
                   // Prefixing an empty string turns whatever getWhr returns into a String, so
                   // setText receives text. For a numeric value this avoids an int that would
                   // otherwise be read as a string resource id.
                   holder.tv_numerical_set.setText(""+mBean.getList().getDataList().get(position).getWhr().getWhr());
                   // The ratio's normal range is shown with no unit, and the value above has none
                   // either.
                   holder.tv_normalArea_set.setText(mBean.getList().getDataList().get(position).getWhr().getNormal_range());
                   holder.tv_advice_set.setText(mBean.getList().getDataList().get(position).getWhr().getDetail_bewrite());
               }
        }else if (mBean.getList().getDataList().get(position).getMeasureType().equals("BloodPressure")){
            // Blood pressure needs a second value row and a second normal-range row for the
            // diastolic reading. So only the index-1 numerical and normal-range containers are
            // shown, while the extra result rows and all index-2 rows are hidden. Both
            // HighPressure and LowPressure are read unconditionally in this branch, so both must
            // be present for this type.
            holder.jiance_numerical1.setVisibility(View.VISIBLE);
            holder.jiance_normalArea1.setVisibility(View.VISIBLE);
            holder.jiance_result1.setVisibility(View.GONE);
            holder.jiance_result2.setVisibility(View.GONE);
            holder.jiance_numerical2.setVisibility(View.GONE);
            // The result text, advice and title background come from whichever reading has the
            // larger absolute return_state, parsed with Integer.valueOf; a state that is not an
            // integer string throws NumberFormatException. For example, high "1" and low "-2"
            // compare 1 < 2, so the low reading's name, its advice and dibg_details are shown.
            holder.jiance_normalArea2.setVisibility(View.GONE);
               //血压
               if ( Math.abs(Integer.valueOf(mBean.getList().getDataList().get(position).getHighPressure().getReturn_state()))>Math.abs(Integer.valueOf(mBean.getList().getDataList().get(position).getLowPressure().getReturn_state()))){
                   holder.tv_result_set.setText(mBean.getList().getDataList().get(position).getHighPressure().getReturn_name());
                   holder.tv_advice_set.setText(mBean.getList().getDataList().get(position).getHighPressure().getDetail_bewrite());
                   // This branch runs only when |high| > |low| ≥ 0, so the high state here is
                   // never "0" and no normal background is needed. "-1" maps to piandibg, "-2" to
                   // dibg, "1" to piangaobg, and any other value, such as "2", falls through to gaobg.
                   if (mBean.getList().getDataList().get(position).getHighPressure().getReturn_state().equals("-1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piandibg_details);
                   }else if (mBean.getList().getDataList().get(position).getHighPressure().getReturn_state().equals("-2")){
                       holder.title_item.setBackgroundResource(R.mipmap.dibg_details);
                   }else if (mBean.getList().getDataList().get(position).getHighPressure().getReturn_state().equals("1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piangaobg_details);
                   }else {
                       holder.title_item.setBackgroundResource(R.mipmap.gaobg_details);
                   }
               }else if ( Math.abs(Integer.valueOf(mBean.getList().getDataList().get(position).getHighPressure().getReturn_state()))< Math.abs(Integer.valueOf(mBean.getList().getDataList().get(position).getLowPressure().getReturn_state()))){
                   // Reached only when |low| exceeds |high|, so the low state is non-zero here and
                   // the ladder needs no normal case. For example, low "1" with high "0" picks
                   // piangaobg_details.
                   holder.tv_result_set.setText(mBean.getList().getDataList().get(position).getLowPressure().getReturn_name());
                   holder.tv_advice_set.setText(mBean.getList().getDataList().get(position).getLowPressure().getDetail_bewrite());
                   if (mBean.getList().getDataList().get(position).getLowPressure().getReturn_state().equals("-1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piandibg_details);
                   }else if (mBean.getList().getDataList().get(position).getLowPressure().getReturn_state().equals("-2")){
                       holder.title_item.setBackgroundResource(R.mipmap.dibg_details);
                   }else if (mBean.getList().getDataList().get(position).getLowPressure().getReturn_state().equals("1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piangaobg_details);
                   }else {
                       holder.title_item.setBackgroundResource(R.mipmap.gaobg_details);
                   }
               }else {
                   // Equal magnitudes land here and use the high reading. This is the only path
                   // where the title can become zhengchangbg_details: both states "0" give the
                   // normal background. High "-1" with low "1" also ties at 1 and shows
                   // piandibg_details with the high reading's name and advice.
                   holder.tv_result_set.setText(mBean.getList().getDataList().get(position).getHighPressure().getReturn_name());
                   holder.tv_advice_set.setText(mBean.getList().getDataList().get(position).getHighPressure().getDetail_bewrite());
                   if (mBean.getList().getDataList().get(position).getHighPressure().getReturn_state().equals("-1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piandibg_details);
                   }else if (mBean.getList().getDataList().get(position).getHighPressure().getReturn_state().equals("-2")){
                       holder.title_item.setBackgroundResource(R.mipmap.dibg_details);
                   }else if (mBean.getList().getDataList().get(position).getHighPressure().getReturn_state().equals("0")){
                       holder.title_item.setBackgroundResource(R.mipmap.zhengchangbg_details);
                   }else if (mBean.getList().getDataList().get(position).getHighPressure().getReturn_state().equals("1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piangaobg_details);
                   }else {
                       holder.title_item.setBackgroundResource(R.mipmap.gaobg_details);
                   }
               }
               // From here on the code runs for every blood pressure entry, whichever reading the
               // comparison above chose.
               holder.icon.setBackgroundResource(R.mipmap.xueya_while);
               holder.item_text.setText("血压");
               holder.tv_time_set.setText(mBean.getList().getDataList().get(position).getMeasureTime());
               // The shared result text shows only one reading's name, and it turns app_lan only
               // when both states are "0". For example, high "0" with low "-1" gives quanjured,
               // and the low reading's name is the one displayed.
               if (mBean.getList().getDataList().get(position).getHighPressure().getReturn_state().equals("0")&&mBean.getList().getDataList().get(position).getLowPressure().getReturn_state().equals("0")){
                   holder.tv_result_set.setTextColor(mContext.getResources().getColor(R.color.app_lan));
               }else {
                   holder.tv_result_set.setTextColor(mContext.getResources().getColor(R.color.quanjured));
               }
               // Value rows are colored per reading: tv_numerical_set follows the systolic state
               // and the index-1 row follows the diastolic state. So high "0" with low "1" shows
               // the first value in app_lan and the second in quanjured.
               if (!mBean.getList().getDataList().get(position).getHighPressure().getReturn_state().equals("0")){
                   holder.tv_numerical_set.setTextColor(mContext.getResources().getColor(R.color.quanjured));
               }else {
                   holder.tv_numerical_set.setTextColor(mContext.getResources().getColor(R.color.app_lan));
               }
               if (!mBean.getList().getDataList().get(position).getLowPressure().getReturn_state().equals("0")){
                   holder.tv_result_set1.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                   holder.tv_numerical_set1.setTextColor(mContext.getResources().getColor(R.color.quanjured));
               }else {
                   holder.tv_result_set1.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                   holder.tv_numerical_set1.setTextColor(mContext.getResources().getColor(R.color.app_lan));
               }
               // Each value and normal range gets its systolic or diastolic label as a prefix and
               // mmhg as a suffix. The first row carries the high reading; the index-1 row, made
               // visible above, carries the low one.
               holder.tv_numerical_set.setText("收缩压(高压)"+mBean.getList().getDataList().get(position).getHighPressure().getHighPressure()+"mmhg");
               holder.tv_numerical_set1.setText("舒张压(低压)"+mBean.getList().getDataList().get(position).getLowPressure().getLowPressure()+"mmhg");
               holder.tv_normalArea_set.setText("收缩压(高压)"+mBean.getList().getDataList().get(position).getHighPressure().getNormal_range()+"mmhg");
               holder.tv_normalArea_set1.setText("舒张压(低压)"+mBean.getList().getDataList().get(position).getLowPressure().getNormal_range()+"mmhg");
        }else if (mBean.getList().getDataList().get(position).getMeasureType().equals("Chol")){
            holder.jiance_numerical1.setVisibility(View.GONE);
            holder.jiance_normalArea1.setVisibility(View.GONE);
            holder.jiance_result1.setVisibility(View.GONE);
            holder.jiance_result2.setVisibility(View.GONE);
            holder.jiance_numerical2.setVisibility(View.GONE);
            holder.jiance_normalArea2.setVisibility(View.GONE);
               //总胆固醇
               if (mBean.getList().getDataList().get(position).getChol()!=null){
                   // If getChol is null, the card keeps its prior title, texts and colors, as in
                   // the other null-checked branches; only the visibility changes above have been
                   // applied.
                   if (mBean.getList().getDataList().get(position).getChol().getReturn_state().equals("0")){
                       holder.title_item.setBackgroundResource(R.mipmap.zhengchangbg_details);
                   }else if (mBean.getList().getDataList().get(position).getChol().getReturn_state().equals("-1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piandibg_details);
                   }else if (mBean.getList().getDataList().get(position).getChol().getReturn_state().equals("-2")){
                       holder.title_item.setBackgroundResource(R.mipmap.dibg_details);
                   }else if (mBean.getList().getDataList().get(position).getChol().getReturn_state().equals("1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piangaobg_details);
                   }else {
                       holder.title_item.setBackgroundResource(R.mipmap.gaobg_details);
                   }
                   holder.icon.setBackgroundResource(R.mipmap.danguchun_white);
                   holder.item_text.setText("总胆固醇");
                   if (mBean.getList().getDataList().get(position).getChol().getReturn_state().equals("0")){
                       holder.tv_result_set.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                       holder.tv_numerical_set.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                   }else {
                       holder.tv_result_set.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                       holder.tv_numerical_set.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                   }
                   holder.tv_time_set.setText(mBean.getList().getDataList().get(position).getMeasureTime());
                   holder.tv_result_set.setText(mBean.getList().getDataList().get(position).getChol().getReturn_name());
                   // Cholesterol, like BloodSugar and Ua, gets the same " mmol/L" suffix on the
                   // value and on the range.
                   holder.tv_numerical_set.setText(mBean.getList().getDataList().get(position).getChol().getChol()+" mmol/L");
                   holder.tv_normalArea_set.setText(mBean.getList().getDataList().get(position).getChol().getNormal_range()+" mmol/L");
                   holder.tv_advice_set.setText(mBean.getList().getDataList().get(position).getChol().getDetail_bewrite());
               }
        }else if (mBean.getList().getDataList().get(position).getMeasureType().equals("Ua")){
            holder.jiance_numerical1.setVisibility(View.GONE);
            holder.jiance_normalArea1.setVisibility(View.GONE);
            holder.jiance_result1.setVisibility(View.GONE);
            holder.jiance_result2.setVisibility(View.GONE);
            holder.jiance_numerical2.setVisibility(View.GONE);
            holder.jiance_normalArea2.setVisibility(View.GONE);
               //尿酸
               if (mBean.getList().getDataList().get(position).getUa()!=null){
                   if (mBean.getList().getDataList().get(position).getUa().getReturn_state().equals("0")){
                       holder.title_item.setBackgroundResource(R.mipmap.zhengchangbg_details);
                   }else if (mBean.getList().getDataList().get(position).getUa().getReturn_state().equals("-1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piandibg_details);
                   }else if (mBean.getList().getDataList().get(position).getUa().getReturn_state().equals("-2")){
                       holder.title_item.setBackgroundResource(R.mipmap.dibg_details);
                   }else if (mBean.getList().getDataList().get(position).getUa().getReturn_state().equals("1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piangaobg_details);
                   }else {
                       holder.title_item.setBackgroundResource(R.mipmap.gaobg_details);
                   }
                   holder.icon.setBackgroundResource(R.mipmap.niaosuan_white);
                   holder.item_text.setText("尿酸");
                   if (mBean.getList().getDataList().get(position).getUa().getReturn_state().equals("0")){
                       holder.tv_result_set.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                       holder.tv_numerical_set.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                   }else {
                       holder.tv_result_set.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                       holder.tv_numerical_set.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                   }
                   holder.tv_time_set.setText(mBean.getList().getDataList().get(position).getMeasureTime());
                   holder.tv_result_set.setText(mBean.getList().getDataList().get(position).getUa().getReturn_name());
                   holder.tv_numerical_set.setText(mBean.getList().getDataList().get(position).getUa().getUa()+" mmol/L");
                   holder.tv_normalArea_set.setText(mBean.getList().getDataList().get(position).getUa().getNormal_range()+" mmol/L");
                   holder.tv_advice_set.setText(mBean.getList().getDataList().get(position).getUa().getDetail_bewrite());
               }
        }else if (mBean.getList().getDataList().get(position).getMeasureType().equals("PEEcg")){
            holder.jiance_numerical1.setVisibility(View.GONE);
            holder.jiance_normalArea1.setVisibility(View.GONE);
            holder.jiance_result1.setVisibility(View.GONE);
            holder.jiance_result2.setVisibility(View.GONE);
            holder.jiance_numerical2.setVisibility(View.GONE);
            holder.jiance_normalArea2.setVisibility(View.GONE);
               //心电
               if (mBean.getList().getDataList().get(position).getEcg()!=null){
                   if (mBean.getList().getDataList().get(position).getEcg().getReturn_state().equals("0")){
                       holder.title_item.setBackgroundResource(R.mipmap.zhengchangbg_details);
                   }else if (mBean.getList().getDataList().get(position).getEcg().getReturn_state().equals("-1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piandibg_details);
                   }else if (mBean.getList().getDataList().get(position).getEcg().getReturn_state().equals("-2")){
                       holder.title_item.setBackgroundResource(R.mipmap.dibg_details);
                   }else if (mBean.getList().getDataList().get(position).getEcg().getReturn_state().equals("1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piangaobg_details);
                   }else {
                       holder.title_item.setBackgroundResource(R.mipmap.gaobg_details);
                   }
                   holder.icon.setBackgroundResource(R.mipmap.xindian_white);
                   holder.item_text.setText("心电");
                   if (mBean.getList().getDataList().get(position).getEcg().getReturn_state().equals("0")){
                       holder.tv_result_set.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                       holder.tv_numerical_set.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                   }else {
                       holder.tv_result_set.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                       holder.tv_numerical_set.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                   }
                   holder.tv_time_set.setText(mBean.getList().getDataList().get(position).getMeasureTime());
                   holder.tv_result_set.setText(mBean.getList().getDataList().get(position).getEcg().getReturn_name());
                   // This branch is matched by the string PEEcg but reads through getEcg. The
                   // value shown is getHr, and both it and the normal range get a " bpm" suffix.
                   holder.tv_numerical_set.setText(mBean.getList().getDataList().get(position).getEcg().getHr()+" bpm");
                   holder.tv_normalArea_set.setText(mBean.getList().getDataList().get(position).getEcg().getNormal_range()+" bpm");
                   holder.tv_advice_set.setText(mBean.getList().getDataList().get(position).getEcg().getDetail_bewrite());
               }
        }else if (mBean.getList().getDataList().get(position).getMeasureType().equals("Temperature")){
            holder.jiance_numerical1.setVisibility(View.GONE);
            holder.jiance_normalArea1.setVisibility(View.GONE);
            holder.jiance_result1.setVisibility(View.GONE);
            holder.jiance_result2.setVisibility(View.GONE);
            holder.jiance_numerical2.setVisibility(View.GONE);
            holder.jiance_normalArea2.setVisibility(View.GONE);
               //体温
               if (mBean.getList().getDataList().get(position).getTemperature()!=null){
                   if (mBean.getList().getDataList().get(position).getTemperature().getReturn_state().equals("0")){
                       holder.title_item.setBackgroundResource(R.mipmap.zhengchangbg_details);
                   }else if (mBean.getList().getDataList().get(position).getTemperature().getReturn_state().equals("-1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piandibg_details);
                   }else if (mBean.getList().getDataList().get(position).getTemperature().getReturn_state().equals("-2")){
                       holder.title_item.setBackgroundResource(R.mipmap.dibg_details);
                   }else if (mBean.getList().getDataList().get(position).getTemperature().getReturn_state().equals("1")){
                       holder.title_item.setBackgroundResource(R.mipmap.piangaobg_details);
                   }else {
                       holder.title_item.setBackgroundResource(R.mipmap.gaobg_details);
                   }
                   holder.icon.setBackgroundResource(R.mipmap.tiwen_white);
                   holder.item_text.setText("体温");
                   holder.tv_time_set.setText(mBean.getList().getDataList().get(position).getMeasureTime());
                   // The color test is written negated here, but the outcome matches the other
                   // branches: any state other than "0" gives quanjured, and "0" gives app_lan.
                   if (!mBean.getList().getDataList().get(position).getTemperature().getReturn_state().equals("0")){
                       holder.tv_result_set.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                       holder.tv_numerical_set.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                   }else {
                       holder.tv_result_set.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                       holder.tv_numerical_set.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                   }
                   holder.tv_result_set.setText(mBean.getList().getDataList().get(position).getTemperature().getReturn_name());
                   // A space and ℃ are appended to both the temperature value and its normal
                   // range.
                   holder.tv_numerical_set.setText(mBean.getList().getDataList().get(position).getTemperature().getTemperature()+" ℃");
                   holder.tv_normalArea_set.setText(mBean.getList().getDataList().get(position).getTemperature().getNormal_range()+" ℃");
                   holder.tv_advice_set.setText(mBean.getList().getDataList().get(position).getTemperature().getDetail_bewrite());
               }
        }
    }

    /**
     * The row count is the size of the current bean's data list. An empty list shows no rows, so
     * onBindViewHolder is not called for this adapter.
     */
    @Override
    public int getItemCount() {
        return mBean.getList().getDataList().size();
    }

    /**
     * Replaces the bean wholesale and calls notifyDataSetChanged. The RecyclerView then recounts
     * through getItemCount and rebinds every visible row against the new bean, so the previous
     * bean is no longer read.
     */
    public void setData(TestingBean mTestingBean) {
        mBean=mTestingBean;
        notifyDataSetChanged();
    }
    /**
     * Caches every child view of jiance_details_item that binding touches. It is a non-static
     * inner class, so each holder keeps a reference to its enclosing adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout title_item;
        ImageView icon;
        TextView item_text;
        TextView tv_time_set;//set值tv
        TextView tv_result_set;// 结果tv
        TextView tv_numerical_set;//数值tv
        TextView tv_normalArea_set;//正常范围tv
        TextView tv_advice_set;
        /**
         * These containers are shown or hidden per measure type during binding. The TextViews with
         * suffix 1 and 2 carry the second and third readings when their rows are visible.
         */
        RelativeLayout jiance_normalArea1;
        RelativeLayout jiance_numerical1;
        RelativeLayout jiance_result1;
        RelativeLayout jiance_result2;
        RelativeLayout jiance_numerical2;
        RelativeLayout jiance_normalArea2;
        //人体成分三个
        TextView tv_result_set1;
        TextView tv_result_set2;

        TextView tv_numerical_set1;
        TextView tv_numerical_set2;

        TextView tv_normalArea_set1;
        TextView tv_normalArea_set2;


        /**
         * Each lookup casts to the type it expects, so if the layout's view for one of these ids
         * is a different class, a ClassCastException is thrown when the holder is created. A
         * missing id yields null, which fails later at bind time.
         */
        public ViewHolder(View view){
            super(view);
            title_item=(RelativeLayout)view.findViewById(R.id.title_item);
            icon=(ImageView)view.findViewById(R.id.icon);
            item_text=(TextView)view.findViewById(R.id.item_text);//item值tv

            tv_time_set=(TextView)view.findViewById(R.id.tv_time_set);//set值tv
            tv_result_set=(TextView)view.findViewById(R.id.tv_result_set);// 结果tv
            tv_numerical_set=(TextView)view.findViewById(R.id.tv_numerical_set);//数值tv
            tv_normalArea_set=(TextView)view.findViewById(R.id.tv_normalArea_set);//正常范围tv
            tv_advice_set=(TextView)view.findViewById(R.id.tv_advice_set);
            // All six containers are resolved on every holder because any holder can be reused for
            // any measure type, and each branch sets all of their visibilities.
            jiance_normalArea1=(RelativeLayout)view.findViewById(R.id.jiance_normalArea1);
            jiance_numerical1=(RelativeLayout)view.findViewById(R.id.jiance_numerical1);
            jiance_result1=(RelativeLayout)view.findViewById(R.id.jiance_result1);
            jiance_result2=(RelativeLayout)view.findViewById(R.id.jiance_result2);
            jiance_numerical2=(RelativeLayout)view.findViewById(R.id.jiance_numerical2);
            jiance_normalArea2=(RelativeLayout)view.findViewById(R.id.jiance_normalArea2);

            tv_result_set1=(TextView)view.findViewById(R.id.tv_result_set1);
            tv_result_set2=(TextView)view.findViewById(R.id.tv_result_set2);

            tv_numerical_set1=(TextView)view.findViewById(R.id.tv_numerical_set1);
            tv_numerical_set2=(TextView)view.findViewById(R.id.tv_numerical_set2);

            tv_normalArea_set1=(TextView)view.findViewById(R.id.tv_normalArea_set1);
            tv_normalArea_set2=(TextView)view.findViewById(R.id.tv_normalArea_set2);
        }
    }
}
