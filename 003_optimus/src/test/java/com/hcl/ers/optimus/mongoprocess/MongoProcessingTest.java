/*
 * Round-trips records through TextProcessing's Mongo helpers, using an in-memory Mongo server
 * bound to a free local port. Records are inserted into one collection. They are then read back
 * from that collection and from a collection never written, filtered on createdDate from a cut-off
 * date.
 */
package com.hcl.ers.optimus.mongoprocess;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.Test;

import com.hcl.ers.optimus.textprocessing.TextProcessing;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoProcessingTest {

	@Test
	public void insertedRecordsOnOrAfterTheDateComeBack() throws Exception {
		MongoServer server = new MongoServer(new MemoryBackend());
		try {
			int port = server.bind().getPort();
			// The $date wrappers are extended JSON, so createdDate is stored as a date value and
			// not as a string.
			String records = "[{\"title\":\"Login\",\"createdDate\":{\"$date\":\"2018-07-22T00:00:00Z\"}},"
					+ "{\"title\":\"Search\",\"createdDate\":{\"$date\":\"2018-07-23T00:00:00Z\"}},"
					+ "{\"title\":\"Logout\",\"createdDate\":{\"$date\":\"2018-07-24T00:00:00Z\"}}]";
			TextProcessing.insertDataFromMongo("127.0.0.1", port, "optimus", Collections.singletonMap("testcases", records));
			// As the test name and the assertions show, only records on or after the cut-off come
			// back: here the 23rd and the 24th, in insertion order.
			Map<String, String> read = TextProcessing.getDataFromMongo("127.0.0.1", port, "optimus",
					Arrays.asList("testcases", "empty"), "createdDate", new Date(1532304000000L));
			JSONArray found = (JSONArray) new JSONParser().parse(read.get("testcases"));
			assertEquals(2, found.size());
			assertEquals("Search", ((JSONObject) found.get(0)).get("title"));
			assertEquals("Logout", ((JSONObject) found.get(1)).get("title"));
			// A collection with no documents gives the text [] and not a missing key.
			assertEquals("[]", read.get("empty"));
		} finally {
			server.shutdownNow();
		}
	}
}
