package com.hcl.ers.atsg;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import org.apache.commons.io.FileUtils;

/**
 * Shared by the *IT classes: writes a story zip, runs TestScriptFileGenerator.main on it and reads
 * the generated scripts back.
 */
final class StoryZipRun {

	static final String OUTPUT = "com/hcl/ers/atsg/script/output/";

	/** What the TestNG scripts take from TestNG, which target/lib does not hold. */
	private static final List<String> TESTNG = Arrays.asList("org.testng", "org.testng.annotations", "Assert", "Reporter",
			"Test", "BeforeMethod");

	/** The name a javac error could not find: a package, or a class or variable. */
	private static final Pattern MISSING = Pattern.compile("package ([\\w.]+) does not exist|symbol: +(?:class|variable) (\\w+)");

	private StoryZipRun() {
	}

	/**
	 * Writes root/7.zip with one story per array ({name, step, step, ...}, each with the Meta
	 * block), runs main for the target and returns root/7/src, where the scripts are written.
	 */
	static File run(File root, String language, String engine, String mode, String stepClass, String[]... stories)
			throws Exception {
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, "7.zip")));
		for (String[] story : stories) {
			StringBuilder text = new StringBuilder("Meta:\n@storyname " + story[0] + "\n@storydesc " + story[0]
					+ " smoke\n\nScenario: s\n");
			for (int i = 1; i < story.length; i++) {
				text.append(story[i]).append('\n');
			}
			zip.putNextEntry(new ZipEntry(story[0] + ".story"));
			zip.write(text.toString().getBytes(StandardCharsets.UTF_8));
		}
		zip.close();
		TestScriptFileGenerator.main(new String[] { root.getPath(), "7", language, engine, mode,
				new File("target").getAbsolutePath(), "com.hcl.ers.atsg.script.utils." + stepClass });
		return new File(root, "7/src");
	}

	/**
	 * Compiles the Java files of src's output package against target/lib and checks that every
	 * error names a TestNG name or one of the given TAF runtime names, none of which target/lib holds.
	 */
	static void assertCompilesButFor(File src, String... tafNames) throws Exception {
		List<String> missing = new ArrayList<String>(TESTNG);
		missing.addAll(Arrays.asList(tafNames));
		JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<JavaFileObject>();
		StandardJavaFileManager files = javac.getStandardFileManager(null, Locale.ROOT, StandardCharsets.UTF_8);
		List<File> scripts = new ArrayList<File>();
		for (File file : new File(src, OUTPUT).listFiles()) {
			if (file.getName().endsWith(".java")) {
				scripts.add(file);
			}
		}
		StringBuilder lib = new StringBuilder();
		for (File jar : new File("target/lib").listFiles()) {
			lib.append(jar.getAbsolutePath()).append(File.pathSeparator);
		}
		File classes = new File(src.getParentFile(), "classes");
		classes.mkdirs();
		javac.getTask(null, files, diagnostics, Arrays.asList("-d", classes.getPath(), "-cp", lib.toString()), null,
				files.getJavaFileObjectsFromFiles(scripts)).call();
		for (Diagnostic<? extends JavaFileObject> error : diagnostics.getDiagnostics()) {
			if (error.getKind() == Diagnostic.Kind.ERROR) {
				Matcher name = MISSING.matcher(error.getMessage(Locale.ROOT));
				assertTrue(error.toString(), name.find() && missing.contains(name.group(1) != null ? name.group(1) : name.group(2)));
			}
		}
	}

	/**
	 * Reads the file and checks that the parts stand in it in this order; returns the text.
	 */
	static String assertInOrder(File file, String... parts) throws Exception {
		String text = FileUtils.readFileToString(file, StandardCharsets.UTF_8);
		int at = 0;
		for (String part : parts) {
			int found = text.indexOf(part, at);
			assertTrue("missing after index " + at + ": " + part + "\n" + text, found >= 0);
			at = found + part.length();
		}
		return text;
	}
}
