// Stand-in for appcompat-v7's SearchView: the framework's SearchView under the appcompat name, so
// SearchView.OnQueryTextListener is the framework's.
package android.support.v7.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {

	/**
	 * Lacks appcompat's AttributeSet constructors, so layout XML cannot inflate it.
	 */
	public SearchView(Context context) {
		super(context);
	}
}
