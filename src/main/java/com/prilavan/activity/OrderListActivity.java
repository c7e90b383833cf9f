/*
 * Hosts two order-list pages in a ViewPager, songyao at index 0 and shangcheng at index 1, with
 * two header tabs whose backgrounds mark the current page. The "show" extra picks the opening
 * page: "1" gives index 0 and anything else gives index 1. The "position" extra is passed only to
 * the shangcheng fragment as an argument. Tab taps and swipes both end in the same coloring,
 * through setSelect and onPageSelected. A static reference to the live instance is kept from
 * onCreate until onDestroy.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.fragment.childfragment.ShangchengOrderListFragment;
import com.prilavan.fragment.songyao.SongyaoOrderListFragmnet;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class OrderListActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener{

    /**
     * Set to the newest instance in onCreate and cleared in onDestroy only while it still points
     * to the instance being destroyed, so an older screen's teardown does not clear a newer one.
     */
    public static OrderListActivity instence;
    @Bind(R.id.total_pager_dingdan)
    ViewPager total_pager_dingdan;
    @Bind(R.id.shangcheng_rl_dingdan)
    RelativeLayout shangcheng_rl_dingdan;
    @Bind(R.id.songyao_rl_dingdan)
    RelativeLayout songyao_rl_dingdan;
    @Bind(R.id.cartBack)
    ImageView cartBack;
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    private SongyaoOrderListFragmnet songyao;
    private ShangchengOrderListFragment shangcheng;
    private FragmentPagerAdapter mAdapter;
    private Bundle bundle;
    private String position;
    private String show;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(OrderListActivity.this);
        instence = OrderListActivity.this;
        // Both extras are read before initView, which copies position into the shangcheng
        // fragment's arguments.
        position= getIntent().getStringExtra("position");
        show = getIntent().getStringExtra("show");
        initView();
        // PaySuccessActivity and OrderEvaluateActivity both send show "2", which selects index 1.
        if (show.equals("1")){
            setSelect(0);
        }else {
            setSelect(1);
        }
        setListener();
    }

    @Override
    protected void onDestroy() {
        if (instence == this) {
            instence = null;
        }
        super.onDestroy();
    }
    public void setListener(){
        songyao_rl_dingdan.setOnClickListener(new MyOnClickListener());
        shangcheng_rl_dingdan.setOnClickListener(new MyOnClickListener());
        cartBack.setOnClickListener(new MyOnClickListener());
        total_pager_dingdan.addOnPageChangeListener(OrderListActivity.this);
    }
    /**
     * The order in which fragments are added fixes the page indices that setSelect, onPageSelected
     * and the tap handler rely on: songyao 0, shangcheng 1.
     */
    public void initView(){
        songyao = new SongyaoOrderListFragmnet();
        shangcheng = new ShangchengOrderListFragment();
        bundle = new Bundle();
        bundle.putString("position",position);
        shangcheng.setArguments(bundle);
        mFragments.add(songyao);
        mFragments.add(shangcheng);
        total_pager_dingdan.addOnPageChangeListener(OrderListActivity.this);
        // getItem returns the prebuilt instances from mFragments, so the pager always shows the
        // two fragments created above.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager())
        {

            @Override
            public int getCount()
            {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position)
            {
                return mFragments.get(position);
            }
        };
        // 设置适配器
        total_pager_dingdan.setAdapter(mAdapter);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reads the pager's current item rather than the argument; the selected tab gets app_lan
        // and the other gets #cccccc.
        switch (total_pager_dingdan.getCurrentItem()){
            case 0:
                songyao_rl_dingdan.setBackgroundColor(getResources().getColor(R.color.app_lan));
                shangcheng_rl_dingdan.setBackgroundColor(Color.parseColor("#cccccc"));
                break;
            case 1:
                shangcheng_rl_dingdan.setBackgroundColor(getResources().getColor(R.color.app_lan));
                songyao_rl_dingdan.setBackgroundColor(Color.parseColor("#cccccc"));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * 选择的Tab
     *
     * @param i
     */
    private void setSelect(int i)
    {
        // Colors the tabs before moving the pager because ViewPager calls onPageSelected only when
        // the item actually changes. Selecting the page already shown, such as 0 at startup, would
        // otherwise leave the tabs uncolored.
        switch (i)
        {
            case 0:
                songyao_rl_dingdan.setBackgroundColor(getResources().getColor(R.color.app_lan));
                shangcheng_rl_dingdan.setBackgroundColor(Color.parseColor("#cccccc"));
                break;
            case 1:
                shangcheng_rl_dingdan.setBackgroundColor(getResources().getColor(R.color.app_lan));
                songyao_rl_dingdan.setBackgroundColor(Color.parseColor("#cccccc"));
                break;
        }
        total_pager_dingdan.setCurrentItem(i);
    }
    /**
     * One handler that dispatches on view id; setListener installs a separate instance on each
     * view, which works because the handler holds no state.
     */
    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.shangcheng_rl_dingdan:
                    setSelect(1);
                    break;
                case R.id.songyao_rl_dingdan:
                    setSelect(0);
                    break;
                case R.id.cartBack:
                    // A "tag" of "epures_xiaofei" returns to PrilavanMainActivity with CLEAR_TOP
                    // and choose "login". Any other tag, including the "" sent by
                    // PaySuccessActivity, finishes an open ProductMain screen if there is one,
                    // broadcasts "home.mine" with page "1", then closes.
                    if (getIntent().getStringExtra("tag").equals("epures_xiaofei")){
                        Intent intent = new Intent(OrderListActivity.this,PrilavanMainActivity.class);
                        intent.putExtra("choose","login");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }else {
                        if (ProductMain.instence!=null){
                            ProductMain.instence.finish();
                        }
                        Intent intent = new Intent("home.mine");
                        intent.putExtra("page","1");
                        sendBroadcast(intent);
                        finish();
                    }
                    break;
            }
        }
    }
}
