package com.hcl.ers.atsg.impl;

/**
 * Steps of a generator that turns BDD stories into story mapping classes and the ATSG_Main suite.
 */
public interface TestStoryMappingFileImpl {

	/**
	 * Reads the stories from the generator's own story location.
	 */
	void readAllBDDStories();

	/**
	 * Writes the story mapping class of one test case.
	 */
	void createBDDStoryJavaFile(String testCaseName);

	/**
	 * Writes the ATSG_Main suite over the given suite classes.
	 */
	void createATSG_MainJavaFile(StringBuilder suiteClasses);
}
