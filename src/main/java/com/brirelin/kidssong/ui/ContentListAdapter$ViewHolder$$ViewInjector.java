/*
 * Binds the five row views of ContentListAdapter.ViewHolder from a source view and clears them
 * again. inject looks up each id as a required view, so a layout missing one fails at that id and
 * the later fields stay unassigned. Each view is cast to the ImageView or TextView type of its
 * field. reset sets all five fields to null.
 */
package com.brirelin.kidssong.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirelin.kidssong.R;

public class ContentListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ContentListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageYoutube, "field 'imageYoutube'");
    target.imageYoutube = (ImageView)view;
    view = finder.findRequiredView(source, R.id.txtTime, "field 'txtTime'");
    target.txtTime = (TextView)view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = (TextView)view;
    view = finder.findRequiredView(source, R.id.viewer, "field 'viewer'");
    target.viewer = (TextView)view;
    view = finder.findRequiredView(source, R.id.btnAction, "field 'btnAction'");
    target.btnAction = (ImageView)view;
  }

  public static void reset(ContentListAdapter.ViewHolder target) {
    target.imageYoutube = null;
    target.txtTime = null;
    target.txtTitle = null;
    target.viewer = null;
    target.btnAction = null;
  }
}
