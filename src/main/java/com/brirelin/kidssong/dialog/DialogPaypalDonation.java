/*
 * Shows a donation list dialog as soon as an instance is constructed. Row titles come from the
 * PayPal entries in the cached home response. Tapping a row opens that entry's URL in a browser,
 * sends an analytics event labelled with the title, then closes the dialog.
 */
package com.brirelin.kidssong.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pritator.constant.IGoogleAnalytic;
import com.pritator.tool.ApplicationUtil;
import com.google.analytics.MyGoogleAnalytics;
import com.brirelin.kidssong.R;
import com.brirelin.kidssong.datasource.HomePageDAO;
import com.brirelin.kidssong.model.HomeResponseVO;
import com.brirelin.kidssong.model.PaypalVO;

import java.util.List;

public class DialogPaypalDonation {

	public DialogPaypalDonation(Context context) {
		showDialog(context);
	}

	private void showDialog(final Context context) {
		HomeResponseVO result = HomePageDAO.getHomeResponseFromCache(context);
		final List<PaypalVO> paypalVOs = result.getPaypal();
		// items[i] is the title of paypalVOs.get(i), so one click position picks both the URL and
		// the analytics label; position 2, for example, gives the third entry's URL and title.
		final String[] items = new String[paypalVOs.size()];
		for (int i=0; i<paypalVOs.size(); i++) {
			items[i] = paypalVOs.get(i).getTitle();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		// Every entry in ids is the same drawable, passed to the adapter alongside the titles.
		final int[] ids = new int[]{R.drawable.ic_paypal_donation, R.drawable.ic_paypal_donation, R.drawable.ic_paypal_donation, R.drawable.ic_paypal_donation, R.drawable.ic_paypal_donation, R.drawable.ic_paypal_donation, R.drawable.ic_paypal_donation, R.drawable.ic_paypal_donation};
		ListDialogAdapter adapter = new ListDialogAdapter(context, items, ids);
		ListView listView = new ListView(context);
		listView.setDividerHeight(0);
		listView.setBackgroundColor(context.getResources().getColor(R.color.actionBarBG));
		listView.setAdapter(adapter);
		
		builder.setView(listView);
		builder.setTitle(null);
		
		// The dialog is created before the click listener is attached because the listener
		// captures it in order to dismiss it after a tap.
		final AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				ApplicationUtil.openWebBrowser(context, paypalVOs.get(position).getUrl());
				MyGoogleAnalytics.newInstance(context);
				MyGoogleAnalytics.sendEvent(IGoogleAnalytic.CATEGORY.Donation.toString(), IGoogleAnalytic.ACTION.Paypal.toString(), items[position], null);
				dialog.dismiss();
			}
		});
		
		dialog.show();
	}
}
