/*
 * Stores download records in one SQLite table through Android's SQLiteOpenHelper, which creates
 * the table the first time the database is opened and rebuilds it when the schema version rises.
 * Insert, update and delete open the writable database and find rows by the integer primary key
 * id. getData, numberOfRows and getAllDownloadList open the readable one. Every column except id
 * is text, so numbers such as progress and the download id are stored as strings, and
 * getAllDownloadList parses them back into DownloadFile objects.
 */
package com.garvinix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garvinix.models.DownloadFile;

import java.util.ArrayList;
import java.util.HashMap;

public class GarviNixDB extends SQLiteOpenHelper {
  /**
   * The column names below are used both to build the CREATE TABLE statement and as every
   * ContentValues key, so renaming one changes the schema itself.
   */
  public static final String DATABASE_NAME = "GarviNix.db";
  public static final String DOWNLOADS_TABLE_NAME = "downloads";
  public static final String DOWNLOADS_COLUMN_ID = "id";
  public static final String DOWNLOADS_COLUMN_APP_NAME = "name";
  public static final String DOWNLOADS_COLUMN_PROGRESS = "progress";
  public static final String DOWNLOADS_COLUMN_URL = "url";
  public static final String DOWNLOADS_COLUMN_APPICON = "appicon";
  public static final String DOWNLOADS_COLUMN_DOWNLOAD_ID = "downloadid";
  public static final String DOWNLOADS_COLUMN_PATH = "path";
  public static final String DOWNLOADS_COLUMN_STATUS = "status";
  public static final String DOWNLOADS_COLUMN_PACKAGE = "package";
  public static final String DOWNLOADS_COLUMN_VERSION_NAME = "version_name";
  public static final String DOWNLOADS_COLUMN_VERSION_CODE = "version_code";
  private HashMap hp;

  public GarviNixDB(Context context) {
    // Schema version 1: raising this number makes SQLiteOpenHelper call onUpgrade on devices that
    // already hold the file. The null argument selects the default cursor factory.
    super(context, DATABASE_NAME, null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // Runs only when the database file does not exist yet. Column order here does not matter to
    // the rest of the class, which looks columns up by name.
    db.execSQL(
        "create table "
            + DOWNLOADS_TABLE_NAME
            + " ("
            + DOWNLOADS_COLUMN_ID
            + " integer primary key, "
            + DOWNLOADS_COLUMN_APP_NAME
            + " text, "
            + DOWNLOADS_COLUMN_PROGRESS
            + " text, "
            + DOWNLOADS_COLUMN_URL
            + " text, "
            + DOWNLOADS_COLUMN_APPICON
            + " text, "
            + DOWNLOADS_COLUMN_STATUS
            + " text, "
            + DOWNLOADS_COLUMN_PATH
            + " text, "
            + DOWNLOADS_COLUMN_DOWNLOAD_ID
            + " text, "
            + DOWNLOADS_COLUMN_PACKAGE
            + " text, "
            + DOWNLOADS_COLUMN_VERSION_CODE
            + " text, "
            + DOWNLOADS_COLUMN_VERSION_NAME
            + " text)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    // SQLite matches table names regardless of case, so this drops the downloads table. Every
    // stored row is lost, and onCreate then builds an empty table.
    db.execSQL("DROP TABLE IF EXISTS DOWNLOADS");
    onCreate(db);
  }

  public boolean insertDownload(
      String name,
      String progress,
      String url,
      String appicon,
      String status,
      String path,
      String downloadid,
      String pack,
      String vCode,
      String vName) {
    // id is not among the values, so SQLite assigns the next integer primary key as the new row's
    // id.
    SQLiteDatabase db = this.getWritableDatabase();
    ContentValues contentValues = new ContentValues();
    contentValues.put(DOWNLOADS_COLUMN_APP_NAME, name);
    contentValues.put(DOWNLOADS_COLUMN_PROGRESS, progress);
    contentValues.put(DOWNLOADS_COLUMN_URL, url);
    contentValues.put(DOWNLOADS_COLUMN_APPICON, appicon);
    contentValues.put(DOWNLOADS_COLUMN_STATUS, status);
    contentValues.put(DOWNLOADS_COLUMN_PATH, path);
    contentValues.put(DOWNLOADS_COLUMN_DOWNLOAD_ID, downloadid);
    contentValues.put(DOWNLOADS_COLUMN_PACKAGE, pack);
    contentValues.put(DOWNLOADS_COLUMN_VERSION_CODE, vCode);
    contentValues.put(DOWNLOADS_COLUMN_VERSION_NAME, vName);
    db.insert(DOWNLOADS_TABLE_NAME, null, contentValues);
    return true;
  }

  /**
   * Returns an open cursor positioned before its first row, holding zero or one row because id is
   * unique. The caller has to close it. id is an int, so the concatenated SQL holds only digits;
   * for example, 7 gives "select * from downloads where id=7".
   */
  public Cursor getData(int id) {
    SQLiteDatabase db = this.getReadableDatabase();
    return db.rawQuery("select * from downloads where id=" + id + "", null);
  }

  public int numberOfRows() {
    SQLiteDatabase db = this.getReadableDatabase();
    // queryNumEntries counts rows as a long, and the cast narrows that count to int.
    return (int) DatabaseUtils.queryNumEntries(db, DOWNLOADS_TABLE_NAME);
  }

  public void updateDownload(
      Integer id,
      String name,
      String progress,
      String url,
      String appicon,
      String status,
      String path,
      String downloadid,
      String pack,
      String vCode,
      String vName) {
    // All ten columns are overwritten, so a null argument clears that column rather than keeping
    // its stored value. id is unboxed for Integer.toString, so a null id throws
    // NullPointerException before any update runs.
    SQLiteDatabase db = this.getWritableDatabase();
    ContentValues contentValues = new ContentValues();
    contentValues.put(DOWNLOADS_COLUMN_APP_NAME, name);
    contentValues.put(DOWNLOADS_COLUMN_PROGRESS, progress);
    contentValues.put(DOWNLOADS_COLUMN_URL, url);
    contentValues.put(DOWNLOADS_COLUMN_APPICON, appicon);
    contentValues.put(DOWNLOADS_COLUMN_STATUS, status);
    contentValues.put(DOWNLOADS_COLUMN_PATH, path);
    contentValues.put(DOWNLOADS_COLUMN_DOWNLOAD_ID, downloadid);
    contentValues.put(DOWNLOADS_COLUMN_PACKAGE, pack);
    contentValues.put(DOWNLOADS_COLUMN_VERSION_CODE, vCode);
    contentValues.put(DOWNLOADS_COLUMN_VERSION_NAME, vName);
    db.update(DOWNLOADS_TABLE_NAME, contentValues, "id = ? ", new String[] {Integer.toString(id)});
  }

  public Integer deleteDownload(Integer id) {
    SQLiteDatabase db = this.getWritableDatabase();
    // Returns how many rows were removed: 1 when a row has that id, otherwise 0, since id is the
    // primary key.
    return db.delete(DOWNLOADS_TABLE_NAME, "id = ? ", new String[] {Integer.toString(id)});
  }

  public ArrayList<DownloadFile> getAllDownloadList() {
    ArrayList<DownloadFile> array_list = new ArrayList<DownloadFile>();

    SQLiteDatabase db = this.getReadableDatabase();
    // Reads every row. The id column becomes the DownloadFile position, while setID takes the
    // separate downloadid column.
    Cursor res = db.rawQuery("select * from downloads", null);

    // On an empty table, moveToFirst finds no row and isAfterLast reports true, so the loop is
    // skipped and an empty list is returned.
    res.moveToFirst();

    while (res.isAfterLast() == false) {
      try {

        DownloadFile downloadFile = new DownloadFile();

        downloadFile.setPosition(res.getInt(res.getColumnIndexOrThrow(DOWNLOADS_COLUMN_ID)));

        // Integer.parseInt throws on a null or non-numeric value, such as "45%". The row then goes
        // to the catch and is left out of the list. The same holds for downloadid below.
        downloadFile.setProgress(
            Integer.parseInt(res.getString(res.getColumnIndexOrThrow(DOWNLOADS_COLUMN_PROGRESS))));
        downloadFile.setName(res.getString(res.getColumnIndexOrThrow(DOWNLOADS_COLUMN_APP_NAME)));
        downloadFile.setUrl(res.getString(res.getColumnIndexOrThrow(DOWNLOADS_COLUMN_URL)));
        downloadFile.setImageurl(res.getString(res.getColumnIndexOrThrow(DOWNLOADS_COLUMN_APPICON)));
        downloadFile.setAppPath(res.getString(res.getColumnIndexOrThrow(DOWNLOADS_COLUMN_PATH)));
        downloadFile.setID(
            Integer.parseInt(
                res.getString(res.getColumnIndexOrThrow(DOWNLOADS_COLUMN_DOWNLOAD_ID))));
        downloadFile.setStatus(res.getString(res.getColumnIndexOrThrow(DOWNLOADS_COLUMN_STATUS)));
        downloadFile.setPackagename(res.getString(res.getColumnIndexOrThrow(DOWNLOADS_COLUMN_PACKAGE)));
        downloadFile.setVersion_code(res.getString(res.getColumnIndexOrThrow(DOWNLOADS_COLUMN_VERSION_CODE)));
        downloadFile.setVersion_name(res.getString(res.getColumnIndexOrThrow(DOWNLOADS_COLUMN_VERSION_NAME)));
        array_list.add(downloadFile);
      } catch (Exception e) {
      }
      // Advance even when a row fails to parse, so a bad row is skipped
      res.moveToNext();
    }
    // Every value has already been copied into DownloadFile objects, so the cursor can be closed
    // before the list is returned.
    res.close();
    return array_list;
  }
}
