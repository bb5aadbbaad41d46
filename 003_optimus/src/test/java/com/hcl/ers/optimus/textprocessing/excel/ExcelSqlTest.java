package com.hcl.ers.optimus.textprocessing.excel;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.hcl.ers.optimus.TestFiles;

public class ExcelSqlTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void selectsUpdatesAndFiltersRowsWithSql() throws Exception {
		File xlsx = TestFiles.xlsx(tmp.newFile("tickets.xlsx"), "Report", new Object[][] {
				{ "ID", "Team Name", "Resolve Date", "Owner" },
				{ "1", "Delivery", LocalDate.now().format(DateTimeFormatter.ofPattern("M/d/yy")) + " 10:00", "Ann" },
				{ "2", "Delivery", "1/2/18 10:00", "Bob" },
				{ "3", "Support", "1/2/18 11:00", "Cy" } });

		ExcelTextProcessing.updateDataInExcelUsingSqlQuery(xlsx.getPath(), "Update Report Set Owner='Dee' where ID='2'");
		assertEquals(TestFiles.json("[{\"ID\":\"2\",\"Team Name\":\"Delivery\",\"Resolve Date\":\"1/2/18 10:00\",\"Owner\":\"Dee\"}]"),
				ExcelTextProcessing.getRowsFromExcelUsingQuery(xlsx.getPath(), "Select * from Report where Owner='Dee'"));

		// rows of the team not resolved today or on the two working days before
		assertEquals(TestFiles.json("[{\"ID\":\"2\",\"Team Name\":\"Delivery\",\"Resolve Date\":\"1/2/18 10:00\",\"Owner\":\"Dee\"}]"),
				ExcelTextProcessing.filteredData(xlsx.getPath(), "Select * from Report", "Delivery"));
	}
}
