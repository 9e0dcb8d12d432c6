/*
 * Opens a DBAdapter when the activity is created and keeps it until onDestroy closes it. For a
 * search intent with a non-empty query it picks a match mode from the default shared preferences
 * and a language from the intent extra, then runs one query. Each result row becomes the text of
 * its first two columns joined by " - ", shown in a simple one-line list.
 */
package com.mitaria.dict.enpt.free;

import static com.mitaria.dict.db.DBConstants.QUERY_TYPE_ANY_SUBSTRING;
import static com.mitaria.dict.db.DBConstants.QUERY_TYPE_EXACT_MATCH;
import static com.mitaria.dict.db.DBConstants.QUERY_TYPE_WORD_START;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;

import com.mitaria.dict.db.DBAdapter;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start. Started with INTENT_ACTION_SEARCH, it lists each entry that matches
 * INTENT_EXTRA_QUERY as "english - portuguese".
 */
public class Main extends ListActivity {

	private DBAdapter dbAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dbAdapter = new DBAdapter(this).open();

		List<String> rows = new ArrayList<String>();
		Intent intent = getIntent();
		String term = intent.getStringExtra(Constants.INTENT_EXTRA_QUERY);
		// Any other action, or a null or empty term, leaves the list empty, but the adapter opened
		// above stays open until onDestroy.
		if (Constants.INTENT_ACTION_SEARCH.equals(intent.getAction()) && term != null && term.length() > 0) {
			// Only LOCALE_NAME_OTHER means Portuguese, so a missing language extra or any other
			// locale name is searched as English, unaccented.
			boolean isEnglish = !Constants.LOCALE_NAME_OTHER.equals(
					intent.getStringExtra(Constants.INTENT_EXTRA_LANGUAGE));
			if (!isEnglish) {
				// Portuguese searches go against pt_norm, which holds no accents.
				term = Normalizer.normalize(term, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
			}
			Cursor cursor = dbAdapter.query(term, getQueryType(), isEnglish);
			while (cursor.moveToNext()) {
				rows.add(cursor.getString(0) + " - " + cursor.getString(1));
			}
			// Closed only after every row has been copied into the list, which the ArrayAdapter
			// then holds.
			cursor.close();
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}

	/**
	 * Any stored value other than the exact-match or any-substring names, including an unset
	 * preference, yields word start.
	 */
	private int getQueryType() {
		String searchType = PreferenceManager.getDefaultSharedPreferences(this).getString(
				Constants.PREF_SEARCH_TYPE, Constants.SEARCH_TYPE_DEFAULT);
		if (Constants.SEARCH_TYPE_EXACT_MATCH.equals(searchType)) {
			return QUERY_TYPE_EXACT_MATCH;
		} else if (Constants.SEARCH_TYPE_ANY_SUBSTRING.equals(searchType)) {
			return QUERY_TYPE_ANY_SUBSTRING;
		}
		return QUERY_TYPE_WORD_START;
	}

	@Override
	protected void onDestroy() {
		dbAdapter.close();
		super.onDestroy();
	}
}
