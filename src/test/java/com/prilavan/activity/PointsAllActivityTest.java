/*
 * Opens the category screen with the name and key extras a points mall tile sends, waits for its
 * grid to fill from the backend, checks the title and a product's price, then taps that product
 * and checks the intent the detail screen receives.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.prilavan.activity.ScreenSteps.clickItem;
import static com.prilavan.activity.ScreenSteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The products of one points category, as the points mall tiles open it. */
@RunWith(RobolectricTestRunner.class)
public class PointsAllActivityTest {

    @Test
    public void aCategoryListsItsProductsAndOpensOne() {
        signIn();
        PointsAllActivity list = Robolectric.buildActivity(PointsAllActivity.class,
                new Intent().putExtra("name", "滴滴出行").putExtra("key", "9")).setup().get();
        GridView grid = list.findViewById(R.id.all_grid);
        TestBackend.idleUntil(() -> grid.getAdapter().getCount() > 0);
        assertEquals("滴滴出行", ((TextView) list.findViewById(R.id.center_content)).getText().toString());
        // getView with a null convertView builds row 0 fresh, so its price text can be read
        // without relying on the grid's laid-out children.
        assertEquals("20元/2000享积分", ((TextView) grid.getAdapter().getView(0, null, grid)
                .findViewById(R.id.all_count)).getText().toString());

        // Taps the first product; the intent it starts is read from the shadow just below.
        clickItem(grid, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(PointsAllContentActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("lp8", detail.getStringExtra("product_id"));
        assertEquals("滴滴出行", detail.getStringExtra("name"));
        // No where extra was passed in, yet the detail intent must carry where as 0 rather than
        // lack it.
        assertEquals(0, detail.getIntExtra("where", -1));
    }
}
