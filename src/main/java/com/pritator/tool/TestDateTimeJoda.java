/*
 * Standalone main that prints the millisecond difference between two Dates built with the
 * deprecated setters; the two differ only in the year field.
 */
package com.pritator.tool;

import java.util.Date;

public class TestDateTimeJoda {
	public static void main(String[] s) {

		Date date = new Date();
		// setYear counts years from 1900 and setMonth is zero-based, so 2013 here means year 3913
		// and 9 means October.
		date.setYear(2013);
		date.setMonth(9);
		date.setDate(1);
		date.setHours(0);
		date.setMinutes(0);
		date.setSeconds(0);

		Date d = new Date();
		d.setYear(2017);
		d.setMonth(9);
		d.setDate(1);
		d.setHours(0);
		d.setMinutes(0);
		d.setSeconds(0);



		System.out.println(d.getTime() - date.getTime());
	}
}
