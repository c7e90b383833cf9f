/*
 * Hosts two cart pages in a ViewPager: SongyaoCartFragment at index 0 and ShangchengCartFragment
 * at index 1. Two header tabs highlight the active page and switch to it. The "tag" extra chooses
 * the starting page, and the optional address and yaofangID extras go only to the first fragment.
 * The edit button switches both fragments between edit and normal modes through changeUI. The
 * fragments call back through show/insert and show_songyao/songyao_insert to reset or hide the
 * button.
 */
package com.prilavan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavan.fragment.childfragment.ShangchengCartFragment;
import com.prilavan.fragment.songyao.SongyaoCartFragment;
import com.prilavan.prilavan.R;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * 购物车
 */
public class ShopCartsActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener,
        ShangchengCartFragment.showBianji, SongyaoCartFragment.showBianji_songyao {

    @Bind(R.id.songyao_rl) RelativeLayout songyao_rl;
    @Bind(R.id.shangcheng_rl) RelativeLayout shangcheng_rl;
    @Bind(R.id.total_pager) ViewPager total_pager;
    @Bind(R.id.cartBack) ImageView cartBack;
    @Bind(R.id.bianji)
    TextView bianji;

    private boolean isFirst=true;//第一次点击购物车，只加载adapter，不用onResume
    private List<Fragment> mFragments=new ArrayList<>();
    private FragmentPagerAdapter mAdapter;
    SongyaoCartFragment songyao;
    ShangchengCartFragment shangcheng;
    private String tag;
    /**
     * Static handle to the running activity. onDestroy clears it only if it still points to this
     * instance, so a newer instance keeps its handle.
     */
    public static ShopCartsActivity instence;
    private String address,yaofangID,type;
    /**
     * Edit-mode flag. Every assignment to it is followed by a changeUI call on both fragments, so
     * the two stay in the same mode.
     */
    private boolean isBianji;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_carts);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(this);
        instence=this;

        // tag must be read before initView, which chooses the starting page from it.
        tag=getIntent().getStringExtra("tag");
        address=getIntent().getStringExtra("address");
        yaofangID=getIntent().getStringExtra("yaofangID");
        type= getIntent().getStringExtra("type");

        bianji.setVisibility(View.VISIBLE);

        // The arguments are filled only when both address and yaofangID are present; initView
        // attaches them to the first fragment under the same check.
        bundle=new Bundle();
        if (address!=null&&yaofangID!=null){
            bundle.putString("address",address);
            bundle.putString("yaofangID",yaofangID);
        }

        initView();
        setListener();

        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text doubles as the state. "编辑" puts both fragments into edit mode and
                // changes the label to "完成"; any other label switches them back. Both fragments
                // already exist because initView ran above.
                if(bianji.getText().toString().equals("编辑")){
                    isBianji=true;
                    bianji.setText("完成");
                    shangcheng.changeUI(isBianji);
                    songyao.changeUI(isBianji);


                }else{
                    isBianji=false;
                    bianji.setText("编辑");

                    shangcheng.changeUI(isBianji);
                    songyao.changeUI(isBianji);
                }
            }
        });
    }


    /**
     * The order of mFragments fixes the page indices that setSelect and onPageSelected rely on: 0
     * is songyao, 1 is shangcheng.
     */
    public void initView(){

        songyao=new SongyaoCartFragment();

        if(address!=null&&yaofangID!=null){
            songyao.setArguments(bundle);
        }
        shangcheng=new ShangchengCartFragment();

        mFragments.add(songyao);
        mFragments.add(shangcheng);

        total_pager.addOnPageChangeListener(this);
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        total_pager.setAdapter(mAdapter);

        // A tag other than these two values leaves the pager on its first page without recolouring
        // the tabs.
        if(tag.equals("songyao")){
            setSelect(0);
        }else if(tag.equals("shangcheng")){
            setSelect(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instence == this) {
            instence = null;
        }
        System.gc();
    }

    public void setListener() {

        songyao_rl.setOnClickListener(new MyOnClickListener());
        shangcheng_rl.setOnClickListener(new MyOnClickListener());
        cartBack.setOnClickListener(new MyOnClickListener());
        // initView already registered this listener. Removing it before adding it again leaves
        // exactly one registration, so each page change calls onPageSelected once.
        total_pager.removeOnPageChangeListener(this);
        total_pager.addOnPageChangeListener(this);

    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reads the pager's current item rather than the position argument. The colours repeat
        // setSelect's, so swipes and tab taps look the same.
        switch (total_pager.getCurrentItem()){
            case 0:
                songyao_rl.setBackgroundColor(getResources().getColor(R.color.app_lan));
                shangcheng_rl.setBackgroundColor(Color.parseColor("#cccccc"));
                // isFirst is cleared only in this branch, so neither fragment's onResume is called
                // from here until page 0 has been selected once. Page 0 hides the edit button, and
                // page 1 shows it.
                if(isFirst==false)
                    songyao.onResume();
                songyao_insert();

                isFirst=false;
                break;
            case 1:
                shangcheng_rl.setBackgroundColor(getResources().getColor(R.color.app_lan));
                songyao_rl.setBackgroundColor(Color.parseColor("#cccccc"));
                if(isFirst==false)
                    shangcheng.onResume();
                bianji.setVisibility(View.VISIBLE);


                break;
        }
    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void show() {
        // Callback from the ShangchengCartFragment.showBianji interface. It shows the button with
        // the "编辑" label and takes both fragments out of edit mode; show_songyao below does the
        // same for the other fragment.
        isBianji=false;
        bianji.setVisibility(View.VISIBLE);
        bianji.setText("编辑");
        shangcheng.changeUI(isBianji);
        songyao.changeUI(isBianji);
    }

    @Override
    public void insert() {
        // Hides the edit button without changing isBianji or either fragment's mode.
        bianji.setVisibility(View.GONE);

    }


    @Override
    public void show_songyao() {
        bianji.setVisibility(View.VISIBLE);

        isBianji=false;
        bianji.setText("编辑");
        shangcheng.changeUI(isBianji);
        songyao.changeUI(isBianji);
    }

    @Override
    public void songyao_insert() {
        bianji.setVisibility(View.GONE);
    }

    class MyOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // The tabs map to pager indices 0 and 1 through setSelect; the back arrow finishes the
            // activity.
            switch (v.getId()){
                case R.id.cartBack:
                    finish();
                    break;
                case R.id.songyao_rl:

                    setSelect(0);
                    break;
                case R.id.shangcheng_rl:
                    setSelect(1);
                    break;
            }
        }
    }
    private void setSelect(int i ) {
        // highlight the selected tab and switch the pager
        switch (i){
            case 0:
                songyao_rl.setBackgroundColor(getResources().getColor(R.color.app_lan));
                shangcheng_rl.setBackgroundColor(Color.parseColor("#cccccc"));
                break;
            case 1:
                shangcheng_rl.setBackgroundColor(getResources().getColor(R.color.app_lan));
                songyao_rl.setBackgroundColor(Color.parseColor("#cccccc"));
                break;

        }
        // When i differs from the current page, the pager's change also reaches onPageSelected,
        // which repeats the highlighting.
        total_pager.setCurrentItem(i);

    }
}
