/*
 * Binds and clears AppInfoFragment's webView. inject looks up R.id.webView as a required view, so
 * injection fails when the layout lacks it; reset sets the field back to null.
 */
package com.brirelin.kidssong.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.brirelin.kidssong.R;

public class AppInfoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AppInfoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (WebView)view;
  }

  public static void reset(AppInfoFragment target) {
    target.webView = null;
  }
}
