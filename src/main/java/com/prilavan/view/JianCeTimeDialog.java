/*
 * Shows a four-wheel picker for month, day, hour and minute, each filled from a list the caller
 * passes in, and reports the four chosen strings when confirm is pressed. onCreate binds the
 * views, fills every wheel and seeds the four fields with each list's first entry. It also
 * installs one selection listener per wheel that overwrites the matching field, and onClick reads
 * whatever those fields hold. The strings are handed over exactly as listed, with nothing tying
 * the day to the month.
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

public class JianCeTimeDialog extends Dialog implements View.OnClickListener {
    @Bind(R.id.dialog_date_start_loop2)
    LoopView dialog_time_loop2;
    @Bind(R.id.dialog_date_start_loop3)
    LoopView dialog_time_loop3;
    @Bind(R.id.dialog_date_start_loop4)
    LoopView dialog_time_loop4;
    @Bind(R.id.dialog_date_start_loop5)
    LoopView dialog_time_loop5;
    @Bind(R.id.dialog_date_start_no)
    Button dialog_date_start_no;
    @Bind(R.id.dialog_date_start_sure)
    Button dialog_date_start_sure;

    private Context context;
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    private List<String> minuteList = new ArrayList<>();
    private List<String> hourList = new ArrayList<>();
    private String hour = "";
    private String minute = "";
    private String month;
    private String day;
    private OnTimeDialogListener timeDialogListener;

    /**
     * All four lists are stored by reference. Each must be non-empty by the time the dialog is
     * shown, or onCreate fails when it reads entry 0.
     */
    public JianCeTimeDialog(Context context, List<String> monthList, List<String> dayList, List<String> hourList, List<String> minuteList) {
        super(context, R.style.ShareDialog);
        this.context = context;
        this.monthList = monthList;
        this.dayList = dayList;
        this.hourList = hourList;
        this.minuteList = minuteList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiance_time_dialog);
        // This must follow setContentView, since binding searches the layout just inflated.
        ButterKnife.bind(this);

        dialog_date_start_no.setOnClickListener(this);
        dialog_date_start_sure.setOnClickListener(this);

        dialog_time_loop2.setTextSize(18);
        dialog_time_loop3.setTextSize(18);
        dialog_time_loop4.setTextSize(18);
        dialog_time_loop5.setTextSize(18);

        dialog_time_loop2.setItems(monthList);
        dialog_time_loop3.setItems(dayList);
        dialog_time_loop4.setItems(hourList);
        dialog_time_loop5.setItems(minuteList);

        // Each wheel starts at position 0, and the fields below are seeded from index 0 to match.
        // Confirming without touching a wheel therefore reports the first entry of every list.
        dialog_time_loop2.setInitPosition(0);
        dialog_time_loop3.setInitPosition(0);
        dialog_time_loop4.setInitPosition(0);
        dialog_time_loop5.setInitPosition(0);
        hour = hourList.get(0);
        minute = minuteList.get(0);
        month = monthList.get(0);
        day = dayList.get(0);

        dialog_time_loop2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // index comes from the wheel holding monthList, so it picks the same text that
                // wheel shows. The other three listeners follow the same pattern with their own
                // lists.
                month = monthList.get(index);
            }
        });

        dialog_time_loop3.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                day = dayList.get(index);
            }
        });


        dialog_time_loop4.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hour = hourList.get(index);
            }
        });

        dialog_time_loop5.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minute = minuteList.get(index);
            }
        });
    }

    public interface OnTimeDialogListener {
        public void onClick(String month, String day, String hour, String minute);
    }

    @Override
    public void onClick(View v) {
        // Confirm passes month, day, hour and minute in that order and does not dismiss. The
        // cancel button, the only other view with this handler, closes the dialog.
        if (v == dialog_date_start_sure) {
            if (timeDialogListener != null) {
                timeDialogListener.onClick(month, day, hour, minute);
            }
        } else {
            this.dismiss();
        }
    }

    public void setTimeDialogListener(OnTimeDialogListener timeDialogListener) {
        this.timeDialogListener = timeDialogListener;
    }

}
