package com.hcl.ers.optimus.textprocessing.powerpoint;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.junit.Test;

public class PPTTextProcessingTest {

	@Test
	public void mainCreatesAPresentationWithThreeSlides() throws Exception {
		// main names a Windows path; elsewhere that is one file name in the working directory
		File pptx = new File("D:\\Users\\sample.user\\WorkSpace\\Testfile.pptx");
		pptx.delete();
		try {
			PPTTextProcessing.main(new String[0]);
			try (FileInputStream in = new FileInputStream(pptx)) {
				assertEquals(3, new XMLSlideShow(in).getSlides().length);
			}
		} finally {
			pptx.delete();
		}
	}
}
