/*
 * Two-pane category browser: a single-column list of categories on the left and a three-column
 * grid of their subcategories on the right. onCreateView chains the loading. getSpecialData
 * fetches the special categories, and only its callbacks call getData, which appends the ordinary
 * categories after them in the shared list value, attaches FenLeiLeftAdapter and selects a first
 * entry. Selecting a left entry goes through setSubList, which requests that entry's subcategories
 * from one of two endpoints and passes the result to refreshRightList. Tapping a right item adds a
 * FenLeiContentFragment in this fragment's container, and the back area removes this fragment.
 */
package com.prilavan.fragment.childfragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.adapter.FenLeiLeftAdapter;
import com.prilavan.adapter.FenLeiRightAdapter;
import com.prilavan.adapter.MallTypeSectionedAdapter;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.FenLeiOneBean;
import com.prilavan.model.MallTypeBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FenLeiFragment extends Fragment implements FenLeiLeftAdapter.FenLeiLeftAdapterCallBack,
        MallTypeSectionedAdapter.MallTypeAdapterCallBack{

    @Bind(R.id.list_left)
    RecyclerView list_left;
    @Bind(R.id.list_right)
    RecyclerView list_right;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.center_content)
    TextView center_content;
    @Bind(R.id.rl_bg)
    RelativeLayout rl_bg;
    @Bind(R.id.rl_btnBack)
    RelativeLayout rl_btnBack;
    private FenLeiOneBean mTypeBean;
    /**
     * Stays null until the special request succeeds. setSubList treats positions below its size as
     * special entries, so after a failure every position counts as ordinary.
     */
    private FenLeiOneBean mSpeicalBean;
    private FenLeiLeftAdapter adapter;
    private MallTypeSectionedAdapter typeSectionedAdapter;
    /**
     * Backing list of the left adapter, with special entries first and ordinary ones after. The
     * same list object is passed to FenLeiLeftAdapter, so an adapter position indexes value
     * directly.
     */
    private List<FenLeiOneBean.ValueBeans> value=new ArrayList<>();
    private FenLeiRightAdapter fenleirightadapter;
    private MallTypeBean mItemBean;
    private Map<String, String> map;
    private Map<String, String> params;
    private Activity mActivity;
    private String leibie;
    private String productId;
    /**
     * Set true by the initial load when the "tag" argument is non-empty. The next ordinary
     * setSubList call flips it back, and that call requests subcategories with the productId
     * argument instead of the entry's zid.
     */
    private boolean ishave=false;
    private static final String TAG = "FenLeiFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_fenlei,container,false);
        ButterKnife.bind(this,view);
        list_left.setLayoutManager(new LinearLayoutManager(getActivity()));
        final GridLayoutManager manager=new GridLayoutManager(getActivity(),3);
        // getSpanSize reads typeSectionedAdapter, which is still null here. It is only called once
        // list_right has an adapter, and refreshRightList assigns the field before setting that
        // adapter. A header fills all 3 columns and each item takes 1.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // section headers take the whole row
                return typeSectionedAdapter.getItemViewType(position)
                        == MallTypeSectionedAdapter.TYPE_SECTION_HEADER ?
                        manager.getSpanCount() : 1;
            }
        });
        // Left rows use width 1 in #dbdbdb and the grid uses width 3 in white. mActivity is
        // already set by onAttach.
        list_left.addItemDecoration(new DividerItemDecoration(mActivity, 1, Color.parseColor("#dbdbdb")));
        list_right.addItemDecoration(new DividerItemDecoration(mActivity, 3, Color.parseColor("#ffffff")));
        list_right.setLayoutManager(manager);
        center_content.setText("全部分类");
        // The empty listener makes rl_bg clickable, so taps on the background are consumed here
        // instead of reaching whatever lies beneath this fragment.
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // getData runs only from getSpecialData's callbacks. This keeps the special entries ahead
        // of the ordinary ones in value; after a failure mSpeicalBean stays null and no entry is
        // special.
        getSpecialData();
        setListener();
        return view;
    }
    public void setListener(){
        rl_btnBack.setOnClickListener(new MyOnClickListener());
    }
    public void getSpecialData() {
        map = new HashMap<String, String>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        MyOkHttp.get().post(mActivity, ConstantsUtils.FENLEITEBIEONE, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int i, String s) {
                // Each special entry is tagged "tupian". setSubList hands that tag to spgetData,
                // which stamps it on every right item, and onMallItemClickListener later compares
                // it with "wenzi".
                mSpeicalBean= JSONObject.parseObject(s.toString(), FenLeiOneBean.class);
                for (int m=0;m<mSpeicalBean.getValue().size();m++){
                    mSpeicalBean.getValue().get(m).setTag("tupian");
                }
                value.addAll(mSpeicalBean.getValue());
                getData(value,"");
            }


            @Override
            public void onFailure(int i, String s) {
                SendErrorMessage.sendMessage(mActivity,s+i,ConstantsUtils.FENLEITEBIEONE,map);
                Log.e("TAG",s.toString());
                // The ordinary categories are loaded even when this request fails; value then
                // holds only them.
                getData(value,"");
            }
        });
    }

    public void getData(final List<FenLeiOneBean.ValueBeans> value, final String tag) {
        // The "tag" argument must be present, since it is compared with equals below. When it is
        // non-empty, it names the title of the ordinary category to select first.
        leibie=getArguments().getString("tag");
        productId=getArguments().getString("pruductID");
        map = new HashMap<String, String>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        MyOkHttp.get().post(mActivity, ConstantsUtils.FENLEIONE, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int i, String s) {
                Log.e("string",s.toString());
                mTypeBean= JSONObject.parseObject(s.toString(), FenLeiOneBean.class);
                // Ordinary entries go after the special ones. Example: 2 special and 5 ordinary
                // entries give value a size of 7, so ordinary index m sits at 7 - 5 + m = 2 + m,
                // which is the position passed to setSubList.
                value.addAll(mTypeBean.getValue());
                adapter = new FenLeiLeftAdapter(mActivity,value);
                // With a non-empty argument, the adapter is attached only when some ordinary title
                // matches it, right after that entry is selected.
                if(!getArguments().getString("tag").equals("")){
                    ishave=!ishave;
                    for (int m=0;m<mTypeBean.getValue().size();m++){
                        // Entries are tagged "tupian" one by one up to and including the match;
                        // entries after it keep the tag from the response.
                        mTypeBean.getValue().get(m).setTag("tupian");
                        if(leibie.equals(mTypeBean.getValue().get(m).getTitle())){
                            setSubList(value.size()-mTypeBean.getValue().size()+m);
                            list_left.setAdapter(adapter.setOnItemClickListener(FenLeiFragment.this));
                            break;
                        }
                    }
                }else{
                    // With no requested category, position 0 is selected. That is the first
                    // special entry whenever at least one was loaded.
                    if(value.size()>0){
                        setSubList(0);
                    }
                    list_left.setAdapter(adapter.setOnItemClickListener(FenLeiFragment.this));
                }

            }

            @Override
            public void onFailure(int i, String s) {
                // On failure no left adapter is attached.
                SendErrorMessage.sendMessage(mActivity,s+i,ConstantsUtils.FENLEIONE,map);
                Log.e("TAG",s.toString());
            }
        });
    }


    @Override
    public void onItemClickListener(View view, int position) {
        setSubList(position);
    }
    /**
     * Example with 2 special entries: positions 0 and 1 call spgetData with that entry's zid, and
     * position 2 and later go to the zid-based getData. setSelectedPosition is called only in the
     * ordinary branch.
     */
    public void setSubList(int position) {
        // the first entries of the left list come from the special categories
        if(mSpeicalBean!=null&&position<=mSpeicalBean.getValue().size()-1){
            spgetData(mSpeicalBean.getValue().get(position).getZid(), mSpeicalBean.getValue().get(position).getTag());
        }else{
            if(ishave){
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                // A null entry stops before the request, after the highlight has already moved.
                if(value.get(position) ==null){
                    return;
                }
                // One-time path for the category named by the arguments: the request sends the
                // productId argument as info.
                getData(productId,value.get(position).getTag());
                ishave=!ishave;
            }else{
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                FenLeiOneBean.ValueBeans typeBean = value.get(position);
                if (typeBean == null) {
                    return;
                }
                getData(typeBean.getZid(),value.get(position).getTag());
            }
        }

    }
    /**
     * A fresh adapter is built for each response and replaces the old one. typeSectionedAdapter is
     * assigned before setAdapter, which the span lookup in onCreateView depends on.
     */
    private void refreshRightList(MallTypeBean bean){
        typeSectionedAdapter = new MallTypeSectionedAdapter(this.getActivity(), bean.getValue());
        list_right.setAdapter(typeSectionedAdapter.onItemRightClickListener(FenLeiFragment.this));
    }
    /**
     * Requests the subcategories of an ordinary category, sending zid as info. It stamps tag on
     * every returned item so a later tap can read it.
     */
    private void getData(String zid,final String tag) {
        params = new HashMap<String, String>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", zid);
        MyOkHttp.get().post(getContext(), ConstantsUtils.BaseURL + "product_othertype_json.html", params, new RawResponseHandler() {

            @Override
            public void onSuccess(int i, String s) {
                Log.i(TAG, "返回:" + s);
                mItemBean = JSONObject.parseObject(s,MallTypeBean.class);
                // A null parse result or a key other than "0" ends here and leaves the right list
                // showing its previous content.
                if (mItemBean == null || !"0".equals(mItemBean.getKey())){
                    return;
                }
                // Walks each section's list so the tag lands on every MallItemInfo;
                // onMallItemClickListener reads it back through the clicked view's tag.
                for(int m=0;m<mItemBean.getValue().size();m++){
                    for(int n=0;n<mItemBean.getValue().get(m).getList().size();n++){
                        mItemBean.getValue().get(m).getList().get(n).setTag(tag);
                    }
                }
                refreshRightList(mItemBean);
            }

            @Override
            public void onFailure(int i, String s) {
                SendErrorMessage.sendMessage(mActivity,s+i,ConstantsUtils.BaseURL + "product_othertype_json.html",params);
                Log.e("TAG",s.toString());
            }
        });
    }
    /**
     * Same handling as the overload above, but for special categories, posting to FENLEITEBIETWO.
     */
    private void spgetData(String zid,final String tag) {
        params = new HashMap<String, String>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("info", zid);
        MyOkHttp.get().post(getContext(), ConstantsUtils.FENLEITEBIETWO, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int i, String s) {
                Log.i(TAG, "返回:" + s);
                mItemBean = JSONObject.parseObject(s,MallTypeBean.class);
                if (mItemBean == null || !"0".equals(mItemBean.getKey())){
                    return;
                }
                for(int m=0;m<mItemBean.getValue().size();m++){
                    for(int n=0;n<mItemBean.getValue().get(m).getList().size();n++){
                        mItemBean.getValue().get(m).getList().get(n).setTag(tag);
                    }
                }
                refreshRightList(mItemBean);
            }

            @Override
            public void onFailure(int i, String s) {
                SendErrorMessage.sendMessage(mActivity,s+i,ConstantsUtils.FENLEITEBIETWO,params);
                Log.e("TAG",s.toString());
            }
        });
    }
    /**
     * Callback from MallTypeSectionedAdapter; the clicked view's tag must be a MallItemInfo. Items
     * tagged "wenzi" open the content fragment with qingqiu "1" and all others with "2", which
     * picks its endpoint. pruductID and title come from the same item.
     */
    @Override
    public void onMallItemClickListener(View view, int position) {
        getFragmentManager();
        if("wenzi".equals(((MallTypeBean.MallTypeItemBean.MallItemInfo) view.getTag()).getTag())){
            FenLeiContentFragment contentFragment=new FenLeiContentFragment();
            Bundle arguments=new Bundle();
            arguments.putString("pruductID",((MallTypeBean.MallTypeItemBean.MallItemInfo) view.getTag()).getZid());
            // tag "2" makes the content fragment's back button remove that fragment instead of
            // starting PrilavanMainActivity.
            arguments.putString("tag","2");
            arguments.putString("qingqiu","1");
            arguments.putString("title",((MallTypeBean.MallTypeItemBean.MallItemInfo) view.getTag()).getTitle());
            contentFragment.setArguments(arguments);
            // Adding into this fragment's own container id leaves this fragment in place
            // underneath. No back-stack entry is recorded, so the content fragment's back button
            // is what removes it.
            getFragmentManager().beginTransaction().add(getId(), contentFragment).commit();
        }else{
            FenLeiContentFragment contentFragment=new FenLeiContentFragment();
            Bundle arguments=new Bundle();
            arguments.putString("pruductID",((MallTypeBean.MallTypeItemBean.MallItemInfo) view.getTag()).getZid());
            arguments.putString("tag","2");
            arguments.putString("qingqiu","2");
            arguments.putString("title",((MallTypeBean.MallTypeItemBean.MallItemInfo) view.getTag()).getTitle());
            contentFragment.setArguments(arguments);
            getFragmentManager().beginTransaction().add(getId(), contentFragment).commit();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a PrilavanMainActivity, or this cast throws ClassCastException.
        mActivity=(PrilavanMainActivity)context;
    }
    /**
     * Same decoration as in FenLeiContentFragment, with identical side flags for every position.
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
                case R.id.rl_btnBack:
                    // Removes this fragment directly, without going through a back stack.
                    getFragmentManager().beginTransaction().remove(FenLeiFragment.this).commit();
                    break;

            }

        }
    }

}
