package com.lanronia.javaandroid;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A table reply read row by row. The table object is column-wise:
 * {"table":[["COR_COD",6],["COR_NOM",26]], "COR_COD":[1,2], "COR_NOM":["AZUL","VERDE"]}.
 */
public class TDBXReader {

	private final JSONObject Table;
	private final List<String> ColumnNames = new ArrayList<>();
	private final List<Integer> ColumnTypes = new ArrayList<>();
	private final List<JSONArray> Columns = new ArrayList<>();
	private final int RowCount;
	/**
	 * The current row; -1 before the first next().
	 */
	private int Row = -1;

	/**
	 * Checks the table object: a "table" header of [name, type] pairs and one array per column,
	 * all of the same length.
	 */
	TDBXReader(JSONObject Table) throws DBXException {
		this.Table = Table;
		JSONArray header = Table.optJSONArray("table");
		if (header == null) {
			throw new DBXException("Tabela sem o cabeçalho \"table\"");
		}
		int rows = 0;
		for (int i = 0; i < header.length(); i++) {
			JSONArray column = header.optJSONArray(i);
			String name = column == null ? null : column.optString(0, null);
			if (name == null) {
				throw new DBXException("Cabeçalho de tabela inválido: " + header.opt(i));
			}
			JSONArray values = Table.optJSONArray(name);
			if (values == null) {
				throw new DBXException("Tabela sem os valores da coluna " + name);
			}
			if (i == 0) {
				rows = values.length();
			} else if (values.length() != rows) {
				throw new DBXException("A coluna " + name + " tem " + values.length() + " linhas; esperadas " + rows);
			}
			ColumnNames.add(name);
			ColumnTypes.add(column.optInt(1, 0));
			Columns.add(values);
		}
		RowCount = rows;
	}

	/**
	 * Moves to the next row; the reader starts before the first one.
	 *
	 * @return false once there are no more rows
	 */
	public boolean next() {
		if (Row < RowCount) {
			Row++;
		}
		return Row < RowCount;
	}

	/**
	 * The cell of the current row in the named column (the exact name, else the first whose
	 * name differs only in case).
	 */
	public DBXValue getValue(String columnName) throws DBXException {
		if (Row < 0 || Row >= RowCount) {
			throw new DBXException("Leitura da coluna " + columnName + " fora de uma linha da tabela");
		}
		int index = ColumnNames.indexOf(columnName);
		for (int i = 0; index < 0 && i < ColumnNames.size(); i++) {
			if (ColumnNames.get(i).equalsIgnoreCase(columnName)) {
				index = i;
			}
		}
		if (index < 0) {
			throw new DBXException("A tabela não tem a coluna " + columnName);
		}
		Object cell = Columns.get(index).opt(Row);
		return new DBXValue(ColumnTypes.get(index), cell == JSONObject.NULL ? null : cell);
	}

	/**
	 * The table object itself; getJSONArray(column).size() is the row count.
	 */
	public TJSONObject asJSONObject() {
		return new TJSONObject(Table);
	}
}
