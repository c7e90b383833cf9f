/*
 * Opens the category product list with the same extras the category grid sends, then checks its
 * rows, the product screen a row opens and the cart icon on each row. products() builds the
 * activity from an Intent and checks that the title extra reached the header. It then runs the
 * looper until the adapter holds the expected number of rows and more than one row is laid out, so
 * getChildAt(0) and getChildAt(1) return views. The tests set the "userID" preference through
 * SPUtils to pick signed-in or signed-out behaviour.
 */
package com.prilavan.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prilavan.TestBackend;
import com.prilavan.fragment.MallScreens;
import com.prilavan.prilavan.R;
import com.prilavan.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.prilavan.fragment.MallScreens.started;
import static com.prilavan.fragment.MallScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The product list of a category, as the category grid opens it. */
@RunWith(RobolectricTestRunner.class)
public class FenLeiContentActivityTest {
    /**
     * The application context builds the Intents and holds the SPUtils preferences whose userID
     * decides the signed-in state.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private RecyclerView products(String category, String qingqiu, String title, int rows) {
        Intent intent = new Intent(app, FenLeiContentActivity.class)
                .putExtra("pruductID", category).putExtra("qingqiu", qingqiu).putExtra("title", title);
        FenLeiContentActivity screen = Robolectric.buildActivity(FenLeiContentActivity.class, intent).setup().get();
        assertEquals(title, ((android.widget.TextView) screen.findViewById(R.id.center_content)).getText().toString());
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.re_content);
        // Requiring more than one laid-out child, and not only the item count, waits until the
        // RecyclerView has bound rows after the adapter is set.
        TestBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && list.getChildCount() > 1);
        return list;
    }

    @Test
    public void ordinaryCategoryListsItsProductsAndOpensOne() {
        // An empty stored user id makes the list behave as signed out.
        SPUtils.putString(app, "userID", "");
        RecyclerView list = products("1211", "2", "维生素C", 2);
        View first = list.getChildAt(0);
        assertEquals("维生素C片", text(first, R.id.content_tv_title));
        assertEquals("¥29.9", text(first, R.id.content_tv_price));
        assertEquals("¥39.0", text(first, R.id.content_tv_yuanjia));
        assertEquals("1条评论", text(first, R.id.content_tv_pinglun));
        assertEquals("好评率100%", text(first, R.id.content_tv_haopinglv));
        assertEquals("维生素B族片", text(list.getChildAt(1), R.id.content_tv_title));
        assertEquals("0条评论", text(list.getChildAt(1), R.id.content_tv_pinglun));

        // A row click starts ProductMain with that product's zid; the second row here is product
        // 207.
        list.getChildAt(1).performClick();
        assertEquals("207", started(ProductMain.class).getStringExtra("zid"));
    }

    @Test
    public void specialCategoryListsTheProductsChosenForIt() {
        // With qingqiu "1" the screen loads its rows from fenleitebiecontent.html, as checked
        // below.
        RecyclerView list = products("1411", "1", "热卖单品", 3);
        assertEquals("维生素C片", text(list.getChildAt(0), R.id.content_tv_title));
        assertEquals("电子血压计", text(list.getChildAt(1), R.id.content_tv_title));
        // reduce((a, b) -> b) keeps the last recorded request, and get() throws if none was
        // recorded.
        assertEquals("1411", TestBackend.store().requests("fenleitebiecontent.html").stream()
                .reduce((a, b) -> b).get().params.get("info"));
    }

    @Test
    public void cartIconAddsOneWhenSignedInAndAsksForLoginWhenSignedOut() {
        SPUtils.putString(app, "userID", "");
        RecyclerView list = products("1311", "2", "血压计", 2);
        list.getChildAt(1).findViewById(R.id.addGouwuche).performClick();
        started(LoginActivity.class);

        // Signing in between the two taps on the same row shows that the icon reads the stored
        // user id when it is clicked, not when the list was built.
        String user = TestBackend.store().addUser("13977000021", "abc123").get("zid").toString();
        SPUtils.putString(app, "userID", user);
        list.getChildAt(1).findViewById(R.id.addGouwuche).performClick();
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        // The toast is checked at once, but the cart count is polled because it can change only
        // after the reply is handled.
        TestBackend.idleUntil(() -> MallScreens.cartAmount(user) == 1);
        // Row 1 of category 1311 is product 208, and one tap leaves exactly one cart entry.
        assertEquals("208", TestBackend.store().cart(user).get(0).get("product_id"));
        assertTrue(TestBackend.store().cart(user).size() == 1);
    }
}
