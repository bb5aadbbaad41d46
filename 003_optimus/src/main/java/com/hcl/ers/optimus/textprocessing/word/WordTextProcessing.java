package com.hcl.ers.optimus.textprocessing.word;

import com.hcl.ers.optimus.textprocessing.TextProcessing;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;

/**
 * Attribute search in Word 97-2003 (.doc) documents, the Word twin of PDFTextProcessing.
 */
public class WordTextProcessing {

	private static final Log log = LogFactory.getLog(WordTextProcessing.class);

	/***
	 * Find some Patterns or Words in the given Word Document and return the paragraphs
	 * that contain the attributes or Patterns as given in the input Attribute patterns Map
	 * 
	 * @param fileURI
	 *            - Absolute path for the .doc document in the file system.
	 * @param attributePatternsMap
	 *            - Map of attribute Names and String list of attribute patterns or Words to be searched inside each paragraph.
	 * @param includeSubsequentLine
	 *            - Boolean flag indicating whether the Subsequent paragraph should also be included in the attribute values list.
	 * @return Map of attributeName and string arrays of the paragraphs containing the attribute or any of its patterns
	 */
	public static Map<String, List<String[]>> findAttributesInWordDocument(String fileURI, Map<String, List<String>> attributePatternsMap, boolean includeSubsequentLine) {
		// Every attribute key gets an empty list first, so if parsing throws, the returned map
		// still has all keys.
		Map<String, List<String[]>> attributeValuesMap = new HashMap<String, List<String[]>>();
		try {
			for (Map.Entry<String, List<String>> attribute : attributePatternsMap.entrySet()) {
				attributeValuesMap.put(attribute.getKey(), new ArrayList<String[]>());
			}
			String[] paragraphs = parseWordDocumentAndReturnLines(fileURI);
			attributeValuesMap = TextProcessing.findAttributesInDocumentContent(paragraphs, attributePatternsMap, includeSubsequentLine);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return attributeValuesMap;
	}

	/***
	 * Parse the given Word Document and return one element per paragraph, without its
	 * trailing line break.
	 * 
	 * @param filePath
	 *            - Absolute path for the .doc document in the file system.
	 * @return String array of paragraphs, or null if the document is missing or could not be parsed
	 */
	public static String[] parseWordDocumentAndReturnLines(String filePath) {
		File file = new File(filePath);
		if (!file.exists()) {
			log.info("Could not locate the document : " + filePath);
			return null;
		}
		try (FileInputStream fis = new FileInputStream(file)) {
			String[] paragraphs = new WordExtractor(new HWPFDocument(fis)).getParagraphText();
			for (int i = 0; i < paragraphs.length; i++) {
				paragraphs[i] = paragraphs[i].replaceAll("[\\r\\n]+$", "");
			}
			log.info("Number of paragraphs parsed in document " + filePath + " are : " + paragraphs.length);
			return paragraphs;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
