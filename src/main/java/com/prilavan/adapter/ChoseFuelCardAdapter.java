/*
 * A ListView adapter that lists saved fuel cards so the user can pick one or delete one. addData
 * replaces the items and sets the card type and the chosen index. changetShowDelImage switches
 * every row between a check box and a delete icon. Picking a card broadcasts its details and
 * finishes the hosting activity. Deleting asks for confirmation in a CustomDialog, then posts the
 * card's zid to the server. On key "0" it removes the row locally and shifts the chosen index.
 * fuel must be set by addData before any row is drawn, because getView calls fuel.equals.
 */
package com.prilavan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.prilavan.R;
import com.prilavan.model.FuelCardBean;
import com.prilavan.model.PhoneChargeBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.songyao.CustomDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoseFuelCardAdapter extends BaseAdapter {
    /**
     * When true, each row shows the delete icon instead of the check box.
     */
    private boolean isDel;
    /**
     * Index of the currently chosen card. It is kept aligned with the list when rows before it are
     * deleted.
     */
    private int pos;
    /**
     * Starts at -1 and is what getSelectPosition returns.
     */
    private int tempPosition = -1;
    /**
     * Card type code. "zsy" selects the 16-digit mask, and any other value selects the 19-digit
     * mask.
     */
    private String fuel;
    private Activity mActivity;
    private List<FuelCardBean.ListBean> list = new ArrayList<>();
    /**
     * Kept in a field so the failure handler can report the same parameters that were posted.
     */
    Map<String, String> params;
    private PhoneChargeBean chargeBean;
    CustomDialog dialog;

    public ChoseFuelCardAdapter(Activity mActivity) {


        this.mActivity = mActivity;
    }

    /**
     * Items are copied into the adapter's own list, so later changes to the caller's list do not
     * show until addData is called again. where becomes the chosen index.
     */
    public void addData(List<FuelCardBean.ListBean> list, String fuel, int where) {
        this.list.clear();
        this.list.addAll(list);
        this.fuel = fuel;
        this.pos = where;
        notifyDataSetChanged();
    }

    public void changetShowDelImage(boolean isDel) {
        this.isDel = isDel;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // list is only assigned at its declaration and is never null here, so this returns
        // list.size(), which is 0 for an empty list.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed index itself, not the card bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call without a parent, and the passed-in view is not
        // reused. Each row therefore gets fresh listeners bound to its own position.
        View vieww = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chose_card, null);

        final ViewHolder holder = new ViewHolder();

        holder.chose_item_name = (TextView) vieww.findViewById(R.id.chose_item_name);
        holder.chose_item_card = (TextView) vieww.findViewById(R.id.chose_item_card);
        holder.chose_item_check = (CheckBox) vieww.findViewById(R.id.chose_item_check);
        holder.chose_item_delImg = (ImageView) vieww.findViewById(R.id.chose_item_delImg);

        vieww.setTag(holder);

        if (list != null) {

            // Only the row at pos is checked explicitly. Other rows keep the layout's default
            // state.
            if (position == pos) {
                holder.chose_item_check.setChecked(true);
            }

            holder.chose_item_name.setText(list.get(position).getGas_card_name());
            // mask the middle digits of the card number
            if (fuel.equals("zsy")) {
                // For example, "1234567890123456" becomes "1234********3456". A string with no run
                // of 16 digits does not match and is shown in full.
                holder.chose_item_card.setText(list.get(position).getCardid().replaceAll("(\\d{4})\\d{8}(\\d{4})", "$1********$2"));
            } else {
                // For example, "1234567890123456789" becomes "1234***********6789". Fewer than 19
                // consecutive digits leaves the number unmasked.
                holder.chose_item_card.setText(list.get(position).getCardid().replaceAll("(\\d{4})\\d{11}(\\d{4})", "$1***********$2"));
            }

            if (isDel) {
                holder.chose_item_delImg.setVisibility(View.VISIBLE);
                holder.chose_item_check.setVisibility(View.GONE);
            } else {
                holder.chose_item_delImg.setVisibility(View.GONE);
                holder.chose_item_check.setVisibility(View.VISIBLE);
            }


            // the position serves as view id so the previously checked box can be found again
            holder.chose_item_check.setId(position);

            holder.chose_item_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Re-tapping the chosen row keeps it checked. Otherwise the previously chosen
                    // box is looked up by the id set above and unchecked. pos is not changed here,
                    // because the activity finishes right after.
                    if (position == ChoseFuelCardAdapter.this.pos) {

                        holder.chose_item_check.setChecked(true);
                    } else {

                        CheckBox check = (CheckBox) mActivity.findViewById(ChoseFuelCardAdapter.this.pos);

                        if (check != null) {
                            check.setChecked(false);
                        }

                    }
                    // The receiver must register this exact action. It gets the full card number,
                    // the name, where "1", the card type and the row index.
                    Intent intent = new Intent("com.example.dllo.broadcast.chosecard");
                    intent.putExtra("card", list.get(position).getCardid());
                    intent.putExtra("name", list.get(position).getGas_card_name());
                    intent.putExtra("where", "1");
                    intent.putExtra("fuel", fuel);
                    intent.putExtra("position", position);
                    mActivity.sendBroadcast(intent);
                    // The pick screen closes after every check box tap, including a tap on the
                    // already chosen card.
                    mActivity.finish();


                }
            });


            holder.chose_item_delImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A new dialog is built on each tap and kept in the field so the nested
                    // response handler can dismiss it.
                    dialog = new CustomDialog(mActivity, R.style.customDialog, R.layout.custome_dialog);
                    dialog.show();

                    TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                    TextView ok = (TextView) dialog.findViewById(R.id.ok);
                    TextView content = (TextView) dialog.findViewById(R.id.tv_content);
                    TextView content1 = (TextView) dialog.findViewById(R.id.tv_content1);
                    ok.setTextColor(mActivity.getResources().getColor(R.color.app_lan));
                    ok.setBackgroundColor(Color.parseColor("#ffffff"));
                    cancel.setTextColor(mActivity.getResources().getColor(R.color.app_lan));


                    content1.setVisibility(View.VISIBLE);
                    content.setText("删除后无法恢复，确认删除？");

                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The request goes to the ConstantsUtils.CESHI base plus this path. It
                            // carries key_id, key_secret and the card's zid as info.
                            String url = ConstantsUtils.CESHI + "of_gasCard_delete_json.html";
                            params = new HashMap<String, String>();
                            params.put("key_id", "YOUR_KEY_ID");
                            params.put("key_secret", "YOUR_KEY_SECRET");
                            params.put("info", list.get(position).getZid());
                            MyOkHttp.get().post(mActivity, url, params, new RawResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, String response) {
                                    chargeBean = JSONObject.parseObject(response.toString(), PhoneChargeBean.class);
                                    // Any key other than "0" shows err_msg and returns, leaving
                                    // the dialog open and the list unchanged.
                                    if (chargeBean.getKey().equals("0")) {
                                        Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mActivity, chargeBean.getErr_msg(), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // Removing a row shifts later rows up by one, so pos drops
                                    // when the deleted row was before it. For example, with pos 3,
                                    // deleting row 1 moves the chosen card to 2. Deleting the
                                    // chosen row itself leaves pos pointing at the next card.
                                    list.remove(position);
                                    if (position < ChoseFuelCardAdapter.this.pos) {
                                        ChoseFuelCardAdapter.this.pos--;
                                    }
                                    dialog.dismiss();
                                    notifyDataSetChanged();

                                }

                                @Override
                                public void onFailure(int statusCode, String error) {
                                    // The error text with the status code appended, the URL and
                                    // the posted params are passed to SendErrorMessage. The dialog
                                    // stays open.
                                    SendErrorMessage.sendMessage(mActivity, error + statusCode, ConstantsUtils.CESHI + "of_gasCard_delete_json.html", params);
                                    Log.e("TAG", error.toString());
                                }
                            });

                        }
                    });

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            });

        }


        return vieww;
    }

    /**
     * getHolder returns the holder stored in a view's tag, or builds one from the view's children
     * when the tag is empty.
     */
    public class ViewHolder {
        private TextView chose_item_name;
        private TextView chose_item_card;
        public CheckBox chose_item_check;
        private ImageView chose_item_delImg;


        public ViewHolder getHolder(View vieww) {


            ViewHolder holder = (ViewHolder) vieww.getTag();

            if (holder == null) {
                holder = new ViewHolder();
                holder.chose_item_name = (TextView) vieww.findViewById(R.id.chose_item_name);
                holder.chose_item_card = (TextView) vieww.findViewById(R.id.chose_item_card);
                holder.chose_item_check = (CheckBox) vieww.findViewById(R.id.chose_item_check);
                holder.chose_item_delImg = (ImageView) vieww.findViewById(R.id.chose_item_delImg);
            }
            return holder;
        }
    }

    /**
     * Returns tempPosition, which starts at -1.
     */
    public int getSelectPosition() {
        return tempPosition;
    }

}
