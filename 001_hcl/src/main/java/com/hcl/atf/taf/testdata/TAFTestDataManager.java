package com.hcl.atf.taf.testdata;

import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Test data read from an Excel sheet: the key in the first column, its value in the second; the
 * first row is the header. Steps look keys up as "#D:key".
 */
public class TAFTestDataManager
{
	private final Map<String, Cell> data = new HashMap<String, Cell>();

	/**
	 * Reads the sheet.
	 */
	public TAFTestDataManager(String fileName, String workSheetName) throws Exception
	{
		for (Row row : readSheet(fileName, workSheetName))
		{
			if (row.getRowNum() > 0)
			{
				data.put(new DataFormatter().formatCellValue(row.getCell(0)).trim(), row.getCell(1));
			}
		}
	}

	/**
	 * A sheet of an Excel file; the object repository reads its sheet with this too.
	 */
	public static Sheet readSheet(String fileName, String workSheetName) throws Exception
	{
		InputStream in = new FileInputStream(fileName);
		try
		{
			return WorkbookFactory.create(in).getSheet(workSheetName);
		}
		finally
		{
			in.close();
		}
	}

	/** The value as text, null for a missing key. */
	public String getTextData(String key)
	{
		Cell cell = data.get(key);
		return cell == null ? null : new DataFormatter().formatCellValue(cell);
	}

	/** The value as a whole number, -1 for a missing key. */
	public int getIntData(String key)
	{
		Cell cell = data.get(key);
		if (cell == null)
		{
			return -1;
		}
		return cell.getCellType() == Cell.CELL_TYPE_NUMERIC ? (int) cell.getNumericCellValue()
				: Integer.parseInt(getTextData(key).trim());
	}

	/** The value as a number, -1 for a missing key. */
	public double getDoubleData(String key)
	{
		Cell cell = data.get(key);
		if (cell == null)
		{
			return -1;
		}
		return cell.getCellType() == Cell.CELL_TYPE_NUMERIC ? cell.getNumericCellValue()
				: Double.parseDouble(getTextData(key).trim());
	}

	/**
	 * The value as a date, null for a missing key: a date cell, or text in the steps' literal
	 * format dd-MMM-yyyy HH:mm:ss z.
	 */
	public Date getDateData(String key) throws Exception
	{
		Cell cell = data.get(key);
		if (cell == null)
		{
			return null;
		}
		return cell.getCellType() == Cell.CELL_TYPE_NUMERIC ? cell.getDateCellValue()
				: new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss z", Locale.ENGLISH).parse(getTextData(key).trim());
	}
}
