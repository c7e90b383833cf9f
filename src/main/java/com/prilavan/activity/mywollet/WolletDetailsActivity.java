/*
 * Shows a paged list of the user's wallet log entries and opens a detail screen for a tapped row.
 * initData posts the current pageNum with ten rows per page. The success handler parses the reply
 * into PointsDetailBean, appends its rows to list and hands the whole accumulated list to the
 * adapter. A pull-up load raises pageNum and calls initData again, and a failed load lowers it
 * back. pageNum, list and listBeanTwo are shared by the load listener, both response callbacks and
 * onDestroy.
 */
package com.prilavan.activity.mywollet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.wollet.WolletDetailsAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.PointsDetailBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.SwipeRefreshLoadingLayout;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 皮夹明细界面
 */

public class WolletDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    private WolletDetailsAdapter adapter;
    @Bind(R.id.pointsdetail_Back)
    ImageView pointsdetail_Back;
    @Bind(R.id.detail_listview)
    ListView detail_listview;
    private PointsDetailBean bean;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.detail_swipe)
    SwipeRefreshLoadingLayout swipeRefreshLoadingLayout;
    private String zid = "";
    /**
     * list holds every row loaded so far across all pages; it is what the adapter receives and
     * what row clicks index into. listBeanTwo holds only the rows of the latest load-more page.
     */
    private List<PointsDetailBean.ListBean> list = new ArrayList<>();
    private List<PointsDetailBean.ListBean> listBeanTwo = new ArrayList<>();
    private String searchText = "";
    private Map<String, String> parmas;
    private String startTime = "";
    private String endTime = "";
    /**
     * Page counter sent as page_num. It starts at 1, goes up by one on each load-more, goes back
     * down by one if that load fails, and is set back to 1 in onDestroy.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wollet_details);
        ButterKnife.bind(this);
        adapter = new WolletDetailsAdapter(this);
        detail_listview.setAdapter(adapter);
        pointsdetail_Back.setOnClickListener(this);
        // The user id is read from preferences once, with "" as the default, and is sent as the
        // uid filter on every page request.
        zid = SPUtils.get(WolletDetailsActivity.this, "userID", "") + "";
        detail_listview.setAdapter(adapter);
        initData();
        swipeRefreshLoadingLayout.setBottomColor(R.color.app_lan, R.color.app_lan, R.color.app_lan, R.color.app_lan);
        swipeRefreshLoadingLayout.setOnRefreshListener(new SwipeRefreshLoadingLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down refresh only stops the indicator; it neither reloads nor resets
                // pageNum.
                swipeRefreshLoadingLayout.setRefreshing(false);

            }
        });
        swipeRefreshLoadingLayout.setOnLoadListener(new SwipeRefreshLoadingLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Clearing listBeanTwo first means it holds only the new page, so list.addAll in
                // onSuccess appends that page once and not earlier pages again.
                listBeanTwo.clear();
                pageNum++;
                initData();
            }
        });
        detail_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(WolletDetailsActivity.this, WolletDetailContentActivity.class);
                // The type label depends on which amount is non-zero: the first label when only
                // reduce_money is positive, the second when only add_money is positive. If both
                // are zero, or both are non-zero, no type extra is put at all.
                if (list.get(position).getAdd_money() == 0 && list.get(position).getReduce_money() > 0) {
                    intent.putExtra("type", "减少");
                } else if (list.get(position).getAdd_money() > 0 && list.get(position).getReduce_money() == 0) {
                    intent.putExtra("type", "增加");
                }
                // The sign depends only on reduce_money. For example, add 3.5 with reduce 0 gives
                // "+￥3.50" in #00aced, while reduce 2 gives "-￥2.00" in #000000 even if add_money
                // is also non-zero.
                if (list.get(position).getReduce_money() == 0) {
                    intent.putExtra("money", "+￥" + new DecimalFormat("0.00").format(list.get(position).getAdd_money()));
                    intent.putExtra("color", "#00aced");
                } else {
                    intent.putExtra("money", "-￥" + new DecimalFormat("0.00").format(list.get(position).getReduce_money()));
                    intent.putExtra("color", "#000000");
                }
                intent.putExtra("time", list.get(position).getCreate_time());
                intent.putExtra("remarks"
                        , list.get(position).getRemarks());
                startActivity(intent);
            }
        });

    }


    /**
     * Requests page pageNum, ten rows at a time, filtered by the user id and e_type "1". Whether
     * the reply's rows are appended directly or through listBeanTwo depends on pageNum at the time
     * the reply arrives.
     */
    private void initData() {
        String url = ConstantsUtils.BaseURL + "mh_acc_epurse_log_select_json.html";
        parmas = new HashMap<>();
        parmas.put("key_id", "YOUR_KEY_ID");
        parmas.put("key_secret", "YOUR_KEY_SECRET");
        parmas.put("page_num", pageNum + "");//显示当前界面
        parmas.put("page_count", "10");//显示多少条
        parmas.put("mh_acc_epurse_log_info.uid", zid);
        parmas.put("mh_acc_epurse_log_info.e_type", "1");
        MyOkHttp.get().post(this, url, parmas, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                if (pageNum == 1) {
                    bean = JSONObject.parseObject(response.toString(), PointsDetailBean.class);
                    if (bean != null) {
                        for (int j = 0; j < bean.getList().size(); j++) {
                            list.add(bean.getList().get(j));
                        }
                        // The adapter is handed the full accumulated list, not only the newly
                        // added rows.
                        adapter.addData(list);
                    }
                } else {
                    bean = JSONObject.parseObject(response.toString(), PointsDetailBean.class);
                    if (bean != null) {
                        for (int j = 0; j < bean.getList().size(); j++) {
                            listBeanTwo.add(bean.getList().get(j));
                        }
                        list.addAll(listBeanTwo);
                        adapter.addData(list);
                    }
                }

                // Both indicators are cleared here, whichever gesture started the load.
                if (swipeRefreshLoadingLayout != null && swipeRefreshLoadingLayout.isRefreshing()) {
                    swipeRefreshLoadingLayout.setRefreshing(false);
                }
                if (swipeRefreshLoadingLayout != null && swipeRefreshLoadingLayout.isLoading()) {
                    swipeRefreshLoadingLayout.setLoading(false);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The status code is appended to the error text, and the report also carries the
                // URL and the parameters used.
                SendErrorMessage.sendMessage(WolletDetailsActivity.this, error_msg + statusCode,ConstantsUtils.BaseURL + "mh_acc_epurse_log_select_json.html",parmas);
                // This undoes the increment made in onLoad, so the next load-more requests the
                // same page again. For example, a failure on page 3 sets pageNum back to 2, and
                // the next load asks for 3 again. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (swipeRefreshLoadingLayout != null && swipeRefreshLoadingLayout.isRefreshing()) {
                    swipeRefreshLoadingLayout.setRefreshing(false);
                }
                if (swipeRefreshLoadingLayout != null && swipeRefreshLoadingLayout.isLoading()) {
                    swipeRefreshLoadingLayout.setLoading(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both lists and resetting pageNum leaves the shared state at its first-page
        // values.
        this.list.clear();
        pageNum = 1;
        listBeanTwo.clear();
    }
}
