// Stand-in for material-dialogs' MaterialDialog (not served): a framework AlertDialog built by a
// Builder with the same calls; the buttons call the ButtonCallback.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TextView;

public class MaterialDialog extends AlertDialog {

	protected MaterialDialog(Context context) {
		super(context);
	}

	public static abstract class ButtonCallback {
		public void onPositive(MaterialDialog dialog) {
		}

		public void onNegative(MaterialDialog dialog) {
		}

		public void onNeutral(MaterialDialog dialog) {
		}
	}

	public static class Builder {
		private final Context context;
		private CharSequence title;
		private CharSequence content;
		private int iconRes;
		private CharSequence positiveText;
		private CharSequence negativeText;
		private CharSequence neutralText;
		private Typeface contentFont;
		private ButtonCallback callback;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder title(int titleRes) {
			return title(context.getString(titleRes));
		}

		public Builder title(CharSequence title) {
			this.title = title;
			return this;
		}

		public Builder content(int contentRes) {
			return content(context.getString(contentRes));
		}

		public Builder content(CharSequence content) {
			this.content = content;
			return this;
		}

		public Builder iconRes(int iconRes) {
			this.iconRes = iconRes;
			return this;
		}

		public Builder positiveText(int textRes) {
			positiveText = context.getString(textRes);
			return this;
		}

		public Builder negativeText(int textRes) {
			negativeText = context.getString(textRes);
			return this;
		}

		public Builder neutralText(int textRes) {
			neutralText = context.getString(textRes);
			return this;
		}

		/**
		 * The title font is ignored in this stub, whereas material-dialogs uses the first typeface
		 * for the title and buttons and the second for the content.
		 */
		public Builder typeface(Typeface titleFont, Typeface contentFont) {
			this.contentFont = contentFont;
			return this;
		}

		public Builder callback(ButtonCallback callback) {
			this.callback = callback;
			return this;
		}

		public MaterialDialog show() {
			final MaterialDialog dialog = new MaterialDialog(context);
			dialog.setTitle(title);
			dialog.setMessage(content);
			if (iconRes != 0) {
				dialog.setIcon(iconRes);
			}
			DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface d, int which) {
					if (callback == null) {
						return;
					}
					if (which == BUTTON_POSITIVE) {
						callback.onPositive(dialog);
					} else if (which == BUTTON_NEGATIVE) {
						callback.onNegative(dialog);
					} else {
						callback.onNeutral(dialog);
					}
				}
			};
			if (positiveText != null) {
				dialog.setButton(BUTTON_POSITIVE, positiveText, listener);
			}
			if (negativeText != null) {
				dialog.setButton(BUTTON_NEGATIVE, negativeText, listener);
			}
			if (neutralText != null) {
				dialog.setButton(BUTTON_NEUTRAL, neutralText, listener);
			}
			dialog.show();
			TextView message = (TextView) dialog.findViewById(android.R.id.message);
			if (message != null && contentFont != null) {
				message.setTypeface(contentFont);
			}
			return dialog;
		}
	}
}
