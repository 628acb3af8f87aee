/*
 * Contract for one table: it reports its name, creates its schema and upgrades between schema
 * versions.
 */
package com.dradera.meetfriendsuser.ui.im.db;

import android.database.sqlite.SQLiteDatabase;

public interface ITable {

    String getTableName();

    void onCreateTable(SQLiteDatabase db);

    void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion);

}
