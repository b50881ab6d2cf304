/*
 * Defines the table and column names the DAOs share and creates the schema. The schema has a
 * settings table, a book table, a card table whose bookid column matches the book key, and a
 * tag-to-card relation table. getInstance hands out one shared helper, created on its first call.
 * At version 1, onCreate builds all four tables and inserts an isFirst setting of 1; a higher
 * version drops and rebuilds them, which discards stored data.
 */
package com.minolor.learntosay.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String TABLE_CONTENT = "tb_content";
    public static final String CARD_ID = "id";
    public static final String CARD_BELONG = "bookid";
    public static final String CARD_SORT = "sort";
    public static final String CARD_IMAGE_PATH = "imagepath";
    public static final String CARD_AUDIO_PATH = "audiopath";

    public static final String TABLE_SYSTEM = "tb_system";
    public static final String SYSTEM_ATTRIBUTE = "attribute";
    public static final String SYSTEM_VALUE = "value";

    public static final String TABLE_BOOK = "tb_book";
    public static final String BOOK_ID = "bookid";
    public static final String BOOK_NAME = "name";
    public static final String TIMESTAMP = "timestamp";

    public static final String TABLE_TAG_RELATION = "tb_tagrelation";
    public static final String TAGRELATION_TAG_ID = "tagid";
    public static final String TAGRELATION_CARD_ID = "contentid";

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, "learntosay.db", null, 1);
    }

    /**
     * Only the first call's context is kept; later calls return the same helper whatever context
     * they pass.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The settings table must exist before the isFirst row is inserted into it. SystemDao
        // leaves the database open, so the CREATE statements that follow still run.
        db.execSQL("CREATE TABLE " + TABLE_SYSTEM + "(" + SYSTEM_ATTRIBUTE + " TEXT," + SYSTEM_VALUE + " TEXT)");
        // 第一次启动程序
        SystemDao.saveSetting("isFirst", "1", db);
        db.execSQL("CREATE TABLE " + TABLE_BOOK + "(" + BOOK_ID + " TEXT PRIMARY KEY,"
                + BOOK_NAME + " TEXT," + TIMESTAMP + " TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_CONTENT + "(" + CARD_ID + " TEXT PRIMARY KEY,"
                + CARD_BELONG + " TEXT," + CARD_SORT + " INTEGER," + CARD_IMAGE_PATH + " TEXT,"
                + CARD_AUDIO_PATH + " TEXT" + ")");
        db.execSQL("CREATE TABLE " + TABLE_TAG_RELATION + "(" + TAGRELATION_TAG_ID + " TEXT,"
                + TAGRELATION_CARD_ID + " TEXT)");
    }

    /**
     * This override replaces the base behaviour, which throws on a downgrade. On a downgrade
     * newVersion is below oldVersion, so the guard in onUpgrade fails and the tables are left as
     * they are.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SYSTEM);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTENT);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_TAG_RELATION);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_BOOK);
            onCreate(db);
        }
    }
}
