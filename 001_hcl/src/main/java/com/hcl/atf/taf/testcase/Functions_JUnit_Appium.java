package com.hcl.atf.taf.testcase;

/**
* Functions contains all the actions, which need to be executed in 
* automation code, each is internally mapped to a user generated 
* library or in built library in TAF framework. 
*/
public class Functions_JUnit_Appium extends Keywords_JUnit_Appium
{

}
