package com.hcl.atf.taf.testcase;

import com.hcl.atf.taf.ConsoleWriter;
import com.hcl.atf.taf.appiumUtilities.EvidenceCapture;

import io.appium.java_client.AppiumDriver;
import java.util.Date;
import org.jbehave.core.annotations.Given;
import org.jbehave.core.annotations.Then;
import org.jbehave.core.annotations.When;
import org.openqa.selenium.NoSuchElementException;

/**
 * Step keywords that JBehave binds to story text. Each keyword fills the per-step fields below,
 * acts on the shared Appium driver, and reports the outcome through ConsoleWriter.assertStep.
 * Every step overwrites these fields, so steps on one instance are expected to run one after
 * another.
 */
public class Keywords_JUnit_Appium {

	private int go_to_website_count = 1;
	/**
	 * These counters start at 1 and are appended to step names. Repeated uses of the same title
	 * check in a story therefore get distinct names; for example, the second call of verifyTitle
	 * is named "... comparison 2".
	 */
	private int vptitleequal_count = 1;
	private int vptitlecontain_count = 1;
	private int vptitleswith_count = 1;

	String testCaseName;
	String testCaseDesc;
	String testCaseScriptQualifiedName;
	String testCaseScriptFileName;
	String testCasePriority;

	String testStepName;
	String testStepDesc;
	String testStepInput;
	String testStepExpectedOutput;
	String testStepObservedOutput;
	String testStepScreenShotPath;
	String executionRemarks;
	String failureReason;
	String testStepScreenShotLabel;
	Date testStepStartTime;

	/**
	 * Static, so every instance shares one Appium session. It has to be assigned before any step
	 * runs, because each step calls it directly.
	 */
	protected static AppiumDriver driver;
	String runListId = null;

	/**
	 * One method serves Given, When and Then, so the phrase can appear in any story position.
	 * Returns true only when the driver call and the pass report both complete. Any exception is
	 * reported as a failed step and yields false.
	 */
	@Given("run application in background $timeunit seconds")
	@When("run application in background $timeunit seconds")
	@Then("run application in background $timeunit seconds")

	public boolean runApplicationInBackground(String timeunit) {

		try {
			// String.valueOf turns a null argument into the text "null" instead of throwing, so
			// null reaches processIntData as text rather than as a null reference.
			int timeunitt = processIntData(String.valueOf(timeunit));

			this.testStepName = "Run application in background " + timeunit + "seconds";
			this.testStepDesc = "Run application in background " + timeunit + "seconds";
			this.testStepInput = timeunit;
			this.testStepExpectedOutput = "Run application in background ";
			this.executionRemarks = "Run application in background";
			this.failureReason = "";
			this.testStepScreenShotLabel = "Run application in background";
			go_to_website_count++;

			// The start time is taken after the step fields are set and just before the driver
			// call. The reported duration therefore covers the background run and the screenshot.
			this.testStepStartTime = new Date(System.currentTimeMillis());

			driver.runAppInBackground(timeunitt);

			// The screenshot is captured before assertStep so the report carries its path.
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			this.testStepObservedOutput = "run application in background ";

			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			this.testStepObservedOutput = "Run application in background: Successful ";
			this.failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);

			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}

	}

	/**
	 * This step reports nothing through ConsoleWriter. InterruptedException from the sleep
	 * propagates to the caller instead of being caught.
	 */
	@Given("wait for $timeunit seconds")
	@When("wait for $timeunit seconds")
	@Then("wait for $timeunit seconds")
	public void waitforaction(String timeunit) throws InterruptedException {
		// Starts at 0 so that a parse failure, which is only printed, leaves a defined duration
		// and the sleep returns at once.
		int timeunite = 0;
		try {

			timeunite = processIntData(String.valueOf(timeunit));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Converts seconds to milliseconds; for example, "5" gives 5000. The product is an int, so
		// inputs above 2147483 overflow. A negative result makes Thread.sleep throw
		// IllegalArgumentException.
		int time_interval = timeunite * 1000;
		Thread.sleep(time_interval);

	}

	/**
	 * option is matched ignoring case against "case-sensitive" and "case-insensitive". The title
	 * is then compared exactly or ignoring case to match.
	 */
	@Given("verify page title is $test using $option comparison")
	@When("verify page title is $test using $option comparison")
	@Then("verify page title is $test using $option comparison")
	public boolean verifyTitle(String test, String option) {
		try {

			// Both inputs are processed before any report text is built, so names, descriptions
			// and labels show the processed values.
			test = processStringData(test);
			option = processStringData(option);

			// The counter is read here and incremented only afterwards, so the first title check
			// of a story is numbered 1.
			this.testStepName = "Verify page title is " + test + " using " + option + " comparison "
					+ vptitleequal_count + "";
			this.testStepDesc = "Verify page title is " + test + " using " + option + " comparison";
			this.testStepInput = " " + test + " , " + option + "";
			this.testStepExpectedOutput = "verification of whether page title is " + test + " using " + option
					+ " comparison succeeded";
			this.executionRemarks = "verify page title is " + test + " using " + option + " comparison";
			this.failureReason = "";
			this.testStepStartTime = new Date(System.currentTimeMillis());
			this.testStepScreenShotLabel = "Verify page title is " + test + " using " + option + " comparison";

			vptitleequal_count++;

			// The inner catch reports a missing element as its own failure. Any other exception
			// falls through to the outer catch, which also records a failed step and returns
			// false.
			try {
				if (option.equalsIgnoreCase("case-sensitive")) {

					String title_value = driver.getTitle();
					System.out.println(title_value);

					if (title_value.equals(test)) {
						this.testStepObservedOutput = "vefication of whether page title is " + test + " using " + option
								+ " comparison succeeded";
						ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName,
								this.testStepDesc, this.testStepInput, this.testStepExpectedOutput,
								this.testStepObservedOutput, this.testStepScreenShotPath, true, this.testStepStartTime,
								new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
								this.testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
								testCasePriority);
					} else {
						this.testStepObservedOutput = "vefication of whether page title is " + test + " using " + option
								+ " comparison failed";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId,
								testCaseName, testStepName);
						ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName,
								this.testStepDesc, this.testStepInput, this.testStepExpectedOutput,
								this.testStepObservedOutput, this.testStepScreenShotPath, false,
								this.testStepStartTime, new Date(System.currentTimeMillis()), this.executionRemarks,
								this.failureReason, this.testStepScreenShotLabel, testCaseScriptQualifiedName,
								testCaseScriptFileName, testCasePriority);
					}

				} else if (option.equalsIgnoreCase("case-insensitive")) {

					String title_value = driver.getTitle();
					System.out.println(title_value);

					// equalsIgnoreCase folds case character by character, so "Home" and "HOME"
					// both pass.
					if (title_value.equalsIgnoreCase(test)) {
						this.testStepObservedOutput = "Verification of whether page title is " + test + " using "
								+ option + " comparison succeeded";
						testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId,
								testCaseName, testStepName);
						ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName,
								this.testStepDesc, this.testStepInput, this.testStepExpectedOutput,
								this.testStepObservedOutput, this.testStepScreenShotPath, true, this.testStepStartTime,
								new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
								this.testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
								testCasePriority);
					} else {
						this.testStepObservedOutput = "Verification of whether page title is " + test + " using "
								+ option + " comparison failed";
						ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName,
								this.testStepDesc, this.testStepInput, this.testStepExpectedOutput,
								this.testStepObservedOutput, this.testStepScreenShotPath, false, this.testStepStartTime,
								new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
								this.testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
								testCasePriority);

					}

				}
			} catch (NoSuchElementException e) {

				this.testStepObservedOutput = "I could not find element " + test;
				this.failureReason = "Exception: " + truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
						this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
						this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return false;
			}
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, testCaseScriptQualifiedName,
					testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			this.testStepObservedOutput = "I could not verify whether page title is " + test + " using " + option
					+ " comparison";
			this.failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}

	}

	/**
	 * Same reporting pattern as verifyTitle, with a substring check on the title.
	 */
	@Given("verify page title contains $test")
	@When("verify page title contains $test")
	@Then("verify page title contains $test")
	public boolean verifyTitlecontain(String test) {
		try {

			test = processStringData(test);

			// The counter is appended before being incremented, so the first contains check is
			// numbered 1.
			this.testStepName = "Verify page title contains " + test + " " + vptitlecontain_count + "";
			this.testStepDesc = "Verify page title contains " + test + "";
			this.testStepInput = test;
			this.testStepExpectedOutput = "Verification of whether page title contains " + test + " ";
			this.executionRemarks = "Verify page title contains " + test + "";
			this.failureReason = "";
			this.testStepStartTime = new Date(System.currentTimeMillis());
			this.testStepScreenShotLabel = "Verify page title contains " + test + "";
			vptitlecontain_count++;
			try {

				String title_value = driver.getTitle();
				System.out.println(title_value);

				// contains is case-sensitive, and an empty expected text always matches.
				if (title_value.contains(test)) {
					this.testStepObservedOutput = "Verification of whether page title contains " + test
							+ " succeeded";
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);
					ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
							this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
							this.testStepScreenShotPath, true, this.testStepStartTime,
							new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
				}

				else {
					this.testStepObservedOutput = "Verification of whether page title contains " + test + " failed";
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);
					ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
							this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
							this.testStepScreenShotPath, false, this.testStepStartTime,
							new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
				}
			} catch (NoSuchElementException e) {

				this.testStepObservedOutput = "I could not find element " + test;
				this.failureReason = "Exception: " + truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
						this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
						this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return false;
			}

			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, testCaseScriptQualifiedName,
					testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			this.testStepObservedOutput = "I could not verify page title contains " + test;
			this.failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}

	}

	/**
	 * Same reporting pattern as verifyTitle, with a prefix check on the title.
	 */
	@Given("verify page title starts with $test")
	@When("verify page title starts with $test")
	@Then("verify page title starts with $test")
	public boolean verifyTitlestartwith(String test) {
		try {

			test = processStringData(test);

			// The counter is appended before being incremented, so the first starts-with check is
			// numbered 1.
			this.testStepName = "Verify page title starts with " + test + " " + vptitleswith_count + "";
			this.testStepDesc = "Verify page title starts with " + test + "";
			this.testStepInput = test;
			this.testStepExpectedOutput = "verification of whether value of  page title starts with " + test + " ";
			this.executionRemarks = "verified whether page title starts with " + test;
			this.failureReason = "";
			this.testStepStartTime = new Date(System.currentTimeMillis());
			this.testStepScreenShotLabel = "verified page title starts with " + test;
			vptitleswith_count++;

			try {

				String title_value = driver.getTitle();
				System.out.println(title_value);

				// startsWith is case-sensitive, and an empty prefix always matches.
				if (title_value.startsWith(test)) {
					this.testStepObservedOutput = "Verification of whether value of  page title starts with " + test
							+ " succeeded";
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);
					ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
							this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
							this.testStepScreenShotPath, true, this.testStepStartTime,
							new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
				}

				else {
					this.testStepObservedOutput = "Verification of whether value of  page title starts with " + test
							+ " failed";
					testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
							testStepName);
					ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
							this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
							this.testStepScreenShotPath, false, this.testStepStartTime,
							new Date(System.currentTimeMillis()), this.executionRemarks, this.failureReason,
							this.testStepScreenShotLabel, testCaseScriptQualifiedName, testCaseScriptFileName,
							testCasePriority);
				}
			} catch (NoSuchElementException e) {

				this.testStepObservedOutput = "I could not find element " + test;
				this.failureReason = "Exception: " + truncateMessage(e.getMessage());
				testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
						testStepName);
				ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
						this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
						this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
						this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
						testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);

				return false;
			}

			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, true, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel, testCaseScriptQualifiedName,
					testCaseScriptFileName, testCasePriority);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			this.testStepObservedOutput = "I could not verifiy value of page title starts with " + test;
			this.failureReason = "Exception: " + truncateMessage(e.getMessage());
			testStepScreenShotPath = EvidenceCapture.captureScreenshotInAppium(driver, runListId, testCaseName,
					testStepName);
			ConsoleWriter.assertStep(this.testCaseName, this.testCaseDesc, this.testStepName, this.testStepDesc,
					this.testStepInput, this.testStepExpectedOutput, this.testStepObservedOutput,
					this.testStepScreenShotPath, false, this.testStepStartTime, new Date(System.currentTimeMillis()),
					this.executionRemarks, this.failureReason, this.testStepScreenShotLabel,
					testCaseScriptQualifiedName, testCaseScriptFileName, testCasePriority);
			return false;
		}

	}

}
