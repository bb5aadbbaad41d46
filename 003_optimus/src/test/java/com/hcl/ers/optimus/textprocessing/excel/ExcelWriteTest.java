package com.hcl.ers.optimus.textprocessing.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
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

		// with date columns: date cells shown as dd-MMM-yy, and today stamped on the Report-Date sheet
		File due = TestFiles.text(tmp.newFile("due.csv"), "Name,Due\nc,2018-5-3\n");
		assertTrue(ExcelTextProcessing.insertCSVDataIntoExcelWorksheet(due.getPath(), xlsx.getPath(), "Due", "Append", 0,
				Arrays.asList("Due")));
		try (FileInputStream in = new FileInputStream(xlsx)) {
			XSSFWorkbook book = new XSSFWorkbook(in);
			Row row = book.getSheet("Due").getRow(1);
			assertEquals("c", row.getCell(0).getStringCellValue());
			assertEquals(LocalDate.of(2018, 5, 3), row.getCell(1).getDateCellValue().toInstant()
					.atZone(ZoneId.systemDefault()).toLocalDate());
			assertEquals("dd-MMM-yy", row.getCell(1).getCellStyle().getDataFormatString());
			assertEquals(LocalDate.now(), book.getSheet("Report-Date").getRow(1).getCell(1)
					.getDateCellValue().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
		}
	}

	@Test
	public void removesDataRowsBelowEmptyRows() throws Exception {
		File xlsx = tmp.newFile("gaps.xlsx");
		XSSFWorkbook book = new XSSFWorkbook();
		Sheet sheet = book.createSheet("Data");
		sheet.createRow(0).createCell(0).setCellValue("Name");
		sheet.createRow(1).createCell(0).setCellValue("a");
		sheet.createRow(4).createCell(0).setCellValue("b");
		try (FileOutputStream out = new FileOutputStream(xlsx)) {
			book.write(out);
		}
		assertTrue(ExcelTextProcessing.removeAllData(xlsx.getPath(), "Data", 1));
		assertEquals(TestFiles.json("[]"), read(xlsx, "Data"));
	}

	@Test
	public void writesColumnsWhoseNamesHaveNoSpace() throws Exception {
		File xlsx = TestFiles.xlsx(tmp.newFile("people.xlsx"), "People", new Object[][] { { "First Name", "Id", "Last Name" } });
		// the record at index 0 is not written
		assertTrue(ExcelTextProcessing.writeDataInExistExcelRemovingSpacesinHeaders(
				"[{\"FirstName\":\"\",\"Id\":\"\",\"LastName\":\"\"},{\"FirstName\":\"Ann\",\"Id\":\"7\",\"LastName\":\"Lee\"}]",
				"[\"First Name\",\"Id\",\"Last Name\"]", xlsx.getPath(), "People"));
		assertEquals(TestFiles.json("[{\"First Name\":\"Ann\",\"Id\":\"7\",\"Last Name\":\"Lee\"}]"), read(xlsx, "People"));
	}

	@Test
	public void writerUtilKeepsTheCsvHeaderOutOfTheRecordsAndWritesFarRows() throws Exception {
		File csv = TestFiles.text(tmp.newFile("data.csv"), "Name,Qty\na,1\nb,2\n");
		ExcelWriterUtil writer = new ExcelWriterUtil();
		assertEquals(TestFiles.json("[{\"Name\":\"a\",\"Qty\":\"1\"},{\"Name\":\"b\",\"Qty\":\"2\"}]"),
				writer.convertFromCsvToJsonArray(csv.getPath(), new String[] { "Name", "Qty" }, 0, 0));
		// the header line is row 1
		assertEquals(TestFiles.json("[{\"Name\":\"a\"}]"), writer.convertFromCsvToJsonArray(csv.getPath(), new String[] { "Name" }, 1, 2));

		File xlsx = workbook();
		writer.setExcelFile(xlsx.getPath());
		writer.createRecord("Data", 40000, 0, "far");
		writer.write();
		try (FileInputStream in = new FileInputStream(xlsx)) {
			assertEquals("far", new XSSFWorkbook(in).getSheet("Data").getRow(40000).getCell(0).getStringCellValue());
		}
	}
}
