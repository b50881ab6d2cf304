/*
 * Inserts one attribute and value pair into the settings table when the database is open, without
 * closing it, which lets DatabaseHelper.onCreate call it midway through building the schema. Each
 * call adds a new row, even when the attribute is already stored.
 */
package com.minolor.learntosay.model.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class SystemDao {

    public static void saveSetting(String attribute, String value, SQLiteDatabase db) {
        insertSetting(attribute, value, db);
    }

    private static void insertSetting(String attribute, String value, SQLiteDatabase db) {
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.SYSTEM_ATTRIBUTE, attribute);
            values.put(DatabaseHelper.SYSTEM_VALUE, value);
            db.insert(DatabaseHelper.TABLE_SYSTEM, null, values);
        }
    }

}
