/*
 * Serializable holder for a count of new emoji and the timestamp of that count, which is kept as
 * text. Plain getters and setters, with no checks on either value.
 */
package com.ixdetec.sop.api.models.open.modelinfos;

import java.io.Serializable;

/**
 * 新表情提示
 */
public class NewEmojiTip implements Serializable {

    private int newEmojiCount;

    private String newEmojiCountTimestamp;

    public int getNewEmojiCount() {
        return newEmojiCount;
    }

    public void setNewEmojiCount(int newEmojiCount) {
        this.newEmojiCount = newEmojiCount;
    }

    public String getNewEmojiCountTimestamp() {
        return newEmojiCountTimestamp;
    }

    public void setNewEmojiCountTimestamp(String newEmojiCountTimestamp) {
        this.newEmojiCountTimestamp = newEmojiCountTimestamp;
    }
}
