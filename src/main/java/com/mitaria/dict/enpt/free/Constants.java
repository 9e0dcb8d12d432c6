/*
 * Shared constants for the app: intent action and extra names, locales, preference keys, backup
 * file names and the labels for the search types.
 */
package com.mitaria.dict.enpt.free;

import java.util.Locale;

public class Constants {
	
	public static final String INTENT_ACTION_SEARCH = "com.mitaria.dict.intent.ACTION_SEARCH";
	
	public static final String INTENT_EXTRA_QUERY = "com.mitaria.dict.intent.extra.QUERY";
	
	public static final String INTENT_EXTRA_LANGUAGE = "com.mitaria.dict.intent.extra.LANGUAGE";
	

	/**
	 * The English locales are built with the three-letter language code eng.
	 */
	public static final Locale US_LOCALE = new Locale("eng", "US");
	public static final Locale UK_LOCALE = new Locale("eng", "GB");
	public static final Locale OTHER_LOCALE = new Locale("pt", "PT");

	/**
	 * Has a language but no country; COLLATOR_LOCALE points to this same object.
	 */
	public static final Locale DEFAULT_LOCALE = new Locale("eng");
	
	public static final Locale COLLATOR_LOCALE = DEFAULT_LOCALE;
	
	/**
	 * Taken from Main's package. DBConstants.DB_BASEPATH is built from it.
	 */
	public static final String PACKAGE_NAME = Main.class.getPackage().getName();
	
	public static final String LOCALE_NAME_OTHER = "pt-PT";
	public static final String LOCALE_NAME_EN_US = "en-US";
	public static final String LOCALE_NAME_EN_UK = "en-UK";
	/**
	 * Defaults to the UK English name, en-UK.
	 */
	public static final String DEFAULT_LOCALE_NAME = LOCALE_NAME_EN_UK;
	
	/**
	 * Keys under which preferences are stored.
	 */
	public static final String PREF_FAVORITES = "PREF_FAVORITES";
	public static final String PREF_HISTORY = "PREF_HISTORY";
	public static final String PREF_SPINNER_POS = "PREF_SPINNER_POS";
	public static final String PREF_TTS_LOCALE = "tts_locale";
	public static final String PREF_ENABLE_TTS = "enable_tts";
	
	public static final String BACKUP_FILE_NAME = "en-pt.txt";
	public static final String SD_BACKUP_DIR = "/com.mitaria.dict/";
	
	/**
	 * Request code with value 1.
	 */
	public static final int TTS_DATA_CHECK_CODE = 1;
	
	public static final String PREF_SEARCH_TYPE = "pref_search_type";
	/**
	 * Has the same text as SEARCH_TYPE_WORD_START, so the default search type is word start.
	 */
	public static final String SEARCH_TYPE_DEFAULT = "Word start";
	public static final String SEARCH_TYPE_EXACT_MATCH = "Exact match";
	public static final String SEARCH_TYPE_WORD_START = "Word start";
	public static final String SEARCH_TYPE_ANY_SUBSTRING = "Any substring";
	
}
