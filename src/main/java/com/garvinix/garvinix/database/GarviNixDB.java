/*
 * Keeps download records in a local SQLite table named downloads, one row per download, with every
 * field stored as text except the integer id. SQLiteOpenHelper calls onCreate to build the table
 * on first open, and onUpgrade drops and rebuilds it when the version changes, which loses all
 * rows. Writers insert a row, update a row by id or delete a row by id. Readers fetch one row as a
 * raw Cursor, count the rows, or map every row into DownloadFile objects, parsing progress and
 * downloadid back into ints.
 */
package com.garvinix.garvinix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garvinix.garvinix.Pojo.DownloadFile;

import java.util.ArrayList;
import java.util.HashMap;

public class GarviNixDB extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "GarviNix.db";

    public static final String DOWNLOADS_TABLE_NAME = "downloads";
    public static final String DOWNLOADS_COLUMN_ID = "id";
    public static final String DOWNLOADS_COLUMN_APP_NAME = "name";
    public static final String DOWNLOADS_COLUMN_PROGRESS = "progress";
    public static final String DOWNLOADS_COLUMN_URL = "url";
    public static final String DOWNLOADS_COLUMN_APPICON = "appicon";
    public static final String DOWNLOADS_COLUMN_STATUS = "status";
    public static final String DOWNLOADS_COLUMN_PATH = "path";
    public static final String DOWNLOADS_COLUMN_DOWNLOAD_ID = "downloadid";
    public static final String DOWNLOADS_COLUMN_PACKAGE = "package";
    public static final String DOWNLOADS_COLUMN_VERSION_CODE = "version_code";
    public static final String DOWNLOADS_COLUMN_VERSION_NAME = "version_name";

    private HashMap hashMap;

    /**
     * Schema version 1 is passed to the helper, so raising this number makes onUpgrade run and
     * wipe every stored download.
     */
    public GarviNixDB(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except id is text, so numeric values such as progress are stored as
        // strings. As an integer primary key, id aliases the rowid, so SQLite assigns it whenever
        // an insert leaves it out.
        db.execSQL(
                "create table downloads " +
                        "(id integer primary key, name text, progress text, url text, appicon text, status text, path text,downloadid text,package text,version_code text,version_name text)"
        );

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLite table names are case-insensitive, so this name matches the downloads table that
        // onCreate creates.
        db.execSQL("DROP TABLE IF EXISTS DOWNLOADS");
        onCreate(db);
    }

    public boolean insertDownload(String name, String progress, String url,String appicon,String status,String path,String DownloadID,String Packagename,String versioncode,String versionname) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("progress", progress);
        contentValues.put("url", url);
        contentValues.put("appicon", appicon);
        contentValues.put("status", status);
        contentValues.put("path", path);
        contentValues.put("downloadid", DownloadID);
        contentValues.put("package",Packagename);
        contentValues.put("version_code",versioncode);
        contentValues.put("version_name",versionname);
        // No id is put, so SQLite assigns the next rowid to the new row.
        db.insert("downloads", null, contentValues);
        return true;
    }

    public Cursor getData(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The caller owns the returned cursor and must close it. An id with no row gives an empty
        // cursor rather than null.
        Cursor res = db.rawQuery("select * from downloads where id=" + id + "", null);
        return res;
    }

    public int numberOfRows() {
        SQLiteDatabase db = this.getReadableDatabase();
        int numRows = (int) DatabaseUtils.queryNumEntries(db, DOWNLOADS_TABLE_NAME);
        return numRows;
    }

    public void updateDownload(Integer id, String name, String progress, String url, String appicon, String status,String path,String downId,String Packagename,String versioncode,String versionname) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("progress", progress);
        contentValues.put("url", url);
        contentValues.put("appicon", appicon);
        contentValues.put("status", status);
        contentValues.put("path", path);
        contentValues.put("downloadid", downId);
        contentValues.put("package",Packagename);
        contentValues.put("version_code",versioncode);
        contentValues.put("version_name",versionname);

        // All ten text columns are overwritten, so a caller changing only progress must pass the
        // current values of the others. An id with no row updates nothing and raises no error.
        db.update("downloads", contentValues, "id = ? ", new String[]{Integer.toString(id)});
    }

    public Integer deleteDownload(Integer id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns how many rows were removed, which is 0 when no row has that id.
        return db.delete("downloads", "id = ? ", new String[]{Integer.toString(id)});
    }


    public ArrayList<DownloadFile> getAllDownloadList() {
        ArrayList<DownloadFile> array_list = new ArrayList<DownloadFile>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from downloads", null);
        // The cursor is closed however the loop ends, also when a row fails to parse.
        try {
            // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
            // skipped and an empty list is returned.
            res.moveToFirst();


            while (res.isAfterLast() == false) {
                DownloadFile file = new DownloadFile();
                // The table's own row id becomes the file's position, while the separate
                // downloadid column becomes its ID a few lines below.
                file.setPosition(res.getInt(res.getColumnIndex(DOWNLOADS_COLUMN_ID)));
                // progress is stored as text and parsed here, so a stored "42" becomes 42. A null
                // or non-numeric value throws NumberFormatException and aborts the whole list, and
                // downloadid is parsed the same way.
                file.setProgress(Integer.parseInt(res.getString(res.getColumnIndex(DOWNLOADS_COLUMN_PROGRESS))));
                file.setName(res.getString(res.getColumnIndex(DOWNLOADS_COLUMN_APP_NAME)));
                file.setUrl(res.getString(res.getColumnIndex(DOWNLOADS_COLUMN_URL)));
                file.setImageurl(res.getString(res.getColumnIndex(DOWNLOADS_COLUMN_APPICON)));
                file.setAppPath(res.getString(res.getColumnIndex(DOWNLOADS_COLUMN_PATH)));
                file.setID(Integer.parseInt(res.getString(res.getColumnIndex(DOWNLOADS_COLUMN_DOWNLOAD_ID))));
                file.setStatus(res.getString(res.getColumnIndex(DOWNLOADS_COLUMN_STATUS)));
                file.setPackagename(res.getString(res.getColumnIndex(DOWNLOADS_COLUMN_PACKAGE)));
                file.setVersion_code(res.getString(res.getColumnIndex(DOWNLOADS_COLUMN_VERSION_CODE)));
                file.setVersion_name(res.getString(res.getColumnIndex(DOWNLOADS_COLUMN_VERSION_NAME)));
                array_list.add(file);
                res.moveToNext();
            }
        } finally {
            res.close();
        }
        return array_list;
    }
}
