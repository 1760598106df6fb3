package com.lanronia.javaandroid;

/**
 * The DBX type codes used by the parameter metadata and the table headers.
 */
public final class DBXDataTypes {

	public static final int BooleanType = 4;
	public static final int Int32Type = 6;
	public static final int DoubleType = 7;
	public static final int DateTimeType = 11;
	public static final int TableType = 23;
	public static final int WideStringType = 26;
	public static final int SingleType = 27;
	public static final int JsonValueType = 37;

	private DBXDataTypes() {
	}
}
