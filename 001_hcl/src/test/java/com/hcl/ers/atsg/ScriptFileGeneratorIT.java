package com.hcl.ers.atsg;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs after package, because the generated code compiles and runs against target/lib.
 */
public class ScriptFileGeneratorIT {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void mainTurnsZipOfStoriesIntoTestNGClasses() throws Exception {
		File root = folder.getRoot();
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, "7.zip")));
		for (String name : new String[] { "Login", "Search" }) {
			zip.putNextEntry(new ZipEntry(name + ".story"));
			zip.write(("Meta:\n@storyname " + name + "\n@storydesc " + name + " smoke\n\nScenario: s\n"
					+ "Given go to website http://localhost/app\nWhen fill field query with " + name + "\n")
					.getBytes(StandardCharsets.UTF_8));
		}
		zip.close();

		TestScriptFileGenerator.main(new String[] { root.getPath(), "7", "JAVA_TESTNG", "SELENIUM", "GENERIC-MODE",
				new File("target").getAbsolutePath(), "com.hcl.ers.atsg.script.utils.ATSG_Keywords_TestNG_Selenium" });

		File output = new File(root, "7/src/com/hcl/ers/atsg/script/output");
		for (String name : new String[] { "Login", "Search" }) {
			String script = FileUtils.readFileToString(new File(output, name + ".java"), StandardCharsets.UTF_8);
			assertTrue(script, script.startsWith("package com.hcl.ers.atsg.script.output;"));
			assertTrue(script, script.contains("public class " + name));
			assertTrue(script, script.contains("//1. Test step - go to website http://localhost/app"));
			assertTrue(script, script.contains("//2. Test step - fill field query with " + name));
		}
		assertTrue(new File(output, "Identity.java").exists());
	}
}
