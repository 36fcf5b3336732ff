/*
 * Formats and parses the values the rest of the app shows as text: amounts kept as integer
 * hundredths (or other fixed decimal counts), dates as "yyyy-mm-dd" strings or Unix seconds,
 * apartment labels, association addresses and chart categories. Amount formatting turns an int
 * into a grouped string with a comma for decimals, and the unformat methods turn such user text
 * back into the same scaled int. Date helpers check the fixed-width layout by hand and return an
 * empty string on bad input. Month and weekday names come from Android string arrays, read through
 * EBlocApp.getAppContext(). formatNumberLiteral spells an amount out in Romanian words.
 */
package com.evdazo.ebloc.ro.utils;

import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfo;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.ui.payment.Apartment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormattingUtils
{

	/**
	 * Name arrays are loaded from resources on first use and kept in these static fields for the
	 * rest of the process; several methods read them without loading them first.
	 */
	private static String[] monthsShort;
	private static String[] monthsLong;
	private static String[] daysOfWeek;

	/**
	 * Takes a "yyyy-mm" string and returns month name plus year, e.g. ("2017-06", true, true)
	 * gives the short name of month 6 followed by " 17". It returns "" for a wrong length, a
	 * missing dash, non-numeric parts, or a year or month out of range.
	 */
	public static String convertMonthToFriendlyFormat( String date, boolean shortMonth, boolean yearShort )
	{
		if (monthsShort == null)
			monthsShort = EBlocApp.getAppContext().getResources().getStringArray( R.array.months_short_array );

		if (monthsLong == null)
			monthsLong = EBlocApp.getAppContext().getResources().getStringArray( R.array.months_array );

		// Only the dash at index 4 is checked; the numeric parts are checked by the parse below.
		if (date.length() != 7 || date.charAt( 4 ) != '-')
			return "";

		int year, month;

		try
		{
			year = Integer.valueOf( date.substring( 0, 4 ) );
			month = Integer.valueOf( date.substring( 5 ) );
		}
		catch( Exception e )
		{
			e.printStackTrace();
			return "";
		}

		// The month check keeps the array index month - 1 within 0..11.
		if (year < 1900 || year > 2100 || month < 1 || month > 12)
			return "";

		// year % 100 with "%02d" turns 2005 into "05", not "5".
		return (shortMonth ? monthsShort[ month - 1 ] : monthsLong[ month - 1 ]) + " " + (yearShort ? String.format( "%02d", year % 100 ) : String.format( "%04d", year ));
	}

	/**
	 * Same as the month variant, but takes "yyyy-mm-dd" and puts a zero-padded day first, e.g.
	 * "2017-06-02" becomes "02 " + month name + " 2017". The day is only checked against 1..31,
	 * not against the month's length. The month arrays it loads here are also used directly by
	 * convertDateToFriendlyInterval.
	 */
	public static String convertDateToFriendlyFormat( String date, boolean shortMonth, boolean yearShort )
	{
		if (monthsShort == null)
			monthsShort = EBlocApp.getAppContext().getResources().getStringArray( R.array.months_short_array );

		if (monthsLong == null)
			monthsLong = EBlocApp.getAppContext().getResources().getStringArray( R.array.months_array );

		if (date.length() != 10 || date.charAt( 4 ) != '-' || date.charAt( 7 ) != '-')
			return "";

		int year, month, day;

		try
		{
			year = Integer.valueOf( date.substring( 0, 4 ) );
			month = Integer.valueOf( date.substring( 5, 7 ) );
			day = Integer.valueOf( date.substring( 8 ) );
		}
		catch( Exception e )
		{
			e.printStackTrace();
			return "";
		}

		if (year < 1900 || year > 2100 || month < 1 || month > 12 || day < 1 || day > 31)
			return "";

		return String.format( "%02d", day ) + " " + (shortMonth ? monthsShort[ month - 1 ] : monthsLong[ month - 1 ]) + " " + (yearShort ? String.format( "%02d", year % 100 ) : String.format( "%04d", year ));
	}

	/**
	 * Cleans up an amount as the user types it. Dots become commas, everything but digits and
	 * commas is dropped, and only the last comma is kept. Extra leading zeros are trimmed, and the
	 * integer part is cut to maxIntegerDigits (clamped to 1..6) and the decimals to
	 * maxDecimalDigits (clamped to 1..3). One space is then put before the last three integer
	 * digits. Example with ("1234567.891", 6, 2): "1234567,891", then "123456,891", then
	 * "123456,89", then "123 456,89". Empty input returns "".
	 */
	public static String adjustTextNumberFormat( String textNumber, int maxIntegerDigits, int maxDecimalDigits, boolean showNegativeSign )
	{
		if (maxIntegerDigits < 1)
			maxIntegerDigits = 1;

		if (maxIntegerDigits > 6)
			maxIntegerDigits = 6;

		if (maxDecimalDigits < 1)
			maxDecimalDigits = 1;

		if (maxDecimalDigits > 3)
			maxDecimalDigits = 3;

		// A minus anywhere in the text marks the number negative; the filter below removes the
		// minus itself.
		boolean negative = (textNumber.indexOf( '-' ) != -1);
		textNumber = textNumber.replace( '.', ',' );

		// Keep only digits and commas.
		String amount = "";
		for (int i = 0; i < textNumber.length(); i++)
			if (textNumber.charAt( i ) == ',' || (textNumber.charAt( i ) >= '0' && textNumber.charAt( i ) <= '9'))
				amount = amount + textNumber.charAt( i );

		// Replace last occurrence of comma by a char 'x' and afterwards
		// delete all remaining commas and restore 'x' to comma.
		int nbOfCommas = 0;
		int indexOfLastComma = -1;

		for (int i = 0; i < amount.length(); i++)
		{
			if (amount.charAt( i ) == ',')
			{
				nbOfCommas++;
				indexOfLastComma = i;
			}
		}

		// The 'x' placeholder cannot clash with the text, since only digits and commas remain at
		// this point. For example "1,234,5" becomes "1234,5".
		if (nbOfCommas > 1)
		{
			StringBuilder sb = new StringBuilder( amount );
			sb.setCharAt( indexOfLastComma, 'x' );
			amount = sb.toString().replace( ",", "" ).replace( "x", "," );
		}

		// Delete duplicate zeros or first starting zero if followed by a digit
		while (amount.length() > 1 && amount.charAt( 0 ) == '0' && amount.charAt( 1 ) == '0')
			amount = amount.substring( 1 );

		// After the loop above at most one leading zero is left, so "007" ends as "7", while "0,5"
		// keeps its zero because a comma follows.
		if (amount.length() > 1 && amount.charAt( 0 ) == '0' && amount.charAt( 1 ) != ',')
			amount = amount.substring( 1 );

		int posOfComma = amount.indexOf( ',' );
		if (posOfComma != -1)
		{
			// An entry like ",5" gets a leading zero, "0,5", and the index is moved to match the
			// new first character.
			if (posOfComma == 0)
			{
				amount = "0" + amount;
				posOfComma++;
			}

			// Drops the extra integer digits on the right, keeping the first maxIntegerDigits
			// digits and the comma with what follows.
			if (posOfComma > maxIntegerDigits)
				amount = amount.substring( 0, maxIntegerDigits ) + amount.substring( posOfComma );

			posOfComma = amount.indexOf( ',' );
			// The comma may have moved after the cut above, so its index is looked up again before
			// the decimals are counted.
			if (amount.length() - posOfComma - 1 > maxDecimalDigits)
				amount = amount.substring( 0, posOfComma + maxDecimalDigits + 1 );
		}
		else
		{
			if (amount.length() > maxIntegerDigits)
				amount = amount.substring( 0, maxIntegerDigits );
		}

		// Only one separator is inserted; that is enough because the integer part is capped at six
		// digits.
		posOfComma = amount.indexOf( ',' );
		if (posOfComma != -1)
		{
			if (posOfComma > 3)
				amount = amount.substring( 0, posOfComma - 3 ) + " " + amount.substring( posOfComma - 3 );
		}
		else
		{
			if (amount.length() > 3)
				amount = amount.substring( 0, amount.length() - 3 ) + " " + amount.substring( amount.length() - 3 );
		}

		// Prefix negative number with '-'
		if (showNegativeSign && negative)
			return "- " + amount;

		return amount;
	}

	/**
	 * Formats a value held in hundredths with two decimals and spaces between thousands groups.
	 * For example, 123456 becomes "1 234,56", 42 becomes "0,42", 5 becomes "0,05", and -150
	 * becomes "- 1,50".
	 */
	public static String formatNumber( int value )
	{
		boolean negative = (value < 0);
		String result = String.valueOf( negative ? -value : value );

		// The length checks run one after another, but each one that matches makes the string at
		// least four characters long, so no later check matches too.
		if (result.length() < 3)
		{
			if (result.length() == 2)
				result = "0," + result;

			if (result.length() == 1)
				result = "0,0" + result;

			if (result.length() == 0)
				result = "0,00";
		}
		else
		{
			// The loop walks the integer digits from right to left and puts a space before every
			// third digit, except before the first one. With "1234" this gives "4", "34", " 234",
			// then "1 234".
			String decimal = result.substring( result.length() - 2 );
			String integer = result.substring( 0, result.length() - 2 );
			result = "";
			int index = 1;

			for (int i = integer.length() - 1; i >= 0; i--)
			{
				result = integer.charAt( i ) + result;
				if (index % 3 == 0 && i > 0)
					result = " " + result;

				index++;
			}

			result = result + "," + decimal;
		}

		if (negative)
			result = "- " + result;

		return result;
	}

	/**
	 * Parses text shown by formatNumber back into hundredths, e.g. "1 234,5" becomes "1234,50" and
	 * then 123450. Spaces, dots and plus signs are dropped, so a dot counts as a thousands
	 * separator: "12.50" gives 125000. It returns 0 for any other non-digit, for more than one
	 * comma, or for more than 10 characters including the comma, which allows at most 7 integer
	 * digits. Empty text returns 0.
	 */
	public static int unformatNumber( String amount )
	{
		amount = amount.replace( " ", "" ).replace( ".", "" ).replace( "+", "" );

		boolean negative = (amount.indexOf( '-' ) != -1);
		amount = amount.replace( "-", "" );

		int nbOfCommas = 0;
		int posOfComma = -1;

		// Allow only digits and commas.
		for (int i = 0; i < amount.length(); i++)
		{
			if (amount.charAt( i ) != ',' && (amount.charAt( i ) < '0' || amount.charAt( i ) > '9'))
				return 0;

			if (amount.charAt( i ) == ',')
			{
				nbOfCommas++;
				posOfComma = i;
			}
		}

		if (nbOfCommas > 1) // Accept only one comma.
			return 0;

		if (nbOfCommas == 0)
		{
			// No comma, add decimal part
			amount = amount + ",00";
		}
		else if (nbOfCommas == 1)
		{
			int nbOfDigitsAfterComma = amount.length() - posOfComma - 1;

			if (nbOfDigitsAfterComma == 0)
				amount = amount + "00"; // Comma without decimal part, add decimal part

			else if (nbOfDigitsAfterComma == 1)
				amount = amount + "0"; // One decimal digit, add the other digit.

			else if (nbOfDigitsAfterComma > 2)
				amount = amount.substring( 0, posOfComma + 3 ); // More than 2 decimal digits, retain only 2 decimals.
		}

		// Maximum 10 characters, including comma.
		if (amount.length() > 10)
			return 0;

		// Delete comma (this is an integer, without decimal digits).
		amount = amount.replace( ",", "" );

		if (negative)
			amount = "-" + amount;

		return Integer.valueOf( amount );
	}

	/**
	 * Works like the two-decimal overload, but the scale comes from digitsAfterComma and the
	 * length cap from digitsBeforeComma. For example, "2,5" with 3 decimals becomes "2,500" and
	 * then 2500. With 5 digits before the comma, "123456,1" is over the 9-character cap and
	 * returns 0.
	 */
	public static int unformatNumber( String amount, int digitsBeforeComma, int digitsAfterComma )
	{
		amount = amount.replace( " ", "" ).replace( ".", "" ).replace( "+", "" );

		boolean negative = (amount.indexOf( '-' ) != -1);
		amount = amount.replace( "-", "" );

		int nbOfCommas = 0;
		int posOfComma = -1;

		// Allow only digits and commas.
		for (int i = 0; i < amount.length(); i++)
		{
			if (amount.charAt( i ) != ',' && (amount.charAt( i ) < '0' || amount.charAt( i ) > '9'))
				return 0;

			if (amount.charAt( i ) == ',')
			{
				nbOfCommas++;
				posOfComma = i;
			}
		}

		if (nbOfCommas > 1) // Accept only one comma.
			return 0;

		if (nbOfCommas == 0)
		{
			// No comma, add decimal part
			amount = amount + "," + characterXTimes( "0", digitsAfterComma );
		}
		else if (nbOfCommas == 1)
		{
			int nbOfDigitsAfterComma = amount.length() - posOfComma - 1;

			// This cut leaves nbOfDigitsAfterComma at its old count, so the padding below is asked
			// for a negative number of zeros, which characterXTimes turns into "".
			if (nbOfDigitsAfterComma > digitsAfterComma)
				amount = amount.substring( 0, posOfComma + digitsAfterComma + 1 ); // More decimal digits than allowed, retain only allowed decimals.

			amount = amount + characterXTimes( "0", digitsAfterComma - nbOfDigitsAfterComma );
		}

		// Maximum allowed digits, including comma.
		if (amount.length() > digitsBeforeComma + digitsAfterComma + 1)
			return 0;

		// Delete comma (this is an integer, without decimal digits).
		amount = amount.replace( ",", "" );

		if (negative)
			amount = "-" + amount;

		return Integer.valueOf( amount );
	}

	/**
	 * Repeats a string by appending it until the result is at least times characters long; with
	 * the one-character "0" that every caller passes, the result has exactly times zeros. Zero or
	 * a negative count returns "".
	 */
	private static String characterXTimes( String character, int times )
	{
		if (times == 0 || times < 0)
			return "";

		String result = character;
		while (result.length() < times)
			result = result + character;

		return result;
	}

	/**
	 * A version of formatNumber with the number of decimals as a parameter, e.g. (1234567, 3)
	 * gives "1 234,567" and (5, 3) gives "0,005".
	 */
	public static String formatNumberToString( int value, int digitsAfterComma )
	{
		boolean negative = (value < 0);
		String amount = String.valueOf( negative ? -value : value );

		String result;

		// When the value has no more digits than the decimals, it is zero-padded on the left, so 5
		// with 3 decimals gets "00" before it.
		if (amount.length() <= digitsAfterComma)
		{
			result = "0," + characterXTimes( "0", digitsAfterComma - amount.length() ) + amount;
		}
		else
		{
			String decimal = amount.substring( amount.length() - digitsAfterComma );
			String integer = amount.substring( 0, amount.length() - digitsAfterComma );
			result = "";
			int index = 1;

			for (int i = integer.length() - 1; i >= 0; i--)
			{
				result = integer.charAt( i ) + result;
				if (index % 3 == 0 && i > 0)
					result = " " + result;

				index++;
			}

			result = result + "," + decimal;
		}

		if (negative)
			result = "- " + result;

		return result;
	}

	/**
	 * Spells an amount given in hundredths as Romanian words, with the sign dropped and all spaces
	 * removed at the end. Example: 150075 has dec = 75 and integer part 1500. The thousands group
	 * gives "una mie ", the units group gives "cincisute", and the decimals give "virgula
	 * saptezecisicinci". The final result is "unamiecincisutevirgulasaptezecisicinci".
	 */
	public static String formatNumberLiteral( int amount )
	{
		if (amount < 0) // All ok, no minus sign.
			amount = -amount;

		// Separate decimal-part
		int dec = amount % 100;
		amount = amount / 100;

		String sir;

		if (amount == 0) // Amount less than 1, handle 0 digit.
		{
			sir = "zero";
		}
		else // Amount is greater than 1
		{
			// The integer part is padded with spaces to 12 characters so it can be cut into fixed
			// groups: billions, millions, thousands and units. A group that is all spaces or "000"
			// is skipped, and trim() strips padding from a partial group such as "  1".
			String digits = "" + amount;

			// Align digits on a 3 digit group
			while (digits.length() < 12)
				digits = " " + digits;

			// Handle billions by slicing string into 3 characters
			String bilioane = digits.substring( 0, 3 );
			// Grammar type 2 is passed for billions and millions, so the digits 1 and 2 take the
			// forms "un" and "doua". From 20 up, "de" comes before the group word.
			if (!bilioane.equals( "   " ) && !bilioane.equals( "000" ))
			{
				int nrBilioane = Integer.valueOf( bilioane.trim() );
				if (nrBilioane == 1)
					sir = "un miliard ";
				else if (nrBilioane < 20)
					sir = formatLiteralGetMultiDigit( nrBilioane, 2 ) + " miliarde ";
				else
					sir = formatLiteralGetMultiDigit( nrBilioane, 2 ) + " de miliarde ";
			}
			else
			{
				sir = "";
			}

			// Continue with millions
			String milioane = digits.substring( 3, 6 );
			if (!milioane.equals( "   " ) && !milioane.equals( "000" ))
			{
				int nrMilioane = Integer.valueOf( milioane.trim(), 10 );
				if (nrMilioane == 1)
					sir += "un milion ";
				else if (nrMilioane < 20)
					sir += formatLiteralGetMultiDigit( nrMilioane, 2 ) + " milioane ";
				else
					sir += formatLiteralGetMultiDigit( nrMilioane, 2 ) + " de milioane ";
			}

			// Continue with thousands
			String mii = digits.substring( 6, 9 );
			// Thousands use type 1 ("una", "doua"). "de mii" is used when the last two digits are
			// 0 or 20 and above: 12 gives "douasprezece mii", 20 gives "douazeci de mii".
			if (!mii.equals( "   " ) && !mii.equals( "000" ))
			{
				int nrMii = Integer.valueOf( mii.trim(), 10 );
				if (nrMii == 1)
					sir += "una mie ";
				else if (nrMii % 100 != 0 && nrMii % 100 < 20)
					sir += formatLiteralGetMultiDigit( nrMii, 1 ) + " mii ";
				else
					sir += formatLiteralGetMultiDigit( nrMii, 1 ) + " de mii ";
			}

			// Continue with units
			String unitati = digits.substring( 9, 12 );
			if (!unitati.equals( "   " ) && !unitati.equals( "000" ))
			{
				// Units use type 0, so a final 1 reads "unu" and a final 2 reads "doi".
				sir += formatLiteralGetMultiDigit( Integer.valueOf( unitati.trim(), 10 ), 0 );
			}
		}

		// The two decimal digits are spelled by a recursive call on dec * 100, which makes them
		// the integer part with zero decimals. Below 10 a "zero" is added, so 0.05 reads "virgula
		// zero cinci".
		if (dec != 0)
		{
			if (dec < 10)
				sir += "virgula zero " + formatNumberLiteral( dec * 100 );
			else
				sir += "virgula " + formatNumberLiteral( dec * 100 );
		}

		// Delete all spaces
		while (sir.contains( " " ))
		{
			sir = sir.replace( " ", "" );
		}

		return sir;
	}

	/**
	 * Spells a group value n from 1 to 999 using its decimal digits. A hundreds digit of 1 gives
	 * "unasuta", others give the digit in type 1 plus "sute". Tens 10 to 19 return early with a
	 * "sprezece" form. From 20 to 99 the result is the tens digit in type 1 plus "zeci", then "si"
	 * and the unit. For example, 245 with type 0 gives "douasute" + "patruzeci" + "si" + "cinci".
	 */
	private static String formatLiteralGetMultiDigit( int n, int type )
	{
		int n1 = 0;

		String sirSute = "";
		String sirDiviz = "";

		if (String.valueOf( n ).length() == 3)
		{
			n1 = String.valueOf( n ).charAt( 0 ) - 48; // Hundreds
			if (n1 == 1)
				sirSute = "unasuta";
			else
				sirSute = formatLiteralGetDigit( n1, 1 ) + "sute";
		}

		if (String.valueOf( n ).length() > 1)
		{
			n1 = 0;
			int n2 = 0;

			if (String.valueOf( n ).length() == 3)
			{
				n1 = String.valueOf( n ).charAt( 1 ) - 48; // Tens
				n2 = String.valueOf( n ).charAt( 2 ) - 48; // Units
			}
			else if (String.valueOf( n ).length() == 2)
			{
				n1 = String.valueOf( n ).charAt( 0 ) - 48; // Tens
				n2 = String.valueOf( n ).charAt( 1 ) - 48; // Units
			}

			// Tens
			if (n1 > 0)
			{

				// The teen branch returns at once, so the unit digit is never spelled a second
				// time.
				if (n1 == 1) // 10 - 19
				{
					if (n2 == 0)
						return sirSute + sirDiviz + "zece";

					if (n2 == 1)
						return sirSute + sirDiviz + "unsprezece";

					else
						return sirSute + sirDiviz + formatLiteralGetDigit( n2, type ) + "sprezece";
				}
				else // 20 - 99
				{
					sirDiviz = sirDiviz + formatLiteralGetDigit( n1, 1 ) + "zeci";

					if (n2 != 0)
					{
						// In type 2 a trailing 1 is written "unu" instead of the "un" that
						// formatLiteralGetDigit gives, e.g. 21 million becomes "douazecisiunu de
						// milioane".
						if (n2 == 1 && type == 2)
							return sirSute + sirDiviz + "siunu";
						else
							sirDiviz = sirDiviz + "si" + formatLiteralGetDigit( n2, type );
					}
				}
			}
			else if (n2 > 0) // Units greater than 0, 1 - 9
			{
				if (n2 == 1 && type == 2)
					return sirSute + sirDiviz + "unu";
				else
					return sirSute + sirDiviz + formatLiteralGetDigit( n2, type );
			}

			return sirSute + sirDiviz;
		}
		else
		{
			return formatLiteralGetDigit( String.valueOf( n ).charAt( 0 ) - 48, type );
		}

	}

	/**
	 * Maps one digit to its word. Only 1 and 2 vary with type: 0 gives the "unu"/"doi" forms, 1
	 * gives "una"/"doua", and 2 gives "un"/"doua". Zero or any value outside 1..9 gives "".
	 */
	private static String formatLiteralGetDigit( int n, int type )
	{
		switch (n)
		{
			case 1:
				if (type == 0)
					return "unu";
				else if (type == 1)
					return "una";
				else if (type == 2)
					return "un";
			case 2:
				if (type == 0)
					return "doi";
				else if (type == 1)
					return "doua";
				else if (type == 2)
					return "doua";
			case 3:
				return "trei";
			case 4:
				return "patru";
			case 5:
				return "cinci";
			case 6:
				return "sase";
			case 7:
				return "sapte";
			case 8:
				return "opt";
			case 9:
				return "noua";
		}

		return "";
	}

	public static String convertDateToFriendlyInterval( String dateFrom, String dateTo, boolean shortMonth, boolean shortYear )
	{
		if (convertDateToFriendlyFormat( dateFrom, shortMonth, shortYear ).length() == 0 || convertDateToFriendlyFormat( dateTo, shortMonth, shortYear ).length() == 0)
			return "";

		// Comparing the strings orders the dates correctly because both have the same zero-padded
		// fixed-width layout. A range that ends before it starts gives "".
		if (dateFrom.compareTo( dateTo ) > 0)
			return "";

		int year1 = Integer.valueOf( dateFrom.substring( 0, 4 ) );
		int month1 = Integer.valueOf( dateFrom.substring( 5, 7 ) );
		int day1 = Integer.valueOf( dateFrom.substring( 8 ) );
		int year2 = Integer.valueOf( dateTo.substring( 0, 4 ) );
		int month2 = Integer.valueOf( dateTo.substring( 5, 7 ) );
		int day2 = Integer.valueOf( dateTo.substring( 8 ) );

		// A single day is shown with a four-digit year whatever shortYear says.
		if (dateFrom.compareTo( dateTo ) == 0)
		{
			return convertDateToFriendlyFormat( dateFrom, shortMonth, false );
		}
		else if (year1 == year2)
		{
			String month = shortMonth ? monthsShort[ month1 - 1 ] : monthsLong[ month1 - 1 ];

			// 02 - 20 iunie 17
			if (month1 == month2)
			{
				return shortYear ? String.format( "%02d - %02d %s %02d", day1, day2, month, year2 % 100 ) : String.format( "%02d - %02d %s %04d", day1, day2, month, year2 );
			}
			else // 24 iunie - 25 iulie 2017
			{
				return String.format( "%02d", day1 ) + " " + month + " - " + convertDateToFriendlyFormat( dateTo, shortMonth, shortYear );
			}
		}
		else
		{
			// 24 iunie 16 - 25 iulie 17
			return convertDateToFriendlyFormat( dateFrom, shortMonth, shortYear ) + " - " + convertDateToFriendlyFormat( dateTo, shortMonth, shortYear );
		}
	}

	/**
	 * Maps each listed accented capital and small letter to a plain ASCII letter of the same case.
	 * Characters not listed pass through unchanged.
	 */
	public static String replaceRomanianCharacters( String text )
	{
		text = text.replace( "\u0218", "S" );
		text = text.replace( "\u0219", "s" );
		text = text.replace( "\u0102", "A" );
		text = text.replace( "\u0103", "a" );
		text = text.replace( "\u00C2", "A" );
		text = text.replace( "\u00E2", "a" );
		text = text.replace( "\u021A", "T" );
		text = text.replace( "\u021B", "t" );
		text = text.replace( "\u00CE", "I" );
		text = text.replace( "\u00EE", "i" );

		text = text.replace( "\u015E", "S" );
		text = text.replace( "\u0218", "S" );
		text = text.replace( "\u015F", "s" );
		text = text.replace( "\u0219", "s" );
		text = text.replace( "\u0102", "A" );
		text = text.replace( "\u0103", "a" );
		text = text.replace( "\u00C3", "A" );
		text = text.replace( "\u00E3", "a" );
		text = text.replace( "\u00C2", "A" );
		text = text.replace( "\u00E2", "a" );
		text = text.replace( "\u0162", "T" );
		text = text.replace( "\u0163", "t" );
		text = text.replace( "\u021A", "T" );
		text = text.replace( "\u021B", "t" );
		text = text.replace( "\u00CE", "I" );
		text = text.replace( "\u00EE", "i" );

		return text;
	}

	/**
	 * Maps an expense type id to a chart color resource; unknown ids get chart_color_0, the same
	 * as id 2. Some ids share a color: 9 and 17 use chart_color_7, and 4 and 25 use chart_color_3.
	 */
	public static int getChartColorByTypeId( int typeId )
	{
		EBlocApp.getAppContext().getResources();

		switch (typeId)
		{
			case -1:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_10 );
			case 1:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_1 );
			case 89:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_21 );
			case 2:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_0 );
			case 3:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_2 );
			case 4:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_3 );
			case 5:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_9 );
			case 6:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_4 );
			case 7:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_5 );
			case 9:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_7 );
			case 10:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_13 );
			case 11:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_16 );
			case 15:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_6 );
			case 16:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_14 );
			case 17:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_7 );
			case 18:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_17 );
			case 19:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_19 );
			case 23:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_18 );
			case 24:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_15 );
			case 25:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_3 );
			case 32:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_11 );
			case 33:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_8 );
			case 100:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_12 );
			default:
				return ContextCompat.getColor( EBlocApp.getAppContext(), R.color.chart_color_0 );
		}
	}

	/**
	 * Uses the same type ids as getChartColorByTypeId to pick the bar label string, so a new id
	 * must be added to both switches. An unknown id gets the warm_water label, matching id 2.
	 */
	public static String getChartBarNameByTypeId( int typeId )
	{
		Resources resources = EBlocApp.getAppContext().getResources();

		switch (typeId)
		{
			case -1:
				return resources.getString( R.string.others );
			case 1:
				return resources.getString( R.string.cold_water );
			case 89:
				return resources.getString( R.string.revenue_fund );
			case 2:
				return resources.getString( R.string.warm_water );
			case 3:
				return resources.getString( R.string.gas );
			case 4:
				return resources.getString( R.string.heat );
			case 5:
				return resources.getString( R.string.paychecks );
			case 6:
				return resources.getString( R.string.repairs );
			case 7:
				return resources.getString( R.string.miscellaneous );
			case 9:
				return resources.getString( R.string.rulment_funds );
			case 10:
				return resources.getString( R.string.repair_funds );
			case 11:
				return resources.getString( R.string.other_funds );
			case 15:
				return resources.getString( R.string.sanitation );
			case 16:
				return resources.getString( R.string.elevator );
			case 17:
				return resources.getString( R.string.weather_chanel );
			case 18:
				return resources.getString( R.string.comfort_enhancements_funds );
			case 19:
				return resources.getString( R.string.penalty_funds );
			case 23:
				return resources.getString( R.string.electric_bill );
			case 24:
				return resources.getString( R.string.other_expenses );
			case 25:
				return resources.getString( R.string.common_part_heat );
			case 32:
				return resources.getString( R.string.warm_water_common_part );
			case 33:
				return resources.getString( R.string.cooling );
			case 100:
				return resources.getString( R.string.subventions_penalty_corrections );

			default:
				return resources.getString( R.string.warm_water );
		}
	}

	/**
	 * Reorders "2017-06-24" into "24-06-2017". Only the length and the two dashes are checked; the
	 * digits are not.
	 */
	public static String convertDate_YMD_To_DMY( String date )
	{
		if (date.length() != 10 || date.charAt( 4 ) != '-' || date.charAt( 7 ) != '-')
			return "";

		return date.substring( 8, 10 ) + "-" + date.substring( 5, 7 ) + "-" + date.substring( 0, 4 );
	}

	/**
	 * Finds the first "dddd-dd-dd" anywhere in the text, so a trailing time such as " 10:00" is
	 * ignored. It gives "day longMonthName year", or "" when nothing matches.
	 */
	public static String dateInLongVerboseFormat( String date )
	{
		if (date == null || date.isEmpty())
			return "";

		String result = "";
		String rexp = "(\\d{4})-(\\d{2})-(\\d{2})";
		Pattern datePattern = Pattern.compile( rexp );
		Matcher dateMatcher = datePattern.matcher( date );

		// The regex allows month "00" or "13"; getMonthLongForm returns "" for those, which leaves
		// two spaces next to each other.
		if (dateMatcher.find())
		{
			result += dateMatcher.group( 3 );
			result += " ";
			result += getMonthLongForm( Integer.parseInt( dateMatcher.group( 2 ) ) );
			result += " ";
			result += dateMatcher.group( 1 );
		}

		return result;
	}

	public static String dateInShortVerboseFormat( String date )
	{
		if (date == null || date.isEmpty())
			return "";

		String result = "";
		String rexp = "(\\d{4})-(\\d{2})-(\\d{2})";
		Pattern datePattern = Pattern.compile( rexp );
		Matcher dateMatcher = datePattern.matcher( date );

		if (dateMatcher.find())
		{
			result += dateMatcher.group( 3 );
			result += " ";
			result += getMonthShortForm( Integer.parseInt( dateMatcher.group( 2 ) ) );
			result += " ";
			result += dateMatcher.group( 1 );
		}

		return result;
	}

	/**
	 * Takes Unix seconds and returns a friendly date plus "HH:mm", using the device's default time
	 * zone. The date is formatted as "yyyy-MM-dd" first so that convertDateToFriendlyFormat can
	 * add the full month name.
	 */
	public static String convertUnixTimeToString( long unixTime )
	{
		if (unixTime < 0)
			return "";

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy-MM-dd", Locale.ROOT );
		String date = convertDateToFriendlyFormat( simpleDateFormat.format( new Date( unixTime * 1000 ) ), false, false );

		simpleDateFormat = new SimpleDateFormat( "HH:mm", Locale.ROOT );

		return date + " " + simpleDateFormat.format( new Date( unixTime * 1000 ) );
	}

	/**
	 * Picks a short timestamp relative to now: "HH:mm" for today, day plus short month name for an
	 * earlier date this year, and "dd.MM.yy" for any other year. Both calendars use the default
	 * time zone, so "today" means the local date.
	 */
	public static String convertUnixTimeTo2SlashString( long unixTime )
	{
		if (unixTime < 0)
			return "";

		Calendar today = Calendar.getInstance();
		today.setTimeInMillis( System.currentTimeMillis() );

		Calendar messageTime = Calendar.getInstance();
		messageTime.setTimeInMillis( unixTime * 1000 );

		if (today.get( Calendar.YEAR ) == messageTime.get( Calendar.YEAR ) && today.get( Calendar.MONTH ) == messageTime.get( Calendar.MONTH ) && today.get( Calendar.DAY_OF_MONTH ) == messageTime.get( Calendar.DAY_OF_MONTH ))
		{
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "HH:mm", Locale.ROOT );
			return simpleDateFormat.format( new Date( unixTime * 1000 ) );
		}
		else if (today.get( Calendar.YEAR ) == messageTime.get( Calendar.YEAR ))
		{
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "dd MM", Locale.ROOT );
			String date = simpleDateFormat.format( new Date( unixTime * 1000 ) );
			String[] s = date.split( " " );

			// "dd MM" splits into the day and a 1-based month, which indexes the short month array
			// after subtracting 1.
			return s[ 0 ] + " " + EBlocApp.getAppContext().getResources().getStringArray( R.array.months_short_array )[ Integer.parseInt( s[ 1 ] ) - 1 ];
		}
		else
		{
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "dd.MM.yy", Locale.ROOT );
			return simpleDateFormat.format( new Date( unixTime * 1000 ) );
		}
	}

	/**
	 * Converts "yyyy-mm-dd" to Unix seconds in the default time zone; bad layout or a year outside
	 * 1970..2037 returns 0. Non-digit parts throw NumberFormatException instead of returning 0.
	 */
	public static long getUnixTime( String date )
	{
		if (date.length() != 10 || date.charAt( 4 ) != '-' || date.charAt( 7 ) != '-')
			return 0;

		int year = Integer.parseInt( date.substring( 0, 4 ) );
		int month = Integer.parseInt( date.substring( 5, 7 ) );
		int day = Integer.parseInt( date.substring( 8, 10 ) );

		if (year < 1970 || year > 2037)
			return 0;

		// Calendar.getInstance() starts at the current moment and only the date fields are set, so
		// the hour, minute and second are those at the time of the call.
		Calendar cal = Calendar.getInstance();
		cal.set( Calendar.YEAR, year );
		cal.set( Calendar.MONTH, month - 1 );
		cal.set( Calendar.DAY_OF_MONTH, day );

		return cal.getTimeInMillis() / 1000;
	}

	/**
	 * Joins the label and apartment with a space and trims, so an empty part leaves no stray
	 * space. The owner name is appended after " - " only when requested and non-empty, e.g. "Sc. A
	 * 12 - owner".
	 */
	public static String convertToFriendlyApartmentLabel( ApartmentInfo apartment, boolean showOwnerName )
	{
		String result = (apartment.getLabel() + " " + apartment.getApartment()).trim();

		if (showOwnerName && apartment.getName().length() != 0)
		{
			if (result.length() != 0)
				result += " - ";

			return result + apartment.getName();
		}

		return result;
	}

	/**
	 * Same logic as the ApartmentInfo overload, applied to the payment screen's Apartment type.
	 */
	public static String convertToFriendlyApartmentLabel( Apartment apartment, boolean showOwnerName )
	{
		String result = (apartment.getLabel() + " " + apartment.getApartment()).trim();

		if (showOwnerName && apartment.getName().length() != 0)
		{
			if (result.length() != 0)
				result += " - ";

			return result + apartment.getName();
		}

		return result;
	}

	/**
	 * Minimum span in days, counted from the first of the current period's month to dateTo, for
	 * convertToFriendlyDateInterval to show the "anytime" text.
	 */
	public static final int MIN_DAYS_ANYTIME_INTERVAL = 40;
	/**
	 * 7 days × 24 × 3600 = 604800 seconds.
	 */
	static final long WEEK_IN_SECONDS = 604800;

	/**
	 * Shows the "anytime" string when the range starts on or before the first day of
	 * currentDateFromPeriod's month and reaches at least MIN_DAYS_ANYTIME_INTERVAL days past it;
	 * otherwise it shows the formatted range. Example: current "2017-06-15", range "2017-05-01" to
	 * "2017-08-01" gives 2017-06-01 to 2017-08-01, which is 61 days, so "anytime". A parse or
	 * substring failure gives "".
	 */
	public static String convertToFriendlyDateInterval( String dateFrom, String dateTo, String currentDateFromPeriod, boolean monthName )
	{
		try
		{
			if (currentDateFromPeriod.compareTo( dateTo ) > 0)
				return "";

			// The first seven characters are "yyyy-mm", so this is the first day of that month.
			String matchStartDate = currentDateFromPeriod.substring( 0, 7 ) + "-01";
			Date startDate = new SimpleDateFormat( "yyyy-MM-dd" ).parse( matchStartDate );
			Date endDate = new SimpleDateFormat( "yyyy-MM-dd" ).parse( dateTo );
			long difference = endDate.getTime() - startDate.getTime();
			// Rounding the millisecond difference to whole days absorbs a difference of an hour,
			// such as a daylight-saving change between the two dates.
			long days = Math.round( difference / (double) TimeUnit.DAYS.toMillis( 1 ) );

			// The last argument sets both the short month and the short year of the range.
			if (dateFrom.compareTo( matchStartDate ) <= 0 && days >= MIN_DAYS_ANYTIME_INTERVAL)
				return EBlocApp.getAppContext().getString( R.string.anytime );
			else
				return convertDateToFriendlyInterval( dateFrom, dateTo, monthName, monthName );
		}
		catch( Exception e )
		{
		}

		return "";
	}

	/**
	 * Builds one upper-case ASCII address line for printing. Each number, block and entrance part
	 * is added with its prefix only when non-empty, joined by single spaces.
	 */
	public static String getAddressForPrinter( AssociationInfo address )
	{
		String result = "";

		result += address.getAddressStreet();
		if (address.getAddressNumber().length() != 0)
		{
			if (result.length() != 0)
				result += " ";

			result += "Nr. " + address.getAddressNumber();
		}
		if (address.getAddressBloc().length() != 0)
		{
			if (result.length() != 0)
				result += " ";

			result += "Bl. " + address.getAddressBloc();
		}
		if (address.getAddressEntrance().length() != 0)
		{
			if (result.length() != 0)
				result += " ";

			result += "Sc. " + address.getAddressEntrance();
		}

		if (result.length() != 0)
			result += " ";

		// The city and county part comes from AssociationInfo.getOrasJudet, with a space passed as
		// its argument.
		result += address.getOrasJudet( " " );

		// Accents are replaced before upper-casing, so the output holds only the plain letters the
		// replace table maps to.
		return replaceRomanianCharacters( result ).toUpperCase();
	}

	/**
	 * Builds the address for display with ", " between parts and the same prefixes as
	 * getAddressForPrinter. It ends with the sector and the city for a non-zero sector, or the
	 * city and county otherwise.
	 */
	public static String getAddressForDisplay( AssociationInfo addressInfo )
	{
		String result = addressInfo.getAddressStreet();

		if (addressInfo.getAddressNumber().length() != 0)
		{
			if (result.length() != 0)
				result += ", ";

			result += "Nr. " + addressInfo.getAddressNumber();
		}
		if (addressInfo.getAddressBloc().length() != 0)
		{
			if (result.length() != 0)
				result += ", ";

			result += "Bl. " + addressInfo.getAddressBloc();
		}
		if (addressInfo.getAddressEntrance().length() != 0)
		{
			if (result.length() != 0)
				result += ", ";

			result += "Sc. " + addressInfo.getAddressEntrance();
		}

		if (result.length() != 0)
			result += ", ";

		if (addressInfo.getAddressSector() != 0)
			result += String.format( "Sector %d, Bucure\u015Fti", addressInfo.getAddressSector() );
		else
			result += String.format( "%s, Jud. %s", addressInfo.getAddressCity(), addressInfo.getAddressCounty() );

		// Merges runs of spaces, for example from empty or padded fields, until no double space is
		// left.
		while (result.indexOf( "  " ) != -1)
			result = result.replace( "  ", " " );

		return result;
	}

	/**
	 * Returns the weekday name at index 0..6 of the days_of_week array, in the numbering that
	 * getDayOfWeek(String) produces. That method's -1 for a bad date falls outside the range here
	 * and gives "".
	 */
	public static String getDayOfWeek( short dayOfWeek )
	{
		if (daysOfWeek == null)
			daysOfWeek = EBlocApp.getAppContext().getResources().getStringArray( R.array.days_of_week );

		if (dayOfWeek < 0 || dayOfWeek > 6)
			return "";

		return daysOfWeek[ dayOfWeek ];
	}

	/**
	 * Returns day of week: 0 - Sunday 1 - Monday 2 - Tuesday etc., or -1 if the date cannot be parsed.
	 */
	public static short getDayOfWeek( String date )
	{
		try
		{
			Calendar calendar = Calendar.getInstance();
			calendar.setTime( new SimpleDateFormat( "yyyy-MM-dd" ).parse( date ) );
			return (short) (calendar.get( Calendar.DAY_OF_WEEK ) - 1);
		}
		catch( Exception e )
		{
			return -1;
		}
	}

	/**
	 * Reads the array from resources on each call instead of using the cached monthsShort; returns
	 * "" outside 1..12.
	 */
	public static String getMonthShortForm( int month )
	{
		return month <= 0 || month >= 13 ? "" : EBlocApp.getAppContext().getResources().getStringArray( R.array.months_short_array )[ month - 1 ];
	}

	public static String getMonthLongForm( int month )
	{
		return month <= 0 || month >= 13 ? "" : EBlocApp.getAppContext().getResources().getStringArray( R.array.months_long_array )[ month - 1 ];
	}

	/**
	 * Uses integer division, so 1536 bytes gives "1 KB", anything under 1024 bytes gives "0 KB",
	 * and 5242880 bytes (5120 KB) gives "5 MB".
	 */
	public static String convertToFriendlyFileSize( long size )
	{
		long kb = size / 1024;

		if (kb < 1024)
			return kb + " KB";
		else
			return kb / 1024 + " MB";
	}
}
