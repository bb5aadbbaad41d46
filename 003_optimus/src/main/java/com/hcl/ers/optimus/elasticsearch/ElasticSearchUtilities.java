/*
 * Moves data between Excel sheets and Elasticsearch over HTTP. On the write side,
 * parseExcelSheetAndFormJsonData reads a sheet through cellToString into one JSON object per row,
 * and pushExcelDataToElasticSearch POSTs each object with a Jersey client. On the read side, query
 * bodies are built as JSON text by formQueryStr or filterDateQueryStr and POSTed with
 * HttpURLConnection. generateJsonOutput then reduces the response to each hit's source with its
 * score. getCollectionsFromES runs that chain for each collection name and collects the results in
 * a map. The static logger is the only state the methods share.
 */
package com.hcl.ers.optimus.elasticsearch;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/*
 * This class is used to insert or push 'excel data style JSON' format data to ES index.
 * 
 * Note : This code is generic and can be used to extract Excel data of any format into elastic search service. 
 * 
 * The first row of the sheet is the header row; every following row becomes one JSON object
 * whose keys are the header values.
 * 
 * Algorithm used :
 * --------------
 * This code reads excel data and converts that to JSON object array.
 * This JSON obj array is enclosed in a loop and each JSONObject is inserted to ES Index loop by loop.
 * 
 * */

public class ElasticSearchUtilities {
	/**
	 * One logger for every static method; failures are mostly logged here rather than thrown.
	 */
	private static final Log LOG = LogFactory.getLog(ElasticSearchUtilities.class);

	//Push Excel Data

	public static String pushExcelDataToElasticSearch(String excelFileDirectory,int sheetNumber,String esUrl,String indexName,String docType){
		String output="";


		try {
			Client client = Client.create();
			ClientResponse response = null ;

			// Every row is POSTed to the same esUrl/indexName/docType path, one request per row.
			StringBuilder url=new StringBuilder(String.valueOf(esUrl)) ;
			url.append("/");
			url.append(indexName);
			url.append("/");
			url.append(docType);
			WebResource webResource = client.resource(url.toString());

			JSONArray jsonExcelDataArr=parseExcelSheetAndFormJsonData(excelFileDirectory,sheetNumber);

			if(jsonExcelDataArr!=null && jsonExcelDataArr.size()>0){
				LOG.info("No of data items : "+jsonExcelDataArr.size());
				for(int i=0;i<jsonExcelDataArr.size();i++){
					String insertString=jsonExcelDataArr.get(i).toString();
					LOG.info("Json Input  : "+insertString);
					// The previous response is closed before the next request so its connection is
					// released; the last response stays open so its body can be read after the
					// loop.
					if(response!=null){
						response.close();
					}
					response = webResource.accept("application/json")
							.post(ClientResponse.class, insertString);

					LOG.info("response.getStatus()>>>"+response.getStatus());
				}
			}
			// Only the last row's response body is returned. When no rows were read, response is
			// still null, the call throws, the catch logs it and "" is returned.
			output = response.getEntity(String.class);

			LOG.info("Output from ES Server .... "+output);

		} catch (Exception e) {
			LOG.error(e);
		}
		return output;
	}

	//Parse source Excel sheet and form JSONObject data to send it to ES server 

	public static JSONArray parseExcelSheetAndFormJsonData(String excelFileDirectory,int sheetNumber){
		// The array is returned even when reading fails, holding only the rows added before the
		// failure, possibly none.
		JSONArray outputDataArr=new JSONArray();
		JSONObject dataObj=null;
		FileInputStream fis = null;
		try{

			fis = new FileInputStream(new File(excelFileDirectory));
			XSSFWorkbook wb = new XSSFWorkbook(fis);
			XSSFSheet ws = wb.getSheetAt(sheetNumber);

			// getLastRowNum is zero-based, so one is added to get a row count that includes the
			// header.
			int rowsNum = ws.getLastRowNum() + 1;
			// The header row's cell count fixes the columns for every row: extra cells in later
			// rows are ignored, and missing cells read as "".
			int colNum = ws.getRow(0).getLastCellNum();
			String headerArr[]=new String[colNum];

			XSSFRow rowHeader = ws.getRow(0);
			for (int j = 0; j < colNum; j++) {

				XSSFCell cell = rowHeader.getCell(j);
				String cellValue = cellToString(cell);
				headerArr[j]=cellValue;

			}

			for(int i=1;i<rowsNum;i++){

				rowHeader = ws.getRow(i);  
				// POI returns null for rows that were never written, so they produce no JSON
				// object instead of an all-empty one.
				if(rowHeader==null){
					continue;
				}

				dataObj=new JSONObject();
				for (int k = 0; k < colNum; k++) {
					XSSFCell cell = rowHeader.getCell(k);
					String cellValue = cellToString(cell);
					// When two header cells hold the same text, the later column's value replaces
					// the earlier one under that key.
					dataObj.put(headerArr[k],cellValue+"");
				}
				outputDataArr.add(dataObj);

			}


			// The finally block closes the stream again on the path where an exception skips this
			// line; closeQuietly suppresses any error from that call.
			fis.close();

		}
		catch(Exception e){
			LOG.error(e);		

		}
		finally{
			IOUtils.closeQuietly(fis);
		}

		return outputDataArr;
	}

	/**
	 * Codes 0 to 5 are POI's numeric, string, formula, blank, boolean and error cell types, and a
	 * missing cell gives "". Formula cells yield the formula text, not its value.
	 */
	private static String cellToString(XSSFCell cell) { 

		Object result = null;
		if(cell!=null){

			int type = cell.getCellType();

			switch (type) {

			case 0: //numeric value in Excel
				// toPlainString avoids exponent notation: 1.0E10 becomes "10000000000", while a
				// whole number such as 5 still reads "5.0". Date cells come out as their numeric
				// serial value.
				result = BigDecimal.valueOf(cell.getNumericCellValue()).toPlainString();
				break;

			case 1: //String Value in Excel
				result = cell.getStringCellValue();
				break;

			case 2: //Formula Value in Excel
				result = cell.getCellFormula();
				break;

			case 3: //Blank cell in Excel
				result = "";
				break;

			case 4: //Boolean Value in Excel
				result = String.valueOf(cell.getBooleanCellValue());
				break;

			case 5: //Error Value in Excel
				result = cell.getErrorCellString();
				break;

			}
		}
		else{

			result = "";
		}
		return result.toString();
	}

	/********************************************** Fetch Data from ES Repository ****************************************************************************/

	// Sends a search string to the remote ES Server and returns the raw response

	public static String getElasticSearchQueryResult(String serverUrl,String host,String searchString){

		StringBuilder sb=new StringBuilder();


		String http=serverUrl;
		HttpURLConnection urlConnection = null;
		try{
			URL url = new URL(http);
			urlConnection = (HttpURLConnection) url.openConnection();
			// Output is enabled so the multi_match body can be written to the POST request.
			urlConnection.setDoOutput(true);
			urlConnection.setRequestMethod("POST");
			urlConnection.setUseCaches(false);
			urlConnection.setConnectTimeout(50000);
			urlConnection.setReadTimeout(50000);
			urlConnection.setRequestProperty("Content-Type", "application/json");
			urlConnection.setRequestProperty("Host", host);
			urlConnection.connect();

			OutputStreamWriter out = new   OutputStreamWriter(urlConnection.getOutputStream());

			// escape handles quotes and backslashes in the search text, so the generated body
			// stays valid JSON.
			out.write(formQueryStr(searchString));
			out.close();

			int HttpResult =urlConnection.getResponseCode(); 
			// Any status other than 200 returns null without reading the body, so callers must be
			// ready for null.
			if(HttpResult ==200){


				BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(),"utf-8"));

				String line = null;  
				while ((line = br.readLine()) != null) {  
					sb.append(line).append("\n"); 
				}  
				br.close(); 

				return sb.toString();

			}else{
				return null;
			}
		}catch (MalformedURLException e){
			LOG.error(e);
			return null;
		}catch(IOException e){
			LOG.error(e);
			return null;
		}
		catch(Exception e){
			LOG.error(e);
			return null;
		}
		finally{
			if (urlConnection!=null){
				urlConnection.disconnect();
			}
		}

	}

	public static String getElasticSearchQueryResultByCollectionName(String serverUrl,String host,String collectionName,String fieldName,String startDateRange,String endDateRange){

		StringBuilder sb=new StringBuilder();

		String http="";
		HttpURLConnection urlConnection = null;
		try{

			// Both range bounds must be non-empty to send a filtered _search with a body;
			// otherwise the URL alone requests up to 10000 hits of every document through q=*:*.
			if(startDateRange!=null && !startDateRange.equals("")  && endDateRange!=null && !endDateRange.equals("")){
				http=serverUrl+"/"+collectionName+"/_search";
			}
			else{
				http=serverUrl+"/"+collectionName+"/_search?pretty=true&size=10000&q=*:*";

			}
			URL url = new URL(http);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setDoOutput(true);
			urlConnection.setRequestMethod("POST");
			urlConnection.setUseCaches(false);
			urlConnection.setConnectTimeout(50000);
			urlConnection.setReadTimeout(50000);
			urlConnection.setRequestProperty("Content-Type", "application/json");
			urlConnection.setRequestProperty("Host", host);
			urlConnection.connect();

			// A date range filter is sent as the request body
			if(startDateRange!=null && !startDateRange.equals("")  && endDateRange!=null && !endDateRange.equals("")){
				OutputStreamWriter out = new   OutputStreamWriter(urlConnection.getOutputStream());

				out.write(filterDateQueryStr(fieldName,startDateRange,endDateRange));
				out.close();
			}

			int HttpResult =urlConnection.getResponseCode(); 
			if(HttpResult ==200){


				BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(),"utf-8"));

				String line = null;  
				while ((line = br.readLine()) != null) {  
					sb.append(line).append("\n"); 
				}  
				br.close(); 

				return sb.toString();

			}else{
				return null;
			}
		}catch (MalformedURLException e){
			LOG.error(e);
			return null;
		}catch(IOException e){
			LOG.error(e);
			return null;
		}
		catch(Exception e){
			LOG.error(e);
			return null;
		}
		finally{
			if (urlConnection!=null){
				urlConnection.disconnect();
			}
		}

	}

	//This method will parse the ES JSON data string and return the source data in the form of List.

	public static List<String> generateJsonOutput(String jsonInput){

		JSONParser parser=new JSONParser();

		JSONObject inputJsonObj=null;

		List<String> resultList=new ArrayList<String>();

		try {
			inputJsonObj = (JSONObject) parser.parse(jsonInput);

			JSONObject hitsObj = (JSONObject)inputJsonObj.get("hits");
			JSONArray responseArr=(JSONArray)hitsObj.get("hits");

			Iterator i = responseArr.iterator();

			// take each value from the json array separately
			while (i.hasNext()) {
				JSONObject jsonObj = (JSONObject) i.next();
				// The score is stored into the source object under "score", overwriting any source
				// field that already has that name.
				String score=jsonObj.get("_score").toString();
				JSONObject sourceObj=(JSONObject) jsonObj.get("_source");
				sourceObj.put("score", score);
				resultList.add(sourceObj.toJSONString());
			}

			return resultList;
		} 
		catch (Exception e) {
			LOG.error(e);
		}

		// Input that fails to parse, or that lacks hits.hits, gives null instead of an empty list.
		return null;
	}

	//This method will build the search query which is to be searched in Elastic Search's "multi_match" query type
	private static String formQueryStr(String searchString){
		StringBuilder sb=new StringBuilder();
		try{
			sb.append("\n");
			sb.append("{");
			sb.append("\n");

			sb.append("\t" + " \"query\":{");
			sb.append("\n");

			sb.append("\t\t" + " \"multi_match\" : {");
			sb.append("\n");

			// For the search text abc this line writes "query":"abc", matched against the _all
			// field.
			sb.append("\t\t\t"+ " \"query\":\""+JSONObject.escape(searchString)+"\",");
			sb.append("\n");

			sb.append("\t\t\t"+ " \"fields\":[\"_all\"]");
			sb.append("\n");

			sb.append("\t\t\t"+ " }");
			sb.append("\n");

			sb.append("\t\t"+ " }");
			sb.append("\n");

			sb.append("\t"+ " }");
		}catch(Exception e){
			LOG.error(e);
		}

		return sb.toString();
	}


	/**
	 * Builds a bool query with a single range clause. gt and lt exclude both bounds, so records
	 * exactly on the start or end value are left out. At most 10000 hits are returned, starting
	 * from the first.
	 */
	private static String filterDateQueryStr(String fieldName,String startDateRange,String endDateRange){

		StringBuilder sb=new StringBuilder();
		try{

			sb.append("\n");
			sb.append("{");
			sb.append("\n");

			sb.append("\"query\": {");
			sb.append("\n");

			sb.append("\"bool\": {");
			sb.append("\n");

			sb.append("\"must\": [");
			sb.append("\n");

			sb.append("{");
			sb.append("\n");

			sb.append("\"range\": {");
			sb.append("\n");

			sb.append("\""+JSONObject.escape(fieldName)+"\": {");
			sb.append("\n");

			sb.append("\"gt\": \""+JSONObject.escape(startDateRange)+"\",");
			sb.append("\n");

			sb.append("\"lt\": \""+JSONObject.escape(endDateRange)+"\"");
			sb.append("\n");

			sb.append("}");
			sb.append("\n");

			sb.append("}");
			sb.append("\n");

			sb.append("}");
			sb.append("\n");

			sb.append("],");
			sb.append("\n");

			sb.append("\"must_not\": [ ],");
			sb.append("\n");

			sb.append("\"should\": [ ]");
			sb.append("\n");

			sb.append("}");
			sb.append("\n");

			sb.append("},");

			sb.append("\"from\": 0,");
			sb.append("\n");

			sb.append("\"size\": 10000,");
			sb.append("\n");

			sb.append("\"sort\": [ ],");
			sb.append("\n");

			sb.append("\"aggs\": { }");
			sb.append("\n");

			sb.append("}");
			sb.append("\n");

		} catch (Exception e) {
			e.printStackTrace();
		}

		return sb.toString();
	}

	public static Map<String,String> getCollectionsFromES(String serverUrl,String port,List<String> collectionNames,String fieldName,String startDateRange,String endDateRange){

		JSONArray jsonArray=new JSONArray();
		Map<String,String> collectionRecordsMap=new HashMap<String,String>();

		try{
			// An empty name list returns an empty map.
			if(collectionNames.size()>0){
				for(String collectionName:collectionNames){
					jsonArray=new JSONArray();
					// The port argument is passed on as the Host header value.
					String output=getElasticSearchQueryResultByCollectionName(serverUrl,port,collectionName,fieldName,startDateRange,endDateRange);
					// A failed query yields a null string and then a null list, and the resulting
					// exception reaches the catch. That catch returns the map holding only the
					// collections processed before this one.
					List<String> outputList=generateJsonOutput(output);


					// Each value is List.toString of the hit strings: the JSON objects joined by
					// ", " inside square brackets.
					collectionRecordsMap.put(collectionName, outputList.toString());


				}

				return collectionRecordsMap;
			}

		}catch(Exception e){
			return collectionRecordsMap;
		}
		return collectionRecordsMap;
	}

	/**
	 * Wraps getCollectionsFromES, which already catches its own exceptions, so the catch here
	 * serves only as a second guard.
	 */
	public static Map<String,String> getCollectionDataFromES(String serverUrl,String port,List<String> collectionNames,String fieldName, String startDateRange,String endDateRange){
		Map<String, String> outPutMap=new HashMap<String,String>();
		try{
			outPutMap=getCollectionsFromES(serverUrl,port,collectionNames,fieldName,startDateRange,endDateRange);
			return outPutMap;
		}catch(Exception e){
			e.printStackTrace();
			return outPutMap;

		}

	}

	/**
	 * Runs one sample range query against a local server and discards the result.
	 */
	public static void main(String args[]){

		ElasticSearchUtilities eus=new ElasticSearchUtilities();

		String result = eus.getElasticSearchQueryResultByCollectionName("http://localhost:9200","9200","testcases","createdDate","2018-07-22","2018-07-24");

	}


}
