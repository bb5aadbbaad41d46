package com.hcl.ers.optimus.textprocessing.excel;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.json.simple.JSONArray;
import org.junit.Test;

import com.hcl.ers.optimus.TestFiles;

public class JsonRecordShapingTest {

	@Test
	public void updatesTakeTheValuesOfSharedKeys() throws Exception {
		assertEquals(TestFiles.json("[{\"a\":\"X\",\"b\":\"2\"}]"),
				ExcelTextProcessing.updateSpecificCoulumnInJSONArray("[{\"a\":\"X\",\"c\":\"9\"}]", "[{\"a\":\"1\",\"b\":\"2\"}]"));
	}

	@Test
	public void removesTheSymbolFromEveryValue() throws Exception {
		assertEquals(TestFiles.json("[{\"Team\":\"Ops\",\"Tag\":\"x\"}]"),
				TestFiles.json(ExcelTextProcessing.removeSpeicalChar((JSONArray) TestFiles.json("[{\"Team\":\"Ops\",\"Tag\":\"#x\"}]"), "#")));
	}

	@Test
	public void selectsAndFiltersRecords() throws Exception {
		String rows = "[{\"Team\":\"Ops\",\"Id\":\"1\",\"Tag\":\"#x\"},{\"Team\":\"Dev\",\"Id\":\"2\",\"Tag\":\"#y\"},"
				+ "{\"Team\":\"Ops\",\"Id\":\"1\",\"Tag\":\"#z\"}]";
		JSONArray records = (JSONArray) TestFiles.json(rows);
		assertEquals(TestFiles.json("[{\"Id\":\"1\"},{\"Id\":\"2\"},{\"Id\":\"1\"}]"), ExcelTextProcessing.getSpecificColumn(rows, "Id"));
		assertEquals(2, ExcelTextProcessing.getFilteredRecordsByGivenColumnAndValues(records,
				Collections.singletonMap("Team", Arrays.asList("^Ops$"))).size());
		assertEquals(2, ExcelTextProcessing.getUniqueRowsFromJson(records, Arrays.asList("Team", "Id")).size());
		assertEquals(TestFiles.json("{\"A\":\"x\",\"B\":\"y\"}"), ExcelTextProcessing.mapper("A=x,B=y", "="));
	}
}
