package com.bea.xbean.util;

/**
 * Stand-in for the application server's XML type converter. Only the member the web-service beans
 * call; it hands on to Apache XMLBeans's converter.
 */
public final class XsTypeConverter {

	private XsTypeConverter() {
	}

	public static CharSequence printString(String value) {
		return org.apache.xmlbeans.impl.util.XsTypeConverter.printString(value);
	}
}
