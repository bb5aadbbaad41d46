package com.hcl.ers.atsg.script.utils;

import java.util.HashMap;

/**
 * Scope : Singleton
 *
 *
 * Handles the ATSG context for a given scenario.
 * 
 * This keeps the data of each scenario separate.
 * 
 * When Step execution for a scenario needs to access context, using the scenarioKey param and call
 * ATSGContextFactory.getInstance().getContext();
 *
 */
public class ATSGContextFactory {
	
	/**
	 * One entry per key, with keys compared by String.equals; a second setContextData with the
	 * same key replaces the earlier context.
	 */
	private HashMap<String,ATSGContext> contextMap = new HashMap<String,ATSGContext>();

	/**
	 * Retrieves the ATSGContext for the given TSGContextKey.
	 * 
	 * Note : This will return null, if the TSG key is missing.
	 * 
	 * @param tsgContextKey
	 * @return the stored context, or null
	 */
	public ATSGContext getContext(String  tsgContextKey) {
		
		return contextMap.get(tsgContextKey); 
	}
	
	/**
	 * Sets the ATSG context data against the TSGContextKey
	 * 
	 * @param tsgContextKey
	 * @param contextData
	 */
	public void setContextData(String tsgContextKey, ATSGContext contextData) {
		
		contextMap.put(tsgContextKey, contextData);
	}
	
	/**
	 * Clears up the ATSGContext data against the given TSGContextKey
	 * 
	 * @param tsgContextKey
	 */
	public void clearATSGContext(String tsgContextKey) {
		
		contextMap.remove(tsgContextKey);
	}
	

    /**
     * Created once when the class initialises; getInstance always returns this same object.
     */
    private static final ATSGContextFactory instance = new ATSGContextFactory();

    /**
     * Protected, so subclasses and classes in this package can still create instances whose map is
     * not shared with this one.
     */
    protected ATSGContextFactory() {

    }

    public static ATSGContextFactory getInstance() {

        return instance;
    }
	
}
