/*
 * Displays the activity_product_img_info layout; the screen has no fields, listeners or data
 * loading of its own.
 */
package com.prilavan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.prilavan.prilavan.R;

public class productImgInfo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_img_info);
    }
}
