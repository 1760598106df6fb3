/*
 * Holds the DSRESTConnection passed at construction and hands it to subclasses through
 * getConnection.
 */
package com.lanronia.javaandroid;

public class DSAdminRestClient {

	private DSRESTConnection Connection = null;

	protected DSRESTConnection getConnection() {
		return Connection;
	}

	public DSAdminRestClient(DSRESTConnection Connection) {
		this.Connection = Connection;
	}
}
