/*
 * Points the bot REST clients at a local HTTP server on /brun. The server keeps the last request
 * body and answers with JSON that names the request method. The status field sets the response
 * code, so a test can switch it to 500 midway. Both fields are volatile because the handler runs
 * on the server's own thread; each test parses what was sent and checks the string the client
 * returned.
 */
package com.hcl.ers.optimus.json;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class BotRestClientTest {

	private HttpServer server;
	private String url;
	/**
	 * Body of the most recent request, written by the handler thread and read by the test.
	 */
	private volatile String received;
	private volatile int status = 200;

	@Before
	public void startBotServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/brun", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream in = exchange.getRequestBody();
			// Reads byte by byte until end of stream, so the whole body is kept whatever its
			// length.
			for (int b; (b = in.read()) >= 0;) {
				body.write(b);
			}
			received = new String(body.toByteArray(), StandardCharsets.UTF_8);
			byte[] answer = ("{\"accepted\":\"" + exchange.getRequestMethod() + "\"}").getBytes(StandardCharsets.UTF_8);
			// The answer's length is known in advance, so it is sent as a fixed content length.
			exchange.sendResponseHeaders(status, answer.length);
			OutputStream out = exchange.getResponseBody();
			out.write(answer);
			out.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/brun";
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void triggerRequestReturnsTheServersAnswer() throws Exception {
		String answer = new TriggerBotRestClientUtil().processTriggerBotRequest("BomBot", "Demo", "in/a.xlsx", "out", url);
		assertEquals("{\"accepted\":\"POST\"}", answer);
		JSONObject sent = (JSONObject) new JSONParser().parse(received);
		assertEquals("BomBot", sent.get("botname"));
		// triggertype is sent as manual even though no argument supplies it.
		assertEquals("manual", sent.get("triggertype"));
		assertEquals("in/a.xlsx", ((JSONObject) sent.get("input")).get("inputFileLocationPath"));
	}

	@Test
	public void triggerRequestWithDataSendsBothRecords() throws Exception {
		// The two record strings are sent as objects in one data array, in argument order.
		String answer = new SendBotResponseRestApiUtil().processTriggerBotRequest1("BomBot", "Demo", "1001", "{\"Item_Id\":\"A\"}", "{\"Item_Id\":\"B\"}", url);
		assertEquals("{\"accepted\":\"POST\"}", answer);
		JSONObject sent = (JSONObject) new JSONParser().parse(received);
		assertEquals("1001", sent.get("requestId"));
		assertEquals("[{\"Item_Id\":\"A\"},{\"Item_Id\":\"B\"}]", ((JSONArray) sent.get("data")).toJSONString());
	}

	@Test
	public void botResponseGivesTheStatusAndAnyOtherStatusGivesEmpty() throws Exception {
		// On a 200 reply, sendBotResponse returns the status as text and posts the body unchanged.
		assertEquals("200", TriggerBotRestClientUtil.sendBotResponse(url, "{\"result\":\"done\"}"));
		assertEquals("{\"result\":\"done\"}", received);
		status = 500;
		assertEquals("", SendBotResponseRestApiUtil.sendBotResponse(url, "{\"result\":\"done\"}"));
		// After the switch to 500, both the response sender and the trigger request give an empty
		// string instead of the server's body.
		assertEquals("", new TriggerBotRestClientUtil().processTriggerBotRequest("BomBot", "Demo", "in", "out", url));
	}
}
