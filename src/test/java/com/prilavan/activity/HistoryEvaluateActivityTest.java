/*
 * Checks that a signed-in buyer with no reviews sees the empty-state text on
 * HistoryEvaluateActivity and not the review list.
 */
package com.prilavan.activity;

import android.view.View;

import com.prilavan.TestBackend;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** My past reviews (HistoryEvaluateActivity) as "我的 → 我的评价" opens them; the filled list is in OrderEvaluateActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class HistoryEvaluateActivityTest {

    @Test
    public void noReviewsYetShowsTheEmptyText() {
        OrderFixture.signedInBuyer();
        HistoryEvaluateActivity mine = Robolectric.buildActivity(HistoryEvaluateActivity.class).setup().get();
        // The test waits until the empty text becomes visible, because the reviews arrive from the
        // backend after setup; only then is the hidden list checked.
        TestBackend.idleUntil(() -> mine.findViewById(R.id.tv_pingjia).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.findViewById(R.id.allevalate_recycler).getVisibility());
    }
}
