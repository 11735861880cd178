/*
 * An ArrayAdapter of strings that inflates its own row layout, so each row can carry an icon
 * beside its text. The two-argument constructor leaves icons null and the rows text-only. The
 * three-argument one adds an array of drawable ids that runs parallel to the items.
 */
package com.brirelin.kidssong.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirelin.kidssong.R;

/**
 * Rows of the list dialogs: the text of each item and, when icons are given, the icon at the same
 * index.
 */
public class ListDialogAdapter extends ArrayAdapter<String> {

	private int[] icons = null;

	public ListDialogAdapter(Context context, String[] items) {
		super(context, R.layout.list_item_dialog, items);
	}

	public ListDialogAdapter(Context context, String[] items, int[] icons) {
		this(context, items);
		this.icons = icons;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is. Only the text and, when there are icons, the image
		// and its visibility are written again.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_dialog, parent, false);
		}
		((TextView) convertView.findViewById(R.id.text)).setText(getItem(position));
		if (icons != null) {
			ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
			// The position indexes icons directly, so icons needs an entry for every item; a
			// shorter array throws ArrayIndexOutOfBoundsException.
			icon.setImageResource(icons[position]);
			icon.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
}
