/*
 * Lists the linked user accounts from a UserListBean and treats row 0 as the account in use. Every
 * other row shows either a switch icon or a delete icon, depending on the xianshi flag set through
 * changeUI. Tapping an icon opens a CustomDialog whose confirm button posts to the server.
 * Switching calls changeUser, which stores the new user's fields in preferences and then calls the
 * resetUserList callback. Deleting calls delUser and removes the row from the list at once. The
 * dialog and params fields are shared by both paths and hold only the most recent dialog and
 * request.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.prilavan.prilavan.R;
import com.prilavan.model.UserListBean;
import com.prilavan.model.newUserBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PreferencesUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.utils.StringUtils;
import com.prilavan.view.songyao.CustomDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class ChangerUserAdapter extends RecyclerView.Adapter<ChangerUserAdapter.ViewHolder> {
    LayoutInflater mInfalter;
    UserListBean mBean;
    Context mContext;
    CustomDialog dialog;
    /**
     * It must be set before a switch succeeds, because success calls it without a null check.
     */
    resetUserList mCallBack;
    Map<String, String> params;

    /**
     * When true, rows after the first show the switch icon; when false, they show the delete icon.
     * Row 0 never shows either icon.
     */
    boolean xianshi = true;

    public ChangerUserAdapter(Context context, UserListBean msgListBean) {
        mContext = context;
        mInfalter = LayoutInflater.from(mContext);
        mBean = msgListBean;
        Fresco.initialize(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =mInfalter.inflate(R.layout.changeuser_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.user_tel.setText(StringUtils.getTel(mBean.getValue().get(position).getMobile()));
        if (position == 0) {
            holder.user_useing.setVisibility(View.VISIBLE);
            holder.user_tel.setTextColor(mContext.getResources().getColor(R.color.shouyeText));
            holder.user_useing.setTextColor(mContext.getResources().getColor(R.color.shouyeText));

        } else {
            // Restores the defaults captured when the holder was built, because a recycled holder
            // may have been bound to row 0 and still carry its highlight colour and visibility.
            holder.user_useing.setVisibility(holder.useingVisibility);
            holder.user_tel.setTextColor(holder.telColors);
            holder.user_useing.setTextColor(holder.useingColors);
        }
        if (position > 0) {
            if (xianshi) {
                holder.iv_qiehuan.setVisibility(View.VISIBLE);
                holder.iv_del.setVisibility(View.GONE);
            } else {
                holder.iv_qiehuan.setVisibility(View.GONE);
                holder.iv_del.setVisibility(View.VISIBLE);
            }
        } else {
            holder.iv_qiehuan.setVisibility(View.GONE);
            holder.iv_del.setVisibility(View.GONE);
        }
        // Both listeners capture the position at bind time. After a delete, notifyItemRangeChanged
        // rebinds the later rows so that their listeners receive the shifted positions.
        holder.iv_qiehuan.setOnClickListener(new MyOnClickLister(position, holder));
        holder.iv_del.setOnClickListener(new MyOnClickLister(position, holder));
    }

    public void changeUI(boolean xianshi) {
        this.xianshi = xianshi;
        notifyDataSetChanged();
    }
    public void setData(UserListBean payListBean) {
        mBean = payListBean;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mBean.getValue().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView user_tel;
        TextView user_useing;
        ImageView iv_qiehuan;
        ImageView iv_del;
        ColorStateList telColors;
        ColorStateList useingColors;
        int useingVisibility;
        public ViewHolder(View itemView) {
            super(itemView);
            user_tel = (TextView) itemView.findViewById(R.id.user_tel);
            user_useing = (TextView) itemView.findViewById(R.id.user_useing);
            iv_qiehuan = (ImageView) itemView.findViewById(R.id.iv_qiehuan);
            iv_del = (ImageView) itemView.findViewById(R.id.iv_del);
            // These values are captured from the freshly inflated layout, before any binding
            // changes them, so they serve as the look of a row that is not the current account.
            telColors = user_tel.getTextColors();
            useingColors = user_useing.getTextColors();
            useingVisibility = user_useing.getVisibility();
        }
    }

    class MyOnClickLister implements View.OnClickListener {
        int mPosition;
        ViewHolder mHolder;
        public MyOnClickLister(int position, ViewHolder mHolder) {
            this.mPosition = position;
            this.mHolder = mHolder;
        }

        @Override
        public void onClick(View view) {
            // Each click builds a new dialog and stores it in the shared dialog field, which the
            // network callbacks dismiss later.
            switch (view.getId()) {
                case R.id.iv_qiehuan:
                    dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.custome_dialog);
                    dialog.show();
                    TextView cancelView = (TextView) dialog.findViewById(R.id.cancel);
                    TextView okView = (TextView) dialog.findViewById(R.id.ok);
                    TextView contentView = (TextView) dialog.findViewById(R.id.tv_content);
                    TextView contentView1 = (TextView) dialog.findViewById(R.id.tv_content1);
                    okView.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                    okView.setBackgroundColor(Color.parseColor("#ffffff"));
                    cancelView.setTextColor(mContext.getResources().getColor(R.color.app_lan));

                    contentView1.setVisibility(View.GONE);
                    contentView.setText("您要切换" + mBean.getValue().get(mPosition).getMobile() + "账号为当前账号吗？");
                    okView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The confirm button only sends the request; the dialog stays open
                            // until the success branch in changeUser dismisses it.
                            changeUser(mBean.getValue().get(mPosition).getZid());
                        }
                    });
                    cancelView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    break;
                case R.id.iv_del:
                    dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.custome_dialog);
                    dialog.show();
                    TextView cancelView1 = (TextView) dialog.findViewById(R.id.cancel);
                    TextView okView1 = (TextView) dialog.findViewById(R.id.ok);
                    TextView contentView2 = (TextView) dialog.findViewById(R.id.tv_content);
                    TextView contentView12 = (TextView) dialog.findViewById(R.id.tv_content1);
                    okView1.setTextColor(mContext.getResources().getColor(R.color.quanjured));
                    okView1.setBackgroundColor(Color.parseColor("#ffffff"));
                    cancelView1.setTextColor(mContext.getResources().getColor(R.color.app_lan));
                    contentView12.setVisibility(View.GONE);
                    contentView2.setText("您确定要删除" + mBean.getValue().get(mPosition).getMobile() + "账号吗？");
                    okView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The row is removed from the list and from the RecyclerView straight
                            // after the request is sent, without waiting for the reply. The dialog
                            // is dismissed only by the success branch in delUser.
                            delUser(mBean.getValue().get(mPosition).getZid());
                            //remove
                            mBean.getValue().remove(mPosition);
                            //刷新
                            notifyItemRemoved(mPosition);
                            // For example, deleting position 1 from 4 rows leaves 3, so the 3 - 1
                            // = 2 rows starting at position 1 are rebound.
                            notifyItemRangeChanged(mPosition, (mBean.getValue().size() - mPosition));
                        }
                    });
                    cancelView1.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Sends a switch request in which info carries the stored userID of the current account and
     * code carries the zid of the target account. The reply arrives in the handler's onSuccess or
     * onFailure.
     */
    public void changeUser(String mid) {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", SPUtils.getString(mContext, "userID", ""));
        params.put("code", mid);
        MyOkHttp.get().post(mContext, ConstantsUtils.CHANGEUSER, params, new RawResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error) {
                // On failure, SendErrorMessage receives the error text with the status code
                // appended, the endpoint and the request params; nothing else changes.
                SendErrorMessage.sendMessage(mContext, error + statusCode, ConstantsUtils.CHANGEUSER, params);
                Log.e("TAG", error.toString());
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject job = JSON.parseObject(response.toString());
                // Only a key of 0 counts as success. Any other key leaves the preferences, the
                // dialog and the list untouched, and the value text is shown as a toast only on
                // success.
                if (job.getIntValue("key") == 0) {
                    newUserBean newUserBean = JSONObject.parseObject(response.toString(), newUserBean.class);
                    // The new account's zid replaces userID, so later requests that read userID
                    // act for the switched account.
                    SPUtils.put(mContext, "userID", newUserBean.getNewAppUser().getZid());
                    PreferencesUtils.putBoolean(mContext, "isLogin", true);
                    // Optional fields are written only when present, so a missing field keeps the
                    // value stored for the previous account.
                    if (newUserBean.getNewAppUser().getReal_name() != null) {
                        SPUtils.putString(mContext, "real_name", newUserBean.getNewAppUser().getReal_name());
                    }
                    if (newUserBean.getNewAppUser().getLevel_id() != null) {
                        SPUtils.put(mContext, "userLevel", newUserBean.getNewAppUser().getLevel_id());

                    }
                    if (newUserBean.getDianzi() != null) {
                        SPUtils.put(mContext, "yue", newUserBean.getDianzi());

                    }
                    if (newUserBean.getJifen() != null) {
                        SPUtils.put(mContext, "jifen", newUserBean.getJifen());
                    }
                    SPUtils.put(mContext, "userName", newUserBean.getNewAppUser().getNick());
                    if (newUserBean.getNewAppUser().getId_no() != null) {
                        SPUtils.put(mContext, "IDcode", newUserBean.getNewAppUser().getId_no());
                    }
                    if (newUserBean.getNewAppUser().getMobile() != null) {
                        PreferencesUtils.putString(mContext, "mobile", newUserBean.getNewAppUser().getMobile());
                    }
                    SPUtils.put(mContext, "mobile", newUserBean.getNewAppUser().getMobile());
                    // The owner is notified first; then the dialog currently held in the shared
                    // field is dismissed and the server's value text is shown.
                    mCallBack.reset();
                    dialog.dismiss();
                    Toast.makeText(mContext, job.getString("value"), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Sends the unbind request with the same four parameters as changeUser, with the row's zid as
     * code. It does not touch the list, because the caller has already removed the row.
     */
    public void delUser(String mid) {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", SPUtils.getString(mContext, "userID", ""));
        params.put("code", mid);
        MyOkHttp.get().post(mContext, ConstantsUtils.UNBINDUSER, params, new RawResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error) {
                SendErrorMessage.sendMessage(mContext, error + statusCode, ConstantsUtils.UNBINDUSER, params);
                Log.e("TAG", error.toString());
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject job = JSON.parseObject(response.toString());
                if (job.getIntValue("key") == 0) {
                    // Dismisses whichever dialog the shared field holds when the reply arrives,
                    // which is the one opened most recently.
                    dialog.dismiss();
                }
            }
        });

    }

    //添加一个重置列表接口
    public interface resetUserList {
        /**
         * Called once for each successful switch, from the success branch of changeUser.
         */
        public void reset();
    }
    /**
     * Stores the callback and returns this for chaining.
     */
    public ChangerUserAdapter reset(resetUserList callBack) {
        mCallBack = callBack;
        return ChangerUserAdapter.this;
    }

}
