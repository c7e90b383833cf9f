/*
 * Shows the current user's points log as a paged list, optionally narrowed by a month range or
 * search text taken from the launching intent. onCreate binds the views first. initView then reads
 * the filters and the user id and attaches the adapter, initData posts one page request, and
 * setListener wires back, search, pull-down and load-more. pageNum, list and listBeanTwo hold the
 * paging state. onLoad advances pageNum before calling initData, the response handler reads
 * pageNum to decide how to merge the page, and onDestroy resets all three.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.PointsDetailAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.PointsDetailBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.SwipeRefreshLoadingLayout;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class PointsDetailActivity extends AppCompatActivity {

    /**
     * User id read from shared preferences in initView and sent as the uid filter; it stays empty
     * when nothing is stored.
     */
    private String zid = "";
    @Bind(R.id.pointsdetail_Back)
    ImageView pointsdetail_Back;
    @Bind(R.id.detail_listview)
    ListView detail_listview;
    @Bind(R.id.points_select)
    TextView points_select;
    @Bind(R.id.detail_swipe)
    SwipeRefreshLoadingLayout swipeRefreshLoadingLayout;   //上下拉加载
    private PointsDetailAdapter adapter;
    private PointsDetailBean bean;
    /**
     * Every row received so far. This whole list is handed to the adapter after each successful
     * page.
     */
    private List<PointsDetailBean.ListBean> list = new ArrayList<>();
    /**
     * Rows of the latest later page only; it is cleared in onLoad before each load-more request,
     * so list.addAll adds just that page.
     */
    private List<PointsDetailBean.ListBean> listBeanTwo = new ArrayList<>();
    private Map<String, String> parmas;
    private String searchText = "";
    /**
     * One-based page index; value 1 marks the first load and selects the direct-copy branch in
     * onSuccess.
     */
    private int pageNum = 1;
    /**
     * The filters default to empty so every request carries all its parameters even when the
     * intent sets no filter.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_detail);
        // Must run before initView, which calls methods on the bound list view and swipe layout.
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);   //沉浸式
        initView();
        initData();
        setListener();
    }

    private void initView() {

        //接收选择时间的值
        Intent intent = getIntent();
        // "1" comes from the month picker with start and end times, "3" from the search screen
        // with search text; any other or missing value leaves all filters empty.
        if (intent.getStringExtra("where") != null && intent.getStringExtra("where").equals("1")) {
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
        }
        //接收搜索字段的值
        if (intent.getStringExtra("where") != null && intent.getStringExtra("where").equals("3")) {
            searchText = intent.getStringExtra("searchText");
        }

        Log.d("PointsDetailActivity", startTime);
        Log.d("PointsDetailActivity", endTime);
        // SPUtils.get returns an Object; concatenating it with "" turns it into the String the
        // request needs.
        zid = "" + SPUtils.get(PointsDetailActivity.this, "userID", "");
        adapter = new PointsDetailAdapter(PointsDetailActivity.this);
        detail_listview.setAdapter(adapter);
        swipeRefreshLoadingLayout.setBottomColor(R.color.app_lan, R.color.app_lan, R.color.app_lan, R.color.app_lan);  //加载背景色

    }

    private void initData() {
        String url = ConstantsUtils.CESHI + "mh_acc_epurse_log_select_json.html";
        // A fresh map is built on every call, so onFailure reports the parameters of the request
        // that actually failed.
        parmas = new HashMap<>();
        parmas.put("key_id", "YOUR_KEY_ID");
        parmas.put("key_secret", "YOUR_KEY_SECRET");
        parmas.put("page_num", "" + pageNum);  //页码
        // Ten rows per page. Page 2 therefore asks the server for the second block of ten matching
        // entries.
        parmas.put("page_count", "10");
        parmas.put("mh_acc_epurse_log_info.uid", zid);
        parmas.put("mh_acc_epurse_log_info.remarks", searchText);  //搜索条件
        parmas.put("mh_acc_epurse_log_info.create_time_start", startTime);
        parmas.put("mh_acc_epurse_log_info.create_time_end", endTime);
        parmas.put("mh_acc_epurse_log_info.e_type", "2");

        MyOkHttp.get().post(PointsDetailActivity.this, url, parmas, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.d("PointsDetailActivity", response.toString());
                // The first page copies its rows straight into list. Later pages collect rows in
                // listBeanTwo and append them to list. Either way the adapter receives the whole
                // accumulated list, so after two full pages it is passed 20 rows.
                if (pageNum == 1) {
                    bean = JSONObject.parseObject(response.toString(), PointsDetailBean.class);
                    if (bean != null) {
                        for (int i = 0; i < bean.getList().size(); i++) {
                            list.add(bean.getList().get(i));
                        }
                        adapter.addData(list);
                    }
                } else {
                    bean = JSONObject.parseObject(response.toString(), PointsDetailBean.class);
                    if (bean != null) {
                        for (int i = 0; i < bean.getList().size(); i++) {
                            listBeanTwo.add(bean.getList().get(i));
                        }
                        list.addAll(listBeanTwo);
                        adapter.addData(list);
                    }
                }

                // Both indicators are cleared after each response so the layout can start another
                // refresh or load; the null check skips this when the view field is not set.
                if (swipeRefreshLoadingLayout != null && swipeRefreshLoadingLayout.isRefreshing()) {
                    swipeRefreshLoadingLayout.setRefreshing(false);
                }
                if (swipeRefreshLoadingLayout != null && swipeRefreshLoadingLayout.isLoading()) {
                    swipeRefreshLoadingLayout.setLoading(false);
                }
            }

            @Override
            public void onFailure(int statusCode, String response) {
                // The report carries the response body joined with the status code, plus the
                // endpoint URL and the parameter map that was sent.
                SendErrorMessage.sendMessage(PointsDetailActivity.this, response + statusCode, ConstantsUtils.CESHI + "mh_acc_epurse_log_select_json.html", parmas);
                Log.e("TAG", response.toString());
                // A failed load-more request steps pageNum back so the same page is asked for again.
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                // Stopping the indicators on failure too keeps pull-up usable for a retry.
                if (swipeRefreshLoadingLayout != null && swipeRefreshLoadingLayout.isRefreshing()) {
                    swipeRefreshLoadingLayout.setRefreshing(false);
                }
                if (swipeRefreshLoadingLayout != null && swipeRefreshLoadingLayout.isLoading()) {
                    swipeRefreshLoadingLayout.setLoading(false);
                }
            }
        });
    }

    private void setListener() {
        pointsdetail_Back.setOnClickListener(new View.OnClickListener() {   //返回上页
            @Override
            public void onClick(View v) {
                PointsDetailActivity.this.finish();
            }
        });

        points_select.setOnClickListener(new View.OnClickListener() {  //跳转至 搜索界面
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PointsDetailActivity.this, PointsSelectActivity.class);
                startActivity(intent);
            }
        });

        // Pull-down only hides the spinner; it neither resets pageNum nor requests data.
        swipeRefreshLoadingLayout.setOnRefreshListener(new SwipeRefreshLoadingLayout.OnRefreshListener() {   //下拉刷新
            @Override
            public void onRefresh() {
                swipeRefreshLoadingLayout.setRefreshing(false);
            }
        });

        // The order matters: listBeanTwo is emptied and pageNum raised before initData reads
        // pageNum into page_num.
        swipeRefreshLoadingLayout.setOnLoadListener(new SwipeRefreshLoadingLayout.OnLoadListener() {  //上拉加载
            @Override
            public void onLoad() {
                listBeanTwo.clear();
                pageNum = pageNum + 1;
                initData();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared paging state so nothing carries over from this screen.
        list.clear();
        pageNum = 1;
        listBeanTwo.clear();
    }
}
