/*
 * Declares an activity subclass that has no layout, fields or behaviour of its own.
 */
package com.prilavan.activity.mywollet;

import android.support.v7.app.AppCompatActivity;

public class WolletAddCardActivity extends AppCompatActivity {
}
