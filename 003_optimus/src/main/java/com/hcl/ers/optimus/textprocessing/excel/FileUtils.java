package com.hcl.ers.optimus.textprocessing.excel;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtils {

	/**
	    * Rename a file's extension.
	    *
	    * @param source
	    *            The source file to be renamed.
	    * @param newExtension
	    *            The new extension to use.
	    * @return True if the renaming succeeded, otherwise false.
	    */
	    public static boolean renameFileExtension(String source, String newExtension)
	    {
	        String target;
	        String currentExtension = getFileExtension(source);

	        if (currentExtension.equals(""))
	        {
	            target = source + "." + newExtension;
	        }
	        else
	        {
	            // The quoted pattern anchored at $ replaces only the final extension. For example,
	            // "x.xls.xls" becomes "x.xls.xlsx".
	            target = source.replaceFirst(Pattern.quote("." +
	                currentExtension) + "$", Matcher.quoteReplacement("." + newExtension));
	        }

	        // Returns false if the rename did not happen.
	        return new File(source).renameTo(new File(target));
	    }

	    /**
	    * Get the extension of a file.
	    *
	    * @param f
	    *            The name of the file to get the extension for.
	    * @return The extension without the dot.
	    */
	    public static String getFileExtension(String f)
	    {
	        String ext = "";
	        int i = f.lastIndexOf('.');

	        // A leading dot, as in ".bashrc", or a trailing dot gives "". "a.tar.gz" gives "gz".
	        if (i > 0 && i < f.length() - 1)
	        {
	            ext = f.substring(i + 1);
	        }
	        return ext;
	    }
	    
	    public static void main(String [] args) throws Exception{
	    	System.out.println(renameFileExtension("D:\\Workspace\\input\\Sample_DeploymentData.xls", "xlsx"));
			
		}
	    
	    
	    
	
}
