/*
 * Checks out the repository at a URL into a local directory whose name ends with the repository's
 * latest revision. The checkout operation and a short repository session share one authentication
 * manager built from the user name and password. The session only reads the latest revision and is
 * closed before the checkout starts. The operation factory is disposed in every case, and any
 * exception is printed and reported as false.
 */
package com.hcl.ers.optimus.svn.util;

import java.io.File;

import org.tmatesoft.svn.core.SVNDirEntry;
import org.tmatesoft.svn.core.SVNURL;
import org.tmatesoft.svn.core.auth.ISVNAuthenticationManager;
import org.tmatesoft.svn.core.io.SVNRepository;
import org.tmatesoft.svn.core.io.SVNRepositoryFactory;
import org.tmatesoft.svn.core.wc.SVNRevision;
import org.tmatesoft.svn.core.wc.SVNWCUtil;
import org.tmatesoft.svn.core.wc2.SvnCheckout;
import org.tmatesoft.svn.core.wc2.SvnOperationFactory;
import org.tmatesoft.svn.core.wc2.SvnTarget;

public class SVNUtilities {

	public static Boolean checkoutProjectFromSVN(String svnUrl, String userName, String password,
			String checkoutDirectory) {

		boolean isCheckOutSrcFromSVN = false;
		SvnOperationFactory svnOperationFactory = new SvnOperationFactory();
		
		try {

			ISVNAuthenticationManager authManager = SVNWCUtil.createDefaultAuthenticationManager(userName,password);
			svnOperationFactory.setAuthenticationManager(authManager);
			System.out.println("Authentication success....");

			SvnCheckout checkout = svnOperationFactory.createCheckout();

			SVNURL url = SVNURL.parseURIEncoded(svnUrl);
			SVNRepository repository = SVNRepositoryFactory.create(url);

			repository.setAuthenticationManager(authManager);
			SVNDirEntry entry;
			try {
				// A revision of -1 asks for the latest one. For example, a checkoutDirectory of
				// "work" at revision 120 gives "work_120".
				entry = repository.info(".", -1);
			} finally {
				repository.closeSession();
			}

			System.out.println("Latest Rev: " + entry.getRevision());

			File directory = new File(checkoutDirectory + "_" + entry.getRevision());
			// mkdir creates only the last level, so the parent of the checkout directory must
			// already exist.
			if (!directory.exists()) {
				directory.mkdir();
				System.out.println("Directory created...");
			}

			checkout.setSource(SvnTarget.fromURL(url));
			checkout.setSingleTarget(SvnTarget.fromFile(directory));

			checkout.getRevision();
			System.out.println("Started...." + SVNRevision.HEAD.getNumber());
			checkout.run();
			System.out.println("Finished Checkout process....");
			isCheckOutSrcFromSVN = true;

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			svnOperationFactory.dispose();
		}
		return isCheckOutSrcFromSVN;
	}
	
	
	/**
	 * Runs one checkout with fixed sample values and ignores the result.
	 */
	public static void main(String[] args) {
		String svnUrlStr = "http://svn.example/svn/SPQC/TestFactoryWorkflowFramework/External Softwares/JiraKit_n_SourceCode";
        String userName = "svn.user";
        String password = "<password>";
        String checkoutDir = "D:\\New folder\\testing\\NodeRed_13_06_2018";

        checkoutProjectFromSVN(svnUrlStr, userName, password, checkoutDir);
        
	}

}
