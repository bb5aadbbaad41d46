/*
 * Posts JSON to a REST endpoint with the Jersey 1.x client, either to trigger a bot run or to
 * deliver a bot's output. The trigger builders assemble a payload from file locations, or from a
 * request id and two JSON data strings, and return the response body. sendBotResponse reposts a
 * serialised JSON object with a UTF-8 JSON content type and returns the status as text. Each call
 * creates a Client and destroys it after reading a 200 body or before raising a non-200 status.
 * That exception is caught in the same method, so callers get "" and a printed stack trace.
 */
package com.hcl.ers.optimus.json;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class TriggerBotRestClientUtil {
	
	
	/**
	 * Sends
	 * {"botname","project","triggertype":"manual","input":{inputFileLocationPath,outputFileLocationPath}};
	 * returns the response body, or "" on failure.
	 */
	public String  processTriggerBotRequest(String botProfileName, String projectName, String inputFileLocationPath, String outputFileLocationPath,String restUrl ){
		
		String resp = "",output="";
		try {
			JSONObject keyObj = new JSONObject();
			JSONObject inputOutputObj= new JSONObject();
			keyObj.put("botname", botProfileName);
			keyObj.put("project", projectName); 
			keyObj.put("triggertype", "manual");
			inputOutputObj.put("inputFileLocationPath",inputFileLocationPath);
			inputOutputObj.put("outputFileLocationPath",outputFileLocationPath);
			keyObj.put("input", inputOutputObj);

			System.out.println("finaljson>>>>"+keyObj.toJSONString());
			System.out.println("resturl>>>"+restUrl);
			
			Client client = Client.create();

			WebResource webResource = client
			   .resource(restUrl);

			ClientResponse response = webResource.accept("application/json")
                   .post(ClientResponse.class,keyObj.toJSONString() );
			System.out.println("response.getStatus()>>>>"+response.getStatus());
			
			// Only exactly 200 succeeds; other 2xx codes are treated as errors too.
			if (response.getStatus() != 200) {
			   response.close();
			   client.destroy();
			   throw new RuntimeException("Failed : HTTP error code : "
				+ response.getStatus());
			}

			output = response.getEntity(String.class);
			// Destroyed only after the body has been read into output, so the returned string is
			// already complete.
			client.destroy();

			System.out.println("Output from runtime Server .... \n");
			System.out.println(output);
			} catch (Exception e) {
				e.printStackTrace();
			}
		return output;
		
		
	}
	
	
	/**
	 * Adds requestId and a fixed documentfilesPath, and sends data1 then data2, each parsed as
	 * JSON, as the "data" array. Invalid or null data text fails before any request and returns
	 * "".
	 */
	public String  processTriggerBotRequest1(String botProfileName, String projectName, String requestId,String data1, String data2,String restUrl ){
		
		String resp = "",output="";
		try {
			JSONParser jsonParser_process = new JSONParser();
			JSONObject keyObj = new JSONObject();
			
			JSONArray dataArr= new JSONArray();
			JSONObject finalObj= new JSONObject();
			keyObj.put("botname", botProfileName);
			keyObj.put("project", projectName);
			keyObj.put("requestId", requestId);
			keyObj.put("triggertype", "manual");
			keyObj.put("documentfilesPath", "D:\\test\\");
			dataArr.add(jsonParser_process.parse(data1.toString()));
			dataArr.add(jsonParser_process.parse(data2.toString()));
			keyObj.put("data", dataArr);

			System.out.println("finaljson>>>>"+keyObj.toJSONString());
			System.out.println("resturl>>>"+restUrl);
			
			Client client = Client.create();

			WebResource webResource = client
			   .resource(restUrl);

			ClientResponse response = webResource.accept("application/json")
                   .post(ClientResponse.class,keyObj.toJSONString() );
			System.out.println("response.getStatus()>>>>"+response.getStatus());
			
			if (response.getStatus() != 200) {
			   response.close();
			   client.destroy();
			   throw new RuntimeException("Failed : HTTP error code : "
				+ response.getStatus());
			}

			output = response.getEntity(String.class);
			client.destroy();

			System.out.println("Output from runtime Server .... \n");
			System.out.println(output);
			} catch (Exception e) {
				e.printStackTrace();
			}
		return output;
		
		
	}
	
	
	/**
	 * jsonOutput must parse to a JSON object; any other shape fails before sending. Returns "200"
	 * on success and "" otherwise; the response body is only printed.
	 */
	public static String sendBotResponse(String restUrl, String jsonOutput) {
		String resp = "", output = "";
		try {
			System.out.println("Calling sendBotResponse...." + jsonOutput);
			System.out.println("restUrl...." + restUrl);
			JSONParser botParser = new JSONParser();
			JSONObject outputJsonObj = new JSONObject();
			outputJsonObj = (JSONObject) botParser.parse(jsonOutput);

			System.out.println("finaljson outputJsonObj>>>>" + outputJsonObj.toJSONString());
			System.out.println("resturl>>>" + restUrl);

			Client client = Client.create();

			WebResource webResource = client.resource(restUrl);

			// Declares the body as UTF-8 JSON; no Accept header is set.
			ClientResponse response = webResource.header("Content-Type", "application/json;charset=UTF-8")
					.post(ClientResponse.class, outputJsonObj.toJSONString());

			System.out.println("response.getStatus()>>>>" + response.getStatus());

			if (response.getStatus() != 200) {
				response.close();
				client.destroy();
				throw new RuntimeException("Failed : HTTP error code : " + response.getStatus());
			}

			output = response.getEntity(String.class);
			client.destroy();
			resp = new StringBuilder().append(response.getStatus()).toString();
			System.out.println("Output from runtime Server .... \n");
			System.out.println(output);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resp;
	}
	
	
	/**
	 * Sends one sample trigger carrying two item records to an endpoint on localhost.
	 */
	public static void main(String[] args) {
		TriggerBotRestClientUtil triggerBotRestClientUtil = new TriggerBotRestClientUtil();

		triggerBotRestClientUtil.processTriggerBotRequest1("BomStdBot__BomStdBot","DemoProject","1001","{\"Item_Id\":\"R5C4145P\",\"Rev_Id\":\"B\",\"Item_Legacy_name\":\"15L CYCLER DRAINAGE BAG - MULTILINGUAL\"}","{\"Item_Id\":\"R5C4427\",\"Rev_Id\":\"D\",\"Item_Legacy_name\":\"5-PRONG MANIFOLD SET (WITH LUER CONNECTORS)\"}","http://localhost:8888/brun" );

	}


	
}
