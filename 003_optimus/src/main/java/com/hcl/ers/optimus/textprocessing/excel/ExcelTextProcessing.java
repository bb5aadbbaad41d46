/*
 * Moves spreadsheet data between workbook files and json-simple arrays of objects, and reshapes
 * and renders those arrays. Readers open a file with Apache POI, turn a 1-based header row number
 * into a 0-based index, take that row's cells as keys and build one object of text values per
 * later row. Most writers reload the workbook, take row 0 as the header, put each value under the
 * column whose header equals its key, and save the workbook over the same path. Fillo handles
 * query reads and updates. No fields are shared, and most failures are printed and end in a
 * partial result, an empty result or false.
 */
package com.hcl.ers.optimus.textprocessing.excel;

import com.codoid.products.fillo.Connection;
import com.codoid.products.fillo.Fillo;
import com.codoid.products.fillo.Recordset;

import org.apache.commons.io.FilenameUtils;

import com.hcl.ers.optimus.date.util.DateUtility;
import com.hcl.ers.optimus.json.JSONProcessing;
import com.hcl.ers.optimus.textprocessing.TextProcessing;
import com.hcl.ers.optimus.textprocessing.csv.CSVReadingMacro;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * The class holds no fields, so calls share nothing but the files they read and write. A method
 * that saves rewrites the whole file, which the next call then reloads.
 */
public class ExcelTextProcessing {

	/**
	 * Reads a sheet whose header is in row 1 with the whole-number reader, then appends those
	 * records below the header of a named sheet in a second workbook. Both paths are fixed in the
	 * code.
	 */
	public static void main(String[] args) throws InterruptedException, IOException, ParseException {
		JSONArray finalArr = readDataFromXlsxExcelForWPC("D:\\Workspace\\input\\sample.xlsx", "JR_DeploymentData", 1);
		writeDataInExistExcelFile(finalArr, "D:\\Workspace\\Deployment Portal Dump-New.xlsm", "JR_DeploymentData 1 ");
	}

	/**
	 * Deletes the rows from index startCount up to the row just above the first row holding
	 * searchKey, so that row moves up to index startCount. The key row is found once, on a
	 * workbook loaded here that is never saved; each deletion then goes through deleteRow, which
	 * reloads and rewrites the file. Example: startCount 1 and the key at index 4 give three
	 * calls, each removing index 1 and shifting the rest up, so the key row ends at index 1.
	 * Failures are printed, and deletions already saved stay.
	 */
	public static void removeRowUtil(String excelPath, String sheetName, String newSheetName, String searchKey,
			int startCount) {
		XSSFWorkbook workbook = null;
		XSSFSheet sheet = null;
		XSSFSheet sheetForNewWB = null;

		try {

			FileInputStream file = new FileInputStream(new File(excelPath));

			workbook = new XSSFWorkbook(file);
			sheet = workbook.getSheet(sheetName);

			// readHeaderRowNo yields 0 when the key is absent, so with a startCount of 0 or more
			// the loop below does not run.
			int startRowNo = readHeaderRowNo(sheet, searchKey);
			file.close();

			try {

				// Every pass deletes the same index, because deleteRow shifts the later rows up by
				// one. The number of passes comes from the position found before any deletion.
				for (int i = startCount; i < startRowNo; i++) {

					deleteRow(sheetName, excelPath, startCount);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			System.out.println("Error>>>" + e);
		}
	}

	/**
	 * Treats a row as empty when it is null, when it has no cells (getLastCellNum is -1 or 0), or
	 * when every cell from the first to the last index is missing or prints as blank text. The
	 * readers use it to find where a table ends.
	 */
	private static boolean checkIfRowIsEmpty(Row row) {
		if (row == null) {
			return true;
		}
		if (row.getLastCellNum() <= 0) {
			return true;
		}
		for (int cellNum = row.getFirstCellNum(); cellNum < row.getLastCellNum(); cellNum++) {
			Cell cell = row.getCell(cellNum);
			if (cell != null && StringUtils.isNotBlank(cell.toString())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Removes one row by shifting the rows below it up, then saves the workbook over the same
	 * file. Example: with the last row at index 5 and rowNo 2, rows 3 to 5 move to 2 to 4 and the
	 * old row 2 is overwritten. When rowNo is the last index, that row is removed instead of
	 * shifted. An index below 0 or above the last leaves the rows as they are but still rewrites
	 * the file. A missing sheet returns false before any write, and I/O or parse failures are
	 * rethrown to the caller.
	 */
	public static boolean deleteRow(String sheetName, String excelPath, int rowNo) throws IOException {

		XSSFWorkbook workbook = null;
		XSSFSheet sheet = null;
		try {
			FileInputStream file = new FileInputStream(new File(excelPath));
			workbook = new XSSFWorkbook(file);
			sheet = workbook.getSheet(sheetName);

			if (sheet == null) {
				return false;
			}

			int lastRowNum = sheet.getLastRowNum();

			if (rowNo >= 0 && rowNo < lastRowNum) {
				sheet.shiftRows(rowNo + 1, lastRowNum, -1);
			}
			// Compares against the last index read before the shift, so this branch and the shift
			// above never both run.
			if (rowNo == lastRowNum) {
				XSSFRow removingRow = sheet.getRow(rowNo);

				if (removingRow != null) {
					sheet.removeRow(removingRow);
				}
			}
			// The input stream is closed before the file is opened for writing, because the output
			// replaces the whole workbook at the same path.
			file.close();
			FileOutputStream outFile = new FileOutputStream(new File(excelPath));
			workbook.write(outFile);
			outFile.close();

		} catch (Exception e) {
			throw e;
		}
		return true;
	}

	/**
	 * Returns the 0-based index of the first row with a cell whose text equals findStr ignoring
	 * case. It returns 0 when no row matches or the sheet cannot be read, so a match in row 0 and
	 * no match give the same result. Numbers are compared in their Double text form, so a cell
	 * holding 5 matches "5.0" and not "5". Formula cells are compared by their formula text, not
	 * their result.
	 */
	public static int readHeaderRowNo(Sheet sheet, String findStr) {

		int headerRowNo = 0;
		int count = 0;
		try {

			Iterator<Row> rowIterator = sheet.iterator();
			while (rowIterator.hasNext()) {
				Row r = rowIterator.next();

				// Reset once per row, not once per cell, so a cell of an unlisted type, such as a
				// blank one, is compared using the previous cell's value from the same row.
				Object cellValue = "";
				// For each row, iterate through all the columns
				Iterator<Cell> cell_Iterator = r.cellIterator();

				while (cell_Iterator.hasNext()) {
					Cell c = cell_Iterator.next();
					switch (c.getCellType()) {
					case Cell.CELL_TYPE_STRING:
						cellValue = c.getStringCellValue();
						break;
					case Cell.CELL_TYPE_NUMERIC:
						cellValue = c.getNumericCellValue();
						break;
					case Cell.CELL_TYPE_BOOLEAN:
						cellValue = c.getBooleanCellValue();
						break;
					case Cell.CELL_TYPE_FORMULA:
						cellValue = c.getCellFormula();
						break;
					}
					// This compares references, not content. It skips only while cellValue still
					// holds the literal set above, that is, until a cell of a listed type has been
					// read in this row.
					if (cellValue != "") {
						if (cellValue.toString().equalsIgnoreCase(findStr)) {
							headerRowNo = r.getRowNum();
							count++;
						}
					}

				}
				// Stops after the first matching row, so a later row holding the same text is
				// never reported.
				if (count != 0) {
					break;
				}
			}

		} catch (Exception ei) {
			ei.printStackTrace();
		}
		return headerRowNo;
	}

	/**
	 * Builds one output object per level-1 group that JSONProcessing returns for
	 * groupColumnLevel1, after cutting each record down to selectedColumnList. Output keys are
	 * taken by position from outPutColumnList: key 0 gathers the level-2 group keys, keys 1 and 2
	 * gather the values of selected columns 0 and 1, and key 3 holds the level-1 key. So
	 * outPutColumnList needs at least four names and selectedColumnList at least two. Values
	 * gather as ",,"-joined text and are finally rewritten as one <p> element per part. Group
	 * order follows HashMap iteration, so it is not fixed. A failure returns the objects finished
	 * so far.
	 */
	public static JSONArray getJsonArrayRecordsFromJsonWithTwoLevelColumnGrouping(JSONArray allJsonArrayRecords,
			List<String> selectedColumnList, String groupColumnLevel1, String groupColumnLevel2,
			List<String> outPutColumnList) {
		JSONArray finalArray = new JSONArray();

		try {
			JSONArray selectedColumnJsonArray = new JSONArray();
			selectedColumnJsonArray = JSONProcessing.getSelectedColumnsFromJsonObjects(allJsonArrayRecords,
					selectedColumnList);

			Map<String, JSONArray> uniqueKeyWithMultipleRecordsMapLevel1 = new HashMap<>();

			uniqueKeyWithMultipleRecordsMapLevel1 = JSONProcessing
					.getUniqueColumnAsKeyWithMultipleRecordsAsValues(selectedColumnJsonArray, groupColumnLevel1);

			for (Map.Entry<String, JSONArray> entryLevel1 : uniqueKeyWithMultipleRecordsMapLevel1.entrySet()) {

				Map<String, JSONArray> uniqueKeyWithMultipleRecordsMapLevel2 = new HashMap<>();

				uniqueKeyWithMultipleRecordsMapLevel2 = JSONProcessing
						.getUniqueColumnAsKeyWithMultipleRecordsAsValues(entryLevel1.getValue(), groupColumnLevel2);
				// One object is filled across all level-2 groups of the current level-1 group, so
				// keys 1 and 2 collect values from every level-2 group under it.
				JSONObject jsonObject = new JSONObject();

				for (Map.Entry<String, JSONArray> entryLevel2 : uniqueKeyWithMultipleRecordsMapLevel2.entrySet()) {

					JSONArray level2Array = new JSONArray();

					// Level-2 keys are appended in map iteration order, so keys A then B give
					// "A,,B".
					if (!jsonObject.containsKey(outPutColumnList.get(0))) {

						jsonObject.put(outPutColumnList.get(0), entryLevel2.getKey());

					} else {
						jsonObject.put(outPutColumnList.get(0),
								jsonObject.get(outPutColumnList.get(0)) + ",," + entryLevel2.getKey());
					}

					level2Array = entryLevel2.getValue();
					JSONObject jObject = new JSONObject();

					for (int i = 0; i < level2Array.size(); i++) {
						jObject = (JSONObject) level2Array.get(i);

						// A record is added only when its selected column 0 value is not already
						// among the ",,"-separated parts, compared ignoring case. This keeps
						// duplicates out across level-2 groups.
						if (jsonObject.containsKey(outPutColumnList.get(1))) {

							String[] arr = jsonObject.get(outPutColumnList.get(1)).toString().split(",,");

							boolean docNumberAailable = false;

							for (String part : arr) {
								if (part.equalsIgnoreCase(jObject.get(selectedColumnList.get(0)).toString())) {
									docNumberAailable = true;
									break;
								}
							}
							// New values go in front: "D1" followed by a new "D2" gives "D2,,D1".
							// Key 2 is extended in the same branch, so the parts of keys 1 and 2
							// stay paired by position.
							if (!docNumberAailable) {
								jsonObject.put(outPutColumnList.get(1),
										jObject.get(selectedColumnList.get(0)) + ",,"
												+ jsonObject.get(outPutColumnList.get(1)));
							
								jsonObject.put(outPutColumnList.get(2),
										jObject.get(selectedColumnList.get(1)) + ",,"
												+ jsonObject.get(outPutColumnList.get(2)));
							}

						} else {
							// The first record seeds both keys with the raw values, which may be
							// non-string objects until the final wrap turns them into text.
							jsonObject.put(outPutColumnList.get(1), jObject.get(selectedColumnList.get(0)));
							jsonObject.put(outPutColumnList.get(2), jObject.get(selectedColumnList.get(1)));
						}

					}

				}
				// Written after the level-2 loop, so it is set even when the level-1 group yields
				// no level-2 groups.
				jsonObject.put(outPutColumnList.get(3), entryLevel1.getKey());

				// Every output key is rewritten: "A,,B" becomes "<p>A</p><p>B</p>", and a key with
				// no value becomes "" instead of staying absent. A value that itself contains ",,"
				// is split as well.
				for (String st : outPutColumnList) {
					String[] stArr = null;
					String finalVal = "";
					if (jsonObject.get(st) != null) {
						stArr = jsonObject.get(st).toString().split(",,");

						for (String stVal : stArr) {
							finalVal += "<p>" + stVal + "</p>";
						}
					}
					jsonObject.put(st, finalVal);
				}
				finalArray.add(jsonObject);
			}

			return finalArray;
		} catch (Exception ex) {
			System.out.println("Error in getJsonArray");
		}

		return finalArray;
	}

	/**
	 * Deduplicates on uniqueCoumnList, keeps the columns in selectedColumnList, then lets
	 * JSONProcessing add the columns described by concatination. The result is assigned only by
	 * the last step, so a failure at any step returns an empty array.
	 */
	public static JSONArray getRecordsFromJsonWithFillteredColumnAndConcateColumn(JSONArray allJsonArrayRecords,
			List<String> uniqueCoumnList, List<String> selectedColumnList,
			Map<String, List<String>> concatination) {

		JSONArray outPutArray = new JSONArray();
		try {

			JSONArray uniqueRecords = new JSONArray();
			uniqueRecords = getUniqueRowsFromJson(allJsonArrayRecords, uniqueCoumnList);

			JSONArray selectedColumnArray = new JSONArray();
			selectedColumnArray = JSONProcessing.getSelectedColumnsFromJsonObjects(uniqueRecords, selectedColumnList);

			System.out.println("Selected column records: " + selectedColumnArray.size());

			outPutArray = JSONProcessing.getRecordsWithConCatenateColumns(selectedColumnArray, concatination);

		} catch (Exception ex) {
			System.out.println("Error in getRecordsFromJsonWithFillteredColumnAndConcateColumn");
		}
		return outPutArray;
	}

	/**
	 * Reads one sheet into an array of objects keyed by header text, one object per row below the
	 * header. A blank or null sheet name selects the first sheet, and a null headerRowNumber means
	 * row 1. The column count comes from the header row's last cell position, so gaps in the
	 * header still count. A path that is not a file returns an empty array. A missing sheet or
	 * header row ends in the printed catch, also with an empty array.
	 */
	public static JSONArray readDataFromXlsxExcel(String excelFileLocation, String sheetName, Integer headerRowNumber) {
		JSONArray headerdata = new JSONArray();
		JSONObject record = new JSONObject();
		JSONArray records = new JSONArray();

		System.out.println("Inside readDataFromXlsxExcel " + excelFileLocation);

		Workbook workBook;
		File excelFile = new File(excelFileLocation);

		if (!excelFile.isFile())
			return records;
		try {

			try {

				FileInputStream fileInputStream = new FileInputStream(excelFile);
				String pathOfFile = excelFile.getCanonicalPath();

				workBook = new XSSFWorkbook(fileInputStream);

				Sheet sheet;

				if (sheetName != null && !sheetName.trim().isEmpty())
					sheet = workBook.getSheet(sheetName);
				else
					sheet = workBook.getSheetAt(0);

				// Converts the 1-based number to a row index, so 1 becomes 0 and 5 becomes 4.
				if (headerRowNumber == null)
					headerRowNumber = 0;
				else
					headerRowNumber = headerRowNumber - 1;

				// getLastRowNum is the last row index, which is why the loop below uses <= to
				// include that row.
				Integer usedRowCount = sheet.getLastRowNum();

				Integer usedColumnCount = (int) sheet.getRow(headerRowNumber).getLastCellNum();

				Row row;
				Cell cell;
				Object cellValue = "";
				String headerCellValue = "";

				// A row absent from the sheet makes row.getCell throw inside the per-cell try, so
				// such a row still adds an empty object to the result.
				for (int i = headerRowNumber; i <= usedRowCount; i++) {
					try {
						row = sheet.getRow(i);

						record = new JSONObject();

						// getLastCellNum is one past the last cell index.
						for (int j = 0; j < usedColumnCount; j++) {
							cellValue = "";
							try {

								if (i == headerRowNumber) {

									cell = row.getCell(j);

									if (cell != null) {
										// A header cell that is not text makes getStringCellValue
										// throw; the per-cell catch then skips it, and no name is
										// added for that column.
										headerCellValue = cell.getStringCellValue();
										headerdata.add(headerCellValue);
									} else {
										headerdata.add("");
									}

								} else {
									cell = row.getCell(j);

									if (cell != null) {
										switch (cell.getCellType()) {
										case Cell.CELL_TYPE_STRING:

											cellValue = cell.getStringCellValue();

											break;
										case Cell.CELL_TYPE_NUMERIC:

											// Date-formatted numbers become Date objects and later
											// their Date.toString text. Other numbers become
											// Double, so 42 is stored as "42.0".
											if (DateUtil.isCellDateFormatted(cell))
												cellValue = cell.getDateCellValue();
											else
												cellValue = cell.getNumericCellValue();

											break;
										case Cell.CELL_TYPE_BOOLEAN:

											cellValue = cell.getBooleanCellValue();

											break;

										case Cell.CELL_TYPE_ERROR:

											// Error cells store their numeric error code as text.
											cellValue = cell.getErrorCellValue();
											break;

										}
									}

									if (cellValue == null)
										cellValue = "";
									// The key is the header text at the same column position. Two
									// columns with the same header write to one key, and the later
									// column wins.
									headerCellValue = headerdata.get(j).toString();
									// A missing, blank or formula cell maps to "".
									System.out.println("headerCellValue>>>" + headerCellValue + ">>>" + cellValue);

									record.put(headerCellValue, cellValue.toString());

								}

							} catch (Exception e) {
								// a cell that cannot be read is skipped
							}
						}

						// The header row itself yields no object.
						if (i != headerRowNumber)
							records.add(record);

					} catch (Exception ex) {
						// Reports the 1-based row number, matching what a spreadsheet shows.
						System.out.println("Exception occured while processing row (" + (i + 1) + ") in file : "
								+ pathOfFile + " - " + ex);
					}
				}
				fileInputStream.close();
				fileInputStream = null;
				return records;
			} catch (Exception ex) {
				System.out.println("Exception occured in readDataFromXlsxExcel - " + ex);
			}

		} catch (Exception ex) {
			System.out.println("Exception occured in readDataFromXlsxExcel file iteration - " + ex);
		}
		return records;
	}

	/**
	 * Same reading rules as readDataFromXlsxExcel, except that numbers are written as whole
	 * numbers.
	 */
	public static JSONArray readDataFromXlsxExcelForWPC(String excelFileLocation, String sheetName,
			Integer headerRowNumber) {
		// Differs from readDataFromXlsxExcel in how columns are counted. getPhysicalNumberOfCells
		// counts only the header cells that exist, so with header cells at indexes 0, 1 and 3 the
		// count is 3 and column 3 is not read. This reader also does not print each value.
		JSONArray headerdata = new JSONArray();
		JSONObject record = new JSONObject();
		JSONArray records = new JSONArray();

		System.out.println("Inside readDataFromXlsxExcel " + excelFileLocation);

		Workbook workBook;
		File excelFile = new File(excelFileLocation);

		if (!excelFile.isFile())
			return records;
		try {

			try {

				FileInputStream fileInputStream = new FileInputStream(excelFile);
				String pathOfFile = excelFile.getCanonicalPath();

				workBook = new XSSFWorkbook(fileInputStream);

				Sheet sheet;

				if (sheetName != null && !sheetName.trim().isEmpty())
					sheet = workBook.getSheet(sheetName);
				else
					sheet = workBook.getSheetAt(0);

				if (headerRowNumber == null)
					headerRowNumber = 0;
				else
					headerRowNumber = headerRowNumber - 1;

				Integer usedRowCount = sheet.getLastRowNum();

				Integer usedColumnCount = sheet.getRow(headerRowNumber).getPhysicalNumberOfCells();

				Row row;
				Cell cell;
				Object cellValue = "";
				String headerCellValue = "";

				for (int i = headerRowNumber; i <= usedRowCount; i++) {
					try {
						row = sheet.getRow(i);

						record = new JSONObject();

						for (int j = 0; j < usedColumnCount; j++) {
							cellValue = "";
							try {

								if (i == headerRowNumber) {

									cell = row.getCell(j);

									if (cell != null) {
										headerCellValue = cell.getStringCellValue();
										headerdata.add(headerCellValue);
									} else {
										headerdata.add("");
									}

								} else {
									cell = row.getCell(j);
									headerCellValue = headerdata.get(j).toString();
									if (cell != null) {
										switch (cell.getCellType()) {
										case Cell.CELL_TYPE_STRING:
											cellValue = cell.getStringCellValue();
											break;
										case Cell.CELL_TYPE_NUMERIC:
											if (DateUtil.isCellDateFormatted(cell))
												cellValue = cell.getDateCellValue();
											else {

												// new BigDecimal(double) gives the exact binary
												// value, and toPlainString never uses an exponent.
												// For a finite number the text therefore has a '.'
												// exactly when the number has a fractional part, and
												// the letter class cannot match. The test thus
												// separates whole numbers from fractional ones.
												boolean atleastOneAlpha = new BigDecimal(cell.getNumericCellValue())
														.toPlainString().matches(".*[a-zA-Z.]+.*");

												if (!atleastOneAlpha) {
													// Whole numbers lose their decimal part, e.g. 42.0
													// becomes "42". A fractional value such as 0.25 keeps
													// its decimal text.
													cellValue = new BigDecimal(cell.getNumericCellValue())
															.toPlainString();
												} else {
													// Fractional values use Double's shortest text
													// instead, so 0.1 gives "0.1" where new
													// BigDecimal(0.1) would give a long exact binary
													// expansion.
													cellValue = BigDecimal.valueOf(cell.getNumericCellValue())
															.toPlainString();
												}
											}

											break;
										case Cell.CELL_TYPE_BOOLEAN:
											cellValue = cell.getBooleanCellValue();
											break;

										case Cell.CELL_TYPE_ERROR:
											cellValue = cell.getErrorCellValue();
											break;

										}
									}

									if (cellValue == null)
										cellValue = "";

									record.put(headerCellValue, cellValue.toString());
								}

							} catch (Exception e) {
								// a cell that cannot be read is skipped
							}
						}

						if (i != headerRowNumber)
							records.add(record);

					} catch (Exception ex) {
						System.out.println("Exception occured while processing row (" + (i + 1) + ") in file : "
								+ pathOfFile + " - " + ex);
					}
				}
				fileInputStream.close();
				fileInputStream = null;
				return records;
			} catch (Exception ex) {
				System.out.println("Exception occured in readDataFromXlsxExcel - " + ex);
			}

		} catch (Exception ex) {
			System.out.println("Exception occured in readDataFromXlsxExcel file iteration - " + ex);
		}
		return records;
	}

	/**
	 * Runs the query through a Fillo connection and returns one object per result row, keyed by
	 * the field names as returned. A failure part way through returns the rows already collected.
	 */
	public static JSONArray getRowsFromExcelUsingQuery(String filePath, String sqlQuery) {
		// Field names are read once from the result set before iterating, so every row object gets
		// the same keys.
		Fillo fillo = new Fillo();
		JSONArray jsonArray = new JSONArray();
		try {
			Connection connection = fillo.getConnection(filePath);
			Recordset recordset = connection.executeQuery(sqlQuery);

			List<String> columnNames = new ArrayList<String>();
			columnNames = recordset.getFieldNames();
			JSONObject jsonObject = new JSONObject();
			while (recordset.next()) {
				jsonObject = new JSONObject();
				for (String col : columnNames) {
					try {

						// The field is fetched with a trimmed name but stored under the name as
						// returned, so " Name " is looked up as "Name" and kept as " Name ". A
						// field that cannot be read stores the exception message as its value.
						jsonObject.put(col, recordset.getField(col.trim()));

					} catch (Exception ex) {
						jsonObject.put(col, ex.getMessage());
					}
				}
				jsonArray.add(jsonObject);
			}
			recordset.close();
			connection.close();
			return jsonArray;
		} catch (Exception e) {
			System.out.println("Error in getRowsFromExcel" + e.getMessage());
		}

		return jsonArray;
	}

	public static JSONArray getUniqueRowsFromJson(JSONArray allRecords, List<String> uniqueIdColumnNames) {

		JSONArray filteredArray;

		filteredArray = JSONProcessing.getUniqueJsonObjects(allRecords, uniqueIdColumnNames);

		return filteredArray;
	}

	/**
	 * Runs an update statement through Fillo against the file. Failures print a fixed message and
	 * return normally, so the caller gets no signal that the update failed.
	 */
	public static void updateDataInExcelUsingSqlQuery(String filePath, String sqlQuery) {
		try {

			Fillo fillo = new Fillo();
			Connection connection = fillo.getConnection(filePath);
			String sqlQueryIn = sqlQuery;

			connection.executeUpdate(sqlQueryIn);

			connection.close();

		} catch (Exception ex) {
			System.out.println("Error in updateDataInExcelUsingSqlQuery");
		}

	}

	/**
	 * Keeps the records whose column values match the patterns given for those columns, testing
	 * columns in the map's iteration order. TextProcessing merges each column's values into one
	 * regular expression, and m.find looks for it anywhere in the value, so the match need not
	 * span the whole text. The first present column that fails drops the record at once. An empty
	 * map keeps nothing. A failure is printed and returns the records kept so far.
	 */
	public static JSONArray getFilteredRecordsByGivenColumnAndValues(JSONArray inPutJsonRecords,
			Map<String, List<String>> columnAndValues) {
		JSONArray jsonArray = new JSONArray();

		try {
			JSONObject jsonObject;
			for (int i = 0; i < inPutJsonRecords.size(); i++) {
				jsonObject = new JSONObject();

				jsonObject = (JSONObject) inPutJsonRecords.get(i);

				Map.Entry<String, List<String>> map;

				List<String> colValues = new ArrayList<String>();
				String rexPaternOfColumnValues = "";
				boolean valuesFound = false;
				for (Map.Entry<String, List<String>> entry : columnAndValues.entrySet()) {
					valuesFound = false;
					map = entry;

					// valuesFound was already reset for this entry, so a column the record lacks
					// leaves it false. If such a column is the last entry visited, the record is
					// dropped even though earlier columns matched.
					if (!jsonObject.containsKey(map.getKey()))
						continue;

					colValues = map.getValue();

					rexPaternOfColumnValues = TextProcessing.convertRegexPatternsListToCombinedPattern(colValues);

					Pattern p = Pattern.compile(rexPaternOfColumnValues);
					Matcher m = p.matcher(jsonObject.get(map.getKey()).toString());
					if (m.find()) {
						valuesFound = true;
					} else
						break;

				}
				if (valuesFound)
					jsonArray.add(jsonObject);
			}
			return jsonArray;

		} catch (Exception ex) {
			System.out.println("Error in getRecordsFromGivenJsonByColumnValuesEqualsGivenValue");
		}

		return jsonArray;
	}

	/**
	 * Fills "Parent Item" for records that carry the text "null" there and a non-empty "ITEM ID",
	 * and returns them as JSON text; other records are left out. A LEVEL "0" record becomes the
	 * current top item and gets a single space as its parent. A LEVEL "1" record gets the latest
	 * top item. Deeper levels get the nearest earlier record one level up. The input objects are
	 * changed in place. Every record needs "Parent Item", and LEVEL must be text such as "2", not
	 * a number; otherwise the method returns null.
	 */
	public static String getDataOfParentItemFromExcel(JSONArray allJsonArrayRecords) {
		JSONArray allRecords = new JSONArray();
		JSONObject items = new JSONObject();
		JSONObject record = new JSONObject();
		String orgItem = null;
		String level = null;
		String itemId = null;
		String updateColumnName = null;
		String allRecWithParentItem = null;

		int count = 0;

		try {
			for (int i = 0; i < allJsonArrayRecords.size(); i++) {

				items = (JSONObject) allJsonArrayRecords.get(i);
				if (items.get("Parent Item").equals("null")) {
					if (!items.get("ITEM ID").equals("")) {
						if (items.get("LEVEL").equals("0")) {
							orgItem = (String) items.get("ITEM ID");
							items.put("Parent Item", " ");
							allRecords.add(items);
						}

						else if (items.get("LEVEL").equals("1")) {
							items.put("Parent Item", orgItem);
							allRecords.add(items);
						} else {
							// Dots are removed before parsing, so "3" looks for "2", while "1.2"
							// becomes 12 and looks for "11". Text that is still not a number
							// throws, and the method returns null.
							level = (String) items.get("LEVEL");
							level = level.replace(".", "");
							Integer levelOfItem = Integer.parseInt(level);
							levelOfItem = levelOfItem - 1;
							level = levelOfItem.toString();
							// Walks back from the current record down to index 1 and keeps the
							// first hit, which is the nearest earlier record at the target level.
							// Index 0 is not examined.
							for (int j = i; j > 0; j--) {
								record = (JSONObject) allJsonArrayRecords.get(j);
								if (record.get("LEVEL").equals(level)) {
									if (count < 1) {
										itemId = (String) record.get("ITEM ID");
										count = count + 1;
									}
								}
							}

							// Brings count back to 0 so the next record's lookup can capture
							// again.
							count = 0;
							items.put("Parent Item", itemId);
							allRecords.add(items);
						}
					}
				}
			}
			allRecWithParentItem = allRecords.toString();

			return allRecWithParentItem;
		} catch (Exception e) {
			System.out.println("Error in getDataOfParentItemFromExcel");
		}

		return allRecWithParentItem;

	}

	/**
	 * Reads a sheet with its header in row 1 and maps its columns to output keys through the
	 * attributes text. It returns what getDataTable builds: first a level-0 row named after the
	 * file, then one row per table row. The file's base name, without folder or extension, becomes
	 * that level-0 ITEM ID, so "ABC-1.xlsx" gives "ABC-1". A failure returns an empty array.
	 */
	public static JSONArray ReadRowsFromConvertedExcel(String filePath, String sheetOfConvertedExcel,
			String attributes, String symToSplitAttributes) {

		JSONArray tableDataInArray = new JSONArray();
		JSONObject items = new JSONObject();
		JSONArray itemTable = new JSONArray();
		JSONArray outputItem = new JSONArray();
		JSONObject lineItems = new JSONObject();
		JSONObject attributesOfBOM = new JSONObject();
		String finishedProduct = null;

		try {
			finishedProduct = FilenameUtils.getBaseName(filePath);

			tableDataInArray = readDataFromXlsxExcel(filePath, sheetOfConvertedExcel, 1);
			for (int i = 0; i < tableDataInArray.size(); i++) {

				items = (JSONObject) tableDataInArray.get(i);
				itemTable.add(items);
			}
			attributesOfBOM = mapper(attributes, symToSplitAttributes);
			// splitKeyVal turns this empty text into a single empty candidate, so every row gets a
			// "Parent Item" key, which getDataTable sets to the text "null".
			attributesOfBOM.put("Parent Item", "");
			outputItem = getDataTable(itemTable, attributesOfBOM, finishedProduct);

			return outputItem;
		} catch (Exception e) {
			System.out.println("Error in ReadRowsFromConvertedExcel");
		}

		return outputItem;
	}

	/**
	 * Builds output rows from a table and a map of output key to candidate column names. Each
	 * attribute value is split on "," into its candidates, and underscores in the key become
	 * spaces, so ITEM_ID with "Part No" yields output key "ITEM ID" read from column "Part No".
	 * Row 0 of the result is a fixed level-0 record for finishedProduct. Table rows follow in
	 * order until the first row with no keys. A failure returns the rows built so far.
	 */
	public static JSONArray getDataTable(JSONArray tableData, JSONObject attributesOfBOM, String finishedProduct)
			throws org.json.simple.parser.ParseException {

		JSONObject patWithValues = new JSONObject();
		Set<String> keysOfPattern = new HashSet<>();
		JSONArray patterns = new JSONArray();
		Set<String> allkeysOfItem = new HashSet<>();
		JSONArray allkeysOfItem1 = new JSONArray();
		JSONArray afterSplit = new JSONArray();
		Set<String> allKeysOfattributes = new HashSet<>();
		JSONObject tableDataObj = new JSONObject();
		JSONArray itemTable = new JSONArray();
		JSONObject setFinishedProduct = new JSONObject();
		JSONArray outputArray = new JSONArray();
		String item = null;
		boolean flagForTable = false;
		boolean flagFordata = false;
		String itemIdValue = null;
		int count = 0;
		String jsondata = null;

		try {

			jsondata = attributesOfBOM.toString();
			allKeysOfattributes = attributesOfBOM.keySet();
			for (String keyName : allKeysOfattributes) {
				afterSplit = splitKeyVal(jsondata, keyName, ",");
				keyName = keyName.replaceAll("_", " ");
				patWithValues.put(keyName, afterSplit);
			}
			// For 1st level
			setFinishedProduct.put("LEVEL", "0");
			setFinishedProduct.put("ITEM ID", finishedProduct);
			setFinishedProduct.put("ITEM LEGACY NAME", "");
			setFinishedProduct.put("Qty", "");
			setFinishedProduct.put("UOM", "");
			setFinishedProduct.put("Source", "");
			setFinishedProduct.put("Parent Item", "null");
			outputArray.add(setFinishedProduct);

			for (int i = 0; i < tableData.size(); i++) {
				tableDataObj = (JSONObject) tableData.get(i);
				allkeysOfItem = tableDataObj.keySet();

				// readDataFromXlsxExcel yields an empty object for a row missing from the sheet,
				// so such a row ends the table here and later rows are not mapped.
				if (allkeysOfItem.size() == 0) {
					break;
				}

				for (String key : allkeysOfItem) {
					if (tableDataObj.get(key).equals(null)) {
						flagForTable = true;
						break;
					}
				}
				if (flagForTable == true) {
					break;
				}
				itemTable.add(tableDataObj);
			}
			for (int i = 0; i < itemTable.size(); i++) {
				JSONObject pushdata = new JSONObject();
				tableDataObj = (JSONObject) itemTable.get(i);
				allkeysOfItem = tableDataObj.keySet();
				keysOfPattern = patWithValues.keySet();
				// Each output key takes the value of the first column in its candidate list that
				// the row has, or "" when it has none. "Parent Item" is always written as the text
				// "null", which getDataOfParentItemFromExcel uses to pick records.
				for (String keyOfPattern : keysOfPattern) {
					patterns = (JSONArray) patWithValues.get(keyOfPattern);
					for (int k = 0; k < patterns.size(); k++) {
						flagFordata = false;
						for (String key : allkeysOfItem) {
							if (key.equals(patterns.get(k))) {
								flagFordata = true;
								// The value is cast to String, which holds for rows from the
								// readers here because they store text.
								item = (String) tableDataObj.get(key);
								break;
							}
						}
						// When none of the candidates is present, the key is still written, with
						// "", so the row keeps the same keys as the others.
						if (!flagFordata && k == patterns.size() - 1) {
							flagFordata = true;
							item = "";
						}
						if (flagFordata == true) {
							pushdata.put(keyOfPattern, item);
							if (keyOfPattern.equals("Parent Item")) {
								pushdata.put(keyOfPattern, "null");
							}

							break;
						}
					}
				}
				outputArray.add(pushdata);
			}

		} catch (Exception e) {
			System.out.println("Error in getDataTable");
		}

		return outputArray;

	}

	/**
	 * Appends records given as JSON text below the used rows of a sheet and saves the workbook
	 * over the file. Row 0 must hold text headers, and getPhysicalNumberOfCells decides how many
	 * are read, so a gap in the header row leaves the rightmost columns out. Keys come from the
	 * first record and are written to the column whose header equals the key; keys without a
	 * header are not written. Each record needs every key of the first record, since a missing one
	 * throws and the file is not saved. Returns true only after the save.
	 */
	public static Boolean writeDataInExistExcel(String jsonArrayOfDataJsonObject, String fileSaveLocation,
			String sheetName) {
		System.out.println("Inside writeDataInExistExcel Method....");
		Boolean isActionCompleted = false;
		try {
			FileInputStream file = new FileInputStream(fileSaveLocation);

			XSSFWorkbook workbook = new XSSFWorkbook(file);
			file.close();

			String headerCellValue = "";
			JSONArray headerdata = new JSONArray();
			Set<String> keysOfRecord = new HashSet<String>();

			System.out.println("before method....");
			JSONArray dataRecords = (JSONArray) new JSONParser().parse(jsonArrayOfDataJsonObject);

			System.out.println("method....");
			Sheet sheet;

			if (sheetName != null && !sheetName.trim().isEmpty())
				sheet = workbook.getSheet(sheetName);
			else
				sheet = workbook.getSheetAt(0);

			Integer usedRowCount = sheet.getPhysicalNumberOfRows();

			Integer usedColumnCount = sheet.getRow(0).getPhysicalNumberOfCells();

			System.out.println("dataRecords size is ---" + ">" + dataRecords.size());

			for (int j = 0; j < usedColumnCount; j++) {

				Row row = sheet.getRow(0);

				headerCellValue = row.getCell(j).getStringCellValue();

				headerdata.add(headerCellValue);

			}

			System.out.println("Data Records : " + dataRecords);

			if (dataRecords != null && dataRecords.size() > 0) {
				Row row;
				Cell cell;
				JSONObject dataRecord = new JSONObject();
				String data = " ";

				JSONObject firstRecord = (JSONObject) dataRecords.get(0);

				System.out.println("First Record :::::" + firstRecord);

				keysOfRecord = firstRecord.keySet();

				System.out.println("Header values in Write Method : : : " + keysOfRecord);

				// Starts one below the first free index, so the increment before createRow puts
				// the first record at getPhysicalNumberOfRows. With a header and four data rows at
				// indexes 0 to 4, the first record lands at index 5.
				int i = usedRowCount - 1;
				if (i < usedRowCount) {

					for (int l = 0; l < dataRecords.size(); l++) {
						dataRecord = (JSONObject) dataRecords.get(l);
						i++;

						row = sheet.createRow(i);

						for (int k = 0; k < headerdata.size(); k++) {

							// For each header column, the first matching key is written and the
							// key loop stops.
							for (String Key : keysOfRecord) {
								if (headerdata.get(k).equals(Key)) {
									cell = row.createCell(k);

									data = dataRecord.get(Key).toString();

									System.out.println("Key Values in write method ::: " + data);

									if (data.equals(""))
										cell.setCellValue("1");
									else {
										cell.setCellType(Cell.CELL_TYPE_STRING);
										cell.setCellValue(data);

									}

									System.out.println("Cell value -----> " + cell);

									break;
								}
							}

						}
					}
				}

				FileOutputStream fileOutputStream = new FileOutputStream(fileSaveLocation);
				workbook.write(fileOutputStream);
				fileOutputStream.close();
				System.out.println("File written successfully....");
				isActionCompleted = true;
			} else
				System.out.println("No data is available for writing in excel file");

		} catch (Exception ex) {
			System.out.println("Error in creating xlsx in writeDataToExcelAsXlsx method..." + ex);
			ex.printStackTrace();
		}

		return isActionCompleted;
	}
	
	
	/**
	 * Performs the same append as writeDataInExistExcel but takes the array directly. It does not
	 * fail on a null record, a missing key or a "" value; it leaves that cell empty instead. The
	 * cell is still created, so the column holds a blank cell.
	 */
	public static Boolean writeDataInExistExcelFile(JSONArray dataRecords, String fileSaveLocation,
			String sheetName) {
		System.out.println("Inside writeDataInExistExcel Method....");
		Boolean isActionCompleted = false;
		try {
			FileInputStream file = new FileInputStream(fileSaveLocation);

			XSSFWorkbook workbook = new XSSFWorkbook(file);
			file.close();

			String headerCellValue = "";
			JSONArray headerdata = new JSONArray();
			Set<String> keysOfRecord = new HashSet<String>();

			
			Sheet sheet;

			if (sheetName != null && !sheetName.trim().isEmpty())
				sheet = workbook.getSheet(sheetName);
			else
				sheet = workbook.getSheetAt(0);

			Integer usedRowCount = sheet.getPhysicalNumberOfRows();

			Integer usedColumnCount = sheet.getRow(0).getPhysicalNumberOfCells();

			for (int j = 0; j < usedColumnCount; j++) {

				Row row = sheet.getRow(0);

				headerCellValue = row.getCell(j).getStringCellValue();

				headerdata.add(headerCellValue);

			}

			if (dataRecords != null && dataRecords.size() > 0) {
				Row row;
				Cell cell;
				JSONObject dataRecord = new JSONObject();
				String data = " ";

				JSONObject firstRecord = (JSONObject) dataRecords.get(0);

				keysOfRecord = firstRecord.keySet();

				int i = usedRowCount - 1;
				if (i < usedRowCount) {

					for (int l = 0; l < dataRecords.size(); l++) {
						dataRecord = (JSONObject) dataRecords.get(l);
						i++;

						row = sheet.createRow(i);

						for (int k = 0; k < headerdata.size(); k++) {

							for (String Key : keysOfRecord) {
								if (headerdata.get(k).equals(Key)) {
									cell = row.createCell(k);

									if(dataRecord !=null) {
									if(dataRecord.get(Key) != null) {
									data = dataRecord.get(Key).toString();

									if(!data.equals(""))
										{
										cell.setCellType(Cell.CELL_TYPE_STRING);
										cell.setCellValue(data);
									}

								}
								}
									break;
								}
							}

						}
					}
				}

				FileOutputStream fileOutputStream = new FileOutputStream(fileSaveLocation);
				workbook.write(fileOutputStream);
				fileOutputStream.close();
				System.out.println("File written successfully....");
				isActionCompleted = true;
			} else
				System.out.println("No data is available for writing in excel file");

		} catch (Exception ex) {
			System.out.println("Error in creating xlsx in writeDataToExcelAsXlsx method..." + ex);
			ex.printStackTrace();
		}

		return isActionCompleted;
	}

	/**
	 * Writes records given as JSON text from a chosen row and saves the workbook. With
	 * insertionMode "Overwrite" in any letter case, the first record goes to index
	 * startingRowCount, so 1 writes directly under the header. Any other mode, including a blank
	 * one, appends after getPhysicalNumberOfRows rows. Cells are written as text for the header
	 * columns that match the keys of the first record, and each record must have all of those
	 * keys.
	 */
	public static Boolean writeDataIntoExistingExcelWorksheet(String jsonArrayOfDataJsonObject, String fileSaveLocation,
			String sheetName, String insertionMode, int startingRowCount) {

		Boolean isActionCompleted = false;
		try {
			FileInputStream file = new FileInputStream(fileSaveLocation);

			XSSFWorkbook workbook = new XSSFWorkbook(file);
			file.close();

			String headerCellValue = "";
			JSONArray headerdata = new JSONArray();
			Set<String> keysOfRecord = new HashSet<String>();
			JSONArray dataRecords = (JSONArray) new JSONParser().parse(jsonArrayOfDataJsonObject);
			Sheet sheet;

			if (sheetName != null && !sheetName.trim().isEmpty())
				sheet = workbook.getSheet(sheetName);
			else
				sheet = workbook.getSheetAt(0);

			Integer usedRowCount = 0;
			Integer usedColumnCount = 0;

			if (insertionMode == null || insertionMode.trim().isEmpty())
				insertionMode = "Append";

			if (insertionMode.equalsIgnoreCase("Overwrite")) {
				usedRowCount = startingRowCount;
				usedColumnCount = sheet.getRow(0).getPhysicalNumberOfCells();
			} else {
				usedRowCount = sheet.getPhysicalNumberOfRows();
				usedColumnCount = sheet.getRow(0).getPhysicalNumberOfCells();
			}

			for (int j = 0; j < usedColumnCount; j++) {

				Row row = sheet.getRow(0);

				headerCellValue = row.getCell(j).getStringCellValue();

				headerdata.add(headerCellValue);

			}

			if (dataRecords != null && dataRecords.size() > 0) {
				Row row;
				Cell cell;
				JSONObject dataRecord = new JSONObject();
				String data = " ";

				JSONObject firstRecord = (JSONObject) dataRecords.get(0);

				keysOfRecord = firstRecord.keySet();

				int i = usedRowCount - 1;
				if (i < usedRowCount) {

					for (int l = 0; l < dataRecords.size(); l++) {
						dataRecord = (JSONObject) dataRecords.get(l);
						i++;

						row = sheet.createRow(i);

						for (int k = 0; k < headerdata.size(); k++) {

							for (String Key : keysOfRecord) {
								if (headerdata.get(k).equals(Key)) {
									cell = row.createCell(k);

									data = dataRecord.get(Key).toString();
									cell.setCellType(Cell.CELL_TYPE_STRING);
									cell.setCellValue(data);

									break;
								}
							}

						}
					}
				}

				FileOutputStream fileOutputStream = new FileOutputStream(fileSaveLocation);
				workbook.write(fileOutputStream);
				fileOutputStream.close();

				isActionCompleted = true;
			} else
				System.out.println("No data is available for writing in excel file");

		} catch (Exception ex) {
			System.out.println("Error in creating xlsx in writeDataToExcelAsXlsx method..." + ex);
			ex.printStackTrace();
		}

		return isActionCompleted;
	}

	/**
	 * Loads a whole CSV file into records keyed by its header names, with no date columns. It
	 * writes them into the sheet through the five-argument writeDataIntoExistingExcelWorksheet,
	 * using the same mode and start row. Returns that writer's result, or false when reading the
	 * CSV fails.
	 */
	public static Boolean insertCSVDataIntoExcelWorksheet(String csvFileURI, String excelFileURL, String sheetName,
			String insertionMode, int startingRow) {
		JSONArray jsonCsvDataArray = new JSONArray();
		CSVReadingMacro csvReadingMacro = new CSVReadingMacro();

		try {
			List<String> dateColumnNameList = new ArrayList<String>();
			String[] headers = CSVReadingMacro.getHeadersOfCsv(csvFileURI);
			jsonCsvDataArray = csvReadingMacro.convertFullDataFromCsvToJsonArray(csvFileURI, headers,
					dateColumnNameList);
			// Record 0 is the CSV header line, which the sheet already has.
			jsonCsvDataArray.remove(0);

			// The records are turned back into JSON text because this writer takes text and parses
			// it again.
			boolean b = writeDataIntoExistingExcelWorksheet(jsonCsvDataArray.toJSONString(), excelFileURL, sheetName,
					insertionMode, startingRow);

			return b;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}

	/**
	 * Replaces, in place, the cells of chosen columns in the existing rows below the header:
	 * record 0 goes to row index 1, record 1 to index 2, and so on. Only keys named in
	 * listcolumnNames that also match a header are written, as text, so "Status,Owner" touches
	 * those two columns and leaves the others. Names are split on "," without trimming, so
	 * "Status, Owner" looks for " Owner". Each target row must exist, since a missing one throws
	 * and nothing is saved.
	 */
	public static Boolean updateExcel(String jsonArrayOfDataJsonObject, String fileSaveLocation, String sheetName,
			String listcolumnNames) {

		Boolean isActionCompleted = false;
		try {
			FileInputStream file = new FileInputStream(fileSaveLocation);

			XSSFWorkbook workbook = new XSSFWorkbook(file);
			file.close();

			String headerCellValue = "";
			JSONArray headerdata = new JSONArray();
			Set<String> keysOfRecord = new HashSet<String>();
			JSONArray dataRecords = (JSONArray) new JSONParser().parse(jsonArrayOfDataJsonObject);
			Sheet sheet;

			if (sheetName != null && !sheetName.trim().isEmpty())
				sheet = workbook.getSheet(sheetName);
			else
				sheet = workbook.getSheetAt(0);

			Integer usedRowCount = sheet.getPhysicalNumberOfRows();

			Integer usedColumnCount = sheet.getRow(0).getPhysicalNumberOfCells();

			for (int j = 0; j < usedColumnCount; j++) {

				Row row = sheet.getRow(0);

				headerCellValue = row.getCell(j).getStringCellValue();

				headerdata.add(headerCellValue);

			}
			String columnNames[] = listcolumnNames.split(",");
			if (dataRecords != null && dataRecords.size() > 0) {
				Row row;
				Cell cell = null;
				JSONObject dataRecord = new JSONObject();
				String data = " ";

				JSONObject firstRecord = (JSONObject) dataRecords.get(0);

				keysOfRecord = firstRecord.keySet();

				// i starts at 0 and is incremented before use, which keeps row 0, the header,
				// untouched.
				int i = 0;
				if (i < dataRecords.size()) {

					for (int l = 0; l < dataRecords.size(); l++) {
						dataRecord = (JSONObject) dataRecords.get(l);
						i++;

						row = sheet.getRow(i);

						for (int k = 0; k < headerdata.size(); k++) {

							for (String Key : keysOfRecord) {

								for (String columnName : columnNames) {
									if (Key.equals(columnName)) {
										if (headerdata.get(k).equals(Key)) {
											cell = row.createCell(k);

											data = dataRecord.get(Key).toString();
											cell.setCellType(Cell.CELL_TYPE_STRING);
											cell.setCellValue(data);

											break;

										}
									}
								}
							}

						}
					}
				}

				FileOutputStream fileOutputStream = new FileOutputStream(fileSaveLocation);
				workbook.write(fileOutputStream);
				fileOutputStream.close();

				isActionCompleted = true;
			} else
				System.out.println("No data is available for writing in excel file");

		} catch (Exception ex) {
			System.out.println("Error in creating xlsx in updateExcel method..." + ex);
			ex.printStackTrace();
		}

		return isActionCompleted;
	}

	/**
	 * Keeps, in each record of the JSON text, only the keys listed in the comma-separated
	 * columnNames, matched exactly without trimming. Every input record yields one output object,
	 * so a record with none of the columns gives {} and the output stays aligned with the input.
	 * Values must be strings. A failure returns the objects built so far.
	 */
	public static JSONArray getSpecificColumn(String dataOfTable, String columnNames) {

		Set<String> keysOfItem = new HashSet<>();
		JSONObject tableDataObj = new JSONObject();
		JSONArray outputArray = new JSONArray();
		String item = null;
		String[] listOfcolumnName = null;
		boolean flagFordata = false;
		try {
			JSONArray dataRecords = (JSONArray) new JSONParser().parse(dataOfTable);

			for (int i = 0; i < dataRecords.size(); i++) {
				tableDataObj = (JSONObject) dataRecords.get(i);
				keysOfItem = tableDataObj.keySet();
				JSONObject pushData = new JSONObject();

				listOfcolumnName = columnNames.split(",");

				for (String key : keysOfItem) {
					for (String columnName : listOfcolumnName) {
						if (key.equals(columnName)) {
							item = (String) tableDataObj.get(key);
							pushData.put(key, item);
							break;
						}
					}
				}
				outputArray.add(pushData);

			}

			return outputArray;
		} catch (Exception e) {
			System.out.println("Error in getSpecificColumn()");
		}

		return outputArray;
	}

	/**
	 * Removes every occurrence of symbol, taken literally rather than as a pattern, from each
	 * value and returns the records as JSON text. Only values that contained the symbol are
	 * trimmed: " 12* " with "*" becomes "12", while " 12 " stays as it is. Values must be non-null
	 * strings. A failure returns the records done so far.
	 */
	public static String removeSpeicalChar(JSONArray dataRecord, String symbol) {

		Set<String> keysOfItem = new HashSet<>();
		JSONObject tableDataObj = new JSONObject();
		JSONArray dataRecords = new JSONArray();
		JSONArray outputArray = new JSONArray();
		boolean flagFordata = false;
		String item = null;
		String replaceSymbol = "";
		try {

			for (int i = 0; i < dataRecord.size(); i++) {
				tableDataObj = (JSONObject) dataRecord.get(i);
				keysOfItem = tableDataObj.keySet();
				JSONObject pushData = new JSONObject();

				Iterator itr = keysOfItem.iterator();
				while (itr.hasNext()) {
					String key = (String) itr.next();
					item = (String) tableDataObj.get(key);

					if (item.contains(symbol)) {
						item = item.replace(symbol, replaceSymbol);
						item = item.trim();
						pushData.put(key, item);
					} else {
						pushData.put(key, item);
					}

				}
				outputArray.add(pushData);

			}

		} catch (Exception e) {
			System.out.println("Error in removeSpeicalChar()");
		}

		return outputArray.toString();

	}

	/**
	 * Merges two arrays given as JSON text, pairing record i of finalData with record i of
	 * dataToUpdate. For each key of the final record, the update's value is taken when the update
	 * record has that key; otherwise the final value is kept. Keys found only in the update are
	 * dropped. Example: {A:1,B:2} with {B:9,C:3} gives {A:1,B:9}. An empty dataToUpdate yields
	 * empty objects. A shorter one throws at the first missing index and returns the records
	 * merged so far.
	 */
	public static JSONArray updateSpecificCoulumnInJSONArray(String dataToUpdate, String finalData) {
		JSONArray finalOutput = new JSONArray();
		JSONObject dataObj = new JSONObject();
		JSONArray dataToUpdateInTable = new JSONArray();
		JSONObject updateDataObj = new JSONObject();
		JSONArray finalDataWithUpdate = new JSONArray();
		Set<String> AllkeysOfItem = new HashSet<>();
		Set<String> keyOfUpdateItem = new HashSet<>();
		try {
			finalOutput = (JSONArray) new JSONParser().parse(finalData);
			dataToUpdateInTable = (JSONArray) new JSONParser().parse(dataToUpdate);
			for (int i = 0; i < finalOutput.size(); i++) {
				JSONObject updateData = new JSONObject();
				dataObj = (JSONObject) finalOutput.get(i);
				AllkeysOfItem = dataObj.keySet();

				for (int j = 0; j < dataToUpdateInTable.size(); j++) {
					updateDataObj = (JSONObject) dataToUpdateInTable.get(i);
					keyOfUpdateItem = updateDataObj.keySet();
					// When either object has no keys, the loop stops and the output object for
					// this record stays empty.
					if(AllkeysOfItem.size() == 0  || keyOfUpdateItem.size()==0) {
						break;
					}
						
					 
					for (String key : AllkeysOfItem) {
					
						for (String keyOfItem : keyOfUpdateItem) {
							// A non-matching key first copies the old value and a later match
							// overwrites it, so the final value depends only on whether the update
							// record has the key.
							if (key.equals(keyOfItem)) {
								updateData.put(key, updateDataObj.get(keyOfItem));
								break;
							} else {
								updateData.put(key, dataObj.get(key));
							}

						}
					}
				}
				finalDataWithUpdate.add(updateData);

			}
			return finalDataWithUpdate;
		} catch (Exception e) {
			System.out.println("Error in updateSpecificCoulumnInJSONArray()");
		}

		return finalDataWithUpdate;
	}

	/**
	 * Returns the sheet names in workbook order. An unreadable file throws to the caller, because
	 * the workbook is opened outside the try.
	 */
	public static List getSheetNameFromXlsx(String fileSaveLocation) throws IOException {

		FileInputStream file = new FileInputStream(fileSaveLocation);

		XSSFWorkbook workbook = new XSSFWorkbook(file);

		List<String> sheetNames = new ArrayList<String>();

		try {

			for (int i = 0; i < workbook.getNumberOfSheets(); i++) {
				sheetNames.add(workbook.getSheetName(i));

			}
			return sheetNames;

		} catch (Exception ex) {
			System.out.println("Error in creating xlsx in getSheetNameFromXlsx method..." + ex);
			ex.printStackTrace();
		}

		return sheetNames;
	}

	/**
	 * Finds the first key of the JSON object text that equals keyVal ignoring case, and splits its
	 * value with pattern, which String.split treats as a regular expression. Trailing empty parts
	 * are dropped, so "a,b," with "," gives ["a","b"]. No matching key gives an empty array. A
	 * value that is not a string is printed as a failure and also gives an empty result.
	 */
	public static JSONArray splitKeyVal(String jsonData, String keyVal, String pattern)
			throws org.json.simple.parser.ParseException {

		JSONArray jarray = new JSONArray();
		JSONObject object = new JSONObject();

		JSONParser parser = new JSONParser();
		try {
			Object jsonObj = parser.parse(jsonData);
			JSONObject jsonObject = (JSONObject) jsonObj;

			Iterator iterator = jsonObject.keySet().iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				if (key.equalsIgnoreCase(keyVal)) {
					String jsonVal = (String) jsonObject.get(key);

					String[] dataSplitted = jsonVal.split(pattern);

					for (int i = 0; i < dataSplitted.length; i++) {
						String element = dataSplitted[i];

						jarray.add(element);

						object.put(key, jarray);
					}
					break;
				}
			}

		} catch (Exception e) {
			System.out.println("Error in creating xlsx in splitKeyVal method..." + e);
			e.printStackTrace();
		}
		return jarray;

	}

	/**
	 * Collects the getVal value of each object in array order, skipping objects that lack it.
	 * Values must be strings.
	 */
	public static ArrayList iterateJsonArray(JSONArray ipArray, String getVal) {
		List<String> data = new ArrayList<>();
		JSONObject specObj = new JSONObject();

		for (int i = 0; i < ipArray.size(); i++) {
			specObj = (JSONObject) ipArray.get(i);
			String val = (String) specObj.get(getVal);

			if (val != null) {
				data.add(val);
			}
		}
		return (ArrayList) data;

	}

	/**
	 * Returns the text of the top-left cell of the merged region that starts at row rowNo and
	 * column colNo, or null when no region starts there. A position inside a region but not at its
	 * start also gives null. That corner cell must hold text.
	 */
	public static String getMergedRegion(Sheet sheet, int rowNo, int colNo) {

		String merData = null;

		for (int i = 0; i < sheet.getNumMergedRegions(); i++) {

			CellRangeAddress region = sheet.getMergedRegion(i);
			int colIndex = region.getFirstColumn();
			int rowNum = region.getFirstRow();

			if (rowNum == rowNo) {

				if (colIndex == colNo) {

					merData = sheet.getRow(rowNum).getCell(colIndex).getStringCellValue();

				}
			}
		}
		return merData;
	}

	/**
	 * Reads the sheet with its header in row 5, keeps the columnName columns, and splits the "SSCP
	 * requirements" text around the phrases "Does it include" and "of the device". Records are
	 * read in order, and the first one whose value lacks "Does it include" ends the scan. Example:
	 * "Does it include X of the device Y" splits into "" and " X of the device Y"; the empty part
	 * is ignored, and the second part gives " X " and " Y", both added untrimmed. columnName must
	 * include that column, since a missing value throws to the caller.
	 */
	public static ArrayList getTokenData(String excelFileLoc, String sheetName, String columnName) {

		JSONArray readDataArr = readDataFromXlsxExcel(excelFileLoc, sheetName, 5);
		JSONArray sscpDataArr = getSpecificColumn(readDataArr.toString(), columnName);
		JSONObject jobj = new JSONObject();
		ArrayList<String> extractTokensList = new ArrayList<String>();
		for (int d = 0; d < sscpDataArr.size(); d++) {
			jobj = (JSONObject) sscpDataArr.get(d);
			String value = (String) jobj.get("SSCP requirements");
			if (value.contains("Does it include")) {

				String[] tokenArr = value.split("Does it include");

				for (String part : tokenArr) {

					if (part.contains("of the device")) {

						String[] tokenArr1 = part.split("of the device");

						for (String tokens : tokenArr1) {

							extractTokensList.add(tokens);

						}

					}
				}
			} else {

				break;

			}
		}

		return extractTokensList;
	}

	/**
	 * Writes a CSV file into a sheet with date handling, then stamps today's date on the
	 * "Report-Date" sheet. The start row is startingRow in Overwrite mode and the sheet's physical
	 * row count otherwise; the workbook loaded here only supplies that count and is not saved. The
	 * CSV header record stays in the data, because the six-argument writer skips record 0 itself.
	 * The writer's result is returned whatever the date stamp does. A null insertionMode throws at
	 * the mode check and gives false.
	 */
	public static Boolean insertCSVDataIntoExcelWorksheet(String csvFileURI, String excelFileURL, String sheetName,
			String insertionMode, int startingRow, List<String> dateColumnNameList) {
		JSONArray jsonCsvDataArray = new JSONArray();
		CSVReadingMacro csvReadingMacro = new CSVReadingMacro();
		
		int startRowNo = 0;
		
		try {
			FileInputStream file = new FileInputStream(excelFileURL);
			XSSFWorkbook workbook = new XSSFWorkbook(file);
			file.close();
			XSSFSheet sheet = workbook.getSheet(sheetName);
			if (insertionMode.equalsIgnoreCase("Overwrite")) {
				startRowNo = startingRow;
				
			} else {
				startRowNo = sheet.getPhysicalNumberOfRows();
			}
			String[] headers = CSVReadingMacro.getHeadersOfCsv(csvFileURI);
			jsonCsvDataArray = csvReadingMacro.convertFullDataFromCsvToJsonArray(csvFileURI, headers,
					dateColumnNameList);

			boolean b = writeDataIntoExistingExcelWorksheet(jsonCsvDataArray.toJSONString(), excelFileURL, sheetName,
					insertionMode, startRowNo, dateColumnNameList);

			// Sets the cell at row index 1, column index 1, which is the second row and second
			// column. This reopens and saves the file again after the writer's save.
			updateCurrentDateIntoExistingExcelWorksheet(excelFileURL, "Report-Date", 1, 1);

			return b;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}

	/**
	 * Works like the five-argument writer, but for CSV-shaped input: record 0 is skipped and the
	 * keys come from record 1, so at least two records are needed or the write ends with false.
	 * Columns named in specifyColumnNameForDateType get real date values shown as dd-MMM-yy
	 * instead of text. In Overwrite mode the first written record goes to index startingRowCount;
	 * otherwise rows are appended after the physical row count.
	 */
	public static Boolean writeDataIntoExistingExcelWorksheet(String jsonArrayOfDataJsonObject, String fileSaveLocation,
			String sheetName, String insertionMode, int startingRowCount, List specifyColumnNameForDateType) {

		Boolean isActionCompleted = false, flag= false;
		try {
			FileInputStream file = new FileInputStream(fileSaveLocation);

			XSSFWorkbook workbook = new XSSFWorkbook(file);
			file.close();

			String headerCellValue = "";
			JSONArray headerdata = new JSONArray();
			Set<String> keysOfRecord = new HashSet<String>();
			JSONArray dataRecords = (JSONArray) new JSONParser().parse(jsonArrayOfDataJsonObject);
			String dat = null;
			Sheet sheet = null;
			if (sheetName != null && !sheetName.trim().isEmpty())
				sheet = workbook.getSheet(sheetName);
			else
				sheet = workbook.getSheetAt(0);

			Integer usedRowCount = 0;
			Integer usedColumnCount = 0;

			if (insertionMode == null || insertionMode.trim().isEmpty())
				insertionMode = "Append";

			if (insertionMode.equalsIgnoreCase("Overwrite")) {
				usedRowCount = startingRowCount;
				usedColumnCount = sheet.getRow(0).getPhysicalNumberOfCells();
			} else {
				usedRowCount = sheet.getPhysicalNumberOfRows();
				usedColumnCount = sheet.getRow(0).getPhysicalNumberOfCells();
			}

			for (int j = 0; j < usedColumnCount; j++) {

				Row row = sheet.getRow(0);

				headerCellValue = row.getCell(j).getStringCellValue();

				headerdata.add(headerCellValue);

			}

			if (dataRecords != null && dataRecords.size() > 0) {
				Row row ;
				Cell cell;
				JSONObject dataRecord = new JSONObject();
				String data = " ";

				JSONObject firstRecord = (JSONObject) dataRecords.get(1);

				keysOfRecord = firstRecord.keySet();

				int i = usedRowCount - 1;
				if (i < usedRowCount) {


					for (int l = 1; l < dataRecords.size(); l++) {
						dataRecord = (JSONObject) dataRecords.get(l);
						i++;

						row = sheet.createRow(i);

						for (int k = 0; k < headerdata.size(); k++) {

							for (String Key : keysOfRecord) {
								if(insertionMode.equalsIgnoreCase("Overwrite")) {
									cell= row.getCell(k);
								}else {
									cell = row.createCell(k);
								}
								
								if (headerdata.get(k).equals(Key)) {
									cell = row.createCell(k);

									// The list is matched against the key, so a date column is
									// chosen by its CSV header name.
									if (specifyColumnNameForDateType.contains(Key)) {
										CreationHelper creationHelper = workbook.getCreationHelper();
										CellStyle cellStyle = workbook.createCellStyle();
										cellStyle.setDataFormat(
												creationHelper.createDataFormat().getFormat("dd-MMM-yy"));
										data = dataRecord.get(Key).toString();
										// An empty value in a date column leaves the cell blank,
										// since no value is set.
										if (data != null && !data.isEmpty()) {

											System.out.println("DATA VALUE :::" + data);
											SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
											// The text is parsed and then formatted again with the
											// same yyyy-MM-dd pattern, and the cell receives that
											// date as a date value. A value that does not parse
											// throws, and the whole write ends in the outer catch
											// with the file left as it was.
											dat = format.format(format.parse(data));
											if (dat != null && !dat.isEmpty()) {
												cell.setCellValue(format.parse(dat));
											} else {
												cell.setCellValue("");
											}

											// The cell holds a date value, so it is shown in the
											// dd-MMM-yy format.
											cell.setCellStyle(cellStyle);

										}
									} else {

										data = dataRecord.get(Key).toString();
										cell.setCellType(Cell.CELL_TYPE_STRING);
										cell.setCellValue(data);
									}
									break;
								}
							}
						}
					}
					
				}

				FileOutputStream fileOutputStream = new FileOutputStream(fileSaveLocation);
				workbook.write(fileOutputStream);
				fileOutputStream.close();
				
				System.out.println("File written successfully....");
				isActionCompleted = true;
			} else
				System.out.println("No data is available for writing in excel file");

		} catch (Exception ex) {
			System.out.println("Error in creating xlsx in writeDataToExcelAsXlsx method..." + ex);
			ex.printStackTrace();
		}

		return isActionCompleted;
	}

	/**
	 * Puts today's date into one existing cell, shown as dd-MMM-yy, and saves. The date text from
	 * TextProcessing.getCurrentDate is turned into a Date by the Date(String) constructor. A blank
	 * sheet name selects the sheet at index 5. The row and cell must already exist, since getRow
	 * and getCell return null for missing ones; the call then ends with false and the file is left
	 * unchanged.
	 */
	public static Boolean updateCurrentDateIntoExistingExcelWorksheet(String excelFileURL, String sheetName,
			int startingRowCount, int cellNumber) {
		System.out.println("Inside updateDataIntoExistingExcelWorksheet Method....");
		Boolean isActionCompleted = false, flag=false;
		try {
			FileInputStream file = new FileInputStream(excelFileURL);

			XSSFWorkbook workbook = new XSSFWorkbook(file);
			file.close();
			Sheet sheet;
			if (sheetName != null && !sheetName.trim().isEmpty())
				sheet = workbook.getSheet(sheetName);
			else
				sheet = workbook.getSheetAt(5);

			Row row = sheet.getRow(startingRowCount);
			Cell cell = row.getCell(cellNumber);
			CellStyle cellStyle = workbook.createCellStyle();

			CreationHelper createHelper = workbook.getCreationHelper();
			cellStyle.setDataFormat(createHelper.createDataFormat().getFormat("dd-MMM-yy"));

			cell.setCellValue(new Date(TextProcessing.getCurrentDate("dd-MMM-yy")));
			cell.setCellStyle(cellStyle);

			FileOutputStream fileOutputStream = new FileOutputStream(excelFileURL);
			workbook.write(fileOutputStream);
			fileOutputStream.close();
			System.out.println("File written successfully....");
			isActionCompleted = true;

		} catch (Exception ex) {
			System.out.println("Error in creating xlsx in writeDataToExcelAsXlsx method..." + ex);
			ex.printStackTrace();
		}

		return isActionCompleted;
	}

	/**
	 * Parses key and value pairs, separated by commas, into a JSON object. Example: "ITEM_ID:Part
	 * No,Qty:Quantity" with ":" gives {ITEM_ID: "Part No", Qty: "Quantity"}. symToSplitAttributes
	 * is a regular expression for String.split, so a symbol such as "|" must be escaped. A
	 * duplicate key keeps its last value. A piece without a value throws, and because the object
	 * is filled only after every piece is read, the result is then empty.
	 */
	public static JSONObject mapper(String attributes, String symToSplitAttributes) {

		JSONObject attributeKeyVal = new JSONObject();
		Map<String, String> map = new HashMap<>();
		String key = null;
		String value = null;

		try {
			String[] listOfAttribute = attributes.split(",");
			for (int i = 0; i < listOfAttribute.length; i++) {

				String[] attribute = listOfAttribute[i].split(symToSplitAttributes);
				for (int j = 0; j < attribute.length; j += 2) {

					key = attribute[j];
					value = attribute[j + 1];
					map.put(key, value);

				}

			}
			for (String s : map.keySet()) {
				value = map.get(s);
				attributeKeyVal.put(s, value);

			}
			for (String s : map.keySet()) {
				value = map.get(s);
				attributeKeyVal.put(s, value);
			}
			return attributeKeyVal;
		} catch (Exception e) {
			System.out.println("Exception occurred in mapper method --->" + e);
		}

		return attributeKeyVal;

	}

	/**
	 * Removes the rows from startRow up to the last row index, leaving them empty rather than
	 * moving later rows up. Example: startRow 1 on a sheet whose last row index is 9 clears indexes
	 * 1 to 9. A missing sheet returns false without writing.
	 */
	public static boolean removeAllData(String excelPath, String sheetName, int startRow) {
		XSSFWorkbook workbook = null;
		XSSFSheet sheet = null;
		try {
			FileInputStream file = new FileInputStream(new File(excelPath));
			workbook = new XSSFWorkbook(file);
			sheet = workbook.getSheet(sheetName);

			if (sheet == null) {
				return false;
			}

			int totNumOfRows = sheet.getLastRowNum();

			for (int rno = startRow; rno <= totNumOfRows; rno++) {
				XSSFRow removingRow = sheet.getRow(rno);
				 // Rows that were never created come back as null from getRow and are passed over.
				 if (removingRow != null) {
                     sheet.removeRow(removingRow);
                 }
			}
			System.out.println("Rows Deleted !!!");

			file.close();
			FileOutputStream outFile = new FileOutputStream(new File(excelPath));
			workbook.write(outFile);
			outFile.close();
			return true;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	

	}
	
	/**
	 * Reads a sheet like readDataFromXlsxExcel but keeps only the header names listed in
	 * columnList, and formats values differently. Numbers go through Double's text into
	 * BigDecimal, so 42 gives "42.0" and 1.5E7 gives "15000000". Dates give Date.toString text.
	 * Boolean and error cells are stored as "", because only string and numeric cells set the
	 * stored value. Columns are counted with getPhysicalNumberOfCells.
	 */
	public static JSONArray readDataFromXlsxExcelForParticularCell(String excelFileLocation, String sheetName, Integer headerRowNumber, List columnList) {
		JSONArray headerdata = new JSONArray();
		JSONObject record = new JSONObject();
		JSONArray records = new JSONArray();

		Workbook workBook;
		File excelFile = new File(excelFileLocation);

		if (!excelFile.isFile())
			return records;
		try {

			try {

				FileInputStream fileInputStream = new FileInputStream(excelFile);
				String pathOfFile = excelFile.getCanonicalPath();

				workBook = new XSSFWorkbook(fileInputStream);

				Sheet sheet;

				if (sheetName != null && !sheetName.trim().isEmpty())
					sheet = workBook.getSheet(sheetName);
				else
					sheet = workBook.getSheetAt(0);

				if (headerRowNumber == null)
					headerRowNumber = 0;
				else
					headerRowNumber = headerRowNumber - 1;

				Integer usedRowCount = sheet.getLastRowNum();

				Integer usedColumnCount = sheet.getRow(headerRowNumber).getPhysicalNumberOfCells();

				Row row;
				Cell cell;
				Object cellValue = "";
				String headerCellValue = "";
				String finalValue = "";

				for (int i = headerRowNumber; i <= usedRowCount; i++) {
					try {

						row = sheet.getRow(i);

						record = new JSONObject();

						// The loop runs one past the counted cells, so the header row adds one
						// more name at the end, "" when that cell is missing.
						for (int j = 0; j <= usedColumnCount; j++) {
							cellValue = "";
							finalValue = "";
							try {

								if (i == headerRowNumber) {

									cell = row.getCell(j);

									if (cell != null) {
										headerCellValue = cell.getStringCellValue();
										headerdata.add(headerCellValue);
									} else {
										headerdata.add("");
									}

								} else {
									cell = row.getCell(j);

									if (cell != null) {
										switch (cell.getCellType()) {
										case Cell.CELL_TYPE_STRING:
											cellValue = cell.getStringCellValue();
											finalValue = cellValue.toString();
											break;

										case Cell.CELL_TYPE_NUMERIC:

											if (DateUtil.isCellDateFormatted(cell)) {
												cellValue = cell.getDateCellValue();
												finalValue = cellValue.toString();
											} else {
												cellValue = cell.getNumericCellValue();
												finalValue = new BigDecimal(cellValue.toString()).toPlainString();
											}

											break;
										case Cell.CELL_TYPE_BOOLEAN:

											cellValue = cell.getBooleanCellValue();
											break;

										case Cell.CELL_TYPE_ERROR:

											cellValue = cell.getErrorCellValue();
											break;

										}
									}

									if (cellValue == null)
										cellValue = "";
									headerCellValue = headerdata.get(j).toString();

									// A value whose header is not in columnList is dropped, but
									// the record is still added even when it ends up empty.
									if (columnList.contains(headerCellValue)) {
										record.put(headerCellValue, finalValue);
									}

								}

							} catch (Exception e) {
								// a cell that cannot be read is skipped
							}
						}

						if (i != headerRowNumber)
							records.add(record);

					} catch (Exception ex) {
						System.out.println("Exception occured while processing row (" + (i + 1) + ") in file : "
								+ pathOfFile + " - " + ex);
					}
				}
				fileInputStream.close();
				fileInputStream = null;
				return records;
			} catch (Exception ex) {
				System.out.println("Exception occured in readDataFromXlsxExcel - " + ex);
			}

		} catch (Exception ex) {
			System.out.println("Exception occured in readDataFromXlsxExcel file iteration - " + ex);
		}
		return records;
	}
	
	
	/**
	 * Finds every cell whose text contains schPattern and reads the table that starts at that
	 * cell's row, treating that row as the header; readDataFromXlsxWithLastRow takes a 1-based
	 * number, so r + 1 names row index r. Example: the pattern at row index 3 makes row 3 the
	 * header and reads from index 4 until the first empty row. Each matching cell appends its
	 * table again, so two matches in one row give the table twice. The last row index is not
	 * scanned. A failure returns what was gathered.
	 */
	public static JSONArray getSpecificTableData(String excelFileLocation, String sheetName, String schPattern) throws IOException {
		
	JSONArray dataArr = new JSONArray();
	JSONObject jobj = new JSONObject();
	JSONArray finalData = new JSONArray();
	
	try {
		FileInputStream fileInputStream = new FileInputStream(excelFileLocation);
		 
		XSSFWorkbook workbook = new XSSFWorkbook(fileInputStream); 
	
		Sheet sheet = workbook.getSheet(sheetName);
		
		int rowCount = sheet.getLastRowNum();
		
		Row row = null;
		Cell cellVal = null;
	    Set<String> keysOfTable = new HashSet<String>();
	    
		for (int r = 0; r < rowCount; r++) {

			row = sheet.getRow(r);
			if (row != null) {
				int cellCount = row.getLastCellNum();
			
				for (int c = 0; c < cellCount; c++) {
					cellVal = row.getCell(c);
					if (cellVal == null) continue;
					String celValString = cellVal.toString();
									
					if (celValString.contains(schPattern)) {
						
						cellVal = row.getCell(r + 1);
						
						dataArr = readDataFromXlsxWithLastRow(excelFileLocation, sheetName,  (r+1));
						// Each record is copied into a fresh object. Values must be strings, which
						// the reader provides.
						for(int i =0; i<dataArr.size(); i++) {
							 JSONObject finalObj = new JSONObject();
							 jobj=(JSONObject) dataArr.get(i);
							 keysOfTable = jobj.keySet();
							 
							 for(String keyName : keysOfTable) {
								 String values = (String) jobj.get(keyName);
								 finalObj.put(keyName, values);
								 
								
							 }
							 finalData.add(finalObj);	 
						}
					}
							
				}
			} 
		}
		
	return finalData;	
	}catch(Exception e) {
		e.printStackTrace();
	}
		return finalData;	
	} 
	
	/**
	 * Follows the same reading rules as readDataFromXlsxExcel, except that the first empty row at
	 * or below the header ends the table. If the header row itself is empty, nothing is read.
	 * getSpecificTableData uses this to read a table that ends before other content further down
	 * the sheet.
	 */
	public static JSONArray readDataFromXlsxWithLastRow(String excelFileLocation, String sheetName, Integer headerRowNumber) {
		JSONArray headerdata = new JSONArray();
		JSONObject record = new JSONObject();
		JSONArray records = new JSONArray();

		System.out.println("Inside readDataFromXlsxExcel " + excelFileLocation);

		Workbook workBook;
		File excelFile = new File(excelFileLocation);

		if (!excelFile.isFile())
			return records;
		try {

			try {

				FileInputStream fileInputStream = new FileInputStream(excelFile);
				String pathOfFile = excelFile.getCanonicalPath();
 
				workBook = new XSSFWorkbook(fileInputStream);

				Sheet sheet;

				if (sheetName != null && !sheetName.trim().isEmpty())
					sheet = workBook.getSheet(sheetName);
				else
					sheet = workBook.getSheetAt(0);

				if (headerRowNumber == null)
					headerRowNumber = 0;
				else
					headerRowNumber = headerRowNumber - 1;

				Integer usedRowCount = sheet.getLastRowNum();
				
				Integer usedColumnCount = (int) sheet.getRow(headerRowNumber).getLastCellNum();
				
				Row row;
				Cell cell;
				Object cellValue = "";
				String headerCellValue = "";

				for (int i = headerRowNumber; i <= usedRowCount; i++) {
					try {

						row = sheet.getRow(i);
						// checkIfRowIsEmpty also treats a missing row as empty, so a gap row stops
						// the read here instead of adding an empty object as readDataFromXlsxExcel
						// does.
						if(!checkIfRowIsEmpty(row)) {

						record = new JSONObject();

						// getLastCellNum is one past the last cell index.
						for (int j = 0; j < usedColumnCount; j++) {
							cellValue = "";
							try {

								if (i == headerRowNumber) {

									cell = row.getCell(j);

									if (cell != null) {
										headerCellValue = cell.getStringCellValue();
										headerdata.add(headerCellValue);
									} else {
										headerdata.add("");
									}

								} else {
									cell = row.getCell(j);

									if (cell != null  && cell.getCellType() != Cell.CELL_TYPE_BLANK) {
										switch (cell.getCellType()) {
										case Cell.CELL_TYPE_STRING:

											cellValue = cell.getStringCellValue();

											break;
										case Cell.CELL_TYPE_NUMERIC:

											if (DateUtil.isCellDateFormatted(cell))
												cellValue = cell.getDateCellValue();
											else
												cellValue = cell.getNumericCellValue();

											break;
										case Cell.CELL_TYPE_BOOLEAN:

											cellValue = cell.getBooleanCellValue();

											break;

										case Cell.CELL_TYPE_ERROR:

											cellValue = cell.getErrorCellValue();
											break;

										}
									}

									if (cellValue == null)
										cellValue = "";
									headerCellValue = headerdata.get(j).toString();

									record.put(headerCellValue, cellValue.toString());

								}

							} catch (Exception e) {
								// a cell that cannot be read is skipped
							}
						}

						if (i != headerRowNumber)
							records.add(record);

						}
						else {
							// the first empty row ends the table
							break;
						}
					} catch (Exception ex) {
						System.out.println("Exception occured while processing row (" + (i + 1) + ") in file : "
								+ pathOfFile + " - " + ex);
					}
				}
			
				fileInputStream.close();
				fileInputStream = null;
				return records;
			} catch (Exception ex) {
				System.out.println("Exception occured in readDataFromXlsxExcel - " + ex);
			}

		
		} catch (Exception ex) {
			System.out.println("Exception occured in readDataFromXlsxExcel file iteration - " + ex);
		}
		return records;
	}
	
	/**
	 * Returns the texts of the header row's existing cells in column order. Unlike the readers, a
	 * missing header cell adds nothing, so later names take lower positions. The rows after the
	 * header are walked until the first empty one but add nothing. An empty header row gives an
	 * empty array.
	 */
	public static JSONArray getColumnNames(String excelFilePath, String sheetName, Integer headerRowNumber) {
		System.out.println("Inside Get Column Names Method.............");
		JSONArray headerdata = new JSONArray();
		
		File excelFile = new File(excelFilePath);

		try {
			FileInputStream fileInputStream = new FileInputStream(excelFile);
			String pathOfFile = excelFile.getCanonicalPath();

			Workbook workBook;
			workBook = new XSSFWorkbook(fileInputStream);

			Sheet sheet;
			if (sheetName != null && !sheetName.trim().isEmpty())
				sheet = workBook.getSheet(sheetName);
			else
				sheet = workBook.getSheetAt(0);

			if (headerRowNumber == null)
				headerRowNumber = 0;
			else
				headerRowNumber = headerRowNumber - 1;

			Integer usedRowCount = sheet.getLastRowNum();
			Integer usedColumnCount = (int) sheet.getRow(headerRowNumber).getLastCellNum();

			Row row;
			Cell cell;
			Object cellValue = "";
			String headerCellValue = "";

			for (int i = headerRowNumber; i <= usedRowCount; i++) {
				try {

					row = sheet.getRow(i);
					if (!checkIfRowIsEmpty(row)) {
						// With <=, one position past the last cell is also tried; getCell returns
						// null there and nothing is added.
						for (int j = 0; j <= usedColumnCount; j++) {
							cellValue = "";
							try {

								if (i == headerRowNumber) {

									cell = row.getCell(j);

									if (cell != null) {
										headerCellValue = cell.getStringCellValue();
										headerdata.add(headerCellValue);
										System.out.println("Header values ::: "+headerCellValue);
									}

								}

							} catch (Exception e) {
								// a cell that cannot be read is skipped
							}
						}

						

					} else {
						break;
					}
				} catch (Exception ex) {
					System.out.println("Exception occured while processing row (" + (i + 1) + ") in file : "
							+ pathOfFile + " - " + ex);
				}
			}

			fileInputStream.close();
			fileInputStream = null;
			return headerdata;

		} catch (Exception ex) {
			System.out.println("Exception occured in getColumnNames Method - " + ex);
		}

		return headerdata;

	}
	
	
     /**
      * Appends records given as JSON text to an existing sheet, taking the column names from
      * colNames instead of the sheet's header row. A record key must equal the space-free name, so
      * key "FirstName" fills column 0 while key "First Name" fills nothing. Record 0 is skipped,
      * yet its keys decide which keys are looked up, and each later record must have all of them.
      * Values are written as text.
      */
     public static Boolean writeDataInExistExcelRemovingSpacesinHeaders(String jsonArrayOfDataJsonObject, String colNames, String fileSaveLocation,String sheetName) {
		
		System.out.println("Inside writeDataInExistExcelRemovingSpacesinHeaders method...");
		Boolean isActionCompleted = false;
		
		try {
			FileInputStream file =  new FileInputStream(fileSaveLocation);
			
			XSSFWorkbook workbook = new XSSFWorkbook(file);
			file.close();
			String headerCellValue = "";
			
			JSONArray headerdata = new JSONArray();
			Set<String> keysOfRecord = new HashSet<String>();
			
			JSONArray dataRecords = (JSONArray) new JSONParser().parse(jsonArrayOfDataJsonObject);
			JSONArray columns = (JSONArray) new JSONParser().parse(colNames);
			
			String dat = null;
			
			Sheet sheet;
			// The sheet is taken by name only. A missing sheet throws at the row count, and the
			// method returns false.
			sheet = workbook.getSheet(sheetName);
			Integer usedRowCount = 0;
			Integer usedColumnCount = 0;
			usedRowCount = sheet.getPhysicalNumberOfRows();
			
			
			if(columns != null && columns.size() > 0) {
				for(int c=0;c<columns.size();c++) {
					String colName = (String) columns.get(c);
					// Spaces are removed from each name. Example: ["First Name", "Id"] →
					// ["FirstName", "Id"], written to columns 0 and 1.
					headerCellValue = colName.toString().replace(" ", "");
					headerdata.add(headerCellValue);
					
				}
			}
			
			if(dataRecords !=null && dataRecords.size()>0) {
				Row row;
				Cell cell;
				JSONObject dataRecord = new JSONObject();
				String data = " ";
				
				
				JSONObject firstRecord = (JSONObject) dataRecords.get(0);
				keysOfRecord = firstRecord.keySet();
				
				// Writing starts right after getPhysicalNumberOfRows - 1, so on a sheet with rows
				// at indexes 0 to 2 the first written record lands at index 3.
				int i = usedRowCount - 1;
				
				if ( i < usedRowCount) {
					
					for (int l = 1; l < dataRecords.size(); l++) {
						dataRecord = (JSONObject) dataRecords.get(l);
						
						i++;
						row = sheet.createRow(i);
						
						for (int k = 0; k < headerdata.size(); k++) {
							
							for (String Key : keysOfRecord) {
								
								if(headerdata.get(k).equals(Key)) {
									cell = row.createCell(k);
									data = dataRecord.get(Key).toString();
									cell.setCellValue(data);
									break;
								}
								
								}
							
							}
						}
					}
				
				FileOutputStream fileOutputStream = new FileOutputStream(fileSaveLocation);
				workbook.write(fileOutputStream);
				fileOutputStream.close();
				System.out.println("File written successfully....");
				isActionCompleted = true;
			} else {
				System.out.println("No data is available for writing in excel file");
			}
		} catch (Exception ex) {
			System.out.println("Error in creating xlsx in writeDataToExcelAsXlsx method..." + ex);
			ex.printStackTrace();
		}

		
		return isActionCompleted;
	}
     
     /**
      * Creates a new sheet and writes a single header row into it. The colNames names, with spaces
      * removed, are laid out by position, and a column gets its name written when some key of the
      * first record equals it. Record values are not written, though each record must still hold
      * every key of the first, since its value is read. A blank sheet name creates "NewSheet". A
      * name that already exists in the workbook makes createSheet throw, so nothing is saved and
      * false is returned.
      */
     public static Boolean writeDataInExistExceHeaders(String jsonArrayOfDataJsonObject, String colNames, String fileSaveLocation,String sheetName) {
 		
 		System.out.println("Inside writeDataInExistExcelRemovingSpacesinHeaders method...");
 		Boolean isActionCompleted = false;
 		
 		try {
 			FileInputStream file =  new FileInputStream(fileSaveLocation);
 			
 			XSSFWorkbook workbook = new XSSFWorkbook(file);
 			file.close();
 			String headerCellValue = "";
 			
 			JSONArray headerdata = new JSONArray();
 			Set<String> keysOfRecord = new HashSet<String>();
 			
 			JSONArray dataRecords = (JSONArray) new JSONParser().parse(jsonArrayOfDataJsonObject);
 			JSONArray columns = (JSONArray) new JSONParser().parse(colNames);
 			
 			String dat = null;
 			
 			Sheet sheet;
 			if (sheetName != null && !sheetName.trim().isEmpty()) {
 				sheet = workbook.createSheet(sheetName);
 				System.out.println("New Sheet Created !!!");
 			}
 				
 			else
 				sheet = workbook.createSheet("NewSheet");
 			
 			Integer usedRowCount = 0;
 			Integer usedColumnCount = 0;
 			usedRowCount = sheet.getPhysicalNumberOfRows();
 			
 			
 			if(columns != null && columns.size() > 0) {
 				for(int c=0;c<columns.size();c++) {
 					String colName = (String) columns.get(c);
 					if (colName.toString().contains(" ")) {
 						headerCellValue = colName.toString().replace(" ", "");
 						headerdata.add(headerCellValue);
 					}else {
 						headerCellValue = colName;
 						headerdata.add(headerCellValue);
 					}
 					
 				}
 			}
 			
 			if(dataRecords !=null && dataRecords.size()>0) {
 				Row row;
 				Cell cell;
 				JSONObject dataRecord = new JSONObject();
 				String data = " ";
 				
 				
 				JSONObject firstRecord = (JSONObject) dataRecords.get(0);
 				keysOfRecord = firstRecord.keySet();
 				
 				int i = usedRowCount - 1;
 				
 				if ( i < usedRowCount) {
 					
 					for (int l = 0; l < dataRecords.size(); l++) {
 						dataRecord = (JSONObject) dataRecords.get(l);
 						
 						i++;
 						// Row 0 is created again for every record, so only the cells from the last
 						// pass remain, and those hold the key names.
 						row = sheet.createRow(0);
 						
 						for (int k = 0; k < headerdata.size(); k++) {
 							
 							for (String Key : keysOfRecord) {
 								
 								if(headerdata.get(k).equals(Key)) {
 									cell = row.createCell(k);
 									data = dataRecord.get(Key).toString();
 									cell.setCellValue(Key);
 									break;
 								}
 								
 								}
 							
 							}
 						}
 					}
 				
 				FileOutputStream fileOutputStream = new FileOutputStream(fileSaveLocation);
 				workbook.write(fileOutputStream);
 				fileOutputStream.close();
 				System.out.println("File written successfully....");
 				isActionCompleted = true;
 			} else {
 				System.out.println("No data is available for writing in excel file");
 			}
 		} catch (Exception ex) {
 			System.out.println("Error in creating xlsx in writeDataToExcelAsXlsx method..." + ex);
 			ex.printStackTrace();
 		}

 		
 		return isActionCompleted;
 	}
 
 /**
  * Parses the sortKey value of each object with givenDateFormat and returns the dates newest
  * first. Objects without the key add nothing. A value that does not parse stops the work and
  * returns the dates parsed so far, unsorted.
  */
 public static List getSortedDates(JSONArray reportDateArr, String sortKey, String givenDateFormat) {
 	ArrayList<Date> dateList = new ArrayList<Date>();
 	JSONObject datesObj = new JSONObject();
 	Set<String> keysOfDates = new HashSet<>();
 	String datesOnly = null;
 	Date sdf = new Date();
 	String values = "";

 	try {
 		for (int j = 0; j < reportDateArr.size(); j++) {
 			datesObj = (JSONObject) reportDateArr.get(j);
 			keysOfDates = datesObj.keySet();
 			for (String reportKeys : keysOfDates) {
 				if (reportKeys.equals(sortKey)) {
 					values = (String) datesObj.get(reportKeys);

 					sdf = new SimpleDateFormat(givenDateFormat).parse(values);
 					dateList.add(sdf);
 				}

 			}

 		}
 		System.out.println("dateList--->" + dateList);

 		if (dateList != null && dateList.size() > 0) {
 			Collections.sort(dateList, new Comparator<Date>() {
 				@Override
 				public int compare(Date object1, Date object2) {
 					return object2.compareTo(object1);
 				}
 			});
 			System.out.println("Size :" + dateList);
 		}

 		return dateList;
 	} catch (Exception e) {
 		System.out.println("Exception occuured in getSortedDates Method " + e);
 	}

 	return dateList;
 }

 /**
  * Runs a query through getRowsFromExcelUsingQuery and keeps the rows whose "Team Name" contains
  * teamName and whose "Resolve Date" text contains none of three days: today, the previous working
  * day and the working day before that, as given by DateUtility. Every returned row must have both
  * keys, since a missing one throws to the caller.
  */
 public static JSONArray filteredData(String excelFilePath, String bingTeamNameQuery, String teamName)
 		throws ParseException {
 	System.out.println("Calling filteredData method.....");

 	JSONArray teamNameArr = getRowsFromExcelUsingQuery(excelFilePath, bingTeamNameQuery);
 	String values = "";
 	String teamname = "";
 	JSONArray finalList = new JSONArray();
 	JSONObject keysObj = new JSONObject();
 	Set<String> keysOfTName = new HashSet<String>();

 	LocalDate localcurrentdate = LocalDate.now();
 	LocalDate localpreviousDay1 = DateUtility.getPreviousWorkingDay(localcurrentdate);
 	// The three days are matched as M/d/yy without zero padding; all matching is by substring.
 	DateTimeFormatter formatter = DateTimeFormatter.ofPattern("M/d/yy");
 	String previousDay1 = localpreviousDay1.format(formatter);
 	System.out.println("previousDay1-----" + previousDay1);
 	LocalDate localpreviousDay2 = DateUtility.getPreviousWorkingDay(localpreviousDay1);
 	String previousDay2 = localpreviousDay2.format(formatter);
 	System.out.println("previousDay2-----" + previousDay2);
 	String currentDate = localcurrentdate.format(formatter);

 	for (int i = 0; i < teamNameArr.size(); i++) {
 		keysObj = (JSONObject) teamNameArr.get(i);
 		teamname = (String) keysObj.get("Team Name");
 		// Matching is by substring, so a teamName of "Ops" also keeps rows for "DevOps".
 		if (teamname.contains(teamName)) {
 			String resolvedDate = (String) keysObj.get("Resolve Date");
 			if (!resolvedDate.contains(currentDate)) {
 				if (!resolvedDate.contains(previousDay1)) {

 					if (!resolvedDate.contains(previousDay2)) {
 						finalList.add(keysObj);
 					}
 				}
 			}
 		}

 	}

 	return finalList;
 }

 /**
  * Renders two HTML tables from ticket records. The first has one row per distinct "AssignedTo"
  * value, sorted ignoring case, showing its total record count and one count per resolve day. The
  * days come from the text before the first space of "Resolve Date", read as MM/dd/yy and shown as
  * dd-MMM. The second table lists every record, sorted by "AssignedTo", one row each. Record
  * values are inserted into the HTML as they are. A failure is printed and returns the HTML built
  * so far.
  */
 public static String generateHtmlOutput(JSONArray inputDataArr) {
		JSONObject keyObj = new JSONObject();

		JSONObject jsonObj = new JSONObject();

		List<String> uniqueUserNameList = new ArrayList<String>();
		List<String> uniqueResolveDateList = new ArrayList<String>();
		ArrayList<String> nonUniqueUsersList = new ArrayList<String>();

		Map<String, Integer> uniqueCountMap = new HashMap<String, Integer>();

		String assigneeName = "";
		String ticketNumber = "";
		String tickets = "";
		String resolvedDate = "";

		String slaTTR = "";
		String created = "";
		String resolve = "";
		String subState = "";
		String team = "";
		String lastEmail = "";
		String lastEmailStatus = "";

		SimpleDateFormat format1 = new SimpleDateFormat("MM/dd/yy");
		SimpleDateFormat format2 = new SimpleDateFormat("dd-MMM");

		StringBuilder htmlBuilder = new StringBuilder();

		try {
			for (int n = 0; n < inputDataArr.size(); n++) {
				jsonObj = (JSONObject) inputDataArr.get(n);

				assigneeName = (String) jsonObj.get("AssignedTo");
				tickets = (String) jsonObj.get("Ticket Number");

				resolvedDate = (String) jsonObj.get("Resolve Date");

				int indOf = 0;
				String dateOnly = "";
				String finalDate = "";
				Date date;

				// "Resolve Date" must contain a space after the date part. Without one, indexOf
				// gives -1, substring throws, and the method returns the partial HTML.
				indOf = resolvedDate.trim().indexOf(" ");
				dateOnly = resolvedDate.substring(0, indOf);
				date = format1.parse(dateOnly);
				finalDate = format2.format(date);

				if (!uniqueUserNameList.contains(assigneeName)) {

					uniqueUserNameList.add(assigneeName);
					nonUniqueUsersList.add(assigneeName);

				} else {

					nonUniqueUsersList.add(assigneeName);
				}
				if (!uniqueResolveDateList.contains(finalDate)) {

					uniqueResolveDateList.add(finalDate);

				}
				// Counts are kept under the key assignee + "~" + day. Example: two records for one
				// user on day D1 and one on day D2 give counts 2 and 1, and a grand total of 3.
				Integer count = uniqueCountMap.get(assigneeName + "~" + finalDate);

				if (count == null) {
					uniqueCountMap.put(assigneeName + "~" + finalDate, 1);
				} else {
					uniqueCountMap.put(assigneeName + "~" + finalDate, count + 1);
				}

			}

			Collections.sort(uniqueUserNameList, String.CASE_INSENSITIVE_ORDER);

			// Days keep their first-seen order, reversed, so days first seen as D1 then D2 are
			// headed D2, D1.
			Collections.reverse(uniqueResolveDateList);

			htmlBuilder.append(
					"<table style='font-size: 11px;' border='1' cellpadding='5' cellspacing='0'> ");
			// html for dates
			if (uniqueResolveDateList != null && uniqueResolveDateList.size() > 0) {

				htmlBuilder.append(
						"<tr style='color: #fff;'><th bgcolor='#5b84d7'>TSE Name</th><th bgcolor='#5b84d7'>Grand Total</th>");

				for (String resolveDates : uniqueResolveDateList) {

					htmlBuilder.append("<th bgcolor='#5b84d7'>" + resolveDates + "</th>");
				}
				htmlBuilder.append("</tr>");
			}

			// html for assignee with counts
			if (uniqueUserNameList != null && uniqueUserNameList.size() > 0) {
				for (String userName : uniqueUserNameList) {
					// Counts every occurrence of the name in the list, which is that user's number
					// of records.
					int grandTotal = Collections.frequency(nonUniqueUsersList, userName);

					htmlBuilder.append("<tr><td>" + userName + "</td><td>" + grandTotal + "</td>");
					for (String resolveDates : uniqueResolveDateList) {
						Integer totalCnt = 0;
						totalCnt = uniqueCountMap.get(userName + "~" + resolveDates);
						if (totalCnt == null || totalCnt == 0) {
							htmlBuilder.append("<td>&nbsp;</td>");
						} else {
							htmlBuilder.append("<td>" + totalCnt + "</td>");
						}

					}
					htmlBuilder.append("</tr>");
				}
			}

			htmlBuilder.append("</table>");
			htmlBuilder.append("<br>");
			htmlBuilder.append("Tickets :");
			htmlBuilder.append("<br>");
			htmlBuilder.append("<br>");
			// If sorting fails, this returns null, and the second table then gets only its opening
			// and closing tags.
			JSONArray sortedJsonArray = getSortedJsonArrayObjBasedOnName(inputDataArr);

			htmlBuilder.append(
					"<table style='font-size: 11px;' border='1' cellpadding='5' cellspacing='0'> ");
			if (sortedJsonArray != null && sortedJsonArray.size() > 0) {
				htmlBuilder.append(
						"<tr style='color: #fff;'><th bgcolor='#5b84d7'>Ticket Number</th><th bgcolor='#5b84d7'>SLA-TTR</th><th bgcolor='#5b84d7'>Assigned To</th><th bgcolor='#5b84d7'>Created Date</th><th bgcolor='#5b84d7'>Resolve Date</th><th bgcolor='#5b84d7'>Sub State</th><th bgcolor='#5b84d7'>Team Name</th><th bgcolor='#5b84d7'>Last Email-Date</th><th bgcolor='#5b84d7'>Last Email-Status</th>");
				for (int n = 0; n < sortedJsonArray.size(); n++) {
					jsonObj = (JSONObject) sortedJsonArray.get(n);
					ticketNumber = (String) jsonObj.get("Ticket Number");
					assigneeName = (String) jsonObj.get("AssignedTo");
					slaTTR = (String) jsonObj.get("SLA-TTR");
					created = (String) jsonObj.get("Created Date");
					resolve = (String) jsonObj.get("Resolve Date");
					subState = (String) jsonObj.get("Sub State");
					team = (String) jsonObj.get("Team Name");
					lastEmail = (String) jsonObj.get("Last Email-Date");
					lastEmailStatus = (String) jsonObj.get("Last Email-Status");
					tickets = (String) jsonObj.get("Ticket Number");

					resolvedDate = (String) jsonObj.get("Resolve Date");
					htmlBuilder.append("<tr><td>" + ticketNumber + "</td><td>" + slaTTR + "</td><td>" + assigneeName
							+ "</td><td>" + created + "</td><td>" + resolve + "</td><td>" + subState + "</td><td>" + team
							+ "</td><td>" + lastEmail + "</td><td>" + lastEmailStatus + "</td></tr>");

				}

			}

			htmlBuilder.append("</table>");

			System.out.println("htmlBuilder>>>" + htmlBuilder.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return htmlBuilder.toString();
	}

	/**
	 * Returns a new array with the records sorted by "AssignedTo" using String.compareTo, which is
	 * case-sensitive, so upper-case names sort first and "B" precedes "a". Collections.sort is
	 * stable, so records with equal names keep their input order. A record without the name makes
	 * compareTo throw, and the method then returns null.
	 */
	public static JSONArray getSortedJsonArrayObjBasedOnName(JSONArray inputJsonArr) {

		JSONArray sortedJsonArray = new JSONArray();
		JSONObject jsonObj = new JSONObject();

		List<JSONObject> jsonValues = new ArrayList<JSONObject>();

		try {

			for (int i = 0; i < inputJsonArr.size(); i++) {
				jsonObj = (JSONObject) inputJsonArr.get(i);
				jsonValues.add(jsonObj);
			}

			Collections.sort(jsonValues, new Comparator<JSONObject>() {
				private static final String KEY_NAME = "AssignedTo";

				@Override
				public int compare(JSONObject first, JSONObject second) {

					String valA = new String();
					String valB = new String();

					try {
						valA = (String) first.get(KEY_NAME);
						valB = (String) second.get(KEY_NAME);
					} catch (Exception e) {
					}

					return valA.compareTo(valB);
				}
			});

			for (int i = 0; i < inputJsonArr.size(); i++) {

				sortedJsonArray.add(jsonValues.get(i));
			}

			return sortedJsonArray;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Builds a code-to-description object from a fixed text: pairs are separated by ",", and each
	 * pair splits on "~" into a code and a description. The object is printed and returned.
	 */
	public static JSONObject getPropValue() {

		String nackCode = "";
		String nackDesc = "";

		String nackCodeDesc = "NACK504~REQUIRED LOSGCHARACTERISTICS ARE MISSING,NACK507~PAYMENTREF IS MISSING,NACK509~CONTRACT DETAILS ARE MISSING,NACK518~SHIPPINGINFOREF MISSING";

		String[] nackCodeAndDesc = nackCodeDesc.split(",");

		JSONObject jsonobj = new JSONObject();
		for (String nackData : nackCodeAndDesc) {

			String[] nackCodes = nackData.split("~");
			nackCode = nackCodes[0];
			nackDesc = nackCodes[1];

			jsonobj.put(nackCode, nackDesc);
		}
		System.out.println("JOBJ :" + jsonobj);
		return jsonobj;
	}

	/**
	 * Builds an HTML report from a CSV file and a code-to-description object, and prints it
	 * without returning it. Record 0 is skipped. Each record's "_time" text before the first "T"
	 * is read as yyyy-MM-dd and shown as dd-MMM, and each new day adds a header cell. Then, for
	 * each key of the last record that is also in jobj, a row shows the description, the code and
	 * that key's value from every record in order. The "#ColorVal#" marker is replaced at the end
	 * with a fixed label.
	 */
	public static void placeHolderReport(String filepath, JSONObject jobj) throws ParseException {

		CSVReadingMacro csvReadingMacro = new CSVReadingMacro();
		String[] headers = CSVReadingMacro.getHeadersOfCsv(filepath);
		JSONArray completeData = csvReadingMacro.convertFullDataFromCsvToJsonArray(filepath, headers);
		JSONObject keyObj = new JSONObject();
		Set<String> codes = new HashSet<>();
		Set<String> propCode = new HashSet<>();
		JSONArray finalArray = new JSONArray();
		JSONObject finalObj = null;
		ArrayList<String> uniqueTimeList = new ArrayList<>();
		ArrayList<String> digitList = new ArrayList<>();
		SimpleDateFormat sdformat1 = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdformat2 = new SimpleDateFormat("dd-MMM");
		StringBuilder htmlData = new StringBuilder();

		int indOf = 0;
		int counter = 0;
		// Get unique keys and data from the propOBJ
		propCode = jobj.keySet();
		htmlData.append(
				"<html><head></head><body><div><table width='100%' cellpadding='0' cellspacing='0' border='1' frame=void>");
		htmlData.append("<tr>");
		htmlData.append("<td valign='top' align='center'>NACKS</td>");
		htmlData.append("<td valign='top' align='center'>" + "#ColorVal#" + "</td>");

		htmlData.append("<td align='center' valign='top'>");
		htmlData.append("<table width='90%' cellpadding='5' cellspacing='0' border='1'>");
		htmlData.append("<tr>");
		htmlData.append("<td align='center'><b>NACK Description</b></td>");
		htmlData.append("<td align='center'><b>NACK CODE</b></td>");

		for (int i = 1; i < (completeData.size()); i++) {
			String dateTime = "";
			String formattedDate = "";
			String reportDate = "";
			String bits = "";
			Map<String, String> map = new HashMap<>();

			keyObj = (JSONObject) completeData.get(i);

			finalArray.add(keyObj);

			// codes is replaced on every pass, so after the loop it holds the keys of the last
			// record only. With at most one record it stays empty and no code rows are written.
			codes = keyObj.keySet();
			dateTime = (String) keyObj.get("_time");
			// "_time" must contain a "T"; otherwise substring throws and the exception reaches the
			// caller.
			indOf = dateTime.trim().indexOf("T");
			formattedDate = dateTime.substring(0, indOf);

			Date date = sdformat1.parse(formattedDate);
			reportDate = sdformat2.format(date);

			if (!uniqueTimeList.contains(reportDate)) {
				uniqueTimeList.add(reportDate);
				htmlData.append("<td>");
				htmlData.append("<table width='100%' cellpadding='0' cellspacing='0' border='0'>");
				htmlData.append("<tr><td align='center'><b>Count</b></td></tr><tr><td align='center'><b>" + reportDate
						+ "</b></td></tr>");
				htmlData.append("</table>");
				htmlData.append("</td>");
			}

		}
		System.out.println("KeyObj Values ::: " + finalArray);
		htmlData.append("</tr>");
		for (String c : codes) {

			if (propCode.contains(c)) {
				String digits = "";
				String description = "";
				JSONObject obj = new JSONObject();
				description = (String) jobj.get(c);

				htmlData.append("<tr>");
				htmlData.append("<td>" + description + "</td>");
				htmlData.append("<td align='center'>" + c + "</td>");

				for (int k = 0; k < finalArray.size(); k++) {
					obj = (JSONObject) finalArray.get(k);
					digits = (String) obj.get(c);
					
					System.out.println("Digits Value :::" + digits);

					htmlData.append("<td align='center'>" + digits + "</td>");
				}

				System.out.println(digitList.size());

				htmlData.append("</tr>");

			}
		}

		htmlData.append(
				"</table></td><td width='100' valign='top'>Splunk NACKS Incl. Legacy. Now pulling from SPLUNK.</td></tr></table></div></body></html>");
		String finalHtmlData = htmlData.toString();
		finalHtmlData = finalHtmlData.replaceAll("#ColorVal#", "<font color='#FFC200'>Amber</font>");
		System.out.println(finalHtmlData);

	}
	
	/**
	 * Follows the same reading rules as readDataFromXlsxExcel, but for the older binary .xls
	 * format through HSSFWorkbook. Columns are counted with getPhysicalNumberOfCells, so a header
	 * cell missing in the middle drops the rightmost column.
	 */
	public static JSONArray readDataFromXlsExcel(String excelFileLocation, String sheetName, Integer headerRowNumber) {
		JSONArray headerdata = new JSONArray();
		JSONObject record = new JSONObject();
		JSONArray records = new JSONArray();

		System.out.println("Inside readDataFromXlsxExcel " + excelFileLocation);

		Workbook workBook;
		File excelFile = new File(excelFileLocation);

		if (!excelFile.isFile())
			return records;
		try {

			try {

				FileInputStream fileInputStream = new FileInputStream(excelFile);
				String pathOfFile = excelFile.getCanonicalPath();

				workBook = new HSSFWorkbook(fileInputStream);

				Sheet sheet;

				if (sheetName != null && !sheetName.trim().isEmpty())
					sheet = workBook.getSheet(sheetName);
				else
					sheet = workBook.getSheetAt(0);

				if (headerRowNumber == null)
					headerRowNumber = 0;
				else
					headerRowNumber = headerRowNumber - 1;

				Integer usedRowCount = sheet.getLastRowNum();

				Integer usedColumnCount = sheet.getRow(headerRowNumber).getPhysicalNumberOfCells();

				Row row;
				Cell cell;
				Object cellValue = "";
				String headerCellValue = "";

				for (int i = headerRowNumber; i <= usedRowCount; i++) {
					try {
						row = sheet.getRow(i);

						record = new JSONObject();

						for (int j = 0; j < usedColumnCount; j++) {
							cellValue = "";
							try {

								if (i == headerRowNumber) {

									cell = row.getCell(j);

									if (cell != null) {
										headerCellValue = cell.getStringCellValue();
										headerdata.add(headerCellValue);
									} else {
										headerdata.add("");
									}

								} else {
									cell = row.getCell(j);

									if (cell != null) {
										switch (cell.getCellType()) {
										case Cell.CELL_TYPE_STRING:

											cellValue = cell.getStringCellValue();

											break;
										case Cell.CELL_TYPE_NUMERIC:

											if (DateUtil.isCellDateFormatted(cell))
												cellValue = cell.getDateCellValue();
											else
												cellValue = cell.getNumericCellValue();

											break;
										case Cell.CELL_TYPE_BOOLEAN:

											cellValue = cell.getBooleanCellValue();

											break;

										case Cell.CELL_TYPE_ERROR:

											cellValue = cell.getErrorCellValue();
											break;

										}
									}

									if (cellValue == null)
										cellValue = "";
									headerCellValue = headerdata.get(j).toString();
									
									record.put(headerCellValue, cellValue.toString());
									

								}

							} catch (Exception e) {
								// a cell that cannot be read is skipped
							}
						}

						if (i != headerRowNumber)
							records.add(record);

					} catch (Exception ex) {
						System.out.println("Exception occured while processing row (" + (i + 1) + ") in file : "
								+ pathOfFile + " - " + ex);
					}
				}
				fileInputStream.close();
				fileInputStream = null;
				return records;
			} catch (Exception ex) {
				System.out.println("Exception occured in readDataFromXlsxExcel - " + ex);
			}

		} catch (Exception ex) {
			System.out.println("Exception occured in readDataFromXlsxExcel file iteration - " + ex);
		}
		return records;
	}

}
