/*
 * Binds a list of shipping addresses from an AdressListBean into RecyclerView rows and handles the
 * actions on each row. The default address gets an orange row with white text and icons. Tapping
 * the edit area copies the row into AddrData's static setters and opens Adress_Edit. Tapping the
 * row body while AddrListData's type is "pay" posts the address and the order list to the
 * transport-cost endpoint, and on key "0" opens PayOrderActivity with the address. Deleting goes
 * through a confirmation dialog that posts the row's Zid and closes AddressList's static instance
 * on success.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.prilavan.activity.AddressList;
import com.prilavan.activity.Adress_Edit;
import com.prilavan.activity.PayOrderActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.AdressListBean;
import com.prilavan.utils.AddrData;
import com.prilavan.utils.AddrListData;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.songyao.CustomDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Every per-row method reads bean.getValue(), so the bean and its value list must stay non-null
 * for as long as the adapter is attached.
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder>{
    Context mContext;
    LayoutInflater mInfalter;
    AdressListBean bean;
    /**
     * These callbacks are held per adapter instance, so setting one affects only the adapter it
     * is set on.
     */
    AddressListAdapterCallBack mCallBack;
    shanchu_list_Callback mCallBacks;
    boolean isFirst;
    /**
     * Forwarded unchanged as the "type" extra when the edit screen is opened; it stays null when
     * the three-argument constructor is used.
     */
    String mQ;
    /**
     * One dialog field is shared by all rows, and the dialog callbacks dismiss whichever dialog
     * this field holds when they run.
     */
    CustomDialog dialog;
    /**
     * Request maps are kept in fields so that the failure handlers can pass the same map to
     * SendErrorMessage along with the URL.
     */
    Map<String, String> params;
    Map<String, String> paramss;

    /**
     * Fresco.initialize runs on each construction of the adapter, before any row is bound.
     */
    public AddressListAdapter(Context context, AdressListBean bean, boolean isfirst) {
        this.mContext = context;
        this.mInfalter = LayoutInflater.from(context);
        this.isFirst = isfirst;
        Fresco.initialize(mContext);
        this.bean = bean;
    }

    /**
     * Same as the other constructor, but also stores s as mQ for the edit intent.
     */
    public AddressListAdapter(Context context, AdressListBean bean, boolean isFirst, String s) {
        this.mContext = context;
        this.mInfalter = LayoutInflater.from(context);
        this.isFirst = isFirst;
        Fresco.initialize(mContext);
        this.bean = bean;
        this.mQ = s;
    }

    @Override
    public AddressListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = mInfalter.inflate(R.layout.address_list_item,parent,false);
        return new AddressListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AddressListAdapter.ViewHolder holder , final int position) {
        // Only the exact string "1" marks the default address. Any other value, including null,
        // gets the white background with black text, because "1".equals never throws.
        boolean isDefault = "1".equals(bean.getValue().get(position).getIs_default());
        // Both branches set every color and icon because holders are recycled. For example, a row
        // with is_default "1" gets background #eb6100 and white text, and if that holder is later
        // reused for a row with "0", it is reset to #FFFFFF with black text.
        int background = Color.parseColor(isDefault ? "#eb6100" : "#FFFFFF");
        int text = Color.parseColor(isDefault ? "#FFFFFF" : "#000000");
        holder.address_list_item_r_1.setBackgroundColor(background);
        holder.address_bianji.setBackgroundColor(background);
        holder.address_list_item_txt_11.setTextColor(text);
        holder.address_list_item_txt_41.setTextColor(text);
        holder.address_list_item_txt_c.setTextColor(text);
        holder.address_list_item_txt_mobile.setTextColor(text);
        holder.address_list_item_txt_addr.setTextColor(text);
        holder.bianji.setTextColor(text);
        holder.shanchu.setTextColor(text);
        holder.iv_bianji.setBackgroundResource(isDefault ? R.mipmap.bianji_white : R.mipmap.bjheimid);
        holder.iv_shanchu.setBackgroundResource(isDefault ? R.mipmap.dizhi_delete_white : R.mipmap.dizhi_delete_black);
            // Only Zid, consignee, mobile and the full consignee address are written to the row;
            // the area and other TextViews in the holder are left as the layout inflated them.
            holder.address_list_item_txt_id.setText(bean.getValue().get(position).getZid());
            holder.address_list_item_txt_c.setText(bean.getValue().get(position).getConsignee());
            holder.address_list_item_txt_mobile.setText(bean.getValue().get(position).getMobile());


            holder.address_list_item_txt_addr.setText(bean.getValue().get(position).getConsignee_address());


        // The edit button and the row body share MyOnClickLister, which switches on the clicked
        // view's id. The position is captured at bind time and stays with the listener until the
        // holder is bound again.
        holder.item_click.setOnClickListener(new MyOnClickLister(position,holder));
        holder.address_list_item_r_1.setOnClickListener(new MyOnClickLister(position,holder));
        holder.rl_shanchu.setOnClickListener(new MyOnClickLister(position,holder));
        // Passes area name, consignee, mobile and consignee_address of the tapped row to the
        // callback. Nothing happens when no callback has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCallBack != null ){
                    mCallBack.onItemClickListener(v, position,bean.getValue().get(position).getArea_name(),bean.getValue().get(position).getConsignee(),bean.getValue().get(position).getMobile(),bean.getValue().get(position).getConsignee_address());
                }
            }
        });
        // A View holds a single click listener, so this replaces the MyOnClickLister set on
        // rl_shanchu above, and a tap on the delete area opens the confirmation dialog.
        holder.rl_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap; its cancel and ok buttons are looked up
                // after show() so that the content view exists.
                dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.custome_dialog);
                dialog.show();
                TextView tv_cancle = (TextView) dialog.findViewById(R.id.cancel);
                TextView tv_sure = (TextView) dialog.findViewById(R.id.ok);
                TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
                TextView tv_neirong = (TextView) dialog.findViewById(R.id.tv_content1);
                tv_sure.setTextColor(Color.parseColor("#cf0a00"));
                tv_sure.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_cancle.setTextColor(Color.parseColor("#00aced"));
                tv_neirong.setVisibility(View.VISIBLE);
                tv_content.setText("确定要删除收货地址吗?");
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request body carries the key pair and, as "info", the Zid of the row
                        // captured at bind time.
                        params= new HashMap<String, String>();
                        params.put("key_id", "YOUR_KEY_ID");
                        params.put("key_secret", "YOUR_KEY_SECRET");
                        params.put("info", bean.getValue().get(position).getZid());
                        MyOkHttp.get().post(mContext, ConstantsUtils.BaseURL+"user_address_delete_json.html", params, new RawResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, String response) {
                                // Any "key" other than 0 in the JSON reply counts as failure. The
                                // dialog is dismissed and the method returns before the success
                                // toast.
                                if (JSONObject.parseObject(response).getIntValue("key") != 0) {
                                    Toast.makeText(mContext,"删除失败",Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                    return;
                                }
                                Toast.makeText(mContext,"删除成功",Toast.LENGTH_SHORT).show();
                                // On success this adapter's data is not changed. Instead, the
                                // AddressList screen is closed through its static instance when
                                // that is set.
                                if(AddressList.instence != null){
                                    AddressList.instence.finish();
                                }
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                Toast.makeText(mContext,"删除失败",Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                                // Failure shows the same toast as a rejected reply, then reports
                                // the message plus status code, the URL and the posted params.
                                SendErrorMessage.sendMessage(mContext, error_msg+statusCode, ConstantsUtils.BaseURL+"user_address_delete_json.html", params);
                                Log.e("TAG", error_msg.toString());

                            }
                        });
                    }
                });
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });}
        });
    }

    /**
     * Replaces the whole data set and redraws every row; no per-item change notification is sent.
     */
    public void setData(AdressListBean bean ) {
         this.bean =bean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
       // Reads the size directly, so a null bean or value list throws here.
       return bean.getValue().size();
    }


    /**
     * Looks up all of the row's views once per inflated row so that binding doesn't search the
     * tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            address_list_item_r_1 = (RelativeLayout) itemView.findViewById(R.id.address_list_item_r_1);
            rl_shanchu = (RelativeLayout) itemView.findViewById(R.id.rl_shanchu);
            address_bianji = (RelativeLayout) itemView.findViewById(R.id.address_bianji);
            item_click = (RelativeLayout) itemView.findViewById(R.id.address_list_item_btn_1);
            address_list_item_txt_c = (TextView) itemView.findViewById(R.id.address_list_item_txt_c);
            address_list_item_txt_mobile = (TextView) itemView.findViewById(R.id.address_list_item_txt_mobile);
            address_list_item_txt_addr = (TextView) itemView.findViewById(R.id.address_list_item_txt_addr);
            address_list_item_txt_id = (TextView) itemView.findViewById(R.id.address_list_item_txt_id);
            address_list_item_area_code = (TextView) itemView.findViewById(R.id.address_list_item_area_code);
            address_list_item_area_name = (TextView) itemView.findViewById(R.id.address_list_item_area_name);
            address_list_item_txt_41 = (TextView) itemView.findViewById(R.id.address_list_item_txt_41);
            address_list_item_txt_11 = (TextView) itemView.findViewById(R.id.address_list_item_txt_11);
            bianji = (TextView) itemView.findViewById(R.id.bianji);
            shanchu = (TextView) itemView.findViewById(R.id.shanchu);
            iv_bianji = (ImageView) itemView.findViewById(R.id.iv_bianji);
            iv_shanchu = (ImageView) itemView.findViewById(R.id.iv_shanchu);
        }

        RelativeLayout address_bianji;
        RelativeLayout rl_shanchu;
        RelativeLayout item_click;
        RelativeLayout address_list_item_r_1;
        TextView address_list_item_txt_c;
        TextView address_list_item_txt_mobile;
        TextView address_list_item_txt_addr;
        TextView address_list_item_txt_id;
        TextView address_list_item_area_code;
        TextView address_list_item_area_name;
        TextView address_list_item_txt_41;
        TextView address_list_item_txt_11;
        TextView bianji;
        TextView shanchu;
        ImageView iv_shanchu;
        ImageView iv_bianji;
    }

    /**
     * Holds the position from bind time. Ids other than the edit button and the row body fall
     * through the switch and do nothing.
     */
    class MyOnClickLister implements View.OnClickListener {
        int mPosition;
        AddressListAdapter.ViewHolder  mHolder;
        public MyOnClickLister(int position,  AddressListAdapter.ViewHolder holder) {
            this.mPosition = position;
            this.mHolder = holder;

        }
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.address_list_item_btn_1:
                    /*编辑*/
                    SPUtils.putString(mContext,"bianji_tag","2");
                    // The row's fields are copied into AddrData before the activity starts; the
                    // intent itself carries only mQ as "type" and the row's is_default value.
                    AddrData.setType("edit");
                    AddrData.setId(bean.getValue().get(mPosition).getZid());
                    AddrData.setAddr_id(bean.getValue().get(mPosition).getArea_code());
                    AddrData.setAddr_name(bean.getValue().get(mPosition).getArea_name());
                    AddrData.setAddr_detail(bean.getValue().get(mPosition).getAddress());
                    AddrData.setMobile(bean.getValue().get(mPosition).getMobile());
                    AddrData.setConsignee(bean.getValue().get(mPosition).getConsignee());

                    Intent intent3 = new Intent(mContext, Adress_Edit.class);
                    intent3.putExtra("type",mQ);
                    intent3.putExtra("default",bean.getValue().get(mPosition).getIs_default());
                    mContext.startActivity(intent3);
                    break;
                case R.id.address_list_item_r_1:
                    /*选择地址*/
                    if (("pay").equals(AddrListData.getType())){
                        paramss = new HashMap<>();
                        paramss.put("key_id", "YOUR_KEY_ID");
                        paramss.put("key_secret", "YOUR_KEY_SECRET");
                        // "info" is this map serialized as JSON: consignee, area code, an empty
                        // zip, the address, the phone, and the order list taken from AddrListData.
                        Map<String, Object> map = new HashMap<>();
                        map.put("consignee",bean.getValue().get(mPosition).getConsignee());
                        map.put("consignee_area",bean.getValue().get(mPosition).getArea_code());
                        map.put("consignee_zip","");
                        map.put("consignee_address",bean.getValue().get(mPosition).getAddress());
                        map.put("consignee_tel",bean.getValue().get(mPosition).getMobile());
                        map.put("order_list",AddrListData.getOrderList());
                        paramss.put("info", JSONObject.toJSON(map).toString());
                        MyOkHttp.get().post(mContext, ConstantsUtils.BaseURL + "getOrderTransportCost.html", paramss, new RawResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, String response) {

                                // The reply is parsed into AdressListBean only to read its key. A
                                // null parse or a key other than "0" leaves the screen unchanged.
                                AdressListBean orderListbean  = JSONObject
                                        .parseObject(response.toString(), AdressListBean.class);
                                if (orderListbean != null) {
                                    if ("0".equals(orderListbean.getKey())) {
                                        Intent intent1 = new Intent(mContext, PayOrderActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("address",bean.getValue().get(mPosition));
                                        intent1.putExtras(bundle);
                                        // Clearing the type means a later tap on an address row no
                                        // longer takes the "pay" branch.
                                        AddrListData.setType("");
                                        mContext.startActivity(intent1);
                                        // After starting the new payment screen, it finishes
                                        // whatever AddressList and PayOrderActivity instances the
                                        // static fields hold at this point.
                                        if(AddressList.instence != null){
                                            AddressList.instence.finish();
                                        }
                                        if(PayOrderActivity.instence != null){
                                            PayOrderActivity.instence.finish();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, String error_msg) {
                                // A failed cost request shows no toast; it only reports the error,
                                // the URL and the posted params.
                                SendErrorMessage.sendMessage(mContext, error_msg+statusCode, ConstantsUtils.BaseURL+"getOrderTransportCost.html", paramss);
                                Log.e("TAG", error_msg.toString());

                            }
                        });

                    }
                    break;
            }


        }

    }


    /**
     * Returns this so the call can be chained. The callback is stored in this adapter.
     */
    public AddressListAdapter setOnItemClickListener(AddressListAdapter.AddressListAdapterCallBack callBack) {
        this.mCallBack = callBack;
        return this;

    }

    /**
     * Stores the delete callback on this adapter instance.
     */
    public void setshanchuCallback(AddressListAdapter.shanchu_list_Callback callBacks) {
        this.mCallBacks = callBacks;

    }

    /**
     * Arguments arrive in the order the row click passes them: view, position, area name,
     * consignee, mobile, full consignee address.
     */
    public static interface AddressListAdapterCallBack{
        void onItemClickListener(View view,int position,String area_name,String name,String phone,String details);
    }

    public static interface shanchu_list_Callback{
        void shanchu();
    }

}
