/*
 * Shows one wheel of relationship labels. On confirm, it reports the chosen label together with
 * the entry at the same index in a parallel list passed as type. onCreate binds the views, fills
 * the wheel and seeds both strings from index 0, and the wheel's selection listener updates both
 * from the new index. Cancel dismisses the dialog, while confirm only notifies the listener.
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
 * Function: 成员关系选择dialog
 * 
 */
public class ChengyuanGuanxiDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private List<String> GuanxiList = new ArrayList<String>();
    /**
     * Parallel to GuanxiList: entry i pairs with label i, so it needs at least as many entries as
     * GuanxiList, or selecting a later label throws.
     */
    private List<String> type = new ArrayList<String>();
    private List<String> kindsList = new ArrayList<String>();

    private String guanxi = "";
    private String kind = "";
    private OnGuanxiDialogListener onguanxidialoglistener;

    @Bind(R.id.dialog_count_no)
    Button dialog_count_no;
    @Bind(R.id.dialog_count_sure)
    Button dialog_count_sure;
    @Bind(R.id.dialog_count_loop1)
    LoopView dialog_count_loop1;

    /**
     * Both lists are kept by reference and must be non-empty, because onCreate reads index 0 of
     * each.
     */
    public ChengyuanGuanxiDialog(Context context, List<String> guanxiList, List<String> type) {
        super(context, R.style.ShareDialog);
        this.context = context;
        this.type = type;
        GuanxiList = guanxiList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chengyuan_guanxi_dialog);

        ButterKnife.bind(this);

        dialog_count_no.setOnClickListener(this);
        dialog_count_sure.setOnClickListener(this);

        dialog_count_loop1.setTextSize(18);

        dialog_count_loop1.setItems(GuanxiList);
        dialog_count_loop1.setInitPosition(0);
        guanxi = GuanxiList.get(0);
        kind = type.get(0);
        dialog_count_loop1.setListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                // Reading both lists with one index keeps guanxi and kind paired; for index 2, the
                // listener receives the third label and the third type.
                guanxi = GuanxiList.get(index);
                kind = type.get(index);
            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view == dialog_count_sure) {
            if (onguanxidialoglistener != null) {

                onguanxidialoglistener.onClick(guanxi, kind);
            }
        } else {
            // Cancel, or any view other than confirm, closes the dialog without reporting.
            dismiss();
        }
    }

    public interface OnGuanxiDialogListener {
        public void onClick(String guanxi, String kind);
    }

    public void setGuanxiDialogListener(OnGuanxiDialogListener onGuanxiDialogListener) {
        this.onguanxidialoglistener = onGuanxiDialogListener;
    }
}
