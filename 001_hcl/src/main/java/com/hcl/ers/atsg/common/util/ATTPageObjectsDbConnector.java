/*
 * Stores page-object and page-method records in two tables over one JDBC connection, inserting a
 * row when a lookup by its key finds none and updating the found row otherwise. Each add and get
 * method first opens the connection through readConnectionDetailsFromPropertiesFile when the
 * connection field is null. All methods share the connection and the stmt field, so calls on one
 * instance must not overlap. The lookups return the id in column 1 of a matching row, or 0 when
 * none match, and the add methods take that 0 as the signal to insert.
 */
package com.hcl.ers.atsg.common.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class responsible for making connection to the database.
 */
public class ATTPageObjectsDbConnector {
	public Log log = LogFactory
			.getLog(com.hcl.ers.atsg.common.util.ATTPageObjectsDbConnector.class);

	DataSource dataSource = null;
	/**
	 * Opened on demand by the data methods and cleared by closeConnection; while it is null, every
	 * add or get call opens a new one first.
	 */
	Connection connection = null;
	/**
	 * Shared by all methods: each prepares into it and closes it before returning, so the lookup
	 * inside an add method closes its statement before the insert or update replaces the field.
	 */
	PreparedStatement stmt = null;
	int userId;
	int projectId;
	String packageName = "";

	/**
	 * The leading null lets the database assign the key; addPageObjects fills the six markers with
	 * name, package name, a null date, user id, project id and testCaseId.
	 */
	String insertPageObjectsSqlQuery = " insert into amdocs_page_objects values(null,?,?,?,?,?,?) ";

	/**
	 * Name, package and project together form the key that addPageObjects uses to decide between
	 * insert and update.
	 */
	String selectPageObjectsSqlQuery = "select * from amdocs_page_objects where name = ? and packageName=? and projectId=?";

	/**
	 * After the null key, the five values are method name, params, param types, return type and
	 * the page id.
	 */
	String insertPageMethodSqlQuery = "insert into amdocs_page_methods values(null,?,?,?,?,?) ";
	String selectPageMethodSqlQuery = "select * from amdocs_page_methods where methodName = ? and amdocsPageObjectId = ?";

	/**
	 * Leaves the project id and the date column as first inserted, since the lookup already
	 * matched on the project.
	 */
	String updatePageObjectsSqlQuery = "update amdocs_page_objects set name = ?,packageName = ?,createdBy = ?,testCaseId = ? where amdocsPageObjectId = ?";
	String updatePageMethodSqlQuery = "update amdocs_page_methods set methodName = ?,params = ?,paramTypes = ?,returnType = ? where amdocsPageMethodId = ?";
	
	String userName = "root";
	String password = "root";
	String driverURL = "jdbc:mysql://localhost:3306/aotc";
	String driverName = "com.mysql.jdbc.Driver";
	/**
	 * Written into every page-object insert and update; it stays 0 unless it is set through the
	 * five-argument constructor.
	 */
	int testCaseId = 0;

	public ATTPageObjectsDbConnector() {
	}

	public ATTPageObjectsDbConnector(String userName, String password,
			String driverURL, String driverName, int testCaseId) {
		this.userName = userName;
		this.password = password;
		this.driverURL = driverURL;
		this.driverName = driverName;
		this.testCaseId = testCaseId;
	}

	/**
	 * Opens the database connection using the configured driver, URL and
	 * credentials.
	 */
	public void readConnectionDetailsFromPropertiesFile() {
		try {
			// Loading the driver class registers it with DriverManager for drivers that do not
			// register themselves.
			Class.forName(driverName);
			connection = DriverManager.getConnection(driverURL, userName,
					password);
			System.out.println("connection == " + connection);
			log.info("connection == " + connection);
		} catch (Exception e) {
			// A failure is only logged, and connection is left as it was.
			log.info("connections failed" + e.getMessage());
		}

	}
	
	public void closeConnection(){
		try{
		if (!connection.isClosed()){
			connection.close();
			// Reset to null so that the next data call opens a new connection instead of using the
			// closed one.
			connection = null;
		}
				
	}
	catch(Exception e){
		
	}
	}


	/**
	 * Returns the id of the matched or newly inserted row, or 0 when an insert reports no row or
	 * no generated key.
	 */
	public int addPageObjects(String name, int userId, int projectId,
			String packageName) throws SQLException {
		if (connection == null) {
			readConnectionDetailsFromPropertiesFile();
		}
		log.info("Inside addPageObjects Object" + name + "  userId=="
				+ userId + "  projectId==" + projectId + "==packageName=="
				+ packageName);
		log.info("connection inside pageObjects" + connection);
		int amdocsPageObjectId = 0;
		// select for a record checking
		amdocsPageObjectId = getPageObjectsByPagename(name, packageName,
				projectId);
		if (amdocsPageObjectId == 0) {
			// RETURN_GENERATED_KEYS is required for getGeneratedKeys to return the new row's id.
			stmt = connection.prepareStatement(insertPageObjectsSqlQuery,
					Statement.RETURN_GENERATED_KEYS);
			stmt.setString(1, name);
			stmt.setString(2, packageName);
			stmt.setDate(3, null);
			stmt.setInt(4, userId);
			stmt.setInt(5, projectId);
			stmt.setInt(6, testCaseId);

			int i = stmt.executeUpdate();
			if (i == 0) {
				log.info("record is not inserted.");
			} else {
				log.info(" records  inserted");
				 try(ResultSet generatedKeys = stmt.getGeneratedKeys();) {
	                  if (generatedKeys.next()) {
	                	  // The long key passes through a string into parseInt, so a key above
	                	  // Integer.MAX_VALUE, such as 2147483648, throws NumberFormatException
	                	  // instead of wrapping to a negative int.
	                	  amdocsPageObjectId = Integer.parseInt((generatedKeys.getLong(1)) + "");

	                     log.info("add amdocsPageObjectId  = >" + amdocsPageObjectId);
	                     
	                  }
	                  else {
	                	  log.info("no rows");
	                  }
	             }
			}

		} else {
			stmt = connection.prepareStatement(updatePageObjectsSqlQuery);
			stmt.setString(1, name);
			stmt.setString(2, packageName);
			stmt.setInt(3, userId);
			stmt.setInt(4, testCaseId);
			stmt.setInt(5, amdocsPageObjectId);

			int j = stmt.executeUpdate();
			if (j == 0) {
				log.info("record is not updated.");
			} else {
				log.info("record is  updated.");
			}
		}

		// Closes the statement that the chosen branch prepared; the lookup has already closed its
		// own.
		stmt.close();
		return amdocsPageObjectId;
	}
	
		

	

	/**
	 * pageName is not used, because a method is found by methodName within pageId. After an insert
	 * this returns 0, since no generated key is read; after an update it returns the existing id.
	 */
	public int addPageMethod(String pageName, String methodName, String params,
			String paramTypes, String returnType, int pageId)
			throws SQLException {
		if (connection == null) {
			readConnectionDetailsFromPropertiesFile();
		}
		int amdocsPageMethodId = 0;
		// select for a record checking
		amdocsPageMethodId = getPageMethodsByPageIdandMethodName(
				methodName, pageId);
		if (amdocsPageMethodId == 0) {
			stmt = connection.prepareStatement(insertPageMethodSqlQuery,
					Statement.RETURN_GENERATED_KEYS);
			stmt.setString(1, methodName);
			stmt.setString(2, params);
			stmt.setString(3, paramTypes);
			stmt.setString(4, returnType);
			stmt.setInt(5, pageId);

			

			int i = stmt.executeUpdate();
			if (i == 0) {
				log.info("record is not inserted.");
			} else {
				log.info(" record is  inserted");
			}

		} else {
			stmt = connection.prepareStatement(updatePageMethodSqlQuery);
			stmt.setString(1, methodName);
			stmt.setString(2, params);
			stmt.setString(3, paramTypes);
			stmt.setString(4, returnType);
			stmt.setInt(5, amdocsPageMethodId);
			int j = stmt.executeUpdate();
			if (j == 0) {
				log.info("record is not updated.");
			} else {
				log.info("record is  updated.");
			}
		}
		stmt.close();
		return amdocsPageMethodId;
	}
	
	/**
	 * When several rows match, the loop keeps the id of the last row returned; when none match,
	 * the result is 0.
	 */
	public int getPageObjectsByPagename(String name, String packageName,
			int projectId) throws SQLException {
		if (connection == null) {
			readConnectionDetailsFromPropertiesFile();
		}
		int amdocsPageObjectId = 0;
		stmt = connection.prepareStatement(selectPageObjectsSqlQuery);
		stmt.setString(1, name);
		stmt.setString(2, packageName);
		stmt.setInt(3, projectId);

		// The try-with-resources block closes the ResultSet first, and the finally block then
		// closes the statement even if reading the rows throws.
		try (ResultSet rs = stmt.executeQuery()) {
		if (rs != null) {
			while (rs.next()) {
				amdocsPageObjectId = rs.getInt(1);
			}
		}
		} finally {
			stmt.close();
		}
		log.info("existed amdocsPageObjectId == " + amdocsPageObjectId);
		return amdocsPageObjectId;

	}
	

	public int getPageMethodsByPageIdandMethodName(String methodName,
			int pageId) throws SQLException {
		if (connection == null) {
			readConnectionDetailsFromPropertiesFile();
		}
		int amdocsPageMethodId = 0;
		stmt = connection.prepareStatement(selectPageMethodSqlQuery);
		stmt.setString(1, methodName);
		stmt.setInt(2, pageId);

		try (ResultSet rs = stmt.executeQuery()) {
		if (rs != null) {
			while (rs.next()) {
				amdocsPageMethodId = rs.getInt(1);
			}
		}
		} finally {
			stmt.close();
		}
		log.info("existed amdocsPageMethodId == " + amdocsPageMethodId);
		return amdocsPageMethodId;

	}

	/**
	 * Opens a connection with the default settings and logs it; nothing closes that connection.
	 */
	public static void main(String args[]) {
		ATTPageObjectsDbConnector at = new ATTPageObjectsDbConnector();
		at.readConnectionDetailsFromPropertiesFile();
		
	}
	

		
	
}
