/*
 * Activity that only shows the activity_product_like layout when created and has no other
 * behaviour.
 */
package com.prilavan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.prilavan.prilavan.R;

public class ProductLike extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_like);

    }
}
