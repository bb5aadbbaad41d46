package com.hcl.ers.optimus.textprocessing.txt;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * Reads UTF-8 text files, as a whole or line by line.
 */
public class TextFileProcessing {

	/**
	 * Returns the whole text of the file with its line separators kept, so paragraphs can still be
	 * told apart.
	 */
	public static String getTextFromFile(String filePath) throws IOException {
		return FileUtils.readFileToString(new File(filePath), StandardCharsets.UTF_8);
	}

	/**
	 * Returns one element per line of the file, without the line separators.
	 */
	public static List<String> getTextFromFileInLines(String filePath) throws IOException {
		return FileUtils.readLines(new File(filePath), StandardCharsets.UTF_8);
	}
}
