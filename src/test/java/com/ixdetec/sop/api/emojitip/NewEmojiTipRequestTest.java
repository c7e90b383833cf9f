package com.ixdetec.sop.api.emojitip;

import com.ixdetec.sop.api.core.ResultCallback;
import com.ixdetec.sop.api.models.ApiResponse;
import com.ixdetec.sop.api.models.open.modelinfos.NewEmojiTip;
import com.prilavan.TestBackend;
import com.prilavan.stub.EmojiTipStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The new-emoji tip: asked from the emoji-pack stand-in, delivered to the callback on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class NewEmojiTipRequestTest {
    private static final EmojiTipStub stub = start();

    private ApiResponse<NewEmojiTip> result;
    private Throwable error;

    /** Started before BaseApi reads its address. */
    private static EmojiTipStub start() {
        EmojiTipStub stub = EmojiTipStub.start(0);
        System.setProperty("ixdetec.baseurl", "http://127.0.0.1:" + stub.port());
        return stub;
    }

    private void check() {
        new NewEmojiTipRequest().checkNewEmoji(new ResultCallback<NewEmojiTip>() {
            @Override
            public void onResult(ApiResponse<NewEmojiTip> response) {
                result = response;
            }

            @Override
            public void onError(Throwable throwable) {
                error = throwable;
            }
        });
        TestBackend.idleUntil(() -> result != null || error != null);
    }

    @After
    public void serve() {
        stub.setRefusing(false);
    }

    @Test
    public void tipCountsThePacksPublishedThisWeekAndGivesTheNewest() {
        long now = System.currentTimeMillis();
        stub.clear();
        stub.publish(now - 8L * 24 * 60 * 60 * 1000);
        stub.publish(now - 60000);
        stub.publish(now - 3600000);

        check();

        assertEquals(null, error);
        assertEquals(200, (int) result.getCode());
        assertEquals(2, result.getData().getNewEmojiCount());
        assertEquals(String.valueOf(now - 60000), result.getData().getNewEmojiCountTimestamp());
    }

    @Test
    public void refusedReplyWithoutDataReachesOnError() {
        stub.setRefusing(true);

        check();

        assertEquals(null, result);
        assertEquals("response is empty or not right", error.getMessage());
    }
}
