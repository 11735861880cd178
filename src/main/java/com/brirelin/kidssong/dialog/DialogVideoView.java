/*
 * Attached as a click listener to a video row, this builds a menu from the menuDialogViewYoutube
 * string array. Picking the first row plays the video in the YouTube app; picking the second adds
 * it to favorites through VideoController. Any selection then closes the dialog.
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

public class DialogVideoView implements View.OnClickListener {

	private ArrayAdapter<VideoItem> adapter = null;
	private int position;

	public DialogVideoView(ArrayAdapter<VideoItem> adapter, int position) {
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
		final String[] items = getContext().getResources().getStringArray(R.array.menuDialogViewYoutube);
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		
		// A new list adapter for the menu rows; it shadows the video adapter field, so the field
		// is reached as DialogVideoView.this.adapter.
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
				// The handler's position parameter indexes the menu, and getPosition() gives the
				// video index stored at construction. The case order follows the string array;
				// unmatched rows only dismiss.
				switch (position) {
				case 0://View
					VideoController.playWithYoutubeApp(getContext(), DialogVideoView.this.adapter.getItem(getPosition()));
					break;
				case 1://Add to Favorite
					VideoController.addToFavorite(DialogVideoView.this.adapter, getPosition());
					break;
				}
				dialog.dismiss();
			}
		});
		
		dialog.show();
	}
}
