package com.hcl.ers.optimus.textprocessing.excel;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.hcl.ers.optimus.TestFiles;

public class ExcelReadTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void readsSheetsIntoRecords() throws Exception {
		File xlsx = TestFiles.xlsx(tmp.newFile("stock.xlsx"),
				"Stock", new Object[][] { { "Name", "Qty" }, { "bolt", 4 }, { "nut", "many" } });
		assertEquals(TestFiles.json("[{\"Name\":\"bolt\",\"Qty\":\"4.0\"},{\"Name\":\"nut\",\"Qty\":\"many\"}]"),
				ExcelTextProcessing.readDataFromXlsxExcel(xlsx.getPath(), "Stock", 1));
		assertEquals("[Stock]", ExcelTextProcessing.getSheetNameFromXlsx(xlsx.getPath()).toString());
		assertEquals(Arrays.asList("Name", "Qty"), ExcelTextProcessing.getColumnNames(xlsx.getPath(), "Stock", 1));
	}

	@Test
	public void missingCellsKeepTheirColumnWithAnEmptyValue() throws Exception {
		File xlsx = TestFiles.xlsx(tmp.newFile("bins.xlsx"),
				"Stock", new Object[][] { { "Name", "Qty", "Bin" }, { "bolt", null, "B1" }, { "nut", 3 } });
		assertEquals(TestFiles.json("[{\"Name\":\"bolt\",\"Qty\":\"\",\"Bin\":\"B1\"},{\"Name\":\"nut\",\"Qty\":\"3.0\",\"Bin\":\"\"}]"),
				ExcelTextProcessing.readDataFromXlsxExcel(xlsx.getPath(), "Stock", 1));
	}

	@Test
	public void findsATableBelowARowThatStartsEmpty() throws Exception {
		File xlsx = TestFiles.xlsx(tmp.newFile("report.xlsx"), "Report", new Object[][] {
				{ null, "Quarterly report" }, {}, { "Region", "Sales" }, { "North", 10 }, { "South", 20 } });
		assertEquals(TestFiles.json("[{\"Region\":\"North\",\"Sales\":\"10.0\"},{\"Region\":\"South\",\"Sales\":\"20.0\"}]"),
				ExcelTextProcessing.getSpecificTableData(xlsx.getPath(), "Report", "Sales"));
	}

	@Test
	public void wpcReaderWritesWholeNumbersAsIntegersAndKeepsFractions() throws Exception {
		File xlsx = TestFiles.xlsx(tmp.newFile("rates.xlsx"),
				"Rates", new Object[][] { { "Name", "Qty", "Rate" }, { "bolt", 4, 0.25 } });
		assertEquals(TestFiles.json("[{\"Name\":\"bolt\",\"Qty\":\"4\",\"Rate\":\"0.25\"}]"),
				ExcelTextProcessing.readDataFromXlsxExcelForWPC(xlsx.getPath(), "Rates", 1));
	}

	@Test
	public void wpcReaderKeepsWholeNumbersAboveIntRange() throws Exception {
		File xlsx = TestFiles.xlsx(tmp.newFile("ids.xlsx"), "Ids", new Object[][] { { "Id", "Qty" }, { 12345678901L, 4 } });
		assertEquals(TestFiles.json("[{\"Id\":\"12345678901\",\"Qty\":\"4\"}]"),
				ExcelTextProcessing.readDataFromXlsxExcelForWPC(xlsx.getPath(), "Ids", 1));
	}
}
