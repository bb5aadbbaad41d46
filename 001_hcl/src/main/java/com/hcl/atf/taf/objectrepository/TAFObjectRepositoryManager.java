package com.hcl.atf.taf.objectrepository;

import com.hcl.atf.taf.testdata.TAFTestDataManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;

/**
 * Object repository read from an Excel sheet, one element a row after the header row: name,
 * identifier type (id, name, xpath ...), identifier, zone (SeeTest: NATIVE or WEB), index and
 * browser. A row with a browser serves only that browser; a row without one serves all. Steps look
 * names up as "#E:name".
 */
public class TAFObjectRepositoryManager
{
	/**
	 * The locator of one element.
	 */
	public static class ElementId
	{
		public String id;
		public String idType;
		public String IdentifierZone;
		public int IdentifierIndex;
	}

	private final List<String[]> rows = new ArrayList<String[]>();
	private final String browser;

	/**
	 * Reads the sheet; an empty file name gives an empty repository.
	 */
	public TAFObjectRepositoryManager(String fileName, String workSheetName, String browser) throws Exception
	{
		this.browser = browser;
		if (fileName.isEmpty())
		{
			return;
		}
		DataFormatter formatter = new DataFormatter();
		for (Row row : TAFTestDataManager.readSheet(fileName, workSheetName))
		{
			String[] cells = new String[6];
			for (int i = 0; i < cells.length; i++)
			{
				cells[i] = formatter.formatCellValue(row.getCell(i)).trim();
			}
			if (row.getRowNum() > 0 && !cells[0].isEmpty())
			{
				rows.add(cells);
			}
		}
	}

	/** The element for the repository's browser, null when the repository has none. */
	public ElementId getAppiumNativeElementId(String name)
	{
		return find(name, browser);
	}

	/** The element for the given browser, null when the repository has none. */
	public ElementId getSeetestElementId(String name, String browserName)
	{
		return find(name, browserName);
	}

	private ElementId find(String name, String browserName)
	{
		for (String[] row : rows)
		{
			if (row[0].equals(name) && (row[5].isEmpty() || browserName == null || browserName.isEmpty()
					|| row[5].equalsIgnoreCase(browserName)))
			{
				ElementId element = new ElementId();
				element.idType = row[1];
				element.id = row[2];
				element.IdentifierZone = row[3];
				element.IdentifierIndex = row[4].isEmpty() ? 0 : Integer.parseInt(row[4]);
				return element;
			}
		}
		return null;
	}
}
