/*
 * Saves the broadcast's "type" extra under "pay_type" through SPUtils, overwriting any earlier
 * value; a missing extra is passed on as null.
 */
package com.prilavan.recriver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prilavan.utils.SPUtils;

public class ContiunePayReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		SPUtils.putString(context, "pay_type", intent.getStringExtra("type"));
	}

}
