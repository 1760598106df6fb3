/*
 * A double-typed DBXValue that keeps its number in a private field with a separate null flag;
 * setNull zeroes the number and SetAsDouble clears the flag.
 */
package com.lanronia.javaandroid;

public class TDBXDoubleValue extends DBXValue {
	protected boolean ValueNull = false;

	@Override
	public boolean isNull() {
		return ValueNull;
	}

	@Override
	public void setNull() {
		ValueNull = true;
		DBXDoubleValue = 0.0;
	}

	/**
	 * Constructs an empty double value.
	 */
	public TDBXDoubleValue() {
		setDBXType(DBXDataTypes.DoubleType);
	}

	@Override
	public void SetAsDouble(double Value) throws DBXException {
		DBXDoubleValue = Value;
		ValueNull = false;
	}

	@Override
	public double GetAsDouble() throws DBXException {
		// This gives 0.0 after setNull, so only isNull separates null from zero.
		return DBXDoubleValue;
	}

	private double DBXDoubleValue;
}
