/*
 * Shows a two-wheel picker for an hour and a minute, each taken from a list the caller supplies,
 * and reports the pair when confirm is pressed. onCreate binds the views, fills both wheels and
 * seeds hour and minute with the first entries. Each wheel's selection listener then overwrites
 * its own field, and onClick hands the current pair to the registered listener.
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

public class JianCeShiJianDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private List<String> minuteList = new ArrayList<>();
    private List<String> hourList = new ArrayList<>();
    private String content = "";
    private String hour = "";
    private String minute = "";
    private OnTimeDialogListener timeDialogListener;
    @Bind(R.id.dialog_time_no)
    Button dialog_time_no;
    @Bind(R.id.dialog_time_sure)
    Button dialog_time_sure;
    @Bind(R.id.dialog_time_loop2)
    LoopView dialog_time_loop2;
    @Bind(R.id.dialog_time_loop3)
    LoopView dialog_time_loop3;

    /**
     * Both lists are kept by reference and replace the empty defaults. Each must hold at least one
     * entry before onCreate runs.
     */
    public JianCeShiJianDialog(Context context, List<String> hourList, List<String> minuteList) {
        super(context, R.style.ShareDialog);
        this.context = context;
        this.hourList = hourList;
        this.minuteList = minuteList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiance_shijian_dialog);
        // Binding must come after setContentView, because the views are looked up in the content
        // just set.
        ButterKnife.bind(this);

        dialog_time_no.setOnClickListener(this);
        dialog_time_sure.setOnClickListener(this);

        dialog_time_loop2.setTextSize(18);
        dialog_time_loop3.setTextSize(18);

        dialog_time_loop2.setItems(hourList);
        dialog_time_loop3.setItems(minuteList);

        dialog_time_loop2.setInitPosition(0);
        dialog_time_loop3.setInitPosition(0);
        // These are seeded by hand to match initial position 0, so confirming without scrolling
        // reports the first hour and minute. An empty list throws here.
        hour = hourList.get(0);
        minute = minuteList.get(0);


        dialog_time_loop2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // index is a position in the same list given to setItems, so it maps straight back
                // to the text shown.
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

    public interface OnTimeDialogListener {
        public void onClick(String hour, String minute);
    }

    @Override
    public void onClick(View v) {
        // Confirm reports the pair but leaves the dialog open, so closing it is up to the
        // listener. Any other view using this handler, here only the cancel button, dismisses the
        // dialog.
        if (v == dialog_time_sure) {
            if (timeDialogListener != null) {
                timeDialogListener.onClick(hour, minute);
            }
        } else {
            this.dismiss();
        }
    }

    public void setTimeDialogListener(OnTimeDialogListener timeDialogListener) {
        this.timeDialogListener = timeDialogListener;
    }
}
