/*
 * Shows the share screen for the signed-in user: a QR image built from a fixed address plus the
 * stored userID, the stored avatar drawn round, the stored mobile number formatted by
 * StringUtils.getTel, and a fixed member label. onCreate reads all of these from SPUtils. The back
 * image has the only listener, and it closes the screen.
 */
package com.prilavan.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.prilavan.R;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.StringUtils;
import com.prilavan.view.PicassoRoundTransform;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class FenxiangActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.shareBack)
    ImageView btnBack;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.erweima)
    ImageView erweima;
    @Bind(R.id.iv_user_icon)
    ImageView iv_user_icon;
    @Bind(R.id.tv_user_tel)
    TextView tv_user_tel;
    @Bind(R.id.tv_user_level)
    TextView tv_user_level;
    private Bitmap mBitmap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenxiang);
        ButterKnife.bind(this);
        Log.e("userID",SPUtils.getString(this,"userID",""));
        // The QR bitmap is 600 by 600 pixels and is generated once in onCreate; mBitmap keeps it
        // for the life of the activity.
        mBitmap = CodeUtils.createImage("http://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WX_APP_ID&redirect_uri=http%3A%2F%2Fhome.shop.example%2Fwxlogin.html&response_type=code&scope=snsapi_userinfo&state=wxuser_"+SPUtils.getString(this,"userID","")+"#wechat_redirect", 600, 600, null);
        erweima.setImageBitmap(mBitmap);
        // The avatar loads only when the stored userImg is non-null, is not the text "null" in any
        // letter case, and is not empty; otherwise iv_user_icon keeps its layout image. Picasso
        // skips the memory cache and resizes the image to a 250 dp square converted by dip2px.
        if(SPUtils.get(FenxiangActivity.this, "userImg", "")!=null && !((String) SPUtils.get(FenxiangActivity.this, "userImg", "")).equalsIgnoreCase("null") && !SPUtils.get(FenxiangActivity.this, "userImg", "").equals("")){
            Picasso.with(FenxiangActivity.this).load((String) SPUtils.get(FenxiangActivity.this, "userImg", "")).placeholder(R.mipmap.touxiang_zhanwei).error(R.mipmap.ic_launcher).transform(new PicassoRoundTransform()).memoryPolicy(MemoryPolicy.NO_CACHE).resize(PrilavanUtils.dip2px(FenxiangActivity.this, 250.0F),PrilavanUtils.dip2px(FenxiangActivity.this, 250.0F)).into(iv_user_icon);
        }
        String userMobile = SPUtils.getString(FenxiangActivity.this,"mobile","");
        tv_user_tel.setText(StringUtils.getTel(userMobile));
        tv_user_level.setText("会员");
        btnBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // No view check is needed, because btnBack is the only view given this listener.
        finish();
    }
}
