/*
 * Converts small CSV files written by TestFiles.text into JSON arrays with CSVReadingMacro and
 * ExcelWriterUtil. Results are compared through TestFiles.json, so key order does not matter. The
 * given names become the output keys, even when their case differs from the header.
 */
package com.hcl.ers.optimus.textprocessing.csv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.hcl.ers.optimus.TestFiles;
import com.hcl.ers.optimus.textprocessing.excel.ExcelWriterUtil;

public class CsvToJsonTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void convertsRowsAndColumnsToJson() throws Exception {
		File csv = TestFiles.text(tmp.newFile("orders.csv"), "Number,State,Days\nC1,Open,3\nC2,Closed,5\nC3,Open,1\n");
		// Headers come back exactly as written in the first line.
		assertArrayEquals(new String[] { "Number", "State", "Days" }, CSVReadingMacro.getHeadersOfCsv(csv.getPath()));

		// rows are counted with the header as row 1: 2 to 3 are the first two data rows
		assertEquals(TestFiles.json("[{\"number\":\"C1\",\"days\":\"3\"},{\"number\":\"C2\",\"days\":\"5\"}]"),
				CSVReadingMacro.convertFromCsvToJsonArray(csv.getPath(), new String[] { "number", "days" }, 2, 3));
		// Picking one column by its header name keeps every data row, three here.
		assertEquals(TestFiles.json("[{\"State\":\"Open\"},{\"State\":\"Closed\"},{\"State\":\"Open\"}]"),
				CSVReadingMacro.callCSVAndGenerateJsonForSpecificColumn(csv.getPath(), Arrays.asList("State")));
		// Rows 4 to 5 reach past the end of the file and just give the last row, C3.
		assertEquals(TestFiles.json("[{\"Number\":\"C3\"}]"),
				new ExcelWriterUtil().convertFromCsvToJsonArray(csv.getPath(), new String[] { "Number" }, 4, 5));
	}

	@Test
	public void keepsTheTextOfADateColumnValueThatIsNotADate() throws Exception {
		File csv = TestFiles.text(tmp.newFile("due.csv"), "Id,Due\nA1,2018-5-3\nA2,soon\n");
		// The first record is the header itself. A value in a listed date column that parses is
		// rewritten as yyyy-MM-dd, so 2018-5-3 becomes 2018-05-03, while soon stays as written.
		assertEquals(TestFiles.json("[{\"Id\":\"Id\",\"Due\":\"Due\"},{\"Id\":\"A1\",\"Due\":\"2018-05-03\"},{\"Id\":\"A2\",\"Due\":\"soon\"}]"),
				new CSVReadingMacro().convertFullDataFromCsvToJsonArray(csv.getPath(), new String[] { "Id", "Due" }, Arrays.asList("Due")));
	}

	@Test
	public void excelWriterCsvReadFailsOnARowWiderThanTheHeaderAndOnAMissingFile() throws Exception {
		File csv = TestFiles.text(tmp.newFile("wide.csv"), "Number,State\nC1,Open\nC2,Closed,extra\n");
		try {
			// The extra third field on the second data row raises ArrayIndexOutOfBoundsException
			// even with zero row bounds.
			new ExcelWriterUtil().convertFromCsvToJsonArray(csv.getPath(), new String[] { "Number" }, 0, 0);
			fail("a row wider than the header gave a cut-off array");
		} catch (ArrayIndexOutOfBoundsException expected) {
		}
		try {
			// A path with no file behind it surfaces as FileNotFoundException.
			new ExcelWriterUtil().convertFromCsvToJsonArray(new File(tmp.getRoot(), "none.csv").getPath(), new String[] { "Number" }, 0, 0);
			fail("a missing file gave an empty array");
		} catch (FileNotFoundException expected) {
		}
	}
}
