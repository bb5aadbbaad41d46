package com.hcl.atf.taf.testcase;

import java.io.File;
import java.util.Arrays;

import org.jbehave.core.configuration.Configuration;
import org.jbehave.core.configuration.MostUsefulConfiguration;
import org.jbehave.core.embedder.Embedder;
import org.jbehave.core.io.LoadFromURL;
import org.jbehave.core.steps.InstanceStepsFactory;

/**
 * Example host for the code generating step classes: runs one story file through JBehave's
 * Embedder with Functions_TestNG_Selenium or Keywords_Python_Selenium as its steps. The generated
 * test class is written below the first folder of the class path.
 * Arguments: testng|python, the story file, the test case name and description (TestNG takes
 * them from here, Python from the story's @storyname and @storydesc meta).
 */
public class CodeGeneratorExample
{
	public static void main(String[] args) throws Exception
	{
		Object steps = args[0].equals("python") ? new Keywords_Python_Selenium(args[2], args[3])
				: new Functions_TestNG_Selenium(args[2], args[3]);
		Configuration configuration = new MostUsefulConfiguration().useStoryLoader(new LoadFromURL());

		Embedder embedder = new Embedder();
		embedder.useConfiguration(configuration);
		embedder.embedderControls().doGenerateViewAfterStories(false);
		embedder.useCandidateSteps(new InstanceStepsFactory(configuration, steps).createCandidateSteps());
		embedder.runStoriesAsPaths(Arrays.asList(new File(args[1]).toURI().toString()));
	}
}
