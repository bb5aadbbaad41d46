/*
 * Pins how NumberProcessing.getParsedNumbersFromRangePattern expands comma-separated numbers and
 * dash ranges into a list of Integers in input order.
 */
package com.hcl.ers.optimus.numberprocessing;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class NumberProcessingTest {

	@Test
	public void rangesAndSingleNumbersComeBackInOrder() {
		assertEquals(Arrays.asList(1, 2, 3, 5), NumberProcessing.getParsedNumbersFromRangePattern("1-3,5"));
	}

	@Test
	public void tokensThatAreNoWholeNumberAreSkipped() {
		// 1.5 and x are not whole numbers, and the descending range 8-6 adds nothing, so the list
		// matches the plain case.
		assertEquals(Arrays.asList(1, 2, 3, 5), NumberProcessing.getParsedNumbersFromRangePattern("1-3,5,1.5,x,8-6"));
	}

	@Test
	public void spacesAroundTheTokensAreIgnored() {
		assertEquals(Arrays.asList(1, 2, 5, 6, 7), NumberProcessing.getParsedNumbersFromRangePattern("1-2, 5-7"));
		// The trailing space after 9 is trimmed as well.
		assertEquals(Arrays.asList(1, 2, 9), NumberProcessing.getParsedNumbersFromRangePattern("1-2, 9 "));
	}
}
