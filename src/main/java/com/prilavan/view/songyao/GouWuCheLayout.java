package com.prilavan.view.songyao;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Container of the pharmacy screen's cart panel (its handle row and the cart list). A plain
 * LinearLayout; the orientation comes from the layout file.
 */
public class GouWuCheLayout extends LinearLayout {

    public GouWuCheLayout(Context context) {
        super(context);
    }

    public GouWuCheLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GouWuCheLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
