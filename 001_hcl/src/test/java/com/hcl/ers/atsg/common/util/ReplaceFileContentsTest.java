package com.hcl.ers.atsg.common.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReplaceFileContentsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void editsTheGivenZeroBasedLines() throws Exception {
		String suite = "{SetUp.class,Login.class, TearDown.class}";
		File main = folder.newFile("Main.java");
		Files.write(main.toPath(), Arrays.asList("", "package p;", "import a.B;", "", "@SuiteClasses(\"" + suite + "\")",
				"@SuiteClasses(\"" + suite + "\")"), StandardCharsets.UTF_8);
		ReplaceFileContents.simpleReplace(4, main.getPath(), suite);
		ReplaceFileContents.injectImportStmts(3, main.getPath(), "import p.Login;");
		assertEquals(Arrays.asList("", "package p;", "import a.B;", "import p.Login;", "", "@SuiteClasses(" + suite + ")",
				"@SuiteClasses(\"" + suite + "\")"), Files.readAllLines(main.toPath(), StandardCharsets.UTF_8));

		// A line that does not hold the suite list: its first occurrence in the file is replaced.
		ReplaceFileContents.simpleReplace(0, main.getPath(), suite);
		assertEquals("@SuiteClasses(" + suite + ")", Files.readAllLines(main.toPath(), StandardCharsets.UTF_8).get(6));

		File properties = folder.newFile("createjar.properties");
		Files.write(properties.toPath(), Arrays.asList("id=0", "name=x"), StandardCharsets.UTF_8);
		ReplaceFileContents.simplePropKeyReplace(0, properties.getPath(), "id=42");
		assertEquals(Arrays.asList("id=42", "name=x"), Files.readAllLines(properties.toPath(), StandardCharsets.UTF_8));
	}
}
