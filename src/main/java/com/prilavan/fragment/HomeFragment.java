/*
 * Builds the home screen: onCreateView binds the views and starts three independent network
 * requests. One fills the banner carousel, one builds a tab and child page per column, and one may
 * open a reminder dialog; their replies arrive in any order. The banner advances every 3000 ms
 * through BannerHandler messages, pausing while the user drags and resuming when scrolling stops.
 * OnBannerChangeListener keeps the handler's position and the indicator dots in step with the
 * pager. The scan button asks for the camera permission, then starts the scanner, whose result
 * returns to onActivityResult under the same REQUEST_CODE.
 */
package com.prilavan.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilavan.activity.AlarmActivity;
import com.prilavan.activity.ProductMain;
import com.prilavan.activity.HomeDataActivity;
import com.prilavan.activity.Saomiao;
import com.prilavan.adapter.BannerPagerAdapter;
import com.prilavan.adapter.HomePagerAdapter;
import com.prilavan.adapter.ShouyeTixingAdapter;
import com.prilavan.application.PrilavanApplication;
import com.prilavan.fragment.childfragment.PageFragment;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.model.BannerZixunBean;
import com.prilavan.model.HomeDataBean;
import com.prilavan.model.MallBannerBean;
import com.prilavan.model.ShouyeTixingBean;
import com.prilavan.utils.ConstantsUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.utils.SendErrorMessage;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home tab: a banner carousel at the top, column pages under a TabLayout, and a reminder dialog
 * that getTestData can trigger. onAttach requires the host to be a PrilavanMainActivity.
 */
public class HomeFragment extends Fragment implements View.OnClickListener{
    /**
     * Assigned only when the reminder dialog is built. onClick reads it for the dialog's checkbox
     * and cancel button.
     */
    private RadioButton radiobutton;
    @Bind(R.id.saoyisao)
    ImageView saoyisao;
    @Bind(R.id.news)
    ImageView news;
    @Bind(R.id.rl_news)
    RelativeLayout rl_news;
    @Bind(R.id.rl_saoyisao)
    RelativeLayout rl_saoyisao;
    @Bind(com.cjj.R.id.title)
    RelativeLayout title;
    @Bind(R.id.vp_content)
    ViewPager vp_content;
    @Bind(R.id.tab_content)
    TabLayout tab_content;
    /**
     * Mirrors the checkbox state so a second tap can uncheck it. A RadioButton cannot be unchecked
     * by tapping it again.
     */
    private  boolean isChoose;
    //相机使用权限申请请求码
    public static final int REQUEST_CODE=1;
    /**
     * Set in onAttach and used as the context for every request, toast, intent and dialog in this
     * class.
     */
    Activity mActivity;
    /**
     * Created only when the reminder list is non-empty. The dialog buttons and deleteTixing
     * dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * Request body shared by getTixingInfo and deleteTixing. Each call replaces it, and the
     * failure report sends whichever map is current.
     */
    private Map<String, String> params;
    private ShouyeTixingAdapter adapter;
    private HomePagerAdapter fAdapter;
    private ShouyeTixingBean bean;
    /**
     * Each of getData and getPagerData assigns a new map here before posting, and its failure
     * handler reports the map this field holds at that moment.
     */
    private Map<String, String> map;

    //顶部轮播图
    @Bind(R.id.mallViewPager)
    ViewPager pager;
    @Bind(R.id.banner_indicator_group)
    LinearLayout indicator_group;
    private BannerPagerAdapter bannerAdapter;
    private List<SimpleDraweeView> bannerPics;
    private OnBannerChangeListener onBannerChangeListener;
    private OnBannerClickListener onBannerClickListener;
    private MallBannerBean mBean;
    private int currStartPage = 0;
    /**
     * Holds the fragment only through a WeakReference. A message handled after the fragment has
     * been collected is dropped.
     */
    private BannerHandler handler = new BannerHandler(new WeakReference<>(this));

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        // Binding has to come first, because setListener and every request callback use the bound
        // fields.
        ButterKnife.bind(this, view);
        setListener();
        // All three requests are asynchronous; their success handlers run later and in whatever
        // order the replies arrive.
        getData();
        getPagerData();
        getTestData();
        return view;
    }

    /**
     * Asks for the columns of type 1 and, on success, builds one child page and one tab per
     * column.
     */
    public void getPagerData() {
        // 1.连接网络
        map = new HashMap<String, String>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("x_cms_column_info.column_type", "1");
        MyOkHttp.get().post(mActivity, ConstantsUtils.HOMEDATA, map, new RawResponseHandler() {
            //  请求成功，返回json对象
            @Override
            public void onSuccess(int statusCode, String response) {
                // A reply that comes after the screen is gone has no view or child manager left.
                if (getView() == null) {
                    return;
                }
                HomeDataBean bean = JSONObject.parseObject(response.toString(), HomeDataBean.class);
                // One PageFragment and one tab title per column, in response order. The index i
                // and the column zid go to the page; a recreated view starts from empty lists.
                fragments.clear();
                titles.clear();
                // A null parse result leaves both lists empty, so the pager shows no pages.
                for (int i = 0; bean != null && i < bean.getValue().size(); i++) {
                    fragments.add(PageFragment.newInstance(i,bean.getValue().get(i).getZid()));
                    titles.add(bean.getValue().get(i).getColumn_name());
                }
                // Uses the child fragment manager, so the pages are nested in this fragment rather
                // than in the activity.
                vp_content.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // Returns the page already built for that index; the adapter creates no
                        // new fragments itself.
                        return fragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return fragments.size();
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        super.destroyItem(container, position, object);

                    }
                    @Nullable
                    @Override
                    public CharSequence getPageTitle(int position) {
                        return titles.get(position);
                    }

                });

                // The tabs take their labels from getPageTitle, so titles must stay index-aligned
                // with fragments.
                tab_content.setupWithViewPager(vp_content);
                if (bean != null) {
                    // Keeps every page alive. For example, 4 columns give a limit of 3. ViewPager
                    // raises any value below 1, which 0 or 1 columns produce, to 1.
                    vp_content.setOffscreenPageLimit(bean.getValue().size() - 1);
                }
                // All tabs share the bar's width and the bar does not scroll.
                tab_content.setTabMode(TabLayout.MODE_FIXED);

            }
            //  网络请求失败
            @Override
            public void onFailure(int statusCode, String error) {
                // The status code is appended to the error text, and the URL and body go with the
                // report.
                SendErrorMessage.sendMessage(mActivity, error + statusCode, ConstantsUtils.HOMEDATA, map);
                Log.e("TAG", error.toString());
            }
        });
    }

    /**
     * Called from onCreateView and again after the banner loads. setOnClickListener replaces the
     * earlier listener, so handlers do not pile up.
     */
    private void setListener() {
        // Raises the scan area above overlapping siblings so it draws and takes touches on top.
        rl_saoyisao.bringToFront();
        rl_news.setOnClickListener(new HomeClickListener());
        rl_saoyisao.setOnClickListener(new HomeClickListener());
    }

    /**
     * Parallel lists: titles[i] is the tab label for fragments[i].
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes attaching to any other host throw ClassCastException.
        mActivity = (PrilavanMainActivity) context;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result is handled the same way whether it was requested from the scan
        // button or elsewhere under REQUEST_CODE.
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            // Only CAMERA is requested under REQUEST_CODE, so the first result decides. An
            // interrupted request delivers no result and counts as refused.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Granted: start the scanner. Its result comes back to onActivityResult with the
                // same code.
                Intent intent = new Intent(mActivity, Saomiao.class);
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                //用户不同意，向用户展示该权限作用
                Toast.makeText(mActivity, "请在应用管理中打开“相机”访问权限！", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // REQUEST_CODE is shared with the permission request. Here it only marks a return from the
        // scanner activity.
        if (requestCode == REQUEST_CODE) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // RESULT_SUCCESS carries the decoded text under RESULT_STRING. RESULT_FAILED means
            // decoding failed. Any other value is ignored.
            if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                String result = bundle.getString(CodeUtils.RESULT_STRING);
                Toast.makeText(mActivity, result, Toast.LENGTH_LONG).show();
            } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                Toast.makeText(mActivity, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the static flag that getTestData requires, so reminders are not fetched again
        // while it stays false.
        PrilavanApplication.isFirst = false;
    }

    /**
     * Posts the stored user id. A reply with key 0 and a non-empty list opens a dialog listing the
     * reminders.
     */
    public void getTixingInfo() {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("user_id", SPUtils.getString(mActivity, "userID", ""));
        MyOkHttp.get().post(mActivity, ConstantsUtils.GETTIXING, params, new RawResponseHandler() {
            //  请求成功，返回json对象
            @Override
            public void onSuccess(int statusCode, String response) {
                if (JSON.parseObject(response.toString()).getIntValue("key")==0) {
                    bean = JSONObject.parseObject(response.toString(), ShouyeTixingBean.class);
                    if (bean.getList().size() > 0) {
                        // Marks that the reminder dialog has been shown, which blocks later
                        // getTestData calls.
                        PrilavanApplication.isFirsts = false;
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                        View view = View.inflate(mActivity, R.layout.activity_shouye_tixing, null);
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.tixing_recycler);
                        //给RecyclerView设置布局管理器,否则界面显示不出数据
                        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                        adapter = new ShouyeTixingAdapter(mActivity, bean);
                        recyclerView.setAdapter(adapter);

                        radiobutton = (RadioButton) view.findViewById(R.id.ra_button);
                        Button quxiao = (Button) view.findViewById(R.id.btn_quxiao);
                        Button sure = (Button) view.findViewById(R.id.btn_sure);
                        quxiao.setOnClickListener(HomeFragment.this);
                        sure.setOnClickListener(HomeFragment.this);
                        radiobutton.setOnClickListener(HomeFragment.this);
                        // Back and outside touches cannot close it; only the cancel or confirm
                        // buttons do.
                        builder.setCancelable(false);
                        builder.setView(view);
                        alertDialog = builder.create();
                        alertDialog.show();
                    } else {
                        // An empty list also clears a flag getTestData needs, so no further check
                        // is made.
                        PrilavanApplication.isFirst = false;

                    }
                }
            }

            //  网络请求失败
            @Override
            public void onFailure(int statusCode, String error) {
                SendErrorMessage.sendMessage(mActivity, error + statusCode, ConstantsUtils.GETTIXING, params);
                Log.e("TAG", error.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Serves the three views of the reminder dialog, all wired to this fragment in
        // getTixingInfo.
        switch (v.getId()) {
            case R.id.ra_button:// 勾选框选中事件
                // Flips the flag and sets the check state from it, so each tap alternates checked
                // and unchecked.
                if (!isChoose) {//点击选中
                    radiobutton.setChecked(true);
                    isChoose = !isChoose;
                } else {
                    radiobutton.setChecked(false);
                    isChoose = !isChoose;
                }
                break;
            case R.id.btn_quxiao:
                // 取消
                if (radiobutton.isChecked()) {
                    SPUtils.putString(mActivity, "exit", "1");
                    deleteTixing();
                } else {
                    alertDialog.dismiss();
                    SPUtils.putString(mActivity, "exit", "1");
                }
                break;
            case R.id.btn_sure:
                // 确定
                Intent intent = new Intent(mActivity, AlarmActivity.class);
                intent.putExtra("tixing", "0");
                startActivity(intent);
                alertDialog.dismiss();
                break;
        }
    }

    public void getTestData() {
        // All four must hold: both static flags true, a non-empty saved userID, and exit saved as
        // "0". For example, a missing exit key reads as "", so no request is sent.
        if (PrilavanApplication.isFirsts && PrilavanApplication.isFirst && !SPUtils.getString(mActivity, "userID", "").equals("") && SPUtils.getString(mActivity, "userID", "") != null && SPUtils.getString(mActivity, "exit", "").equals("0")) {
            getTixingInfo();
        }
    }

    /**
     * Loads banners of type 1, then builds the carousel from the reply.
     */
    private void getData() {
        // 1.连接网络
        map = new HashMap<String, String>();
        map.put("key_id", "YOUR_KEY_ID");
        map.put("key_secret", "YOUR_KEY_SECRET");
        map.put("mh_prilavan_bunner_info.bunner_type", "1");
        MyOkHttp.get().post(mActivity, ConstantsUtils.BANNER, map,new RawResponseHandler() {
            //  请求成功，返回json对象
            @Override
            public void onSuccess(int statusCode, String response) {
                mBean = JSONObject.parseObject(response.toString(), MallBannerBean.class);
                // Wires the header clicks again after the banner reply; the earlier listeners are
                // replaced.
                setListener();
                setupBanner(mBean);
            }

            //  网络请求失败
            @Override
            public void onFailure(int statusCode, String error) {
                SendErrorMessage.sendMessage(mActivity, error + statusCode, ConstantsUtils.BANNER, map);
                Log.e("TAG", error.toString());
            }
        });
    }

    /**
     * Rebuilds the picture list and the indicator dots from scratch, one of each per banner item.
     */
    private void setupBanner(MallBannerBean bean) {

        indicator_group.removeAllViews();
        onBannerChangeListener = new OnBannerChangeListener();
        bannerPics = new ArrayList<SimpleDraweeView>();
        // An empty list yields no pictures and no dots.
        for (int i = 0; i < bean.getList().size(); i++) {
            SimpleDraweeView v = (SimpleDraweeView) mActivity.getLayoutInflater().inflate(R.layout.banner_content, null);
            v.setImageURI(Uri.parse(bean.getList().get(i).getImg()));
            bannerPics.add(v);
            createPagerIndicator(i);
        }
        // The adapter and both listeners are attached once per pager, so a recreated view gets
        // them too. Later calls only swap the picture list, so listeners never stack up.
        if (pager.getAdapter() == null) {
            bannerAdapter = new BannerPagerAdapter(mActivity, bannerPics);
            onBannerClickListener = new OnBannerClickListener();
            bannerAdapter.setOnBannerClick(onBannerClickListener);
            pager.setAdapter(bannerAdapter);
            pager.addOnPageChangeListener(onBannerChangeListener);
        } else {
            //轮播图更新，更新可轮播的数据集
            bannerAdapter.notifyDataSetChanged(bannerPics);
        }
        // Starts the auto-advance. handleMessage clears any pending update first, so repeated
        // setups leave only one timer pending.
        handler.sendEmptyMessageDelayed(BannerHandler.MSG_UPDATE_IMAGE, BannerHandler.MSG_DELAY);
    }

    /**
     * Adds a 20×20 dot with a left margin of 20 on every dot except the first. Its enabled state
     * marks the current page, and dot 0 starts enabled to match the pager's first page.
     */
    private void createPagerIndicator(int i) {
        ImageView imgView = new ImageView(mActivity);
        //设置LinearLayout内部imageview的选中效果（自定义图片形式展示）
        imgView.setBackgroundResource(R.drawable.point_select);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(20, 20);
        imgView.setLayoutParams(param);
        if (i != 0) {
            param.leftMargin = 20;
        }
        imgView.setLayoutParams(param);
        indicator_group.addView(imgView);
        if (i == 0) {
            imgView.setEnabled(true);
        } else {
            imgView.setEnabled(false);
        }
    }

    /**
     * jump_type "1" opens ProductMain with bunner_url as the zid. "2" posts bunner_url as a column
     * and opens its first article. Other types do nothing.
     */
    class OnBannerClickListener implements BannerPagerAdapter.OnBannerClick {
        @Override
        public void OnBannerClick(int pos) {
            //点击跳去app的另一个界面
            if (mBean.getList().get(pos).getJump_type().equals("1")) {
                Intent intent = new Intent(mActivity, ProductMain.class);
                intent.putExtra("zid", mBean.getList().get(pos).getBunner_url());
                startActivity(intent);
            } else if (mBean.getList().get(pos).getJump_type().equals("2")) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("key_id", "YOUR_KEY_ID");
                map.put("key_secret", "YOUR_KEY_SECRET");
                map.put("x_cms_info.cms_column", mBean.getList().get(pos).getBunner_url());
                MyOkHttp.get().post(getActivity(), ConstantsUtils.HOMEDATALIST, map, new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        // As the mall's banner: the column's first article, and nothing once the
                        // screen is gone.
                        BannerZixunBean nbean = JSONObject.parseObject(response.toString(), BannerZixunBean.class);
                        if (getView() == null || nbean.getList() == null || nbean.getList().size() == 0) {
                            return;
                        }
                        Intent intent = new Intent(mActivity, HomeDataActivity.class);
                        intent.putExtra("url", nbean.getList().get(0).getInfo());
                        intent.putExtra("title", nbean.getList().get(0).getTitle_1());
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

    /**
     * 下面是设置图片轮播的内容类
     * Banner页面切换回调类
     */
    private class OnBannerChangeListener implements ViewPager.OnPageChangeListener {
        //当前页发生改变时调用该方法
        @Override
        public void onPageSelected(int i) {
            // Passes the new position to the handler so auto-advance continues from the page the
            // user reached.
            handler.sendMessage(Message.obtain(handler, BannerHandler.MSG_PAGE_CHANGED, i, 0));
            // Folds the pager position onto the picture count. For example, with 5 pictures,
            // position 7 lights dot 2.
            int current = i % bannerPics.size();
            //设置滚动圆点美化
            for (int j = 0; j < indicator_group.getChildCount(); j++) {
                if (current == j) {
                    indicator_group.getChildAt(j).setEnabled(true);
                } else {
                    indicator_group.getChildAt(j).setEnabled(false);
                }
            }
        }

        //当page滚动状态改变时调用该方法
        @Override
        public void onPageScrollStateChanged(int i) {
            switch (i) {
                //屏幕停止滚动
                case ViewPager.SCROLL_STATE_IDLE:
                    // Scrolling stopped: resume auto-advance after MSG_DELAY.
                    handler.sendEmptyMessageDelayed(BannerHandler.MSG_UPDATE_IMAGE, BannerHandler.MSG_DELAY);
                    break;
                //当屏幕正在滚动的时候
                case ViewPager.SCROLL_STATE_DRAGGING:
                    // Handling this message removes the pending update, and nothing new is posted
                    // until the pager goes idle, so dragging pauses the carousel.
                    handler.sendEmptyMessage(BannerHandler.MSG_KEEP_SILENT);
                    break;
                default:
                    break;
            }
        }

        //当page在滚动的时候调用该方法
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

    }

    //Banner图片轮播重写handler类
    private static class BannerHandler extends Handler {
        /**
         * what codes; only MSG_UPDATE_IMAGE and MSG_BREAK_SILENT schedule another advance.
         */
        protected static final int MSG_PAGE_CHANGED = 4;
        protected static final int MSG_BREAK_SILENT = 3;
        protected static final int MSG_KEEP_SILENT = 2;
        //循环滚动时间
        protected static final long MSG_DELAY = 3000;
        protected static final int MSG_UPDATE_IMAGE = 1;
        private WeakReference<HomeFragment> weakReference;
        /**
         * Last selected pager position. Each update moves one page past it.
         */
        private int currentItem = 0;

        protected BannerHandler(WeakReference<HomeFragment> weakReference) {
            this.weakReference = weakReference;
        }

        //处理轮播消息
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HomeFragment fragment = weakReference.get();
            if (fragment == null) {
                return;
            }
            // Clearing pending updates on every message leaves at most the one this call posts.
            if (fragment.handler.hasMessages(MSG_UPDATE_IMAGE)) {
                fragment.handler.removeMessages(MSG_UPDATE_IMAGE);
            }
            switch (msg.what) {
                case MSG_UPDATE_IMAGE:
                    // For example, at position 2 the pager moves to page 3, and the next step is
                    // queued for 3000 ms later.
                    currentItem++;
                    fragment.pager.setCurrentItem(currentItem);
                    fragment.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    break;
                case MSG_KEEP_SILENT:
                    //只要不发送消息就暂停了
                    break;
                case MSG_BREAK_SILENT:
                    fragment.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    break;
                case MSG_PAGE_CHANGED:
                    // Written by onPageSelected, so a manual swipe resets where the next step
                    // starts.
                    currentItem = msg.arg1;
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Deletes the user's reminders. The dialog closes only when the reply has key 0; on failure or
     * another key it stays open.
     */
    private void deleteTixing() {
        params = new HashMap<>();
        params.put("key_id", "YOUR_KEY_ID");
        params.put("key_secret", "YOUR_KEY_SECRET");
        params.put("user_id", SPUtils.getString(mActivity, "userID", ""));
        MyOkHttp.get().post(mActivity, ConstantsUtils.DELETETIXING, params, new RawResponseHandler() {
            //  请求成功，返回json对象
            @Override
            public void onSuccess(int statusCode, String response) {
                if (JSON.parseObject(response.toString()).getIntValue("key")==0) {
                    alertDialog.dismiss();
                }
            }

            //  网络请求失败
            @Override
            public void onFailure(int statusCode, String error) {
                SendErrorMessage.sendMessage(mActivity, error + statusCode, ConstantsUtils.DELETETIXING, params);
                Log.e("TAG", error.toString());
            }
        });
    }

    /**
     * Scan: without the CAMERA permission it asks for it through the fragment, so the answer
     * reaches onRequestPermissionsResult; with it, it starts the scanner directly. News only shows
     * a short toast.
     */
    class HomeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_saoyisao:
                    if (ContextCompat.checkSelfPermission(mActivity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{android.Manifest.permission.CAMERA}, REQUEST_CODE);
                    } else {
                        Intent intent = new Intent(mActivity, Saomiao.class);
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                    break;
                case R.id.rl_news:
                    Toast.makeText(mActivity, "2", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    }
}
