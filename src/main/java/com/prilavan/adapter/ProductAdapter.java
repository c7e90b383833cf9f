package com.prilavan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/** The same titled fragment pages as ChengyuanAdapter, under the name its callers use. */
public class ProductAdapter extends ChengyuanAdapter {

    public ProductAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_title) {
        super(fm, list_fragment, list_title);
    }
}
