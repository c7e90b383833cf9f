/*
 * Builds a full-width popup with a yes radio button and a no radio button. Both forward their
 * clicks to the caller's single listener, so the caller tells them apart by the clicked view. The
 * popup takes focus and uses the take_photo_anim animation and a translucent black background.
 */
package com.prilavan.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.prilavan.prilavan.R;

public class ChoosePopupWindows extends PopupWindow {

    private Context context;

    @SuppressWarnings("deprecation")
    public ChoosePopupWindows(final Activity context, View.OnClickListener itemsOnClick) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the popup's own width and height settings below decide its
        // size.
        mView = inflater.inflate(R.layout.choose_popupwindow, null);
        RadioButton yes = (RadioButton) mView.findViewById(R.id.yes);
        RadioButton no = (RadioButton) mView.findViewById(R.id.no);
        yes.setOnClickListener(itemsOnClick);
        no.setOnClickListener(itemsOnClick);

        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key input while it is shown.
        this.setFocusable(true);
        // 动画效果
        this.setAnimationStyle(R.style.take_photo_anim);
        // 背景色
        ColorDrawable dw = new ColorDrawable(0xb0000000);// 设置黑色背景，实现背景透明效果
        this.setBackgroundDrawable(dw);

    }

    private View mView;
}
