package com.hcl.ers.atsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * TSFileGenerator and TMFileGenerator run in a child JVM whose classpath starts with a workspace's
 * bin folder, the sources and stories being in its sibling src; they run after package, against
 * target/lib.
 */
public class WorkspaceGeneratorsIT {

	private static final String STORIES = "com/hcl/ers/atsg/stories/";

	/** The suite line, with the two stories in either order. */
	private static final String SUITE = "(?s).*@SuiteClasses\\(\\{SetUp\\.class,(\\w+\\.class, ){2}TearDown\\.class\\}\\)\\s.*";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Runs TSFileGenerator on two stories for JAVA_TESTNG / SELENIUM and again in the same JVM for
	 * JAVA_JUNIT / SEETEST, with build.xml taken from the hcl jar; each zipped Main lists the stories
	 * once, the jar holds the compiled suite and the stories, and the suite writes one SeeTest script
	 * per story beside Main.
	 */
	@Test
	public void tsFileGeneratorCompilesZipsAndJars() throws Exception {
		File ws = workspaceWithStories();
		File zips = new File(folder.getRoot(), "zips");

		assertEquals(0, run(ws, new File(ws, "bin") + File.pathSeparator + new File("target/test-classes").getAbsolutePath(),
				"-DLANGUAGE=JAVA_TESTNG", "-DTESTENGINE=SELENIUM", "-DOUTPUT_PACKAGE_NAME=com.acme.out",
				"-DDOWNLOAD_ZIP_PATH=" + zips, SeleniumThenSeeTest.class.getName()));

		assertCompiledStoryClasses(ws);
		File[] zipped = zips.listFiles();
		assertEquals(2, zipped.length);
		for (File zipFile : zipped) {
			ZipFile zip = new ZipFile(zipFile);
			String main = IOUtils.toString(zip.getInputStream(zip.getEntry("Main.java")), StandardCharsets.UTF_8);
			zip.close();
			assertTrue(main, main.contains("package com.acme.out;") && main.matches(SUITE));
		}
		ZipFile jar = new ZipFile(new File(ws, "atsg.jar"));
		assertTrue(jar.getEntry(STORIES + "mapping/ATSG_Main.class") != null && jar.getEntry(STORIES + "Login.story") != null);
		jar.close();

		String script = runSuite(ws, "src/com/acme/out/", "-DOUTPUT_PACKAGE_NAME=com.acme.out");
		assertTrue(script, script.startsWith("package com.acme.out;") && script.contains("scriptReference.FillField(\"query\",\"Login\");"));
	}

	/**
	 * Runs TSFileGenerator for JAVA_JUNIT / SEETEST in a workspace whose path holds a space and a
	 * folder named with bin; the story classes go to its bin and the suite writes the scripts to its src.
	 */
	@Test
	public void tsFileGeneratorWorksBelowFolderWithSpaceAndBinInItsName() throws Exception {
		File ws = new File(folder.newFolder("my robin"), "ws");
		new File(ws, "bin").mkdirs();
		for (String name : new String[] { "Login", "Search" }) {
			FileUtils.writeStringToFile(new File(ws, "src/" + STORIES + name + ".story"), story(name), StandardCharsets.UTF_8);
		}

		assertEquals(0, run(ws, new File(ws, "bin").getPath(), "-DLANGUAGE=JAVA_JUNIT", "-DTESTENGINE=SEETEST",
				"-DDOWNLOAD_ZIP_PATH=" + new File(folder.getRoot(), "zips"), TSFileGenerator.class.getName()));

		assertCompiledStoryClasses(ws);
		String script = runSuite(ws, "src/com/hcl/ers/atsg/script/output/");
		assertTrue(script, script.contains("scriptReference.FillField(\"query\",\"Login\");"));
	}

	/**
	 * Runs TSFileGenerator's main, then again in the same JVM for JAVA_JUNIT / SEETEST.
	 */
	public static class SeleniumThenSeeTest {
		public static void main(String[] args) {
			TSFileGenerator.main(args);
			System.setProperty("LANGUAGE", "JAVA_JUNIT");
			System.setProperty("TESTENGINE", "SEETEST");
			TSFileGenerator.main(args);
		}
	}

	@Test
	public void tmFileGeneratorCompilesStoryClassesOfZip() throws Exception {
		File ws = new File(folder.getRoot(), "ws");
		new File(ws, "bin").mkdirs();
		File zip = new File(folder.getRoot(), "stories.zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		for (String name : new String[] { "Login", "Search" }) {
			out.putNextEntry(new ZipEntry(name + ".story"));
			out.write(story(name).getBytes(StandardCharsets.UTF_8));
		}
		out.close();

		assertEquals(0, run(ws, new File(ws, "bin").getPath(), "-DSTORY_PATH=" + zip, "-DLANGUAGE=JAVA_TESTNG", "-DTESTENGINE=SELENIUM",
				TMFileGenerator.class.getName()));

		assertCompiledStoryClasses(ws);
		String script = runSuite(ws, "src/com/hcl/ers/atsg/script/output/");
		assertTrue(script, script.startsWith("package com.hcl.ers.atsg.script.output;") && script.contains("fill field query with Login"));
	}

	@Test
	public void secondRunInOneJvmWritesTheSuiteListOnce() throws Exception {
		File ws = workspaceWithStories();

		assertEquals(0, run(ws, new File(ws, "bin") + File.pathSeparator + new File("target/test-classes").getAbsolutePath(),
				"-DLANGUAGE=JAVA_TESTNG", "-DTESTENGINE=SELENIUM", TwoRuns.class.getName()));

		String atsgMain = FileUtils.readFileToString(new File(ws, "src/" + STORIES + "mapping/ATSG_Main.java"), StandardCharsets.UTF_8);
		assertTrue(atsgMain, atsgMain.matches(SUITE));
	}

	/**
	 * Runs TMFileGenerator's main twice in one JVM; with no STORY_PATH it reads the stories of the
	 * workspace's src folder.
	 */
	public static class TwoRuns {
		public static void main(String[] args) {
			TMFileGenerator.main(args);
			TMFileGenerator.main(args);
		}
	}

	private File workspaceWithStories() throws Exception {
		File ws = new File(folder.getRoot(), "ws");
		new File(ws, "bin").mkdirs();
		for (String name : new String[] { "Login", "Search" }) {
			FileUtils.writeStringToFile(new File(ws, "src/" + STORIES + name + ".story"), story(name), StandardCharsets.UTF_8);
		}
		return ws;
	}

	private static String story(String name) {
		return "Meta:\n@storyname " + name + "\n@storydesc " + name + " smoke\n\nScenario: s\n"
				+ "Given go to website http://localhost/app\nWhen fill field query with " + name + "\n";
	}

	private static void assertCompiledStoryClasses(File ws) {
		for (String file : new String[] { "mapping/Login.class", "mapping/Search.class", "mapping/ATSG_Main.class", "Login.story",
				"Search.story" }) {
			assertTrue(file, new File(ws, "bin/" + STORIES + file).isFile());
		}
	}

	/**
	 * Runs the generated ATSG_Main in the workspace with the given system properties and returns the
	 * script of Login, having checked that each story has its script in the workspace's scriptFolder.
	 */
	private static String runSuite(File ws, String scriptFolder, String... properties) throws Exception {
		List<String> args = new ArrayList<String>(Arrays.asList(properties));
		args.addAll(Arrays.asList("org.junit.runner.JUnitCore", STORIES.replace('/', '.') + "mapping.ATSG_Main"));
		assertEquals(0, run(ws, new File(ws, "bin").getPath(), args.toArray(new String[0])));
		assertTrue(new File(ws, scriptFolder + "Search.java").isFile());
		return FileUtils.readFileToString(new File(ws, scriptFolder + "Login.java"), StandardCharsets.UTF_8);
	}

	/**
	 * Starts java in the workspace with the given classpath folders first, then target/lib.
	 */
	private static int run(File ws, String classpath, String... args) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp",
				classpath + File.pathSeparator + new File("target/lib").getAbsolutePath() + File.separator + "*"));
		command.addAll(Arrays.asList(args));
		Process process = new ProcessBuilder(command).directory(ws).redirectErrorStream(true)
				.redirectOutput(new File(ws.getParentFile(), "run.log")).start();
		return process.waitFor();
	}
}
