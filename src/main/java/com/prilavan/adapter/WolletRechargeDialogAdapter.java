/*
 * Backs a dialog's list of bank cards, one row per card with a check box, and keeps at most one
 * box checked at a time. addData replaces the list and redraws; getView inflates a row, labels it
 * with the bank name and card tail, and uses the row position as the check box's view id. Checking
 * a box finds the previously checked box in the dialog by that id and unchecks it, then records
 * the row in weizhi for getSelectPosition. The constructor's pos is the row shown checked until
 * some other box gets checked.
 */
package com.prilavan.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.prilavan.prilavan.R;
import com.prilavan.model.MyBankCardBean;

import java.util.ArrayList;
import java.util.List;

public class WolletRechargeDialogAdapter extends BaseAdapter {
    /**
     * Cards shown, in row order; created here and refilled by addData, so it is not null in the
     * shown code.
     */
    private List<MyBankCardBean.ListBean> listBeen = new ArrayList<>();
    private Activity mActivity;
    //用来临时储存position
    private int tempPosition = -1;
    /**
     * Searched by view id to reach the previously checked box, so the rows must sit inside this
     * dialog's view tree.
     */
    private Dialog dialog;
    /**
     * Row drawn as checked by default while tempPosition is -1.
     */
    private int pos;
    /**
     * Row of the last box checked; as an int field it reads 0 until a check event sets it.
     */
    private int weizhi;

    public WolletRechargeDialogAdapter(Activity activity, Dialog dialog, int pos) {
        this.mActivity = activity;
        this.dialog = dialog;
        this.pos = pos;

    }

    //更新数据
    public void addData(List<MyBankCardBean.ListBean> data) {
        // Clearing before adding makes addData a full replace; passing the same data twice gives
        // one copy, not two.
        listBeen.clear();
        listBeen.addAll(data);
        //刷新数据
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An empty list gives a count of 0.
        return listBeen != null ? listBeen.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {

        private TextView item_dialog_card;
        private CheckBox dialog_listview_check;

        public WolletRechargeDialogAdapter.ViewHolder getHolder(View convertView) {
            WolletRechargeDialogAdapter.ViewHolder holder = (WolletRechargeDialogAdapter.ViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new WolletRechargeDialogAdapter.ViewHolder();
                holder.item_dialog_card = (TextView) convertView.findViewById(R.id.item_dialog_card);
                holder.dialog_listview_check = (CheckBox) convertView.findViewById(R.id.dialog_listview_check);
            }
            return holder;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so a row's check state
        // comes only from the steps below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_recharge, null);
        //自定义类对象
       final WolletRechargeDialogAdapter.ViewHolder finalViewHolder = new WolletRechargeDialogAdapter.ViewHolder();
        finalViewHolder.item_dialog_card = (TextView) view.findViewById(R.id.item_dialog_card);
        finalViewHolder.dialog_listview_check = (CheckBox) view.findViewById(R.id.dialog_listview_check);
        view.setTag(finalViewHolder);
        // Shows the bank name and the last four digits of the card, e.g. "6222021234" gives
        // "(1234)". A card_no shorter than four characters is shown whole.
        finalViewHolder.item_dialog_card.setText(listBeen.get(position).getBank_name() + "(" + listBeen.get(position).getCard_no().substring(Math.max(0, listBeen.get(position).getCard_no().length() - 4)) + ")");
        // Runs before the listener is attached, so this check fires no event and records nothing.
        if(position==pos && tempPosition==-1){
            finalViewHolder.dialog_listview_check.setChecked(true);
        }

        // The id equals the row position, which is how a later check event finds this box through
        // dialog.findViewById.
        finalViewHolder.dialog_listview_check.setId(position);
        finalViewHolder.dialog_listview_check.setOnCheckedChangeListener(new        CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // A checked box stops taking clicks, so tapping it cannot uncheck it; the
                    // choice changes only when another row is checked.
                    finalViewHolder.dialog_listview_check.setClickable(false);
                    if (tempPosition != -1) {
                        //根据ID取消上一个checkbox的选中状态
                        CheckBox tempCheckBox = (CheckBox) dialog.findViewById(tempPosition);
                        if (tempCheckBox!=null){
                            tempCheckBox.setChecked(false);
                        }
                    }
                    // buttonView.getId() is this row's position, so tempPosition and weizhi end up
                    // equal here.
                    tempPosition= buttonView.getId();
                    weizhi=position;
                    Log.d("WolletRechargeDialogAda","weizhi:"+weizhi);
                }else{
                    // Unchecking clears the record of the current box and makes it clickable
                    // again.
                    tempPosition=-1;
                    finalViewHolder.dialog_listview_check.setClickable(true);
                }
            }

        });
        // Trace for row pos on first draw: the box was checked above, so setChecked(false) fires
        // the listener and resets tempPosition to -1; the next check at row pos then fires it with
        // true and sets tempPosition and weizhi to pos.
        if (position == tempPosition)
            finalViewHolder.dialog_listview_check.setChecked(true);
        else  finalViewHolder.dialog_listview_check.setChecked(false);
        if (position == pos && tempPosition == -1)
            finalViewHolder.dialog_listview_check.setChecked(true);

        return view;
    }

    /**
     * Returns the row of the last check event, which is pos once that row has been drawn and
     * nothing else checked.
     */
    public int getSelectPosition(){
        return weizhi;
    }
}
