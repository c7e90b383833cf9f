package com.prilavan.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.prilavan.prilavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.prilavan.activity.FamilyTesting.mobile;
import static com.prilavan.activity.FamilyTesting.newUser;
import static com.prilavan.activity.FamilyTesting.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web payment page: it loads the pay page address the stand-in handed the caller. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /** A wallet top-up's pay page, as WolletRechargeActivity gets it (yeeChargeEpurse.html → value.payurl). */
    static String payPage() {
        JSONObject reply = post("yeeChargeEpurse.html", "info",
                "{\"uid\":\"" + newUser(mobile()) + "\",\"money\":\"12.5\",\"etype\":\"1\"}");
        assertEquals("0", reply.getString("key"));
        return reply.getJSONObject("value").getString("payurl");
    }

    @Test
    public void loadsTheGivenPayPageWithJavaScript() {
        String url = payPage();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("wollect_charge", "1");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webciew);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void linksOfOtherSchemesGoToAnOutsideAppAndWebLinksStay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", payPage());
        intent.putExtra("wollect_charge", "1");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webciew);

        String next = payPage();
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next));
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "upwrp://pay?order=1");
        Intent outside = shadowOf(page).getNextStartedActivity();
        assertEquals("upwrp://pay?order=1", outside.getDataString());
        assertTrue(outside.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertTrue(page.isFinishing());
    }
}
