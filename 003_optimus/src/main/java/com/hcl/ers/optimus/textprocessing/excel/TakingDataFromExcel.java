package com.hcl.ers.optimus.textprocessing.excel;

import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class TakingDataFromExcel {
	
	public static void main(String[] args) {
		try {
		FileInputStream inputStream = new FileInputStream(new File("D:\\Workspace\\input\\Sample_DeploymentData.xls"));
		// HSSFWorkbook reads only the older .xls format.
		Workbook workbook = new HSSFWorkbook(inputStream);
		Sheet sheet = workbook.getSheetAt(0);
		Iterator<Row> iterator = sheet.iterator();
		int i = 5;
		while(iterator.hasNext()){
			// advance on every pass so the loop ends; only the first row is printed
			Row row = iterator.next();
			if(i<=5) {
			Iterator<Cell> cellIterator = row.iterator();
			while(cellIterator.hasNext()){
				Cell cell = cellIterator.next();
				// Each cell is printed as text, whatever its type; a formula with a text result
				// prints that text rather than the formula.
				System.out.println(cell.getCellType() == Cell.CELL_TYPE_FORMULA
						&& cell.getCachedFormulaResultType() == Cell.CELL_TYPE_STRING ? cell.getStringCellValue() : cell.toString());
			}
		}
		i++;
	}
		inputStream.close();
		}catch(Exception e) {
			e.printStackTrace();
			
		}
	}

}
