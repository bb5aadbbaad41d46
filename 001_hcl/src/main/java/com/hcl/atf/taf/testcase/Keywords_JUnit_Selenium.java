package com.hcl.atf.taf.testcase;

/**
 * The web steps of the runtime. They are the steps of Keywords_JUnit_Appium, whose driver Main
 * opens on the configured browser.
 */
public class Keywords_JUnit_Selenium extends Keywords_JUnit_Appium
{
}
