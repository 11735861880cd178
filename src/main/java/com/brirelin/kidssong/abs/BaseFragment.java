package com.brirelin.kidssong.abs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.brirelin.kidssong.R;

/**
 * Base of the app's fragments: binds their @InjectView fields once the view exists, titles the
 * hosting activity and handles the share item of the action bar.
 */
public class BaseFragment extends Fragment {

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding waits until here because the views exist only after onCreateView has returned.
		// Binding any earlier would find nothing.
		ButterKnife.inject(this, view);
	}

	public void setTitle(int titleId) {
		getActivity().setTitle(titleId);
	}

	public void setTitle(CharSequence title) {
		getActivity().setTitle(title);
	}

	public ActionBar getSupportActionBar() {
		// Throws ClassCastException when the host activity is not an ActionBarActivity.
		return ((ActionBarActivity) getActivity()).getSupportActionBar();
	}

	/**
	 * The share item sends the app's store link as text.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_share) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
			intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
			startActivity(Intent.createChooser(intent, getString(R.string.share)));
			return true;
		}
		// Other items go to the default handling, so the host activity or a subclass can still
		// take them.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Hooks with empty defaults; a subclass overrides only the ones it uses.
	 */
	public void init(View view) {
	}

	public void initObjectListener() {
	}

	public void loadingDataFromServer() {
	}

	public void loadingDataFromLocal() {
	}
}
