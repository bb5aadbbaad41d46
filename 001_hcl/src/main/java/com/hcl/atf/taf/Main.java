package com.hcl.atf.taf;

import com.experitest.client.Client;
import com.hcl.atf.taf.objectrepository.ObjectRepositoryManagerFactory;
import com.hcl.atf.taf.objectrepository.TAFObjectRepositoryManager;
import com.hcl.atf.taf.testcase.SetUp;
import com.hcl.atf.taf.testcase.TearDown;
import com.hcl.atf.taf.testdata.TAFTestDataManager;
import com.hcl.atf.taf.util.EvidenceCreation;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.android.AndroidDriver;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import org.junit.runner.RunWith;
import org.junit.runners.Suite;
import org.junit.runners.Suite.SuiteClasses;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.logging.LogType;
import org.openqa.selenium.logging.LoggingPreferences;
import org.openqa.selenium.remote.CapabilityType;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.safari.SafariDriver;

/**
 * Suite of a run: SetUp, the story classes, TearDown. The mapping generator writes a Main with
 * the stories of each run and the same members; this one runs only SetUp and TearDown.
 * setUp reads the system properties devicePlatform (e.g. LINUX-CHROME: the browser after '-'),
 * EVIDENCE_PATH, TESTRUNLIST_ID, DEPENDENT_FILES_PATH (chromedriver, TestData.xlsx and
 * ObjectRepository.xlsx), chrome (the browser binary) and chromeArgs (its arguments);
 * with devicePort set, it opens the SeeTest client on that port instead of a browser.
 * With appiumServerURL set, the CHROME session is opened on that Appium server instead.
 */
@RunWith(Suite.class)
@SuiteClasses({SetUp.class, TearDown.class})
public class Main
{
	private static String devicePlatform;
	private static String evidencePath;
	private static String runListId;
	private static String DEPENDENTFILES_PATH;
	static WebDriver driver;
	static ChromeDriverService chromeDriverService;
	static Client seeTestClient;
	static Properties prop;
	static TAFTestDataManager tafTestDataManager;
	static TAFObjectRepositoryManager tafObjectRepositoryManager;
	static Main main;

	public static Main getMain()
	{
		if (main == null) main = new Main();
		return main;
	}

	/**
	 * Opens the browser session and the test data and object repository of the run.
	 */
	public void setUp() throws Exception
	{
		devicePlatform = System.getProperty("devicePlatform");
		evidencePath = System.getProperty("EVIDENCE_PATH");
		runListId = System.getProperty("TESTRUNLIST_ID");
		EvidenceCreation.setdefaultTafEvidencePath(evidencePath);
		EvidenceCreation.setrunListId(runListId);
		EvidenceCreation.setdeviceId(devicePlatform);
		DEPENDENTFILES_PATH = System.getProperty("DEPENDENT_FILES_PATH");
		prop = new Properties();
		try
		{
			tafTestDataManager = new TAFTestDataManager(DEPENDENTFILES_PATH + File.separator + "TestData.xlsx", "Test-Data");
		}
		catch (Exception ex)
		{
			System.out.println("Could not load test data: " + ex.getMessage());
		}
		try
		{
			Map<String, String> repository = new HashMap<String, String>();
			repository.put("FileName", DEPENDENTFILES_PATH + File.separator + "ObjectRepository.xlsx");
			repository.put("WorkSheetName", "Object-Repository");
			repository.put("Browser", devicePlatform.substring(devicePlatform.indexOf('-') + 1));
			tafObjectRepositoryManager = ObjectRepositoryManagerFactory.getObjectRepositoryManager("Excel", repository);
		}
		catch (Exception ex)
		{
			System.out.println("Could not load object repository: " + ex.getMessage());
		}
		if (System.getProperty("devicePort") != null)
		{
			seeTestClient = new Client("localhost", Integer.parseInt(System.getProperty("devicePort")), false);
			return;
		}
		DesiredCapabilities caps;
		LoggingPreferences logPrefs = new LoggingPreferences();
		logPrefs.enable(LogType.BROWSER, Level.ALL);
		switch (devicePlatform.split("-")[1])
		{
		case "FIREFOX":
			caps = DesiredCapabilities.firefox();
			caps.setCapability(CapabilityType.LOGGING_PREFS, logPrefs);
			driver = new FirefoxDriver(caps);
			break;
		case "IE":
			caps = DesiredCapabilities.internetExplorer();
			caps.setCapability(CapabilityType.LOGGING_PREFS, logPrefs);
			driver = new InternetExplorerDriver(caps);
			break;
		case "CHROME":
			// The steps drive an Appium driver: one opened on chromedriver runs a plain browser session.
			System.setProperty("webdriver.chrome.driver", DEPENDENTFILES_PATH + File.separator + "chromedriver"
					+ (File.separatorChar == '\\' ? ".exe" : ""));
			caps = DesiredCapabilities.chrome();
			caps.setCapability(CapabilityType.LOGGING_PREFS, logPrefs);
			ChromeOptions options = new ChromeOptions();
			if (System.getProperty("chrome") != null) options.setBinary(System.getProperty("chrome"));
			if (System.getProperty("chromeArgs") != null) options.addArguments(System.getProperty("chromeArgs").split(" "));
			caps.setCapability(ChromeOptions.CAPABILITY, options);
			if (System.getProperty("appiumServerURL") != null)
			{
				driver = new AndroidDriver<>(new URL(System.getProperty("appiumServerURL")), caps);
				break;
			}
			chromeDriverService = ChromeDriverService.createDefaultService();
			chromeDriverService.start();
			driver = new AndroidDriver<>(chromeDriverService.getUrl(), caps);
			break;
		case "SAFARI":
			caps = DesiredCapabilities.safari();
			caps.setCapability(CapabilityType.LOGGING_PREFS, logPrefs);
			driver = new SafariDriver(caps);
			break;
		}
		driver.manage().window().maximize();
		driver.manage().timeouts().implicitlyWait(30, TimeUnit.SECONDS);
	}

	/**
	 * Closes the browser session and prints the end marker of the run.
	 */
	public void tearDown() throws Exception
	{
		if (seeTestClient != null) seeTestClient.releaseDevice("", true, false, false);
		if (driver != null) driver.quit();
		if (chromeDriverService != null) chromeDriverService.stop();
		System.out.println("teardown selenium");
		System.out.println(ConsoleWriter.TAF.END);
	}

	public static WebDriver getDriver()
	{
		return driver;
	}

	/** The session as an Appium driver, as the step classes drive it; null for other drivers. */
	@SuppressWarnings("rawtypes")
	public static AppiumDriver getAppiumDriver()
	{
		return driver instanceof AppiumDriver ? (AppiumDriver) driver : null;
	}

	public static Client getSeeTestClient()
	{
		return seeTestClient;
	}

	public static Properties getIdentifiersPropertyFile()
	{
		return prop;
	}

	public static String getRunlistId()
	{
		return runListId;
	}

	public static String getEvidencePath()
	{
		return evidencePath;
	}

	public static String getdependentFilesPath()
	{
		return DEPENDENTFILES_PATH;
	}

	public static TAFTestDataManager getTafTestDataManager()
	{
		return tafTestDataManager;
	}

	public static TAFObjectRepositoryManager getTafObjectRepositoryManager()
	{
		return tafObjectRepositoryManager;
	}
}
