/*
 * Lets the user pick one entry from two parallel lists, display strings and their IDs, in a
 * non-looping wheel dialog, and passes the chosen string and ID to a registered listener on
 * confirm. onCreate joins each pair into an "ID--content" label for the wheel. It then preselects
 * the entry whose ID equals the id given to the constructor, so an existing choice reappears. The
 * wheel's item listener keeps content and yaofangID in step with the displayed index. Confirming
 * leaves the dialog open, and the other button dismisses it.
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

public class YaofangMendianDialog extends Dialog implements View.OnClickListener {

	@Bind(R.id.dialog_time_no)
	Button dialog_time_no;

	@Bind(R.id.dialog_time_sure)
	Button dialog_time_sure;

	@Bind(R.id.dialog_time_loop1)
	LoopView dialog_time_loop1;

	private OnTimeDialogListener timeDialogListener;

	private Context context;

	private List<String> contentList = new ArrayList<>();
	private List<String> mIDList = new ArrayList<>();
	private String content = "";
	private String yaofangID = "";
	private String name;
	private String id;
	private List<String> totalList = new ArrayList<>();

	/**
	 * content and mID are read by the same index, so mID needs at least as many entries as
	 * content.
	 */
	public YaofangMendianDialog(Context context, List<String> content,List<String> mID,String name,String id) {
		super(context, R.style.ShareDialog);
		this.context = context;
		this.mIDList = mID;
		this.contentList = content;
		this.name = name;
		this.id = id;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yaofang_choose_dialog);
		ButterKnife.bind(this);

		for (int i = 0; i < contentList.size(); i++) {
			// For example, ID "12" with content "Central" becomes the label "12--Central".
			String dd = mIDList.get(i) + "--" + contentList.get(i);

			totalList.add(dd);
		}

		dialog_time_no.setOnClickListener(this);
		dialog_time_sure.setOnClickListener(this);

		dialog_time_loop1.setTextSize(18);//设置字体大小
		dialog_time_loop1.setItems(totalList);//设置条目
		dialog_time_loop1.setNotLoop();//设置不循环滚动

		// There is no break, so a repeated ID resolves to its last match. With no match, content
		// and yaofangID take the first entry, which the wheel shows, and the initial position is not set.
		if (!contentList.isEmpty()) {
			content = contentList.get(0);
			yaofangID = mIDList.get(0);
		}
		for (int i = 0; i < mIDList.size(); i++) {
			// id comes from the constructor and is compared with equals, so a null id matches no
			// entry.
			if (mIDList.get(i).equals(id)) {
				content = contentList.get(i);
				yaofangID = mIDList.get(i);

				dialog_time_loop1.setInitPosition(i);//设置默认开始位置
			}
		}


		dialog_time_loop1.setListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				// The wheel index addresses totalList, which was built position by position from
				// contentList, so it picks the same pair in both lists.
				content = contentList.get(index);
				yaofangID = mIDList.get(index);
			}
		});
	}

	@Override
	public void onClick(View view) {
		if (view == dialog_time_sure) {
			if (null != timeDialogListener) {
				timeDialogListener.onClick(content, yaofangID);
			}
		} else {
			dismiss();
		}
	}

	public void setTimeDialogListener(OnTimeDialogListener timeDialogListener) {
		this.timeDialogListener = timeDialogListener;
	}

	public interface OnTimeDialogListener {
		void onClick(String content, String yaofangID);
	}
}
