/*
 * Checks Main's results through Lookup.rows for each match mode, for accent handling by language,
 * and for apostrophes and empty or null terms. Other tests check that a second open leaves the
 * database file untouched and that destroy closes the database. Expected lists rely on the
 * dictionary's contents and the order its query returns them in.
 */
package com.mitaria.dict.enpt.free;

import static com.mitaria.dict.enpt.free.Lookup.rows;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.sqlite.SQLiteDatabase;

import com.mitaria.dict.db.DBAdapter;
import com.mitaria.dict.db.DBConstants;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private static final String EN = Constants.LOCALE_NAME_EN_UK;

	@Test
	public void wordStartIsTheDefault() {
		assertEquals(asList("holiday - feriado", "home - lar", "horse - cavalo", "hose - mangueira",
				"hospital - hospital", "hot - quente", "hour - hora", "house - casa",
				"household - agregado familiar"), rows("ho", EN, null));
	}

	@Test
	public void exactMatch() {
		assertEquals(asList("house - casa"), rows("house", EN, Constants.SEARCH_TYPE_EXACT_MATCH));
	}

	@Test
	public void anySubstring() {
		assertEquals(asList("house - casa", "household - agregado familiar", "lighthouse - farol",
				"mouse - rato"), rows("ous", EN, Constants.SEARCH_TYPE_ANY_SUBSTRING));
	}

	@Test
	public void portugueseSearchIgnoresAccents() {
		// With LOCALE_NAME_OTHER, "coração" is stripped to "coracao" before querying pt_norm. With
		// EN_US, the same text is searched unchanged as English and matches nothing.
		assertEquals(asList("heart - coração"), rows("coração", Constants.LOCALE_NAME_OTHER, null));
		assertEquals(emptyList(), rows("coração", Constants.LOCALE_NAME_EN_US, null));
	}

	@Test
	public void secondOpenReusesTheFile() {
		rows("ho", EN, null);
		File db = RuntimeEnvironment.getApplication().getDatabasePath(DBConstants.DB_NAME);
		// A fixed old timestamp: if the second open rewrote the file, lastModified would no longer
		// be 1000.
		db.setLastModified(1000);
		assertEquals(asList("house - casa"), rows("house", EN, Constants.SEARCH_TYPE_EXACT_MATCH));
		assertEquals(1000, db.lastModified());
	}

	@Test
	public void termWithApostrophe() {
		// The single quote must reach the query as part of the term, returning exactly this entry.
		assertEquals(asList("o'clock - em ponto"), rows("o'clock", EN, null));
	}

	@Test
	public void emptyOrMissingTermShowsNothing() {
		assertEquals(emptyList(), rows("", EN, null));
		// A null term is stopped by the null check in onCreate before any query.
		assertEquals(emptyList(), rows(null, EN, null));
	}

	@Test
	public void destroyClosesTheDatabase() {
		// No intent is given, so no query runs, but onCreate still opens the adapter.
		ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup();
		DBAdapter adapter = ReflectionHelpers.getField(main.get(), "dbAdapter");
		// Both private fields are read by reflection to get the live SQLiteDatabase.
		SQLiteDatabase db = ReflectionHelpers.getField(adapter, "db");
		main.destroy();
		assertFalse(db.isOpen());
	}
}
