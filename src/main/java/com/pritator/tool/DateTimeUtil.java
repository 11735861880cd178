/*
 * Date helpers built on SimpleDateFormat and Joda-Time. They shift an instant by the device's raw
 * zone offset, compute an age in whole years, and convert between strings, Dates and epoch
 * milliseconds using the pattern constants. Each call builds a fresh formatter, so no formatter
 * state is shared between calls. A parse failure yields an empty string, null or -1, depending on
 * the method.
 */
package com.pritator.tool;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import org.joda.time.DateTime;
import org.joda.time.Years;

public class DateTimeUtil {

	public static String DATE_FORMAT_ddMMyyyyHHmmss = "dd/MMM/yyyy HH:mm:ss";
	public static String DATE_FORMAT_yyyyMMddHHmmssSS = "yyyyMMddHHmmssSS";
	public static String DATE_FORMAT_yyyyMMdd = "yyyy-MM-dd";
	public static String DATE_FORMAT_ddMMyyyy = "dd/MM/yyyy";
	/**
	 * F is SimpleDateFormat's day-of-week-in-month number, e.g. 1 for any of the first seven days.
	 */
	public static String DATE_FORMAT_FddMMyyyy = "F/dd/MM/yyyy";
	public static String DATE_FORMAT_MMddyyyy = "MM/dd/yyyy";
	public static String DATE_FORMAT_mmmmYYY = "MMM yyyy";



	/**
	 * Adds the default zone's raw offset, which ignores daylight saving; e.g. at UTC+7 the instant
	 * 00:00 UTC becomes 07:00 UTC.
	 */
	public static Date getDateFromZoneZero(Date date) {
		GregorianCalendar dateSent = new GregorianCalendar();
		dateSent.setTime(date);
		return new DateTime(dateSent.getTimeInMillis() + new GregorianCalendar().getTimeZone().getRawOffset()).toDate();
	}

	public static DateTime getDateFromZoneZero(DateTime date) {
		GregorianCalendar dateSent = new GregorianCalendar();
		dateSent.setTime(date.toDate());
		return new DateTime(dateSent.getTimeInMillis() + new GregorianCalendar().getTimeZone().getRawOffset());
	}

	/**
	 * Counts whole years from dob to now, rounded down, so one day before a 20th birthday gives
	 * 19; a dob in the future gives a negative value.
	 */
	public static Integer getAge(Date dob) {

		DateTime dateTimeNow = new DateTime();
		DateTime dateTimeBefore = new DateTime(dob);
		return Years.yearsBetween(dateTimeBefore, dateTimeNow).getYears();
	}

	/**
	 * get time now : format yyyyMMddHHmmssSS
	 */
	public static String getTimeNow() {
		// Capital SS is milliseconds padded to at least two digits, so 5 ms prints "05" and 123 ms
		// prints "123"; the result is 16 or 17 characters long.
		SimpleDateFormat timeStampFormat = new SimpleDateFormat(DATE_FORMAT_yyyyMMddHHmmssSS);
		Date myDate = new Date();
		return timeStampFormat.format(myDate);
	}
	/**
	 * Reparses a string from one pattern into another, e.g. from DATE_FORMAT_yyyyMMdd into
	 * DATE_FORMAT_ddMMyyyy with the day first. On a ParseException it prints the stack trace and
	 * returns "".
	 */
	@SuppressLint ("SimpleDateFormat")
	public static String FormatDate(String formatIn, String formatOut,
			String date) {
		SimpleDateFormat outputFormat = new SimpleDateFormat(formatIn);
		SimpleDateFormat formater = new SimpleDateFormat(formatOut);
		Date d;
		String s = "";
		try {
			d = outputFormat.parse(date);
			s = formater.format(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return s;
	}
	public static String getDateToString(Date date,
			String formatOut) {
		SimpleDateFormat formater = new SimpleDateFormat(formatOut);
		return formater.format(date);
	}


	/**
	 * Returns null when the text does not match formatIn, so callers must check the result.
	 */
	public static Date getStringToDate(String formatIn, String date){
		Date d = null;
		try {
			SimpleDateFormat outputFormat = new SimpleDateFormat(formatIn);
			d = outputFormat.parse(date);
		} catch (ParseException e) {

		}
		return d;
	}

	/**
	 * Returns epoch milliseconds for the text parsed in the default time zone, or -1 when parsing
	 * fails.
	 */
	@SuppressLint ("SimpleDateFormat")
	public static long getTimeStam(String dataStr, String formatData) {
		long time = -1;
		SimpleDateFormat outputFormat = new SimpleDateFormat(formatData);
		try {
			time = ((outputFormat.parse(dataStr)).getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return time;
	}

}
