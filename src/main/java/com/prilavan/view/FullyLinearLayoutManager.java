package com.prilavan.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager for a RecyclerView that wraps its content inside another scrolling
 * view. LinearLayoutManager of support 28 already auto-measures all items in that case, so the
 * list takes its full height without more code.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
