package com.lanronia.javaandroid;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One value of a parameter or of a table cell. The value is kept as it came (String, Number,
 * Boolean, TJSONValue or TDBXReader; null when null) and each Get method converts it on read.
 */
public class DBXValue {

	/**
	 * The text form of TDateTime values on the wire.
	 */
	private static final String DateTimeFormat = "dd/MM/yyyy HH:mm:ss";

	private int DBXType;
	private Object Value;

	public DBXValue() {
	}

	/**
	 * A value of the given type already holding a decoded JSON value, e.g. a table cell.
	 */
	DBXValue(int DBXType, Object Value) {
		this.DBXType = DBXType;
		this.Value = Value;
	}

	public void setDBXType(int DBXType) {
		this.DBXType = DBXType;
	}

	public boolean isNull() {
		return Value == null;
	}

	public void setNull() {
		Value = null;
	}

	/**
	 * The value as held, for the connection to send.
	 */
	Object getObject() {
		return Value;
	}

	/**
	 * Replaces the value with one decoded from a reply.
	 */
	void setObject(Object Value) {
		this.Value = Value;
	}

	public void SetAsString(String Value) throws DBXException {
		this.Value = Value;
	}

	/**
	 * Numbers and booleans are given as their text; a null value gives null.
	 */
	public String GetAsString() throws DBXException {
		if (Value == null || Value instanceof String) {
			return (String) Value;
		}
		if (Value instanceof BigDecimal) {
			return ((BigDecimal) Value).toPlainString();
		}
		if (Value instanceof Number || Value instanceof Boolean) {
			return Value.toString();
		}
		throw notConvertible("string");
	}

	public void SetAsInt32(int Value) throws DBXException {
		this.Value = Value;
	}

	/**
	 * A null value reads 0; a text is parsed as a decimal integer.
	 */
	public int GetAsInt32() throws DBXException {
		if (Value == null) {
			return 0;
		}
		if (Value instanceof Integer) {
			return (Integer) Value;
		}
		if (Value instanceof Number) {
			// Other numbers are accepted only when they hold a whole value in the int range.
			Number number = (Number) Value;
			long whole = number.longValue();
			if (number.doubleValue() != whole || whole != (int) whole) {
				throw notConvertible("Int32");
			}
			return (int) whole;
		}
		if (Value instanceof String) {
			try {
				return Integer.parseInt(((String) Value).trim());
			} catch (NumberFormatException e) {
				throw notConvertible("Int32");
			}
		}
		throw notConvertible("Int32");
	}

	public void SetAsBoolean(boolean Value) throws DBXException {
		this.Value = Value;
	}

	/**
	 * A decimal value as a double; a null value reads 0.
	 */
	public double GetAsBcd() throws DBXException {
		return GetAsDouble();
	}

	public void SetAsDouble(double Value) throws DBXException {
		this.Value = Value;
	}

	/**
	 * A null value reads 0; a text is parsed as a number.
	 */
	public double GetAsDouble() throws DBXException {
		if (Value == null) {
			return 0.0;
		}
		if (Value instanceof Number) {
			return ((Number) Value).doubleValue();
		}
		if (Value instanceof String) {
			try {
				return Double.parseDouble(((String) Value).trim());
			} catch (NumberFormatException e) {
				throw notConvertible("double");
			}
		}
		throw notConvertible("double");
	}

	public void SetAsSingle(float Value) throws DBXException {
		this.Value = Value;
	}

	public float GetAsSingle() throws DBXException {
		return (float) GetAsDouble();
	}

	/**
	 * Reads a "dd/MM/yyyy HH:mm:ss" text (or a plain "dd/MM/yyyy"); a null or empty value gives
	 * null.
	 */
	public Date GetAsDateTime() throws DBXException {
		if (Value == null || "".equals(Value)) {
			return null;
		}
		if (!(Value instanceof String)) {
			throw notConvertible("TDateTime");
		}
		String text = ((String) Value).trim();
		String pattern = text.length() > 10 ? DateTimeFormat : "dd/MM/yyyy";
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		ParsePosition position = new ParsePosition(0);
		Date date = format.parse(text, position);
		if (date == null || position.getIndex() != text.length()) {
			throw notConvertible("TDateTime");
		}
		return date;
	}

	public void SetAsJSONValue(TJSONValue Value) throws DBXException {
		this.Value = Value;
	}

	/**
	 * The table reply, a TDBXReader, or null when the server sent null.
	 */
	public Object GetAsTable() throws DBXException {
		if (Value == null || Value instanceof TDBXReader) {
			return Value;
		}
		throw notConvertible("TDBXReader");
	}

	private DBXException notConvertible(String typeName) {
		return new DBXException("Valor " + describeValue() + " (tipo " + DBXType + ") não pode ser lido como " + typeName);
	}

	private String describeValue() {
		String text = Value instanceof TDBXReader ? "(tabela)" : String.valueOf(Value);
		return text.length() > 60 ? "\"" + text.substring(0, 60) + "...\"" : "\"" + text + "\"";
	}
}
