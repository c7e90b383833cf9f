package com.prilavan.view.songyao;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog whose content is the layout passed in, shown with the given theme. Callers look up its
 * views with findViewById and wire the buttons themselves.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int style, int layout) {
        super(context, style);
        setContentView(layout);
    }
}
