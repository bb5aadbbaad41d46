/*
 * Turns the lines of a CSV file into a json-simple JSONArray holding one JSONObject per line,
 * keyed by column name. Each converter first calls getHeadersOfCsv to read the first line, then
 * reopens the file and reads every line, so that header line is also the first row of the loop and
 * each method decides whether to emit it. Any exception during conversion is printed and ends the
 * read, and the records gathered so far are returned.
 */
package com.hcl.ers.optimus.textprocessing.csv;

import com.opencsv.CSVReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class CSVReadingMacro {

	/**
	 * Returns the first record's fields, or null if the path is null, the file is empty or it
	 * cannot be read; errors are printed, not thrown.
	 */
	public static String[] getHeadersOfCsv(String csvFilePath) {
		String[] headerForCsv=null;
		if(csvFilePath!=null){
			File csvFile = new File(csvFilePath);
			CSVReader csvReader=null;
			try {
				csvReader = new CSVReader(new FileReader(csvFile.getAbsoluteFile()));
				headerForCsv=csvReader.readNext();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (csvReader != null) {
						csvReader.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return headerForCsv;
	}
	
	/**
	 * Rows count from 1, the header line being row 1. When startIndex is not below endIndex it
	 * becomes 0, so 5 and 3 emit rows 1 to 3: the header line and two data rows. Only columns
	 * whose file header equals a name in header, ignoring case, are kept, under the caller's
	 * spelling.
	 */
	public static JSONArray convertFromCsvToJsonArray(String csvFilePath, String[] header, int startIndex, int endIndex) {
		JSONObject jsonObject = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		String[] allHeaders = getHeadersOfCsv(csvFilePath);
		int rowIteratorCount=0;
		CSVReader csvReader=null;
		 try {
			 File csvFile = new File(csvFilePath);
		     csvReader = new CSVReader(new FileReader(csvFile.getAbsoluteFile()));
			String[] rowValues;
			 if (startIndex >= endIndex) {
				 startIndex=0;
				}			
			 int rowCounter=0;
			while ((rowValues = csvReader.readNext()) != null) {
				rowCounter++;
				// Both bounds 0 emits every line, header line included.
				if ((startIndex == 0 && endIndex == 0) || (rowCounter >= startIndex && rowCounter <= endIndex))  {
				jsonObject = new JSONObject();
				for (int i = 0; i < rowValues.length; i++) {
					for (int j = 0; j < header.length; j++) {
						// A row with more fields than the header line throws here, which ends the
						// read through the catch below.
						if (allHeaders[i].equalsIgnoreCase(header[j])) {
							jsonObject.put(header[j], rowValues[i]);
						}
					}
				}
				jsonArray.add(jsonObject);
			}
		  }
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (csvReader != null) {
					csvReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return jsonArray;
	}
        
        
	// Converts the whole data of the CSV
	
	public JSONArray convertFullDataFromCsvToJsonArray(String csvFilePath, String[] header) {
		// There is no row filter, so the header line becomes the first object; the result is also
		// printed to standard output.
		JSONObject jsonObject = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		String[] allHeaders = getHeadersOfCsv(csvFilePath);
		int rowIteratorCount=0;
		CSVReader csvReader=null;
		 try {
			 File csvFile = new File(csvFilePath);
		     csvReader = new CSVReader(new FileReader(csvFile.getAbsoluteFile()));
			String[] rowValues;
			int rowCounter=0;
			while ((rowValues = csvReader.readNext()) != null) {
				rowCounter++;
				jsonObject = new JSONObject();
				for (int i = 0; i < rowValues.length; i++) {
					for (int j = 0; j < header.length; j++) {
						if (allHeaders[i].equalsIgnoreCase(header[j])) {
							jsonObject.put(header[j], rowValues[i]);
						}
					}
				}
				jsonArray.add(jsonObject);
		  }
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (csvReader != null) {
					csvReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		 System.out.println("JSONOBJECT ----- >"+jsonArray);
		return jsonArray;
	}
	
	
	
	/**
	 * Matches by position, so header must list the file's columns in order. A non-blank value
	 * outside the header line goes through date parsing when its column is in dateColumnNameList
	 * or its file header differs from header[i]; everything else is copied as is.
	 */
	public JSONArray convertFullDataFromCsvToJsonArray(String csvFilePath, String[] header,List dateColumnNameList) {
		JSONObject jsonObject = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		String[] allHeaders = getHeadersOfCsv(csvFilePath);
		int rowIteratorCount=0;
		CSVReader csvReader=null;
		 try {
			 File csvFile = new File(csvFilePath);
		     csvReader = new CSVReader(new FileReader(csvFile.getAbsoluteFile()));
			String[] rowValues;
			int rowCounter=0;
			while ((rowValues = csvReader.readNext()) != null) {
				rowCounter++;
				jsonObject = new JSONObject();
				for (int i = 0; i < rowValues.length; i++) {
					if(allHeaders[i].equalsIgnoreCase(header[i]) && !dateColumnNameList.contains(header[i]))
						jsonObject.put(header[i], rowValues[i]);
					else if(rowValues[i]!=null && !rowValues[i].trim().isEmpty() && rowCounter!=1)
					{
						//normalize the value of Date columns to the yyyy-MM-dd format; a value that is
						//not a date is kept as it is
						try {
						    String date = rowValues[i];
						    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
						    // parse needs only a date at the start of the text and the default
						    // format is lenient, so a one-digit month comes back zero-padded and a
						    // trailing time is dropped.
						    Date startDate = df.parse(date);
						    String newDateString = df.format(startDate);
						    jsonObject.put(header[i], newDateString);
						} catch (Exception e) {
						   jsonObject.put(header[i], rowValues[i]);
						}						
						
					}
					else
						jsonObject.put(header[i], rowValues[i]);						
				}
				jsonArray.add(jsonObject);
		  }
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (csvReader != null) {
					csvReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		 System.out.println("JSONOBJECT ----- >"+jsonArray);
		return jsonArray;
	}

	/**
	 * The header line is skipped, and a cell is kept only if its file header matches a name in
	 * header, ignoring case, and that name is in columnList exactly; each data row yields an
	 * object, which is empty if nothing qualifies.
	 */
	public JSONArray convertDataFromCsvToJsonArrayForSpecificColumns(String csvFilePath, String[] header,List columnList) {
		JSONObject jsonObject = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		String[] allHeaders = getHeadersOfCsv(csvFilePath);
		CSVReader csvReader=null;
		 try {
			 File csvFile = new File(csvFilePath);
		     csvReader = new CSVReader(new FileReader(csvFile.getAbsoluteFile()));
			String[] rowValues;
			int rowCounter=0;
			while ((rowValues = csvReader.readNext()) != null) {
								
				jsonObject = new JSONObject();
				for (int i = 0; i < rowValues.length; i++) {
					for (int j = 0; j < header.length; j++) {
						if (allHeaders[i].equalsIgnoreCase(header[j]) && rowCounter!=0 && columnList.contains(header[j])) {
							jsonObject.put(header[j], rowValues[i]);
						}
					}
				}
				if(rowCounter!=0)
				jsonArray.add(jsonObject);
				// Advanced after the checks, so rowCounter is 0 only while the header line is
				// handled.
				rowCounter++;
		  }
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (csvReader != null) {
					csvReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		 System.out.println("JSONOBJECT ----- >"+jsonArray);
		return jsonArray;
	}
	/**
	 * Passes the file's own header line as the wanted names, so columnList alone picks the
	 * columns. null returns only if an exception reaches this catch; a missing file gives an empty
	 * array.
	 */
	public static JSONArray callCSVAndGenerateJsonForSpecificColumn(String csvFilePath,List columnList) {
		JSONArray outputArr = new JSONArray();
		 try {
			 CSVReadingMacro csvReadingMacro=new CSVReadingMacro();
			 String[] header = getHeadersOfCsv(csvFilePath);
			 outputArr=csvReadingMacro.convertDataFromCsvToJsonArrayForSpecificColumns(csvFilePath,header,columnList);
		 }catch (Exception e) {
			 e.printStackTrace();
			 return null;
		 }
		 return outputArr;
	}
	/**
	 * Prints one fixed file's records limited to five named columns.
	 */
	public static void main(String[] args) {
			String csvFilePath="D:\\Customer\\My_Change_Orders1525957667062.csv";
			List columnList=new ArrayList();
			columnList.add("Number");
			columnList.add("State");
			columnList.add("Days Since Object Created");
			columnList.add("Days In Current State");
			columnList.add("Approval Status");
			CSVReadingMacro csvReadingMacro=new CSVReadingMacro();
			String[] header = getHeadersOfCsv(csvFilePath);
			JSONArray j=csvReadingMacro.convertDataFromCsvToJsonArrayForSpecificColumns(csvFilePath,header, columnList);
			System.out.println("j.toString()>>>"+j.toString());
	}

}
