/*
 * Shows a member's benefits. It reads the member id and a display mode from the launching intent
 * and posts the id to getUserProfit.html. When the response's key is "0", it fills in the card
 * number and name and builds three status tabs, each backed by a HuiYuanQuanYiFragment page. A
 * broadcast receiver, registered in onCreate and unregistered in onDestroy, listens for the quanyi
 * action; when its duihuan extra is "1", it repeats the request and rewrites only the tab labels
 * with the new counts. Both requests overwrite the shared bean and params fields.
 */
package com.prilavan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.fragment.HuiYuanQuanYiFragment;
import com.prilavan.prilavan.R;
import com.prilavan.model.QuanYiBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//会员权益界面的 activity
public class HuiYuanQuanYiActivity extends AppCompatActivity{
    @Bind(R.id.quanyi_Back)
    ImageView quanyi_Back;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.huiyuanInfo_rel)
    RelativeLayout huiyuanInfo_rel;
    @Bind(R.id.quanyi_tab)
    TabLayout quanyi_tab;
    @Bind(R.id.quanyi_pager)
    ViewPager quanyi_pager;
    @Bind(R.id.huiyuan_id)  // 会员账号
    TextView huiyuan_id_text;
    @Bind(R.id.huiyuan_name)  //会员姓名
    TextView huiyuan_name;
    /**
     * listTitles holds the visible tab labels with their counts. listTitlesKey holds the status
     * codes "0", "2" and "3", matched to the titles by index and handed to each fragment.
     */
    private List<String> listTitles;
    private List<String> listTitlesKey;

    private List<Fragment> fragments;
    private FragmentPagerAdapter mAdapter;
    /**
     * The "" start value is replaced in onCreate by the intent extra, which is null if the
     * launcher did not supply it.
     */
    private String huiyuan_id = "";//会员卡号
    /**
     * "huiyuan" hides the member info header and titles the screen "会员权益"; any other value shows
     * the header with the exchange title.
     */
    private String where = "";//权益展示
    private QuanYiBean bean;
    /**
     * Kept as a field so that onFailure can pass the exact map that was sent to the error report.
     * The receiver's request replaces it.
     */
    private Map<String, String> params;
    private MySendReciver reciver;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_huiyuanquanyi);
        ButterKnife.bind(this);
        // The receiver is registered before any data is loaded, so a refresh broadcast can arrive
        // before initView has built the tabs. onDestroy unregisters the same instance.
        reciver = new MySendReciver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.dllo.broadcast.quanyi");
        registerReceiver(reciver,intentFilter);
        huiyuan_id = getIntent().getStringExtra("huiyuan_id");
        where = getIntent().getStringExtra("where");
        // where must be non-null here: if the intent had no "where" extra, calling equals on it
        // throws.
        if ( where.equals("huiyuan")){
            huiyuanInfo_rel.setVisibility(View.GONE);
            center_content.setText("会员权益");
        }else{
            huiyuanInfo_rel.setVisibility(View.VISIBLE);
            center_content.setText("兑换会员权益");
        }

        // The request is asynchronous, so the tabs and pager stay empty until initData's success
        // callback calls initView.
        initData();
        setListener();
    }

    /**
     * Needs a bean whose profitNumber list is filled. Example: one entry with status_0=2,
     * status_2=5 and status_3=1 gives the titles 未使用(2), 使用记录(5) and 已过期(1), backed by fragments
     * for keys "0", "2" and "3".
     */
    private void initView() {
        // The two packed ARGB ints are the normal and selected tab text colours, in that order.
        quanyi_tab.setTabTextColors(-11513776,-13386753);

        listTitles = new ArrayList<>();
        listTitlesKey = new ArrayList<>();
        fragments= new ArrayList<>();
        // Each profitNumber entry adds three titles, but the fragment loop reads listTitlesKey by
        // the same index. The code therefore expects exactly one entry. With zero entries, no tabs
        // or pages are created.
        for (int i = 0;i < bean.getProfitNumber().size();i ++){
            listTitles.add("未使用("+bean.getProfitNumber().get(i).getStatus_0()+")");
            listTitles.add("使用记录("+bean.getProfitNumber().get(i).getStatus_2()+")");
            listTitles.add("已过期("+bean.getProfitNumber().get(i).getStatus_3()+")");
        }
        listTitlesKey.add("0");
        listTitlesKey.add("2");
        listTitlesKey.add("3");
        for (int i =0; i < listTitles.size();i++){
            HuiYuanQuanYiFragment fragment = HuiYuanQuanYiFragment.newInstance(listTitlesKey.get(i), huiyuan_id,where);
            fragments.add(fragment);
        }
        for (int i = 0; i < listTitles.size(); i++) {
            quanyi_tab.addTab(quanyi_tab.newTab().setText(listTitles.get(i)));
        }
        // The adapter reads the fragments and listTitles fields directly, so both lists must be
        // complete before the pager is given this adapter.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return listTitles.get(position);
            }

            public void setPageTitle(int position, String title) {
                if (position >= 0 && position < listTitles.size()) {
                    listTitles.set(position, title);
                    this.notifyDataSetChanged();
                }
            }
        };
        quanyi_pager.setAdapter(mAdapter);
        quanyi_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each time a page is selected, that fragment's onResume is called directly, so it
                // reruns its resume logic even though it never left the screen.
                fragments.get(position).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Links tab taps and pager swipes. The tab labels are taken from the adapter's
        // getPageTitle, which reads listTitles.
        quanyi_tab.setupWithViewPager(quanyi_pager);
        quanyi_tab.setTabsFromPagerAdapter(mAdapter);
    }

    private void initData() {

        // The params are the key pair plus info, which carries the member id from the intent.
        String url = ConstantsUtils.BaseURL+"getUserProfit.html";
        params = new HashMap<>();
        params.put("key_id","YOUR_KEY_ID");
        params.put("key_secret","YOUR_KEY_SECRET");
        params.put("info",huiyuan_id);
        MyOkHttp.get().post(HuiYuanQuanYiActivity.this, url, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.d("HuiYuanQuanYiActivity",response.toString());
                bean = JSONObject.parseObject(response.toString(),QuanYiBean.class);
                // Only a parsed bean whose key is "0" is used. Any other key shows the
                // network-error toast and leaves the screen with no tabs.
                if (bean != null && bean.getKey().equals("0")){
                    huiyuan_id_text.setText("会员卡号："+bean.getUserInfo().getMember_card());
                    huiyuan_name.setText("姓    名："+bean.getUserInfo().getReal_name());
                    initView();
                }else {
                    Toast.makeText(HuiYuanQuanYiActivity.this,"网络错误，请稍候尝试",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // The reported message is the error text with the status code appended. For
                // example, "timeout" with status 0 becomes "timeout0"; the URL and params map are
                // sent along with it.
                SendErrorMessage.sendMessage(HuiYuanQuanYiActivity.this,error+statusCode,ConstantsUtils.BaseURL+"getUserProfit.html",params);
                Log.e("TAG",error.toString());
            }
        });
    }
    private void setListener() {
        // The back icon only finishes the activity; no result is set.
        quanyi_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in onCreate. Skipping it would leave the receiver
        // registered after the activity is gone.
        unregisterReceiver(reciver);
    }

    /**
     * This is an inner, non-static class, so it reads and writes the activity's huiyuan_id,
     * params, bean and views.
     */
    class MySendReciver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only "1" triggers a refresh. A broadcast without "duihuan" is ignored.
            if ("1".equals(intent.getStringExtra("duihuan"))){
                // This is the same request as initData, but the success path only relabels the
                // existing tabs; it neither rebuilds fragments nor touches the pager.
                String url = ConstantsUtils.BaseURL+"getUserProfit.html";
                params = new HashMap<>();
                params.put("key_id","YOUR_KEY_ID");
                params.put("key_secret","YOUR_KEY_SECRET");
                params.put("info",huiyuan_id);
                MyOkHttp.get().post(HuiYuanQuanYiActivity.this, url, params, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        Log.d("HuiYuanQuanYiActivity",response.toString());
                        bean = JSONObject.parseObject(response.toString(),QuanYiBean.class);
                        if (bean != null && bean.getKey().equals("0")){
                            huiyuan_id_text.setText("会员卡号："+bean.getUserInfo().getMember_card());
                            huiyuan_name.setText("姓    名："+bean.getUserInfo().getReal_name());
                            for (int i = 0;i < bean.getProfitNumber().size();i ++){
                                // getTabAt(0) to getTabAt(2) assume that initView has already
                                // created three tabs. If there are several profitNumber entries,
                                // each pass overwrites the labels, so the last entry's counts
                                // remain.
                                quanyi_tab.getTabAt(0).setText("未使用("+bean.getProfitNumber().get(i).getStatus_0()+")");
                                quanyi_tab.getTabAt(1).setText("使用记录("+bean.getProfitNumber().get(i).getStatus_2()+")");
                                quanyi_tab.getTabAt(2).setText("已过期("+bean.getProfitNumber().get(i).getStatus_3()+")");
                            }
                        }else {
                            Toast.makeText(HuiYuanQuanYiActivity.this,"网络错误，请稍候尝试",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                        SendErrorMessage.sendMessage(HuiYuanQuanYiActivity.this,error+statusCode,ConstantsUtils.BaseURL+"getUserProfit.html",params);
                        Log.e("TAG",error.toString());
                    }
                });
            }
        }
    }
}
