/*
 * Shows the notification sound and vibration settings as two check boxes backed by booleans stored
 * in SessionStore. Views are bound after the layout is set, and then the boxes are filled from
 * storage. Each row click flips the stored value and reloads both boxes, so they show what was
 * saved rather than their own click state.
 */
package com.brirelin.kidssong.ui;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pritator.constant.IC2M;
import com.pritator.tool.SessionStore;
import com.brirelin.kidssong.R;
import com.brirelin.kidssong.abs.BaseFragmentActivity;
import com.brirelin.kidssong.utils.ChangeColorApp;

public class MiscFragmentActivity extends BaseFragmentActivity {
	@InjectView(R.id.checkVibrator)
	CheckBox checkVibrator;
	@InjectView(R.id.checkBoxSound)
	CheckBox checkBoxSound;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.preference_notification);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		setContentView(R.layout.activity_preference_misc);
		// Binding must come after setContentView so the views exist, and before
		// loadingDataFromLocal, which uses the bound check boxes.
		ButterKnife.inject(this);
		loadingDataFromLocal();
		refreshColorBackground();
		
	}

	public void refreshColorBackground(){
		ScrollView layoutMain=(ScrollView)findViewById(R.id.layoutMain);
		ChangeColorApp.changeColorMainBackground(layoutMain);
	}

	@Override
	public void loadingDataFromLocal() {
		super.loadingDataFromLocal();
		boolean isSound=SessionStore.getBoolean(IC2M.NOTIFICATION_SOUND,this);
		boolean isVibrate=SessionStore.getBoolean(IC2M.NOTIFICATION_VIBRATOR,this);
		checkBoxSound.setChecked(isSound);
		checkVibrator.setChecked(isVibrate);
	}
	@OnClick(R.id.rowNotificationSound)
	public void rowNotificationSound(){
		// Flips the stored flag, so a stored true becomes false, then reloads so the check box
		// shows the new value.
		SessionStore.setBoolean(IC2M.NOTIFICATION_SOUND,!SessionStore.getBoolean(IC2M.NOTIFICATION_SOUND, this),this);
		loadingDataFromLocal();
	}
	@OnClick(R.id.rowNotificationVibrator)
	public void rowNotificationVibrator(){
		SessionStore.setBoolean(IC2M.NOTIFICATION_VIBRATOR,!SessionStore.getBoolean(IC2M.NOTIFICATION_VIBRATOR, this),this);
		loadingDataFromLocal();
	}
}
