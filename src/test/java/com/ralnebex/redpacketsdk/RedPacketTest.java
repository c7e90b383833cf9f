/*
 * Drives RedPacket.initRPToken against Sdk.server and checks what RPPreferenceManager keeps
 * afterwards. For an IM user it stores the token, user, IM token, device id, expiry and settings.
 * A kept token is reused for the same user without a new request. The sign path gets its data from
 * the refresh-sign listener. A refused token is asked for once more, and both failures are logged
 * through FileUtil. Replies arrive asynchronously, so tests poll TestBackend.idleUntil on the
 * success counter or on stored state.
 */
package com.ralnebex.redpacketsdk;

import com.prilavan.TestBackend;
import com.prilavan.stub.RedPacketStub;
import com.ralnebex.redpacketsdk.bean.TokenData;
import com.ralnebex.redpacketsdk.utils.FileUtil;
import com.ralnebex.redpacketsdk.utils.RPPreferenceManager;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ralnebex.redpacketsdk.Sdk.server;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The SDK's token: initialise, get it from the red-packet stand-in, keep it and the settings. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    /**
     * JUnit makes a new instance for each test, so this count of onSuccess calls starts at 0 every
     * time.
     */
    private int successes;

    private final RPCallback callback = new RPCallback() {
        @Override
        public void onSuccess() {
            successes++;
        }
    };

    private static TokenData imUser(String userId, String imToken) {
        TokenData data = new TokenData();
        data.appUserId = userId;
        data.imToken = imToken;
        return data;
    }

    private static RPPreferenceManager prefs() {
        return RPPreferenceManager.getInstance();
    }

    @Test
    public void imUserGetsATokenAndTheSettings() throws Exception {
        Sdk.init();
        String user = "u" + System.nanoTime();
        // Registers the user with this IM token so the token request is accepted; the
        // refused-token test below uses an unregistered one.
        server.addImUser(user, "im-" + user);
        long asked = System.currentTimeMillis();

        RedPacket.getInstance().initRPToken(imUser(user, "im-" + user), callback);
        // Waits until the settings expiry is stored as well, not only until the callback has run.
        TestBackend.idleUntil(() -> successes == 1 && prefs().getSettingExpiresTime() > 0);

        assertEquals(user, server.holder(prefs().getRPToken()));
        assertEquals(user, prefs().getAppUserId());
        assertEquals("im-" + user, prefs().getIMToken());
        assertEquals(Sdk.DEVICE_ID, prefs().getDeviceId());
        // The expiry is kept in milliseconds: at least the moment of asking plus the server's
        // lifetime in seconds times 1000.
        assertTrue(prefs().getTokenExpiresTime() >= asked + RedPacketStub.EXPIRES_IN_SECONDS * 1000);
        assertEquals("200", prefs().getLimit());
        assertEquals(50, prefs().getMaxPacketCount());
        assertArrayEquals(new String[]{"恭喜发财", "大吉大利"}, prefs().getGreetings());
        assertTrue(prefs().getSHA256());
    }

    @Test
    public void keptTokenServesTheSameUserAndAnotherUserGetsANewOne() throws Exception {
        Sdk.init();
        String first = "u" + System.nanoTime();
        String second = first + "b";
        server.addImUser(first, "im-1");
        server.addImUser(second, "im-2");
        RedPacket.getInstance().initRPToken(imUser(first, "im-1"), callback);
        TestBackend.idleUntil(() -> successes == 1);
        String kept = prefs().getRPToken();
        int requests = server.requests("api/token").size();

        RedPacket.getInstance().initRPToken(imUser(first, "im-1"), callback);
        // No idleUntil here: for the same user the kept token answers at once, so the count
        // reaches 2 synchronously and no api/token request is made.
        assertEquals(2, successes);
        assertEquals(requests, server.requests("api/token").size());
        assertEquals(kept, prefs().getRPToken());

        // A different appUserId does not reuse the kept token; a new request replaces the token
        // and the stored user.
        RedPacket.getInstance().initRPToken(imUser(second, "im-2"), callback);
        TestBackend.idleUntil(() -> successes == 3);
        assertEquals(second, server.holder(prefs().getRPToken()));
        assertEquals(second, prefs().getAppUserId());
        assertEquals(Sdk.DEVICE_ID, prefs().getDeviceId());
    }

    @Test
    public void signedAppGetsTheTokenWithTheSignItRefreshed() throws Exception {
        Sdk.init("AUTH_METHOD_SIGN");
        String user = "s" + System.nanoTime();
        server.addPartner("partner-" + user, "secret");
        RedPacket.getInstance().setRefreshSignListener(signCallback -> {
            String timestamp = String.valueOf(System.currentTimeMillis());
            // The sign is the SHA-256 hex of partner, user, timestamp and the secret given to
            // addPartner, concatenated in that order.
            signCallback.onSignSuccess("partner-" + user, user, timestamp,
                    DigestUtils.sha256Hex("partner-" + user + user + timestamp + "secret"));
        });

        // In sign mode no TokenData is passed; the partner and user come from the listener.
        RedPacket.getInstance().initRPToken(null, callback);
        TestBackend.idleUntil(() -> successes == 1);

        assertEquals(user, server.holder(prefs().getRPToken()));
        assertEquals(user, prefs().getAppUserId());
        assertEquals("partner-" + user, prefs().getAuthPartner());
    }

    @Test
    public void refusedTokenIsAskedOnceMoreAndBothFailuresAreLogged() throws Exception {
        Sdk.init();
        String user = "r" + System.nanoTime();
        int requests = server.requests("api/token").size();

        RedPacket.getInstance().initRPToken(imUser(user, "unknown"), callback);
        // Each failure adds one log record, so a count of 2 means the first request and its single
        // retry have both failed.
        TestBackend.idleUntil(() -> FileUtil.getInstance().getFileItemCount() == 2);

        assertEquals(requests + 2, server.requests("api/token").size());
        assertEquals("RPTokenPresenter", FileUtil.getInstance().getFileToArray().get(1).getName());
        assertEquals("1001 IM token invalid", FileUtil.getInstance().getFileToArray().get(1).getErrorMsg());
        // After the retry the retry flag is cleared, no token is stored and onSuccess never runs.
        assertFalse(prefs().getRetry());
        assertNull(prefs().getRPToken());
        assertEquals(0, successes);
    }
}
