/*
 * Opens labels.db at schema version 1 through SQLiteOpenHelper. Both hooks are empty, so creating
 * a fresh database adds no tables. Raising VERSION would migrate nothing, so a reader has to check
 * that a table exists before querying it.
 */
package com.telrovex.app.global;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the old "my custom templates" (table LabelInfo). New installs never write that
 * table; SqliteHelper only reads it, after checking that it exists, to move old labels over.
 */
public class Database extends SQLiteOpenHelper {

    private static final String NAME = "labels.db";
    private static final int VERSION = 1;

    public Database(Context context) {
        super(context, NAME, null, VERSION);
    }

    /**
     * Runs only when labels.db is first created, and leaves the new file with no tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
