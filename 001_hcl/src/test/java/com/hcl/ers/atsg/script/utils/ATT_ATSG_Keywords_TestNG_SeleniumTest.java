/*
 * Each test builds an ATT_ATSG_Keywords_TestNG_Selenium writing into the temporary folder, drives
 * it in story order (beforeStory, test method creation, step calls, endTestMethod, afterStory),
 * then reads the generated Java class back and checks fragments of it.
 */
package com.hcl.ers.atsg.script.utils;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ATT_ATSG_Keywords_TestNG_SeleniumTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The nanoTime key differs per instance; an empty repository string runs without an object
	 * repository workbook.
	 */
	ATT_ATSG_Keywords_TestNG_Selenium steps(String repository, String packageName) {
		return new ATT_ATSG_Keywords_TestNG_Selenium(folder.getRoot().getPath(), "ATT-MODE", "key" + System.nanoTime(),
				"TEST_METHOD_SINGLE", "TEST_CLASS_SINGLE", repository, "CHROME", packageName);
	}

	/**
	 * Maps package and class to the written source path: "com.example.att" and "LoginFlow" give
	 * com/example/att/LoginFlow.java under the folder root.
	 */
	String written(String packageName, String className) throws Exception {
		return FileUtils.readFileToString(new File(folder.getRoot(), packageName.replace('.', '/') + "/" + className + ".java"),
				StandardCharsets.UTF_8);
	}

	@Test
	public void locatorComesFromTheRepositoryElseAsGiven() throws Exception {
		File repository = folder.newFile("or.xlsx");
		XSSFWorkbook book = new XSSFWorkbook();
		XSSFSheet sheet = book.createSheet("Object-Repository");
		// A header row, then UserName mapped to an xpath whose value holds double quotes.
		String[][] rows = { { "name", "type", "identifier" }, { "UserName", "xpath", "//input[@name=\"user\"]" } };
		for (int r = 0; r < rows.length; r++) {
			XSSFRow row = sheet.createRow(r);
			for (int c = 0; c < rows[r].length; c++) {
				row.createCell(c).setCellValue(rows[r][c]);
			}
		}
		FileOutputStream out = new FileOutputStream(repository);
		book.write(out);
		out.close();

		ATT_ATSG_Keywords_TestNG_Selenium steps = steps(repository.getPath(), "com.example.att");
		steps.beforeStory("LoginFlow", "flow", ATT_ATSG_Keywords_TestNG_Selenium.CLASS_TYPE_TEST);
		steps.ATT_CreateTestMethod("testLogin", "void", "void", "void");
		// UserName is in the repository, so the call becomes "xpath:=" plus its identifier with
		// the quotes escaped.
		steps.ATTFillField("UserName", "\"alice\"", "User");
		// This locator is not in the repository, so it is expected in the call as given.
		steps.ATTClick("\"id:=login\"", "Login");
		steps.endTestMethod();
		steps.afterStory();

		String test = written("com.example.att", "LoginFlow");
		assertTrue(test, test.contains("fCommonSetValueEditBox(\"xpath:=//input[@name=\\\"user\\\"]\",\"User\", \"alice\""));
		assertTrue(test, test.contains("fCommonClick(\"id:=login\", \"Login\")"));
	}

	@Test
	public void pageActionWithArgumentsIsCalledAsWrittenAndLogCheckToleratesMissingKey() throws Exception {
		ATT_ATSG_Keywords_TestNG_Selenium steps = steps("", "com.example.att");
		steps.beforeStory("OrderFlow", "flow", ATT_ATSG_Keywords_TestNG_Selenium.CLASS_TYPE_TEST);
		steps.ATT_CreateTestMethod("testOrder", "void", "void", "void");
		// The action text with its argument must appear unchanged, called on an object named after
		// the class's simple name: OrderPage gives objOrderPage.
		steps.executePageAction("order(\"book\")", "com.example.att.OrderPage", "none");
		steps.endTestMethod();
		steps.afterStory();

		String test = written("com.example.att", "OrderFlow");
		assertTrue(test, test.contains("Assert.assertTrue(objOrderPage.order(\"book\"));"));
		assertTrue(test, test.contains("if(Environment.get(\"UNIX_LOG_VALIDATION\") != null && !Environment.get(\"UNIX_LOG_VALIDATION\").toLowerCase().equals(\"no\")){"));
	}

	@Test
	public void newTestInAPageStoryIsATestClassWrittenUnderTheDefaultPackage() throws Exception {
		ATT_ATSG_Keywords_TestNG_Selenium steps = steps("", "tests");
		steps.beforeStory("CheckoutPage", "page", ATT_ATSG_Keywords_TestNG_Selenium.CLASS_TYPE_PAGE);
		// A new test in a page story is expected as its own class: "Checkout Test" becomes
		// CheckoutTest under DEFAULT_PACKAGE_NAME, not the "tests" package given to steps.
		steps.ATT_beginNewTest("Checkout Test");
		steps.ATT_CreateTestMethod("testCheckout", "void", "void", "void");
		steps.launchEnvironment("\"QA\"");
		steps.endTestMethod();
		steps.afterStory();

		String test = written(ATT_ATSG_Keywords_TestNG_Selenium.DEFAULT_PACKAGE_NAME, "CheckoutTest");
		assertTrue(test, test.contains("import com.att.framework.*;"));
		assertTrue(test, test.contains("public void beforeClass("));
		assertTrue(test, test.contains("@Parameters({\"browser\"})"));
		assertTrue(test, test.contains("Assert.assertTrue(objCommon.fCommonLaunchEnvironemnt(\"QA\"));"));
	}
}
