/*
 * Wraps one SQLiteDatabase handle. It opens or creates the file, checks the schema version,
 * creates the registered tables, and forwards queries and writes, logging errors instead of
 * throwing them. Transactions are tracked through one static ticket shared by every instance.
 * beginTransaction hands out a non-negative ticket, and setTransactionSuccessful and
 * endTransaction act only when given that same ticket, so a second transaction cannot start until
 * the first ends. Most query and write methods call CacheNotifier.prepare first, then pass the
 * table or SQL, the cursor and the current ticket to CacheNotifier.notifyChange.
 */
package com.yuntongxun.ecsdk.core.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.yuntongxun.ecsdk.core.log.Logger;
import com.yuntongxun.ecsdk.core.util.CommonUtil;

import java.util.HashMap;

import junit.framework.Assert;

/**
 * 数据库接口
 */
public class DatabaseWrapper {

    private static final String TAG = Logger.getTag(DatabaseWrapper.class);
    private SQLiteDatabase database;

    /**
     * Static, so schemas registered once apply to every database any instance opens; the key is
     * the version number.
     */
    private static HashMap<Integer, TableSchema> tableSchemas = new HashMap<Integer, TableSchema>();
    /**
     * Zero means no transaction is open.
     */
    private static int transactionTicket = 0;

    public static void registerSchema(TableSchema schema, int version) {
    	// Registering a second schema under the same version replaces the first.
    	tableSchemas.put(version, schema);
    }

    public final void close() {
        if (database == null) {
            return;
        }

        database.close();
        // Nulling the handle sends later calls down their null paths instead of to a closed
        // database.
        database = null;
    }

    public final boolean openDatabase(String dbCachePath) {
        // junit Assert throws AssertionFailedError for a null or empty path.
        Assert.assertTrue("create SqliteDB dbCachePath == null ", !CommonUtil.isEmpty(dbCachePath));
        if (!CommonUtil.isEmpty(dbCachePath)) {
            Logger.info(TAG, "InitDb :" + dbCachePath);
            // Any previously opened file is closed before switching, so its connection is not left
            // open.
            if (database != null) {
                database.close();
            }
            try {
                database = SQLiteDatabase.openOrCreateDatabase(dbCachePath, null);
                // The version check runs before table creation. Either failure returns false but
                // leaves the new handle open.
                boolean checkRet = SchemaVersionChecker.checkVersion(this);
                if (!checkRet) {
                    Logger.error(TAG, "check DB version failed");
                    return checkRet;
                }

                checkRet = checkTables(this);
                if (!checkRet) {
                    Logger.error(TAG, "check Tables failed");
                    return checkRet;
                }
            } catch (Exception e) {
                Logger.error(TAG, "createDB failed: " + e.getMessage());
                return false;
            }
        }
        return true;
    }

    public final int beginTransaction() {
        // Because the ticket is static, only one transaction can be open across all instances. A
        // second begin returns -1 without touching the database.
        if (transactionTicket != 0) {
            Logger.error(TAG, "ERROR beginTransaction transactionTicket:" + transactionTicket);
            return -1;
        }

        Assert.assertTrue("SQLiteDatabase is null", database != null);
        if (database != null) {
            database.beginTransaction();

            // The long ticket is narrowed to int, and a negative result has its sign bit cleared.
            // For example, -5 & 0x7FFFFFFF gives 2147483643.
            transactionTicket = (int) CommonUtil.nextTicket();
            if (transactionTicket < 0) {
                transactionTicket &= Integer.MAX_VALUE;
            }

            Logger.debug(TAG, "beginTransaction succ ticket:" + transactionTicket);
        }
        return transactionTicket;
    }

    public final int endTransaction(int ticket) {
        // A mismatched ticket, including the -1 from a refused begin, returns -1 and leaves the
        // open transaction as it is.
        if (ticket != transactionTicket) {
            Logger.error(TAG, "ERROR endTransaction ticket:" + ticket + " transactionTicket:" + transactionTicket);
            return -1;
        }

        Assert.assertTrue("SQLiteDatabase is null", database != null);
        if (database != null) {
            // Android commits here only if setTransactionSuccessful was called since begin;
            // otherwise the work is rolled back.
            database.endTransaction();

            Logger.debug(TAG, "endTransaction succ transactionTicket:" + transactionTicket);
            // Resetting to zero lets the next beginTransaction proceed.
            transactionTicket = 0;
        }
        return 0;
    }

    public final int setTransactionSuccessful(int ticket) {
        if (ticket != transactionTicket) {
            Logger.error(TAG, "ERROR setTransactionSuccessful ticket:" + ticket + " transactionTicket:" + transactionTicket);
            return -1;
        }

        Assert.assertTrue("SQLiteDatabase is null", database != null);
        if (database != null) {
            database.setTransactionSuccessful();
            Logger.debug(TAG, "setTransactionSuccessful succ transactionTicket:" + transactionTicket);
        }
        return 0;
    }

    public final Cursor rawQuery(String sql) { 
        // Unlike the other methods, this one has no null assert, so a closed wrapper just returns
        // null.
        CacheNotifier.prepare();
        try {
            if (database != null) {
                Cursor c = database.rawQuery(sql, null);
                // The raw SQL text is passed where other methods pass a table name.
                CacheNotifier.notifyChange(sql, c, transactionTicket);
                return c;
            }
           
        } catch (Exception e) {
           Logger.error(TAG, "startRawQuery Error :" + e.getMessage());
           return null;
        }
        return null;
    }

    public final Cursor query(String table, String selection) {
        CacheNotifier.prepare();
        Assert.assertTrue("SQLiteDatabase is null", database != null);
        try {
            if (database != null) {
                // All columns are selected. With no bind arguments, any values must be written
                // into the selection string.
                Cursor c = database.query(table, null, selection, null,
                        null, null, null);
                CacheNotifier.notifyChange(table, c, transactionTicket);
                return c;
            }
        } catch (Exception e) {
            Logger.error(TAG, "query Error :" + e.getMessage());
        }
        return null;
    }

    public final long insert(String table, ContentValues values) {
        CacheNotifier.prepare();
        Assert.assertTrue("SQLiteDatabase is null", database != null);
        try {
            if (database != null) {
                long ret = database.insert(table, null, values);
                // Writes pass a null cursor to the notifier.
                CacheNotifier.notifyChange(table, null, transactionTicket);
                return ret;
            }
        } catch (Exception e) {
            Logger.error(TAG, "insert Error :" + e.getMessage());
        }
        return -1;
    }

    public final int delete(String table, String whereClause, String[] whereArgs) {
        Assert.assertTrue("SQLiteDatabase is null", database != null);
        try {
            if (database != null) {
                // This path calls neither CacheNotifier.prepare nor notifyChange. It is also the
                // only writer here that takes bind arguments.
                return database.delete(table, whereClause, whereArgs);
            }
        } catch (Exception e) {
            Logger.error(TAG, "update delete :" + e.getMessage());
        }
        return -1;
    }

    public final int update(String table, ContentValues values, String whereClause) {
        CacheNotifier.prepare();
        Assert.assertTrue("SQLiteDatabase is null", database != null);
        try {
            if (database != null) {
                // The where clause takes no bind arguments, so values must be inlined.
                int count = database.update(table, values, whereClause, null);
                CacheNotifier.notifyChange(table, null, transactionTicket);
                return count;
            }
        } catch (Exception e) {
            Logger.error(TAG, "update Error :" + e.getMessage());
        }
        return -1;
    }



    public final long replace(String table,String nullColumnHack, ContentValues values) {
        CacheNotifier.prepare();
        Assert.assertTrue("SQLiteDatabase is null", database != null);
        if (database != null) {
            try {
                // SQLite replaces the row that clashes on a unique key, or inserts a new one; the
                // result is the row id, or -1 on error.
                long ret = database.replace(table, nullColumnHack, values);
                CacheNotifier.notifyChange(table, null, transactionTicket);
                return ret;
            } catch (Exception e) {
                Logger.error(TAG, "repalce  Error :" + e.getMessage());
                return -1;
            }
        }
        return -1;
    }

    public final boolean execSQL(String sql) {
        CacheNotifier.prepare();
        Assert.assertTrue("SQLiteDatabase is null", database != null);
        if (database != null) {
            try {
                // Null or empty SQL fails the assert below and throws rather than returning false.
                boolean isSucc = !CommonUtil.isEmpty(sql);
                Assert.assertTrue("sql is null", isSucc);
                if (isSucc) {
                    // Only prepare is called here; no change notification follows.
                    database.execSQL(sql);
                    return true;
                }
            } catch (Exception e) {
                Logger.error(TAG, "execSQL Error :" + e.getMessage());
            }
        }

        return false;
    }

    public final SQLiteStatement compileStatement(String sql) {
        // There is no null check, so calling this after close throws NullPointerException.
        return database.compileStatement(sql);
    }

    /**
     * All registered schemas run inside one transaction, in HashMap order rather than version
     * order, with each schema's statements in array order. Returns false at the first statement
     * that fails, after rolling the transaction back.
     */
    private static boolean checkTables(DatabaseWrapper dbWrapper) {
        int ticket = dbWrapper.beginTransaction();
        for (TableSchema mTableSchema : tableSchemas.values()) {
            String[] sqls = mTableSchema.getStatements();
            for (String sql : sqls) {
                boolean success = dbWrapper.execSQL(sql);
                if (!success) {
                    dbWrapper.endTransaction(ticket);
                    return false;
                }
            }
        }
        // Marking success before ending is what makes endTransaction commit the created tables.
        dbWrapper.setTransactionSuccessful(ticket);
        dbWrapper.endTransaction(ticket);
        return true;
    }

    @Override
    protected void finalize() throws Throwable {
        // Closes the handle if the owner never called close.
        if (database != null) {
            database.close();
            database = null;
        }
        super.finalize();
    }
}
