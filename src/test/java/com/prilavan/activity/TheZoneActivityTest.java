/*
 * Tests the zone screen reached from the mall tab's tiles: zoneFromTile builds a main screen with
 * no user, opens the mall tab, waits until the tiles are clickable, taps one and builds
 * TheZoneActivity from the intent it started. Each test then waits for the grid or the empty
 * notice and checks the title, the promoted products above the grid, and the parameter the zone
 * sent, read from the TestBackend request log. Taps on the banner, a promoted item and a grid cell
 * are checked by the zid of the ProductMain intent they start.
 */
package com.prilavan.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilavan.TestBackend;
import com.prilavan.fragment.MallFragment;
import com.prilavan.prilavan.PrilavanMainActivity;
import com.prilavan.prilavan.R;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.prilavan.fragment.MallScreens.started;
import static com.prilavan.fragment.MallScreens.tab;
import static com.prilavan.fragment.MallScreens.text;
import static org.junit.Assert.assertEquals;

/** A special zone, opened from its tile on the mall tab: its promoted products and its product grid. */
@RunWith(RobolectricTestRunner.class)
public class TheZoneActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Taps a zone tile on the mall tab and opens the zone screen it asks for. */
    private TheZoneActivity zoneFromTile(int tile) {
        // An empty userID runs the mall tab without a signed-in user.
        SPUtils.putString(app, "userID", "");
        PrilavanMainActivity main = Robolectric.buildActivity(PrilavanMainActivity.class).setup().get();
        main.findViewById(R.id.rlMall).performClick();
        View mall = tab(main, MallFragment.class).getView();
        // the tiles take their listener once the banners have arrived
        TestBackend.idleUntil(() -> mall.findViewById(tile).hasOnClickListeners());
        mall.findViewById(tile).performClick();
        // started returns the intent the tile launched, and the zone screen is built from it with
        // the extras the tile put there.
        Intent zone = started(TheZoneActivity.class);
        return Robolectric.buildActivity(TheZoneActivity.class, zone).setup().get();
    }

    private static RecyclerView grid(TheZoneActivity zone) {
        return (RecyclerView) zone.findViewById(R.id.id_recyclerview);
    }

    @Test
    public void zoneShowsItsPromotedProductsAndItsGridAndOpensThem() {
        TheZoneActivity zone = zoneFromTile(R.id.rl_changwei);
        View root = zone.findViewById(android.R.id.content);
        // The wait covers both the adapter being set and its two cells being laid out, since the
        // cells are then read by child index.
        TestBackend.idleUntil(() -> grid(zone).getAdapter() != null && grid(zone).getChildCount() == 2);
        assertEquals("新零售专区", text(root, R.id.center_content));
        assertEquals("促销商品", text(root, R.id.tv_zhuanqu_title));
        assertEquals(View.GONE, zone.findViewById(R.id.pb).getVisibility());
        // zone 15: cash price and points change places
        assertEquals("碳酸钙D3片", text(root, R.id.bussiess_describe));
        // In the points zone below, the points sit in bussiess_jifen and the ¥ price in
        // bussiess_price, the reverse of zone 15.
        assertEquals("¥58.00", text(root, R.id.bussiess_jifen));
        assertEquals("享积分:45", text(root, R.id.bussiess_price));
        assertEquals("医用口罩", text(root, R.id.bussiess_describe1));
        assertEquals("碳酸钙D3片", text(grid(zone).getChildAt(0), R.id.item_top_text));
        assertEquals("医用口罩", text(grid(zone).getChildAt(1), R.id.item_top_text));
        // reduce((a, b) -> b) picks the last fenleithree.html request, the one this zone sent,
        // whose info is 15.
        assertEquals("15", TestBackend.store().requests("fenleithree.html").stream().reduce((a, b) -> b).get().params.get("info"));

        // The banner and grid cell 0 both open 204, and rl_top2 opens 208.
        zone.findViewById(R.id.theZone_banner).performClick();
        assertEquals("204", started(ProductMain.class).getStringExtra("zid"));
        zone.findViewById(R.id.rl_top2).performClick();
        assertEquals("208", started(ProductMain.class).getStringExtra("zid"));
        grid(zone).getChildAt(0).performClick();
        assertEquals("204", started(ProductMain.class).getStringExtra("zid"));
    }

    @Test
    public void pointsZoneShowsThePointsOfItsProducts() {
        TheZoneActivity zone = zoneFromTile(R.id.rl_yaozhuang);
        View root = zone.findViewById(android.R.id.content);
        TestBackend.idleUntil(() -> grid(zone).getAdapter() != null && grid(zone).getChildCount() == 1);
        assertEquals("享积分兑换", text(root, R.id.center_content));
        assertEquals("维生素B族片", text(root, R.id.bussiess_describe));
        assertEquals("兑换享积分:800", text(root, R.id.bussiess_jifen));
        assertEquals("¥49.00", text(root, R.id.bussiess_price));
        // The points zone's single grid cell shows the same points text in item_bottom_jifen as
        // the header.
        assertEquals("兑换享积分:800", text(grid(zone).getChildAt(0), R.id.item_bottom_jifen));
    }

    @Test
    public void zoneWithoutProductsSaysSo() {
        TheZoneActivity zone = zoneFromTile(R.id.rl_jiazhongshebei);
        // An empty zone ends on the tishi notice instead of grid cells, and its progress bar is
        // hidden as in the other zones.
        TestBackend.idleUntil(() -> zone.findViewById(R.id.tishi).getVisibility() == View.VISIBLE);
        assertEquals("家中常备", text(zone.findViewById(android.R.id.content), R.id.center_content));
        assertEquals(View.GONE, zone.findViewById(R.id.pb).getVisibility());
        // This zone's products come from zhuanqu.html rather than fenleithree.html, and its last
        // request carries the classification "02".
        assertEquals("02", TestBackend.store().requests("zhuanqu.html").stream().reduce((a, b) -> b).get()
                .params.get("mh_pageconfigure_info.classification"));
    }
}
