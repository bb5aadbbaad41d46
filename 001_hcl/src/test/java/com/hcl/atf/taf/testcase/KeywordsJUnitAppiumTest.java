/*
 * Starts, once per class, a chromedriver process, AppiumServerStandIn pointed at it and at
 * chromium, and a local HTTP server whose one page holds the elements the steps use. It also
 * writes an object repository workbook naming those elements by id and sets the system properties
 * for the Appium session. Each test gets its steps from steps(), which opens the session with
 * Main.getMain().setUp(), calls beforeStory and loads the page; the test ends with
 * Main.getMain().tearDown(). console swaps System.out so a test can count the TAF STEP PASSED and
 * FAILED lines; stopServers stops both servers and clears the properties.
 */
package com.hcl.atf.taf.testcase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openqa.selenium.JavascriptExecutor;

import com.hcl.atf.taf.Main;
import com.sun.net.httpserver.HttpServer;

import appium.server.AppiumServerStandIn;
import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.android.Connection;

/**
 * Appium steps against the Appium server stand-in, whose web commands go to chromedriver and
 * Debian's chromium; the page is served on localhost.
 */
public class KeywordsJUnitAppiumTest {

	/**
	 * Static because the BeforeClass and AfterClass methods are static; both tests share these
	 * servers.
	 */
	static Process chromedriver;
	static HttpServer site;
	static File work;
	static String page;
	static String appiumUrl;

	@BeforeClass
	public static void startServers() throws Exception {
		work = Files.createTempDirectory("appium-story").toFile();
		// freePort closes its socket before returning, so the port is only likely, not certain, to
		// be free when chromedriver binds it.
		int driverPort = freePort();
		chromedriver = new ProcessBuilder("/usr/bin/chromedriver", "--port=" + driverPort).inheritIO().start();
		int appiumPort = freePort();
		// Passes the Appium port, the chromedriver address, the chromium binary and its headless
		// flags.
		AppiumServerStandIn.main(new String[] { String.valueOf(appiumPort), "http://127.0.0.1:" + driverPort,
				"/usr/bin/chromium", "--headless=new", "--no-sandbox", "--disable-dev-shm-usage" });
		appiumUrl = "http://127.0.0.1:" + appiumPort + "/wd/hub";
		// Port 0 lets the system pick a port; page reads the chosen one back from getAddress.
		site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The "/" context answers every path, including /login.html and the later "?again" query,
		// with the same page. The count span holds 7 for the numeric checks, and the 4000px div
		// pushes "far" below the window, so scrolling to it must raise scrollY.
		site.createContext("/", exchange -> {
			byte[] body = ("<html><head><title>Login page</title></head><body><input id='user'>"
					+ "<button id='go' onclick=\"document.getElementById('greeting').textContent="
					+ "'Hello '+document.getElementById('user').value\">Go</button><p id='greeting'></p>"
					+ "<span id='count'>7</span><div style='height:4000px'></div><p id='far'>far text</p></body></html>")
					.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		site.start();
		page = "http://127.0.0.1:" + site.getAddress().getPort() + "/login.html";
		// Row 0 is the header (name, type, identifier); each later row maps an element name to its
		// id, e.g. row 2 gives "go", type id, identifier go.
		try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(new File(work, "ObjectRepository.xlsx"))) {
			Sheet sheet = book.createSheet("Object-Repository");
			String[] names = { "name", "user", "go", "greeting", "count", "far" };
			for (int i = 0; i < names.length; i++) {
				Row row = sheet.createRow(i);
				row.createCell(0).setCellValue(names[i]);
				row.createCell(1).setCellValue(i == 0 ? "type" : "id");
				row.createCell(2).setCellValue(i == 0 ? "identifier" : names[i]);
			}
			book.write(out);
		}
		// Set only after the servers are up; stopServers clears them so later test classes do not
		// inherit them.
		System.setProperty("devicePlatform", "ANDROID-CHROME");
		System.setProperty("appiumServerURL", appiumUrl);
		System.setProperty("DEPENDENT_FILES_PATH", work.getPath());
		System.setProperty("EVIDENCE_PATH", new File(work, "evidence").getPath());
		System.setProperty("TESTRUNLIST_ID", "9");
		System.setProperty("chrome", "/usr/bin/chromium");
		System.setProperty("chromeArgs", "--headless=new --no-sandbox --disable-dev-shm-usage");
	}

	@AfterClass
	public static void stopServers() throws Exception {
		site.stop(0);
		chromedriver.destroy();
		for (String key : new String[] { "devicePlatform", "appiumServerURL", "DEPENDENT_FILES_PATH", "EVIDENCE_PATH",
				"TESTRUNLIST_ID", "chrome", "chromeArgs", "webdriver.chrome.driver" }) {
			System.clearProperty(key);
		}
	}

	static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/** Runs the steps with the console captured; returns what they printed. */
	static String console(Runnable steps) {
		// The finally restores System.out even when an assertion inside steps fails; the captured
		// text is then echoed to the real console so it still shows in the test log.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			steps.run();
		} finally {
			System.setOut(out);
		}
		System.out.print(printed);
		return printed.toString();
	}

	/** Steps on a session that Main opens on the stand-in, as the story classes get it. */
	static Keywords_JUnit_Appium steps() throws Exception {
		// The order is setUp, then the steps object, beforeStory and the page load, as the story
		// classes use them.
		Main.getMain().setUp();
		Keywords_JUnit_Appium steps = new Keywords_JUnit_Appium();
		steps.beforeStory();
		steps.GoToWebSite(page);
		return steps;
	}

	@Test
	public void checksReportOneLineEach() throws Exception {
		Keywords_JUnit_Appium steps = steps();
		try {
			// All six checks get wrong expectations, so each must return false and print one
			// FAILED line.
			String printed = console(() -> {
				assertFalse(steps.verifyTitle("Other page", "case-sensitive"));
				assertFalse(steps.verifyTitlecontain("Other"));
				assertFalse(steps.verifyTitlestartwith("Other"));
				assertFalse(steps.verifynumericValueEqual("count", "8"));
				assertFalse(steps.getCurrentActivity(".Other"));
				assertFalse(steps.verifyDeviceLock());
			});
			assertFalse(printed.contains("TAF STEP PASSED"));
			// split with limit -1 keeps trailing empty pieces, so the piece count minus one equals
			// the number of markers even when the text ends with one.
			assertEquals(6, printed.split("TAF STEP FAILED", -1).length - 1);
			String passed = console(() -> {
				// Seven matching checks, including a case-insensitive title match of "LOGIN PAGE",
				// must each print one PASSED line.
				assertTrue(steps.verifyTitle("Login page", "case-sensitive"));
				assertTrue(steps.verifyTitle("LOGIN PAGE", "case-insensitive"));
				assertTrue(steps.verifyTitlecontain("page"));
				assertTrue(steps.verifyTitlestartwith("Login"));
				assertTrue(steps.verifyTitlesendwith("page"));
				assertTrue(steps.verifynumericValueEqual("count", "7"));
				assertTrue(steps.getCurrentActivity("com.google.android.apps.chrome.Main"));
			});
			assertFalse(passed.contains("TAF STEP FAILED"));
			assertEquals(7, passed.split("TAF STEP PASSED", -1).length - 1);
			assertTrue(passed.contains("ends with page 1"));
		} finally {
			// In finally so the session closes even when an assertion fails.
			Main.getMain().tearDown();
		}
	}

	@Test
	public void stepsActOnPageAndDevice() throws Exception {
		Keywords_JUnit_Appium steps = steps();
		// Main's driver is kept so the finally block can tell whether a step replaced
		// Keywords_JUnit_Appium.driver.
		AndroidDriver<?> driver = (AndroidDriver<?>) Main.getAppiumDriver();
		try {
			assertTrue(steps.GoToPage(page + "?again"));
			assertTrue(driver.getCurrentUrl().endsWith("?again"));
			assertTrue(steps.scrolltoElement("far"));
			// A scrollY above 0 shows the page moved toward "far". The reset to 0,0 below makes
			// Scrolltotext move the page again for its own check.
			assertTrue(((Number) ((JavascriptExecutor) driver).executeScript("return window.scrollY")).intValue() > 0);
			((JavascriptExecutor) driver).executeScript("window.scrollTo(0,0)");
			assertTrue(steps.Scrolltotext("far text"));
			assertTrue(((Number) ((JavascriptExecutor) driver).executeScript("return window.scrollY")).intValue() > 0);
			// The hold time "2" must appear as 2000 in the printed output.
			assertTrue(console(() -> steps.clickandHold("go", "2")).contains("\"duration\":2000"));
			assertTrue(steps.setAirplaneMode());
			assertEquals(Connection.AIRPLANE, driver.getConnection());
			// Clearing the data of a package other than the browser's must fail; clearing the
			// browser's must succeed.
			assertFalse(steps.ClearData("com.example.other"));
			assertTrue(steps.ClearData("com.android.chrome"));
			// After the uninstall the browser package is gone; launchbrowser must then bring it
			// back, which verifyApplicationInstalled checks.
			assertTrue(steps.uninstallapplication());
			assertFalse(driver.isAppInstalled("com.android.chrome"));
			assertTrue(steps.launchbrowser("chrome"));
			assertTrue(steps.verifyApplicationInstalled("com.android.chrome"));
		} finally {
			// If a step replaced the static driver, the new one is quit here; Main's own driver is
			// left to tearDown.
			if (Keywords_JUnit_Appium.driver != driver) {
				Keywords_JUnit_Appium.driver.quit();
			}
			Main.getMain().tearDown();
		}
	}
}
