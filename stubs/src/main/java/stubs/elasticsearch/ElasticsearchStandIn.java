/*
 * A stand-in for an Elasticsearch 5 server, for tests and local runs: a small HTTP server that keeps
 * the documents POSTed to /{index}/{type} in memory and answers /{index}/_search from them with
 * every document when the request has no body (as for q=*:*), a bool "must" of range gt/lt
 * filters (compared as text, so ISO dates order correctly) and a multi_match on _all (the score is
 * the number of query words found). Hits come back in the
 * {"hits":{"hits":[{"_score":...,"_source":...}]}} shape.
 */
package stubs.elasticsearch;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ElasticsearchStandIn {

	/** index name to its documents, each a JSON object with _index, _type, _id and _source */
	private final Map<String, List<JSONObject>> indices = new LinkedHashMap<String, List<JSONObject>>();

	/** Starts the stand-in on 127.0.0.1 at the given port (0 picks a free one). */
	public static HttpServer start(int port) throws IOException {
		final ElasticsearchStandIn standIn = new ElasticsearchStandIn();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> standIn.handle(exchange));
		server.start();
		return server;
	}

	/** Runs the stand-in until the process is stopped; the port is the first argument, 9200 by default. */
	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 9200);
		System.out.println("Elasticsearch stand-in listening on http://127.0.0.1:" + server.getAddress().getPort());
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		JSONObject answer;
		try {
			List<String> path = new ArrayList<String>();
			for (String part : exchange.getRequestURI().getPath().split("/")) {
				if (!part.isEmpty()) {
					path.add(part);
				}
			}
			String body = read(exchange.getRequestBody());
			if (path.size() == 2 && path.get(1).equals("_search")) {
				if (indices.containsKey(path.get(0))) {
					JSONObject query = body.trim().isEmpty() ? null : (JSONObject) ((JSONObject) new JSONParser().parse(body)).get("query");
					answer = search(indices.get(path.get(0)), query);
				} else {
					status = 404;
					answer = error("index_not_found_exception", "no such index [" + path.get(0) + "]");
				}
			} else if (path.size() == 2 && exchange.getRequestMethod().equals("POST")) {
				JSONObject document = new JSONObject();
				List<JSONObject> indexDocuments = indices.get(path.get(0));
				if (indexDocuments == null) {
					indexDocuments = new ArrayList<JSONObject>();
					indices.put(path.get(0), indexDocuments);
				}
				document.put("_index", path.get(0));
				document.put("_type", path.get(1));
				document.put("_id", String.valueOf(indexDocuments.size() + 1));
				document.put("_source", new JSONParser().parse(body));
				indexDocuments.add(document);
				answer = new JSONObject();
				answer.put("_index", path.get(0));
				answer.put("_type", path.get(1));
				answer.put("_id", document.get("_id"));
				answer.put("result", "created");
				answer.put("created", true);
				status = 201;
			} else {
				throw new IllegalArgumentException("not supported: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
			}
		} catch (Exception e) {
			status = 400;
			answer = error("parse_exception", String.valueOf(e.getMessage()));
		}
		send(exchange, status, answer);
	}

	private static JSONObject search(List<JSONObject> documents, JSONObject query) {
		JSONArray hits = new JSONArray();
		for (JSONObject document : documents) {
			double score = score(query, (JSONObject) document.get("_source"));
			if (score > 0) {
				JSONObject hit = new JSONObject(document);
				hit.put("_score", score);
				hits.add(hit);
			}
		}
		hits.sort((a, b) -> Double.compare((Double) ((JSONObject) b).get("_score"), (Double) ((JSONObject) a).get("_score")));
		JSONObject hitsObject = new JSONObject();
		hitsObject.put("hits", hits);
		JSONObject answer = new JSONObject();
		answer.put("hits", hitsObject);
		return answer;
	}

	/** 0 when the document does not match the query, else its score. */
	private static double score(JSONObject query, JSONObject source) {
		if (query == null) {
			return 1;
		}
		if (query.containsKey("bool")) {
			double score = 1;
			for (Object must : (List<?>) ((JSONObject) query.get("bool")).get("must")) {
				score = score * score((JSONObject) must, source);
			}
			return score;
		}
		if (query.containsKey("range")) {
			for (Object entry : ((JSONObject) query.get("range")).entrySet()) {
				Object value = source.get(((Map.Entry<?, ?>) entry).getKey());
				JSONObject bounds = (JSONObject) ((Map.Entry<?, ?>) entry).getValue();
				if (value == null
						|| bounds.containsKey("gt") && value.toString().compareTo(bounds.get("gt").toString()) <= 0
						|| bounds.containsKey("lt") && value.toString().compareTo(bounds.get("lt").toString()) >= 0) {
					return 0;
				}
			}
			return 1;
		}
		if (query.containsKey("multi_match")) {
			JSONObject match = (JSONObject) query.get("multi_match");
			List<String> words = new ArrayList<String>();
			for (Object value : source.values()) {
				words.addAll(words(String.valueOf(value)));
			}
			double score = 0;
			for (String word : words(match.get("query").toString())) {
				if (words.contains(word)) {
					score++;
				}
			}
			return score;
		}
		throw new IllegalArgumentException("query not supported: " + query.keySet());
	}

	private static List<String> words(String text) {
		List<String> words = new ArrayList<String>(Arrays.asList(text.toLowerCase().split("[^\\p{L}\\p{N}]+")));
		words.remove("");
		return words;
	}

	private static JSONObject error(String type, String reason) {
		JSONObject error = new JSONObject();
		error.put("type", type);
		error.put("reason", reason);
		JSONObject answer = new JSONObject();
		answer.put("error", error);
		return answer;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private static void send(HttpExchange exchange, int status, JSONObject answer) throws IOException {
		byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
