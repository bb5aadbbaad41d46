/*
 * Checks JSONProcessing's filtering and reshaping on a fixed array of three tickets. The filter
 * helper always passes true for the boolean flag and parses the JSON result; the tests read its
 * status and filteredData fields. values pulls one field from each filtered record, in order.
 */
package com.hcl.ers.optimus.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.Test;

public class JSONProcessingTest {

	private static final String TICKETS = "[{\"team\":\"A\",\"state\":\"open\"},{\"team\":\"B\",\"state\":\"closed\"},"
			+ "{\"team\":\"A\",\"state\":\"Closed\"}]";

	private static JSONObject filter(String filter, String operator) throws Exception {
		return (JSONObject) new JSONParser().parse(
				JSONProcessing.getFilterDataFromJSONArrayOfJSONObject(TICKETS, filter, true, operator));
	}

	private static List<Object> values(JSONObject result, String key) {
		List<Object> values = new ArrayList<Object>();
		for (Object record : (JSONArray) result.get("filteredData")) {
			values.add(((JSONObject) record).get(key));
		}
		return values;
	}

	@Test
	public void filtersWithAndOrNot() throws Exception {
		JSONObject and = filter("{\"team\":\"A\",\"state\":\"closed\"}", "AND");
		assertEquals("Success", and.get("status"));
		// With the flag set, closed matches the record that holds Closed, and that is the only
		// record with team A as well.
		assertEquals(Arrays.asList("Closed"), values(and, "state"));
		// OR keeps a record that matches either field: the first ticket by state open, the second
		// by team B. The third ticket matches neither.
		assertEquals(Arrays.asList("open", "closed"), values(filter("{\"team\":\"B\",\"state\":\"open\"}", "OR"), "state"));
		// NOT keeps the records that fail the filter, here the only ticket outside team A.
		assertEquals(Arrays.asList("B"), values(filter("{\"team\":\"A\"}", "NOT"), "team"));
	}

	@Test
	public void aFilterThatIsNoObjectIsReported() throws Exception {
		// An array where an object is expected gives a Failed status and a message instead of an
		// exception.
		JSONObject result = filter("[\"A\"]", "AND");
		assertEquals("Failed", result.get("status"));
		assertTrue(result.get("message").toString().startsWith("Invalid filter content format"));
	}

	@Test
	public void shapesRecords() throws Exception {
		JSONArray records = (JSONArray) new JSONParser().parse(TICKETS);
		// Two distinct teams give two unique records, team A groups two tickets, and selecting
		// state leaves only that key in each record.
		assertEquals(2, JSONProcessing.getUniqueJsonObjects(records, Arrays.asList("team")).size());
		assertEquals(2, JSONProcessing.getUniqueColumnAsKeyWithMultipleRecordsAsValues(records, "team").get("A").size());
		assertEquals("{\"state\":\"open\"}",
				JSONProcessing.getSelectedColumnsFromJsonObjects(records, Arrays.asList("state")).get(0).toString());
	}

	@Test
	public void uniqueRecordsKeepValuesThatOnlyJoinToTheSameText() throws Exception {
		// Joining a and b gives 123 for both records, yet both records stay, so uniqueness
		// compares the values themselves and not their concatenation.
		JSONArray records = (JSONArray) new JSONParser().parse("[{\"a\":\"1\",\"b\":\"23\"},{\"a\":\"12\",\"b\":\"3\"}]");
		assertEquals(2, JSONProcessing.getUniqueJsonObjects(records, Arrays.asList("a", "b")).size());
	}
}
