/*
 * Tests for the three video lists on the home pager (Favorite, New, History), their row menus,
 * paging and search. The helpers act as a user would: rowMenu taps a row's action button and picks
 * an entry of the dialog it opens, showPage switches the pager, and scrollToEnd feeds the list's
 * scroll listener the last row and waits for the progress bar to be hidden. Playback is checked
 * through the next started activity, a view intent on a vnd.youtube: address. Stored lists are
 * checked through FavoriteDAO and HistoryDAO, which keep the newest first, at most 50 entries and
 * each id once, as favoritesAndHistoryKeepFiftyNewestWithoutRepeats shows.
 */
package com.brirelin.kidssong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.support.v7.widget.SearchView;

import com.brirelin.kidssong.datasource.FavoriteDAO;
import com.brirelin.kidssong.datasource.HistoryDAO;
import com.brirelin.kidssong.ui.MainActivity;
import com.brirelin.kidssong.ui.SearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.youtube.model.VideoItem;
import stubs.Host;

public class VideoTest extends AppTest {

	private static VideoItem item(ListView list, int position) {
		return (VideoItem) list.getAdapter().getItem(position);
	}

	/** Taps the row's menu button and picks the menu entry at that index. */
	private static void rowMenu(ListView list, int position, int entry) {
		// A fresh row's action button opens an AlertDialog whose view is the ListView of entries,
		// and performItemClick picks one of them by index.
		list.getAdapter().getView(position, null, list).findViewById(R.id.btnAction).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListView menu = (ListView) shadowOf(dialog).getView();
		menu.performItemClick(null, entry, 0);
	}

	private static void showPage(MainActivity main, int position) {
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(position);
	}

	/** Scrolls the list to its end and waits for the load more that this may start. */
	private static void scrollToEnd(ListView list) {
		int count = list.getAdapter().getCount();
		// Reports the last row as the only visible one: with 50 rows, first visible 49, one
		// visible, 50 in total.
		shadowOf(list).getOnScrollListener().onScroll(list, count - 1, 1, count);
		View loading = ((View) list.getParent()).findViewById(R.id.progressBar);
		// Only the bar's hidden state is checked, so the same wait serves a scroll that starts no
		// load.
		assertTrue(Host.waitFor(() -> loading.getVisibility() == View.GONE));
	}

	@Test
	public void tappingARowRecordsHistoryAndOpensYoutube() {
		MainActivity main = openHome();
		ListView list = page(main, 1);
		VideoItem second = item(list, 1);
		list.performItemClick(null, 1, 0);
		Intent play = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals("vnd.youtube:" + second.getId(), play.getDataString());
		// Playing also records the video, which is now the first history entry.
		assertEquals(second.getId(), new HistoryDAO().getList(app).getFirst().getId());

		goOffline();
		list.performItemClick(null, 2, 0);
		assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
		// Offline, the tap toasts and stops before history: still one entry, no activity started.
		assertEquals(1, new HistoryDAO().getList(app).size());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void rowMenusOfTheThreeLists() {
		MainActivity main = openHome();
		ListView newList = page(main, 1);
		String first = item(newList, 0).getId();
		String second = item(newList, 1).getId();

		// New: View / Add to favorite
		rowMenu(newList, 0, 1);
		// Entry 1 of the New menu adds to favorites; the first and second videos are added in that
		// order.
		rowMenu(newList, 1, 1);
		assertEquals("Added to favorite", ShadowToast.getTextOfLatestToast());
		rowMenu(newList, 0, 0);
		assertEquals("vnd.youtube:" + first, shadowOf(app).getNextStartedActivity().getDataString());

		// Favorite: Play / Remove, newest first; the emptied list shows its text
		showPage(main, 0);
		ListView favorites = page(main, 0);
		assertTrue(Host.waitFor(() -> favorites.getAdapter().getCount() == 2));
		// Favorites are newest first, so the second video, added last, is at index 0 and the first
		// at index 1.
		assertEquals(second, item(favorites, 0).getId());
		rowMenu(favorites, 1, 0);
		assertEquals("vnd.youtube:" + first, shadowOf(app).getNextStartedActivity().getDataString());
		rowMenu(favorites, 0, 1);
		// Remove runs twice at index 0 because after the first removal the other favorite moves up
		// to 0.
		rowMenu(favorites, 0, 1);
		assertEquals(0, new FavoriteDAO().count(app));
		showPage(main, 1);
		showPage(main, 0);
		View empty = ((View) favorites.getParent()).findViewById(R.id.txtNotFound);
		assertTrue(Host.waitFor(() -> empty.getVisibility() == View.VISIBLE));

		// History (both plays above, the replay moved to the front once): View / Remove / Add to favorite
		showPage(main, 2);
		ListView history = page(main, 2);
		assertTrue(Host.waitFor(() -> history.getAdapter().getCount() == 1));
		assertEquals(first, item(history, 0).getId());
		rowMenu(history, 0, 2);
		// Entry 2 of the History menu adds to favorites, so the first video is again the newest
		// favorite.
		assertEquals(first, new FavoriteDAO().getList(app).getFirst().getId());
		rowMenu(history, 0, 0);
		assertEquals("vnd.youtube:" + first, shadowOf(app).getNextStartedActivity().getDataString());
		rowMenu(history, 0, 1);
		assertEquals(0, new HistoryDAO().count(app));

		// each favourite added is reported to the backend ten seconds later
		assertTrue(Host.waitFor(() -> Host.backend.favourites.size() == 3));
		List<String> reported = new ArrayList<>();
		Host.backend.favourites.forEach(sent -> reported.add(sent.getAsJsonObject("video").get("id").getAsString()));
		assertTrue(reported.containsAll(Arrays.asList(first, second)));
		assertEquals("com.brirelin.kidssong", Host.backend.favourites.get(0).getAsJsonObject("od").get("packageId").getAsString());
	}

	@Test
	public void favoritesAndHistoryKeepFiftyNewestWithoutRepeats() {
		FavoriteDAO favorites = new FavoriteDAO();
		HistoryDAO history = new HistoryDAO();
		for (int i = 0; i < 52; i++) {
			VideoItem video = new VideoItem();
			video.setId("v" + i);
			favorites.saveOrUpdate(app, video);
			history.saveOrUpdate(app, video);
		}
		VideoItem again = new VideoItem();
		again.setId("v10");
		// After 52 saves the list runs from v51 down to v2, with v0 and v1 dropped past 50; saving
		// v10 again moves it to the front without growing the list: v10, v51, …, v11, v9, …, v2.
		favorites.saveOrUpdate(app, again);
		history.saveOrUpdate(app, again);
		for (List<VideoItem> list : new List[] { favorites.getList(app), history.getList(app) }) {
			assertEquals(50, list.size());
			assertEquals("v10", list.get(0).getId());
			assertEquals("v51", list.get(1).getId());
			assertEquals("v2", list.get(49).getId());
			assertEquals(1, list.stream().filter(v -> v.getId().equals("v10")).count());
		}
	}

	@Test
	public void searchOpensResultsAndSearchesAgain() throws Exception {
		MainActivity main = openHome();
		Menu menu = shadowOf(main).getOptionsMenu();
		SearchView box = (SearchView) menu.findItem(R.id.menu_search).getActionView();
		box.setQuery("  twinkle  ", true);
		// peek reads the intent without removing it from Robolectric's list of started activities,
		// unlike getNextStartedActivity.
		Intent started = shadowOf(app).peekNextStartedActivity();
		// The query is trimmed before it is passed on: "  twinkle  " becomes "twinkle".
		assertEquals("twinkle", started.getStringExtra("strSearch"));
		SearchActivity search = Host.follow(SearchActivity.class);
		ListView results = (ListView) search.findViewById(R.id.listView);
		assertTrue(Host.waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 4));
		assertEquals("Search : twinkle", search.getTitle().toString());
		// a search shorter than a page has no next page to load
		scrollToEnd(results);
		assertEquals(4, results.getAdapter().getCount());

		SearchView again = (SearchView) shadowOf(search).getOptionsMenu().findItem(R.id.menu_search).getActionView();
		again.setQuery("baa", true);
		// A new query in SearchActivity refills the same list in place and retitles the screen.
		assertTrue(Host.waitFor(() -> results.getAdapter().getCount() == 4 && item(results, 0).getTitle().startsWith("Baa")));
		assertEquals("Search : baa", search.getTitle().toString());
		// a new search pages again after the last one reached its end
		again.setQuery("kids songs", true);
		assertTrue(Host.waitFor(() -> results.getAdapter().getCount() == 50));
		scrollToEnd(results);
		// The next page adds 25 rows: 50 become 75.
		assertEquals(75, results.getAdapter().getCount());
		// a search that fails leaves the results and closes its progress dialog
		Host.stopServers();
		again.setQuery("twinkle", true);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		// Stopping the servers makes the search fail; its progress dialog must still close and the
		// 75 rows stay.
		assertTrue(Host.waitFor(() -> !progress.isShowing()));
		assertEquals(75, results.getAdapter().getCount());

		box.setQuery("   ", true);
		// A blank query is ignored and nothing is started.
		assertNull(shadowOf(app).getNextStartedActivity());
		goOffline();
		box.setQuery("twinkle", true);
		assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void scrollingToTheEndOfTheNewListAppendsTheNextPage() {
		MainActivity main = openHome();
		ListView newList = page(main, 1);
		scrollToEnd(newList);
		assertEquals(75, newList.getAdapter().getCount());
		// Row 50 is the first row of the appended page.
		assertEquals("Twinkle Twinkle Little Star | Kids Songs Part 3", item(newList, 50).getTitle());
		// past the last page nothing is added
		scrollToEnd(newList);
		assertEquals(75, newList.getAdapter().getCount());
	}

	@Test
	public void scrollingToTheEndOfTheSearchListAppendsTheNextPageOfThatSearch() {
		// The home search term is changed to lullaby, so paging must use the search screen's own
		// query; row 74 still ends like the New list's next page.
		Host.backend.home.addProperty("search", "lullaby");
		openHome();
		SearchActivity search = Host.start(new Intent(app, SearchActivity.class).putExtra("strSearch", "kids songs"));
		ListView results = (ListView) search.findViewById(R.id.listView);
		assertTrue(Host.waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 50));
		scrollToEnd(results);
		assertEquals(75, results.getAdapter().getCount());
		assertTrue(item(results, 74).getTitle().endsWith("Kids Songs Part 3"));
	}
}
