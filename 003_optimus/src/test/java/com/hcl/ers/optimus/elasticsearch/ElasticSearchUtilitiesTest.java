/*
 * Runs ElasticSearchUtilities against an HTTP server on a free local port. Before each test a
 * three-row sheet is pushed into the testcases index, and each test reads it back through a
 * different query method. The server, its URL and its port are fields filled in by setup; the
 * utilities take the URL and the port separately. Rows are written with TestFiles.xlsx, so the
 * numeric id column is stored as a double.
 */
package com.hcl.ers.optimus.elasticsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.hcl.ers.optimus.TestFiles;
import com.sun.net.httpserver.HttpServer;

import stubs.elasticsearch.ElasticsearchStandIn;

public class ElasticSearchUtilitiesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HttpServer server;
	private String url;
	private String port;

	@Before
	public void pushSheet() throws Exception {
		// Port 0 lets the system pick a free port; the real port is read back from the bound
		// address.
		server = ElasticsearchStandIn.start(0);
		port = String.valueOf(server.getAddress().getPort());
		url = "http://127.0.0.1:" + port;
		// The first row names the fields, and each later row becomes one document.
		File file = TestFiles.xlsx(folder.newFile("cases.xlsx"), "cases", new Object[][] { { "id", "title", "createdDate" },
				{ 1, "Login page opens", "2018-07-22" }, { 2, "Search finds items", "2018-07-23" }, { 3, "Logout works", "2018-07-24" } });
		// Sheet index 0 goes into index testcases with type testcase; the answer is JSON whose
		// result field must read created.
		String answer = ElasticSearchUtilities.pushExcelDataToElasticSearch(file.getPath(), 0, url, "testcases", "testcase");
		assertEquals("created", ((JSONObject) new JSONParser().parse(answer)).get("result"));
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/**
	 * Joins the title of each hit in a JSON array string, each followed by a semicolon, so both
	 * order and count are checked in one compare.
	 */
	private static String titles(String hits) throws Exception {
		StringBuilder titles = new StringBuilder();
		for (Object hit : (JSONArray) new JSONParser().parse(hits)) {
			titles.append(((JSONObject) hit).get("title")).append(";");
		}
		return titles.toString();
	}

	@Test
	public void pushedRowsComeBackAsTheCollection() throws Exception {
		// Empty from and to dates read the whole collection; the hits come back in the order the
		// rows were pushed.
		Map<String, String> collections = ElasticSearchUtilities.getCollectionDataFromES(url, port, Arrays.asList("testcases"), "createdDate", "", "");
		assertEquals("Login page opens;Search finds items;Logout works;", titles(collections.get("testcases")));
		JSONObject first = (JSONObject) ((JSONArray) new JSONParser().parse(collections.get("testcases"))).get(0);
		// The id cell was written as a number, so it comes back as the text of a double: 1 becomes
		// 1.0.
		assertEquals("1.0", first.get("id"));
	}

	@Test
	public void rangeBoundsAreExclusiveAndAFailingCollectionStopsTheLoop() throws Exception {
		// With bounds 2018-07-22 and 2018-07-24, only the row dated the 23rd lies strictly between
		// them. The missing collection adds no entry, so the map holds a single key.
		Map<String, String> collections = ElasticSearchUtilities.getCollectionsFromES(url, port, Arrays.asList("testcases", "missing"), "createdDate", "2018-07-22", "2018-07-24");
		assertEquals("Search finds items;", titles(collections.get("testcases")));
		assertEquals(1, collections.size());
	}

	@Test
	public void searchReturnsSourcesWithTheirScore() throws Exception {
		// A free-text query goes to the index's _search endpoint; exactly one row matches it.
		String answer = ElasticSearchUtilities.getElasticSearchQueryResult(url + "/testcases/_search", port, "login page");
		// Each hit becomes a JSON string of its source fields plus a score field held as text.
		List<String> hits = ElasticSearchUtilities.generateJsonOutput(answer);
		assertEquals(1, hits.size());
		JSONObject hit = (JSONObject) new JSONParser().parse(hits.get(0));
		assertEquals("Login page opens", hit.get("title"));
		assertTrue(Double.parseDouble((String) hit.get("score")) > 0);
	}

	@Test
	public void rowsAfterAnEmptyRowAndBooleanCellsArePushed() throws Exception {
		// Built by hand because TestFiles.xlsx casts every non-number to String and creates every
		// row, so it cannot write boolean cells or leave a row out.
		XSSFWorkbook workbook = new XSSFWorkbook();
		XSSFSheet sheet = workbook.createSheet("cases");
		XSSFRow header = sheet.createRow(0);
		header.createCell(0).setCellValue("title");
		header.createCell(1).setCellValue("done");
		XSSFRow first = sheet.createRow(1);
		first.createCell(0).setCellValue("Login page opens");
		first.createCell(1).setCellValue(true);
		// row 2 is left empty
		XSSFRow last = sheet.createRow(3);
		last.createCell(0).setCellValue("Logout works");
		last.createCell(1).setCellValue(false);
		File file = folder.newFile("gaps.xlsx");
		try (FileOutputStream out = new FileOutputStream(file)) {
			workbook.write(out);
		}
		ElasticSearchUtilities.pushExcelDataToElasticSearch(file.getPath(), 0, url, "gaps", "testcase");
		// The gaps index is read back in full with the same empty-bound call as the first test.
		String pushed = ElasticSearchUtilities.getCollectionDataFromES(url, port, Arrays.asList("gaps"), "createdDate", "", "").get("gaps");
		assertEquals("Login page opens;Logout works;", titles(pushed));
		// The false boolean cell arrives as the text false.
		assertEquals("false", ((JSONObject) ((JSONArray) new JSONParser().parse(pushed)).get(1)).get("done"));
	}
}
