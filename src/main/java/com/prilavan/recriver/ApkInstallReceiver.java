/*
 * Installs an APK once its download finishes. onReceive compares the broadcast's download id with
 * the id SPUtils holds under "download_id". On a match it resolves the file through
 * DownloadManager and opens it with the package installer; any other id does nothing.
 */
package com.prilavan.recriver;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.prilavan.utils.SPUtils;

public class ApkInstallReceiver extends BroadcastReceiver{

	@SuppressLint("NewApi")
	@Override
	public void onReceive(Context context, Intent intent) {
		// 判断下载的apk文件与上次在SharedPreference (sp)中保存的downloadApkId是否相等，
		// 是则说明文件下载完成，开始安装新apk.
		long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		context.getSharedPreferences("zztv", Context.MODE_PRIVATE);
		// The extra defaults to -1 and the stored id to 0, so a broadcast without an id never
		// matches an unset preference.
		if (SPUtils.getLong(context, "download_id", 0) == downloadApkId) {
			Log.d("zztv", "下载完成,开始安装");
			// 获取下载此文件的下载器实例
			DownloadManager downloadManager 
			=(DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
			Intent installIntent = new Intent(Intent.ACTION_VIEW);
			Uri apkUri = downloadManager.getUriForDownloadedFile(downloadApkId);
			if (apkUri == null) {
				return;
			}
			// FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an Activity.
			installIntent.setDataAndType(apkUri,"application/vnd.android.package-archive"); installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); context.startActivity(installIntent); } } }
