package com.hcl.ers.atsg.common.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Line edits on generated files. Line numbers count from 0.
 */
public class ReplaceFileContents {

	public static Log log = LogFactory.getLog(ReplaceFileContents.class);

	/**
	 * CodeModel writes the suite list as a string literal, @SuiteClasses("{A.class, B.class}").
	 * This drops the quotes around suiteText on the given line, or at its first occurrence in the
	 * file when that line does not hold it, giving @SuiteClasses({A.class, B.class}).
	 */
	public static void simpleReplace(int lineNumber, String fileName, String suiteText) throws IOException {
		List<String> lines = readLines(fileName);
		String quoted = "\"" + suiteText + "\"";
		int index = lineNumber < lines.size() && lines.get(lineNumber).contains(quoted) ? lineNumber : -1;
		for (int i = 0; index == -1 && i < lines.size(); i++) {
			if (lines.get(i).contains(quoted)) {
				index = i;
			}
		}
		if (index == -1) {
			log.error("Suite classes not found in " + fileName);
			return;
		}
		lines.set(index, lines.get(index).replace(quoted, suiteText));
		writeLines(fileName, lines);
	}

	/**
	 * Inserts the import lines before the given line.
	 */
	public static void injectImportStmts(int lineNumber, String fileName, String importStmts) throws IOException {
		List<String> lines = readLines(fileName);
		lines.add(lineNumber, importStmts);
		writeLines(fileName, lines);
	}

	/**
	 * Sets the given line of a properties file to keyValue, e.g. "id=42".
	 */
	public static void simplePropKeyReplace(int lineNumber, String fileName, String keyValue) throws IOException {
		List<String> lines = readLines(fileName);
		lines.set(lineNumber, keyValue);
		writeLines(fileName, lines);
	}

	private static List<String> readLines(String fileName) throws IOException {
		return new ArrayList<String>(Files.readAllLines(new File(fileName).toPath(), StandardCharsets.UTF_8));
	}

	private static void writeLines(String fileName, List<String> lines) throws IOException {
		StringBuilder text = new StringBuilder();
		for (String line : lines) {
			text.append(line).append(System.lineSeparator());
		}
		Files.write(new File(fileName).toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
	}
}
