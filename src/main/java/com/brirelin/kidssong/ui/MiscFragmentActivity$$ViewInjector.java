/*
 * Binds MiscFragmentActivity's views. inject looks up each required view from source, stores the
 * two check boxes in the target's fields, and gives the two rows click listeners that call the
 * target's matching methods. reset clears only the fields, and the row listeners stay attached.
 */
package com.brirelin.kidssong.ui;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brirelin.kidssong.R;

public class MiscFragmentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MiscFragmentActivity target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing, instead of handing
    // back null.
    view = finder.findRequiredView(source, R.id.checkVibrator, "field 'checkVibrator'");
    target.checkVibrator = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.checkBoxSound, "field 'checkBoxSound'");
    target.checkBoxSound = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.rowNotificationSound, "method 'rowNotificationSound'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.rowNotificationSound();
        }
      });
    view = finder.findRequiredView(source, R.id.rowNotificationVibrator, "method 'rowNotificationVibrator'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.rowNotificationVibrator();
        }
      });
  }

  public static void reset(MiscFragmentActivity target) {
    target.checkVibrator = null;
    target.checkBoxSound = null;
  }
}
