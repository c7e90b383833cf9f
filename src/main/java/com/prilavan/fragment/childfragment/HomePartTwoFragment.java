/*
 * Shows the home screen's measurement feed. onAttach stores the host activity, which every later
 * step uses as its context. onCreateView binds the views, sets up a list that does not scroll with
 * white dividers, and shows the add button only when a stored "IDcode" exists. Each onResume calls
 * getData. When "IDcode" is present, getData posts the stored mobile number to MYHEALTHYTESTING,
 * takes out the entries that are always collected or whose show flag is "1", and hands the rest to
 * HomePartTwoAdapter. Otherwise it hides the list and the title.
 */
package com.prilavan.fragment.childfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.AddJiancexiangActivity;
import com.prilavan.adapter.HomePartTwoAdapter;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.TestingBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.CustomLinearLayoutManager;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页第二部分：动态页
 */
public class HomePartTwoFragment extends Fragment {

    @Bind(R.id.home_part_two_recycler)
    RecyclerView home_part_two_recycler;
    @Bind(R.id.add_jiance)
    RelativeLayout add_jiance;
    @Bind(R.id.dongtai_title)
    RelativeLayout dongtai_title;
    /**
     * Kept as a field so that onFailure can report the exact map that was sent with the failed
     * request.
     */
    private Map<String, String> params;
    private TestingBean bean;
    /**
     * Holds the entries picked out of the latest response. It is reused across calls and cleared
     * only on a response that has data, then used to strip those entries from the bean.
     */
    private List<TestingBean.ListBean.DataListBean> lst = new ArrayList<>();
    Activity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout parameters are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_home_part_two, null);
        // Must run before any @Bind field is used; until it runs, the recycler and the two layouts
        // are null.
        ButterKnife.bind(this, view);
        //屏蔽RecyclerView的滑动
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mActivity);
        manager.setScrollEnabled(false);
        home_part_two_recycler.setLayoutManager(manager);
        //RecyclerView分割线
        home_part_two_recycler.addItemDecoration(new DividerItemDecoration(mActivity, 5, Color.parseColor("#ffffff")));
        // Checked only when the view is created, so the button's visibility does not change on
        // resume even though getData re-reads "IDcode" each time.
        if (TextUtils.isEmpty(SPUtils.getString(mActivity, "IDcode", ""))) {
            add_jiance.setVisibility(View.GONE);
        } else {
            add_jiance.setVisibility(View.VISIBLE);
            add_jiance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mActivity, AddJiancexiangActivity.class));
                }
            });
        }
        return view;
    }

    public void getData() {
        // A non-empty "IDcode" triggers the request; an empty one skips the network and hides both
        // views in the else branch.
        if (!SPUtils.getString(mActivity, "IDcode", "").equals("") && SPUtils.getString(mActivity, "IDcode", "") != null) {
            home_part_two_recycler.setVisibility(View.VISIBLE);
            params = new HashMap<>();
            params.put("key_id", "YOUR_KEY_ID");
            params.put("key_secret", "YOUR_KEY_SECRET");
            params.put("mobile", SPUtils.getString(mActivity, "mobile", ""));
            // Asynchronous. The callbacks run later and touch the bound views, so they depend on
            // the view still being bound at that point.
            MyOkHttp.get().post(getContext(), ConstantsUtils.MYHEALTHYTESTING, params, new RawResponseHandler() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    bean = JSONObject.parseObject(response, TestingBean.class);
                    // A null key or a key of "1" counts as no data and hides the title; any other
                    // key value goes on to the list checks.
                    if (bean.getKey() != null && !bean.getKey().equals("1")) {
                        // Also requires a non-null list with at least one entry. A null data list
                        // inside a non-null list would throw here.
                        if (bean.getList() != null && bean.getList().getDataList().size() > 0) {
                            lst.clear();
                            // Height and Weight entries are always collected, and the other listed
                            // types only when their show flag is "1"; "1".equals tolerates a null
                            // flag, but a null measure type throws. Example: types [Height, Bo,
                            // Ua] with Bo flag "1" and Ua flag "0" give lst = [Height, Bo].
                            for (int index = 0; index < bean.getList().getDataList().size(); index++) {
                                if (bean.getList().getDataList().get(index).getMeasureType().equals("Height") || bean.getList().getDataList().get(index).getMeasureType().equals("Weight")) {
                                    lst.add(bean.getList().getDataList().get(index));
                                }
                                if (bean.getList().getDataList().get(index).getMeasureType().equals("MinFat") && "1".equals(bean.getShow().getMinFat())) {
                                    lst.add(bean.getList().getDataList().get(index));
                                }
                                if (bean.getList().getDataList().get(index).getMeasureType().equals("Temperature") && "1".equals(bean.getShow().getTemperature())) {
                                    lst.add(bean.getList().getDataList().get(index));
                                }
                                if (bean.getList().getDataList().get(index).getMeasureType().equals("Chol") && "1".equals(bean.getShow().getChol())) {
                                    lst.add(bean.getList().getDataList().get(index));
                                }
                                if (bean.getList().getDataList().get(index).getMeasureType().equals("Whr") && "1".equals(bean.getShow().getWhr())) {
                                    lst.add(bean.getList().getDataList().get(index));
                                }
                                if (bean.getList().getDataList().get(index).getMeasureType().equals("BloodPressure") && "1".equals(bean.getShow().getBloodPressure())) {
                                    lst.add(bean.getList().getDataList().get(index));
                                }
                                if (bean.getList().getDataList().get(index).getMeasureType().equals("BloodSugar") && "1".equals(bean.getShow().getBloodSugar())) {
                                    lst.add(bean.getList().getDataList().get(index));
                                }
                                if (bean.getList().getDataList().get(index).getMeasureType().equals("Bo") && "1".equals(bean.getShow().getBo())) {
                                    lst.add(bean.getList().getDataList().get(index));
                                }
                                if (bean.getList().getDataList().get(index).getMeasureType().equals("PEEcg") && "1".equals(bean.getShow().getPeecg())) {
                                    lst.add(bean.getList().getDataList().get(index));
                                }
                                if (bean.getList().getDataList().get(index).getMeasureType().equals("Ua") && "1".equals(bean.getShow().getUa())) {
                                    lst.add(bean.getList().getDataList().get(index));
                                }
                            }
                            // Leaves in the bean only the entries that were not collected; in the
                            // example above, only Ua remains for the adapter.
                            bean.getList().getDataList().removeAll(lst);
                            // A new adapter is built on every successful response, so the list
                            // always reflects the latest bean.
                            home_part_two_recycler.setAdapter(new HomePartTwoAdapter(mActivity, bean));
                            dongtai_title.setVisibility(View.VISIBLE);
                        } else {
                            dongtai_title.setVisibility(View.GONE);
                        }
                    } else {
                        dongtai_title.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    // The message and status code are joined with no separator, for example
                    // "timeout" and 500 become "timeout500". The same params are sent along with
                    // them.
                    SendErrorMessage.sendMessage(mActivity, error_msg + statusCode, ConstantsUtils.MYHEALTHYTESTING, params);
                    Log.e("TAG", error_msg.toString());
                }
            });
        } else {
            // Hides the list without clearing its adapter, so earlier rows reappear if the list
            // becomes visible again before a new response arrives.
            home_part_two_recycler.setVisibility(View.GONE);
            dongtai_title.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the feed after the user returns from
        // AddJiancexiangActivity.
        getData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a PrilavanMainActivity; any other host throws ClassCastException here.
        mActivity = (PrilavanMainActivity) context;
    }

    //RecyclerView的边距
    public class DividerItemDecoration extends Y_DividerItemDecoration {
        /**
         * The space and color pass straight to Y_DividerItemDecoration, which draws the divider on
         * the sides chosen below.
         */
        public DividerItemDecoration(Context context, int space, @ColorInt int dividerColor) {
            super(context, space, dividerColor);
        }
        /**
         * 设置item内容部分是否偏移
         *
         * @param itemPosition item的位置
         * @return BooleanArrays[0]代表 left,BooleanArrays[1]代表 top,BooleanArrays[2]代表 right,BooleanArrays[3]代表 bottom;
         * true代表这一侧需要偏移;false代表这一侧不需要偏移(偏移量就是分割线的高度,颜色)
         */
        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
                // itemPosition is ignored, so every row, including the last, is offset on its
                // right and bottom sides.
                return new boolean[]{ false,false, true, true };
        }
    }
}
