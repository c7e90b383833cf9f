/*
 * Lists the user's own evaluations page by page, with pull-to-refresh and load-more. onCreate
 * binds the views, shows the stored avatar, sends the first request and then installs the refresh
 * delegate. Both refresh callbacks set page_num and the load/refresh markers before calling
 * getData. The asynchronous response reads those shared fields to decide whether to undo a page
 * step and which empty-state view to show.
 */
package com.prilavan.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.adapter.AllEvaluateAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.MyEvaluateBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class HistoryEvaluateActivity extends AppCompatActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.commentBack)
    ImageView btnBack;
    @Bind(R.id.allevalate_recycler)
    RecyclerView allevalate_recycler;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.tv_pingjia)
    TextView tv_pingjia;
    @Bind(R.id.tv_pingjia_icon)
    SimpleDraweeView tv_pingjia_icon;
    @Bind(R.id.fabu)
    TextView fabu;
    @Bind(R.id.rl_modulename_refresh)
    BGARefreshLayout rl_modulename_refresh;
    /**
     * Rebuilt on each request and also passed to the error report, so the report carries the exact
     * parameters that were sent.
     */
    private Map<String, String> params;
    private AllEvaluateAdapter adapter;
    //每页请求数量
    private final int page_count = 10;
    /**
     * Starts at 1 and is reset to 1 on refresh. Load-more raises it before the request, and a
     * failed load-more lowers it again, so after pages 1 and 2 a failed third load leaves it at 2.
     */
    private int page_num = 1;

    /**
     * Holds "load" only while a load-more request is the most recent action; refresh holds
     * "refresh" only after a pull-to-refresh. Both start empty, which marks the first load from
     * onCreate.
     */
    private String load = "";
    private String refresh = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_evaluate);
        ButterKnife.bind(this);
        initView();
        // The request is started before the delegate is installed; the callbacks that reach the
        // refresh layout run only when the response arrives.
        getData();
        initRefreshLayout();

        btnBack.setOnClickListener(this);
    }
    //刷新控件
    private void initRefreshLayout() {
        rl_modulename_refresh.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rl_modulename_refresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载更多");

    }
    public void getData() {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret","YOUR_KEY_SECRET");
        // The user id is read from stored preferences and defaults to an empty string when none is
        // saved.
        params.put("info", SPUtils.getString(HistoryEvaluateActivity.this, "userID", ""));
        params.put("page_num", String.valueOf(page_num));
        params.put("page_count", String.valueOf(page_count));
        // Posts to the evaluation endpoint. Exactly one of the two handlers below runs, and both
        // end the refresh and load-more indicators.
        MyOkHttp.get().post(HistoryEvaluateActivity.this, ConstantsUtils.MYEVALUATE, params, new RawResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                //所有的错误，都会从这里返回
                SendErrorMessage.sendMessage(HistoryEvaluateActivity.this,error_msg+statusCode,ConstantsUtils.MYEVALUATE,params);
                Log.e("TAG", error_msg.toString());
                // Only a load-more step is undone on failure, so retrying load-more asks for the
                // same page again; a failed refresh leaves page_num at 1.
                if (load.equals("load")) {
                    page_num--;
                }
                rl_modulename_refresh.endRefreshing();
                rl_modulename_refresh.endLoadingMore();
            }

            @Override
            public void onSuccess(int statusCode, String rawResponse) {
                MyEvaluateBean myEvaluateBean = JSONObject.parseObject(rawResponse.toString(), MyEvaluateBean.class);
                // A missing bean and an empty value list both go to the empty branch.
                if (myEvaluateBean != null && myEvaluateBean.getValue().size() > 0) {
                    tv_pingjia.setVisibility(View.GONE);
                    allevalate_recycler.setVisibility(View.VISIBLE);
                    // Shows the total number reported by the server with a unit suffix, not the
                    // size of the current page.
                    fabu.setText(myEvaluateBean.getNumber() + "条");
                    // The adapter is created once and attached to the list; later responses, from
                    // refresh or load-more alike, pass the whole new bean to setData.
                    if (adapter == null) {
                        adapter = new AllEvaluateAdapter(HistoryEvaluateActivity.this, myEvaluateBean);
                        allevalate_recycler.setAdapter(adapter);
                    } else
                        adapter.setData(myEvaluateBean);
                    rl_modulename_refresh.endRefreshing();
                    rl_modulename_refresh.endLoadingMore();
                } else {
                    // An empty load-more page keeps the current list and only hides the empty
                    // hint. A refresh or the first load that comes back empty shows the hint.
                    if(load.equals("load")){
                        tv_pingjia.setVisibility(View.GONE);
                    }else if (refresh.equals("refresh")){
                        tv_pingjia.setVisibility(View.VISIBLE);
                    }else {
                        tv_pingjia.setVisibility(View.VISIBLE);
                    }

                    rl_modulename_refresh.endRefreshing();
                    rl_modulename_refresh.endLoadingMore();
                    // Outside load-more, an empty result also hides the list, so stale rows are
                    // not shown under the empty hint.
                    if (!load.equals("load")) {
                        tv_pingjia.setVisibility(View.VISIBLE);
                        allevalate_recycler.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void initView() {
        // Loads the avatar from a stored image URI, parsed from an empty string when none is
        // saved.
        tv_pingjia_icon.setImageURI(Uri.parse(SPUtils.getString(this, "userImg", "")));
        allevalate_recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commentBack:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing load means a later failure will not lower page_num, and the page restarts at 1.
        refresh = "refresh";
        load = "";
        page_num = 1;
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is raised before the request; the failure handler reverts it using the load
        // marker set just below.
        page_num++;
        refresh = "";
        load = "load";
        getData();
        // Returning true tells the refresh layout a load-more has started, so it shows its loading
        // state until endLoadingMore is called.
        return true;
    }
}
