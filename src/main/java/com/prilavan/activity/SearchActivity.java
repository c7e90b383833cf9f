/*
 * Runs the product search screen. On creation it fetches hot tags and a recommended list for the
 * stored user. As the user types or taps a tag, it posts the field text to the search endpoint and
 * lists the matches. type_one is shown while the field is empty and type_two while it has text or
 * after the search button is pressed. The text watcher and click listener switch between them.
 * MyOkHttp callbacks write the bean and screenBean fields, and the two item-click handlers later
 * read them by position to open ProductMain with a zid.
 */
package com.prilavan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.ScreenAdapter;
import com.prilavan.adapter.SearchAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.HotBean;
import com.prilavan.model.ScreenBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.FlowLayout;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the callback for both adapters: ScreenAdapter taps arrive in onItemClickListener and
 * SearchAdapter taps in setOnSearchItemClickListener.
 */
public class SearchActivity extends AppCompatActivity implements ScreenAdapter.ScreenAdapterCallBack ,SearchAdapter.SearchAdapterCallBack{
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.sousuo)
    Button sousuo;
    @Bind(R.id.iv_cha)
    ImageView iv_cha;
    @Bind(R.id.id_flowlayout)
    FlowLayout id_flowlayout;
    @Bind(R.id.srarch_recycler)
    RecyclerView srarch_recycler;
    @Bind(R.id.search_view)
    EditText search_view;
    @Bind(R.id.condion_recycler)
    RecyclerView condion_recycler;
    @Bind(R.id.type_one)
    RelativeLayout type_one;
    @Bind(R.id.type_two)
    RelativeLayout type_two;
    @Bind(R.id.serach_text)
    TextView serach_text;
    @Bind(R.id.huidaodingbu)
    ImageView huidaodingbu;
    /**
     * Created once in onCreate and used by initData to build one label view per hot tag.
     */
    private LayoutInflater mInflater;
    private SearchAdapter searchadapter;
    private ScreenAdapter screenadapter;
    /**
     * Holds the hot response; setOnSearchItemClickListener indexes its bought list, so those taps
     * depend on getData having succeeded.
     */
    private HotBean bean;
    /**
     * Replaced on every search reply whose key is 0, including replies with an empty list.
     * onItemClickListener indexes whichever reply was stored last.
     */
    private ScreenBean screenBean;
    /**
     * Rebuilt from scratch on each request by both getData and setShaixuanListener.
     */
    private Map<String ,String>  params;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(this);
        // Starts in the empty-query state, matching what afterTextChanged sets when the text is
        // empty.
        type_one.setVisibility(View.VISIBLE);
        type_two.setVisibility(View.GONE);
        //点击监听
        setListener();
        // The hot request is asynchronous; the tags and recommended grid appear only when its
        // success handler runs.
        getData();
        condion_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Starts at 0, so with no threshold set every nonzero dy counts as significant.
            int mScrollThreshold;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example with threshold 0: dy = 12 (content moving toward later items) shows the
                // huidaodingbu icon, dy = -5 hides it, and dy = 0 changes nothing.
                boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;
                if (isSignificantDelta) {
                    if (dy > 0) {
                        onScrollUp();
                    } else {
                        onScrollDown();
                    }
                }
            }
            public void setScrollThreshold(int scrollThreshold) {
                mScrollThreshold = scrollThreshold;
            }
        });
    }
    /**
     * Paired with onScrollUp below; together they toggle the huidaodingbu icon by scroll
     * direction.
     */
    private void onScrollDown() {
        huidaodingbu.setVisibility(View.GONE);
    }
    private void onScrollUp() {
        huidaodingbu.setVisibility(View.VISIBLE);
    }
    /**
     * Posts the key pair and the stored userID to HOT_SIGN, using an empty string when none is
     * saved. On success it builds the tag labels and a two-column grid; on failure it reports the
     * error with the same parameters.
     */
    public void getData(){
        params= new HashMap<>();
        params.put("key_id","YOUR_KEY_ID");
        params.put("key_secret","YOUR_KEY_SECRET");
        params.put("info", SPUtils.getString(this,"userID",""));
        // Captures this request's map in a final local so the failure callback reports these
        // parameters even if a later search reassigns params.
        final Map<String ,String> hotParams = params;
        MyOkHttp.get().post(this, ConstantsUtils.HOT_SIGN, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), HotBean.class);
                // The whole body is parsed into HotBean; its tag list feeds the flow layout and
                // the same bean backs the grid adapter.
                initData(bean.getList().getTag_list());
                srarch_recycler.setLayoutManager(new GridLayoutManager(SearchActivity.this,2));
                srarch_recycler.addItemDecoration(new DividerItemDecoration(SearchActivity.this, LinearLayoutManager.VERTICAL, Color.parseColor("#dbdbdb")));
                // The adapter reports taps back to this activity, which resolves them against
                // bean's bought list.
                searchadapter = new SearchAdapter(SearchActivity.this,bean).setOnSearchItemClickListener(SearchActivity.this);
                srarch_recycler.setAdapter(searchadapter);
            }
             @Override
            public void onFailure(int statusCode, String error_msg) {
              // Message and status are concatenated with no separator, for example "timeout" and
              // 500 become "timeout500".
              SendErrorMessage.sendMessage(SearchActivity.this,error_msg+statusCode, ConstantsUtils.HOT_SIGN,hotParams);
                Log.e("TAG",error_msg.toString());

            }
        });
    }

    /**
     * Each view gets its own MyClickListener, but all of them share one id switch, so the switch
     * alone decides the action.
     */
    public void setListener(){
        iv_back.setOnClickListener(new MyClickListener());
        sousuo.setOnClickListener(new MyClickListener());
        iv_cha.setOnClickListener(new MyClickListener());
        huidaodingbu.setOnClickListener(new MyClickListener());
        search_view.addTextChangedListener(new TextChangeListener());
    }
    class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_back:
                    finish();
                    break;
                // Searches the current text, even when it is empty, and switches to the result
                // panel.
                case R.id.sousuo:
                    setShaixuanListener(search_view.getText().toString());
                    type_one.setVisibility(View.GONE);
                    type_two.setVisibility(View.VISIBLE);
                    break;
                // Clearing the text also fires the watcher, which restores type_one; hiding iv_cha
                // here matches what onTextChanged does for empty text.
                case R.id.iv_cha:
                    search_view.setText("");
                    iv_cha.setVisibility(View.GONE);
                    break;
                case R.id.huidaodingbu:
                    // Scrolls the result list, the same list whose scrolling toggles this icon.
                    condion_recycler.smoothScrollToPosition(0);
                    break;
            }
        }
    }
    class TextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //当edittext有内容的时候显示删除按钮
            if(s.length()>0){
                iv_cha.setVisibility(View.VISIBLE);
            }else{
                iv_cha.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit ends here, including setText from a tag tap or the clear icon. Empty text
            // returns to the hot panel; any other text sends a new search per change. For example,
            // typing "ab" posts "a" and then "ab".
            if(s.length()==0){
                type_one.setVisibility(View.VISIBLE);
                type_two.setVisibility(View.GONE);
                // INVISIBLE hides the no-result text but keeps its space in the layout.
                serach_text.setVisibility(View.INVISIBLE);
            }else {
                type_one.setVisibility(View.GONE);
                type_two.setVisibility(View.VISIBLE);
                setShaixuanListener(s.toString());
            }

        }
    }

    @Override
    public void onItemClickListener(View view, int pos) {
        // pos indexes screenBean's list, the reply stored by the latest accepted search.
        Intent intent= new Intent(this, ProductMain.class);
        intent.putExtra("zid",screenBean.getList().get(pos).getZid());
        startActivity(intent);
    }
    @Override
    public void setOnSearchItemClickListener(View view, int pos) {
        Intent intent= new Intent(this, ProductMain.class);
        // pos indexes the bought list of the hot response, the same bean handed to SearchAdapter.
        intent.putExtra("zid",bean.getList().getBought_list().get(pos).getZid());
        startActivity(intent);
    }
    /**
     * keyword is final so the success handler can compare it with the field's text when the reply
     * arrives.
     */
    public void setShaixuanListener(final String keyword){
        params= new HashMap<>();
        params.put("key_id","YOUR_KEY_ID");
        params.put("key_secret","YOUR_KEY_SECRET");
        params.put("info", keyword);
        MyOkHttp.get().post(this, ConstantsUtils.SEARCH, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // A response for text other than the current field content is out of date.
                if(!keyword.equals(search_view.getText().toString())){
                    // Example: typing "a" then "ab" sends two requests. If the "a" reply lands
                    // while the field reads "ab", it is dropped here, so only the "ab" reply can
                    // update the list.
                    return;
                }
                JSONObject responseJson = JSON.parseObject(response.toString());
                // fastjson's getIntValue yields 0 when "key" is missing, so such a body takes the
                // success path. Any nonzero key leaves the views as they were.
                int key = responseJson.getIntValue("key");
                //成功
                if (key == 0) {
                    screenBean = JSONObject.parseObject(response.toString(), ScreenBean.class);
                    // A non-empty list shows the results and hides serach_text; an empty one shows
                    // serach_text and hides the list.
                    if(screenBean!=null&&screenBean.getList().size()>0){
                        serach_text.setVisibility(View.INVISIBLE);
                        condion_recycler.setVisibility(View.VISIBLE);
                        // The layout manager and divider are set only on the first non-empty
                        // result, so dividers do not stack. The adapter is replaced on every
                        // result.
                        if(condion_recycler.getLayoutManager()==null){
                            condion_recycler.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
                            condion_recycler.addItemDecoration(new DividerItemDecoration(SearchActivity.this, LinearLayoutManager.VERTICAL, Color.parseColor("#dbdbdb")));
                        }
                        screenadapter = new ScreenAdapter(SearchActivity.this,screenBean).setOnItemClickListener(SearchActivity.this);
                        condion_recycler.setAdapter(screenadapter);
                    }else {
                        serach_text.setVisibility(View.VISIBLE);
                        condion_recycler.setVisibility(View.INVISIBLE);
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Unlike the success path, a failure is reported whether or not the keyword still
                // matches the field.
                SendErrorMessage.sendMessage(SearchActivity.this,error_msg+statusCode, ConstantsUtils.SEARCH,params);
                Log.e("TAG",error_msg.toString());

            }
        });
    }


    /**
     * 自定义item的分割线
     */
    public class DividerItemDecoration extends Y_DividerItemDecoration {

        /**
         * Forwards context, width and colour to Y_DividerItemDecoration; which sides get lines
         * comes from getItemSidesIsHaveOffsets.
         */
        public DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int dividerColor) {
            super(context, lineWidthDp, dividerColor);
        }

        /**
         * Returns the same array for every position, so in the two-column grid the right line
         * separates the columns and the bottom line separates the rows.
         */
        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            // 左、上、右、下：只在右侧和底部留出分割线
            return new boolean[]{false, false, true, true};
        }
    }
    /**
     * Adds one label per tag. Each is inflated with attachToRoot false so the flow layout's params
     * apply while addView does the attaching.
     */
    public void initData(List<HotBean.ListBean.TagListBean> tagArray) {
        for (int i = 0; i < tagArray.size(); ++i) {
            TextView tv = (TextView) mInflater.inflate(R.layout.search_label_tv,
                    id_flowlayout, false);
            tv.setText(tagArray.get(i).getTitle());
            // The title is copied into a final local so the click sets exactly this label's text,
            // which in turn fires the watcher's search.
            final String text = tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  search_view.setText(text);
                }
            });
              id_flowlayout.addView(tv);
        }
    }
}
