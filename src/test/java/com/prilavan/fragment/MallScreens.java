package com.prilavan.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.prilavan.TestBackend;
import com.prilavan.activity.ProductMain;
import com.prilavan.prilavan.R;
import com.prilavan.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Small helpers shared by the mall tests. */
public final class MallScreens {
    private MallScreens() {
    }

    /** The text of a TextView below root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The main screen's tab fragment of this class. */
    public static <T extends Fragment> T tab(FragmentActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The next screen the app started, which must be of this class. */
    public static Intent started(Class<?> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The sum of the amounts in a user's mall cart. */
    public static int cartAmount(String user) {
        int n = 0;
        for (Map<String, Object> line : TestBackend.store().cart(user)) {
            n += ((Number) line.get("amount")).intValue();
        }
        return n;
    }

    /** Opens a product page as a list does, once its details are shown. */
    public static ProductMain productPage(String zid) {
        Context app = RuntimeEnvironment.getApplication();
        ProductMain product = Robolectric.buildActivity(ProductMain.class,
                new Intent(app, ProductMain.class).putExtra("zid", zid)).setup().get();
        TestBackend.idleUntil(() -> text(product.findViewById(R.id.genlayout), R.id.headProductName).length() > 0);
        return product;
    }

    /** Buys one of a product at once from its page (signed in, real name set): the order is created. */
    public static ProductMain buyNow(String zid) {
        ProductMain product = productPage(zid);
        int before = TestBackend.store().orders().size();
        product.findViewById(R.id.addShopCartAndGoShopCart).performClick();
        TestBackend.idleUntil(() -> TestBackend.store().orders().size() > before
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return product;
    }

    /** Opens a product page as a list does and adds amount of it to the signed-in user's cart. */
    public static ProductMain addToCart(String zid, int amount) {
        String user = SPUtils.getString(RuntimeEnvironment.getApplication(), "userID", "");
        ProductMain product = productPage(zid);
        for (int i = 1; i < amount; i++) {
            product.findViewById(R.id.AddBtn).performClick();
        }
        int before = cartAmount(user);
        product.findViewById(R.id.addProductShopCat).performClick();
        TestBackend.idleUntil(() -> cartAmount(user) == before + amount);
        return product;
    }
}
