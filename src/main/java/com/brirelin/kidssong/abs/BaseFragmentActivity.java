/*
 * Base activity for the app's screens. It builds an action bar with a custom title view in the
 * color from MyApplication.colorApp. The home button toggles the navigation drawer on MainActivity
 * and closes any other screen. It also offers helpers for a double-press back exit and a
 * rate-the-app prompt, backed by counters in SessionStore: initRateApp raises COUNT_RATE, and the
 * dialog's OK and later answers reset it and raise COUNT_CANCEL. The IActivity hooks are empty, so
 * subclasses override only what they need.
 */
package com.brirelin.kidssong.abs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pritator.constant.IActivity;
import com.pritator.constant.IGoogleAnalytic;
import com.pritator.kitkat.toaster.KitKatToast;
import com.pritator.tool.ApplicationUtil;
import com.pritator.tool.SessionStore;
import com.brirelin.kidssong.R;
import com.brirelin.kidssong.ui.MainActivity;
import com.startapp.android.publish.StartAppAd;

@SuppressLint("InflateParams")
public class BaseFragmentActivity extends ActionBarActivity implements IActivity, IGoogleAnalytic {

	/**
	 * setTitle writes to this view, so setTitle needs onCreate to have inflated it first.
	 */
	private TextView customTitle = null;
	/**
	 * Time of the last back press in ms. It is 0 until the first press, so the first press always
	 * shows the toast.
	 */
	private long backPressed;

	public StartAppAd startAppAd = new StartAppAd(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(true);
		// Inflated with a null parent, which the class-level InflateParams suppression covers; the
		// action bar receives it as its custom view on the next line.
		customTitle = (TextView) getLayoutInflater().inflate(R.layout.actionbar_layout_text, null);
		getSupportActionBar().setCustomView(customTitle);
		customTitle.setSelected(true);
		
		// Runs after the action bar setup because it replaces the bar's background.
		refreshColorApp();
		
	}

	public void refreshColorApp() {
		// colorApp must be loaded already, which MyApplication.onCreate does. Color.parseColor
		// throws IllegalArgumentException for a string it cannot read, such as one missing the
		// leading #.
		Drawable colorNewDrawable = new ColorDrawable(Color.parseColor(MyApplication.colorApp.getActionBar()));
		getSupportActionBar().setBackgroundDrawable(colorNewDrawable);
	}

	public Activity getActivity() {
		return this;
	}

	@Override
	public void init() {
	}

	@Override
	public void init(View view) {
	}

	@Override
	public void initObjectListener() {
	}

	@Override
	public void loadingDataFromServer() {
	}

	@Override
	public void loadingDataFromLocal() {
	}

	@Override
	public void initValidateForm() {
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean onClick = false;
		switch (item.getItemId()) {

		case android.R.id.home:
			ApplicationUtil.dismissKeyboard(this);
			// On MainActivity the home button toggles the drawer. If the drawer fragment is null
			// nothing happens, yet the event is still reported as handled.
			if (getActivity() instanceof MainActivity) {
				MainActivity mainActivity = ((MainActivity) getActivity());

				if (mainActivity.mNavigationDrawerFragment != null) {

					if (mainActivity.mNavigationDrawerFragment.isDrawerOpen()) {
						mainActivity.mNavigationDrawerFragment.closeDrawer();
					} else {
						mainActivity.mNavigationDrawerFragment.openDrawer();
					}

				}
			} else {
				// Other screens close with the same transition that the rate dialog uses.
				finish();
				getActivity().overridePendingTransition(R.anim.open_main, R.anim.close_next);
			}
			onClick = true;
			break;
		default:
			onClick = super.onOptionsItemSelected(item);
			break;
		}
		return onClick;
	}

	@Override
	protected void onResume() {
		super.onResume();
		ApplicationUtil.dismissKeyboard(this);

	}
	
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		customTitle.setText(title);
	}

	@Override
	public void setTitle(int titleId) {
		super.setTitle(titleId);
		// Resolves the string and goes through setTitle(CharSequence), so the custom title view is
		// updated as well.
		setTitle(getString(titleId));

	}
	
	@Override
	public com.pritator.MyApplication getApplicationContext() {
		return (com.pritator.MyApplication)super.getApplicationContext();
	}

	/**
	 * SessionStore keys for the two counters used by initRateApp and the rate dialog.
	 */
	protected final String COUNT_RATE = "countRate";
	protected final String COUNT_CANCEL ="countCancel";
	protected final int MAX_CANCEL = 5;
	protected final int MAX_RATE = 3;
	

	protected void askRateApp() {
		MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
		builder.title(R.string.app_name);
		builder.content(R.string.backPressedAskRate);
		builder.iconRes(R.drawable.ic_launcher);
		builder.positiveText(R.string.ok);
		builder.negativeText(R.string.cancel);
		builder.neutralText(R.string.later);
		builder.typeface(MyApplication.fontNormal, MyApplication.fontNormal);
		// OK and later both reset the rate counter, raise the cancel counter, show the StartApp
		// back-press ad and close the screen; OK also opens the Play Store first. Cancel adds
		// nothing beyond the dialog's own handling and leaves the counters unchanged.
		builder.callback(new MaterialDialog.ButtonCallback() {

			@Override
			public void onPositive(MaterialDialog dialog) {
				
				ApplicationUtil.openPlaystore(getActivity());
				SessionStore.setInt(COUNT_RATE, 0, getActivity());
				
				increaseMaxAskRate();
				startAppAd.onBackPressed();
				finish();
				getActivity().overridePendingTransition(R.anim.open_main, R.anim.close_next);
			}

			@Override
			public void onNegative(MaterialDialog dialog) {

			}

			@Override
			public void onNeutral(MaterialDialog dialog) {
				SessionStore.setInt(COUNT_RATE, 0, getActivity());
				
				increaseMaxAskRate();
				startAppAd.onBackPressed();
				finish();
				getActivity().overridePendingTransition(R.anim.open_main, R.anim.close_next);
				
			}
		});
		builder.show();
	}
	
	private void increaseMaxAskRate() {
		// Reads the counter, adds one and writes it back; for example, a stored 2 becomes 3.
		int countCancel = SessionStore.getInt(COUNT_CANCEL,getActivity());
		countCancel++;
		SessionStore.setInt(COUNT_CANCEL, countCancel, getActivity());
	}
	

	protected void askBackPressed() {
		// Two presses within 2000 ms exit. A press at 10000 ms followed by one at 11500 ms gives
		// 12000 > 11500 and finishes. A further press at 14000 ms instead would only toast again.
		if (backPressed + 2000 > System.currentTimeMillis()) {
			startAppAd.onBackPressed();
			finish();
		} else {
			KitKatToast.makeText(this, R.string.backPressedAgainToClose, Toast.LENGTH_SHORT).show();
		}
		// Updated on every press, so each toast opens a new 2-second window.
		backPressed = System.currentTimeMillis();
	}

	/**
	 * increase the stored rate-app counter
	 */
	protected void initRateApp() {
		// Same read, increment and write as increaseMaxAskRate, but on COUNT_RATE with this
		// activity as the context.
		int countRate = SessionStore.getInt(COUNT_RATE, this);
		countRate ++;
		SessionStore.setInt(COUNT_RATE,countRate,this);
	}

}
