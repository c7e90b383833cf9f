/*
 * Drives the mall search screen in Robolectric against TestBackend: search() builds the activity
 * and waits for the hot-word FlowLayout to fill from the backend, and each test then reads views
 * by id. The tests cover the hot words and the list of products the signed-in user bought,
 * searching as the EditText text changes, a hot-word tap copying its word into the box, and the
 * empty and no-match states, where the panels type_one, type_two and serach_text swap visibility.
 * Product taps are checked through the zid extra of the ProductMain intent they start.
 */
package com.prilavan.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.fragment.MallScreens;
import com.prilavan.prilavan.R;
import com.prilavan.utils.SPUtils;
import com.prilavan.view.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.prilavan.fragment.MallScreens.started;
import static com.prilavan.fragment.MallScreens.text;
import static org.junit.Assert.assertEquals;

/** The mall search: hot words and bought products, then a search by word. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private SearchActivity search() {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Hot words arrive asynchronously, so returning before the FlowLayout has children would
        // make every later lookup of a word by index fail.
        TestBackend.idleUntil(() -> ((FlowLayout) screen.findViewById(R.id.id_flowlayout)).getChildCount() > 0);
        return screen;
    }

    private static RecyclerView results(SearchActivity screen) {
        return (RecyclerView) screen.findViewById(R.id.condion_recycler);
    }

    @Test
    public void hotWordsAndTheProductsIBoughtAreShownAndATapOpensOne() {
        // Signing a new user in and buying product 204 first, with the pay screen required to
        // open, gives the bought list its single row, checked below as 碳酸钙D3片 and opening zid 204.
        String user = TestBackend.store().addUser("13977000031", "abc123").get("zid").toString();
        SPUtils.putString(app, "userID", user);
        SPUtils.putString(app, "IDcode", "110101199001011234");
        MallScreens.buyNow("204");
        started(PayOrderActivity.class);

        SearchActivity screen = search();
        FlowLayout words = (FlowLayout) screen.findViewById(R.id.id_flowlayout);
        // Five hot words come back; only the first and the last are checked by their text.
        assertEquals(5, words.getChildCount());
        assertEquals("维生素", ((TextView) words.getChildAt(0)).getText().toString());
        assertEquals("口罩", ((TextView) words.getChildAt(4)).getText().toString());
        RecyclerView bought = (RecyclerView) screen.findViewById(R.id.srarch_recycler);
        TestBackend.idleUntil(() -> bought.getChildCount() == 1);
        assertEquals("碳酸钙D3片", text(bought.getChildAt(0), R.id.countdown_text));
        bought.getChildAt(0).performClick();
        assertEquals("204", started(ProductMain.class).getStringExtra("zid"));
    }

    @Test
    public void typingAWordListsTheMatchingProductsAndATapOpensOne() {
        // An empty userID runs the search without a signed-in user.
        SPUtils.putString(app, "userID", "");
        SearchActivity screen = search();
        ((EditText) screen.findViewById(R.id.search_view)).setText("维生素");
        // No search button is pressed: setting the text alone starts the request, and the wait
        // ends once both matching rows are bound.
        TestBackend.idleUntil(() -> results(screen).getChildCount() == 2);
        // While results are shown, the hot-word panel type_one is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.type_one).getVisibility());
        View first = results(screen).getChildAt(0);
        assertEquals("维生素C片", text(first, R.id.screen_content));
        assertEquals("1条评论", text(first, R.id.pinglun));
        assertEquals("好评率100%", text(first, R.id.haoping_percent));
        assertEquals("维生素B族片", text(results(screen).getChildAt(1), R.id.screen_content));
        // Tapping the second row opens that row's own product, zid 207.
        results(screen).getChildAt(1).performClick();
        assertEquals("207", started(ProductMain.class).getStringExtra("zid"));
    }

    @Test
    public void tappingAHotWordSearchesIt() {
        SearchActivity screen = search();
        ((FlowLayout) screen.findViewById(R.id.id_flowlayout)).getChildAt(2).performClick();
        assertEquals("血压计", ((EditText) screen.findViewById(R.id.search_view)).getText().toString());
        TestBackend.idleUntil(() -> results(screen).getChildCount() == 1);
        assertEquals("电子血压计", text(results(screen).getChildAt(0), R.id.screen_content));
    }

    @Test
    public void anEmptyOrUnknownWordShowsNothingFound() {
        SearchActivity screen = search();
        // Counting search.html requests first lets the test find the request this tap sends at
        // index before, whatever earlier requests the store holds.
        int before = TestBackend.store().requests("search.html").size();
        // Pressing sousuo with an empty box still sends a request, with an empty info parameter,
        // and ends on the nothing-found panel.
        screen.findViewById(R.id.sousuo).performClick();
        TestBackend.idleUntil(() -> TestBackend.store().requests("search.html").size() > before
                && screen.findViewById(R.id.serach_text).getVisibility() == View.VISIBLE);
        assertEquals("", TestBackend.store().requests("search.html").get(before).params.get("info"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.type_two).getVisibility());

        ((EditText) screen.findViewById(R.id.search_view)).setText("维生素");
        // Showing real results first makes the later switch to INVISIBLE a change caused by the
        // unknown word, not the starting state.
        TestBackend.idleUntil(() -> results(screen).getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.search_view)).setText("不存在的药");
        TestBackend.idleUntil(() -> results(screen).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.serach_text).getVisibility());

        // The iv_cha tap brings the hot-word panel type_one back.
        screen.findViewById(R.id.iv_cha).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.type_one).getVisibility());
    }
}
