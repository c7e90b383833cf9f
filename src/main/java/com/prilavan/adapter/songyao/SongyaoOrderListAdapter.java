/*
 * Shows a flat list of order products in a RecyclerView, treating each run of adjacent items with
 * the same getType() value as one order. The first item of a run shows the order header with that
 * value, and the last item shows the two footer rows. onBindViewHolder fills each row and loads
 * its image with Picasso. It also chooses which of two buttons appear, and their labels, from the
 * pharmacy type and order status code. MyOnClickLister then reads a button's label to pick the
 * action: open a payment or evaluation screen, or show a CustomDialog whose confirm calls the
 * delete or cancel callback with the row position, so those callbacks must be registered through
 * shanchu and quxiao before a user confirms.
 */
package com.prilavan.adapter.songyao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.activity.OrderEvaluateActivity;
import com.prilavan.activity.prilavan_songyao.ContiunePayActivity;
import com.prilavan.activity.prilavan_songyao.SongyaoDingdanActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.SongyaoDingdanBean;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.view.songyao.CustomDialog;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

/**
 * One row per product, not per order, so getItemCount and every position index count products, and
 * an order spans as many rows as it has products.
 */
public class SongyaoOrderListAdapter extends  RecyclerView.Adapter<SongyaoOrderListAdapter.ViewHolder> {
  Context mContext;
  LayoutInflater mInfalter;
  /**
   * Holds only the most recently inflated row and is overwritten on every onCreateViewHolder call;
   * each row's views are read through its ViewHolder instead.
   */
  private View view;
  /**
   * Kept by reference, not copied, and grouping assumes products of the same order sit next to
   * each other: a list such as A, B, A would show order A twice, each run with its own header and
   * footer.
   */
  List<SongyaoDingdanBean.ListBean.ProListBean> mList;
    /**
     * These callbacks are held per adapter instance, so registering one affects only the adapter
     * it is registered on.
     */
    SongyaoOrderListAdapterCallBack mCallBack;
    /**
     * Called from the delete confirm handlers without a null check, so it has to be set through
     * shanchu before any user presses confirm in a delete dialog.
     */
    DingDanDeleteCallBack mDeleteCallBack;
    /**
     * Called from the cancel confirm handlers without a null check, so it has to be set through
     * quxiao before any cancel dialog is confirmed.
     */
    DingDanQuxiaoCallBack quxiaoCallBack;
    /**
     * Shared by every row: each button click replaces it with a new dialog, and the confirm and
     * cancel handlers dismiss whatever this field holds when they run.
     */
    CustomDialog dialog;
    public SongyaoOrderListAdapter (Context mContext,List<SongyaoDingdanBean.ListBean.ProListBean> list){
        mInfalter=LayoutInflater.from(mContext);
        this.mContext=mContext;
        // Runs on every construction; it has to happen before any row is inflated, because the row
        // layout contains a SimpleDraweeView, which needs Fresco initialized.
        Fresco.initialize(this.mContext);
        this.mList=list;
    }
    @Override
    public  SongyaoOrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
         // the parent still lets the row's layout params resolve against it.
         view=mInfalter.inflate(R.layout.songyao_order_list_item, parent, false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SongyaoOrderListAdapter.ViewHolder holder, final int position) {
      // Order header only on the first item of an order group
      if (position==0||!mList.get(position).getType().equals(mList.get(position-1).getType())){
          holder.order_list_r_1.setVisibility(View.VISIBLE);
          holder.songyao_yaofangID.setText("订单号："+mList.get(position).getType());
      }else{
          holder.order_list_r_1.setVisibility(View.GONE);
      }

      // Order footer only on the last item of an order group
      if (position==mList.size()-1||!mList.get(position).getType().equals(mList.get(position+1).getType())){
          holder.order_list_r_3.setVisibility(View.VISIBLE);
          holder.order_list_r_5.setVisibility(View.VISIBLE);
      }else{
          holder.order_list_r_3.setVisibility(View.GONE);
          holder.order_list_r_5.setVisibility(View.GONE);
      }
        // The image bypasses Picasso's memory cache for both reading and writing. It is decoded as
        // ARGB_8888 and resized to a 250 dp square in pixels.
        if (mList.get(position).getImg()!=null){
            Picasso.with(mContext).load(mList.get(position).getImg()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .config(Bitmap.Config.ARGB_8888)
                    .resize(PrilavanUtils.dip2px(mContext, 250),PrilavanUtils.dip2px(mContext, 250))
                    .into(holder.order_list_img_2);
        }else{
            // Cancelling first keeps a load started for an earlier row bound to this recycled
            // holder from finishing into this view after the placeholder is set.
            Picasso.with(mContext).cancelRequest(holder.order_list_img_2);
            holder.order_list_img_2.setImageResource(R.mipmap.ic_launcher);
        }
        holder.order_list_item_txt_4.setText(mList.get(position).getUnit_price());
        // Appending an empty string makes the argument a String; a bare int passed to setText
        // would be read as a string resource id.
        holder.order_list_item_txt_5.setText(mList.get(position).getQuantity()+"");
        holder.order_list_item_txt_3.setText(mList.get(position).getProduct_title());
        holder.songyao_state.setText(mList.get(position).getOrder_status_value());
        holder.songyao_jianshu.setText(mList.get(position).getQuantity()+"");
        // The "#0.00" pattern always prints two decimals and a leading zero, so a pay price of
        // 12.5 plus transport costs of 3 shows 15.50, and 0.5 shows 0.50.
        DecimalFormat df = new DecimalFormat("#0.00");
        holder.songyao_jiaqian.setText(df.format(mList.get(position).getPay_price()+mList.get(position).getTransport_costs())+"");
        // Fresh listeners are attached on every bind, holding this bind's position and holder, so
        // a click acts on the label this bind wrote.
        holder.songyao_btn2.setOnClickListener(new MyOnClickLister(position,holder));
        holder.songyao_btn1.setOnClickListener(new MyOnClickLister(position,holder));
       // Button set depends on pharmacy type and order status code
       if (mList.get(position).getPharmacy_type().equals("20")){
        // Status "0" is the only case that shows both buttons: the first gets the cancel label and
        // the second the payment label, which MyOnClickLister maps to ContiunePayActivity.
        if ("0".equals(mList.get(position).getOrder_status_code())){
           holder.songyao_btn2.setVisibility(View.VISIBLE);
            holder.songyao_btn1.setVisibility(View.VISIBLE);
            holder.songyao_btn1.setText("取消订单");
            holder.songyao_btn2.setText("去支付");
            holder.songyao_btn2.setTextColor(Color.parseColor("#FFFFFF"));
            holder.songyao_btn1.setTextColor(Color.parseColor("#FFFFFF"));
        }else if ("10".equals(mList.get(position).getOrder_status_code())||"1".equals(mList.get(position).getOrder_status_code())){
            holder.songyao_btn1.setVisibility(View.GONE);
            holder.songyao_btn2.setVisibility(View.GONE);
        } else if ("2".equals(mList.get(position).getOrder_status_code())||"3".equals(mList.get(position).getOrder_status_code())||"4".equals(mList.get(position).getOrder_status_code())){
            holder.songyao_btn1.setVisibility(View.GONE);
            holder.songyao_btn2.setVisibility(View.GONE);
        } else if ("5".equals(mList.get(position).getOrder_status_code())){
            holder.songyao_btn2.setVisibility(View.VISIBLE);
            holder.songyao_btn2.setText("去评价");
            holder.songyao_btn2.setTextColor(Color.parseColor("#FFFFFF"));
            holder.songyao_btn1.setVisibility(View.GONE);
        }else if ("6".equals(mList.get(position).getOrder_status_code())||"-1".equals(mList.get(position).getOrder_status_code())){
            holder.songyao_btn2.setVisibility(View.VISIBLE);
            holder.songyao_btn2.setText("删除订单");
            holder.songyao_btn2.setTextColor(Color.parseColor("#FFFFFF"));
            holder.songyao_btn1.setVisibility(View.GONE);
        }else{
            // Any other status code hides both buttons rather than leaving stale labels on a
            // recycled row.
            holder.songyao_btn2.setVisibility(View.GONE);
            holder.songyao_btn1.setVisibility(View.GONE);
        }
       }else{
           // For every other pharmacy type the cancel action sits on the second button, so its
           // click goes through the second button's cancel branch in MyOnClickLister.
           if ("1".equals(mList.get(position).getOrder_status_code())||"0".equals(mList.get(position).getOrder_status_code())||"2".equals(mList.get(position).getOrder_status_code())){
               holder.songyao_btn2.setVisibility(View.VISIBLE);
               holder.songyao_btn2.setText("取消订单");
               holder.songyao_btn2.setTextColor(Color.parseColor("#FFFFFF"));
               holder.songyao_btn1.setVisibility(View.GONE);
           }else if ("5".equals(mList.get(position).getOrder_status_code())){
               holder.songyao_btn2.setVisibility(View.VISIBLE);
               holder.songyao_btn2.setText("去评价");
               holder.songyao_btn2.setTextColor(Color.parseColor("#FFFFFF"));
               holder.songyao_btn1.setVisibility(View.GONE);
           }else if ("6".equals(mList.get(position).getOrder_status_code())||"-1".equals(mList.get(position).getOrder_status_code())){
               holder.songyao_btn2.setVisibility(View.VISIBLE);
               holder.songyao_btn2.setText("删除订单");
               holder.songyao_btn2.setTextColor(Color.parseColor("#FFFFFF"));
               holder.songyao_btn1.setVisibility(View.GONE);
           }else{
               holder.songyao_btn2.setVisibility(View.GONE);
               holder.songyao_btn1.setVisibility(View.GONE);
           }
       }
        // Opens the order detail screen with the order's type value under "zid" and the pharmacy
        // type under "yaofangtype"; the position is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,SongyaoDingdanActivity.class);
                intent.putExtra("zid",mList.get(position).getType());
                intent.putExtra("yaofangtype",mList.get(position).getPharmacy_type());
                mContext.startActivity(intent);
            }
        });

    }
    /**
     * Dispatches first on the clicked view's id, then on its current label, so the label strings
     * here must match those written in onBindViewHolder exactly; a label with no match does
     * nothing.
     */
    class  MyOnClickLister implements  View.OnClickListener{
         int mPosition;
        ViewHolder mHolder;
        public MyOnClickLister(int mPosition,ViewHolder mHolder){
            this.mPosition=mPosition;
            this.mHolder=mHolder;
        }
        @Override
        public void onClick(View v) {
            // Action is chosen by the button's current label
            switch (v.getId()){
                case R.id.songyao_btn2:
                    if (mHolder.songyao_btn2.getText().equals("去评价")){
                        Intent intent=new Intent(mContext, OrderEvaluateActivity.class);
                        intent.putExtra("oid",mList.get(mPosition).getType());
                        intent.putExtra("tag","songyao");
                        mContext.startActivity(intent);
                    }else if (mHolder.songyao_btn2.getText().equals("删除订单")){
                        // Builds a new confirm dialog, shows it, then fills in its texts and
                        // colours; confirm hands the bind-time position to mDeleteCallBack and
                        // closes the dialog, while cancel only closes it.
                        dialog=new CustomDialog(mContext, R.style.customDialog, R.layout.custome_dialog);
                        dialog.show();
                        TextView cancle=(TextView)dialog. findViewById(R.id.cancel);
                        TextView ok=(TextView)dialog. findViewById(R.id.ok);
                        TextView tv_content=(TextView)dialog.findViewById(R.id.tv_content);
                        TextView tv_content1=(TextView)dialog.findViewById(R.id.tv_content1);
                        ok.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                        ok.setBackgroundColor(Color.parseColor("#ffffff"));
                        cancle.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                        tv_content1.setVisibility(View.VISIBLE);
                        tv_content.setText("确定要删除订单?删除订单后不可恢复哦");
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only the position is passed, so the registered callback decides
                                // what to remove and must refresh the list itself, for example
                                // through DataChange.
                                mDeleteCallBack.deleteClickListener(mPosition);
                                dialog.dismiss();
                            }
                        });
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }else if (mHolder.songyao_btn2.getText().equals("去支付")){
                        // Passes the order's type value under "zid", the same key the detail
                        // screen receives.
                        Intent intent=new Intent(mContext, ContiunePayActivity.class);
                        intent.putExtra("zid",mList.get(mPosition).getType());
                        mContext.startActivity(intent);
                    }else if (mHolder.songyao_btn2.getText().equals("取消订单")){
                        // Same dialog setup as the delete branch with a different message; confirm
                        // goes to quxiaoCallBack instead.
                        dialog=new CustomDialog(mContext, R.style.customDialog, R.layout.custome_dialog);
                        dialog.show();
                        TextView cancle=(TextView)dialog. findViewById(R.id.cancel);
                        TextView ok=(TextView)dialog. findViewById(R.id.ok);
                        TextView tv_content=(TextView)dialog.findViewById(R.id.tv_content);
                        TextView tv_content1=(TextView)dialog.findViewById(R.id.tv_content1);
                        ok.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                        ok.setBackgroundColor(Color.parseColor("#ffffff"));
                        cancle.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                        tv_content1.setVisibility(View.VISIBLE);
                        tv_content.setText("您确定取消该订单？");
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                quxiaoCallBack.quxiaoClickListener(mPosition);
                                dialog.dismiss();
                            }
                        });
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                    break;
                case R.id.songyao_btn1:
                    // Mirrors the second button's dialog branches for the first button: confirm
                    // calls the delete or cancel callback with this row's position and dismisses
                    // the shared dialog.
                    if (mHolder.songyao_btn1.getText().equals("删除订单")){
                        dialog=new CustomDialog(mContext, R.style.customDialog, R.layout.custome_dialog);
                        dialog.show();
                      TextView   cancle=(TextView)dialog. findViewById(R.id.cancel);
                        TextView  ok=(TextView)dialog. findViewById(R.id.ok);
                        TextView tv_content=(TextView)dialog.findViewById(R.id.tv_content);
                        TextView tv_content1=(TextView)dialog.findViewById(R.id.tv_content1);
                        ok.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                        ok.setBackgroundColor(Color.parseColor("#ffffff"));
                        cancle.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                        tv_content1.setVisibility(View.VISIBLE);
                        tv_content.setText("您确定删除该订单？");
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                               mDeleteCallBack.deleteClickListener(mPosition);
                                dialog.dismiss();
                            }
                        });
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }else if (mHolder.songyao_btn1.getText().equals("取消订单")){
                        dialog=new CustomDialog(mContext, R.style.customDialog, R.layout.custome_dialog);
                        dialog.show();
                        TextView  cancle=(TextView)dialog. findViewById(R.id.cancel);
                        TextView ok=(TextView)dialog. findViewById(R.id.ok);
                        TextView tv_content=(TextView)dialog.findViewById(R.id.tv_content);
                        TextView tv_content1=(TextView)dialog.findViewById(R.id.tv_content1);
                        ok.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                        ok.setBackgroundColor(Color.parseColor("#ffffff"));
                        cancle.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                        tv_content1.setVisibility(View.VISIBLE);
                        tv_content.setText("您确定取消该订单？");
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                quxiaoCallBack.quxiaoClickListener(mPosition);
                                dialog.dismiss();
                            }
                        });
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }

                    break;
            }
        }
    }

    /**
     * Replaces the list reference and redraws all rows. Both order lists pass their own list, which
     * already holds every loaded page.
     */
    public void DataChange(List<SongyaoDingdanBean.ListBean.ProListBean> list){
        this.mList=list;
        // A full refresh is needed even for a small change, because each row's header and footer
        // depend on its neighbours' types, so one inserted or removed item can change rows next to
        // it.
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // Counts products, so an order with three products takes three rows; mList must be
        // non-null before the RecyclerView asks for the count.
        return mList.size();
    }

    /**
     * Looks up every child view once per inflated row, so binding only sets values and never
     * searches the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        Button songyao_btn1;
        Button songyao_btn2;
        TextView songyao_jiaqian;
        TextView songyao_jianshu;
        TextView songyao_state;
        RelativeLayout order_list_r_3;
        RelativeLayout order_list_r_5;
        RelativeLayout order_list_r_1;
        TextView songyao_yaofangID;
        SimpleDraweeView order_list_img_2;
        TextView order_list_item_txt_4;
        TextView order_list_item_txt_5;
        TextView order_list_item_txt_3;
        public ViewHolder(View itemView) {
            super(itemView);
             songyao_btn1=(Button)itemView.findViewById(R.id.songyao_btn1);
             songyao_btn2=(Button)itemView.findViewById(R.id.songyao_btn2);
            songyao_jiaqian=(TextView)itemView.findViewById(R.id.songyao_jiaqian);
            songyao_jianshu=(TextView)itemView.findViewById(R.id.songyao_jianshu);
            songyao_state=(TextView)itemView.findViewById(R.id.songyao_state);
            order_list_r_3 = (RelativeLayout)itemView.findViewById(R.id.order_list_r_3);
            order_list_r_5 = (RelativeLayout)itemView.findViewById(R.id.order_list_r_5);
            order_list_r_1 = (RelativeLayout)itemView.findViewById(R.id.order_list_r_1);
            songyao_yaofangID = (TextView)itemView.findViewById(R.id.songyao_yaofangID);
             // Loaded through Picasso as a plain ImageView, since SimpleDraweeView extends
             // ImageView; the cast fails if the layout uses a different view type under this id.
             order_list_img_2 = (SimpleDraweeView) itemView.findViewById(R.id.order_list_img_2);
            order_list_item_txt_4 = (TextView)itemView.findViewById(R.id.order_list_item_txt_4);
            order_list_item_txt_5 = (TextView)itemView.findViewById(R.id.order_list_item_txt_5);
            order_list_item_txt_3 = (TextView)itemView.findViewById(R.id.order_list_item_txt_3);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mCallBack!=null){
                        // getPosition() is read when the click happens, not when the row was
                        // bound, so it follows the row's current place in the list.
                        mCallBack.onItemClickListener(view,getPosition());
                    }
                }
            });
        }
    }
    public  interface  SongyaoOrderListAdapterCallBack{
        /**
         * Receives the clicked row view and its position in the product list, not an order index.
         */
        void onItemClickListener(View v,int positon);
    }
    /**
     * Stores the callback in this adapter and returns this so calls can be chained.
     */
    public SongyaoOrderListAdapter setOnItemClickListener(SongyaoOrderListAdapterCallBack callBack){
        this.mCallBack=callBack;
        return this;
    }
    public interface DingDanDeleteCallBack{
        void deleteClickListener(int position);
    }
    /**
     * Stores the delete callback, replacing any earlier one, and returns this so registrations can
     * be chained with quxiao and setOnItemClickListener.
     */
    public  SongyaoOrderListAdapter shanchu(DingDanDeleteCallBack callBack){
        this.mDeleteCallBack=callBack;
        return  this;
    }
    public interface DingDanQuxiaoCallBack{
        void quxiaoClickListener(int position);
    }
    /**
     * Stores the cancel callback, replacing any earlier one, and returns this for chaining; it
     * must be set before any cancel dialog is confirmed.
     */
    public  SongyaoOrderListAdapter quxiao(DingDanQuxiaoCallBack callBack){
        this.quxiaoCallBack=callBack;
        return  this;
    }


}
