// Stand-in for appcompat-v7's SearchView: the framework's SearchView under the appcompat name, so
// SearchView.OnQueryTextListener is the framework's.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {

	public SearchView(Context context) {
		super(context);
	}

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
