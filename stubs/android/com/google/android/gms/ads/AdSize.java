// Stand-in for Google Play services ads (not served): the banner sizes the app names.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
