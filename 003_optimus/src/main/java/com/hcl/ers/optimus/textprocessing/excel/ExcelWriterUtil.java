/*
 * Keeps one XSSF workbook loaded from a file and a current sheet, lets callers add rows and cells
 * to them, and saves the workbook back over the file it came from; it also carries CSV helpers
 * that turn a file's lines into a JSONArray. Calls must go setExcelFile first, then createSheet
 * before createRow(int), and write last.
 */
package com.hcl.ers.optimus.textprocessing.excel;

import com.opencsv.CSVReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Opens an .xlsx workbook and writes rows and cells into it.
 *
 */
public class ExcelWriterUtil {

	private static Logger Log = Logger.getLogger(ExcelWriterUtil.class);
	/**
	 * Current sheet, set only by createSheet and used by createRow(int); null until createSheet
	 * runs.
	 */
	private XSSFSheet excelWSheet;

	private XSSFWorkbook excelWBook;

	private XSSFCell cell;

	private XSSFRow row;
	private String path;

	/**
	 * The file must already exist and hold a workbook; its path is kept so write saves over the
	 * same file.
	 */
	public void setExcelFile(String Path) throws Exception {
		File myFile = new File(Path);
		path=Path;
		try (FileInputStream ExcelFile = new FileInputStream(myFile)) {
			excelWBook = new XSSFWorkbook(ExcelFile);

		}
	}

	/**
	 * Looks the sheet up by name on each call and does nothing if it is absent; it does not change
	 * the current sheet.
	 */
	public void createRecord(String sheetName, int rowNumber, int cellNumber, String value) {
		XSSFSheet excelWSheet = excelWBook.getSheet(sheetName);
		if (excelWSheet != null) {
			excelWSheet.createRow(rowNumber).createCell(cellNumber).setCellValue(value);
		}
	}

	public XSSFRow createRow(int rowNumber) {
		XSSFRow row = excelWSheet.createRow(rowNumber);
		return row;
	}

	public XSSFRow createRow(XSSFSheet sheet, short rowNumber) {
		// Writes to the sheet that is passed in.
		XSSFRow row = sheet.createRow(rowNumber);
		return row;
	}

	public XSSFCell createCell(XSSFRow row, short cellNumber) {
		XSSFCell cell = row.createCell(cellNumber);
		return cell;
	}

	/**
	 * Reuses a sheet of that name if the workbook has one, otherwise adds it; either way it
	 * becomes the current sheet.
	 */
	public XSSFSheet createSheet(String sheetName) {
		excelWSheet = excelWBook.getSheet(sheetName);
		if (excelWSheet == null) {
			excelWSheet = excelWBook.createSheet(sheetName);
		}
		return excelWSheet;
	}

	public void setCellValue(XSSFCell cell, String value) {
		cell.setCellValue(value);
	}

	public void write() throws FileNotFoundException, IOException {
		File myFile = new File(path);
		try (FileOutputStream outputStream = new FileOutputStream(myFile)) {
			excelWBook.write(outputStream);
			outputStream.close();
			outputStream.flush();
		}

	}
	
	public String[] getHeadersOfCsv(String csvFilePath) {
		String[] headerForCsv=null;
		if(csvFilePath!=null){
			File csvFile = new File(csvFilePath);
			try (CSVReader csvReader = new CSVReader(new FileReader(csvFile.getAbsoluteFile()))) {
				headerForCsv=csvReader.readNext();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return headerForCsv;
	}
	
	/**
	 * Unlike CSVReadingMacro.convertFromCsvToJsonArray, the header line never reaches the output
	 * and read errors are thrown, not printed. startIndex 2 with endIndex 3 gives the first two
	 * data rows; startIndex 1 with endIndex 1 is reset to 0, leaving the range 0 to 1, so nothing
	 * is emitted.
	 */
	public JSONArray convertFromCsvToJsonArray(String csvFilePath, String[] header, int startIndex, int endIndex) throws IOException {
		JSONObject jsonObject = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		String[] allHeaders = getHeadersOfCsv(csvFilePath);
		int rowIteratorCount=0;
		CSVReader csvReader=null;
		 try {
			 File csvFile = new File(csvFilePath);
		     csvReader = new CSVReader(new FileReader(csvFile.getAbsoluteFile()));
			String[] rowValues;
			 if (startIndex >= endIndex) {
				 startIndex=0;
				}			
			 int rowCounter=0;
			while ((rowValues = csvReader.readNext()) != null) {
				rowCounter++;
				// The header line counts as row 1 but is not emitted as a record.
				if (rowCounter > 1 && ((startIndex == 0 && endIndex == 0) || (rowCounter >= startIndex && rowCounter <= endIndex)))  {
				jsonObject = new JSONObject();
				for (int i = 0; i < rowValues.length; i++) {
					for (int j = 0; j < header.length; j++) {
						if (allHeaders[i].equalsIgnoreCase(header[j])) {
							jsonObject.put(header[j], rowValues[i]);
						}
					}
				}
				jsonArray.add(jsonObject);
			}
		  }
		} finally {
			try {
				if (csvReader != null) {
					csvReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return jsonArray;
	}
}
