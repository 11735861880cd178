package com.pritator.tool;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class UserEmailFetcher {

	/**
	 * The name of the device's first account, or "" when it has none.
	 */
	public static String getEmail(Context context) {
		Account[] accounts = AccountManager.get(context).getAccounts();
		// Only the first account is used, whatever its type.
		return accounts.length > 0 ? accounts[0].name : "";
	}
}
