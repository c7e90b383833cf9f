/*
 * Shows one category of the user's coupons in a list, with a placeholder text when there is
 * nothing to show. newInstance stores a type string that onCreate reads back. The owner later
 * passes the full coupon list to SetDataSource, which keeps only the coupons whose is_open value
 * equals that type and installs a fresh adapter.
 */
package com.prilavan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavan.adapter.MyCouponAdapter;
import com.prilavan.prilavan.R;
import com.prilavan.model.MyCouponBean;

import java.util.ArrayList;
import java.util.List;

public class MyCouponFragment extends Fragment {
    private static final String ARG_TYPE = "type";

    private String mType;

    private RecyclerView mRecyclerView;

    private TextView tv_nulls;

    private Context mContext;


    public static MyCouponFragment newInstance(String type) {
        MyCouponFragment fragment = new MyCouponFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called after onCreateView, because the placeholder and list views are looked up
     * there. A null or empty list shows tv_nulls. A non-empty list whose items all have a
     * different is_open value still shows the list, but with no rows. Example: with type "1",
     * items with is_open "1", "0" and "1" leave two rows.
     */
    public void SetDataSource(List<MyCouponBean.ListBean> dataList){
        if(dataList!=null&&dataList.size()>0){
            tv_nulls.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            List<MyCouponBean.ListBean> mList = new ArrayList<>();
            for(MyCouponBean.ListBean item : dataList){
                if(item.getIs_open().equals(mType)){
                    mList.add(item);
                }
            }
            MyCouponAdapter adapter = new MyCouponAdapter(mContext,mList);
            if(mRecyclerView!=null){
                mRecyclerView.setAdapter(adapter);
            }

        }else{
            tv_nulls.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }

    }

    public MyCouponFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString(ARG_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_coupon, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.coupon_list);
        tv_nulls = (TextView) view.findViewById(R.id.tv_nulls);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        return view;
    }

    /**
     * The context is stored before super so that it is ready when onCreateView builds the layout
     * manager.
     */
    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
