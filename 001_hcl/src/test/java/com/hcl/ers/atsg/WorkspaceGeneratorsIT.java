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

import javax.tools.ToolProvider;

import org.apache.commons.io.FileUtils;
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

	@Test
	public void tsFileGeneratorCompilesZipsAndJars() throws Exception {
		tsFileGeneratorRun("JAVA_TESTNG", "SELENIUM");
	}

	@Test
	public void tsFileGeneratorZipsAMainThatCompilesForSeeTest() throws Exception {
		tsFileGeneratorRun("JAVA_JUNIT", "SEETEST");
	}

	/**
	 * Runs TSFileGenerator on two stories, with build.xml taken from the hcl jar, then compiles the
	 * zipped Main against target/lib and reads the jar.
	 */
	private void tsFileGeneratorRun(String language, String engine) throws Exception {
		File ws = workspaceWithStories();
		File zips = new File(folder.getRoot(), "zips");

		assertEquals(0, run(ws, new File(ws, "bin").getPath(), "-DLANGUAGE=" + language, "-DTESTENGINE=" + engine, "-DOUTPUT_PACKAGE_NAME=com.acme.out",
				"-DDOWNLOAD_ZIP_PATH=" + zips, TSFileGenerator.class.getName()));

		assertCompiledStoryClasses(ws);
		File[] zipped = zips.listFiles();
		assertEquals(1, zipped.length);
		File out = new File(folder.getRoot(), "out/com/acme/out");
		ZipFile zip = new ZipFile(zipped[0]);
		FileUtils.copyInputStreamToFile(zip.getInputStream(zip.getEntry("Main.java")), new File(out, "Main.java"));
		zip.close();
		String main = FileUtils.readFileToString(new File(out, "Main.java"), StandardCharsets.UTF_8);
		assertTrue(main, main.contains("package com.acme.out;") && main.matches(SUITE));
		// The test scripts of the stories sit beside Main in the output package.
		for (String name : new String[] { "Login", "Search" }) {
			FileUtils.writeStringToFile(new File(out, name + ".java"), "package com.acme.out; public class " + name + " {}",
					StandardCharsets.UTF_8);
		}
		StringBuilder lib = new StringBuilder();
		for (File jar : new File("target/lib").listFiles()) {
			lib.append(jar.getAbsolutePath()).append(File.pathSeparator);
		}
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", new File(folder.getRoot(), "classes").getPath(), "-cp",
				lib.toString(), new File(out, "Main.java").getPath(),
				new File(out, "Login.java").getPath(), new File(out, "Search.java").getPath()));
		ZipFile jar = new ZipFile(new File(ws, "atsg.jar"));
		assertTrue(jar.getEntry(STORIES + "mapping/ATSG_Main.class") != null && jar.getEntry(STORIES + "Login.story") != null);
		jar.close();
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
	}

	@Test
	public void secondRunInOneJvmWritesTheSuiteListOnce() throws Exception {
		File ws = workspaceWithStories();

		assertEquals(0, run(ws, new File(ws, "bin") + File.pathSeparator + new File("target/test-classes").getAbsolutePath(),
				"-DLANGUAGE=JAVA_TESTNG", "-DTESTENGINE=SELENIUM", "-DDOWNLOAD_ZIP_PATH=" + new File(folder.getRoot(), "zips"),
				TwoRuns.class.getName()));

		// TSFileGenerator ran first, so its Main shows its second run, and ATSG_Main TMFileGenerator's.
		String main = FileUtils.readFileToString(new File(ws, "src/com/hcl/ers/atsg/script/output/Main.java"), StandardCharsets.UTF_8);
		String atsgMain = FileUtils.readFileToString(new File(ws, "src/" + STORIES + "mapping/ATSG_Main.java"), StandardCharsets.UTF_8);
		assertTrue(main, main.matches(SUITE));
		assertTrue(atsgMain, atsgMain.matches(SUITE));
	}

	/**
	 * Runs each generator's main twice in one JVM; TMFileGenerator reads the stories of the
	 * workspace's src folder.
	 */
	public static class TwoRuns {
		public static void main(String[] args) {
			TSFileGenerator.main(args);
			TSFileGenerator.main(args);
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
