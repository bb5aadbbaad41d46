package com.hcl.atf.taf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hcl.atf.taf.objectrepository.ObjectRepositoryManagerFactory;
import com.hcl.atf.taf.objectrepository.TAFObjectRepositoryManager;
import com.hcl.atf.taf.testdata.TAFTestDataManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Excel test data ("#D:" keys) and object repository ("#E:" names) the steps read.
 */
public class RuntimeDataTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Writes one sheet; cells that look like numbers are written as numbers. */
	public static File sheet(File file, String name, String[]... rows) throws Exception
	{
		XSSFWorkbook workbook = new XSSFWorkbook();
		XSSFSheet sheet = workbook.createSheet(name);
		for (int r = 0; r < rows.length; r++)
		{
			XSSFRow row = sheet.createRow(r);
			for (int i = 0; i < rows[r].length; i++)
			{
				if (rows[r][i].matches("-?\\d+(\\.\\d+)?")) row.createCell(i).setCellValue(Double.parseDouble(rows[r][i]));
				else row.createCell(i).setCellValue(rows[r][i]);
			}
		}
		OutputStream out = new FileOutputStream(file);
		workbook.write(out);
		out.close();
		return file;
	}

	@Test
	public void testDataGivesTypedValuesAndNullOrMinusOneForMissingKeys() throws Exception
	{
		TAFTestDataManager data = new TAFTestDataManager(sheet(tmp.newFile("TestData.xlsx"), "Test-Data",
				new String[] {"Key", "Value"}, new String[] {"user", "alice"}, new String[] {"count", "5"},
				new String[] {"price", "2.5"}, new String[] {"day", "06-Apr-2016 15:30:20 UTC"}).getPath(), "Test-Data");
		assertEquals("alice", data.getTextData("user"));
		assertEquals("5", data.getTextData("count"));
		assertEquals(5, data.getIntData("count"));
		assertEquals(2.5, data.getDoubleData("price"), 0);
		assertEquals(new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss z", Locale.ENGLISH).parse("06-Apr-2016 15:30:20 UTC"),
				data.getDateData("day"));
		assertNull(data.getTextData("Key"));
		assertNull(data.getTextData("password"));
		assertEquals(-1, data.getIntData("password"));
		assertEquals(-1, data.getDoubleData("password"), 0);
		assertNull(data.getDateData("password"));
	}

	@Test
	public void objectRepositoryFindsElementsForTheBrowserAndEmptyFileNameGivesEmptyRepository() throws Exception
	{
		Map<String, String> source = new HashMap<String, String>();
		source.put("FileName", sheet(tmp.newFile("ObjectRepository.xlsx"), "Object-Repository",
				new String[] {"Name", "Type", "Identifier", "Zone", "Index", "Browser"},
				new String[] {"user", "id", "user"},
				new String[] {"login", "xpath", "//button[1]", "WEB", "0", "CHROME"},
				new String[] {"login", "xpath", "//button[2]", "WEB", "0", "FIREFOX"},
				new String[] {"slider", "xpath", "//*[@id='s']", "NATIVE", "2"}).getPath());
		source.put("WorkSheetName", "Object-Repository");
		source.put("Application Type", "Web");
		source.put("Browser", "FIREFOX");
		TAFObjectRepositoryManager repository = ObjectRepositoryManagerFactory.getObjectRepositoryManager("Excel", source);
		assertEquals("user", repository.getAppiumNativeElementId("user").id);
		assertEquals("id", repository.getAppiumNativeElementId("user").idType);
		assertEquals("//button[2]", repository.getAppiumNativeElementId("login").id);
		assertEquals("//button[1]", repository.getSeetestElementId("login", "chrome").id);
		assertEquals("NATIVE", repository.getSeetestElementId("slider", "").IdentifierZone);
		assertEquals(2, repository.getSeetestElementId("slider", "").IdentifierIndex);
		assertNull(repository.getAppiumNativeElementId("password"));

		source.put("FileName", "");
		assertNull(ObjectRepositoryManagerFactory.getObjectRepositoryManager("Excel", source).getAppiumNativeElementId("user"));
	}
}
