/*
 * Turns a YouTube ISO 8601 duration such as "PT1H2M3S" into clock text such as "01:02:03". The
 * input is first padded so that it has a minute part after any hour part and always ends with a
 * seconds part. It is then parsed with three patterns in turn: hours, then minutes, then seconds
 * alone. The hour, minute and second are read back from a Calendar and zero-padded.
 */
package me.youtube.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class YouTubeDurationUtils {
	
	
	public static String convertYouTubeDuration(final String youtubeTimeString) {

		Calendar c = new GregorianCalendar();  
		// A part that YouTube leaves out, as in "PT5M" or "PT1H5S", is filled in with 0.
		String duration = youtubeTimeString;
		// An hour without minutes gets a zero minute part, so "PT1H5S" becomes "PT1H0M5S".
		if (duration.contains("H") && !duration.contains("M")) {
			duration = duration.replace("H", "H0M");
		}
		// A missing seconds part is added, so "PT5M" becomes "PT5M0S".
		if (!duration.endsWith("S")) {
			duration += "0S";
		}
		
	    try {
	        DateFormat df = new SimpleDateFormat("'PT'hh'H'mm'M'ss'S'");        
	        Date d = df.parse(duration);   
	        c.setTime (d);   
	        
	    } catch (ParseException e) {

	    	// Runs only when the text has no hour part; "PT5M0S" is parsed here as 5 minutes and 0
	    	// seconds.
	    	try {
		        DateFormat df = new SimpleDateFormat("'PT'mm'M'ss'S'");        
		        Date d = df.parse(duration);   
		        c.setTime (d);   
		        
		    } catch (ParseException e2) {
		    	
		    	try {
			        DateFormat df = new SimpleDateFormat("'PT'ss'S'");        
			        Date d = df.parse(duration);   
			        c.setTime (d);   
			        
			    } catch (ParseException e3) {
			        // Text that matches none of the three patterns gives an empty string instead
			        // of a time.
			        return "";
			        
			    }
		        
		    }
	        
	    }
		
		// Set desired TimeZone
		c.setTimeZone(TimeZone.getDefault());

		String time = "";
		
		// Hours are shown only when they are above zero, so "PT5M" gives "05:00" while "PT1H5S"
		// gives "01:00:05".
		if ( c.get(Calendar.HOUR) > 0 ) {
			if ( String.valueOf(c.get(Calendar.HOUR)).length() == 1 ) {
				time += "0" + c.get(Calendar.HOUR);
			} else {
				time += c.get(Calendar.HOUR);
			}
			time += ":";
		}
		
		if ( String.valueOf(c.get(Calendar.MINUTE)).length() == 1 ) {
			time += "0" + c.get(Calendar.MINUTE);
		} else {
			time += c.get(Calendar.MINUTE);
		}
		
		time += ":";
		
		if ( String.valueOf(c.get(Calendar.SECOND)).length() == 1 ) {
			time += "0" + c.get(Calendar.SECOND);
		} else {
			time += c.get(Calendar.SECOND);
		}

		return time;
	}	
	
}
