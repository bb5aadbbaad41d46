/*
 * Turns a comma-separated list of single numbers and dash ranges, such as "1,3-5,4", into an
 * ascending list of distinct integers, here 1, 3, 4, 5. Values gather in a TreeSet, so duplicates
 * collapse and order is numeric, before being copied into the returned list. Parse failures are
 * logged and skipped instead of thrown.
 */
package com.hcl.ers.optimus.numberprocessing;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NumberProcessing {

	private static final Log log = LogFactory.getLog(NumberProcessing.class);

	public static List<Integer> getParsedNumbersFromRangePattern(String numberRangePattern) {
		List<Integer> parsedNumbers = new ArrayList<>();
		try {
			Set<Integer> numberParsing = new TreeSet<>();
			// Null or blank input returns an empty list.
			if (numberRangePattern != null && !numberRangePattern.trim().isEmpty()) {
				String[] numberRangePatternSplit = numberRangePattern.split(",");
				for (String numberRange : numberRangePatternSplit) {
					if (numberRange.contains("-")) {
						String[] seriesNumbers = numberRange.split("-");
						int[] numbers = new int[seriesNumbers.length];
						for (int j = 0; j < seriesNumbers.length; j++) {
							String numberAsString = seriesNumbers[j].trim();
							try {
								if (NumberUtils.isNumber(numberAsString)) {
									numbers[j] = Integer.parseInt(numberAsString);
								}
							} catch (Exception ex) {
								log.error("Error occured in getParsedNumbersFromRangePattern while convering to Integer - ",ex);
							}

						}
						// The range runs from the first to the last dash-separated part, so "3-5"
						// adds 3, 4 and 5. "5-3" adds nothing, and a part that fails to parse
						// stays 0.
						for (int j = numbers[0]; j <= numbers[numbers.length - 1]; j++) {
							numberParsing.add(j);
						}
					} else {
						try {
							if (NumberUtils.isNumber(numberRange.trim())) {
								numberParsing.add(Integer.parseInt(numberRange.trim()));
							}
						} catch (Exception ex) {
							log.error("Error occured in getParsedNumbersFromRangePattern while convering to Integer - ",ex);
						}
					}
				}
				parsedNumbers.addAll(numberParsing);
			}
		} catch (Exception ex) {
			log.error("Error in getParsedNumbersFromRangePattern - ",ex);
		}

		return parsedNumbers;
	}

}
