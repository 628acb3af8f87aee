/*
 * Stores cached user records in the user_table SQLite table of the shared MuDatabaseHelper
 * database. onCreateTable builds the schema when the helper creates the database. insert replaces
 * any row with the same card_num value, getUserById reads one back as a UserInfo, and deleteAll
 * empties the table. Every method opens the database through the helper's shared instance.
 */
package com.dradera.meetfriendsuser.ui.im.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;

public class UserTable implements ITable{
    private static final String TAG = "UserTable";

    public static final String _ID = "_id";
    public static final String UID = "card_num";
    public static final String NAME = "name";
    public static final String HEAD_IMG = "head_img";//头像

    public static final String IS_FIREND= "is_firend";

    @Override
    public String getTableName() {
        return "user_table";
    }

    @Override
    public void onCreateTable(SQLiteDatabase db) {

        StringBuffer sb = new StringBuffer();
        // Every column except _id is TEXT with an empty-string default. IF NOT EXISTS lets the
        // statement run on an existing table without error.
        sb.append("CREATE TABLE IF NOT EXISTS ").append(getTableName()).append(" ( ")
                .append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append(UID).append(" TEXT DEFAULT '', ")
                .append(NAME).append(" TEXT DEFAULT '', ")
                .append(HEAD_IMG).append(" TEXT DEFAULT '', ")
                .append(IS_FIREND).append(" TEXT DEFAULT '' ")
                .append(" ) ");

        db.execSQL(sb.toString());
    }

    @Override
    public void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 清空用户表
     */
    public void deleteAll() {
        SQLiteDatabase db = MuDatabaseHelper.getInstance().getWritableDatabase();
        // A null where clause makes SQLiteDatabase.delete remove every row.
        db.delete(getTableName(), null, null);
    }

    /**
     * 先删除相同uid的记录再插入
     *
     * @param userInfo
     * @return 插入结果
     */
    public boolean insert(UserInfo userInfo) {
        if (userInfo == null) {
            return false;
        }

        Log.d(TAG, "insert: uid=" + userInfo.getId() + " name=" + userInfo.getName());

        long result = 0;

        SQLiteDatabase db = MuDatabaseHelper.getInstance().getWritableDatabase();

        // If a caller already holds a transaction, this method joins it and leaves the commit or
        // rollback to that caller.
        boolean isNest = db.inTransaction();
        if (!isNest) {
            db.beginTransaction();
        }

        // Deleting first keeps one row per id for inserts made here, because the UID column has no
        // unique constraint.
        db.delete(getTableName(), UID + "=?", new String[]{userInfo.getId()});

        ContentValues value = new ContentValues();
        value.put(UID, userInfo.getId());
        value.put(NAME, userInfo.getName());
        value.put(HEAD_IMG, userInfo.getImage());
        value.put(IS_FIREND, userInfo.getIsFriends());
        result = db.insert(getTableName(), null, value);

        // When insert returns -1, ending without setTransactionSuccessful rolls back the delete
        // too, so the old row survives.
        if (result != -1) {
            if (!isNest) {
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        } else {
            if (!isNest) {
                db.endTransaction();
            }
        }

        Log.d(TAG, "insert end: id=" + userInfo.getId() + " name=" + userInfo.getName());
        return result != -1;
    }

    /**
     * 根据uid字段查询
     *
     * @param uid
     * @return
     */
    public UserInfo getUserById(String uid) {
        Cursor c = null;
        UserInfo userInfo = null;
        SQLiteDatabase db = MuDatabaseHelper.getInstance().getReadableDatabase();
        try {
            // Passing null columns selects all of them. Only the first matching row is read, and
            // null is returned when no row matches.
            c = db.query(getTableName(), null, UID + "=?", new String[]{uid}, null, null, null);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                userInfo = new UserInfo();
                userInfo.setId(c.getString(c.getColumnIndex(UID)));
                userInfo.setName(c.getString(c.getColumnIndex(NAME)));
                userInfo.setImage(c.getString(c.getColumnIndex(HEAD_IMG)));
                userInfo.setIsFriends(c.getString(c.getColumnIndex(IS_FIREND)));

                while (c.moveToNext()) {

                }
            }
        } finally {
            // Closing in finally releases the cursor even if reading a column throws.
            if (c != null) {
                c.close();
            }
        }
        return userInfo;
    }




}
