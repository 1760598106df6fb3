package com.lanronia.javaandroid;

/**
 * One parameter of a prepared command: its metadata and the value sent or received.
 */
public class DSRESTParameter {

	private final DSRESTParameterMetaData MetaData;
	private final DBXValue Value;

	DSRESTParameter(DSRESTParameterMetaData MetaData) {
		this.MetaData = MetaData;
		this.Value = new DBXValue();
		this.Value.setDBXType(MetaData.getDBXType());
	}

	DSRESTParameterMetaData getMetaData() {
		return MetaData;
	}

	/**
	 * The value to fill before execute (inputs) or to read after it (outputs).
	 */
	public DBXValue getValue() {
		return Value;
	}
}
