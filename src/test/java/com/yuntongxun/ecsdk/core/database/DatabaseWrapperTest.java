/*
 * Checks DatabaseWrapper on Robolectric's SQLite. Statements registered with registerSchema run
 * when openDatabase opens a file. Writes go through ticketed transactions: beginTransaction gives
 * a positive ticket, a second begin while one is open gives -1, and ending without
 * setTransactionSuccessful rolls back. Each test opens its own file under the app cache directory,
 * and close runs after every test.
 */
package com.yuntongxun.ecsdk.core.database;

import android.content.ContentValues;
import android.database.Cursor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The SDK's database on Robolectric's SQLite: schema tables, rows, transactions. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseWrapperTest {
    /**
     * The number a schema is registered under. Registering again under the same number, as the
     * last test does with 102, lets the corrected statements open the file.
     */
    private static final int CONTACTS = 101;
    private final DatabaseWrapper db = new DatabaseWrapper();

    private static String path(String name) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), name).getPath();
    }

    private static ContentValues contact(String name, String phone) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("phone", phone);
        return values;
    }

    private String phoneOf(String name) {
        // The name is pasted into the where clause, and the names used here contain no quote; with
        // no matching row the result is null.
        try (Cursor c = db.query("contacts", "name = '" + name + "'")) {
            return c.moveToFirst() ? c.getString(c.getColumnIndexOrThrow("phone")) : null;
        }
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void openingCreatesTheSchemaTablesAndStampsTheVersion() {
        DatabaseWrapper.registerSchema(() -> new String[]{
                "CREATE TABLE IF NOT EXISTS contacts (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, phone TEXT)",
                "CREATE INDEX IF NOT EXISTS contacts_name ON contacts (name)"}, CONTACTS);

        assertTrue(db.openDatabase(path("open.db")));

        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = 'contacts'")) {
            assertEquals(1, c.getCount());
        }
        // A freshly created file reads user_version 1 once the schema has run.
        try (Cursor c = db.rawQuery("PRAGMA user_version")) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
        }
    }

    @Test
    public void rowsAreWrittenInCommittedTransactionsAndRolledBackOtherwise() {
        DatabaseWrapper.registerSchema(() -> new String[]{
                "CREATE TABLE IF NOT EXISTS contacts (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, phone TEXT)"}, CONTACTS);
        assertTrue(db.openDatabase(path("rows.db")));

        int ticket = db.beginTransaction();
        assertTrue(ticket > 0);
        // While the first ticket is open, a nested begin is refused with -1 instead of a second
        // ticket.
        assertEquals(-1, db.beginTransaction());
        // The returned row id is reused below in the update's where clause.
        long lei = db.insert("contacts", contact("lei", "13800000001"));
        db.insert("contacts", contact("mei", "13800000002"));
        db.setTransactionSuccessful(ticket);
        db.endTransaction(ticket);

        ContentValues phone = new ContentValues();
        phone.put("phone", "13900000001");
        assertEquals(1, db.update("contacts", phone, "id = " + lei));
        assertEquals(1, db.delete("contacts", "name = ?", new String[]{"mei"}));
        assertEquals("13900000001", phoneOf("lei"));
        assertEquals(null, phoneOf("mei"));

        // No setTransactionSuccessful before endTransaction, so the insert of wu is rolled back.
        int rolledBack = db.beginTransaction();
        db.insert("contacts", contact("wu", "13800000003"));
        db.endTransaction(rolledBack);
        assertEquals(null, phoneOf("wu"));
    }

    @Test
    public void failingSchemaIsRefusedAndLeavesNoTransactionOpen() {
        int broken = 102;
        // The statement lacks its closing parenthesis, so it fails and openDatabase reports false.
        DatabaseWrapper.registerSchema(() -> new String[]{"CREATE TABLE notes (id INTEGER PRIMARY KEY, text TEXT"}, broken);
        assertFalse(db.openDatabase(path("broken.db")));

        DatabaseWrapper.registerSchema(() -> new String[]{"CREATE TABLE IF NOT EXISTS notes (id INTEGER PRIMARY KEY, text TEXT)"}, broken);
        assertTrue(db.openDatabase(path("broken.db")));
        // A positive ticket shows the failed open left no transaction behind, since an open one
        // would make beginTransaction return -1.
        int ticket = db.beginTransaction();
        assertTrue(ticket > 0);
        db.endTransaction(ticket);
    }
}
