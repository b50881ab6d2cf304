/*
 * Stores, lists and deletes rows of the book table for CardBox objects, with one statement per
 * static call. Each method first checks that the given database is open and does nothing when it
 * is not. Each method closes the database before returning, so a caller must pass an open database
 * for every call. Books come back newest first, ordered by the stored timestamp.
 */
package com.minolor.learntosay.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.minolor.learntosay.model.entry.CardBox;

import java.util.ArrayList;
import java.util.List;

public class BookDao {

    /**
     * Returns the new row id from insert, or -1 when the database was closed or the insert failed.
     * The timestamp is the current time in milliseconds, stored as text.
     */
    public static long insertBook(CardBox book, SQLiteDatabase db) {
        long result = -1;
        if (db.isOpen()) {
            String timestamp = String.valueOf(System.currentTimeMillis());
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.BOOK_ID, book.bookId);
            values.put(DatabaseHelper.BOOK_NAME, book.name);
            values.put(DatabaseHelper.TIMESTAMP, timestamp);
            result = db.insert(DatabaseHelper.TABLE_BOOK, null, values);
            db.close();
        }
        return result;
    }

    public static List queryBooks(SQLiteDatabase db) {
        List list = new ArrayList();
        if (db.isOpen()) {
            Cursor cursor = db.query(DatabaseHelper.TABLE_BOOK, new String[]{DatabaseHelper.BOOK_ID, DatabaseHelper.BOOK_NAME},
                    null, null, null, null, DatabaseHelper.TIMESTAMP + " DESC");
            while (cursor.moveToNext()) {
                CardBox book = new CardBox();
                book.bookId = cursor.getString(0);
                book.name = cursor.getString(1);
                list.add(book);
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    public static long deleteBook(CardBox book, SQLiteDatabase db) {
        long result = 0;
        if (db.isOpen()) {
            result = db.delete(DatabaseHelper.TABLE_BOOK, DatabaseHelper.BOOK_ID + "=?",
                    new String[]{book.bookId});
            db.close();
        }

        return result;
    }
}
