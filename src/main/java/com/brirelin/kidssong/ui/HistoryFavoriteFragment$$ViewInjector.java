/*
 * Attaches the history/favorite screen's widgets to its fragment fields. The list and the grid are
 * looked up as optional, so the layout may supply either one and the absent one becomes null. The
 * not-found text and the title are required. reset sets all four fields to null.
 */
package com.brirelin.kidssong.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirelin.kidssong.R;

public class HistoryFavoriteFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.brirelin.kidssong.ui.HistoryFavoriteFragment target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.listView);
    target.listView = (ListView) view;
    view = finder.findOptionalView(source, R.id.gridview);
    target.gridView = (GridView) view;
    view = finder.findRequiredView(source, R.id.txtNotFound, "field 'txtNotFound'");
    target.txtNotFound = (TextView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleCaption'");
    target.titleCaption = (TextView) view;
  }

  public static void reset(com.brirelin.kidssong.ui.HistoryFavoriteFragment target) {
    target.listView = null;
    target.gridView = null;
    target.txtNotFound = null;
    target.titleCaption = null;
  }
}
