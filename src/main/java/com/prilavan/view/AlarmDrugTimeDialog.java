/*
 * Lets the user pick a reminder content entry, an hour and a minute from three wheels filled with
 * caller-supplied lists, then passes the three chosen strings to a listener on confirm. onCreate
 * binds the views, fills the wheels, and seeds content, hour and minute from the wheels' starting
 * positions. Each wheel's selection listener then overwrites its own string. Cancel dismisses the
 * dialog, while confirm only notifies the listener.
 */
package com.prilavan.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 药品提醒时间选择dialog
 * 
 */
public class AlarmDrugTimeDialog extends Dialog implements View.OnClickListener {

    private Context context;

    /**
     * The constructor replaces these with the caller's lists, which are kept by reference.
     */
    private List<String> contentList = new ArrayList<String>();
    private List<String> hourList = new ArrayList<String>();
    private List<String> minuteList = new ArrayList<String>();

    /**
     * Current wheel selections; if a wheel is never turned, its string keeps the value set in
     * onCreate.
     */
    private String content = "";
    private String hour = "";
    private String minute = "";
    private OnTimeDialogListener timeDialogListener;

    @Bind(R.id.dialog_time_no)
    Button dialog_time_no;
    @Bind(R.id.dialog_time_sure)
    Button dialog_time_sure;
    @Bind(R.id.dialog_time_loop1)
    LoopView dialog_time_loop1;
    @Bind(R.id.dialog_time_loop2)
    LoopView dialog_time_loop2;
    @Bind(R.id.dialog_time_loop3)
    LoopView dialog_time_loop3;

    /**
     * contentList and minuteList need at least one entry each and hourList at least nine, because
     * onCreate reads indexes 0, 0 and 8.
     */
    public AlarmDrugTimeDialog(Context context, List<String> contentList, List<String> hourList, List<String> minuteList) {
        super(context, R.style.ShareDialog);
        this.context = context;
        this.contentList = contentList;
        this.hourList = hourList;
        this.minuteList = minuteList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drug_time_dialog);

        ButterKnife.bind(this);

        dialog_time_no.setOnClickListener(this);
        dialog_time_sure.setOnClickListener(this);

        dialog_time_loop1.setTextSize(18);
        dialog_time_loop2.setTextSize(18);
        dialog_time_loop3.setTextSize(18);

        dialog_time_loop1.setItems(contentList);
        dialog_time_loop2.setItems(hourList);
        dialog_time_loop3.setItems(minuteList);
        dialog_time_loop1.setInitPosition(0);
        // The hour wheel opens at index 8, and hour below is read from the same index so the
        // stored value matches the one shown; these two 8s must stay equal.
        dialog_time_loop2.setInitPosition(8);
        dialog_time_loop3.setInitPosition(0);
        content = contentList.get(0);
        hour = hourList.get(8);
        minute = minuteList.get(0);
        dialog_time_loop1.setListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                content = contentList.get(index);
            }
        });

        dialog_time_loop2.setListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                hour = hourList.get(index);
            }
        });

        dialog_time_loop3.setListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                minute = minuteList.get(index);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only confirm reports the selection, and it does not dismiss; every other clicked view
        // dismisses the dialog.
        if (view == dialog_time_sure) {
            if (timeDialogListener != null) {

                timeDialogListener.onClick(content, hour, minute);
            }
        } else {
            dismiss();
        }
    }

    public interface OnTimeDialogListener {
        public void onClick(String content, String hour, String minute);
    }

    public void setTimeDialogListener(OnTimeDialogListener onTimeDialogListener) {
        this.timeDialogListener = onTimeDialogListener;
    }
}
