/*
 * Runs TestScriptFileGenerator.main in ATT-MODE on a zip of a page story and a test story. It then
 * checks the page class, the test class and the rows written to the page tables of the aotc
 * database. The page's earlier rows are deleted first, so the single-row check holds when the test
 * runs again. The generated files are read from the 12/src output tree under the temporary root.
 */
package com.hcl.ers.atsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ATT-MODE from main: a page story and a test story give a page class, a test class and the
 * page's rows in the aotc database (MariaDB on localhost, root/root).
 */
public class AttModeGeneratorIT {

	static final String PKG = "com.hcl.ers.atsg.script.output";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void pageAndTestStoriesGiveClassesAndPageRows() throws Exception {
		Connection db = DriverManager.getConnection("jdbc:mysql://localhost:3306/aotc", "root", "root");
		// The left join also removes a page object that has no methods; one statement deletes from
		// both tables.
		PreparedStatement clear = db.prepareStatement("delete o, m from amdocs_page_objects o left join amdocs_page_methods m"
				+ " on m.amdocsPageObjectId = o.amdocsPageObjectId where o.name = ? and o.packageName = ?");
		clear.setString(1, "AttLoginPage");
		clear.setString(2, PKG);
		clear.executeUpdate();

		File root = folder.getRoot();
		// The zip is named after run 12, the second argument to main.
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, "12.zip")));
		zip.putNextEntry(new ZipEntry("AttLoginPage.story"));
		// CLASS_TYPE_PAGE makes this a page class with login(user: String) returning boolean. The
		// locators are quoted Java strings, the form ATTProcessElementLocator returns for text the
		// object repository does not hold.
		zip.write(("Meta:\n@storyname AttLoginPage\n@storydesc login page\n@storytype CLASS_TYPE_PAGE\n\nScenario: page\n"
				+ "Given ATT start new page Att Login Page\n"
				+ "When ATT start page interaction method login params user paramTypes String returning boolean\n"
				+ "And ATT fill field element \"id:=username\" value user label Username\n"
				+ "And ATT click element \"id:=login\" label Login\n"
				+ "Then ATT end page method\n").getBytes(StandardCharsets.UTF_8));
		zip.putNextEntry(new ZipEntry("AttLoginTest.story"));
		// CLASS_TYPE_TEST builds a test method that creates the page by its full class name and
		// asserts that login("alice") returns true.
		zip.write(("Meta:\n@storyname AttLoginTest\n@storydesc login test\n@storytype CLASS_TYPE_TEST\n\nScenario: test\n"
				+ "Given ATT start test method testLogin params void paramTypes void returning void\n"
				+ "When ATT use page " + PKG + ".AttLoginPage with initialization default\n"
				+ "And ATT execute page action login(\"alice\") on page " + PKG + ".AttLoginPage and assert true\n"
				+ "Then ATT end test method\n").getBytes(StandardCharsets.UTF_8));
		zip.close();

		// Arguments: root folder, run 12, JAVA_TESTNG and SELENIUM, ATT-MODE, the absolute target
		// folder and the keyword class to use.
		TestScriptFileGenerator.main(new String[] { root.getPath(), "12", "JAVA_TESTNG", "SELENIUM", "ATT-MODE",
				new File("target").getAbsolutePath(), "com.hcl.ers.atsg.script.utils.ATT_ATSG_Keywords_TestNG_Selenium" });

		File output = new File(root, "12/src/com/hcl/ers/atsg/script/output");
		String page = FileUtils.readFileToString(new File(output, "AttLoginPage.java"), StandardCharsets.UTF_8);
		assertTrue(page, page.contains("import com.att.framework.*;"));
		assertTrue(page, page.contains("public boolean login(java.lang.String user)"));
		assertTrue(page, page.contains("CommonFunctions.fCommonSetValueEditBox(\"id:=username\",\"Username\", user, \"Y\", \"\")"));
		assertTrue(page, page.contains("CommonFunctions.fCommonClick(\"id:=login\", \"Login\")"));
		// Expected because the page steps succeeded, which makes endPageMethod add "return true;".
		assertTrue(page, page.contains("return true;"));
		String test = FileUtils.readFileToString(new File(output, "AttLoginTest.java"), StandardCharsets.UTF_8);
		assertTrue(test, test.contains("@BeforeClass"));
		// The generated source is expected to indent the method four spaces after the annotation's
		// line break.
		assertTrue(test, test.contains("@Parameters({\"browser\"})\n    public void testLogin()"));
		assertTrue(test, test.contains("Assert.assertTrue(objAttLoginPage.login(\"alice\"));"));

		PreparedStatement rows = db.prepareStatement("select m.methodName, m.params, m.paramTypes, m.returnType"
				+ " from amdocs_page_objects o join amdocs_page_methods m on m.amdocsPageObjectId = o.amdocsPageObjectId"
				+ " where o.name = ? and o.packageName = ?");
		rows.setString(1, "AttLoginPage");
		rows.setString(2, PKG);
		ResultSet rs = rows.executeQuery();
		// Exactly one method row is expected: for login, the name, params, param types and return
		// type, joined here with "|".
		assertTrue(rs.next());
		assertEquals("login|user|String|boolean", rs.getString(1) + "|" + rs.getString(2) + "|" + rs.getString(3) + "|" + rs.getString(4));
		assertFalse(rs.next());
		db.close();
	}
}
