/*
 * Acts as a click listener for one video in a history list. Clicking opens a menu read from the
 * menuDialogHistory string array. The chosen row plays the video in the YouTube app, deletes it
 * from history or adds it to favorites through VideoController, and the dialog closes after any
 * tap.
 */
package com.brirelin.kidssong.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brirelin.kidssong.R;
import com.brirelin.kidssong.utils.VideoController;

import me.youtube.model.VideoItem;

public class DialogVideoHistory implements View.OnClickListener {

	private ArrayAdapter<VideoItem> adapter = null;
	private int position;

	public DialogVideoHistory(ArrayAdapter<VideoItem> adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	public Context getContext() {
		return adapter.getContext();
	}

	public int getPosition() {
		return position;
	}

	@Override
	public void onClick(View view) {
		showDialog();
	}

	private void showDialog() {
		final String[] items = getContext().getResources().getStringArray(R.array.menuDialogHistory);
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		
		// The menu's own adapter hides the field holding the video list, so the handler below uses
		// DialogVideoHistory.this.adapter to act on the video.
		ListDialogAdapter adapter = new ListDialogAdapter(getContext(), items);
		ListView listView = new ListView(getContext());
		listView.setDividerHeight(0);
		listView.setBackgroundColor(getContext().getResources().getColor(R.color.actionBarBG));
		listView.setAdapter(adapter);
		
		builder.setView(listView);
		builder.setTitle(null);
		
		final AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The switch runs on the clicked menu row, not on the video. The video is located
				// by getPosition(), the index fixed at construction. The three cases must match
				// the order of entries in menuDialogHistory, or a tap triggers the wrong action.
				switch (position) {
				case 0://View
					VideoController.playWithYoutubeApp(getContext(), DialogVideoHistory.this.adapter.getItem(getPosition()));
					break;
				case 1://Remove
					VideoController.deleteFromHistory(DialogVideoHistory.this.adapter, getPosition());
					break;
				case 2://Add to favorite
					VideoController.addToFavorite(DialogVideoHistory.this.adapter, getPosition());
					break;
				}
				dialog.dismiss();
			}
		});
		
		dialog.show();
	}
}
