/*
 * Feeds CodeGeneratorExample.main a temporary story for a generator name and checks the Java class
 * it writes below the first class path folder. The helper generate deletes any earlier output,
 * runs the generator, compiles the written file with the system Java compiler against the test
 * class path and returns its source for text checks. The last test takes a different path: it runs
 * two stories through a JBehave Embedder whose candidate steps come from a
 * Keywords_Python_Selenium instance, and expects one class file per story name.
 */
package com.hcl.atf.taf.testcase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.tools.ToolProvider;

import org.jbehave.core.configuration.Configuration;
import org.jbehave.core.configuration.MostUsefulConfiguration;
import org.jbehave.core.embedder.Embedder;
import org.jbehave.core.io.LoadFromURL;
import org.jbehave.core.steps.InstanceStepsFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs a three step story through each code generator with the example host, then compiles the
 * written test class against the test class path.
 */
public class CodeGeneratorExampleTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The generators write below the first class path folder, as the example says. */
	private final File root = new File(getClass().getClassLoader().getResource("").getPath());

	@Test
	public void testNGGeneratorWritesTestThatCompiles() throws Exception
	{
		// The steps argument is empty, so the story holds only the three shared steps; the output
		// path is relative to root.
		String source = generate("testng", "LoginTestNG", "com/hcl/ers/script/LoginTestNG.java", "");
		assertTrue(source.contains("@Test"));
		assertTrue(source.contains("driver.get(\"http://localhost/login.html\");"));
	}

	@Test
	public void pythonGeneratorWritesTestThatCompiles() throws Exception
	{
		// The extra step is appended after the three shared ones, so the source must hold the
		// hover code for footer and must not pass "Element footer" to driver.get.
		String source = generate("python", "LoginPython", "com/hcl/ers/atsg/script/output/LoginPython.java",
				"When Go To Element footer\n");
		assertTrue(source.contains("fillField.sendKeys(\"admin\");"));
		assertTrue(source.contains("clickTarget.click();"));
		assertTrue(source.contains("Identity identity = getIdentity(\"footer\");"));
		assertTrue(source.contains("action = action.moveToElement(listButton);"));
		assertFalse(source.contains("driver.get(\"Element footer\");"));
	}

	@Test
	public void pythonGeneratorWritesClassOfEachStoryOfARun() throws Exception
	{
		List<String> stories = new ArrayList<String>();
		for (String name : new String[] { "FirstPython", "SecondPython" })
		{
			// Each story's @storyname equals its file name. The expected output is deleted first,
			// so the isFile checks below pass only if this run wrote the file.
			File story = folder.newFile(name + ".story");
			Files.write(story.toPath(), ("Meta:\n@storyname " + name + "\n@storydesc Log in\n\nScenario: log in\n"
					+ "Given Go To http://localhost/login.html\n").getBytes(StandardCharsets.UTF_8));
			new File(root, "com/hcl/ers/atsg/script/output/" + name + ".java").delete();
			stories.add(story.toURI().toString());
		}
		// LoadFromURL lets the story paths be the file: URIs collected above.
		Configuration configuration = new MostUsefulConfiguration().useStoryLoader(new LoadFromURL());
		Embedder embedder = new Embedder();
		embedder.useConfiguration(configuration);
		// With view generation off, the embedder writes no report after the stories.
		embedder.embedderControls().doGenerateViewAfterStories(false);
		embedder.useCandidateSteps(new InstanceStepsFactory(configuration, new Keywords_Python_Selenium("", ""))
				.createCandidateSteps());

		embedder.runStoriesAsPaths(stories);

		assertTrue(new File(root, "com/hcl/ers/atsg/script/output/FirstPython.java").isFile());
		assertTrue(new File(root, "com/hcl/ers/atsg/script/output/SecondPython.java").isFile());
	}

	private String generate(String generator, String name, String output, String steps) throws Exception
	{
		// TemporaryFolder gives each test a fresh folder, and newFile fails on a name that already
		// exists, so generate can run only once per test.
		File story = folder.newFile("login.story");
		Files.write(story.toPath(), ("Meta:\n@storyname " + name + "\n@storydesc Log in\n\nScenario: log in\n"
				+ "Given Go To http://localhost/login.html\nWhen Fill Field user With admin\nThen Press login\n" + steps)
				.getBytes(StandardCharsets.UTF_8));
		File written = new File(root, output);
		written.delete();

		CodeGeneratorExample.main(new String[] { generator, story.getPath(), name, "Log in" });

		// run returns 0 only when compilation succeeds; the classes go to a new temporary folder,
		// not among the test classes.
		int result = ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", folder.newFolder().getPath(),
				"-cp", System.getProperty("java.class.path"), written.getPath());
		assertEquals(0, result);
		return new String(Files.readAllBytes(written.toPath()), StandardCharsets.UTF_8);
	}
}
