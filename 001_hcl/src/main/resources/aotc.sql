-- Database of the ATT-MODE page objects and their methods (ATTPageObjectsDbConnector).
-- Column order follows the connector's positional inserts.
CREATE DATABASE IF NOT EXISTS aotc;
USE aotc;
CREATE TABLE IF NOT EXISTS amdocs_page_objects (
  amdocsPageObjectId INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255),
  packageName VARCHAR(255),
  createdDate DATE NULL,
  createdBy INT,
  projectId INT,
  testCaseId INT
);
CREATE TABLE IF NOT EXISTS amdocs_page_methods (
  amdocsPageMethodId INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  methodName VARCHAR(255),
  params TEXT,
  paramTypes TEXT,
  returnType VARCHAR(255),
  amdocsPageObjectId INT
);
