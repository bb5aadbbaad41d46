/*
 * Opens an .xlsx workbook through Fillo, selects the rows of sheet "Report" whose Team Name is
 * Delivery, prints their count and each Team Name, then closes the recordset before the
 * connection.
 */
package com.hcl.ers.optimus.date.util;

import com.codoid.products.fillo.Connection;
import com.codoid.products.fillo.Fillo;
import com.codoid.products.fillo.Recordset;

public class FiloTest {

	public static void main(String args[]) throws Exception {
		
		Fillo fillo=new Fillo();
		Connection connection = fillo.getConnection("D:\\SampleProject\\Tech Support & Sample Places Pending Confirmation and Pending reopen.xlsx");
		String strQuery="Select * from Report";
		Recordset recordset = connection.executeQuery(strQuery).where("\"Team Name = 'Delivery'\"");
		System.out.println(">>>>>>"+recordset.getCount());
		while( recordset.next() ){
			System.out.println(recordset.getField("Team Name"));
		}
		recordset.close();
		connection.close();
	}

}
