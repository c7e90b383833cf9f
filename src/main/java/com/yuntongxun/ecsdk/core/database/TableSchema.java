package com.yuntongxun.ecsdk.core.database;

/**
 * 数据表结构: the SQL statements that create (or bring up to date) a set of tables. They run on
 * every open, so each must be safe to repeat (e.g. CREATE TABLE IF NOT EXISTS).
 */
public interface TableSchema {

    String[] getStatements();
}
