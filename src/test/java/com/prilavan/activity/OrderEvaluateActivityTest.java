/*
 * Creates one order holding two products through the same CreateOrder.html form the fixture uses,
 * marks it paid, then sets statuses 40 and 70, and reviews both products in OrderEvaluateActivity.
 * Text and rating are set directly on each product row, then the submit button and the confirm
 * dialog's ok are tapped. The test checks the toast, the order's new status and the refresh
 * broadcast, and then the two reviews that HistoryEvaluateActivity lists.
 */
package com.prilavan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.prilavan.activity.OrderFixture.click;
import static com.prilavan.activity.OrderFixture.row;
import static com.prilavan.activity.OrderFixture.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reviewing a received order (OrderEvaluateActivity) as "评价" in the order list opens it, then my past reviews. */
@RunWith(RobolectricTestRunner.class)
public class OrderEvaluateActivityTest {

    @Test
    public void reviewEachProductThenSeeItInMyReviews() {
        String uid = OrderFixture.signedInBuyer();
        // The order info is built by hand because OrderFixture.order puts only one product in an
        // order; here products 201 and 203 share one order.
        String info = "{\"buyer_uid\":\"" + uid + "\",\"product_list\":[{\"product_id\":\"201\",\"amount\":\"1\"},{\"product_id\":\"203\",\"amount\":\"2\"}]}";
        String zid = OrderFixture.post("CreateOrder.html", "is_up_level", "", "info", info)
                .getJSONArray("list").getJSONObject(0).getJSONObject("order_info").getString("zid");
        TestBackend.store().markOrderPaid(zid);
        TestBackend.store().setOrderStatus(zid, "40");
        // Statuses are set in the sequence 40 then 70, as the order-list tests do for a received
        // order.
        TestBackend.store().setOrderStatus(zid, "70");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEvaluateActivity.class)
                .putExtra("oid", zid).putExtra("tag", "shangcheng");
        OrderEvaluateActivity review = Robolectric.buildActivity(OrderEvaluateActivity.class, intent).setup().get();
        RecyclerView products = (RecyclerView) review.findViewById(R.id.order_evaluate_list_1);
        // The product list's adapter appearing is taken as the sign that the order's products have
        // loaded.
        TestBackend.idleUntil(() -> products.getAdapter() != null);
        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals("201", text(row(products, 0), R.id.orderevaluate_txt_pid));

        ((EditText) row(products, 0).findViewById(R.id.orderevaluate_edit_1)).setText("效果不错");
        ((RatingBar) row(products, 0).findViewById(R.id.orderevaluate_ratingbar)).setRating(5);
        ((EditText) row(products, 1).findViewById(R.id.orderevaluate_edit_1)).setText("一般");
        ((RatingBar) row(products, 1).findViewById(R.id.orderevaluate_ratingbar)).setRating(3);
        click(review.findViewById(R.id.order_evaluate_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您确定提交评价吗?", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        click(dialog.findViewById(R.id.ok));

        // Submission is asynchronous; the screen finishing signals that the reply arrived, after
        // which the toast and the stored status are checked.
        TestBackend.idleUntil(review::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("80", TestBackend.store().order(zid).get("order_status_code"));
        // Accepts any broadcast with action shuaxin sent on the application; the count of such
        // broadcasts is not checked.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "shuaxin".equals(i.getAction())));

        HistoryEvaluateActivity mine = Robolectric.buildActivity(HistoryEvaluateActivity.class).setup().get();
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.allevalate_recycler);
        TestBackend.idleUntil(() -> list.getAdapter() != null);
        assertEquals("2条", text(mine, R.id.fabu));
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Each entry joins the review text and the star rating cast to int, for example
            // 效果不错/5, so text and rating are compared together.
            seen.add(text(row(list, i), R.id.user_pinglun) + "/" + (int) ((RatingBar) row(list, i).findViewById(R.id.shangpin_pinglun)).getRating());
        }
        // The expected order lists the review of the second product, 一般 with 3 stars, before the
        // review of the first.
        assertEquals(java.util.Arrays.asList("一般/3", "效果不错/5"), seen);
    }
}
