/*
 * Runs dictionary lookups against the SQLite database that DBAdapterHelper supplies read-only.
 * open() must be called before query(), because db stays null until then, and close() releases
 * both the database and the helper. query() escapes the user's text, picks the English column or
 * the normalized other-language column, and returns a Cursor over en and pt sorted by that column.
 */
package com.mitaria.dict.db;

import static com.mitaria.dict.db.DBConstants.COLUMN_EN;
import static com.mitaria.dict.db.DBConstants.COLUMN_OTHER;
import static com.mitaria.dict.db.DBConstants.COLUMN_OTHER_NORM;
import static com.mitaria.dict.db.DBConstants.QUERY_TYPE_EXACT_MATCH;
import static com.mitaria.dict.db.DBConstants.QUERY_TYPE_WORD_START;
import static com.mitaria.dict.db.DBConstants.TABLE_DICT;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class DBAdapter {

	protected DBAdapterHelper DBHelper;
	protected SQLiteDatabase db;

	public DBAdapter(Context context) {
		DBHelper = new DBAdapterHelper(context);
	}

	public synchronized DBAdapter open() throws SQLException {
		db = DBHelper.openDataBase();
		return this;
	}

	public synchronized void close() {
		if (db != null) {
			db.close();
		}
		DBHelper.close();
	}

	public Cursor query(String input, int queryType, boolean isEnglish) {
		// Doubles single quotes so the term stays inside the quoted SQL literal, e.g. O'Neil
		// becomes O''Neil.
		String quotEscaped = input.replaceAll("'", "''");
		// Also doubles double quotes, e.g. a"b becomes a""b.
		String quote2Escaped = quotEscaped.replaceAll("\"", "\"\"");

		String[] columns = { COLUMN_EN, COLUMN_OTHER };

		String firstCol = isEnglish ? COLUMN_EN : COLUMN_OTHER_NORM;

		// SQLite's MATCH operator needs TABLE_DICT to be a full-text table, so these two types
		// depend on that schema.
		if (queryType == QUERY_TYPE_WORD_START || queryType == QUERY_TYPE_EXACT_MATCH) {

			// For input cat, word start gives en MATCH 'cat*' and exact match gives en MATCH
			// 'cat'.
			String matchClause = firstCol + " MATCH '"
					+ getSearchTermMatch(quote2Escaped, queryType) + '\'';

			// Orders rows by the searched column without regard to letter case.
			String collatedCol = firstCol + " COLLATE NOCASE";
			return db.query(TABLE_DICT, columns, matchClause,
					null, null, null, collatedCol, null);
		} else {
			// Every other queryType, including QUERY_TYPE_ANY_SUBSTRING, falls here, e.g. en LIKE
			// '%cat%'; no star is added.
			String likeClause = firstCol + " LIKE '%"
					+ getSearchTermMatch(quote2Escaped, queryType) + "%'";

			String collatedCol = firstCol + " COLLATE NOCASE";
			return db.query(TABLE_DICT, columns, likeClause,
					null, null, null, collatedCol, null);
		}
	}

	/**
	 * Appends the '*' prefix marker only for QUERY_TYPE_WORD_START and returns the term unchanged
	 * for every other type.
	 */
	private String getSearchTermMatch(String term, int queryType) {
		String result = term;
		if (queryType == QUERY_TYPE_WORD_START) {
			result += '*';
		}
		return result;
	}

}
