/*
 * Shows a member-management screen with two tabs, a community-members page and a family-members
 * page in a ViewPager, above a header card filled from a parent-info request. onCreate binds the
 * views, builds the pages and tabs in initView, wires the two clicks, and then posts the request
 * in getData, whose response shows or hides chengyuan_top. The edit button bianji is state that
 * several paths share. Tab changes (getInfo) and fragment callbacks (setViews and setViewss
 * through getposition) decide whether it is visible. onClick toggles its label and isBianji and
 * passes the edit mode to the family fragment.
 */
package com.prilavan.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.ChengyuanAdapter;
import com.prilavan.fragment.childfragment.CommunityMembersFragment;
import com.prilavan.fragment.childfragment.FamilyChengyuanFragment;
import com.prilavan.prilavan.R;
import com.prilavan.model.ParentBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.PrilavanUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.PicassoRoundTransform;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//成员管理界面
public class ChengyuanActivity extends AppCompatActivity implements View.OnClickListener, CommunityMembersFragment.OnSetViewListener, FamilyChengyuanFragment.OnSetViews {
    @Bind(R.id.communityBack)
    ImageView communityBack;
    @Bind(R.id.chengyuan_tablayout)
    TabLayout chengyuan_tablayout;
    @Bind(R.id.chengyuan_viewpager)
    ViewPager chengyuan_viewpager;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.bianji)
    TextView bianji;
    @Bind(R.id.iv_chengyuan)
    ImageView iv_chengyuan;
    @Bind(R.id.mobile)
    TextView mobile;
    @Bind(R.id.real_name)
    TextView real_name;
    @Bind(R.id.chengyuan_top)
    RelativeLayout chengyuan_top;

    private CommunityMembersFragment communitymembersfragment;
    private FamilyChengyuanFragment familychengyuanfragment;
    private List<Fragment> list_fragment;
    private List<String> list_title;
    private ChengyuanAdapter chengyuanadapter;
    /**
     * Kept as a field so that the failure handler can report the same parameters it sent.
     */
    private Map<String, String> params;
    /**
     * True while the button reads "编辑", meaning the next click enters edit mode; false while it
     * reads "完成".
     */
    private boolean isBianji = true;
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chengyuan);
        // Must follow setContentView, because the bound views are looked up in the layout that it
        // inflates.
        ButterKnife.bind(this);
        initView();
        communityBack.setOnClickListener(this);
        bianji.setOnClickListener(this);
        getData();
    }

    public void getData() {
        params=new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // The id saved under "userID" in shared preferences, or an empty string when none is
        // stored.
        params.put("info", SPUtils.getString(ChengyuanActivity.this, "userID", ""));
        MyOkHttp.get().post(ChengyuanActivity.this, ConstantsUtils.GETPARENT, params, new RawResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The message and status code are joined with no separator; for example, "timeout"
                // and 500 are reported as "timeout500".
                SendErrorMessage.sendMessage(ChengyuanActivity.this,error_msg+statusCode,ConstantsUtils.GETPARENT,params);
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                ParentBean bean = JSONObject.parseObject(response.toString(), ParentBean.class);
                // Only the first entry of the value list is used. An empty list hides the whole
                // header card.
                if (bean!=null&&bean.getValue().size()>0) {
                    chengyuan_top.setVisibility(View.VISIBLE);
                    // Loads the avatar at 250dp square, converted to pixels, without reading or
                    // writing Picasso's memory cache, and passes it through PicassoRoundTransform.
                    // The placeholder image is shown both while loading and on error.
                    Picasso.with(ChengyuanActivity.this).load(bean.getValue().get(0).getFace_img()).resize(PrilavanUtils.dip2px(ChengyuanActivity.this, 250),PrilavanUtils.dip2px(ChengyuanActivity.this, 250)).placeholder(R.mipmap.touxiang_zhanwei).error(R.mipmap.touxiang_zhanwei).config(Bitmap.Config.ARGB_8888).memoryPolicy(MemoryPolicy.NO_CACHE).transform(new PicassoRoundTransform()).into(iv_chengyuan);
                    // The name text is left as it is when the name is null or is the "匿名用户" value.
                    if (null!=bean.getValue().get(0).getReal_name()&&!bean.getValue().get(0).getReal_name().equals("匿名用户")) {
                        real_name.setText(bean.getValue().get(0).getReal_name());
                    }
                    mobile.setText(bean.getValue().get(0).getMobile());

                }else {
                    chengyuan_top.setVisibility(View.GONE);
                }
            }
        });
    }

    public void initView() {
        familychengyuanfragment = new FamilyChengyuanFragment();
        communitymembersfragment = new CommunityMembersFragment();
        list_fragment = new ArrayList<>();
        // Pages are added in the same order as the titles below. Index 0 is community and index 1
        // is family, and getInfo and getposition rely on those positions.
        list_fragment.add(communitymembersfragment);
        list_fragment.add(familychengyuanfragment);
        list_title = new ArrayList<>();
        list_title.add("社区成员");
        list_title.add("家庭成员");
        chengyuan_tablayout.setTabMode(TabLayout.MODE_FIXED);
        chengyuanadapter = new ChengyuanAdapter(getSupportFragmentManager(), list_fragment, list_title);
        chengyuan_viewpager.setAdapter(chengyuanadapter);
        chengyuan_tablayout.setupWithViewPager(chengyuan_viewpager);
        chengyuan_tablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.chengyuan_bg));
        chengyuan_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Re-evaluates the edit button each time a different page becomes selected.
                getInfo();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    //根据当前选中的标签更新界面
    public void getInfo() {
        // Tab 0 always hides the button. Tab 1 hands the decision to the family fragment through
        // sendInfo, and any other position changes nothing.
        if (chengyuan_tablayout.getSelectedTabPosition() == 0) {//社区成员
            bianji.setVisibility(View.GONE);
        } else if (chengyuan_tablayout.getSelectedTabPosition() == 1) {//家庭成员
            familychengyuanfragment.sendInfo();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.communityBack:
                finish();
                break;
            case R.id.bianji:
                // Both branches pass the current flag and then flip it. The first click passes
                // true and shows "完成"; the next passes false and shows "编辑".
                if (isBianji) {
                    bianji.setText("完成");
                    familychengyuanfragment.initView(isBianji);
                    isBianji=!isBianji;
                } else {
                    bianji.setText("编辑");
                    familychengyuanfragment.initView(isBianji);
                    isBianji=!isBianji;
                }
                break;
        }
    }

    //fragment进入当前界面后根据界面回调的值标志显示按钮
    @Override
    public void setViews() {
       // The empty state matches neither branch on tab 1, so the button is left unchanged there;
       // on tab 0 it is hidden.
       getposition("");
    }

    @Override
    public void setViewss(String state) {
        getposition(state);
    }

    /**
     * The state must not be null, since equals is called on it. "kong" hides the button, "have"
     * shows it, and both leave the family fragment out of edit mode.
     */
    public void getposition(String state) {
        if (chengyuan_tablayout.getSelectedTabPosition() == 1) {//家庭成员
            if (state.equals("kong")) {
                bianji.setVisibility(View.GONE);
                familychengyuanfragment.initView(false);
            } else if (state.equals("have")) {
                bianji.setVisibility(View.VISIBLE);
                bianji.setText("编辑");
                familychengyuanfragment.initView(false);
                // Resets the toggle so that the next click enters edit mode again, in line with
                // the "编辑" label set above.
                isBianji = true;
            }
        } else if (chengyuan_tablayout.getSelectedTabPosition() == 0) {//社区成员
            bianji.setVisibility(View.GONE);
        }
    }
}
