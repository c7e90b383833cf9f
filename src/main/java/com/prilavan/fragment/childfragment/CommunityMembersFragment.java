/*
 * Lists the members of the community that the current user created, and shows an empty-state text
 * when there are none. onAttach takes the host ChengyuanActivity, which must also implement
 * OnSetViewListener. onCreateView binds the views, sends the request with the stored userID,
 * notifies the host and sets up a vertical list. The reply either fills the list with a new
 * adapter or hides it behind tv_shequ. The host's setViews is called both when the view is created
 * and on every resume.
 */
package com.prilavan.fragment.childfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.ChengyuanActivity;
import com.prilavan.adapter.ChengyuanListAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.ChengyuanBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.DividerItemDecoration;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class CommunityMembersFragment extends Fragment {
    @Bind(R.id.chengyuan_recycler)
    RecyclerView chengyuan_recycler;
    @Bind(R.id.tv_shequ)
    TextView tv_shequ;
    Activity mActivity;
    private Map<String, String> params;
    /**
     * The host activity itself, cast in onAttach; onCreateView and onResume call it.
     */
    private  OnSetViewListener mListener;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes in fragment_chengyuan are not applied.
        View view=inflater.inflate(R.layout.fragment_chengyuan, null);
        ButterKnife.bind(this,view);
        getData();
        mListener.setViews();
        chengyuan_recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        chengyuan_recycler.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL));
        return view;
    }
    /**
     * The host must implement this, because onAttach casts the activity to it and throws
     * ClassCastException otherwise.
     */
    public interface OnSetViewListener {
        void setViews();
    }
    public void getData() {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // Filters on the community creator field; if no userID is stored, an empty string is sent.
        params.put("mh_community_info.community_creater", SPUtils.getString(mActivity, "userID",""));
        MyOkHttp.get().post(mActivity, ConstantsUtils.COMMUNITY,params, new RawResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A failure is only reported and logged, and the views stay as inflated.
                SendErrorMessage.sendMessage(mActivity,error_msg+statusCode,ConstantsUtils.COMMUNITY,params);
                Log.e("TAG",error_msg.toString());
            }
            @Override
            public void onSuccess(int statusCode, String response) {
                // ButterKnife.unbind in onDestroyView sets these fields to null, so a reply that
                // comes after the view is destroyed is dropped here.
                if (tv_shequ == null || chengyuan_recycler == null) {
                    return;
                }
                ChengyuanBean bean = JSONObject.parseObject(response.toString(),ChengyuanBean.class);
                // Any list with at least one member shows the recycler with a fresh adapter. A
                // null bean or an empty list hides it and shows tv_shequ.
                if (bean!=null&&bean.getList().size()>0){
                    tv_shequ.setVisibility(View.GONE);
                    chengyuan_recycler.setVisibility(View.VISIBLE);
                    chengyuan_recycler.setAdapter(new ChengyuanListAdapter(mActivity,bean));
                }else{
                    tv_shequ.setVisibility(View.VISIBLE);
                    chengyuan_recycler.setVisibility(View.GONE);
                }
            }
        });
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity= (ChengyuanActivity) context;
        mListener=(OnSetViewListener)mActivity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the host again on every resume, not only on the first view creation.
        mListener.setViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null, which is what the check at the top of onSuccess tests
        // for.
        ButterKnife.unbind(this);
    }
}
