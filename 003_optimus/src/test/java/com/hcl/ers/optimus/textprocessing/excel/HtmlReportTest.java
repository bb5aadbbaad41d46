package com.hcl.ers.optimus.textprocessing.excel;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.json.simple.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.hcl.ers.optimus.TestFiles;

public class HtmlReportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void countsTicketsPerAssigneeAndDay() throws Exception {
		String html = ExcelTextProcessing.generateHtmlOutput((JSONArray) TestFiles.json("["
				+ "{\"AssignedTo\":\"Bo\",\"Ticket Number\":\"T1\",\"Resolve Date\":\"01/02/18 10:00\"},"
				+ "{\"AssignedTo\":\"Ann\",\"Ticket Number\":\"T2\",\"Resolve Date\":\"01/02/18 11:00\"},"
				+ "{\"AssignedTo\":\"Ann\",\"Ticket Number\":\"T3\",\"Resolve Date\":\"01/03/18 09:00\"}]"));
		assertTrue(html, html.contains("<th bgcolor='#5b84d7'>03-Jan</th><th bgcolor='#5b84d7'>02-Jan</th></tr>"));
		assertTrue(html, html.contains("<tr><td>Ann</td><td>2</td><td>1</td><td>1</td></tr><tr><td>Bo</td><td>1</td><td>&nbsp;</td><td>1</td></tr>"));
		assertTrue(html, html.indexOf("<tr><td>T2</td>") < html.indexOf("<tr><td>T1</td>"));
	}

	@Test
	public void printsCodeCountsPerDay() throws Exception {
		File csv = TestFiles.text(tmp.newFile("nacks.csv"), "_time,NACK504,OTHER\n2018-05-03T10:00:00,4,1\n2018-05-04T10:00:00,2,0\n");
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			ExcelTextProcessing.placeHolderReport(csv.getPath(), ExcelTextProcessing.getPropValue());
		} finally {
			System.setOut(console);
		}
		String html = out.toString();
		assertTrue(html, html.contains("<b>03-May</b>") && html.contains("<b>04-May</b>"));
		assertTrue(html, html.contains("<td>REQUIRED LOSGCHARACTERISTICS ARE MISSING</td><td align='center'>NACK504</td>"
				+ "<td align='center'>4</td><td align='center'>2</td></tr>"));
		assertTrue(html, !html.contains("OTHER</td>"));
	}
}
