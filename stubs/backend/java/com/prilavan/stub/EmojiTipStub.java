// Stand-in for the emoji-pack service that com.ixdetec.sop asks for new-emoji tips (not available):
// keeps the published packs and answers POST /checkpackage/new from them.
package com.prilavan.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The emoji-pack service on 127.0.0.1 (port 8091 from {@link #main}, the default of the system
 * property ixdetec.baseurl). A pack is new for seven days after it was published; the tip counts the
 * new packs and gives the publish time (ms) of the newest: {"code":0,"message":"ok","data":{"newEmojiCount":n,
 * "newEmojiCountTimestamp":"..."}}. While refusing, it answers HTTP 503 with "data":null.
 */
public final class EmojiTipStub extends SmallServer {
    static final long NEW_FOR_MS = 7L * 24 * 60 * 60 * 1000;

    private final List<Long> published = new ArrayList<>();
    private volatile boolean refusing;

    private EmojiTipStub(int port) {
        super(port);
    }

    public static EmojiTipStub start(int port) {
        return new EmojiTipStub(port);
    }

    public static void main(String[] args) throws InterruptedException {
        EmojiTipStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println(stub.baseUrl());
        Thread.currentThread().join();
    }

    /** Forgets every pack. */
    public synchronized void clear() {
        published.clear();
    }

    public synchronized void publish(long publishedAt) {
        published.add(publishedAt);
    }

    public void setRefusing(boolean refusing) {
        this.refusing = refusing;
    }

    @Override
    synchronized Reply handle(String path, Map<String, String> query, Map<String, String> form) {
        if (!path.equals("checkpackage/new")) {
            return new Reply(404, J.text(J.m("code", 404, "message", "no such path", "data", null)));
        }
        if (refusing) {
            return new Reply(503, "{\"code\":503,\"message\":\"service unavailable\",\"data\":null}");
        }
        long now = System.currentTimeMillis();
        int count = 0;
        long newest = 0;
        for (long at : published) {
            if (now - at < NEW_FOR_MS) {
                count++;
                newest = Math.max(newest, at);
            }
        }
        return Reply.json(J.m("code", 0, "message", "ok",
                "data", J.m("newEmojiCount", count, "newEmojiCountTimestamp", String.valueOf(newest))));
    }
}
