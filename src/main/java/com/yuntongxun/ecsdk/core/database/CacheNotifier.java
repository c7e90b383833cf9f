package com.yuntongxun.ecsdk.core.database;

import android.database.Cursor;

import com.yuntongxun.ecsdk.core.log.Logger;

/**
 * 数据缓存通知: DatabaseWrapper reports every read and write here. No cache observes the tables
 * in this part of the SDK, so the reports are only logged.
 */
public class CacheNotifier {

    private static final String TAG = Logger.getTag(CacheNotifier.class);

    /**
     * Called before each database operation; nothing to set up while no cache observes the tables.
     */
    public static void prepare() {
    }

    /**
     * table is the table name (or the SQL text for raw queries); cursor is the query result, or
     * null for a write; ticket is the open transaction's ticket, 0 when none.
     */
    public static void notifyChange(String table, Cursor cursor, int ticket) {
        if (cursor == null) {
            Logger.debug(TAG, "table changed:" + table + " ticket:" + ticket);
        }
    }
}
