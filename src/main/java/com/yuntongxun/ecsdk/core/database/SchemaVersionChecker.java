package com.yuntongxun.ecsdk.core.database;

import android.database.Cursor;

import com.yuntongxun.ecsdk.core.log.Logger;

/**
 * 数据库版本检查: the database file keeps its version in SQLite's user_version.
 */
public class SchemaVersionChecker {

    private static final String TAG = Logger.getTag(SchemaVersionChecker.class);

    /**
     * Version of the database this SDK writes.
     */
    private static final int DB_VERSION = 1;

    /**
     * A new file (version 0) or an older one is stamped with DB_VERSION; a file written by a newer
     * SDK (higher version) is refused. Returns false also when the version cannot be read or written.
     */
    public static boolean checkVersion(DatabaseWrapper dbWrapper) {
        Cursor cursor = dbWrapper.rawQuery("PRAGMA user_version");
        if (cursor == null) {
            Logger.error(TAG, "read DB version failed");
            return false;
        }
        int version = 0;
        if (cursor.moveToFirst()) {
            version = cursor.getInt(0);
        }
        cursor.close();
        Logger.info(TAG, "DB version:" + version + " SDK DB version:" + DB_VERSION);

        if (version == DB_VERSION) {
            return true;
        }
        if (version > DB_VERSION) {
            Logger.error(TAG, "DB version " + version + " is newer than " + DB_VERSION);
            return false;
        }
        return dbWrapper.execSQL("PRAGMA user_version = " + DB_VERSION);
    }
}
