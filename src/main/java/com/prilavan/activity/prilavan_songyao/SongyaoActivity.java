/*
 * Shows one pharmacy's screen: a Baidu map with a marker at the pharmacy's geocoded address, a
 * content area that swaps between the product list and the order list, a cart counter and a button
 * that hands a driving route to an installed map app. onCreate reads the pharmacy name, city and
 * both coordinate pairs from the launching Intent, then starts the location client and the geocode
 * request. The geocode result comes back through onGetGeoCodeResult, which draws on the shared
 * static mBaiduMap that onResume points at this screen's map. The navigation menu is built from
 * items, which onCreate fills only with map apps found installed and onDestroy clears.
 */
package com.prilavan.activity.prilavan_songyao;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.Poi;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.prilavan.adapter.songyao.SongyaoCartAdapter;
import com.prilavan.fragment.songyao.DinDanFragment;
import com.prilavan.fragment.songyao.QuanbuShangpinFragment;
import com.prilavan.prilavan.R;
import com.prilavan.model.SongyaoCartListBean;
import com.prilavan.utils.LocationUtils;
import com.prilavan.utils.SPUtils;
import com.prilavan.view.songyao.CustomDialog;
import com.prilavan.view.songyao.GouWuCheLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.curzbin.library.BottomDialog;
import me.curzbin.library.Item;
import me.curzbin.library.OnItemClickListener;

public class SongyaoActivity extends AppCompatActivity implements OnGetGeoCoderResultListener, QuanbuShangpinFragment.addCallBack {


    @Bind(R.id.addr_add_backBtn)
    ImageButton addr_add_backBtn;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.sousuo)
    Button sousuo;
    @Bind(R.id.ed_songyao)
    EditText ed_songyao;
    @Bind(R.id.tv_dihzi)
    TextView tv_dihzi;
    @Bind(R.id.tv_address)
    TextView tv_address;

    @Bind(R.id.tvAll)
    TextView tvAll;
    @Bind(R.id.rlAll)
    RelativeLayout rlAll;
    @Bind(R.id.tvDindan)
    TextView tvDindan;
    @Bind(R.id.rlDindan)
    RelativeLayout rlDindan;
    @Bind(R.id.dizhi)
    RelativeLayout dizhi;
    @Bind(R.id.drawerHandle)
    RelativeLayout drawerHandle;
    @Bind(R.id.songyao_commir)
    RelativeLayout songyao_commit;
    @Bind(R.id.songyao_gwc_count)
    TextView songyao_gwc_count;
    @Bind(R.id.songyao_price)
    TextView songyao_price;
    @Bind(R.id.fuhao)
    TextView fuhao;
    @Bind(R.id.dragLayout)
    GouWuCheLayout dragLayout;
    @Bind(R.id.desc)
    ListView infoList;
    @Bind(R.id.songyao_bottom)
    LinearLayout songyao_bottom;
    @Bind(R.id.mapView)
    MapView mMapView;

    /**
     * Not read anywhere in this class; the location listener never checks it.
     */
    boolean isFirstLoc = true;// 是否首次定位

    public LocationClient mLocationClient = null;// 百度定位
    /**
     * Static, so every instance of this screen shares it. onResume points it at this instance's
     * map, and onDestroy sets it to null while it still holds this instance's map, which is why
     * the geocode callback checks it before drawing.
     */
    private static BaiduMap mBaiduMap;
    private BMapManager mBMapManager = null;
    private BitmapDescriptor bitmap;
    private boolean ischecked = true;
    private SongyaoCartAdapter adapter;
    private List<SongyaoCartListBean.ShopcartListBean.ProductBean> productList;
    private List<SongyaoCartListBean.ShopcartListBean.ProductBean> jiesuanlist;
    private List<SongyaoCartListBean.ShopcartListBean.ProductBean> total_list;
    private FragmentManager manager;
    private Fragment currentFragment;
    private DinDanFragment dindanfragment;
    private QuanbuShangpinFragment quanbufragment;
    private CustomDialog dialog;
    private SongyaoCartListBean bean;
    /**
     * Number of products added to the cart on this screen; starts at 0 and only beSuccess changes
     * it.
     */
    private int count=0;
    private String yaofang;
    private IntentFilter intentFilter;
    private double latitude;
    private double longitude;
    private String address;
    private int dingwei=0;
    /**
     * Pharmacy coordinates as text (Intent extras test1 and test2); the navigation click uses them
     * as the route's destination, latitude first.
     */
    private String la;
    private String lo;
    /**
     * User's own coordinates as text (extras test4 and test5), used as the route's start;
     * Double.valueOf parses them, so they must hold decimal numbers.
     */
    private String myla;
    private String mylo;
    private String yaopinName;
    private boolean isFirst=true;
    private Marker marker=null;
    private int total=0;
    private int chanpin=0;
    private TextView tv_chooseCount;
    private Map<Integer, Boolean> baocun = new HashMap<>();
    private RadioButton songyao_selectAll;
    private RelativeLayout clearGouwuche;
    private RelativeLayout songyao_title;
    private View vHead;
    private List<SongyaoCartListBean.ShopcartListBean.ProductBean> mMean;
    /**
     * City from extra test3; the geocode request uses it to pick the right place for the pharmacy
     * name.
     */
    private String city;//城市名
    /**
     * Created in onCreate and destroyed in onDestroy; its results arrive in this activity's
     * onGetGeoCodeResult.
     */
    private GeoCoder mSearch = null; // 搜索模块
    private PoiSearch poiSearch;
    @Bind(R.id.daohang)
    RelativeLayout daohang;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView because the inflated layout contains the MapView, which needs
        // the map SDK set up first.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_songyao);
        // Has to follow setContentView so that every @Bind field finds its view; all later view
        // calls depend on it.
        ButterKnife.bind(this);
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        // Saved delivery address, or "" if none is stored; it is shown in tv_dihzi below.
        address = SPUtils.getString(SongyaoActivity.this, "dizhi", "");
        Intent intent = getIntent();
        yaofang = intent.getStringExtra("yaofang");
        la=intent.getStringExtra("test1");
        lo=intent.getStringExtra("test2");
        myla=intent.getStringExtra("test4");
        mylo=intent.getStringExtra("test5");
        city=intent.getStringExtra("test3");


        title_text.setText("附近药房");
        // The head row with select-all, clear-cart and the chosen-count text goes above the cart
        // list rather than into the activity layout, so its views are looked up on vHead.
        vHead = View.inflate(SongyaoActivity.this, R.layout.songyao_gouwu_head, null);
        songyao_selectAll = (RadioButton) vHead.findViewById(R.id.songyao_selectAll);
        clearGouwuche= (RelativeLayout) vHead.findViewById(R.id.clearGouwuche);
        songyao_title= (RelativeLayout) vHead.findViewById(R.id.songyao_title);
        tv_chooseCount= (TextView) vHead.findViewById(R.id.tv_chooseCount);
        infoList.addHeaderView(vHead);


        tv_dihzi.setText(address);
        tv_address.setText(yaofang);

        // With focus off the box never takes typing; a tap reaches MyClickListener, which opens
        // the search screen instead.
        ed_songyao.setFocusable(false);
        productList = new ArrayList<>();
        jiesuanlist = new ArrayList<>();
        total_list = new ArrayList<>();

        // The pharmacy's products (全部商品) and my orders (我的订单) share the content area; both get
        // the pharmacy as "address".
        manager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("address", yaofang);
        quanbufragment = new QuanbuShangpinFragment();
        quanbufragment.setArguments(bundle);
        dindanfragment = new DinDanFragment();
        dindanfragment.setArguments(bundle);
        switchFragment(quanbufragment);

        setListener();
        // jiesuanlist was created empty just above, so this branch always leaves the commit area
        // unclickable at start.
        if(jiesuanlist.size()==0){
            songyao_commit.setClickable(false);
        }else{
            songyao_commit.setClickable(true);
        }

        // Map work starts only after ButterKnife has bound mMapView; onResume fetches the same map
        // again for the static field.
        mBaiduMap = mMapView.getMap();


        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // Fixes arrive on myListener, registered above.
        mLocationClient.start();
        // Asynchronous lookup of the pharmacy name within city; the marker is drawn later in
        // onGetGeoCodeResult, not here.
        mSearch.geocode(new GeoCodeOption().city(city).address(yaofang));

        // Menu order follows this order: the GAODE_PKG app first, then BAIDU_PKG. If neither is
        // installed, items stays empty and the dialog shows no app entry.
        if (checkMapAppsIsExist(this, GAODE_PKG)) {
            Item item = new Item();
            item.setTitle("高德地图");
            items.add(item);
        }

        if (checkMapAppsIsExist(this, BAIDU_PKG)) {
            Item item = new Item();
            item.setTitle("百度地图");
            items.add(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
        // Re-points the static map at this instance each time the screen comes forward, so the
        // geocode callback draws here.
        mBaiduMap = mMapView.getMap();
        // Zoom level 15 is animated on every resume, not only the first.
        MapStatusUpdate zoom = MapStatusUpdateFactory.zoomTo(15);
        mBaiduMap.animateMapStatus(zoom);
        mBaiduMap.setTrafficEnabled(false);//是否开启交通图
    }

    public void setListener() {
        daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("msg",items.toString()+"");
                // The dialog lists whatever onCreate put in items; each entry's title alone
                // decides which app gets the route.
                new BottomDialog(SongyaoActivity.this)
                        .orientation(1)
                        .inflateMenu(R.menu.menu_daohang)
                        .addItems(items)
                        .background(R.color.white)
                        .itemClick(new OnItemClickListener() {
                            @Override
                            public void click(Item item) {
                                if(item.getTitle().equals("百度地图")){
                                    Intent intent = new Intent();
                                    intent.setData(Uri
                                            .parse(BAIDU_HEAD
                                                    + BAIDU_ORIGIN+myla+","+mylo
                                                    + BAIDU_DESTINATION+la+","+lo
                                                    + BAIDU_MODE));
                                    startActivity(intent);
                                }else{
                                    LocationUtils locationFrom=new LocationUtils();
                                    locationFrom.setLatitude(Double.valueOf(myla));
                                    locationFrom.setLongitude(Double.valueOf(mylo));
                                    LocationUtils locationTo=new LocationUtils();
                                    locationTo.setLatitude(Double.valueOf(la));
                                    locationTo.setLongitude(Double.valueOf(lo));
                                    // Changes both points in place, so the getters below read the
                                    // converted values, not the Intent's.
                                    BD09ToGCJ02(locationFrom, locationTo);
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    // Limits the VIEW Intent to that one package, so no chooser
                                    // appears for the androidamap scheme.
                                    intent.setPackage(GAODE_PKG);
                                    intent.addCategory("android.intent.category.DEFAULT");
                                    intent.setData(Uri
                                            .parse(GAODE_HEAD
                                                    + GAODE_SLAT + locationFrom.getLatitude() + GAODE_SLON + locationFrom.getLongitude() + GAODE_SNAME + locationFrom.getName()
                                                    + GAODE_DLAT + locationTo.getLatitude() + GAODE_DLON + locationTo.getLongitude() + GAODE_DNAME + locationTo.getName()
                                                    + GAODE_MODE));
                                    // Logs the raw Intent coordinates beside the full built URI,
                                    // so the conversion's effect shows in one line.
                                    Log.e("location", Double.valueOf(myla) + "-" + Double.valueOf(mylo) + "==" + Double.valueOf(la) + "===" + Double.valueOf(lo) +

                                            "----" + GAODE_HEAD
                                            + GAODE_SLAT + locationFrom.getLatitude() + GAODE_SLON + locationFrom.getLongitude() + GAODE_SNAME + locationFrom.getName()
                                            + GAODE_DLAT + locationTo.getLatitude() + GAODE_DLON + locationTo.getLongitude() + GAODE_DNAME + locationTo.getName()
                                            + GAODE_MODE);
                                    startActivity(intent);

                                }
                            }
                        })
                        .show();
            }
        });

        // A separate MyClickListener per view; they share no state, and each call switches on the
        // clicked view's id.
        addr_add_backBtn.setOnClickListener(new MyClickListener());
        rlAll.setOnClickListener(new MyClickListener());
        rlDindan.setOnClickListener(new MyClickListener());
        sousuo.setOnClickListener(new MyClickListener());
        ed_songyao.setOnClickListener(new MyClickListener());

    }

    /**
     * currentFragment starts null, so the first call always commits. Repeating a call for the
     * fragment already shown does nothing, which avoids an extra transaction. The commit runs
     * asynchronously, but currentFragment updates at once. Both fragments are kept in fields, so
     * switching back reattaches the same instance with its arguments.
     */
    public void switchFragment(Fragment fragment) {
        if (currentFragment != fragment) {
            manager.beginTransaction().replace(R.id.songyao_content, fragment).commit();
            currentFragment = fragment;
        }
    }

    @Override
    public void beSuccess(boolean flag) {
        // One more product put into the cart from this pharmacy.
        count++;
        // flag is not read; each call adds exactly one, so three calls show "3".
        songyao_gwc_count.setText(count + "");
    }

    class MyClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.addr_add_backBtn:
                    finish();
                    break;
                case R.id.rlAll:
                    switchFragment(quanbufragment);
                    break;
                case R.id.rlDindan:
                    switchFragment(dindanfragment);
                    break;
                // The search box only opens the search of this pharmacy's products.
                case R.id.sousuo:
                case R.id.ed_songyao:
                    // Both the button and the tap on the read-only box land here. The current box
                    // text goes along as "name".
                    Intent intent = new Intent(SongyaoActivity.this, SongyaoSerachActivity.class);
                    intent.putExtra("name", ed_songyao.getText().toString());
                    intent.putExtra("address", yaofang);
                    // Extra yaofangID carries the stored "yaofangZid" value, and extra yaofangPid
                    // carries the stored "yaofangID" value; a missing value is sent as "".
                    intent.putExtra("yaofangID", SPUtils.getString(SongyaoActivity.this, "yaofangZid", ""));
                    intent.putExtra("yaofangPid", SPUtils.getString(SongyaoActivity.this, "yaofangID", ""));
                    startActivity(intent);
                    break;
            }
        }
    }



    /**
     * 定位SDK监听函数
     */
    public BDLocationListener myListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // The text built here is not logged or shown anywhere; only the address assignment in
            // the network branch has an effect outside this method.
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            /**
             * 时间也可以使用systemClock.elapsedRealtime()方法 获取的是自从开机以来，每次回调的时间；
             * location.getTime() 是指服务端出本次结果的时间，如果位置不发生变化，则时间不变
             */
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\ncity : ");
            sb.append(location.getCity());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            // The branches are tested against getLocType, so only one of them appends its detail
            // for each fix.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());// 单位：公里每小时
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());// 单位：米
                sb.append("\ndirection : ");
                sb.append(location.getDirection());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");

            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                // 运营商信息
                address = location.getAddrStr();
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }

            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());// 位置语义化信息
            // May be null when the fix carries no nearby points, hence the check before the loop.
            List<Poi> list = location.getPoiList();// POI数据
            if (list != null) {
                sb.append("\npoilist size = : ");
                sb.append(list.size());
                for (Poi p : list) {
                    sb.append("\npoi= : ");
                    sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                }
            }

        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is unregistered before the client stops, so no late fix reaches this
        // instance.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        mSearch.destroy();
        // mBaiduMap is static, so it is cleared only if it still holds this instance's map; a
        // newer instance that resumed meanwhile keeps its own map.
        if (mBaiduMap == mMapView.getMap()) {
            mBaiduMap = null;
        }
        // Runs after the static field is dealt with, since getMap on the view is needed for that
        // check.
        mMapView.onDestroy();
        mMapView = null;
        // items survives only for this instance's life; onCreate rebuilds it.
        items.clear();

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A null result or any error code leaves the map as it was, with no marker.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }

        // Null once onDestroy has run; a late geocode reply is then dropped.
        if(mBaiduMap!=null) {
            // Removes every overlay first, so repeated results leave one marker, not a stack of
            // them.
            mBaiduMap.clear();
            mBaiduMap.addOverlay(new MarkerOptions().position(geoCodeResult.getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.dangqian)));
            // Centres the map on the pharmacy without changing the zoom set in onResume.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation()));
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }
    //将百度经纬度转化为腾讯经纬度
    public void BD09ToGCJ02(LocationUtils from,LocationUtils to) {

        LatLng sou = new LatLng(from.getLatitude(), from.getLongitude());
        LatLng start = convertBaiduToGPS(sou);

        LatLng sou2 = new LatLng(to.getLatitude(), to.getLongitude());
        LatLng end = convertBaiduToGPS(sou2);

        from.setLatitude(start.latitude);
        from.setLongitude(start.longitude);

        to.setLatitude(end.latitude);
        to.setLongitude(end.longitude);
    }
    /**
     * The converter treats the input as a GPS point and returns its Baidu position, so (converted
     * − source) is the shift at that spot. Taking 2·source − converted removes that shift once, a
     * first-order inverse of the conversion. Example: source latitude 39.915000 converting to
     * 39.921000 gives 2·39.915 − 39.921 = 39.909000.
     */
    public static LatLng convertBaiduToGPS(LatLng sourceLatLng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(sourceLatLng);
        LatLng desLatng = converter.convert();
        double v1 = sourceLatLng.latitude * 2 - desLatng.latitude;
        double v2 = sourceLatLng.longitude * 2 - desLatng.longitude;

        // new BigDecimal(double) keeps the exact binary value; rounding it half-up to six places
        // gives about 0.1 m steps, so 39.9090004 becomes 39.909000.
        BigDecimal bd = new BigDecimal(v1).setScale(6, BigDecimal.ROUND_HALF_UP);
        BigDecimal bb = new BigDecimal(v2).setScale(6, BigDecimal.ROUND_HALF_UP);

        return new LatLng(bd.doubleValue(), bb.doubleValue());
    }
    /**
     * getPackageInfo throws when the package is absent; that is caught and logged, packageInfo
     * stays null, and the result is false. Flag 0 asks for no extra package details.
     */
    public boolean checkMapAppsIsExist(Context context, String packname) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packname, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
    private static final String BAIDU_PKG = "com.baidu.BaiduMap"; //包名
    /**
     * Start and end are appended after this as "lat,lng" pairs, and the string ends with
     * BAIDU_MODE.
     */
    private static final String BAIDU_HEAD = "baidumap://map/direction?region=0"; //协议
    private static final String BAIDU_ORIGIN = "&origin="; //我方坐标
    private static final String BAIDU_DESTINATION = "&destination=";  //终点坐标
    private static final String BAIDU_MODE = "&mode=drive"; //模式

    private static final String GAODE_PKG = "com.autonavi.minimap"; //包名
    /**
     * The route URI is built by concatenating, in this order, HEAD, SLAT, SLON, SNAME, DLAT, DLON,
     * DNAME and MODE, each followed by its value; MODE comes last.
     */
    private static final String GAODE_HEAD = "androidamap://route?sourceApplication=示例应用"; //协议
    private static final String GAODE_MODE="&dev=0&t=2";
    private static final String GAODE_SLAT = "&slat=";
    private static final String GAODE_SLON = "&slon=";
    private static final String GAODE_SNAME = "&sname=";
    private static final String GAODE_DLAT = "&dlat=";
    private static final String GAODE_DLON = "&dlon=";
    private static final String GAODE_DNAME = "&dname=";

    private static final String TX_PKG = "com.tencent.map"; //包名
    private static final String TX_HEAD = "qqmap://map/routeplan?type=drive"; //协议
    private static final String TX_FROM = "&from=";
    private static final String TX_FROMCOORD = "&fromcoord=";
    private static final String TX_TO = "&to=";
    private static final String TX_TOCOORD = "&tocoord=";
    private static final String TX_END = "&policy=1&referer=myapp";

/**
 * Its initializer runs before onCreate, so items is never null there; it holds only the map apps
 * found installed.
 */
private List<Item> items=new ArrayList<>();

}
