/*
 * Shows the item list of one category in a RecyclerView. onCreateView binds the views and reads
 * the arguments "pruductID", "tag", "title" and "qingqiu". getData then posts "pruductID" as
 * "info" and fills FenLeiContentAdapter from the FenLeiThreeBean response. A qingqiu of "2"
 * selects the FENLEITHREE endpoint and any other value selects FENLEITEBIECONTENT; both responses
 * are handled the same way. onAttach must set mActivity before onCreateView runs, because the
 * divider and the request use it, and "tag" later decides what the back button does.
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
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.FenLeiContentAdapter;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.FenLeiThreeBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FenLeiContentFragment extends Fragment{

    @Bind(R.id.re_content)
    RecyclerView re_content;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.center_content)
    TextView center_content;
    private Map<String, String> params;
    private Activity mActivity;
    private String zid;
    private String tag;
    private FenLeiContentAdapter adapter;
    private FenLeiThreeBean bean;
    /**
     * Holds the items of the latest response only. It is cleared on every success and, on the
     * first success, handed to the new adapter as its data.
     */
    private List<FenLeiThreeBean.ValueBean> list=new ArrayList<>();
    /**
     * Collects the items of the second and later responses and is what setDate receives. Example:
     * responses of 3, then 2, then 4 items give the adapter list with 3 items, then lists with 2,
     * then lists with 6.
     */
    private List<FenLeiThreeBean.ValueBean> lists=new ArrayList<>();
    private String title;
    private String qingqiu;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_fenlei_content,container,false);
        ButterKnife.bind(this,view);
        // getArguments() must be non-null here. FenLeiFragment supplies all four keys, and qingqiu
        // must be present because getData calls equals on it.
        zid=getArguments().getString("pruductID");
        tag=getArguments().getString("tag");
        title=getArguments().getString("title");
        qingqiu=getArguments().getString("qingqiu");
        Log.e("sun_zid",zid);
        re_content.setLayoutManager(new LinearLayoutManager(getActivity()));
        // mActivity is already set at this point, because onAttach runs before onCreateView.
        re_content.addItemDecoration(new DividerItemDecoration(mActivity, 1, Color.parseColor("#dbdbdb")));
        // Without a title argument the header text is left unchanged.
        if(title!=null){
            center_content.setText(title);
        }
        // The request starts only after ButterKnife.bind, because its success callback sets the
        // adapter on re_content.
        getData();
        setListener();
        return view;
    }

    public void getData(){
        params = new HashMap<String, String>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info",zid);
      // FenLeiFragment passes "1" for items tagged "wenzi" and "2" otherwise. The two branches
      // differ only in the URL used for the request and for the error report.
      if(qingqiu.equals("2")){
          MyOkHttp.get().post(mActivity, ConstantsUtils.FENLEITHREE, params, new RawResponseHandler() {
              @Override
              public void onSuccess(int i, String s) {
                  list.clear();
                  // The response text is parsed as FenLeiThreeBean, and each element of getValue()
                  // is copied into list in order.
                  bean= JSONObject.parseObject(s.toString(), FenLeiThreeBean.class);
                  for (int m=0;m<bean.getValue().size();m++){
                      list.add(bean.getValue().get(m));
                  }
                  // The adapter is created only once, on the first success, with list itself as
                  // its data.
                  if(adapter==null){
                      adapter=new FenLeiContentAdapter(mActivity,list);
                      re_content.setAdapter(adapter);
                  }else {
                      lists.addAll(list);
                      adapter.setDate(lists);
                  }


              }

              @Override
              public void onFailure(int i, String s) {
                  // The error report carries the response text followed by the status code, the
                  // URL and the same params. list, lists and the adapter stay as they were.
                  SendErrorMessage.sendMessage(mActivity,s+i,ConstantsUtils.FENLEITHREE,params);
                  Log.e("TAG",s.toString());
              }
          });
      }else{
          MyOkHttp.get().post(mActivity, ConstantsUtils.FENLEITEBIECONTENT, params, new RawResponseHandler() {
              @Override
              public void onSuccess(int i, String s) {
                  list.clear();
                  bean= JSONObject.parseObject(s.toString(), FenLeiThreeBean.class);
                  for (int m=0;m<bean.getValue().size();m++){
                      list.add(bean.getValue().get(m));
                  }
                  if(adapter==null){
                      adapter=new FenLeiContentAdapter(mActivity,list);
                      re_content.setAdapter(adapter);
                  }else {
                      lists.addAll(list);
                      adapter.setDate(lists);
                  }


              }

              @Override
              public void onFailure(int i, String s) {
                  SendErrorMessage.sendMessage(mActivity,s+i,ConstantsUtils.FENLEITEBIECONTENT,params);
                  Log.e("TAG",s.toString());
              }
          });
      }

    }

    public void setListener(){
          btnBack.setOnClickListener(new MyOnClickListener());
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a PrilavanMainActivity, or this cast throws ClassCastException.
        mActivity=(PrilavanMainActivity)context;
    }

    /**
     * Divider used for re_content. getItemSidesIsHaveOffsets returns the same four flags for every
     * position, so each row gets the same sides.
     */
    public class DividerItemDecoration extends Y_DividerItemDecoration {


        public DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int dividerColor) {
            super(context, lineWidthDp, dividerColor);
        }
        @Override
        public boolean[] getItemSidesIsHaveOffsets(int itemPosition) {
            return new boolean[]{false,false,true,true};
        }
    }
    class MyOnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
              switch (view.getId()){
                  case R.id.btnBack:
                      // tag must be present. "1" reopens PrilavanMainActivity with two_tag "2". Any
                      // other value, such as the "2" that FenLeiFragment passes, removes this
                      // fragment from its manager.
                      if(tag.equals("1")){
                          Intent intent=new Intent(mActivity, PrilavanMainActivity.class);
                          intent.putExtra("two_tag","2");
                          // Starts PrilavanMainActivity with the extra two_tag "2".
                          startActivity(intent);
                      }else{
                          FragmentManager manager = getFragmentManager();
                          FenLeiFragment fragment=new FenLeiFragment();
                          Bundle arguments=new Bundle();
                          arguments.putString("tag","");
                          arguments.putString("pruductID","");
                          fragment.setArguments(arguments);
                          // Removing this fragment uncovers FenLeiFragment, which added this one
                          // on top in its own container instead of replacing itself.
                          manager.beginTransaction().remove(FenLeiContentFragment.this).commit();
                      }
                      break;

              }

        }
    }

}
