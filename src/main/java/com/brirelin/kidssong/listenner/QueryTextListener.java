/*
 * Handles SearchView input. Typing is ignored. On submit, it either reports that there is no
 * internet or, for a non-blank query, collapses the search view and starts SearchActivity with the
 * trimmed text.
 */
package com.brirelin.kidssong.listenner;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SearchView;

import com.pritator.tool.ApplicationUtil;
import com.pritator.tool.InternetUtil;
import com.brirelin.kidssong.ui.SearchActivity;

public class QueryTextListener implements SearchView.OnQueryTextListener {

	private Context context;
	private SearchView searchView;

	public QueryTextListener(Context context, SearchView searchView) {
		super();
		this.context = context;
		this.searchView = searchView;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String strSearch) {
		if (ApplicationUtil.isOnline(context)) {
			// The online check runs first, so when offline even a blank query shows the
			// no-internet message; when online, a query of only spaces returns without starting a
			// search.
			if (strSearch.trim().length() == 0) {
				return true;
			}
			searchView.setIconified(true);
			Intent i = new Intent(context, SearchActivity.class);
			// The receiving activity must read the query with this same extra key.
			i.putExtra("strSearch", strSearch.trim());
			context.startActivity(i);
		} else {
			InternetUtil.showNoInternet(context);
		}
		return true;
	}
}
