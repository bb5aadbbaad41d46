/*
 * Copies every CSV line after the first into the sheet named Testing of an existing .xlsx
 * workbook, one text cell per field, and saves the workbook back to the same path.
 */
package com.hcl.ers.optimus.textprocessing.excel;

import com.opencsv.CSVReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;

public class ExcelManagerUtil {

	public static void main(String[] args) throws IOException, Exception {
		File myFile = new File("D:\\Data\\bugs-2018-04-11.csv");
		ExcelWriterUtil writer = new ExcelWriterUtil();
		// setExcelFile must run before createSheet, and createSheet before writer.createRow, since
		// each uses what the call before it stores.
		writer.setExcelFile("D:\\Data\\bugs-2018-04-12.xlsx");

		try (FileInputStream fileInputStream = new FileInputStream(myFile)) {
			CSVReader csvReader = null;
			try {
				csvReader = new CSVReader(new FileReader(myFile.getAbsoluteFile()));
				XSSFSheet sheet = writer.createSheet("Testing");
				XSSFRow rows;
				String[] rowValues;
				int incCnt = 0;
				int i=0;
				Integer usedRowCount = sheet.getPhysicalNumberOfRows();
				// Writing starts at the number of rows the sheet already holds, so on a sheet
				// filled from row 0 without gaps the new rows follow the old ones.
				i=usedRowCount;
				while ((rowValues = csvReader.readNext()) != null) {

					// incCnt is 0 only for the CSV's first line, which is skipped.
					if (incCnt != 0) {
						rows = writer.createRow(i);
						for (int j = 0; j < rowValues.length; j++) {
							rows.createCell(j).setCellValue(rowValues[j]);
						}
						i++;
					}
					incCnt++;
				}
				writer.write();
				System.out.println("Migration completed");
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				if (csvReader != null) {
					csvReader.close();
				}
			}
		}
	}

}
