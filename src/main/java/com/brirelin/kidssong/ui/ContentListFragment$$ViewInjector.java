/*
 * Binds and clears ContentListFragment's views. listView and gridView are looked up as optional,
 * so either may be null depending on the layout. txtNotFound, the title view (stored in
 * titleCaption) and progressBar are required, so injection fails when any of them is missing.
 * reset sets all five fields back to null.
 */
package com.brirelin.kidssong.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirelin.kidssong.R;

public class ContentListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ContentListFragment target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.listView);
    target.listView = (ListView)view;
    view = finder.findOptionalView(source, R.id.gridview);
    target.gridView = (GridView)view;
    view = finder.findRequiredView(source, R.id.txtNotFound, "field 'txtNotFound'");
    target.txtNotFound = (TextView)view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleCaption'");
    target.titleCaption = (TextView)view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar)view;
  }

  public static void reset(ContentListFragment target) {
    target.listView = null;
    target.gridView = null;
    target.txtNotFound = null;
    target.titleCaption = null;
    target.progressBar = null;
  }
}
