/*
 * Shows a dialog that lists bank cards in a NoScrollListView, with cancel and confirm buttons. The
 * constructor stores the activity, the card list and a starting position. onCreate inflates the
 * layout, binds the views, then builds the adapter with that position and gives it the list.
 * Confirm reports the adapter's current selection to the OnSureListener. Cancel dismisses the
 * dialog.
 */
package com.prilavan.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.adapter.WolletRechargeDialogAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.MyBankCardBean;

import java.util.ArrayList;
import java.util.List;

public class WolletRechargeDialog extends Dialog implements android.view.View.OnClickListener {

    @Bind(R.id.recharge_dialog_listview)
    NoScrollListView recharge_dialog_listview;
    @Bind(R.id.recharge_new_card_check)
    CheckBox recharge_new_card_check;
    @Bind(R.id.no)
    Button no;
    @Bind(R.id.sure)
    Button sure;
    private OnSureListener onSureListener;
    private Activity mActivity;

    /**
     * The empty list here is always replaced by the constructor argument before onCreate uses it.
     */
    private List<MyBankCardBean.ListBean> listBeen=new ArrayList<>();

    /**
     * Only seeds the adapter; the position reported on confirm is read from the adapter, not from
     * this field.
     */
    private int pos;


    private WolletRechargeDialogAdapter adapter;

    private Dialog dialog;

    public WolletRechargeDialog(Activity activity,
                                List<MyBankCardBean.ListBean> listBeen, int pos) {
        super(activity, R.style.RechargeDialog);
        this.mActivity = activity;
        this.listBeen = listBeen;
        this.pos = pos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wollet_recharge_dialog);
        // The bound fields stay null until this call, so all view setup below must follow it.
        ButterKnife.bind(this);

        dialog = this;
        adapter=new WolletRechargeDialogAdapter(mActivity, dialog, pos);
        recharge_dialog_listview.setAdapter(adapter);
        adapter.addData(listBeen);

        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                dismiss();
            }
        });

        sure.setOnClickListener(this);
    }


    @Override
    public void onClick(View arg0) {
        if (arg0 == sure) {
            if (onSureListener != null) {
                // The dialog is not dismissed here, so it stays open after confirm unless the
                // listener closes it.
                onSureListener.onClick(adapter.getSelectPosition());
            }
        } else {
            dismiss();
        }
    }

    public interface OnSureListener {
        public void onClick(int pos);
    }

    /**
     * onClick reads this field at click time, so it may be set before or after show; with none
     * set, confirm does nothing.
     */
    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }


}
