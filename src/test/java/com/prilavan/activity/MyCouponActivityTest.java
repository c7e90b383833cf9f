/*
 * Tests the coupon screen, whose three tabs hold the unused, used and expired coupons. Coupons are
 * seeded in the test backend, and the test waits until all three MyCouponFragment pages exist and
 * the first has its adapter. pages collects the page views and rows binds each adapter row into a
 * fresh holder to read one field. The empty test checks that every page shows the empty text and
 * hides its list.
 */
package com.prilavan.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.fragment.MyCouponFragment;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.prilavan.activity.ScreenSteps.signIn;
import static org.junit.Assert.assertEquals;

/** My coupons by state (opened from the mine tab, no extras). */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {

    /** The coupon pages in tab order. */
    private static List<View> pages(MyCouponActivity coupons) {
        // Fragments are taken in the fragment manager's order; only MyCouponFragment pages are
        // kept.
        List<View> pages = new ArrayList<>();
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyCouponFragment) {
                pages.add(f.getView());
            }
        }
        return pages;
    }

    /** The texts of one view of each row of a page. */
    private static List<String> rows(View page, int id) {
        // Each page has its own list with the same id, so the lookup is done within the page view.
        RecyclerView list = page.findViewById(R.id.coupon_list);
        List<String> out = new ArrayList<>();
        // A page whose adapter is not yet set yields an empty list rather than failing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            // A new holder is made for every row, with a throwaway parent and view type 0, so rows
            // can be read without the list laying them out.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            list.getAdapter().bindViewHolder(holder, i);
            out.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void eachTabShowsTheCouponsOfItsState() {
        String zid = signIn();
        // The last argument and the end date pick the tab: "1" with a future date is unused, "0"
        // is used, and a past date is expired.
        TestBackend.store().addCoupon(zid, 10, "2099-12-31", "1");
        TestBackend.store().addCoupon(zid, 4.5, "2099-12-31", "0");
        TestBackend.store().addCoupon(zid, 20, "2020-12-31", "1");
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        TabLayout tabs = coupons.findViewById(R.id.coupon_tabs);
        assertEquals("未使用", tabs.getTabAt(0).getText().toString());
        assertEquals("已使用", tabs.getTabAt(1).getText().toString());
        assertEquals("已过期", tabs.getTabAt(2).getText().toString());
        // The pages and their adapters appear after the coupons load, so the reading waits for
        // both.
        TestBackend.idleUntil(() -> pages(coupons).size() == 3
                && ((RecyclerView) pages(coupons).get(0).findViewById(R.id.coupon_list)).getAdapter() != null);

        List<View> pages = pages(coupons);
        assertEquals(Collections.singletonList("10"), rows(pages.get(0), R.id.coupon_item_charge));
        assertEquals(Collections.singletonList("未使用"), rows(pages.get(0), R.id.coupon_flag));
        // The 4.5 coupon is shown as "5".
        assertEquals(Collections.singletonList("5"), rows(pages.get(1), R.id.coupon_item_charge));
        assertEquals(Collections.singletonList("已使用"), rows(pages.get(1), R.id.coupon_flag));
        assertEquals(Collections.singletonList("20"), rows(pages.get(2), R.id.coupon_item_charge));
        assertEquals(Collections.singletonList("已过期"), rows(pages.get(2), R.id.coupon_flag));
        // An expired coupon's period runs from today's date to its end date.
        assertEquals(Collections.singletonList(java.time.LocalDate.now() + " - 2020-12-31"), rows(pages.get(2), R.id.coupon_item_time));
    }

    @Test
    public void withoutCouponsEveryTabSaysSo() {
        signIn();
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        // The wait is on the last page's empty text; once it shows, the loop below checks all
        // three pages.
        TestBackend.idleUntil(() -> pages(coupons).size() == 3
                && pages(coupons).get(2).findViewById(R.id.tv_nulls).getVisibility() == View.VISIBLE);
        for (View page : pages(coupons)) {
            assertEquals(View.VISIBLE, page.findViewById(R.id.tv_nulls).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.coupon_list).getVisibility());
        }
    }
}
