package com.lanronia.javaandroid;

/**
 * Describes one parameter of a server method: its name, direction, DBX type code and type name.
 */
public class DSRESTParameterMetaData {

	/**
	 * Parameter directions: an input, an output, and the method's return value.
	 */
	static final int Input = 1;
	static final int Output = 2;
	static final int ReturnValue = 4;

	private final String Name;
	private final int Direction;
	private final int DBXType;
	private final String TypeName;

	public DSRESTParameterMetaData(String Name, int Direction, int DBXType, String TypeName) {
		this.Name = Name;
		this.Direction = Direction;
		this.DBXType = DBXType;
		this.TypeName = TypeName;
	}

	String getName() {
		return Name;
	}

	int getDirection() {
		return Direction;
	}

	int getDBXType() {
		return DBXType;
	}

	String getTypeName() {
		return TypeName;
	}
}
