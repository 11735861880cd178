/*
 * Attaches the five widgets of a history or favorite row to a ViewHolder's fields by resource id,
 * and detaches them again. inject finds each widget through the finder and casts it to the field's
 * widget type. reset sets every field to null so the holder no longer refers to the row's views.
 */
package com.brirelin.kidssong.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirelin.kidssong.R;

public class HistoryFavoriteAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is required, so a row layout that lacks any of these ids fails here rather than
   * leaving a field null.
   */
  public static void inject(ButterKnife.Finder finder, final com.brirelin.kidssong.ui.HistoryFavoriteAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageYoutube, "field 'imageYoutube'");
    target.imageYoutube = (ImageView) view;
    view = finder.findRequiredView(source, R.id.txtTime, "field 'txtTime'");
    target.txtTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.viewer, "field 'viewer'");
    target.viewer = (TextView) view;
    view = finder.findRequiredView(source, R.id.btnAction, "field 'btnAction'");
    target.btnAction = (ImageView) view;
  }

  public static void reset(com.brirelin.kidssong.ui.HistoryFavoriteAdapter.ViewHolder target) {
    target.imageYoutube = null;
    target.txtTime = null;
    target.txtTitle = null;
    target.viewer = null;
    target.btnAction = null;
  }
}
