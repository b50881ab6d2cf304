/*
 * Reads and writes card rows in the content table. Each row is tied to a book through the shared
 * bookid column and ordered within that book by an integer sort value. Each static method checks
 * that the database is open, runs one statement, closes any cursor it opened and then closes the
 * database itself, so every call needs a database that is open at that moment. When the database
 * is closed, methods that return a value give their initial default: -1, 0, an empty list or null.
 */
package com.minolor.learntosay.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.minolor.learntosay.model.entry.Card;
import com.minolor.learntosay.model.entry.CardBox;

import java.util.ArrayList;
import java.util.List;

public class CardDao {

    /**
     * Writes the id, owning book, sort value and image path, and gives the audio column no value;
     * updateAudioPath fills it later. Returns the row id, or -1 on failure or when the database is
     * closed.
     */
    public static long insertCard(Card card, SQLiteDatabase db) {
        long result = -1;
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.CARD_ID, card.id);
            values.put(DatabaseHelper.CARD_BELONG, card.bookId);
            values.put(DatabaseHelper.CARD_SORT, card.sort);
            values.put(DatabaseHelper.CARD_IMAGE_PATH, card.getImagePath());
            result = db.insert(DatabaseHelper.TABLE_CONTENT, null, values);
            db.close();
        }
        return result;
    }

    public static List queryCards(CardBox book, SQLiteDatabase db) {
        List list = new ArrayList();
        if (db.isOpen()) {
            // Cards of the given book come back in ascending sort order, so list position follows
            // the stored sort value. Columns are read back by position, 0 to 3, in the order
            // requested here.
            Cursor cursor = db.query(DatabaseHelper.TABLE_CONTENT, new String[]{DatabaseHelper.CARD_ID,
                            DatabaseHelper.CARD_IMAGE_PATH, DatabaseHelper.CARD_AUDIO_PATH, DatabaseHelper.CARD_SORT},
                    DatabaseHelper.CARD_BELONG + "=?", new String[]{book.bookId},
                    null, null, DatabaseHelper.CARD_SORT + " ASC", null);
            while (cursor.moveToNext()) {
                Card card = new Card();
                card.id = cursor.getString(0);
                card.setImagePath(cursor.getString(1));
                card.audioPath = cursor.getString(2);
                card.sort = cursor.getInt(3);
                card.setDate("DATE");
                list.add(card);
            }
            cursor.close();
            db.close();
        }
        return list;
    }

    /**
     * Writes only the sort column of the row whose id matches card.id. Returns how many rows
     * changed, which is 0 when no row matched or the database was closed.
     */
    public static int updateSort(Card card, SQLiteDatabase db) {
        int changeNum = 0;
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.CARD_SORT, card.sort);
            changeNum = db.update(DatabaseHelper.TABLE_CONTENT, values,
                    DatabaseHelper.CARD_ID + "=?", new String[]{card.id});
            db.close();
        }
        return changeNum;
    }

    public static void deleteByBook(CardBox book, SQLiteDatabase db) {
        if (db.isOpen()) {
            db.delete(DatabaseHelper.TABLE_CONTENT, DatabaseHelper.CARD_BELONG + "=?",
                    new String[]{book.bookId});
            db.close();
        }
    }

    public static int deleteCard(Card card, SQLiteDatabase db) {
        int delNum = 0;
        if (db.isOpen()) {
            delNum = db.delete(DatabaseHelper.TABLE_CONTENT,
                    DatabaseHelper.CARD_ID + " =?", new String[]{String.valueOf(card.id)});
            db.close();
        }
        return delNum;
    }

    public static String queryFirstImagePath(CardBox book, SQLiteDatabase db) {
        String path = null;
        if (db.isOpen()) {
            // Ordering by ascending sort with LIMIT 1 yields the image path of the lowest-sorted
            // card. The loop runs at most once, and the result stays null when the book has no
            // cards.
            Cursor cursor = db.rawQuery("SELECT " + DatabaseHelper.CARD_IMAGE_PATH
                            + " FROM " + DatabaseHelper.TABLE_CONTENT
                            + " WHERE " + DatabaseHelper.CARD_BELONG + "=? "
                            + "ORDER BY " + DatabaseHelper.CARD_SORT
                            + " ASC LIMIT 1"
                    , new String[]{book.bookId});
            while (cursor.moveToNext()) {
                path = cursor.getString(0);
            }
            cursor.close();
            db.close();
        }
        return path;
    }

    public static int updateAudioPath(Card currentCard, SQLiteDatabase db) {
        int changeNum = 0;
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.CARD_AUDIO_PATH, currentCard.audioPath);
            changeNum = db.update(DatabaseHelper.TABLE_CONTENT, values,
                    DatabaseHelper.CARD_ID + "=?", new String[]{String.valueOf(currentCard.id)});
            db.close();
        }
        return changeNum;
    }

    public static Long countCards(CardBox book, SQLiteDatabase db) {
        long count = 0;
        if (db.isOpen()) {
            // COUNT always returns exactly one row, so count takes its value, for example 0 for a
            // book with no cards. The primitive is then boxed into the Long return type.
            Cursor cursor = db.rawQuery("SELECT COUNT("+DatabaseHelper.CARD_ID+") "
                            + "FROM " + DatabaseHelper.TABLE_CONTENT
                            + " WHERE " + DatabaseHelper.CARD_BELONG + "=? "
                    , new String[]{book.bookId});
            while (cursor.moveToNext()) {
                count = cursor.getLong(0);
            }
            cursor.close();
            db.close();
        }
        return count;
    }
}
