package com.hcl.ers.optimus.mongoprocess;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.bson.BsonArray;
import org.bson.BsonDocument;
import org.bson.BsonValue;
import org.bson.Document;

import com.mongodb.MongoClient;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;

/*
 * Copies collections between MongoDB and the map shape the Elasticsearch helpers use:
 * collection name to a JSON array text such as "[{...}, {...}]".
 */
public class MongoProcessing {
	private static final Log log = LogFactory.getLog(MongoProcessing.class);

	/**
	 * Maps each collection name to its documents whose filterColumnName date is on or after
	 * filterDate, as a JSON array text. A field stored as a string is not a date, so it never
	 * matches the filter.
	 */
	public static Map<String,String> getRecordsFromMongoDBBasedOnDateFilter(String host, Integer port, String mongoDbName, List<String> collectionNames, String filterColumnName, Date filterDate){
		Map<String,String> collectionRecordsMap=new HashMap<String,String>();
		MongoClient mongoClient=new MongoClient(host, port);
		try{
			MongoDatabase database=mongoClient.getDatabase(mongoDbName);
			for(String collectionName:collectionNames){
				List<String> records=new ArrayList<String>();
				for(Document document:database.getCollection(collectionName).find(Filters.gte(filterColumnName, filterDate))){
					records.add(document.toJson());
				}
				log.info("Records read from "+collectionName+" : "+records.size());
				collectionRecordsMap.put(collectionName, records.toString());
			}
		}
		finally{
			mongoClient.close();
		}
		return collectionRecordsMap;
	}

	/**
	 * Inserts every object of each JSON array text into the collection named by its key.
	 */
	public static void insertRecordsIntoMongoDB(String host, Integer port, String mongoDbName, Map<String,String> collectionDataMap){
		MongoClient mongoClient=new MongoClient(host, port);
		try{
			MongoDatabase database=mongoClient.getDatabase(mongoDbName);
			for(Map.Entry<String,String> entry:collectionDataMap.entrySet()){
				MongoCollection<BsonDocument> collection=database.getCollection(entry.getKey(), BsonDocument.class);
				BsonArray records=BsonArray.parse(entry.getValue());
				for(BsonValue record:records){
					collection.insertOne(record.asDocument());
				}
				log.info("Records inserted into "+entry.getKey()+" : "+records.size());
			}
		}
		finally{
			mongoClient.close();
		}
	}
}
