package com.hcl.ers.atsg;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;

/**
 * Shared by the *IT classes: writes a story zip, runs TestScriptFileGenerator.main on it and reads
 * the generated scripts back.
 */
final class StoryZipRun {

	static final String OUTPUT = "com/hcl/ers/atsg/script/output/";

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
