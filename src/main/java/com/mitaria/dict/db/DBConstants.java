package com.mitaria.dict.db;

import com.mitaria.dict.enpt.free.Constants;

public interface DBConstants {
	String DB_NAME = "dict_en_pt.db";
	int DB_VERSION = 1;

	/**
	 * The usual folder of DB_NAME on a device. DBAdapterHelper takes the path from its context
	 * instead.
	 */
	String DB_BASEPATH = "/data/data/" + Constants.PACKAGE_NAME + "/databases/";

	/**
	 * This asset is read as a zip archive, whatever its extension.
	 */
	String DB_ZIP_FILE = "dict_en_pt.db.zip.jpg";

	String TABLE_DICT = "dict_en_pt";

	String COLUMN_OTHER = "pt";
	String COLUMN_OTHER_NORM = "pt_norm";
	String COLUMN_EN = "en";
	String COLUMN_ROWID = "rowid";

	/**
	 * Values for DBAdapter.query; any other value gives a substring search.
	 */
	int QUERY_TYPE_EXACT_MATCH = 1;
	int QUERY_TYPE_WORD_START = 2;
	int QUERY_TYPE_ANY_SUBSTRING = 3;
}
