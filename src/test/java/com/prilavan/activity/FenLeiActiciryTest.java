/*
 * Tests the category screen under Robolectric against the data in TestBackend's store.
 * categories() builds the activity and runs the main looper until the left list shows four rows
 * and the first group on the right has laid out its grid, so each test starts from a loaded
 * screen. The tests read row texts through MallScreens.text and click rows and grid cells. They
 * then check the request the store recorded and the Intent that MallScreens.started reports for
 * the product list.
 */
package com.prilavan.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.prilavan.fragment.MallScreens.started;
import static com.prilavan.fragment.MallScreens.text;
import static org.junit.Assert.assertEquals;

/** The category screen: first level on the left, second and third levels on the right. */
@RunWith(RobolectricTestRunner.class)
public class FenLeiActiciryTest {

    private static RecyclerView list(FenLeiActiciry screen, int id) {
        return (RecyclerView) screen.findViewById(id);
    }

    /** The third-level grid of the right list's group at position group. */
    private static RecyclerView group(FenLeiActiciry screen, int group) {
        // getChildAt counts laid-out rows, not adapter positions, so this finds only groups that
        // are attached. Returning null lets idleUntil poll before the right list has any rows,
        // instead of throwing.
        View row = list(screen, R.id.list_right).getChildAt(group);
        return row == null ? null : (RecyclerView) row.findViewById(R.id.item_recycler);
    }

    private static FenLeiActiciry categories() {
        FenLeiActiciry screen = Robolectric.buildActivity(FenLeiActiciry.class).setup().get();
        // Both conditions are needed: four rows on the left do not show that the first category's
        // grid on the right has bound its cells.
        TestBackend.idleUntil(() -> list(screen, R.id.list_left).getChildCount() == 4
                && group(screen, 0) != null && group(screen, 0).getChildCount() > 0);
        return screen;
    }

    @Test
    public void browseThreeLevelsAndOpenACategorysProductList() {
        FenLeiActiciry screen = categories();
        assertEquals("全部分类", text(screen.findViewById(R.id.rl_bg), R.id.center_content));
        RecyclerView left = list(screen, R.id.list_left);
        // the special category first, then the ordinary ones
        assertEquals("热门推荐", text(left.getChildAt(0), R.id.fenlei));
        assertEquals("中西药品", text(left.getChildAt(1), R.id.fenlei));
        assertEquals("医疗器械", text(left.getChildAt(3), R.id.fenlei));

        // Position 0 is the special category, so position 2 is the second ordinary one; clicking
        // it makes the screen fetch that category's groups.
        left.getChildAt(2).performClick();
        // Waiting on the group title and the cell count together keeps the assertions below from
        // reading a partly filled list.
        TestBackend.idleUntil(() -> "维生素".equals(text(list(screen, R.id.list_right).getChildAt(0), R.id.right_title))
                && group(screen, 0).getChildCount() == 2);
        assertEquals(1, list(screen, R.id.list_right).getAdapter().getItemCount());
        // Reading the last recorded request skips any earlier calls to the same URL, such as those
        // made while the screen first loads.
        java.util.List<com.prilavan.stub.Request> asked = TestBackend.store().requests("product_othertype_json.html");
        assertEquals("12", asked.get(asked.size() - 1).params.get("info"));
        assertEquals("维生素C", text(group(screen, 0).getChildAt(0), R.id.text_right_grid));
        assertEquals("钙片", text(group(screen, 0).getChildAt(1), R.id.text_right_grid));

        // The cell opens the product list with its own third-level id, qingqiu "2" and the cell's
        // text as the title.
        group(screen, 0).getChildAt(1).performClick();
        Intent products = started(FenLeiContentActivity.class);
        assertEquals("1212", products.getStringExtra("pruductID"));
        assertEquals("2", products.getStringExtra("qingqiu"));
        assertEquals("钙片", products.getStringExtra("title"));
    }

    @Test
    public void specialCategoryShowsItsGroupsAndOpensTheirListTheSpecialWay() {
        FenLeiActiciry screen = categories();
        // the first (special) category is loaded at once
        assertEquals("本周热卖", text(list(screen, R.id.list_right).getChildAt(0), R.id.right_title));
        assertEquals("热卖单品", text(group(screen, 0).getChildAt(0), R.id.text_right_grid));
        // For the special category the cell opens the list with qingqiu "1", not the "2" that
        // ordinary categories send.
        group(screen, 0).getChildAt(0).performClick();
        Intent products = started(FenLeiContentActivity.class);
        assertEquals("1411", products.getStringExtra("pruductID"));
        assertEquals("1", products.getStringExtra("qingqiu"));
    }
}
