package com.hcl.atf.taf.objectrepository;

import java.util.Map;

/**
 * Opens the object repository a data source describes.
 */
public class ObjectRepositoryManagerFactory
{
	/**
	 * type "Excel" with the properties FileName (empty for an empty repository), WorkSheetName
	 * and Browser; "Application Type" is not needed to read the sheet.
	 */
	public static TAFObjectRepositoryManager getObjectRepositoryManager(String type,
			Map<String, String> properties) throws Exception
	{
		return new TAFObjectRepositoryManager(properties.get("FileName"),
				properties.get("WorkSheetName"), properties.get("Browser"));
	}
}
