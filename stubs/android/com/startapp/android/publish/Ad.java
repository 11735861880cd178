// Stand-in for the StartApp SDK (not served): an ad as the display listener gets it.
package com.startapp.android.publish;

public class Ad {
}
