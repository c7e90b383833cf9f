/*
 * Shows the mall page's banner carousel and category tiles, and routes taps to other screens. A
 * banner fetch runs from onCreateView after the views are bound and again from onResume; on
 * success the reply is parsed into bean, click handlers are set, and setupBanner builds one image
 * view and one indicator dot per banner. A BannerHandler message loop advances the pager every
 * MSG_DELAY milliseconds, goes quiet while the user drags, and learns the shown page from
 * onPageSelected so the next automatic step continues from there. Banner taps open a product
 * screen or look up a CMS column first; tile taps open TheZoneActivity with a fixed tag and id.
 */
package com.prilavan.fragment.childfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.activity.HomeDataActivity;
import com.prilavan.activity.ProductMain;
import com.prilavan.activity.TheZoneActivity;
import com.prilavan.adapter.BannerPagerAdapter;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.BannerZixunBean;
import com.prilavan.model.MallBannerBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallPartOneFragment extends Fragment {
    @Bind(R.id.mallViewPager)
    ViewPager pager;
    @Bind(R.id.banner_indicator_group)
    LinearLayout indicator_group;
    @Bind(R.id.rl_jiazhongshebei)
    RelativeLayout rl_jiazhongshebei;
    @Bind(R.id.rl_zhongxiyaopin)
    RelativeLayout rl_zhongxiyaopin;
    @Bind(R.id.rl_nanshishizhuanqu)
    RelativeLayout rl_nanshishizhuanqu;
    @Bind(R.id.rl_nvshizhuanqu)
    RelativeLayout rl_nvshizhuanqu;
    @Bind(R.id.rl_muyingzhuanqu)
    RelativeLayout rl_muyingzhuanqu;
    @Bind(R.id.rl_yiliaoqixie)
    RelativeLayout rl_yiliaoqixie;
    @Bind(R.id.rl_gugejiankang)
    RelativeLayout rl_gugejiankang;
    @Bind(R.id.rl_mianyi)
    RelativeLayout rl_mianyi;
    @Bind(R.id.rl_changwei)
    RelativeLayout rl_changwei;
    @Bind(R.id.rl_yaozhuang)
    RelativeLayout rl_yaozhuang;

    /**
     * Parameters of the latest banner request, kept in a field so onFailure can send them with its
     * error report.
     */
    private Map<String,String> map;

    /**
     * One image view per banner, in the same order as bean.getList(); rebuilt on every fetch and
     * handed to the adapter.
     */
    private List<SimpleDraweeView> bannerPics;
    private OnBannerChangeListener onBannerChangeListener;
    private BannerPagerAdapter bannerAdapter;
    /**
     * Reply of the last CMS column lookup made by a type "2" banner tap.
     */
    private BannerZixunBean nbean;
    Activity mActivity;
    /**
     * Latest parsed banner reply. Banner taps read it at click time, so a refetch changes where
     * later taps go.
     */
    private MallBannerBean bean;
    /**
     * Banner tap handler, recreated by each setListener call.
     */
    private OnBannerClickListener onBannerClickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes from the XML are
        // ignored.
        View view = inflater.inflate(R.layout.fragment_mall_part_one,null);
        // Binding must come before getData, because a fetched reply writes to the bound pager,
        // indicator group and tiles.
        ButterKnife.bind(this,view);
        getData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching this fragment to any activity other than PrilavanMainActivity throws
        // ClassCastException.
        mActivity = (PrilavanMainActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching here refreshes the banner each time the fragment comes back to the
        // foreground. On first creation it follows the request already sent from onCreateView.
        getData();
    }

    private void getData() {
        map = new HashMap<String,String>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret","YOUR_KEY_SECRET");
        map.put("mh_prilavan_bunner_info.bunner_type","1");
        MyOkHttp.get().post(mActivity, ConstantsUtils.BANNER, map, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                bean = JSONObject.parseObject(response.toString(),MallBannerBean.class);
                // setListener runs first so that onBannerClickListener already exists when
                // setupBanner first creates the adapter and hands it the click handler.
                setListener();
                setupBanner(bean);
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // The error text and status code are joined with no separator, for example
                // "timeout" and 504 give "timeout504". They are reported together with the
                // endpoint and the request parameters.
                SendErrorMessage.sendMessage(mActivity,error + statusCode, ConstantsUtils.BANNER,map);
                Log.e("TAG", error.toString());
            }
        });
    }

    private void setupBanner(MallBannerBean bean) {
        // Dots are rebuilt from scratch on each fetch. Without clearing, every refetch would
        // append another full set next to the old one.
        indicator_group.removeAllViews();

        onBannerChangeListener = new OnBannerChangeListener();

        bannerPics = new ArrayList<SimpleDraweeView>();

        // For each banner, in list order, one image view is inflated and pointed at the banner's
        // image URL, and dot i is added. Views and dots therefore share indices with
        // bean.getList().
        for (int i = 0; i < bean.getList().size(); i++) {
            SimpleDraweeView sdv = (SimpleDraweeView) mActivity.getLayoutInflater().inflate(R.layout.banner_content, null);
            sdv.setImageURI(Uri.parse(bean.getList().get(i).getImg()));
            bannerPics.add(sdv);
            createPagerIndicator(i);
        }

        // The adapter and the page-change listener are attached once per pager, so a recreated
        // view gets them too. Later fetches just hand the adapter the new list, so page callbacks
        // don't stack. Clicks still see the latest data because OnBannerClickListener reads the
        // bean field.
        if (pager.getAdapter() == null) {
            bannerAdapter = new BannerPagerAdapter(mActivity, bannerPics);
            bannerAdapter.setOnBannerClick(onBannerClickListener);
            pager.setAdapter(bannerAdapter);
            pager.addOnPageChangeListener(onBannerChangeListener);
        } else {
            bannerAdapter.notifyDataSetChanged(bannerPics);
        }
        //ViewPager自启动轮播
        handler.sendEmptyMessageDelayed(BannerHandler.MSG_UPDATE_IMAGE, BannerHandler.MSG_DELAY);
    }

    /**
     * Adds dot i to indicator_group as a 20 by 20 pixel view drawn with point_select, with a 20
     * pixel left margin on every dot after the first. Only dot 0 starts enabled, matching the
     * pager's first page; onPageSelected moves the enabled state later.
     */
    private void createPagerIndicator(int i) {
        ImageView iv = new ImageView(mActivity);
        iv.setBackgroundResource(R.drawable.point_select);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
        iv.setLayoutParams(params);
        if (i != 0) {
            params.leftMargin = 20;
        }
        iv.setLayoutParams(params);
        indicator_group.addView(iv);
        if (i == 0) {
            iv.setEnabled(true);
        } else {
            iv.setEnabled(false);
        }
    }

    /**
     * 点击事件
     */
    public void setListener(){

        // A fresh banner click handler is made for each reply.
        onBannerClickListener = new OnBannerClickListener();

        // Each tile gets its own MallPartOneOnClickListener, and all of them dispatch on the
        // clicked view's id.
        rl_jiazhongshebei.setOnClickListener(new MallPartOneOnClickListener());
        rl_zhongxiyaopin.setOnClickListener(new MallPartOneOnClickListener());
        rl_nanshishizhuanqu.setOnClickListener(new MallPartOneOnClickListener());
        rl_nvshizhuanqu.setOnClickListener(new MallPartOneOnClickListener());
        rl_muyingzhuanqu.setOnClickListener(new MallPartOneOnClickListener());
        rl_yiliaoqixie.setOnClickListener(new MallPartOneOnClickListener());
        rl_gugejiankang.setOnClickListener(new MallPartOneOnClickListener());
        rl_mianyi.setOnClickListener(new MallPartOneOnClickListener());
        rl_changwei.setOnClickListener(new MallPartOneOnClickListener());
        rl_yaozhuang.setOnClickListener(new MallPartOneOnClickListener());

    }

    class OnBannerClickListener implements BannerPagerAdapter.OnBannerClick {
        /**
         * position is an index into bean.getList(). Jump type "1" opens ProductMain with the
         * bunner_url as "zid". Type "2" queries the CMS column named by bunner_url and opens its
         * first entry. Any other type does nothing.
         */
        @Override
        public void OnBannerClick(int position) {
            if (bean.getList().get(position).getJump_type().equals("1")) {
                Intent intent = new Intent(mActivity, ProductMain.class);
                intent.putExtra("zid",bean.getList().get(position).getBunner_url());
                startActivity(intent);
            } else if(bean.getList().get(position).getJump_type().equals("2")){
                // A local map, separate from the field used by the banner request's failure
                // report.
                Map<String,String> map = new HashMap<String,String>();
                map.put("key_id", "YOUR_KEY_ID");
                map.put("key_secret","YOUR_KEY_SECRET");
                map.put("x_cms_info.cms_column",bean.getList().get(position).getBunner_url());
                MyOkHttp.get().post(getActivity(), ConstantsUtils.HOMEDATALIST, map, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        // Only the first entry's info and title are passed on; a column with no
                        // article, or a reply that comes after the screen is gone, opens nothing.
                        nbean = JSONObject.parseObject(response.toString(), BannerZixunBean.class);
                        if (getView() == null || nbean.getList() == null || nbean.getList().size() == 0) {
                            return;
                        }
                        Intent intent = new Intent(mActivity,HomeDataActivity.class);
                        intent.putExtra("url",nbean.getList().get(0).getInfo());
                        intent.putExtra("title",nbean.getList().get(0).getTitle_1());
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                        Log.e("TAG", error.toString());
                    }
                });
            }
        }
    }

    class MallPartOneOnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {

            // Each tile id maps to TheZoneActivity with a fixed "tag" text and a two-digit "id"
            // string, for example rl_jiazhongshebei sends "02" and rl_yaozhuang sends "16". A view
            // whose id matches no case is ignored.
            switch (view.getId()){
                case R.id.rl_jiazhongshebei:
                    Intent intent2 = new Intent(mActivity,TheZoneActivity.class);
                    intent2.putExtra("tag","家中常备");
                    intent2.putExtra("id","02");
                    mActivity.startActivity(intent2);
                    break;
                case R.id.rl_zhongxiyaopin:
                    Intent intent8 = new Intent(mActivity,TheZoneActivity.class);
                    intent8.putExtra("tag","中西药品");
                    intent8.putExtra("id","08");
                    mActivity.startActivity(intent8);
                    break;
                case R.id.rl_nanshishizhuanqu:
                    Intent intent3 = new Intent(mActivity,TheZoneActivity.class);
                    intent3.putExtra("tag","男士专区");
                    intent3.putExtra("id","03");
                    mActivity.startActivity(intent3);
                    break;
                case R.id.rl_nvshizhuanqu:
                    Intent intent4 = new Intent(mActivity,TheZoneActivity.class);
                    intent4.putExtra("tag","女士专区");
                    intent4.putExtra("id","04");
                    mActivity.startActivity(intent4);
                    break;
                case R.id.rl_muyingzhuanqu:
                    Intent intent5 = new Intent(mActivity,TheZoneActivity.class);
                    intent5.putExtra("tag","母婴专区");
                    intent5.putExtra("id","05");
                    mActivity.startActivity(intent5);
                    break;
                case R.id.rl_yiliaoqixie:
                    Intent intent11 = new Intent(mActivity,TheZoneActivity.class);
                    intent11.putExtra("tag","医疗器械");
                    intent11.putExtra("id","13");
                    mActivity.startActivity(intent11);
                    break;
                case R.id.rl_gugejiankang:
                    Intent intent6 = new Intent(mActivity,TheZoneActivity.class);
                    intent6.putExtra("tag","骨骼健康");
                    intent6.putExtra("id","06");
                    mActivity.startActivity(intent6);
                    break;
                case R.id.rl_mianyi:
                    Intent intent7 = new Intent(mActivity,TheZoneActivity.class);
                    intent7.putExtra("tag","调节免疫");
                    intent7.putExtra("id","07");
                    mActivity.startActivity(intent7);
                    break;
                case R.id.rl_changwei:
                    Intent intent9 = new Intent(mActivity,TheZoneActivity.class);
                    intent9.putExtra("tag","新零售专区");
                    intent9.putExtra("id","15");
                    mActivity.startActivity(intent9);
                    break;
                case R.id.rl_yaozhuang:
                    Intent intent10 = new Intent(mActivity,TheZoneActivity.class);
                    intent10.putExtra("tag","享积分兑换");
                    intent10.putExtra("id","16");
                    mActivity.startActivity(intent10);
                    break;

            }
        }
    }

    private class OnBannerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    //ViewPager自启动轮播 用户手指拖动的时候 暂停轮播 避免冲突
                    handler.sendEmptyMessage(BannerHandler.MSG_KEEP_SILENT);
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    //ViewPager自启动轮播 用户拖动完成之后 开始轮播
                    handler.sendEmptyMessageDelayed(BannerHandler.MSG_UPDATE_IMAGE, BannerHandler.MSG_DELAY);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageSelected(int position) {

            // The shown position is queued to the handler, so its currentItem follows swipes as
            // well as automatic steps. The next automatic step then starts from the page the user
            // left.
            handler.sendMessage(Message.obtain(handler, BannerHandler.MSG_PAGE_CHANGED, position, 0));

            // The modulo folds a pager position onto a dot index. With 3 banners, position 7 gives
            // 7 % 3 = 1 and lights the second dot.
            int count = position % bannerPics.size();

            // Only the dot whose index equals count stays enabled; all others are disabled.
            for (int i = 0; i < indicator_group.getChildCount(); i++) {
                if (count == i) {
                    indicator_group.getChildAt(i).setEnabled(true);
                } else {
                    indicator_group.getChildAt(i).setEnabled(false);
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    }

    /**
     * The handler reaches the fragment only through a WeakReference, so delayed messages waiting
     * on its queue do not keep a discarded fragment reachable.
     */
    private BannerHandler handler = new BannerHandler(new WeakReference<MallPartOneFragment>(this));

    private static class BannerHandler extends Handler {
        protected static final int MSG_UPDATE_IMAGE = 1;
        protected static final int MSG_KEEP_SILENT = 2;
        protected static final int MSG_BREAK_SILENT = 3;
        protected static final int MSG_PAGE_CHANGED = 4;
        /**
         * Delay in milliseconds between automatic page steps, and before the carousel resumes
         * after a drag.
         */
        protected static final long MSG_DELAY = 3000;

        /**
         * Pager page from which the next automatic step moves; MSG_PAGE_CHANGED keeps it in sync.
         */
        private int currentItem = 0;
        private WeakReference<MallPartOneFragment> weakReference;

        protected BannerHandler(WeakReference<MallPartOneFragment> weakReference) {
            this.weakReference = weakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MallPartOneFragment fragment = weakReference.get();
            // A collected fragment means the screen is gone, so the message is dropped and no new
            // step is queued, which ends the loop.
            if (fragment == null) {
                return;
            }
            // Every message first cancels any queued auto-advance. That is how MSG_KEEP_SILENT
            // pauses the carousel during a drag with an empty case, and it keeps earlier postings
            // from piling up into faster steps.
            if (fragment.handler.hasMessages(MSG_UPDATE_IMAGE)) {
                fragment.handler.removeMessages(MSG_UPDATE_IMAGE);
            }
            switch (msg.what) {
                case MSG_UPDATE_IMAGE:
                    // Moves one page forward from the tracked index, so currentItem 4 shows page
                    // 5. setCurrentItem triggers onPageSelected, which reports 5 back, and the
                    // next step is queued MSG_DELAY later.
                    currentItem++;
                    fragment.pager.setCurrentItem(currentItem);
                    fragment.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    break;
                case MSG_KEEP_SILENT:
                    break;
                case MSG_BREAK_SILENT:
                    fragment.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    break;
                case MSG_PAGE_CHANGED:
                    // arg1 carries the position sent from onPageSelected.
                    currentItem = msg.arg1;
                    break;
            }
        }
    }
}
