package com.hcl.ers.optimus.textprocessing.pdf;

import com.hcl.ers.optimus.numberprocessing.NumberProcessing;
import com.hcl.ers.optimus.textprocessing.TextProcessing;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.pdfbox.exceptions.COSVisitorException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.util.PDFTextStripper;
import org.apache.pdfbox.util.Splitter;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;

@SuppressWarnings({"rawtypes",  "unchecked"})
public class PDFTextProcessing {

	private static final Log log = LogFactory
			.getLog(PDFTextProcessing.class);

	public static void main(String[] args) {
		String fileURI = "D:\\BD\\dvprotocol\\Sample Plan.pdf";
		String[] result = parsePdfDocumentAndReturnLines(fileURI);
		for (String Val : result) {
			System.out.println("Val>>>>" + Val);
		}
	}
	
	/***
	 * Find some Patterns or Words in the given PDF Document and return the result
	 * In the form of Lines of String that contain the attributes or Patterns as given
	 * In the input Attribute patterns Map
	 * 
	 * @param fileURI
	 *            - Absolute path for the PDF document in the file system. 
	 *            
	 * @param attributePatternsMap
	 *            - Map of attribute Names and String list of attribute patterns or Words to be searched inside the line read from PDF.
	 *            
	 * @param includeSubsequentLine
	 *            - Boolean flag indicating whether the Subsequent line after reading
	 *            an attribute should also be included in the attribute values list.		 
	 * @return Map of attributeName and also string array of the lines in Pdf document containing the attribute or any of the patterns
	 *        
	 * 
	 */	
	public static Map<String, List<String[]>> findAttributesInPDFDocument(String fileURI, Map<String, List<String>> attributePatternsMap, boolean includeSubsequentLine) {
		// Every attribute key gets an empty list first, so if parsing throws, the returned map
		// still has all keys. On success it is replaced by the map from
		// findAttributesInDocumentContent.
		Map<String, List<String[]>> attributeValuesMap = new HashMap<String, List<String[]>>();
		try {
			for (Map.Entry<String, List<String>> attribute : attributePatternsMap.entrySet()) {
				List<String[]> paragraphsList = new ArrayList<String[]>();
				attributeValuesMap.put(attribute.getKey(), paragraphsList);
			}
			String[] paragraphs = parsePdfDocumentAndReturnLines(fileURI);
			attributeValuesMap = TextProcessing.findAttributesInDocumentContent(paragraphs, attributePatternsMap, includeSubsequentLine);
			return attributeValuesMap;
		} catch (Exception e) {			
			e.printStackTrace();
		}
		return attributeValuesMap;		
	}
	
	

	/***
	 * Parse the given PDF Document and returns the result
	 * In form of String array of String. Each element of string contains
	 * one line or paragraph of the document.
	 * 
	 * @param fileURI
	 *            - Absolute path for the PDF document in the file system.
	 * @return String array containing line values, or null if the document
	 *         is missing, encrypted or could not be parsed
	 * 		
	 * 
	 */

	public static String[] parsePdfDocumentAndReturnLines(String fileURI) {
		String[] fileContent = null;
		PDDocument document = null;
		try {
			File file = new File(fileURI);
			if (!file.exists()) {
				log.info("Could not locate the document : " + fileURI);
				return null;
			}
			int noFPages = 0;

			document = PDDocument.load(new File(fileURI));

				// An encrypted document gives null, the same as a missing or unparsable file.
				if (document.isEncrypted()) {
					return fileContent;
				}
			PDFTextStripper stripper = new PDFTextStripper();
			stripper.setSortByPosition(true);
			// Lines and pages end in CRLF on every platform, the break split on below.
			stripper.setLineSeparator("\r\n");
			stripper.setPageEnd("\r\n");

				noFPages = document.getNumberOfPages();
				
					// setting the page no.
					stripper.setStartPage(1);
					stripper.setEndPage(noFPages);
					String st = stripper.getText(document);
					fileContent = st.split("\\r\\n");					
					if (fileContent == null) {
						log.info("Could not parse document. Either it is empty or there could be some other issue with parsing this document : " + fileURI);
						return null;
					}
					else {
						log.info("Number of lines parsed in document " + fileURI + " are : " + fileContent.length);
						return fileContent;
					}
				
				
			} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			IOUtils.closeQuietly(document);
		}
	}

/**
 * Method to Split page by page
 * @param fileURI
 * @param outputPath 
 * @param outputFilename 
 */
	@SuppressWarnings("deprecation")
	public static void splitPdf(String fileURI, String outputPath,
			String outputFilename) throws IOException, COSVisitorException {

		File file = null;
		PDDocument document = null;
		List<PDDocument> Pages = null;

		try {

			file = new File(fileURI);
			document = PDDocument.load(file);
			Splitter splitter = new Splitter();
			Pages = splitter.split(document);
			Iterator<PDDocument> iterator = Pages.listIterator();

			// Saving each page as an individual document
			int i = 1;
			while (iterator.hasNext()) {
				PDDocument pd = iterator.next();
				// outputPath is joined without a separator, so it needs a trailing one. Numbering
				// starts at 1: for outputFilename "part" the files are part1.pdf, part2.pdf and so
				// on.
				pd.save(outputPath + outputFilename + (i++) + ".pdf");
			}
			log.info("Multiple PDF\u2019s created in the specified location");
		} finally {
			if (Pages != null) {
				for (PDDocument page : Pages) {
					IOUtils.closeQuietly(page);
				}
			}
			IOUtils.closeQuietly(document);
		}
	}
/**
 * Method to write the given page range (1-based, inclusive) of a PDF into a new file
 * @param inputPath
 * @param inputFileName
 * @param outputPath
 * @param outputFileName
 * @param startPageNumber
 * @param endPageNumber
 * @return whether the output file was created
 */
	public static Boolean splitBasedOnInputByIndex(String inputPath,
			String inputFileName, String outputPath, String outputFileName,
			int startPageNumber, int endPageNumber) {
		Boolean isFileCreated = false;
		System.out.println("Indide calling splitBasedOnInput ");
		PDDocument document = null;
		PDDocument pd = null;
		try {
			// inputPath and inputFileName are joined as is, and only names ending in lower-case
			// ".pdf" are processed; otherwise false is returned.
			File file = new File(inputPath + inputFileName);
			if (file != null && file.isFile()
					&& file.getName().endsWith(".pdf")) {
				document = PDDocument.load(file);
				List<?> allPages = document.getDocumentCatalog().getAllPages();
				if (allPages != null && allPages.size() > 0) {
					pd = new PDDocument();
					Integer allPageCount = allPages.size();
					// Converts 1-based page numbers to 0-based indices; values of 0 or below are
					// not shifted.
					if (startPageNumber > 0) {
						startPageNumber--;
					}
					if (endPageNumber > 0) {
						endPageNumber--;
					}

					// Copies from startPageNumber through endPageNumber inclusive. With start 2
					// and end 4, indices 1 to 3 (pages 2, 3 and 4) are added. If end is past the
					// last page or before start, copying runs to the end of the document.
					for (int i = startPageNumber; i < allPageCount; i++) {
						pd.addPage((PDPage) allPages.get(i));
						if (i == endPageNumber) {
							break;
						}
					}
					pd.save(outputPath + outputFileName + ".pdf");
					isFileCreated = true;
				}
			}

			if (file != null) {
				file = null;
			}
			log.info("Splitting of files done...");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(pd);
			IOUtils.closeQuietly(document);
		}
		return isFileCreated;
	}
	/**
	 * Writes the pages listed in the range pattern into a new PDF file
	 * @param inputPath
	 * @param inputFileName
	 * @param outputPath
	 * @param outputFileName
	 * @param pageNumberRangePattern
	 * @return whether the output file was created
	 */
	public static Boolean splitBasedOnInput(String inputPath,
			String inputFileName, String outputPath, String outputFileName,
			String pageNumberRangePattern) {
		Boolean isFileCreated = false;
		PDDocument document = null;
		try {
			File file = new File(inputPath + inputFileName);

			if (file != null && file.isFile()
					&& file.getName().endsWith(".pdf")) {
				document = PDDocument.load(file);

				List<?> allPages = document.getDocumentCatalog().getAllPages();
				if (allPages != null && allPages.size() > 0) {
					PDDocument pd = new PDDocument();
					Integer allPageCount = allPages.size();

					try {
					// page numbers from the pattern are 1-based and matched against i + 1. An
					// empty or null list writes no file and returns false.
					List<Integer> pageNumbersToRead = NumberProcessing
							.getParsedNumbersFromRangePattern(pageNumberRangePattern);
					if (pageNumbersToRead != null
							&& pageNumbersToRead.size() > 0) {
						Integer numberOfPagesToRead = pageNumbersToRead.size();
						for (int i = 0; i < allPageCount; i++) {
							if (pageNumbersToRead.contains(i + 1)) {
								pd.addPage((PDPage) allPages.get(i));
							}
							// The loop ends once i equals the last number in the parsed list, so
							// that last element acts as the upper bound and pages above it are
							// never added.
							if (i == pageNumbersToRead.get(numberOfPagesToRead - 1)) {
								break;
							}
						}
						pd.save(outputPath + outputFileName + ".pdf");
						isFileCreated = true;
					}
					} finally {
						pd.close();
					}

				}
			}

			if (file != null) {
				file = null;
			}
			log.info("Spliting of files done...");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(document);
		}
		return isFileCreated;
	}

	public static String renamePDFFile(String dirPath, String inputFileName,
			String outputFileName) {
		Boolean isFileRenamed = false;
		String renamedFileName = "";
		try {
			File file = new File(dirPath + inputFileName);
			String fileName = FilenameUtils.removeExtension(inputFileName);
			String fileExtension = FilenameUtils.getExtension(inputFileName);
			// For "report.pdf" and outputFileName "v2", the new name is dirPath + "report_v2.pdf".
			File renamefile = new File(dirPath + fileName + "_"
					+ outputFileName + "." + fileExtension);

			if (file != null && file.isFile()
					&& fileExtension.equals("pdf")
					&& file.renameTo(renamefile)) {
				isFileRenamed = true;
			}
			// An empty string is returned when the extension is not exactly "pdf" or the rename
			// fails.
			if (isFileRenamed) {
				renamedFileName = renamefile.toString();
			}
		} catch (Exception e) {
			System.out.println("Exception in renamePDFFile Method " + e);
		}
		return renamedFileName;

	}

	public static List splitPDFBasedOnNoOfSplit(String inputPath,
			String inputFileName, String outputPath,
			int splitPageNumber) {
		Boolean isFileCreated = false;
		int counter = 0;
		String outputFileName = "";
		String fileName = "";
		String changeFileName = "";
		List splittedFileNames = new ArrayList();
		PDDocument document = null;
		PDDocument pd = null;
		try {
			System.out.println("Inside calling splitPDFBasedOnIndex.... ");
			File file = new File(inputPath + inputFileName);
			String nameOfFile = FilenameUtils.removeExtension(inputFileName);
			String fileExtension = FilenameUtils.getExtension(inputFileName);
			if (file != null && file.isFile()
					&& file.getName().endsWith(".pdf")) {
				document = PDDocument.load(file);
				List<?> allPages = document.getDocumentCatalog().getAllPages();
				if (allPages != null && allPages.size() > 0) {
					pd = new PDDocument();
					Integer allPageCount = allPages.size();
					// A splitPageNumber of 0 throws here and an empty list is returned; a document
					// with fewer pages than splitPageNumber gives pageCount 0, so no file is
					// written.
					int pageCount = allPageCount.intValue() / splitPageNumber;

					int remPageCount = allPageCount.intValue() % splitPageNumber;
					// Each full chunk is written as its own file; the last full chunk absorbs the
					// remainder. With 10 pages and splitPageNumber 3: pageCount 3, remPageCount 1,
					// giving pages 1-3, 4-6 and 7-10 as name_0 to name_2, while the pass at i = 9
					// writes nothing.
					for (int i = 0; i < allPageCount; i = i + splitPageNumber) {
						if (pageCount > 0) {
							changeFileName = Integer.toString(counter);

							// the last chunk also takes the remaining pages
							if (pageCount == 1) {
								if (remPageCount != 0) {
									outputFileName = nameOfFile + "_" + counter;
									isFileCreated = splitBasedOnInputByIndex(
											inputPath, inputFileName,
											outputPath, outputFileName, i + 1,
											(i + splitPageNumber)
													+ remPageCount);
								} else {
									outputFileName = nameOfFile + "_" + counter;
									isFileCreated = splitBasedOnInputByIndex(
											inputPath, inputFileName,
											outputPath, outputFileName, i + 1,
											(i + splitPageNumber));
								}
							} else {
								outputFileName = nameOfFile + "_" + counter;
								isFileCreated = splitBasedOnInputByIndex(
										inputPath, inputFileName, outputPath,
										outputFileName, i + 1,
										(i + splitPageNumber));
							}
							if (isFileCreated) {
								// Each chunk reopens and reloads the input file through
								// splitBasedOnInputByIndex; only chunks reported as created are
								// listed, with the input file's extension.
								splittedFileNames.add(outputPath
										+ outputFileName + "." + fileExtension);
							}
							pageCount--;
						}

						counter++;
					}
					return splittedFileNames;
				}
			}

		} catch (Exception e) {
			System.out.println("Exception in splitPDFBasedOnIndex Method " + e);
		} finally {
			IOUtils.closeQuietly(pd);
			IOUtils.closeQuietly(document);
		}
		return splittedFileNames;
	}
	


	/**
	 * Reads value from a doc or Pdf file by matching the string passed and returns the text following it
	 * 
	 *@param fileName
	 *@param findStr
	 * @return the matched value, or an empty string
	 */
	 public static String readValueFromDocOrPdfFile(String fileName, String findStr) { 
		 String result="";
		 try {
			 File f= new File(fileName);
			 // Only an existing file whose name ends in "doc" goes to the Word reader; every other
			 // name, including missing files, goes to the PDF reader, which returns an empty
			 // string on failure.
			 if(f.exists() && !f.isDirectory() && fileName.endsWith("doc")) { 
				 
				 result=readDocFile(fileName,findStr); 
				}
			 else { 
			 	 result= readValueFromPdfFile(fileName,findStr); 
			 }
		 }
		 catch(Exception e) { 
			 e.printStackTrace();
			 result="";
		 }
		 return result;
	}
	
	

	/**
	 * Reads value from Pdf file by matching the string passed and returns the text following it on the line
	 * 
	 *@param fileName
	 *@param findStr
	 * @return the matched value, or an empty string
	 */
	public static String readValueFromPdfFile(String fileName, String findStr) {
		PDDocument document = null;
		try {
			String output = "";
			String tmp="";
			
			
			int pages = 0;
			int noFPages = 0;
			document = PDDocument.load(new File(fileName));

				if (!document.isEncrypted()) {
					PDFTextStripper stripper = new PDFTextStripper();
					stripper.setSortByPosition(true);
					stripper.setLineSeparator("\r\n");
					noFPages = document.getNumberOfPages();
					for (int page = 1; page <= noFPages; page++) {
						// setting the page no.
						stripper.setStartPage(page);
						stripper.setEndPage(page);

						String st = stripper.getText(document);
						String fileContent[] = st.split("\\r\\n");
						for (int j = 0; j < fileContent.length; j++) {
							tmp="";
							tmp=fileContent[j];
							if(tmp.contains(findStr)){
								if(tmp.indexOf(findStr)!=-1){
									// The value skips findStr plus one separator character and is
									// trimmed below. For the line "Batch: 42" and findStr "Batch",
									// the result is "42". If findStr ends the line, the index
									// exceeds the length and the catch returns an empty string.
									output=tmp.substring(tmp.indexOf(findStr)+findStr.length()+1);
									// This leaves only the line loop of the current page, so later
									// pages are still searched and a match on a later page
									// replaces an earlier one.
									break;

								}
							}
						}						
						st = null;

					}
					
				}
				return output.trim();
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			} finally {
				IOUtils.closeQuietly(document);
			}
		}

	
	public static String readDocFile(String fileName, String findStr) {
		String output = "";
		FileInputStream fis = null;
		try {
			File file = new File(fileName);
			fis = new FileInputStream(file.getAbsolutePath());
			HWPFDocument doc = new HWPFDocument(fis);

			WordExtractor we = new WordExtractor(doc);

			String[] paragraphs = we.getParagraphText();
			Boolean valueFetched=false;
			
			 // findStr may hold several comma-separated names; a paragraph containing any of them
			 // is joined with the paragraph after it, with runs of whitespace collapsed.
			 String[] column=findStr.split(",");
			 List<String> finalValue = new ArrayList<String>();
			 String realColumn="";
				// a paragraph matching a column is joined with the paragraph that follows it
				for (String para : paragraphs) {
					for (String colum : column) {
						if(para.contains(colum)){
							realColumn=para;
							valueFetched=true;
							break;						
						}
						else if (valueFetched)
						{
							String report=realColumn.replaceAll("\\s{2,}", " ")+para.replaceAll("\\s{2,}", " ");
								finalValue.add(report);
								valueFetched=false;
								break;
						}
			 
				}
			 }
				String tmp = "";

				for(String val: finalValue)
				{
					tmp=val;
					 // The value follows the first of the names found in the joined paragraph.
					 // The last joined paragraph wins and the value is not trimmed.
					 for (String colum : column) {
					 if(tmp.indexOf(colum)!=-1){
					output  = tmp.substring(tmp.indexOf(colum)+colum.length()+1);
					break;
					 }
					 }
				}
			 
			fis.close();
			return output;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} finally {
			IOUtils.closeQuietly(fis);
		}
		
		
	}
}
