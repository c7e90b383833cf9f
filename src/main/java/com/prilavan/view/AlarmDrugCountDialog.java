/*
 * Dialog with two wheel pickers, one over a count list and one over a kind list, that reports the
 * chosen pair of strings to a listener. onCreate inflates the layout, binds the views, fills both
 * wheels, starts each at index 0 and keeps count and kind in step with wheel selections. onClick
 * passes those strings to the listener on confirm and dismisses on any other click. Confirm does
 * not close the dialog itself, and it does nothing until a listener has been set.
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

public class AlarmDrugCountDialog extends Dialog implements View.OnClickListener {
    @Bind(R.id.dialog_count_no)
    Button dialog_count_no;
    @Bind(R.id.dialog_count_sure)
    Button dialog_count_sure;
    @Bind(R.id.dialog_count_loop1)
    LoopView dialog_count_loop1;
    @Bind(R.id.dialog_count_loop2)
    LoopView dialog_count_loop2;

    private Context context;
    private OnCountDialogListener countDialogListener;
    private List<String> countList = new ArrayList<>();
    private List<String> kindsList = new ArrayList<>();

    private String count = "";
    private String kind = "";

    //构造方法
    public AlarmDrugCountDialog(Context context, List<String> countList, List<String> kindsList) {
        super(context, R.style.ShareDialog);
        this.context = context;
        // The caller's lists are stored as given; both must be non-empty when onCreate runs,
        // because it reads index 0 of each.
        this.countList = countList;
        this.kindsList = kindsList;
    }

    /*加载效果*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drug_count_dialog);
        // Binding must follow setContentView so the bound ids exist in the inflated view tree.
        ButterKnife.bind(this);

        dialog_count_no.setOnClickListener(this);
        dialog_count_sure.setOnClickListener(this);

        dialog_count_loop1.setTextSize(18);
        dialog_count_loop2.setTextSize(18);

        dialog_count_loop1.setItems(countList);
        dialog_count_loop2.setItems(kindsList);

        dialog_count_loop1.setInitPosition(0);
        dialog_count_loop2.setInitPosition(0);

        // Seeds the selection with the first entries so that confirming without scrolling still
        // reports the values shown; an empty list throws here.
        count = countList.get(0);
        kind = kindsList.get(0);

        dialog_count_loop1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The wheel index is read from the same list given to setItems, so count always
                // matches the item shown.
                count = countList.get(index);
            }
        });

        dialog_count_loop2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                kind = kindsList.get(index);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the two buttons are registered, so the else branch is the cancel button.
        if (view == dialog_count_sure) {
            if (countDialogListener != null) {
                countDialogListener.onClick(count, kind);
            }
        } else {
            dismiss();
        }
    }

    //设置确定按钮的回调
    public void setCountDialogListener(OnCountDialogListener countDialogListener) {
        this.countDialogListener = countDialogListener;
    }

    //自定义的点击接口
    public interface OnCountDialogListener {
        void onClick(String count, String kind);
    }
}
