/*
 * Provides static text utilities. The main path is findAttributesInMultipleDocuments: it lists the
 * files under a folder, turns each PDF or Word file into an array of lines through the parser
 * classes, and runs findAttributesInDocumentContent on those lines. That method joins each
 * attribute's regex list into one alternation with convertRegexPatternsListToCombinedPattern and
 * tests every paragraph with findPatternInText. The replaceTextPatterns overloads use the same
 * joined patterns to rewrite text. Other methods pass calls through to the tagger, Mongo and
 * Elasticsearch helpers. The only shared state is the logger.
 */
package com.hcl.ers.optimus.textprocessing;

import com.hcl.ers.optimus.elasticsearch.ElasticSearchUtilities;
import com.hcl.ers.optimus.mongoprocess.MongoProcessing;
import com.hcl.ers.optimus.textprocessing.nlp.PosTaggerStanfordNLP;
import com.hcl.ers.optimus.textprocessing.pdf.PDFTextProcessing;
import com.hcl.ers.optimus.textprocessing.word.WordTextProcessing;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Every member is static and the class holds no mutable fields, so calls do not depend on each
 * other's order.
 */
public class TextProcessing {

	/**
	 * Shared logger that every method here writes to; it is the class's only field.
	 */
	private static final Log log = LogFactory.getLog(TextProcessing.class);

	/**
	 * Lists the .docx files under a fixed folder, including subfolders, and prints each path with
	 * a backslash separator whatever the platform.
	 */
	public static void main(String[] args) {
		File dir = new File ("D:\\Users\\sample.user\\WorkSpace\\BD\\dvprotocol\\DV_OutputDocuments");
		List<String> extensions = new ArrayList<String>();
		extensions.add("docx");
		List<String> fileNames = listFilesInFolder(dir, extensions);
		for(String file : fileNames){
			System.out.println(dir + "\\"+file);
		}
		getCurrentDateTime();
	}

	/**
	 * Returns one entry per attribute name, with one two-element array for each matching
	 * paragraph. Index 0 holds the matched paragraph and index 1 the following paragraph or null.
	 * If any exception occurs, the map built so far is returned.
	 */
	public static Map<String, List<String[]>> findAttributesInDocumentContent(String[] documentContent, Map<String, List<String>> attributePatternsMap, boolean includeSubsequentLine){
		Map<String, List<String[]>> attributeValuesMap = new HashMap<String, List<String[]>>();
		try
		{
			// Seeding every key first means attributes with no match, and the null or empty
			// document case, still come back with an empty list.
			for(Map.Entry<String, List<String>> attribute : attributePatternsMap.entrySet()){
				List<String[]> paragraphsList = new ArrayList<String[]>();
				attributeValuesMap.put(attribute.getKey(), paragraphsList);
			}

			String [] paragraphs = documentContent;
			if(paragraphs!=null && paragraphs.length > 0){
				Boolean attributePatternMatchedForPreviousParagraph = false;
				String combinedRegexPattern = null;

				for(Map.Entry<String, List<String>> attribute : attributePatternsMap.entrySet()){
					// Resetting the flag for each attribute stops a trailing match of one
					// attribute from linking to the first paragraph of the next.
					attributePatternMatchedForPreviousParagraph = false;
					List<String[]> attributeValuesArrayList = new ArrayList<String[]>();
					String attributeName = attribute.getKey();
					List<String> attributePatterns = attribute.getValue();
					// An empty pattern list joins to "", and that regex finds a zero-length match
					// in every paragraph, so every paragraph counts as a match.
					combinedRegexPattern = TextProcessing.convertRegexPatternsListToCombinedPattern(attributePatterns);

					for(String paragraph : paragraphs){
						log.info("Paragraph : "+paragraph);
						// A non-null result means a match, even when the match is an empty string.
						String patternMatchGroup = findPatternInText(combinedRegexPattern, paragraph);
						if(patternMatchGroup!=null){
							log.info("Match found for attribute : "+attributeName+" in para : "+paragraph);
							String [] attributeValuesArray = new String[2];
							attributeValuesArray[0] = paragraph;
							// With includeSubsequentLine, when consecutive paragraphs both match,
							// the current one becomes [1] of the previous pair and also starts its
							// own pair. For B and C both matching with C last, the result is
							// [B, C] and [C, null]. Without it every pair is [paragraph, null].
							if(attributePatternMatchedForPreviousParagraph){
								int sizeOfAttributeValuesList = attributeValuesArrayList.size();
								String [] previousAttributeValuesArray = attributeValuesArrayList.get(sizeOfAttributeValuesList-1);
								previousAttributeValuesArray[1] = paragraph;
								attributeValuesArrayList.set(sizeOfAttributeValuesList-1, previousAttributeValuesArray);
								log.info("Updated previous value array");
							}
							attributePatternMatchedForPreviousParagraph = includeSubsequentLine;
							attributeValuesArrayList.add(attributeValuesArray);
							log.info("Added new value array for current para");
						}
						else{
							// With includeSubsequentLine, a non-matching paragraph right after a
							// match fills [1] of that match's pair: A matches and B doesn't, so
							// the result is [A, B].
							if(attributePatternMatchedForPreviousParagraph){
								int sizeOfAttributeValuesList = attributeValuesArrayList.size();
								String [] previousAttributeValuesArray = attributeValuesArrayList.get(sizeOfAttributeValuesList-1);
								previousAttributeValuesArray[1] = paragraph;
								attributeValuesArrayList.set(sizeOfAttributeValuesList-1, previousAttributeValuesArray);
							}
							// Only the paragraph directly after a match is attached; a second
							// non-matching paragraph is ignored.
							attributePatternMatchedForPreviousParagraph = false;
						}
					}
					// Replaces the empty list put in during seeding.
					attributeValuesMap.put(attributeName, attributeValuesArrayList);
				}

				//For Printing
				for(Map.Entry<String, List<String[]>> attribute : attributeValuesMap.entrySet()){
					log.info("Attribute : "+attribute.getKey());
					List<String[]> tempValuesArrayList = attributeValuesMap.get(attribute.getKey());
					for(String [] tempValueArray : tempValuesArrayList){
						log.info("	Value 1 : "+tempValueArray[0]);
						log.info("	Value 2 : "+tempValueArray[1]);
						log.info("");
					}
				}
				return attributeValuesMap;
			}
			else{
				return attributeValuesMap;
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return attributeValuesMap;
	}

	/**
	 * Joins the patterns with "|" in list order, so ["foo", "bar\\d"] becomes "foo|bar\\d". A null
	 * or empty list gives "". A null element is appended as the text "null".
	 */
	public static String convertRegexPatternsListToCombinedPattern(List<String> regexPatternsList){
		if(regexPatternsList!=null && !regexPatternsList.isEmpty()){
			StringBuffer combinedPattern = new StringBuffer();
			int counter = 0;
			for(String regexPattern : regexPatternsList){
				if(counter==0){
					combinedPattern.append(regexPattern);
				}
				else{
					combinedPattern.append("|"+regexPattern);
				}
				++counter;
			}
			return combinedPattern.toString();
		}
		else{
			return new String();
		}
	}


	/**
	 * Compiles the pattern on each call and matches case-insensitively, by default for ASCII
	 * letters only. Returns the first matched substring or null. A null pattern or null text
	 * throws.
	 */
	public static String findPatternInText(String regexPattern, String textToBeSearched){
		Pattern pattern = Pattern.compile(regexPattern, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(textToBeSearched);
		if (matcher.find()) {
			return matcher.group();
		}
		return null;
	}

	private static List<String> tagPosForSentences(List<String> sentences){
		// Delegates to the tagger class; this class adds no logic of its own.
		return PosTaggerStanfordNLP.tagPosForSentences(sentences);
	}

	public static Map<String, List<String>> getNounsInStatements(List<String> sentences, List<String> posTags){
		// Passes the sentences and their tags straight to the tagger class and returns its map
		// unchanged.
		return PosTaggerStanfordNLP.getNounsInStatements(sentences, posTags);
	}
	
	public static Map<String, List<String>> getVerbsInStatements(List<String> sentences, List<String> posTags){
		return PosTaggerStanfordNLP.getVerbsInStatements(sentences, posTags);
	}


	public static List<String> splitTextIntoSentences(String text){
		return PosTaggerStanfordNLP.splitTextIntoSentences(text);
	}

	/**
	 * Unlike findPatternInText, this overload matches case-sensitively.
	 */
	public static String replaceTextPatterns(String text, List<String> searchPatterns, String replacementText){
		String combinedRegexPattern = TextProcessing.convertRegexPatternsListToCombinedPattern(searchPatterns);

		// Create a StringBuffer
		StringBuffer sb = new StringBuffer();
		// An empty pattern list compiles to "", which matches at every position: "ab" with
		// replacement "-" becomes "-a-b-".
		Pattern p = Pattern.compile(combinedRegexPattern);
		Matcher m = p.matcher(text);
		while (m.find()) {
			if(replacementText!=null){
				// replacementText is read as a Matcher replacement, so "$1" inserts a group and a
				// literal "$" or "\" must be escaped. If it is null, no append happens and
				// appendTail copies the whole text unchanged.
				m.appendReplacement(sb, replacementText);
			}
		}
		m.appendTail(sb);

		log.info("-----------------------------------------------------------------------");
		log.info("Original Text : "+text);
		log.info("Text with replaced patterns : "+sb.toString());
		log.info("-----------------------------------------------------------------------");

		return sb.toString();
	}


	/**
	 * Each map key is the replacement text and its value is the list of patterns that it replaces.
	 * Entries run in the map's iteration order, and each works on the output of the one before.
	 * Null or blank text, and a null or empty map, return the input as it is.
	 */
	public static String replaceTextPatterns(String text, Map<String, List<String>> replacementPatterns){
		if((text!=null && !text.trim().isEmpty())){
			if((replacementPatterns!= null) && !replacementPatterns.isEmpty()){
				String textForProcessing = text;
				for(Map.Entry<String, List<String>> searchPatterns : replacementPatterns.entrySet()){
					String combinedRegexPattern = TextProcessing.convertRegexPatternsListToCombinedPattern(searchPatterns.getValue());
					log.info("Combined regex Pattern : "+combinedRegexPattern);
					// Create a StringBuffer
					StringBuffer sb = new StringBuffer();

					Pattern p = Pattern.compile(combinedRegexPattern);
					Matcher m = p.matcher(textForProcessing);
					while (m.find()) {
						log.info("Found match for pattern : "+combinedRegexPattern);
						if(searchPatterns.getKey()!=null){
							// A null key finds matches but appends nothing, so that entry leaves
							// the text unchanged.
							m.appendReplacement(sb, searchPatterns.getKey());
							log.info(sb.toString());
						}
					}
					m.appendTail(sb);
					// Feeding each pass's output into the next means a later entry can match text
					// that an earlier replacement inserted.
					textForProcessing = sb.toString();
					log.info("Processed Text for pattern : "+searchPatterns.getKey()+" : "+textForProcessing);
				}

				log.info("-----------------------------------------------------------------------");
				log.info("Original Text : "+text);
				log.info("Text with replaced patterns : "+textForProcessing);
				log.info("-----------------------------------------------------------------------");

				return textForProcessing;
			}
			else{
				return text;
			}
		}
		else{
			return text;
		}
	}

	/**
	 * Applies the same chained replacement to each text on its own and maps original text to
	 * result. Duplicate texts collapse into one entry. A null or empty list or map gives an empty
	 * map.
	 */
	public static Map<String, String> replaceTextPatterns(List<String> textList, Map<String, List<String>> replacementPatterns){
		Map<String, String> replacedTextMap = new HashMap<String, String>();
		String textForProcessing = null;
		if((textList!=null && !textList.isEmpty())){
			if((replacementPatterns!= null) && !replacementPatterns.isEmpty()){
				for(String text : textList){
					// Each text starts again from its own original content; earlier texts do not
					// affect it.
					textForProcessing = text;
					for(Map.Entry<String, List<String>> searchPatterns : replacementPatterns.entrySet()){
						String combinedRegexPattern = TextProcessing.convertRegexPatternsListToCombinedPattern(searchPatterns.getValue());
						log.info("Combined regex Pattern : "+combinedRegexPattern);
						// Create a StringBuffer
						StringBuffer sb = new StringBuffer();

						Pattern p = Pattern.compile(combinedRegexPattern);
						Matcher m = p.matcher(textForProcessing);
						while (m.find()) {
							log.info("Found match for pattern : "+combinedRegexPattern);
							if(searchPatterns.getKey()!=null){
								m.appendReplacement(sb, searchPatterns.getKey());
								log.info(sb.toString());
							}
						}
						m.appendTail(sb);
						textForProcessing = sb.toString();
						log.info("Processed Text for pattern : "+searchPatterns.getKey()+" : "+textForProcessing);
					}

					log.info("-----------------------------------------------------------------------");
					log.info("Original Text : "+text);
					log.info("Text with replaced patterns : "+textForProcessing);
					log.info("-----------------------------------------------------------------------");

					replacedTextMap.put(text, textForProcessing);
					textForProcessing = null;
				}
			}
			else{
				return replacedTextMap;
			}
		}
		else{
			return replacedTextMap;
		}
		return replacedTextMap;
	}

	public static Map<String, List<String[]>> callPDFOrDocForSearchContent(String fileURI, Map<String, List<String>> attributePatternsMap,boolean includeSubsequentLine){
		Map<String, List<String[]>> resultMap = new HashMap<String, List<String[]>>();
		try{
			// The suffix check is case-sensitive: "a.PDF" and ".docx" files match neither branch
			// and return an empty map. A null URI also returns an empty map, and an exception
			// returns null.
			if(fileURI!=null && fileURI.endsWith(".pdf")){
				// The new instance is thrown away; the search goes through a static method.
				new PDFTextProcessing();
				resultMap = PDFTextProcessing.findAttributesInPDFDocument(fileURI, attributePatternsMap,includeSubsequentLine);
			}
			else if(fileURI!=null && fileURI.endsWith(".doc")){
				new WordTextProcessing();
				resultMap = WordTextProcessing.findAttributesInWordDocument(fileURI, attributePatternsMap,includeSubsequentLine);
			}
		}
		catch(Exception e){
			e.printStackTrace();
			return null;
		}
		return resultMap;
	}

	public static Map<String, String> getDataFromMongo(String host, Integer port,String mongoDbName, List<String> collectionNames, String filterColumnName, Date filterDate){
		Map<String, String> outPutMap = new HashMap<String,String>();
		try{
			// Any exception is printed and an empty map is returned, so callers can't tell a
			// failure from an empty result.
			outPutMap = MongoProcessing.getRecordsFromMongoDBBasedOnDateFilter(host, port, mongoDbName, collectionNames, filterColumnName, filterDate);
			return outPutMap;			
		}
		catch(Exception e){
			e.printStackTrace();
			return outPutMap;
		}
	}

	public static void insertDataFromMongo(String host, Integer port,String mongoDbName,  Map<String, String> collectionDataMap){
		try{
			// Any exception is printed and then rethrown wrapped in a RuntimeException, so insert
			// failures reach the caller.
			MongoProcessing.insertRecordsIntoMongoDB(host, port, mongoDbName, collectionDataMap);
		}
		catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public static String getCurrentDate(String dateFormat ) {
		String currentDate = "";
		try {
			Date date = new Date();
			// An invalid pattern makes the constructor throw, and a null pattern does too; either
			// way the catch returns null instead of a string.
			SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
			currentDate = sdf.format(date);
			return currentDate;			
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		
	}		
	
	/**
	 * Copies the array into a list and uses the list overload, so the joining and the "" result
	 * for null or empty input are the same.
	 */
	public static String convertRegexPatternsListToCombinedPattern(String[] regexPatterns){
		if(regexPatterns!=null && regexPatterns.length > 0){
			List<String> regexPatternsList = new ArrayList<String>();
			for(String pattern:regexPatterns){
				regexPatternsList.add(pattern);
			}			
			String combinedPattern = convertRegexPatternsListToCombinedPattern(regexPatternsList);			
			return combinedPattern;
		}
		else{
			return new String();
		}
	}
	
	/**
	 * Returns names relative to the folder, so files in subfolders keep their subfolder prefix.
	 * A null or empty extensions list accepts every file.
	 * Extensions are compared exactly, without a dot and case-sensitive.
	 */
	public static List<String> listFilesInFolder(File folder, List<String> extensions){
		List<String> fileNameList = new ArrayList<String>();
		try {
			String fileExtension = null;
			// If folder is not a readable directory, listFiles returns null and the loop throws;
			// the catch logs it and the list collected so far is returned.
			for (final File fileEntry : folder.listFiles()) {
				if (fileEntry.isDirectory()) {
					for (String subFileName : listFilesInFolder(fileEntry, extensions)) {
						// Subfolder entries get the subfolder name and the platform separator in
						// front, so the paths stay relative to the top folder.
						fileNameList.add(fileEntry.getName() + File.separator + subFileName);
					}
				}
				else{
					// The extension is the text after the last dot: "report.final.pdf" gives
					// "pdf", and a name with no dot gives the whole name.
					fileExtension = getFileExtension(fileEntry.getPath());
					if(extensions!=null && !extensions.isEmpty()){
						if(extensions.contains(fileExtension)){
							fileNameList.add(fileEntry.getName());
							System.out.println(fileEntry.getName());
						}
					}
					else{
						fileNameList.add(fileEntry.getName());
						System.out.println(fileEntry.getName());
					}
				}
			}
			return fileNameList;
		}
		catch (Exception e) {
			log.error("Error in listFilesForFolder", e);
		}
		return fileNameList;
	}
	
	public static String getFileExtension(String filePath){
		String extension = "";
		try {
			// lastIndexOf gives -1 when there is no dot, so substring starts at 0. Only a null
			// path throws; the catch logs it and returns "".
			extension = filePath.substring(filePath.lastIndexOf(".")+1);
		}catch(Exception e){
			log.error("Error in listFilesForFolder", e);
		}
		return extension;
	
	}
	
	public static String findAttributesInMultipleDocuments(String folderPath, Map<String, List<String>> attributePatternsMap ,boolean includeSubsequentLine){
		File folder = new File(folderPath);
		JSONArray jsonArray = new JSONArray();
		try {
			
			List<String> fileNameList = new ArrayList<String>();
			List<String> extensions = new ArrayList<String>();
			// An empty extension list makes listFilesInFolder accept every file, so filtering by
			// type happens below.
			fileNameList = listFilesInFolder(folder, extensions);

			log.info("Total File Count : " + fileNameList.size());
			if (fileNameList != null && fileNameList.size() > 0) {
				for (String fileName : fileNameList) {
					String[] paragraphs = null;
					JSONObject jsonObject = new JSONObject();
					// Paths are built with the platform separator, so folderPath is expected
					// without a trailing separator.
					String filePath = folderPath + File.separator + fileName;
					// Unlike callPDFOrDocForSearchContent, this check ignores case, so "PDF" and
					// "DOC" files are parsed too.
					String extension = fileName.substring(fileName.lastIndexOf(".") +1);
					if(extension.equalsIgnoreCase("pdf")){
						paragraphs = PDFTextProcessing.parsePdfDocumentAndReturnLines(filePath);
					}
					else if(extension.equalsIgnoreCase("doc")){
						paragraphs = WordTextProcessing.parseWordDocumentAndReturnLines(filePath);
					}
					else{
						// For other types, paragraphs stays null, so every attribute comes out as
						// an empty string for this file.
						log.info("File not be in Expected Formatted");
					}
					Map<String, List<String[]>> attributeValuesMap = new HashMap<String, List<String[]>>();
					attributeValuesMap = findAttributesInDocumentContent(paragraphs, attributePatternsMap, 	includeSubsequentLine);
					String attributeValue = "";
					for (Map.Entry<String, List<String[]>> map : attributeValuesMap.entrySet()) {
						attributeValue = "";
						// FileName is written only inside this loop, so with an empty pattern map
						// each file's object is {}.
						jsonObject.put("FileName", fileName);
						List<String[]> tempValuesArrayList = attributeValuesMap.get(map.getKey());
						for (String[] tempValueArray : tempValuesArrayList) {
							if(attributeValue!=""){
								// Only each pair's [0] is kept, joined by "|": paragraphs "Temp:
								// 5" and "Temp: 7" give "Temp: 5|Temp: 7". Any following paragraph
								// in [1] is dropped.
								attributeValue +="|"+tempValueArray[0];
							}
							else{
								attributeValue = tempValueArray[0];
							}	
						}
						jsonObject.put(map.getKey(),  attributeValue);	
					}
					jsonArray.add(jsonObject);		
					
				}
				
			}
			log.info("Values: " + jsonArray.toString());
			
		} catch (Exception ex) {
			log.error("Error in readFileAndGetValuesSaveToExcel", ex);
		}
		// Returns the JSON array text; after an exception it holds the objects added before the
		// failure.
		return jsonArray.toString();
	}
	
	
	public static String removeSplCharsFromString(String inputString, String splchars) {
		String outputString = null;
		// splchars is a regex, not a list of characters: "[^A-Za-z0-9]" turns "a-b_1" into "ab1".
		// A null input throws.
		outputString = inputString.replaceAll(splchars, "");
		
		return outputString;
}
	
	public static String getLastCharOfString(String ipStr) {
		// An empty string makes substring(-1) throw StringIndexOutOfBoundsException. A non-empty
		// string returns its last character as a string.
		String opStr = ipStr.substring(ipStr.length() - 1);
		System.out.println("The last char of the given String : " + ipStr +" is : "+ opStr);
		
		return opStr;
	}
	
	public static Boolean isCharNumeric(String ipStr) {
		Boolean type = null;
		String[] input = ipStr.split("");
		for (int j = 0; j < input.length; j++) {
			{
				char c = ipStr.charAt(j);
				// Only the ASCII digits '0' to '9' count; other Unicode digits are treated as not
				// numeric.
				if (c >= '0' && c <= '9') {
					System.out.println("The character type of String is a NUMERIC & the value is : " + c);
					type = true;
				} else {
					type = false;
				}
	
			}
		}
		return type;
	}
	
	public static Boolean isCharAlphabet(String ipStr) {
		Boolean type = null;
	
		String[] input = ipStr.split("");
		for (int j = 0; j < input.length; j++) {
			{
				char c = ipStr.charAt(j);
				// Only the ASCII letters A to Z, upper and lower case, count; accented or other
				// Unicode letters are treated as not alphabetic.
				if ((c >= 'A' && c <= 'Z') || ((c >= 'a' && c <= 'z'))) {
					System.out.println("The character type of String is an ALPHABET & the value is : " + c);
					type = true;
				} else {
					type = false;
				}
			}
		}
		return type;
	}
	
	
	
	public static String getCurrentDateTime(){
		long currentDateTime = System.currentTimeMillis();
		// "HH" is the 24-hour clock, so 01:05 and 13:05 format differently.
		SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy HH:mm");
		// Formatted in the JVM's default time zone, with the day first, then month, year, hours
		// and minutes.
		Date resultdate = new Date(currentDateTime);
		 String temp = sdf.format(resultdate);   
		System.out.println("Temp date---->"+temp);
		return temp;
	}	
    
	public static void writeUsingFileWriter(String filePath, String resultantData, String status) {
        File file = new File(filePath);
        FileWriter fr = null;
        try {
            // The true flag appends to an existing file and creates it if missing. Text is written
            // in the platform's default charset.
            fr = new FileWriter(file,true);
            fr.write(resultantData);
            fr.write(System.getProperty("line.separator"));
            // No separator follows the status, so the next call's data starts on the same line as
            // this status.
            fr.write(status);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }finally{
            //close resources
            try {
                if (fr != null) {
                    // Closing in finally runs on the error path too; the IOException has already
                    // been wrapped and rethrown, and a close failure is only printed.
                    fr.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
	
	public static Map<String,String> getCollectionDataFromES(String serverUrl,String port,List<String> collectionNames,String fieldName, String startDateRange, String endDateRange){
		Map<String, String> outPutMap = new HashMap<String,String>();
		try{
			// Any exception is printed and an empty map is returned, the same as the Mongo read
			// above.
			outPutMap = ElasticSearchUtilities.getCollectionsFromES(serverUrl, port,  collectionNames, fieldName, startDateRange,endDateRange);
			return outPutMap;			
		}
		catch(Exception e){
			e.printStackTrace();
			return outPutMap;
		}
	}

}
