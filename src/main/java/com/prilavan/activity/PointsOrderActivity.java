/*
 * Shows orders in five swipeable pages, one per status, with a TabLayout tied to the ViewPager.
 * The int extra "where" from the intent goes into one shared Bundle given to every page fragment,
 * and the activity also exposes it through getWhere. A value of 1 changes the title text. Views
 * are bound in onCreate before initView builds the pages and setListener wires the back button.
 */
package com.prilavan.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.adapter.PointsOrderAdapter;
import com.prilavan.prilavan.R;

import java.util.ArrayList;

import qiu.niorgai.StatusBarCompat;

/**
 * 积分--订单
 */

public class PointsOrderActivity extends AppCompatActivity {
    @Bind(R.id.points_order_Back)
    ImageView points_order_Back;
    @Bind(R.id.points_order_pager)
    ViewPager points_order_pager;
    @Bind(R.id.points_order_tab)
    TabLayout points_order_tab;
    @Bind(R.id.center_content)
    TextView center_content;
    private AllOrderFragment allOrderFragment;
    private SucesssOrderPage SucesssOrderPage;
    private FailOrderPage FailOrderPage;
    private WaitingOrderPage WaitingOrderPage;
    private RefundOrderPage RefundOrderPage;
    private PointsOrderAdapter adapter;
    private ArrayList fragments;
    /**
     * Order mode from the intent; 0 when the extra is missing. Every page receives this value.
     */
    private int where = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pointsorder);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);   //沉浸式
        initView();
        setListener();
    }

    private void initView() {
        where = getIntent().getIntExtra("where",0);
        if (where == 1){
            center_content.setText("便民服务订单");
        }
        // A single Bundle instance is set as the arguments of all five fragments.
        Bundle bundle = new Bundle();
        bundle.putInt("where",where);

        allOrderFragment = new AllOrderFragment();   //全部订单
        allOrderFragment.setArguments(bundle);
        SucesssOrderPage = new SucesssOrderPage();   //成功订单
        SucesssOrderPage.setArguments(bundle);
        FailOrderPage = new FailOrderPage();         //失败订单
        FailOrderPage.setArguments(bundle);
        WaitingOrderPage = new WaitingOrderPage();   //待处理订单
        WaitingOrderPage.setArguments(bundle);
        RefundOrderPage = new RefundOrderPage();     //退款订单
        RefundOrderPage.setArguments(bundle);
        adapter = new PointsOrderAdapter(getSupportFragmentManager());
        fragments = new ArrayList();
        fragments.add(allOrderFragment);
        fragments.add(SucesssOrderPage);
        fragments.add(FailOrderPage);
        fragments.add(WaitingOrderPage);
        fragments.add(RefundOrderPage);
        // The titles are listed in the same order as the fragments added above: all, success,
        // fail, in progress, refunded.
        String[] titles = new String[]{"全部", "成功", "失败", "处理中", "退款成功"};
        adapter.setTitles(titles);
        adapter.setFragments(fragments);
        points_order_pager.setAdapter(adapter);
        // Called after setAdapter, so the tab layout finds the pager's adapter when it builds its
        // tabs.
        points_order_tab.setupWithViewPager(points_order_pager);   //TabLayout与 Viewpager关联
    }

    private void setListener() {
        points_order_Back.setOnClickListener(new View.OnClickListener() {   //返回上页
            @Override
            public void onClick(View v) {
                PointsOrderActivity.this.finish();
            }
        });

    }

    /**
     * Returns the mode read in initView, or 0 before onCreate has run.
     */
    public int getWhere() {
        return where;
    }
}
