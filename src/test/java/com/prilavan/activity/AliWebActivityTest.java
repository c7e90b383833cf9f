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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gateway pay page: it loads the src address the stand-in handed the caller. */
@RunWith(RobolectricTestRunner.class)
public class AliWebActivityTest {

    /** The page as WolletRechargeActivity opens it after joinAliChargeEpurse.html (src, payId, where "wollet"). */
    private static AliWebActivity open() {
        JSONObject reply = post("joinAliChargeEpurse.html", "info",
                "{\"uid\":\"" + newUser(mobile()) + "\",\"money\":\"30\",\"etype\":\"1\"}");
        assertEquals("0", reply.getString("key"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AliWebActivity.class);
        intent.putExtra("url", reply.getString("src"));
        intent.putExtra("payId", reply.getString("payId"));
        intent.putExtra("where", "wollet");
        return Robolectric.buildActivity(AliWebActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheGivenPayPage() {
        AliWebActivity page = open();
        WebView web = (WebView) page.findViewById(R.id.webview);
        String src = page.getIntent().getStringExtra("url");
        assertTrue(src.contains(page.getIntent().getStringExtra("payId")));
        assertEquals(src, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void appLinksGoToTheOutsideAppAndOtherLinksStayInThePage() {
        AliWebActivity page = open();
        WebView web = (WebView) page.findViewById(R.id.webview);
        String src = shadowOf(web).getLastLoadedUrl();

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startApp?x=1"));
        Intent outside = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("alipays://platformapi/startApp?x=1", outside.getDataString());
        assertEquals(src, shadowOf(web).getLastLoadedUrl());
        assertFalse(page.isFinishing());

        String next = src + "&step=2";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next));
        assertEquals(next, shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
