package com.lanronia.javaandroid;

/**
 * The DBX type codes that the client reads from the parameter metadata and sets on its values.
 */
public final class DBXDataTypes {

	public static final int DoubleType = 7;
	public static final int TableType = 23;
	public static final int SingleType = 27;

	private DBXDataTypes() {
	}
}
