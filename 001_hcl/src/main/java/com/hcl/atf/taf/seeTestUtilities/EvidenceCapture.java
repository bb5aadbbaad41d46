package com.hcl.atf.taf.seeTestUtilities;

import com.experitest.client.Client;
import com.hcl.atf.taf.util.EvidenceCreation;

import java.io.File;
import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Screenshots of a SeeTest session saved as step evidence.
 */
public class EvidenceCapture
{
	public static Log log = LogFactory.getLog(EvidenceCapture.class);

	/**
	 * Has the client capture the screen, copies the image under the evidence folder and returns
	 * its path. Steps call this in their catch blocks, so it returns null instead of throwing.
	 */
	public static String captureScreenshotInSeetest(Client client, String runListId,
			String testCaseName, String testStepName)
	{
		try
		{
			File evidence = EvidenceCreation.createEvidenceFile(runListId, testCaseName, testStepName);
			FileUtils.copyFile(new File(client.capture(testStepName)), evidence);
			return evidence.getAbsolutePath();
		}
		catch (Exception e)
		{
			log.warn("Could not capture screenshot of " + testStepName + ": " + e.getMessage());
			return null;
		}
	}
}
