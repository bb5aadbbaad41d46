/*
 * Filters, groups, deduplicates, projects and merges fields of json-simple arrays of objects. The
 * filter entry point parses both source and filter from text and applies an AND, OR or NOT rule
 * across the filter keys. It hands value matching to isJSONObjetContainsValueForKey, which
 * re-parses each element's serialised form. It reports its outcome as a status/message JSON string
 * instead of throwing. The other methods take parsed arrays, log any exception and return what
 * they built up to that point; the concatenation method changes its input records in place.
 */
package com.hcl.ers.optimus.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class JSONProcessing {

	/**
	 * Logger for the array helpers; the two filter methods print stack traces instead.
	 */
	private static final Log log = LogFactory.getLog(JSONProcessing.class);
	
		
		/**
		 * Returns a JSON string with "status" and "message", plus "filteredData" only when the
		 * source array is non-empty. A source that parses to neither array nor object yields "{}".
		 * When isValueCheckNeeded is false, the presence of a key alone counts as a match.
		 */
		public static String getFilterDataFromJSONArrayOfJSONObject(String sourceJSONData,String filterDetails,Boolean isValueCheckNeeded,String filterOperator) {
			JSONObject filteredDetails =  new JSONObject();
			try{
				JSONParser jsonParser = new JSONParser();
				Object sourceJSONDataObject = jsonParser.parse(sourceJSONData);
				if(sourceJSONDataObject instanceof JSONArray){
					Object filterContentObject = jsonParser.parse(filterDetails);
					if(!(filterContentObject instanceof JSONObject)){
						filteredDetails.put("message",
								"Invalid filter content format, expected json object as string format but received : " + filterDetails);
						filteredDetails.put("status", "Failed");
						return filteredDetails.toJSONString();
					}
					JSONObject filterContentJSONObject = (JSONObject)filterContentObject;
					Set filterKeys = filterContentJSONObject.keySet();
					// A null, blank or unrecognised operator falls back to AND.
					if(filterOperator == null || filterOperator.trim().isEmpty() || !(filterOperator.equalsIgnoreCase("AND") || filterOperator.equalsIgnoreCase("OR") || filterOperator.equalsIgnoreCase("NOT"))) 
						filterOperator = "AND";
					
					JSONArray sourceJSONArray  = (JSONArray)sourceJSONDataObject;
					if(sourceJSONArray != null && sourceJSONArray.size() > 0){
						JSONArray filteredData = new JSONArray();
						JSONObject arrayElementJSONObject = null;
						Boolean isEligibleForFilter = false;
						for(Object jsonArrayElement : sourceJSONArray){
							isEligibleForFilter = false;							
							if(jsonArrayElement instanceof JSONObject){
								arrayElementJSONObject = (JSONObject)jsonArrayElement;								
								for(Object filterKey: filterKeys){
									// The filter value is a comma-separated list of accepted
									// values; for example {"type":"B,D"} with value checking keeps
									// elements whose type is B or D, ignoring case.
									String filterValues = filterContentJSONObject.get(filterKey).toString();
									if(filterOperator.equalsIgnoreCase("AND")){
										// AND needs every filter key present, and matching when
										// values are checked; the first failing key rejects the
										// element. With no filter keys the loop never runs, so
										// nothing is kept under any operator.
										if(!arrayElementJSONObject.containsKey(filterKey) ||
												(isValueCheckNeeded && !isJSONObjetContainsValueForKey(arrayElementJSONObject.toJSONString(),filterKey.toString(),filterValues))	){
											isEligibleForFilter = false;
											break;
										}
										else
											isEligibleForFilter = true;
									}//AND Operator block ends here
									else if(filterOperator.equalsIgnoreCase("OR")){
										// OR accepts the element at the first key that is present
										// and matches.
										if(arrayElementJSONObject.containsKey(filterKey) &&
												(!isValueCheckNeeded || isJSONObjetContainsValueForKey(arrayElementJSONObject.toJSONString(),filterKey.toString(),filterValues))	){
											isEligibleForFilter = true;
											break;
										}
									}//OR Operator block ends here
									else if(filterOperator.equalsIgnoreCase("NOT")){
										// Eligible only while no filter key matches; the first match excludes the element.
										if(!arrayElementJSONObject.containsKey(filterKey) ||
												(isValueCheckNeeded && !isJSONObjetContainsValueForKey(arrayElementJSONObject.toJSONString(),filterKey.toString(),filterValues))	){
											isEligibleForFilter = true;
										}
										else{
											isEligibleForFilter = false;
											break;
										}
									}//NOT Operator block ends here
								}//filterKeys for block ends here
								// Elements that are not JSON objects are skipped without error.
								if(isEligibleForFilter)
									filteredData.add(arrayElementJSONObject);
							}
						}//jsonArrayElement for block ends here
						filteredDetails.put("filteredData",filteredData);
					}//json array validation block ends here
					filteredDetails.put("message","Filter operation completed");
					filteredDetails.put("status", "Success");
					
				}else if(sourceJSONDataObject instanceof JSONObject){
					filteredDetails.put("message",
							"Invalid source data format, expected json array of json object in string format but received : " + sourceJSONData);
					filteredDetails.put("status", "Failed");
				}
			}catch (Exception ex) {
				ex.printStackTrace();
				filteredDetails.put("message",
						"An exception occured while performing filter opration : " + ex.getMessage());
				filteredDetails.put("status", "Failed");
			}

			return filteredDetails.toJSONString();



		}

		/**
		 * Splits values on commas, trims each piece and compares it case-insensitively with the
		 * string form of the key's value; the stored value itself is not trimmed, so values "b, D"
		 * matches a stored "D" through the trimmed "D". Unparseable text, a non-object, or a key
		 * mapped to null all end in false.
		 */
		public static Boolean isJSONObjetContainsValueForKey(String sourceJSONData,String key,String values){
			Boolean isValueAvailable = false;
			try{
				JSONParser jsonParser = new JSONParser();
				Object sourceJSONDataObject = jsonParser.parse(sourceJSONData);
				if(sourceJSONDataObject instanceof JSONObject){					
					String valueArray [] = values.split(",");
					JSONObject sourceJSONObject = (JSONObject)sourceJSONDataObject;
					if(valueArray != null && valueArray.length > 0){
						for(String value : valueArray){
							if(value != null && sourceJSONObject.containsKey(key) && value.trim().equalsIgnoreCase(sourceJSONObject.get(key).toString())){										
								isValueAvailable = true;											
								break;
							}
						}
					}
				}
			}catch (Exception ex) {
				ex.printStackTrace();
			}//json parsing block ends here
			return isValueAvailable;
		}
		
		
		/**
		 * For every record and every map entry, writes a column named by the entry key whose value
		 * joins the listed source columns in list order, each wrapped in <p>…</p>; absent columns
		 * are skipped, so none present gives "". Example: {"a":1,"b":2} with {"ab":["a","b","c"]}
		 * gains "ab":"<p>1</p><p>2</p>". The same array is returned.
		 */
		public static JSONArray getRecordsWithConCatenateColumns(JSONArray sourceArray,
				Map<String, List<String>> concatination) {

			try {
				
				String key = "";
				for (int i = 0; i < sourceArray.size(); i++) {
					JSONObject jsonObject = new JSONObject();
					jsonObject = (JSONObject) sourceArray.get(i);
					for (Map.Entry<String, List<String>> entry : concatination.entrySet()) {
						key = entry.getKey();
						String newColumnName = key;
						String newColumnValue = "";
						for (String concateColumnValue : concatination.get(key)) {
							if (jsonObject.containsKey(concateColumnValue)) {
								newColumnValue = newColumnValue + "<p>" + jsonObject.get(concateColumnValue) + "</p>";
							}
						}
						jsonObject.put(newColumnName, newColumnValue);
					}
				}
			} catch (Exception ex) {
				// A failure partway leaves earlier records already changed.
				log.error("Error in getRecordsWithConCatenateColumns", ex);
			}
			return sourceArray;
		}
		
		/**
		 * Groups records by the string form of the key column's value, keeping input order within
		 * each group; records without the column are left out. The map's key order follows
		 * HashMap, not input order.
		 */
		public static Map<String, JSONArray> getUniqueColumnAsKeyWithMultipleRecordsAsValues(JSONArray inputJsonArray,
				String uniqueKeyColumn) {
			Map<String, JSONArray> map = new HashMap<String, JSONArray>();
			try {
				for (int i = 0; i < inputJsonArray.size(); i++) {
					String columnValue = "";
					JSONArray jsonArray = new JSONArray();
					JSONObject jsonObject = new JSONObject();
					jsonObject = (JSONObject) inputJsonArray.get(i);
					if (jsonObject.containsKey(uniqueKeyColumn)) {
						columnValue = jsonObject.get(uniqueKeyColumn).toString();
						if (!map.containsKey(columnValue)) {
							jsonArray.add(jsonObject);
							map.put(columnValue, jsonArray);
						} else {
							jsonArray = map.get(columnValue);
							jsonArray.add(jsonObject);
							map.put(columnValue, jsonArray);
						}
					}
				}
				return map;
			} catch (Exception ex) {
				log.error("Error in getUniqueColumnAsKeyWithMultipleRecordsAsValues", ex);
			}
			return map;
		}
		
		/**
		 * Keeps the first record for each distinct combination of the listed columns' values, in
		 * input order. An empty column list returns the input array itself, not a copy.
		 */
		public static JSONArray getUniqueJsonObjects(JSONArray jsonRecords, List<String> uniqueIdColumnNames) {
			JSONArray array = new JSONArray();
			List<String> combinationColumns = new ArrayList<String>();
			log.info("Inside getUniqueJsonObjects");
			try {
				for (int i = 0; i < jsonRecords.size(); i++) {
					JSONObject jsonObject = new JSONObject();
					jsonObject = (JSONObject) jsonRecords.get(i);
					String columnValues = "";
					if (uniqueIdColumnNames.size() > 0) {
						for (String column : uniqueIdColumnNames) {
							if (jsonObject.containsKey(column)) {
								// Each value is prefixed with its length so different splits
								// cannot collide: "ab","c" gives "2:ab1:c" while "a","bc" gives
								// "1:a2:bc". Missing columns add nothing.
								columnValues = columnValues + String.valueOf(jsonObject.get(column)).length() + ":" + jsonObject.get(column);
							}
						}
						// The list lookup is linear, so the work grows quadratically with the
						// record count.
						if (!combinationColumns.contains(columnValues)) {
							combinationColumns.add(columnValues);
							array.add(jsonObject);
						}

					} else {
						return jsonRecords;
					}
				}
				return array;
			} catch (Exception ex) {
				log.error("Error in getUniqueJsonObjects", ex);
			}
			return array;
		}
		
		/**
		 * Builds one new object per record holding only the listed columns that record has, so a
		 * record lacking all of them still appears as {}.
		 */
		public static JSONArray getSelectedColumnsFromJsonObjects(JSONArray jsonRecords, List<String> columnNames) {
			System.out.println("Inside getSelectedColumnsFromJsonObjects");

			JSONArray finalJsonArray = new JSONArray();

			try {
				for (int i = 0; i < jsonRecords.size(); i++) {
					JSONObject jsonObjectAllColumns = new JSONObject();
					JSONObject jsonObjectFillteredColumns = new JSONObject();
					jsonObjectAllColumns = (JSONObject) jsonRecords.get(i);
					for (String columnName : columnNames) {
						if (jsonObjectAllColumns.containsKey(columnName)) {
							jsonObjectFillteredColumns.put(columnName, jsonObjectAllColumns.get(columnName));
						}
					}
					finalJsonArray.add(jsonObjectFillteredColumns);
				}
				return finalJsonArray;
			} catch (Exception ex) {
				log.error("Error in getSelectedColumnsFromJsonObjects", ex);
			}
			return finalJsonArray;
		}
		
}
