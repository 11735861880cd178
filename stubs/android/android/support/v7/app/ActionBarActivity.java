// Stand-in for appcompat-v7's ActionBarActivity (appcompat is not on Maven Central): a support-v4
// FragmentActivity whose support action bar hands on to the framework's action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class ActionBarActivity extends FragmentActivity {

	private ActionBar supportActionBar;

	public ActionBar getSupportActionBar() {
		if (supportActionBar == null) {
			// Never null here, unlike appcompat when there is no action bar.
			supportActionBar = new ActionBar(getActionBar());
		}
		return supportActionBar;
	}
}
