/*
 * Opens the app's SQLite database through SQLiteOpenHelper and creates its tables the first time
 * the database file is made. A lazily built shared instance uses the application context. onCreate
 * runs onCreateTable for each ITable in its list.
 */
package com.dradera.meetfriendsuser.ui.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dradera.meetfriendsuser.MFUApplication;

public class MuDatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "meetfriendsuser.db";
    private static final int DB_VERSION = 1;

    private static MuDatabaseHelper mInstance;

    public static MuDatabaseHelper getInstance() {
        if (mInstance == null) {
            mInstance = new MuDatabaseHelper(MFUApplication.getInstance(), DB_NAME, null, DB_VERSION);
        }
        return mInstance;
    }


    public MuDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Add new tables here, because onCreate runs only once per database file.
        ITable[] userCreateTables = new ITable[]{
                new UserTable(),
        };

        for (ITable table : userCreateTables) {
            table.onCreateTable(sqLiteDatabase);
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
