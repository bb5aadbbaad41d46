package com.hcl.atf.taf;

import java.util.Date;

/**
 * Reports every test step on the console, one line per step. These lines are the run's only
 * record of which steps passed and which failed.
 */
public class ConsoleWriter
{
	/**
	 * Markers of the run printed on the console.
	 */
	public static class TAF
	{
		/** Printed once the run has ended. */
		public static final String END = "$TAF$END$";
	}

	private static String eventTestCaseName;
	private static Integer testRunListId;

	/**
	 * Names the test case of the steps reported next, for callers that report no name of their own.
	 */
	public static void setEventTestCaseName(String testCaseName)
	{
		eventTestCaseName = testCaseName;
	}

	/**
	 * Sets the run list id printed with each step.
	 */
	public static void setTestRunListId(Integer runListId)
	{
		testRunListId = runListId;
	}

	/**
	 * Prints the result of one step as the form below does, with an empty failure reason.
	 */
	public static void assertStep(String testCaseName, String testCaseDesc, String testStepName,
			String testStepDesc, String testStepInput, String testStepExpectedOutput,
			String testStepObservedOutput, String testStepScreenShotPath, boolean status,
			Date testStepStartTime, Date testStepEndTime, String executionRemarks,
			String testStepScreenShotLabel, String testCaseScriptQualifiedName,
			String testCaseScriptFileName, String testCasePriority)
	{
		assertStep(testCaseName, testCaseDesc, testStepName, testStepDesc, testStepInput, testStepExpectedOutput,
				testStepObservedOutput, testStepScreenShotPath, status, testStepStartTime, testStepEndTime,
				executionRemarks, "", testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
				testCasePriority);
	}

	/**
	 * Prints the result of one step: PASSED when status is true, else FAILED with the failure reason.
	 */
	public static void assertStep(String testCaseName, String testCaseDesc, String testStepName,
			String testStepDesc, String testStepInput, String testStepExpectedOutput,
			String testStepObservedOutput, String testStepScreenShotPath, boolean status,
			Date testStepStartTime, Date testStepEndTime, String executionRemarks,
			String failureReason, String testStepScreenShotLabel, String testCaseScriptQualifiedName,
			String testCaseScriptFileName, String testCasePriority)
	{
		if (testCaseName == null || testCaseName.isEmpty())
		{
			testCaseName = eventTestCaseName;
		}
		StringBuilder line = new StringBuilder("TAF STEP ").append(status ? "PASSED" : "FAILED");
		if (testRunListId != null)
		{
			line.append(" | run: ").append(testRunListId);
		}
		line.append(" | test case: ").append(testCaseName).append(" - ").append(testCaseDesc)
				.append(" | step: ").append(testStepName).append(" | input: ").append(testStepInput)
				.append(" | expected: ").append(testStepExpectedOutput)
				.append(" | observed: ").append(testStepObservedOutput);
		if (!status)
		{
			line.append(" | failure: ").append(failureReason);
		}
		line.append(" | screenshot: ").append(testStepScreenShotPath);
		if (testStepStartTime != null && testStepEndTime != null)
		{
			line.append(" | ").append(testStepEndTime.getTime() - testStepStartTime.getTime()).append(" ms");
		}
		System.out.println(line);
	}
}
