/*
 * Ensures that a prebuilt dictionary database file exists at the app's database path, then opens
 * it read-only. openDataBase calls createDataBase, which probes the file with checkDataBase. If
 * the file cannot be opened, it calls getReadableDatabase to create the file and its folder, then
 * unpacks the zipped asset over it. onCreate and onUpgrade are empty, so the schema and data come
 * only from the copied file.
 */
package com.mitaria.dict.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipInputStream;

public class DBAdapterHelper extends SQLiteOpenHelper {

	private Context ctx;

	private final String DB_PATH;

	public DBAdapterHelper(Context context) {
		super(context, DBConstants.DB_NAME, null, DBConstants.DB_VERSION);

		ctx = context;
		// The path comes from the context, so it follows the device's real databases folder.
		DB_PATH = context.getDatabasePath(DBConstants.DB_NAME).getPath();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	public SQLiteDatabase openDataBase() throws SQLException {
		try {
			this.createDataBase();
		} catch (IOException ioe) {
			// Turns the IOException into an Error, which callers catching SQLException do not
			// catch.
			throw new Error("Unable to create database");
		}

		return SQLiteDatabase.openDatabase(DB_PATH, null,
				SQLiteDatabase.OPEN_READONLY);
	}

	public void createDataBase() throws IOException {

		boolean dbExists = this.checkDataBase();

		if (!dbExists) {

			// Lets SQLiteOpenHelper create an empty file and the databases folder before the copy
			// writes into that path.
			this.getReadableDatabase();

			// By calling this method and filling the database's inputStream
			// with our database file, the database is copied.
			try {
				this.copyDataBase();

			} catch (IOException e) {
				e.printStackTrace();
				throw new Error("Error copying database");
			}
		}
	}

	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;

		try {
			// A missing or unreadable file throws SQLiteException, leaving checkDB null and the
			// result false.
			checkDB = SQLiteDatabase.openDatabase(DB_PATH, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			// database doesn't exist yet
		}

		if (checkDB != null) {
			checkDB.close();
		}

		return checkDB != null;
	}

	private void copyDataBase() throws IOException {

		InputStream zipFile = ctx.getAssets().open(DBConstants.DB_ZIP_FILE);
		ZipInputStream zIn = new ZipInputStream(
				new BufferedInputStream(zipFile));

		// Every entry is written from the start of DB_PATH, so with several entries only the last
		// one's bytes remain.
		while (zIn.getNextEntry() != null) {
			int size;
			byte[] buffer = new byte[16384];

			OutputStream fout = new FileOutputStream(DB_PATH);

			// Copies in 16 KB chunks until read reports the end of the current entry.
			while ((size = zIn.read(buffer)) > 0) {
				fout.write(buffer, 0, size);
			}

			fout.flush();
			fout.close();
			zIn.closeEntry();
		}
		zIn.close();
		zipFile.close();
	}
}
