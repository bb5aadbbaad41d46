package com.hcl.ers.atsg.script.utils;

import java.util.HashMap;

/**
 * Singleton like ATSGContextFactory but with its own map, so a key stored in one factory is not
 * visible in the other.
 */
public class ATSGContextFactoryGeneric {
	
	private HashMap<String,ATSGContextGeneric> contextMap = new HashMap<String,ATSGContextGeneric>();

	/**
	 * Retrieves the ATSGContext for the given TSGContextKey.
	 * 
	 * Note : This will return null, if the TSG key is missing.
	 * 
	 * @param tsgContextKey
	 * @return the stored context, or null
	 */
	public ATSGContextGeneric getContext(String  tsgContextKey) {
		
		return contextMap.get(tsgContextKey); 
	}
	
	/**
	 * Sets the ATSG context data against the TSGContextKey
	 * 
	 * @param tsgContextKey
	 * @param contextData
	 */
	public void setContextData(String tsgContextKey, ATSGContextGeneric contextData) {
		
		contextMap.put(tsgContextKey, contextData);
	}
	
	/**
	 * Clears up the ATSGContext data against the given TSGContextKey
	 * 
	 * @param tsgContextKey
	 */
	public void clearATSGContext(String tsgContextKey) {
		
		// Removing a key that is absent does nothing; a later getContext for it returns null.
		contextMap.remove(tsgContextKey);
	}
	

    private static final ATSGContextFactoryGeneric instance = new ATSGContextFactoryGeneric();

    protected ATSGContextFactoryGeneric() {

    }

    public static ATSGContextFactoryGeneric getInstance() {

        return instance;
    }
	
}
