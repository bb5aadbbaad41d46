package com.hcl.ers.optimus.textprocessing.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.hcl.ers.optimus.TestFiles;

public class ExcelWriteTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File workbook() throws Exception {
		return TestFiles.xlsx(tmp.newFile("book.xlsx"),
				"Data", new Object[][] { { "Name", "Qty" }, { "old", "9" } },
				"Due", new Object[][] { { "Name", "Due" } },
				"Report-Date", new Object[][] { { "Label", "Date" }, { "Updated", "" } });
	}

	private static Object read(File xlsx, String sheet) {
		return ExcelTextProcessing.readDataFromXlsxExcel(xlsx.getPath(), sheet, 1);
	}

	@Test
	public void appendsThenDeletesRows() throws Exception {
		File xlsx = workbook();
		assertTrue(ExcelTextProcessing.writeDataIntoExistingExcelWorksheet("[{\"Name\":\"a\",\"Qty\":\"1\"}]",
				xlsx.getPath(), "Data", "Append", 0));
		assertEquals(TestFiles.json("[{\"Name\":\"old\",\"Qty\":\"9\"},{\"Name\":\"a\",\"Qty\":\"1\"}]"), read(xlsx, "Data"));

		assertTrue(ExcelTextProcessing.deleteRow("Data", xlsx.getPath(), 1));
		assertEquals(TestFiles.json("[{\"Name\":\"a\",\"Qty\":\"1\"}]"), read(xlsx, "Data"));

		assertTrue(ExcelTextProcessing.removeAllData(xlsx.getPath(), "Data", 1));
		assertEquals(TestFiles.json("[]"), read(xlsx, "Data"));
		assertFalse(ExcelTextProcessing.removeAllData(xlsx.getPath(), "Missing", 1));
	}

	@Test
	public void insertsCsvRowsUnderTheHeader() throws Exception {
		File xlsx = workbook();
		File csv = TestFiles.text(tmp.newFile("data.csv"), "Name,Qty\na,1\nb,2\n");
		assertTrue(ExcelTextProcessing.insertCSVDataIntoExcelWorksheet(csv.getPath(), xlsx.getPath(), "Data", "Overwrite", 1));
		assertEquals(TestFiles.json("[{\"Name\":\"a\",\"Qty\":\"1\"},{\"Name\":\"b\",\"Qty\":\"2\"}]"), read(xlsx, "Data"));
		assertTrue(ExcelTextProcessing.insertCSVDataIntoExcelWorksheet(csv.getPath(), xlsx.getPath(), "Data", "Append", 0));
		assertEquals(TestFiles.json("[{\"Name\":\"a\",\"Qty\":\"1\"},{\"Name\":\"b\",\"Qty\":\"2\"},"
				+ "{\"Name\":\"a\",\"Qty\":\"1\"},{\"Name\":\"b\",\"Qty\":\"2\"}]"), read(xlsx, "Data"));

		// with date columns: dates normalised, and today stamped on the Report-Date sheet
		File due = TestFiles.text(tmp.newFile("due.csv"), "Name,Due\nc,2018-5-3\n");
		assertTrue(ExcelTextProcessing.insertCSVDataIntoExcelWorksheet(due.getPath(), xlsx.getPath(), "Due", "Append", 0,
				Arrays.asList("Due")));
		assertEquals(TestFiles.json("[{\"Name\":\"c\",\"Due\":\"2018-05-03\"}]"), read(xlsx, "Due"));
		try (FileInputStream in = new FileInputStream(xlsx)) {
			assertEquals(LocalDate.now(), new XSSFWorkbook(in).getSheet("Report-Date").getRow(1).getCell(1)
					.getDateCellValue().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
		}
	}
}
