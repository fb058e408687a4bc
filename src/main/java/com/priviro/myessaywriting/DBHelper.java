/*
 * Stores essays in one SQLite table, "essay": each row has a category, title, description and
 * three text fields. insertessay adds rows, and numberOfRows counts them. getTopic loads one essay
 * by title, and getAllessay loads every essay in a category. Both return each row as a map from
 * column name to string value. The schema is built in onCreate the first time the database is
 * opened. A version bump drops and rebuilds it, losing any stored rows.
 */
package com.priviro.myessaywriting;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class DBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "Essaywriting.db";
    public static final String ESSAY_TABLE_NAME = "essay";
    public static final String ESSAY_COLUMN_ID = "id";
    public static final int DATABASE_VERSION = 1;

    public DBHelper(Context context)
    {
        // onUpgrade runs only after DATABASE_VERSION is raised above the one stored on the device.
        super(context, DATABASE_NAME , null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // As an integer primary key, id takes a value from SQLite when an insert leaves it out.
        db.execSQL(
                "create table essay " +
                        "(id integer primary key,cat text ,title text ,descp text,txt1 text, txt2 text, txt3 text)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table deletes every stored essay; the rows must be inserted again after an
        // upgrade.
        db.execSQL("DROP TABLE IF EXISTS essay");
        onCreate(db);
    }

    /**
     * id is not set here, so SQLite assigns it. The method returns true in every case.
     */
    public boolean insertessay  (String cat, String title, String descp, String txt1, String txt2, String txt3)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("cat", cat);
        contentValues.put("title", title);
        contentValues.put("descp", descp);
        contentValues.put("txt1", txt1);
        contentValues.put("txt2", txt2);
        contentValues.put("txt3", txt3);
        db.insert("essay", null, contentValues);
        return true;
    }

    public int numberOfRows(){
        SQLiteDatabase db = this.getReadableDatabase();
        // queryNumEntries returns a long, which is cast to int.
        return (int) DatabaseUtils.queryNumEntries(db, ESSAY_TABLE_NAME);
    }



    public HashMap<String,String> getTopic(String title)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        // The title is bound to the ? placeholder, not joined into the SQL text.
        Cursor cur = db.rawQuery( "select * from essay where title = ?", new String[]{title});
        // If several rows share the title, only the first one returned is read.
        cur.moveToFirst();
        HashMap<String,String> essay = new HashMap<>();
        // Every column is read as a string, the id included; an id of 5 is stored as "5".
        essay.put("id",cur.getString(cur.getColumnIndex("id")));
        essay.put("cat",cur.getString(cur.getColumnIndex("cat")));
        essay.put("title",cur.getString(cur.getColumnIndex("title")));
        essay.put("descp",cur.getString(cur.getColumnIndex("descp")));
        essay.put("txt1",cur.getString(cur.getColumnIndex("txt1")));
        essay.put("txt2",cur.getString(cur.getColumnIndex("txt2")));
        essay.put("txt3",cur.getString(cur.getColumnIndex("txt3")));
        cur.close();
        return essay;
    }

    public ArrayList<HashMap<String,String>> getAllessay(String cat)
    {
        ArrayList<HashMap<String,String>> array_list = new ArrayList<HashMap<String,String>>();
        SQLiteDatabase db = this.getReadableDatabase();
        // An empty category yields an empty list: moveToFirst on an empty cursor leaves
        // isAfterLast true, so the loop never runs.
        Cursor res =  db.rawQuery( "select * from essay where cat = ?", new String[]{cat});
        res.moveToFirst();

        while(!res.isAfterLast())
        {
            // A new map for each row keeps the list entries independent of one another.
            HashMap<String,String> array_list2 = new HashMap<>();
            array_list2.put("id",res.getString(res.getColumnIndex("id")));
            array_list2.put("cat",res.getString(res.getColumnIndex("cat")));
            array_list2.put("title",res.getString(res.getColumnIndex("title")));
            array_list2.put("descp",res.getString(res.getColumnIndex("descp")));
            array_list2.put("txt1",res.getString(res.getColumnIndex("txt1")));
            array_list2.put("txt2",res.getString(res.getColumnIndex("txt2")));
            array_list2.put("txt3",res.getString(res.getColumnIndex("txt3")));
            array_list.add(array_list2);
            res.moveToNext();
        }
        // The cursor is closed once every row has been copied into maps.
        res.close();
        return array_list;
    }






}
