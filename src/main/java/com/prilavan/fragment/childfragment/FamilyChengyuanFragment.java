/*
 * Lists the family members the current user follows, with multi-select and bulk delete. Each
 * onResume clears the selection and the select-all box, then getData loads the list into
 * newlistBeen and creates or refreshes one CommunityListAdapter. The adapter reports row checks
 * through setChecked, which keeps the selected rows in listBeen and keeps the select-all box in
 * step. Tapping community_text asks for confirmation, and DeleteData then sends the selected zids
 * and reloads on key 0. The host ChengyuanActivity must implement OnSetViews, and it receives
 * "have" or "kong" depending on whether rows were found.
 */
package com.prilavan.fragment.childfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavan.activity.AddChengyuanActivity;
import com.prilavan.activity.ChengyuanActivity;
import com.prilavan.adapter.CommunityListAdapter;
import com.prilavan.merroData.Constant;
import com.prilavan.prilavan.R;
import com.prilavan.model.CommunityBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.prilavan.view.DividerItemDecoration;
import com.prilavan.view.onCheckBoxnCheckedCallBackListener;
import com.prilavan.view.songyao.CustomDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家庭成员Fragment布局
 */
public class FamilyChengyuanFragment extends Fragment implements onCheckBoxnCheckedCallBackListener,View.OnClickListener,Constant{
    @Bind(R.id.community_recycler)
    RecyclerView community_recycler;
    @Bind(R.id.community_check)
    CheckBox community_check;
    @Bind(R.id.add_chengyuan)
    RelativeLayout add_chengyuan;
    @Bind(R.id.community_text)
    TextView community_text;
    @Bind(R.id.tv_jiating)
    TextView tv_jiating;
    /**
     * Created by the first non-empty reply and reused by later loads through DataSetChanged.
     */
    CommunityListAdapter adapter;
    Activity mActivity;
    /**
     * Kept as a field so the delete reply can close the confirmation dialog.
     */
    public CustomDialog dialog;
    private Map<String, String> params;
    /**
     * Starts as an empty bean so initView and sendInfo have an object before any reply; each reply
     * replaces it, possibly with null.
     */
    private CommunityBean bean = new CommunityBean();
    /**
     * Rows the user has checked, a subset of newlistBeen with no duplicates because of the
     * contains checks in setChecked.
     */
    private List<CommunityBean.ListBean> listBeen=new ArrayList<>();
    /**
     * Rows from the latest reply, which the adapter shows; onResume and a successful delete clear
     * it before each reload, because getData appends.
     */
    private List<CommunityBean.ListBean> newlistBeen=new ArrayList<>();
    /**
     * Read from community_check on each tap: checked selects all, unchecked clears all.
     */
    private boolean isChecked=true;
    /**
     * The host activity, cast in onAttach, told "have" or "kong" after loads.
     */
    private OnSetViews setViews;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_product_evaluate, null);
        ButterKnife.bind(this, view);
        community_recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        community_recycler.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL));
        community_text.setOnClickListener(this);
        add_chengyuan.setOnClickListener(this);
        // All three taps go to this fragment's onClick, which switches on the view id.
        community_check.setOnClickListener(this);
        return view;
    }
    private void getData() {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        // Fetches the relations whose s_zid equals the stored userID, or an empty string when none
        // is stored.
        params.put("mh_user_relation_info.s_zid", SPUtils.getString(mActivity, "userID",""));
        MyOkHttp.get().post(mActivity, ConstantsUtils.FAIMLY, params, new RawResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(mActivity,error_msg+statusCode,ConstantsUtils.FAIMLY,params);
                Log.e("TAG",error_msg.toString());
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(), CommunityBean.class);
                if (bean != null) {
                    // A freshly parsed bean is given a false show flag whatever initView last set,
                    // so each reload starts with show off.
                    bean.setShow(false);
                }
                // A null bean or an empty list takes the else branch, which shows the empty-state
                // text and tells the host "kong".
                if (bean != null&&bean.getList().size()>0) {
                    setViews.setViewss("have");
                    tv_jiating.setVisibility(View.GONE);
                    // Appends to newlistBeen, which is correct only because its callers clear it
                    // first.
                    for (int i = 0; i <bean.getList().size() ; i++) {
                        newlistBeen.add(bean.getList().get(i));
                    }
                    if (adapter == null) {
                        adapter=new CommunityListAdapter(mActivity,newlistBeen,bean);
                        adapter.setOnCheckBoxnCheckedCallBackListener(FamilyChengyuanFragment.this);
                        community_recycler.setAdapter(adapter);
                    }
                    else {
                        adapter.DataSetChanged(newlistBeen,bean);
                    }
                }else {
                    // An existing adapter is only told to redraw, without a new list or bean.
                    if (adapter != null) {
                        adapter.DataSetChanged();
                    }
                    tv_jiating.setVisibility(View.VISIBLE);
                    setViews.setViewss("kong");
                }
            }
        });
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ChengyuanActivity that also implements OnSetViews, or one of these
        // casts throws.
        mActivity= (ChengyuanActivity) context;
        setViews=(OnSetViews)mActivity;
    }
    @Override
    public void setChecked(CommunityBean.ListBean bean, int position, Map<Integer, Boolean> mchecked) {
        if(mchecked.get(position)) {
            if (!listBeen.contains(bean)){
                listBeen.add(bean);
            }
        } else {
            if (listBeen.contains(bean)){
                listBeen.remove(bean);
            }
        }
        if (listBeen.size()==newlistBeen.size()){
            community_check.setChecked(true);
        }else {
            community_check.setChecked(false);
        }
    }
    /**
     * true hides the add-member row and false shows it; both branches store the flag on the
     * current bean and redraw any adapter, and the next reply's bean resets the flag to false.
     */
    public void initView(boolean isshow){
        if(isshow==true){
            add_chengyuan.setVisibility(View.GONE);
            bean.setShow(isshow);
            if (adapter!=null) {
                adapter.DataSetChanged();
            }
        }else {
            add_chengyuan.setVisibility(View.VISIBLE);
            bean.setShow(isshow);
            if (adapter!=null) {
                adapter.DataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.community_check:
                // Before any list has loaded there is nothing to select, so the toggle the tap
                // just made is undone.
                if (adapter == null) {
                    community_check.setChecked(false);
                    break;
                }
                // CheckBox toggles its own state before calling the click listener, so this reads
                // the state after the tap: checked selects every row, unchecked clears them all.
                isChecked=community_check.isChecked();
                if(isChecked){
                    adapter.selectAll();
                    isChecked=!isChecked;
                }else{
                    adapter.disSelectAll();
                    isChecked=!isChecked;
                }
                break;
            case R.id.community_text:
                // Deletion needs at least one checked row; otherwise only a toast is shown.
                if (listBeen.size()>0&&listBeen!=null){
                    dialog = new CustomDialog(mActivity, R.style.customDialog, R.layout.custome_dialog);
                    dialog.show();
                    final TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                    TextView ok = (TextView) dialog.findViewById(R.id.ok);
                    TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
                    TextView tv_content1 = (TextView) dialog.findViewById(R.id.tv_content1);
                    ok.setTextColor(getResources().getColor(R.color.quanjured));
                    ok.setBackgroundColor(Color.parseColor("#ffffff"));
                    cancel.setTextColor(getResources().getColor(R.color.app_lan));
                    tv_content1.setVisibility(View.VISIBLE);
                    tv_content.setText("确定不在关注该成员？");
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // OK does not close the dialog itself; it closes only when the delete
                            // reply returns key 0, so a failure or any other key leaves it open.
                            DeleteData();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }else {
                    Toast.makeText(mActivity,"您还没有任何选择",Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.add_chengyuan:
                // Coming back from the add screen resumes this fragment, and onResume reloads the
                // list.
                Intent resultIntent = new Intent(mActivity, AddChengyuanActivity.class);
                startActivity(resultIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host hears "have" before the reply, and getData may change it to "kong". The lists
        // are cleared before getData because it appends.
        setViews.setViewss("have");
        newlistBeen.clear();
        listBeen.clear();
        isChecked=true;
        community_check.setChecked(false);
        getData();
    }
    /**
     * 删除事件
     */
    private void DeleteData(){
        // Joins the selected zids with commas and no trailing comma, so zids 7, 9 and 12 give
        // "7,9,12" and a single zid 7 gives "7".
        StringBuffer sb = new StringBuffer();
        for (int i=0;i<listBeen.size();i++){
            if (i<listBeen.size()-1){
                sb.append(listBeen.get(i).getZid()).append(",");
            }else {
                sb.append(listBeen.get(i).getZid());
            }
        }
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", sb.toString());
        MyOkHttp.get().post(mActivity, ConstantsUtils.DELETECHENGYUAN, params, new RawResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                SendErrorMessage.sendMessage(mActivity,error_msg+statusCode,ConstantsUtils.DELETECHENGYUAN,params);
                Log.e("TAG",error_msg.toString());
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                JSONObject json = JSON.parseObject(response.toString());
                // getIntValue gives 0 when the key field is absent, so a reply without "key" takes
                // the success branch too.
                int key = json.getIntValue("key");
                if (key==0){
                    // Clears the selection and the rows before reloading, because getData appends
                    // to newlistBeen.
                    newlistBeen.clear();
                    listBeen.clear();
                    community_check.setChecked(false);
                    getData();
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Implemented by the host activity, which receives "have" when rows exist and "kong" when none
     * do.
     */
    public interface OnSetViews {
        void setViewss(String isshow);
    }
    /**
     * Decides only on whether bean is null and not on its list size, so a reply that parsed to an
     * empty list still sends "have".
     */
    public void sendInfo() {
        if (bean!=null) {
            setViews.setViewss("have");
        }else{
            setViews.setViewss("kong");
        }
    }
}
