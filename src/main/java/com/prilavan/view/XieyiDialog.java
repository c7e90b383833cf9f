/*
 * Shows an agreement dialog anchored at the bottom of the screen that loads a policy page in a
 * WebView. The agree button stays locked until a countdown ends. onCreate binds the views, sizes
 * the window, starts the Handler countdown, configures and loads the WebView, and sends both
 * button clicks to one external listener. The runnable reposts itself every second until recLen
 * reaches zero, then makes the button clickable. clearHandler cancels a pending tick.
 */
package com.prilavan.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;

public class XieyiDialog extends Dialog implements View.OnClickListener{

	@Bind(R.id.sbsv)
	ScrollBottomScrollView sbsv;
	@Bind(R.id.wv)
	WebView wv;
/**
 * The first tick, one second after onCreate, shows 5; the sixth tick brings it to 0 and unlocks
 * the button about six seconds in.
 */
private int recLen=6;
	@Bind(R.id.btn_daojishi)
	Button btn_daojishi;
	@Bind(R.id.btn_close)
	Button btn_close;
	/**
	 * The no-argument Handler uses the Looper of the thread that builds the dialog, so the ticks
	 * run on that thread.
	 */
	final Handler handler = new Handler();

	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			recLen--;
			btn_daojishi.setText("同意协议("+recLen +")");
			// The <= test ends the repost chain even if recLen is already at or below zero.
			if(recLen <= 0){
				btn_daojishi.setClickable(true);

				btn_daojishi.setBackgroundColor(mActivity.getResources().getColor(R.color.shouyeText));
				btn_daojishi.setText("同意协议");
			}else{
				handler.postDelayed(this,1000);
			}

		}
	};

	private Activity mActivity;
	public XieyiDialog(Activity activity){
		super(activity, R.style.RechargeDialog);
		this.mActivity = activity;
	}

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xieyi_dialog);
		ButterKnife.bind(this);

		Window window = this.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.BottomDialog_Animation);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// A zero dim amount leaves the screen behind the dialog undimmed.
		wl.dimAmount = 0F;
		window.setAttributes(wl);

		handler.postDelayed(runnable, 1000);

		//修改WebSettings属性
		WebSettings settings = wv.getSettings();
		//支持JS
		settings.setJavaScriptEnabled(true);
		//将图片调整到适合webView的大小
		settings.setUseWideViewPort(true);
		//缩放至屏幕的大小
		settings.setLoadWithOverviewMode(true);
		//支持缩放，默认为true。是下面那个的前提
		settings.setSupportZoom(true);
		//设置内置的缩放控件。若为false，则该WebView不可缩放
		settings.setBuiltInZoomControls(true);
		//暂不加载网络图片
		settings.setBlockNetworkImage(true);
		//不允许文件操作
		settings.setAllowFileAccess(false);
		settings.setSaveFormData(true);

		//设置允许地理定位（支持HTML5 Geolocation）
		settings.setGeolocationEnabled(true);
		settings.setDomStorageEnabled(true);

		//支持多窗口
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// This second call replaces NARROW_COLUMNS, so SINGLE_COLUMN is the algorithm in effect.
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			//设置WebView的客户端
			wv.setWebViewClient(new WebViewClient(){
				@Override
				public boolean shouldOverrideUrlLoading(WebView wv, String url) {
					//如果为false，表示由当前wv加载
					return false;
				}
			});

			wv.setWebChromeClient(new WebChromeClient());

			// The strict > skips API 21 itself, so the mixed-content rule applies only from API 22
			// up.
			if (Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP){

				wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

			}
			// This undoes the image block set above before the page loads, so the page's network
			// images are fetched.
			wv.getSettings().setBlockNetworkImage(false);;
			final CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			cookieManager.setAcceptThirdPartyCookies(wv, true);


			wv.loadUrl("https://privacy.example/privacyPolicyOther.html?key_id=YOUR_KEY_ID&key_secret=YOUR_KEY_SECRET");

		btn_close.setOnClickListener(this);
		btn_daojishi.setOnClickListener(this);
		// setOnClickListener makes a view clickable again, so this call must come after it to keep
		// the button locked until the countdown ends.
		btn_daojishi.setClickable(false);

	}

	/**
	 * Removes a queued tick, which stops the countdown; if it had not finished, the button stays
	 * locked.
	 */
	public void clearHandler(){
		handler.removeCallbacks(runnable);
	}
	
	@Override
	public void onClick(View arg0) {
		// Both buttons arrive here, and the listener tells them apart by the view passed. With no
		// listener set, this call throws a NullPointerException.
		listener.onDialogButtonClick(arg0);
	}

	public interface OnDialogButtonClickListener{

		public void onDialogButtonClick(View arg0);
	}

	private OnDialogButtonClickListener listener;

	public void setOnDialogButtonClickListener(OnDialogButtonClickListener listener){

		this.listener=listener;

	}


}
