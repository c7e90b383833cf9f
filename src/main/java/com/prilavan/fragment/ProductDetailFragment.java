/*
 * Displays product detail markup in a WebView inside a fragment, reading the content from its
 * "url" argument when the view is created.
 */
package com.prilavan.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class ProductDetailFragment extends Fragment {
    Activity mActivity;
    @Bind(R.id.productWeb)
    WebView productWeb;
    private String url;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_product_explain, null);
        ButterKnife.bind(this, view);
        // The value is loaded as HTML text rather than fetched as an address. loadDataWithBaseURL
        // receives it as the page data with a null base URL, so relative links in it have no base
        // to resolve against.
        url = getArguments().getString("url");

        // Scripts are enabled, and the page is fitted to the screen width using its viewport
        // setting.
        productWeb.getSettings().setJavaScriptEnabled(true);
        productWeb.getSettings().setUseWideViewPort(true);
        productWeb.getSettings().setLoadWithOverviewMode(true);
        productWeb.getSettings().setDefaultTextEncodingName("utf-8");
        productWeb.requestFocus();
        productWeb.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = new ProductExplainMainFragment().getActivity();

    }
}
