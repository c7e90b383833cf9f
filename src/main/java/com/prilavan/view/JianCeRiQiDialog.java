/*
 * The constructor only stores the two lists. onCreate builds the button row and the two wheels in
 * code, fills the wheels and seeds month and day with item 0. Each wheel's listener overwrites its
 * field when the selection changes, and confirm hands the pair to the listener set through
 * setDateStartDialogListener.
 */
package com.prilavan.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.prilavan.prilavan.R;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker dialog with two wheels, month and day, built in code. Confirm reports the pair currently
 * shown to the listener; cancel dismisses.
 */
public class JianCeRiQiDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    /**
     * These hold the current selections, read when confirm is tapped; onCreate replaces the empty
     * starting values.
     */
    private String month = "";
    private String day = "";
    /**
     * Optional; when it is null, confirm does nothing.
     */
    private OnDateStartDialogListener dateStartDialogListener;
    Button dialog_date_no;
    Button dialog_date_sure;
    LoopView dialog_date_loop1;
    LoopView dialog_date_loop2;

    /**
     * Both lists are stored as given and must each hold at least one item, because onCreate reads
     * item 0 of each.
     */
    public JianCeRiQiDialog(Context context, List<String> monthList, List<String> dayList) {
        super(context, R.style.ShareDialog);
        this.context = context;
        this.monthList = monthList;
        this.dayList = dayList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used to turn the 200 dp wheel height into pixels.
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        dialog_date_no = new Button(context);
        dialog_date_no.setText("取消");
        dialog_date_sure = new Button(context);
        dialog_date_sure.setText("确定");
        View space = new View(context);
        buttons.addView(dialog_date_no, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A zero-width space with weight 1 takes the free width, pushing cancel to the left and
        // confirm to the right.
        buttons.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        buttons.addView(dialog_date_sure, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        dialog_date_loop1 = new LoopView(context);
        dialog_date_loop2 = new LoopView(context);
        // Zero width with weight 1 splits the row equally between the month and day wheels.
        wheels.addView(dialog_date_loop1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        wheels.addView(dialog_date_loop2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // At density 3 the wheel row is 600 px tall.
        root.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (200 * density)));

        setContentView(root);

        dialog_date_no.setOnClickListener(this);
        dialog_date_sure.setOnClickListener(this);

        dialog_date_loop1.setTextSize(18);
        dialog_date_loop2.setTextSize(18);

        dialog_date_loop1.setItems(monthList);
        dialog_date_loop2.setItems(dayList);

        // Both wheels start at index 0, matching the initial month and day taken from item 0
        // below.
        dialog_date_loop1.setInitPosition(0);
        dialog_date_loop2.setInitPosition(0);
        // Confirming without scrolling returns the first item of each list.
        month = monthList.get(0);
        day = dayList.get(0);

        dialog_date_loop1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The reported index is used directly on the same list the wheel was given.
                month = monthList.get(index);
            }
        });

        dialog_date_loop2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                day = dayList.get(index);
            }
        });
    }

    public interface OnDateStartDialogListener {
        public void onClick(String month, String day);
    }

    @Override
    public void onClick(View v) {
        // Confirm leaves the dialog open (the caller dismisses it); the other button dismisses.
        if (v == dialog_date_sure) {
            if (dateStartDialogListener != null) {
                // Reports the latest selection of both wheels, even if only one wheel was moved.
                dateStartDialogListener.onClick(month, day);
            }
        } else {
            // Only the two buttons use this listener, so this branch handles the cancel button.
            this.dismiss();
        }
    }

    public void setDateStartDialogListener(OnDateStartDialogListener dateStartDialogListener) {
        // The listener is read at click time, so it may be set before or after the dialog is
        // shown.
        this.dateStartDialogListener = dateStartDialogListener;
    }
}
