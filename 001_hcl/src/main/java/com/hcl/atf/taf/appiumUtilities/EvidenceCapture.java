package com.hcl.atf.taf.appiumUtilities;

import com.hcl.atf.taf.util.EvidenceCreation;

import io.appium.java_client.AppiumDriver;
import java.io.File;
import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.openqa.selenium.OutputType;

/**
 * Screenshots of an Appium (or browser) session saved as step evidence.
 */
public class EvidenceCapture
{
	public static Log log = LogFactory.getLog(EvidenceCapture.class);

	/**
	 * Saves the current screen under the evidence folder and returns its path. Steps call this in
	 * their catch blocks and after the session has quit, so it returns null instead of throwing.
	 */
	@SuppressWarnings("rawtypes")
	public static String captureScreenshotInAppium(AppiumDriver driver, String runListId,
			String testCaseName, String testStepName)
	{
		try
		{
			File evidence = EvidenceCreation.createEvidenceFile(runListId, testCaseName, testStepName);
			FileUtils.writeByteArrayToFile(evidence, driver.getScreenshotAs(OutputType.BYTES));
			return evidence.getAbsolutePath();
		}
		catch (Exception e)
		{
			log.warn("Could not capture screenshot of " + testStepName + ": " + e.getMessage());
			return null;
		}
	}
}
