/*
 * Drives Main as a host would: it optionally stores the search-type preference, builds a search
 * intent and runs the activity through setup so onCreate fills its list. It then copies the
 * adapter's items out and destroys the activity. MainTest reuses rows() for its assertions.
 */
package com.mitaria.dict.enpt.free;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the host's part: starts Main with a search and prints the rows of its list, one a line.
 * mvn test -Dtest=Lookup -Dterm=ho -Dlanguage=en-UK "-Dtype=Word start"
 */
@RunWith(RobolectricTestRunner.class)
public class Lookup {

	@Test
	public void run() {
		// An unset property arrives as null: a null term gives no rows, and a null type leaves the
		// preference alone.
		for (String row : rows(System.getProperty("term"), System.getProperty("language"),
				System.getProperty("type"))) {
			System.out.println(row);
		}
	}

	/**
	 * A null searchType leaves the preference unset.
	 */
	static List<String> rows(String term, String language, String searchType) {
		// Written with commit before the activity is built, because getQueryType reads it during
		// onCreate.
		if (searchType != null) {
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
					.putString(Constants.PREF_SEARCH_TYPE, searchType).commit();
		}
		Intent intent = new Intent(Constants.INTENT_ACTION_SEARCH)
				.putExtra(Constants.INTENT_EXTRA_QUERY, term)
				.putExtra(Constants.INTENT_EXTRA_LANGUAGE, language);
		ActivityController<Main> main = Robolectric.buildActivity(Main.class, intent).setup();
		ListAdapter list = main.get().getListAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			// The cast holds because Main always builds an ArrayAdapter of Strings.
			rows.add((String) list.getItem(i));
		}
		// Runs Main.onDestroy, which closes the adapter's database before the rows are returned.
		main.destroy();
		return rows;
	}
}
