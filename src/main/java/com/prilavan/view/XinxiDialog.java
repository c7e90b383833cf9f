/*
 * Shows a caller's list of strings in a non-looping wheel inside a styled dialog, and reports the
 * chosen string and its index to a registered listener when the confirm button is tapped. The
 * constructor stores the list. onCreate binds the views, fills the wheel starting at index 0, and
 * tracks the selection through the wheel's item listener. Confirming calls the listener but leaves
 * the dialog open, and a click on any other view dismisses it.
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

public class XinxiDialog extends Dialog implements View.OnClickListener {

	@Bind(R.id.dialog_date_start_no)
	Button dialog_date_start_no;

	@Bind(R.id.dialog_date_start_sure)
	Button dialog_date_start_sure;

	@Bind(R.id.dialog_date_start_loop1)
	LoopView dialog_date_start_loop1;

	private OnDateStartDialogListener dateStartDialogListener;

	private Context context;

	private List<String> yinhangList = new ArrayList<>();
	private String yinhang = "";
	/**
	 * Index of the current wheel item; it starts at 0 to match setInitPosition(0) and changes
	 * together with yinhang.
	 */
	private int pos;

	public XinxiDialog(Context context, List<String> yinhang) {
		super(context, R.style.ShareDialog);
		this.context = context;
		this.yinhangList = yinhang;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xinxi_dialog);
		ButterKnife.bind(this);

		dialog_date_start_no.setOnClickListener(this);
		dialog_date_start_sure.setOnClickListener(this);

		dialog_date_start_loop1.setTextSize(18);//设置字体大小
		dialog_date_start_loop1.setItems(yinhangList);//设置条目
		dialog_date_start_loop1.setInitPosition(0);//设置默认开始位置
		dialog_date_start_loop1.setNotLoop();//设置不循环滚动

		// Seeds the result with the first item, so confirming without scrolling reports that item
		// with index 0; an empty list throws here.
		yinhang = yinhangList.get(0);

		dialog_date_start_loop1.setListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				yinhang = yinhangList.get(index);
				pos = index;
			}
		});
	}

	@Override
	public void onClick(View view) {
		if (view == dialog_date_start_sure) {
			if (null != dateStartDialogListener) {
				dateStartDialogListener.onClick(yinhang, pos);
			}
		} else {
			// Every click other than one on the confirm button closes the dialog.
			dismiss();
		}
	}

	public void setDateStartDialogListener(OnDateStartDialogListener dateStartDialogListener) {
		this.dateStartDialogListener = dateStartDialogListener;
	}

	public interface OnDateStartDialogListener {
		void onClick(String yinhang, int position);
	}
}
