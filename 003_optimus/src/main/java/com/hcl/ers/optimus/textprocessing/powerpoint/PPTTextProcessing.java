/*
 * Makes sure a PowerPoint .pptx file exists, appends blank slides to it and saves it, then prints
 * the type and name of every layout in each slide master. main sets the order: create the file,
 * add slides to it (reading and rewriting the same file), then list layouts from the slide show
 * that step returns. Each helper catches and prints its own exceptions, so a failed step does not
 * stop main from calling the next one.
 */
package com.hcl.ers.optimus.textprocessing.powerpoint;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.xslf.usermodel.SlideLayout;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFSlideLayout;
import org.apache.poi.xslf.usermodel.XSLFSlideMaster;

@SuppressWarnings("rawtypes")
public class PPTTextProcessing {
	
	private static final Log log = LogFactory.getLog(PPTTextProcessing.class);
	
	@SuppressWarnings("deprecation")
	public static void main(String[] args) throws InvalidFormatException {
		try {
			File file = new File("D:\\Users\\sample.user\\WorkSpace\\Testfile.pptx");
			String layoutName = "";
			// This must run first because createSlide reads the file and would fail if it did not
			// exist yet.
			createPPTFile(file);
			// Each run appends three more slides to the saved file, so after two runs a new file
			// holds six slides.
			XMLSlideShow ppt = createSlide(file, 3);
			getSlideLayout(ppt);
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	private static void createlayout(List<String> listOfLayout, String layoutName) {
		try {
			Iterator iterator = listOfLayout.iterator();
			while(iterator.hasNext()) {
				String layout = (String)iterator.next();
				System.out.println("Layout ...." + layout);
				switch (layout) {
					case "":
						break;
				}
			}
		}
		catch(Exception e) {
			System.out.println("Exception occurred in createlayout Method ---->" + e);
		}
	}

	/**
	 * Walks masters in order and each master's layouts in order, collecting each layout's type as
	 * a string; if any step throws, the layouts gathered so far are still returned.
	 */
	private static List getSlideLayout(XMLSlideShow ppt ) {

		SlideLayout layoutName = null;
		List<String> listofLayout = new ArrayList<>();
		try {
			XSLFSlideMaster[] slideMasters;
			int masterCount = (slideMasters = ppt.getSlideMasters()).length;

			for(int masterIndex = 0; masterIndex < masterCount; ++masterIndex) {
				XSLFSlideMaster master = slideMasters[masterIndex];
				XSLFSlideLayout[] slideLayouts;
				int layoutCount = (slideLayouts = master.getSlideLayouts()).length;

				for(int layoutIndex = 0; layoutIndex < layoutCount; ++layoutIndex) {
					XSLFSlideLayout layout = slideLayouts[layoutIndex];
					System.out.println(layout.getType());
					layoutName = layout.getType();
					System.out.println("layout.getName() --->"+layout.getName());;
					listofLayout.add(layoutName.toString());
				}
			}

			return listofLayout;
		} catch (Exception e) {
			System.out.println("Exception occured in getSlideLayout Method ------>" + e);
		}
		return listofLayout;
	}

	private static XMLSlideShow createSlide(File file, int noOfSlide) {
		XMLSlideShow ppt = null;
		XSLFSlide slide = null;
		try {
			// The whole package is loaded and the input stream closed before the FileOutputStream
			// below reopens and truncates the same file.
			try (FileInputStream inputstream = new FileInputStream(file)) {
				ppt = new XMLSlideShow(inputstream);
			}

			for(int i =0;i<noOfSlide;i++) {
				 slide = ppt.createSlide();
				}
			// Overwrites the file with the in-memory slide show, new slides included.
			FileOutputStream out = new FileOutputStream(file);
			try {
				ppt.write(out);
				System.out.println("Slides added successfully");
			} finally {
				out.close();
			}
			return ppt;
		} catch (Exception e) {
			System.out.println("Exception occurred in createSlide Method ---->" + e);
		}
		// Reached only after an exception: null if loading failed, or the loaded slide show if
		// writing failed.
		return ppt;
	}

	private static void createPPTFile(File file) {
		try {
			// An existing file is left untouched so its slides are kept.
			if (file.exists() == false) {
				XMLSlideShow ppt = new XMLSlideShow();
				FileOutputStream out = new FileOutputStream(file);
				try {
					ppt.write(out);
					System.out.println("Presentation created successfully");
				} finally {
					out.close();
				}
				
			}else {
				System.out.println("File already exist...");
			}
		} catch (Exception e) {
			System.out.println("Exception occurred in createPPTFile Method ---->" + e);
		}

	}

}
