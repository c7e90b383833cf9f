/*
 * Shows the user's shipping addresses from MyAddressBean as rows. Each row has an edit action, a
 * delete action behind a confirmation dialog, and a radio button that makes that address the
 * default. Edit copies the row's fields into the static AddrData holder and opens Adress_Edit.
 * Delete and set-default post form parameters to the server and report the outcome with toasts.
 * Row highlighting follows each item's checked flag, which is first seeded from is_default while
 * isFirst is true. A confirmed delete calls the shanchuCallback, so setshanchuCallback has to be
 * called before the user can confirm one.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.prilavan.activity.Adress_Edit;
import com.prilavan.prilavan.R;
import com.prilavan.model.MyAddressBean;
import com.prilavan.utils.AddrData;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.songyao.CustomDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAddressAdapter extends RecyclerView.Adapter<MyAddressAdapter.ViewHolder> {
    Context mContext;
    LayoutInflater mInfalter;
    /**
     * Source of every row. Each bind and each click reads getValue().get(position) from it, and
     * the checked flags stored on its items decide which row is highlighted.
     */
    MyAddressBean mBean;
    /**
     * Shared by the delete and set-default requests. Each click replaces it, and the failure
     * handlers read it back when reporting, so a second click before a response arrives changes
     * what gets reported.
     */
    Map<String, String> params;
    /**
     * Compared with "songyao" and "songyaopayorder" to hide the default-address control. Any other
     * value keeps it visible, and a null tag would throw on equals.
     */
    String mTag;
    /**
     * Stays true only until one row whose is_default is "1" has been bound. That row's checked
     * flag is then set and the field is cleared, so later binds go by the flags alone.
     */
    boolean isFirst;
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    /**
     * Both callbacks are held per adapter instance.
     */
    MyAddressAdapterCallback itemCallback;
    shanchuCallback mCallBack;
    /**
     * Holds the most recently opened delete confirmation. The ok and cancel handlers dismiss
     * whichever dialog this field holds when they run.
     */
    CustomDialog dialog;

    public interface MyAddressAdapterCallback {
        public void onItemClickListener(View v, int position);
    }
    public interface shanchuCallback{
        public void shanchu();
    }
    /**
     * Stores the initial list, the isFirst flag and the tag before any row is bound. Fresco is
     * initialized on every construction.
     */
    public MyAddressAdapter(Context mContext, MyAddressBean bean, boolean isfirst, String tag) {
        this.mContext = mContext;
        mBean=bean;
        isFirst=isfirst;
        mTag = tag;
        mInfalter = LayoutInflater.from(mContext);
        Fresco.initialize(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself.
        View view = mInfalter.inflate(R.layout.wode_address_item, parent, false);
        ViewHolder holder=  new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.pay_order_txt_c_mobile.setText(mBean.getValue().get(position).getMobile());
        holder.pay_order_txt_c_add.setText(mBean.getValue().get(position).getConsignee_address());
        holder.pay_order_txt_c_user.setText(mBean.getValue().get(position).getConsignee());
        //送药相关页面隐藏设置默认地址
        if (mTag.equals("songyao") || mTag.equals("songyaopayorder")){
            holder.rl_moren.setVisibility(View.GONE);
        }else {
            holder.rl_moren.setVisibility(View.VISIBLE);
        }
        // The edit screen gets the row's data through the static AddrData setters and a
        // "bianji_tag" preference of "1". Only the raw default flag and a type of "11" go in the
        // intent.
        holder.rl_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(mContext,Adress_Edit.class);
                SPUtils.putString(mContext,"bianji_tag","1");
                AddrData.setType("edit");
                AddrData.setConsignee(mBean.getValue().get(position).getConsignee());
                AddrData.setMobile(mBean.getValue().get(position).getMobile());
                AddrData.setAddr_name(mBean.getValue().get(position).getArea_name());
                AddrData.setAddr_detail(mBean.getValue().get(position).getAddress());
                AddrData.setAddr_id(mBean.getValue().get(position).getArea_code());
                AddrData.setId(mBean.getValue().get(position).getZid());
                // An is_default of "1" maps to true, and every other string, including "0", maps
                // to false.
                if (mBean.getValue().get(position).getIs_default().equals("1")){
                    AddrData.setIs_default(true);
                }else {
                    AddrData.setIs_default(false);
                }
                intent.putExtra("default",mBean.getValue().get(position).getIs_default());
                intent.putExtra("type","11");
                mContext.startActivity(intent);
            }
        });
        holder.rl_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on each click and kept in the field so the nested ok and
                // cancel handlers can dismiss it.
                dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.custome_dialog);
                dialog.show();
                TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                TextView ok =(TextView) dialog.findViewById(R.id.ok);
                TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
                TextView tv_content1 = (TextView) dialog.findViewById(R.id.tv_content1);
                ok.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                ok.setBackgroundColor(Color.parseColor("#ffffff"));
                cancel.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                tv_content1.setVisibility(View.VISIBLE);
                tv_content.setText("确定要删除收货地址吗?");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        params = new HashMap<String, String>();
                        params.put("key_id", "YOUR_KEY_ID");
                        params.put("key_secret", "YOUR_KEY_SECRET");
                        // The row's zid is sent as info and identifies the address to delete.
                        params.put("info", mBean.getValue().get(position).getZid());
                        MyOkHttp.get().post(mContext, ConstantsUtils.BaseURL + "user_address_delete_json.html", params, new RawResponseHandler() {
                            @Override
                            public void onSuccess(int i, String response) {
                                JSONObject obj=JSON.parseObject(response.toString());
                                // Only key 0 counts as a successful delete. The owner is then told
                                // through shanchu() and the dialog closes, but this adapter does
                                // not remove the row or redraw by itself. Any other key shows the
                                // failure toast and leaves the dialog open.
                                if (obj.getIntValue("key")==0){
                                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                                    mCallBack.shanchu();
                                    dialog.dismiss();
                                }else {
                                    Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(int i, String s) {
                                // On a transport failure the dialog stays open. The status code is
                                // appended to the message and sent with the URL and params to the
                                // error reporter.
                                Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                                SendErrorMessage.sendMessage(mContext, s + i, ConstantsUtils.BaseURL + "user_address_delete_json.html", params);
                                Log.e("TAG", s.toString());
                            }
                        } );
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
        // Example: with two items where only item 1 has is_default "1" and isFirst is true, row 0
        // takes the else branch. Row 1 sets its flag, highlights and clears isFirst. Later rebinds
        // of row 1 take the else branch and still highlight, because the flag stays set.
        if (mBean.getValue().get(position).getIs_default().equals("1") && isFirst) {
            mBean.getValue().get(position).setChecked(true);
            holder.rb_moren.setChecked(mBean.getValue().get(position).getChecked());
            holder.bianji.setTextColor(Color.parseColor("#ffffff"));
            holder.pay_order_txt_3.setTextColor(Color.parseColor("#ffffff"));
            holder.pay_order_txt_4.setTextColor(Color.parseColor("#ffffff"));
            holder.shanchu.setTextColor(Color.parseColor("#ffffff"));
            holder.pay_order_txt_c_add.setTextColor(Color.parseColor("#ffffff"));
            holder.iv_shanchu.setBackgroundResource(R.mipmap.dizhi_delete_white);
            holder.iv_bianji.setBackgroundResource(R.mipmap.bianji_white);
            holder.pay_order_txt_c_mobile.setTextColor(Color.parseColor("#ffffff"));
            holder.pay_order_txt_c_user.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_moren.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_moren.setText("默认地址");
            holder.rl_mydress_all.setBackgroundColor(Color.parseColor("#eb6100"));
            isFirst=false;
        }else {
            // Both branches set every color, icon and label. This way a recycled holder never
            // keeps the previous row's highlighted or plain look.
            holder.rb_moren.setChecked(mBean.getValue().get(position).getChecked());
            if (holder.rb_moren.isChecked()) {
                holder.bianji.setTextColor(Color.parseColor("#ffffff"));
                holder.pay_order_txt_3.setTextColor(Color.parseColor("#ffffff"));
                holder.pay_order_txt_4.setTextColor(Color.parseColor("#ffffff"));
                holder.shanchu.setTextColor(Color.parseColor("#ffffff"));
                holder.pay_order_txt_c_add.setTextColor(Color.parseColor("#ffffff"));
                holder.iv_shanchu.setBackgroundResource(R.mipmap.dizhi_delete_white);
                holder.iv_bianji.setBackgroundResource(R.mipmap.bianji_white);
                holder.pay_order_txt_c_mobile.setTextColor(Color.parseColor("#ffffff"));
                holder.pay_order_txt_c_user.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_moren.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_moren.setText("默认地址");
                holder.rl_mydress_all.setBackgroundColor(Color.parseColor("#eb6100"));
            } else {
                holder.bianji.setTextColor(Color.parseColor("#000000"));
                holder.pay_order_txt_3.setTextColor(Color.parseColor("#000000"));
                holder.pay_order_txt_4.setTextColor(Color.parseColor("#000000"));
                holder.shanchu.setTextColor(Color.parseColor("#000000"));
                holder.pay_order_txt_c_add.setTextColor(Color.parseColor("#000000"));
                holder.tv_moren.setTextColor(Color.parseColor("#000000"));
                holder.iv_shanchu.setBackgroundResource(R.mipmap.dizhi_delete_black);
                holder.iv_bianji.setBackgroundResource(R.mipmap.bjheimid);
                holder.tv_moren.setText("设为默认地址");
                holder.pay_order_txt_c_mobile.setTextColor(Color.parseColor("#000000"));
                holder.pay_order_txt_c_user.setTextColor(Color.parseColor("#000000"));
                holder.rl_mydress_all.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }

        holder.rb_moren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one address may be checked at a time, so all flags are cleared before this
                // one is set. The flags change before the server answers and are put back if the
                // request fails or is refused.
                final List<MyAddressBean.ValueBean> items = mBean.getValue();
                // The snapshot is indexed by list position. For example, flags [true, false,
                // false] followed by a click on position 2 become [false, false, true], and a
                // refusal puts back [true, false, false].
                final boolean[] oldChecked = new boolean[items.size()];
                for (int j = 0; j < oldChecked.length; j++) {
                    oldChecked[j] = items.get(j).getChecked();
                }
                for (MyAddressBean.ValueBean itemBean : mBean.getValue()) {
                    itemBean.setChecked(false);
                }
                mBean.getValue().get(position).setChecked(true);
                // Only the label turns white at once. The rest of the row, and the row that loses
                // the highlight, change only when a response triggers notifyDataSetChanged.
                holder.tv_moren.setTextColor(Color.parseColor("#ffffff"));
                params = new HashMap<String, String>();
                params.put("key_id", "YOUR_KEY_ID");
                params.put("key_secret", "YOUR_KEY_SECRET");
                Map map=new HashMap();
                map.put("zid",mBean.getValue().get(position).getZid());
                // The user id comes from the "userID" preference, or an empty string if none is
                // stored.
                map.put("uid",SPUtils.getString(mContext,"userID",""));
                map.put("consignee",mBean.getValue().get(position).getConsignee());
                map.put("area_code",mBean.getValue().get(position).getArea_code());
                map.put("address",mBean.getValue().get(position).getAddress());
                map.put("mobile",mBean.getValue().get(position).getMobile());
                // The clicked item was set checked just above, so this branch always sends "1".
                if (mBean.getValue().get(position).getChecked()) {
                    map.put("is_default","1");
                }else {
                    map.put("is_default","0");
                }
                // The address map is serialized to one JSON string under info, next to key_id and
                // key_secret.
                params.put("info",JSONObject.toJSON(map).toString());
                MyOkHttp.get().post(mContext, ConstantsUtils.BaseURL + "user_address_update_json.html", params, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int i, String response) {
                        JSONObject obj=JSON.parseObject(response.toString());
                        int key=obj.getIntValue("key");
                        // Only key 0 means the update was accepted. Other keys give no toast and
                        // put the previous checked flags back before redrawing.
                        if (key==0){
                            Toast.makeText(mContext, "设置成功", Toast.LENGTH_SHORT).show();
                            // Redrawing every row moves the highlight to the newly checked
                            // address.
                            notifyDataSetChanged();
                        }else {
                            restoreChecked(items, oldChecked);
                        }
                    }
                    @Override
                    public void onFailure(int i, String s) {
                        // A transport failure restores the flags without a toast, then reports the
                        // status, message, URL and params.
                        restoreChecked(items, oldChecked);
                        SendErrorMessage.sendMessage(mContext, s + i, ConstantsUtils.BaseURL + "user_address_update_json.html", params);
                        Log.e("TAG", s.toString());
                    }
                });
            }
        });
    }
    /**
     * Replaces the list and re-arms isFirst, so the next full redraw seeds the checked flag again
     * from is_default.
     */
    public void setData(MyAddressBean bean,boolean aisFirst){
        mBean=bean;
        isFirst=aisFirst;
        notifyDataSetChanged();
    }
    /**
     * Stops at the shorter of the snapshot and the current list, so a list that shrank before the
     * response cannot cause an out-of-range index. It then redraws all rows.
     */
    private void restoreChecked(List<MyAddressBean.ValueBean> items, boolean[] oldChecked) {
        for (int j = 0; j < oldChecked.length && j < items.size(); j++) {
            items.get(j).setChecked(oldChecked[j]);
        }
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // The row count is the size of mBean's value list, read again on each call.
        return mBean.getValue().size();
    }
    /**
     * Looks up each row's views once. A tap anywhere on the row passes the holder's current
     * position to itemCallback, if one is set.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView pay_order_txt_c_mobile;
        TextView pay_order_txt_c_add;
        TextView pay_order_txt_c_user;
        RelativeLayout rl_myAddress;
        ImageView icon;
        RelativeLayout rl_bianji,rl_shanchu;
        RelativeLayout rl_mydress_all;
        RadioButton rb_moren;
        TextView pay_order_txt_3,pay_order_txt_4,bianji,shanchu;
        ImageView iv_shanchu,iv_bianji;
        TextView tv_moren;
        RelativeLayout rl_moren;
        public ViewHolder(View itemView) {
            super(itemView);
            pay_order_txt_c_mobile = ((TextView) itemView.findViewById(R.id.pay_order_txt_c_mobile));
            pay_order_txt_c_add = ((TextView) itemView.findViewById(R.id.pay_order_txt_c_add));
            pay_order_txt_c_user = ((TextView) itemView.findViewById(R.id.pay_order_txt_c_user));
            rl_myAddress = (RelativeLayout) itemView.findViewById(R.id.rl_myAddress);
            // This id is resolved from com.cjj.R, not from the app's own R.
            icon = (ImageView) itemView.findViewById(com.cjj.R.id.icon);
            rl_bianji=(RelativeLayout) itemView.findViewById(R.id.rl_bianji);
            rl_shanchu=(RelativeLayout) itemView.findViewById(R.id.rl_shanchu);
            rl_mydress_all=(RelativeLayout)itemView.findViewById(R.id.rl_mydress_all);
            rb_moren =(RadioButton) itemView.findViewById(R.id.rb_moren);
            pay_order_txt_3=(TextView)itemView.findViewById(R.id.pay_order_txt_3);
            pay_order_txt_4=(TextView)itemView.findViewById(R.id.pay_order_txt_4);
            bianji=(TextView)itemView.findViewById(R.id.bianji);
            shanchu=(TextView)itemView.findViewById(R.id.shanchu);
            iv_shanchu=(ImageView)itemView.findViewById(R.id.iv_shanchu);
            iv_bianji=(ImageView)itemView.findViewById(R.id.iv_bianji);
            tv_moren=(TextView)itemView.findViewById(R.id.tv_moren);
            rl_moren= (RelativeLayout) itemView.findViewById(R.id.rl_moren);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemCallback != null) {
                        itemCallback.onItemClickListener(v, getPosition());
                    }
                }
            });
        }
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public MyAddressAdapter setOnItemClickListener(MyAddressAdapterCallback callback) {
        this.itemCallback = callback;
        return this;
    }
    /**
     * The delete success path calls this callback without a null check.
     */
    public void setshanchuCallback(shanchuCallback callback){
        this.mCallBack=callback;
    }

}
