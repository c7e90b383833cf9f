/*
 * Shows a member's benefit records in a list and lets store staff redeem an available one. addData
 * replaces the backing list. getView fills each recycled row through a ViewHolder kept in the
 * view's tag, and it picks colours, date text and visible fields from the status and where strings
 * given at construction. A redeem button opens a confirmation dialog whose OK posts the benefit's
 * zid and the operator id to the server. A zero key in the JSON reply sends a broadcast, while any
 * other reply or a failure shows a toast, and the dialog then closes.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.prilavan.R;
import com.prilavan.model.QuanYiBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.view.songyao.CustomDialog;
import com.squareup.picasso.Picasso;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuanYiAdapter extends BaseAdapter {

    /**
     * Holds the dialog opened by the most recent button click; the OK, cancel and network
     * callbacks all dismiss it through this field.
     */
    private CustomDialog dialog;
    private Context context;
    /**
     * Created empty here and only refilled by addData, so it is never null inside this class.
     */
    private List<QuanYiBean.ProfitListBean> list = new ArrayList<>();
    /**
     * Compared against "0" (available), "2" (used) and "3" (idle) in getView; it must not be null,
     * since equals is called on it for every row.
     */
    private String status;
    /**
     * Only the value "dianyuan" shows the redeem button; it must be non-null for the same reason
     * as status.
     */
    private String where;

    public QuanYiAdapter(Context context, String status, String where) {
        this.context = context;
        this.status = status;
        this.where = where;
    }

    /**
     * Replaces the rows rather than appending: the old items are cleared, the given ones copied
     * in, and the list redrawn. Passing null makes addAll throw.
     */
    public void addData(List<QuanYiBean.ProfitListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list is never null here, so this returns its size, 0 when empty.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed, not the bean at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A fresh row is inflated and its child views are looked up once; recycled rows reuse the
        // holder stored in their tag, which saves the findViewById calls.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_quanyi, null);

            holder = new ViewHolder();
            holder.quanyi_img = (ImageView) view.findViewById(R.id.quanyi_img);
            holder.qianyi_name = (TextView) view.findViewById(R.id.qianyi_name);
            holder.qianyi_yaodian = (TextView) view.findViewById(R.id.qianyi_yaodian);
            holder.qianyi_dianyuan = (TextView) view.findViewById(R.id.qianyi_dianyuan);
            holder.qianyi_time = (TextView) view.findViewById(R.id.qianyi_time);
            holder.quanyi_btn = (TextView) view.findViewById(R.id.quanyi_btn);
            holder.xindao = (ImageView) view.findViewById(R.id.xindao);
            holder.item_rel = (RelativeLayout) view.findViewById(R.id.item_rel);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (list != null) {

            if (list.get(i).getLogo() != null) {
                // RGB_565 stores 2 bytes per pixel instead of 4, which halves the bitmap memory
                // for each logo.
                Picasso.with(context).load(list.get(i).getLogo()).config(Bitmap.Config.RGB_565).into(holder.quanyi_img);
            } else {
                // Cancelling matters on a recycled row: a load started for an earlier row could
                // otherwise finish later and put the wrong logo into this view.
                Picasso.with(context).cancelRequest(holder.quanyi_img);
                holder.quanyi_img.setImageDrawable(null);
            }

            // 闲置会员权益样式使用
            if (status.equals("3")) {
                // Idle benefits get a grey background and a saturation-0 colour filter, which
                // renders the logo in greyscale.
                holder.item_rel.setBackgroundColor(context.getResources().getColor(R.color.ec_grey_btn_stroke_color_disable));
                ColorMatrix cm = new ColorMatrix();//颜色矩阵
                cm.setSaturation(0);//饱和度为0
                ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                holder.quanyi_img.setColorFilter(f);
            } else {
                holder.item_rel.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

            holder.qianyi_name.setText("权益类型：" + list.get(i).getProfit_type());

            // 可用会员权益有效期限
            if (status.equals("0")) {
                holder.qianyi_time.setText("有效日期：" + list.get(i).getValid_date_start() + "至" + list.get(i).getValid_date_end());

                // 已使用会员权益使用日期
            } else if (status.equals("2")) {
                holder.qianyi_time.setText("使用日期：" + list.get(i).getUse_date());

                // 闲置会员权益截止日期
            } else if (status.equals("3")) {
                holder.qianyi_time.setText("结束日期：" + list.get(i).getValid_date_end());
            }

            // 判断权益是否是新到的
            if (list.get(i).getIs_new() == 1 && status.equals("0")) {
                // The new badge appears only when is_new is 1 and the row is available; is_new of
                // 2 hides it.
                holder.xindao.setVisibility(View.VISIBLE);
            } else if (list.get(i).getIs_new() == 2) {
                holder.xindao.setVisibility(View.GONE);
            }

            // 只有已使用的权益才显示
            if (status.equals("2")) {
                // Both fields are shown first, then hidden again when type_id is "3", so only used
                // benefits of other types list the store and the clerk.
                holder.qianyi_yaodian.setVisibility(View.VISIBLE);
                holder.qianyi_dianyuan.setVisibility(View.VISIBLE);
                if (list.get(i).getType_id().equals("3")) {
                    holder.qianyi_yaodian.setVisibility(View.GONE);
                    holder.qianyi_dianyuan.setVisibility(View.GONE);
                } else {
                    holder.qianyi_yaodian.setText("使用门店：" + list.get(i).getPharmacy_name());
                    holder.qianyi_dianyuan.setText("操作店员：" + list.get(i).getServer_name());
                }
            } else {
                holder.qianyi_yaodian.setVisibility(View.GONE);
                holder.qianyi_dianyuan.setVisibility(View.GONE);
            }

            // 门店店员显示立即兑换
            if (where.equals("dianyuan") && status.equals("0")) {
                holder.quanyi_btn.setVisibility(View.VISIBLE);
            } else {
                holder.quanyi_btn.setVisibility(View.GONE);
            }

            // 点击立即兑换弹出自定义对话框
            holder.quanyi_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A new listener is set on every bind, so a recycled button always captures
                    // the current position i. Each click builds a new dialog from the custom
                    // layout.
                    dialog = new CustomDialog(context, R.style.customDialog, R.layout.custome_dialog);
                    dialog.show();

                    final TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                    final TextView ok = (TextView)dialog.findViewById(R.id.ok);
                    final TextView tv_content = (TextView)dialog.findViewById(R.id.tv_content);
                    final TextView tv_content1 = (TextView)dialog.findViewById(R.id.tv_content1);

                    // Reuses a generic dialog layout: the title line tv_content1 is made visible,
                    // and both texts and the button colours are set for this confirmation.
                    ok.setTextColor(context.getResources().getColor(R.color.app_lan));
                    ok.setBackgroundColor(Color.parseColor("#ffffff"));
                    cancel.setTextColor(context.getResources().getColor(R.color.app_lan));
                    tv_content1.setVisibility(View.VISIBLE);

                    tv_content1.setText("提示");
                    tv_content.setText("您是否确定立即使用此项会员权益？");

                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Posts a form to the setProfitUsed endpoint under BaseURL with the
                            // two key fields, the row's zid, and the operator uid read from the
                            // stored "server_id" (an empty string when absent).
                            String url = ConstantsUtils.BaseURL + "setProfitUsed.html";

                            Map<String, String> map = new HashMap<>();
                            map.put("key_id", "YOUR_KEY_ID");
                            map.put("key_secret", "YOUR_KEY_SECRET");
                            map.put("mh_profit_info.zid", list.get(i).getZid());
                            map.put("mh_profit_info.operator_uid", SPUtils.getString(context, "server_id", ""));
                            // 进行网络请求
                            MyOkHttp.get().post(context, url, map, new RawResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, String response) {
                                    Log.d("QuanYiAdapter", response.toString());
                                    // 解析数据
                                    JSONObject jsonObject = JSON.parseObject(response.toString());
                                    // A key of 0 means success: a broadcast for this action with
                                    // the extra duihuan = "1" is sent. Any other key shows the
                                    // server's value text instead; the dialog closes either way.
                                    if (jsonObject.getIntValue("key") == 0) {
                                        Intent intent = new Intent("com.example.dllo.broadcast.quanyi");
                                        intent.putExtra("duihuan", "1");
                                        context.sendBroadcast(intent);
                                        dialog.dismiss();
                                    } else {
                                        Toast.makeText(context, jsonObject.getString("value"), Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                    }
                                }

                                // On failure the error text is shown as a toast and the dialog
                                // closes.
                                @Override
                                public void onFailure(int statusCode, String error) {
                                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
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
        return view;
    }

    /**
     * Caches one row's child views; getView stores it as the row view's tag.
     */
    class ViewHolder {
        private ImageView quanyi_img;
        private TextView qianyi_name;
        private TextView qianyi_yaodian;
        private TextView qianyi_dianyuan;
        private TextView qianyi_time;
        private TextView quanyi_btn;
        private ImageView xindao;
        private RelativeLayout item_rel;

        /**
         * Returns the holder tagged on the view, or, when none is set, a new one filled from the
         * same ids getView uses; the new one is not set as the tag.
         */
        public ViewHolder getHolder(View view) {
            ViewHolder holder = (ViewHolder) view.getTag();
            if (holder == null) {
                holder = new ViewHolder();

                holder.quanyi_img = (ImageView) view.findViewById(R.id.quanyi_img);
                holder.qianyi_name = (TextView) view.findViewById(R.id.qianyi_name);
                holder.qianyi_yaodian = (TextView) view.findViewById(R.id.qianyi_yaodian);
                holder.qianyi_dianyuan = (TextView) view.findViewById(R.id.qianyi_dianyuan);
                holder.qianyi_time = (TextView) view.findViewById(R.id.qianyi_time);
                holder.quanyi_btn = (TextView) view.findViewById(R.id.quanyi_btn);
                holder.xindao = (ImageView) view.findViewById(R.id.xindao);
                holder.item_rel = (RelativeLayout) view.findViewById(R.id.item_rel);
            }

            return holder;
        }
    }
}
