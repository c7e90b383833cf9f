/*
 * Displays the activity_product_info layout as a plain platform Activity, not an
 * AppCompatActivity, with no other logic.
 */
package com.prilavan.activity;

import android.app.Activity;
import android.os.Bundle;

import com.prilavan.prilavan.R;

public class productInfo extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_info);
    }
}
