package com.hcl.atf.taf.util;

import java.io.File;

/**
 * Where a run keeps its evidence: Main sets the evidence folder, the run list id and the device
 * when the run starts; each screenshot goes to
 * evidence folder/run list id/device/test case/step name.png.
 */
public class EvidenceCreation
{
	private static String defaultTafEvidencePath;
	private static String runListId;
	private static String deviceId;

	public static void setdefaultTafEvidencePath(String evidencePath)
	{
		defaultTafEvidencePath = evidencePath;
	}

	public static void setrunListId(String id)
	{
		runListId = id;
	}

	public static void setdeviceId(String id)
	{
		deviceId = id;
	}

	/**
	 * Creates the folder of the test case and returns the file for the step's screenshot. A null
	 * runListId falls back to the one Main set; characters other than letters, digits, '.', '-'
	 * and '_' become '_' so that step names such as "Go to website http://..." make one file name.
	 */
	public static File createEvidenceFile(String runListId, String testCaseName, String testStepName)
	{
		File folder = new File(defaultTafEvidencePath, safe(runListId != null ? runListId : EvidenceCreation.runListId)
				+ File.separator + safe(deviceId) + File.separator + safe(testCaseName));
		folder.mkdirs();
		return new File(folder, safe(testStepName) + ".png");
	}

	private static String safe(String name)
	{
		return String.valueOf(name).trim().replaceAll("[^A-Za-z0-9._-]", "_");
	}
}
