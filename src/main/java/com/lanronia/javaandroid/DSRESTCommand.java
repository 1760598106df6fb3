package com.lanronia.javaandroid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One call of a server method, made by DSRESTConnection.CreateCommand: the request type, the
 * text "Class.Method" and, after prepare, one parameter per metadata entry.
 */
public class DSRESTCommand {

	private DSHTTPRequestType RequestType = DSHTTPRequestType.GET;
	private String Text;
	private List<DSRESTParameter> Parameters = Collections.emptyList();

	DSRESTCommand() {
	}

	DSHTTPRequestType getRequestType() {
		return RequestType;
	}

	public void setRequestType(DSHTTPRequestType RequestType) {
		this.RequestType = RequestType;
	}

	String getText() {
		return Text;
	}

	/**
	 * @param Text the server method as "Class.Method", e.g. "TServerMethods1.GetCor"
	 */
	public void setText(String Text) {
		this.Text = Text;
	}

	/**
	 * Replaces the parameters with one empty parameter per metadata entry, in the same order.
	 */
	public void prepare(DSRESTParameterMetaData[] MetaData) {
		List<DSRESTParameter> list = new ArrayList<>(MetaData.length);
		for (DSRESTParameterMetaData entry : MetaData) {
			list.add(new DSRESTParameter(entry));
		}
		Parameters = list;
	}

	/**
	 * @param index the position of the parameter in the metadata given to prepare
	 */
	public DSRESTParameter getParameter(int index) {
		return Parameters.get(index);
	}

	List<DSRESTParameter> getParameters() {
		return Parameters;
	}
}
