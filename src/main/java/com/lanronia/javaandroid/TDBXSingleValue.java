/*
 * A float-typed DBXValue that keeps its number beside a null flag; setNull zeroes the number and
 * SetAsSingle clears the flag.
 */
package com.lanronia.javaandroid;

public class TDBXSingleValue extends DBXValue {
	protected boolean ValueNull = false;

	@Override
	public boolean isNull() {
		return ValueNull;
	}

	@Override
	public void setNull() {
		ValueNull = true;
		DBXSingleValue = 0.0f;
	}

	/**
	 * Constructs an empty float value.
	 */
	public TDBXSingleValue() {
		setDBXType(DBXDataTypes.SingleType);
	}

	@Override
	public void SetAsSingle(float Value) throws DBXException {
		DBXSingleValue = Value;
		ValueNull = false;
	}

	@Override
	public float GetAsSingle() throws DBXException {
		// This gives 0.0f after setNull, so only isNull separates null from zero.
		return DBXSingleValue;
	}

	private float DBXSingleValue;
}
