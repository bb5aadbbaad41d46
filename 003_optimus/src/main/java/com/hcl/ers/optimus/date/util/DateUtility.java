/*
 * Static helpers that compute dates relative to today or to a parsed date string, and return most
 * results as "dd-MM-yyyy" text. The working-day methods use one of two weekends:
 * subtractNWorkingDays and addNWorkingDays skip Saturday and Sunday, while getWorkingDays and
 * calculateWorkingDays skip Friday and Saturday. The class keeps no state, and every method builds
 * its own formatters, so no SimpleDateFormat instance is shared between calls. Most methods catch
 * their exceptions and return "", null or 0 instead; previousDates throws ParseException to the
 * caller.
 */
package com.hcl.ers.optimus.date.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

public class DateUtility {

	/**
	 * Prints today's date as day-month-year through getCurrentDateWithUserDefinedFormat; the
	 * returned string is not used.
	 */
	public static void main(String[] args) {
		try {
			getCurrentDateWithUserDefinedFormat("dd-MM-yyyy");
		}

		catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Substract N working days from current date
	public static String subtractNWorkingDays(int in) {

		String resultDate="";	
		try {

			System.out.println("Enter number of working days : ");
			// Today counts as the first working day, so the walk covers in-1 more working days;
			// when in is 1 or less the loop does not run and today is returned.
			int limit = in-1;
			int orignalLimit = limit;
			Calendar calendar = Calendar.getInstance();
			System.out.println("Current Date : "+calendar.getTime());
			// limit grows inside the loop, so every weekend day stepped over costs one extra step.
			// Run on a Monday with in=3: limit starts at 2, Sunday makes it 3, Saturday makes it
			// 4, and the walk ends on Thursday.
			for (int i=1; i<=limit; i++){
				calendar.add(Calendar.DATE, -1);
				// Calendar.SUNDAY is 1 and Calendar.SATURDAY is 7.
				if (calendar.get(Calendar.DAY_OF_WEEK) == 1 || calendar.get(Calendar.DAY_OF_WEEK) == 7)
					limit++;
			}

			SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");
			resultDate = format1.format(calendar.getTime()); 

			System.out.println("Before "+orignalLimit+" working day/s resultDate : "+resultDate);        
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		// A failure inside the try leaves resultDate as "".
		return resultDate;
	}

	public static String addNWorkingDays(String startDate,int days) {

		String resultDate="";	
		try {

			System.out.println("Enter number of working days : ");

			Date date = new Date();
			java.text.SimpleDateFormat s = new SimpleDateFormat( "dd-MM-yyyy" );
			// The start date must be "dd-MM-yyyy"; a parse error skips the walk and the method
			// returns "".
			Date dateObj = s.parse( startDate );
			Calendar calendar = Calendar.getInstance();
			calendar.setTime( dateObj );
			date = calendar.getTime();
			System.out.println("Current Date : "+calendar.getTime());
			// days is raised for each weekend day reached. Starting on a Friday with days=1:
			// Saturday raises it to 2, Sunday raises it to 3, and the third step lands on Monday.
			for (int i=1; i<=days; i++){
				calendar.add(Calendar.DATE, 1);
				if (calendar.get(Calendar.DAY_OF_WEEK) == 1 || calendar.get(Calendar.DAY_OF_WEEK) == 7)
					days++;
			}

			SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");
			resultDate = format1.format(calendar.getTime()); 

			// By this point days counts every calendar day stepped, weekend days included, not the
			// number asked for.
			System.out.println("Before "+days+" working day/s resultDate : "+resultDate);        
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return resultDate;
	}

	/**
	 * Moves today by days calendar days with no working-day rule; a negative value moves back.
	 * null comes back only when an exception is caught.
	 */
	public static String addDays(int days) {
		String resultDate="";
		try {
			Date date = new Date();
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTime( date );
			cal.add( Calendar.DATE, days);
			SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");
			resultDate = format1.format(cal.getTime()); 
			return resultDate;
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String subtractDays(int days) {

		String resultDate="";
		try {
			Date date = new Date();
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTime( date );
			// Negating days means a negative argument moves forward.
			cal.add( Calendar.DATE, -days);
			SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");
			resultDate = format1.format(cal.getTime()); 
			System.out.println("Expected: "+resultDate);
			return resultDate;
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getWorkingDays(String startDate,int days) {

		String resultDate="";	
		try {
			System.out.println("startDate in macro>>>"+startDate);
			System.out.println("days in macro>>>"+days);
			Date date = new Date();
			SimpleDateFormat s = new SimpleDateFormat( "dd-MM-yyyy" );

			Date dateObj = s.parse( startDate );
			Calendar calendar = Calendar.getInstance();
			calendar.setTime( dateObj );
			date = calendar.getTime();
			int i=0;
			// i counts only Sunday to Thursday, and the first step is always the day after the
			// start. From a Thursday with days=1, Friday and Saturday are passed over and Sunday
			// is returned. With days at 0 or below, the start date comes back unchanged.
			while (i < days) 
			{
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				// Friday and Saturday are not counted
				if ((calendar.get(Calendar.DAY_OF_WEEK) >= Calendar.FRIDAY));
				else
					i++;
			}
			date = calendar.getTime();
			resultDate = s.format(date);
			System.out.println("Final result date>>>>"+s.format(date));
			return resultDate;
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;     
	}

	/**
	 * Both dates are midnights in the default zone, so the millisecond gap is rounded to whole
	 * days. Yesterday gives "1", and a future date gives a negative count.
	 */
	public static String getDiffDaysBetweenDateFromCurrentDate(String startDate) {

		String resultDays="";
		try {
			SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
			Date date1 = myFormat.parse(startDate);
			Date date = new Date();
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTime( date );
			// Format and re-parse to drop the time of day
			SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");
			String endresultDate = format1.format(cal.getTime()); 
			Date date2 = myFormat.parse(endresultDate);
			long diff = date2.getTime() - date1.getTime();
			// Rounding absorbs 23- and 25-hour days at daylight-saving changes, where the raw
			// division would give a fraction such as 0.958.
			resultDays=Math.round(diff / (double) TimeUnit.DAYS.toMillis(1))+"";
			return resultDays;
		}  catch (Exception e) {
			e.printStackTrace();
		}   
		return null;

	}

	/**
	 * Compares the d1 midnight with today's midnight: negative if d1 is earlier, 0 if it is the
	 * same day, positive if later.
	 */
	public static int compareDates(String d1)
	{
		int val=0;
		try{        
			SimpleDateFormat sdf   = new SimpleDateFormat("dd-MM-yyyy");
			Date curdate = new Date();
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTime( curdate );
			String currentDate = sdf.format(cal.getTime());

			Date date1=new SimpleDateFormat("dd-MM-yyyy").parse(d1);
			Date date2=new SimpleDateFormat("dd-MM-yyyy").parse(currentDate); 



			val=date1.compareTo(date2);
		}catch(Exception ex){
			ex.printStackTrace();
			// A parse failure also yields 0, the same value as a date equal to today.
			val=0;
		}

		return val;
	}


	/**
	 * Parses inputdate with the caller's pattern and subtracts whole days. Date normalises an
	 * underflowing day of the month, so day 2 minus 5 lands near the end of the previous month.
	 */
	public static Date previousDates(String inputdate,int days,String format)throws ParseException
	{
		Date date=new SimpleDateFormat(format).parse(inputdate);
		date.setDate(date.getDate()-days);
		System.out.println("Date subtracted :"+date);
		return date;
	}

	public static String getCurrentDate(String dateFormat) {
		String currentDate=null;
		try{

			// A malformed pattern makes ofPattern throw IllegalArgumentException, and zone or
			// offset fields fail when formatting a LocalDateTime; both cases are caught, and null
			// is returned.
			DateTimeFormatter dtf = DateTimeFormatter.ofPattern(dateFormat); 
			LocalDateTime now = LocalDateTime.now();
			System.out.println(dtf.format(now)); 

			currentDate= dtf.format(now).toString();

		}catch(Exception e){
			System.out.println("Exception occurred in getCurrentDate Method "+e);
		}
		return currentDate;
	}


	/**
	 * Uses a Monday-to-Friday week: Sunday and Monday step back to Friday, and every other day,
	 * Saturday included, steps back one day, so Saturday also yields Friday.
	 */
	public static LocalDate getPreviousWorkingDay(LocalDate date) {
		DayOfWeek dayOfWeek = DayOfWeek.of(date.get(ChronoField.DAY_OF_WEEK));
		switch (dayOfWeek) {
		case SUNDAY:
			return date.minus(2, ChronoUnit.DAYS);
		case MONDAY:
			return date.minus(3, ChronoUnit.DAYS);
		default:
			return date.minus(1, ChronoUnit.DAYS);
		}
	}


	/**
	 * Counts forward from startDate ("dd/MM/yyyy") on a Sunday-to-Thursday week, as getWorkingDays
	 * does, and returns the date as "MMM dd, yyyy". A parse error returns "".
	 */
	public static String calculateWorkingDays(String startDate,int days) {

		String resultDate="";
		try {
		Date date = new Date();
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat s = new SimpleDateFormat( "dd/MM/yyyy" );
		calendar.setTime( s.parse( startDate ) );
		date = calendar.getTime();
		System.out.println( s.format( date ));
		// i advances only on days that are counted, so the loop ends on the days-th
		// Sunday-to-Thursday date after the start.
		for( int i=0; i < days;  ){
			calendar.add( Calendar.DATE, 1 );
			// Friday and Saturday are not counted
			if(calendar.get(Calendar.DAY_OF_WEEK)>=Calendar.FRIDAY);
			else
				i++; 
		}
		date = calendar.getTime();
		// Only the output is switched to the "MMM dd, yyyy" pattern; parsing already used
		// "dd/MM/yyyy".
		s = new SimpleDateFormat( "MMM dd, yyyy" );
		resultDate = s.format( date );
		System.out.println( resultDate );
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return resultDate;     
	}

	/**
	 * Same steps and failure handling as getCurrentDate: an invalid or unsupported pattern gives
	 * null.
	 */
	public static String getCurrentDateWithUserDefinedFormat(String dateFormat) {
		String currentDate = null;
		try{
			DateTimeFormatter dtf = DateTimeFormatter.ofPattern(dateFormat);

			LocalDateTime now = LocalDateTime.now();
			System.out.println(dtf.format(now)); 

			currentDate= dtf.format(now).toString();

		}catch(Exception e){
			System.out.println("Exception occurred in getCurrentDate Method "+e);
		}
		return currentDate;

	}

}
