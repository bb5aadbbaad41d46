package com.hcl.ers.atsg.impl;

/**
 * Steps of a generator that turns BDD stories into story classes, the ATSG_Main suite and the
 * test script Main.
 */
public interface TestScriptFileImpl {

	/**
	 * Reads the stories from the generator's own story location.
	 */
	void readAllBDDStories();

	/**
	 * Reads the stories of the given test case from storyFolderPath.
	 */
	void readAllBDDStories(String storyFolderPath, int testCaseId, String downloadZipPath, String language, String testEngine);

	/**
	 * Writes the story class of one test case.
	 */
	void createBDDStoryJavaFile(String testCaseName);

	/**
	 * Writes the ATSG_Main suite over the given suite classes.
	 */
	void createATSG_MainJavaFile(StringBuilder suiteClasses);

	/**
	 * Writes the test script Main over the given suite classes.
	 */
	void createTestScript_MainJavaFile(StringBuilder suiteClasses);
}
