/*
 * Builds small BOM workbooks with TestFiles, reads them with ReadRowsFromConvertedExcel and checks
 * the JSON rows, then runs getDataOfParentItemFromExcel and reads each row's Parent Item back with
 * iterateJsonArray. The read step puts a level 0 row first, whose ITEM ID is the file's base name,
 * and sets every Parent Item to "null" until the parent step fills it in.
 */
package com.hcl.ers.optimus.textprocessing.excel;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.json.simple.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.hcl.ers.optimus.TestFiles;

public class BillOfMaterialsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void everyItemGetsItsParent() throws Exception {
		File xlsx = TestFiles.xlsx(tmp.newFile("FG100.xlsx"), "BOM", new Object[][] {
				{ "Lvl", "Part No" }, { "1", "P1" }, { "2", "P2" }, { "1", "P3" } });
		// The mapping "LEVEL=Lvl,ITEM_ID=Part No" split on "=" maps output keys to header names;
		// ITEM_ID comes out as the key "ITEM ID".
		JSONArray rows = ExcelTextProcessing.ReadRowsFromConvertedExcel(xlsx.getPath(), "BOM", "LEVEL=Lvl,ITEM_ID=Part No", "=");
		assertEquals(TestFiles.json("[{\"LEVEL\":\"0\",\"ITEM ID\":\"FG100\",\"ITEM LEGACY NAME\":\"\",\"Qty\":\"\",\"UOM\":\"\","
				+ "\"Source\":\"\",\"Parent Item\":\"null\"},{\"LEVEL\":\"1\",\"ITEM ID\":\"P1\",\"Parent Item\":\"null\"},"
				+ "{\"LEVEL\":\"2\",\"ITEM ID\":\"P2\",\"Parent Item\":\"null\"},{\"LEVEL\":\"1\",\"ITEM ID\":\"P3\",\"Parent Item\":\"null\"}]"),
				rows);

		JSONArray withParents = (JSONArray) TestFiles.json(ExcelTextProcessing.getDataOfParentItemFromExcel(rows));
		// Levels 0, 1, 2, 1 give a blank for the root, FG100 for P1, P1 for P2 and FG100 again for
		// P3.
		assertEquals("[ , FG100, P1, FG100]", ExcelTextProcessing.iterateJsonArray(withParents, "Parent Item").toString());
	}

	@Test
	public void levelTwoItemTakesTheNearestParentAfterAnItemWithoutOne() throws Exception {
		File xlsx = TestFiles.xlsx(tmp.newFile("FG200.xlsx"), "BOM", new Object[][] {
				{ "Lvl", "Part No" }, { "2", "A" }, { "1", "P1" }, { "1", "P3" }, { "2", "P4" } });
		JSONArray rows = ExcelTextProcessing.ReadRowsFromConvertedExcel(xlsx.getPath(), "BOM", "LEVEL=Lvl,ITEM_ID=Part No", "=");
		JSONArray withParents = (JSONArray) TestFiles.json(ExcelTextProcessing.getDataOfParentItemFromExcel(rows));
		// A, at level 2 with no level 1 item before it, takes FG200; P4 takes P3, the latest level
		// 1 item before it.
		assertEquals("[ , FG200, FG200, P3]", ExcelTextProcessing.iterateJsonArray(withParents, "Parent Item").toString());
	}

	@Test
	public void rowWithAnEmptyCellGetsAnEmptyValue() throws Exception {
		// The null leaves the Part No cell unwritten, which must read back as an empty ITEM ID.
		File xlsx = TestFiles.xlsx(tmp.newFile("FG300.xlsx"), "BOM", new Object[][] {
				{ "Lvl", "Part No", "Qty" }, { "1", "P1", "5" }, { "1", null, "7" } });
		JSONArray rows = ExcelTextProcessing.ReadRowsFromConvertedExcel(xlsx.getPath(), "BOM", "LEVEL=Lvl,ITEM_ID=Part No,Qty=Qty", "=");
		assertEquals(TestFiles.json("{\"LEVEL\":\"1\",\"ITEM ID\":\"\",\"Qty\":\"7\",\"Parent Item\":\"null\"}"), rows.get(2));
	}
}
