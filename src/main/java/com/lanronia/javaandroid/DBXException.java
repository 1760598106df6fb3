package com.lanronia.javaandroid;

/**
 * Raised for any failure of a DataSnap call: a server that cannot be reached, an HTTP error, an
 * {"error":...} reply, or a reply or value that does not have the expected form.
 */
public class DBXException extends Exception {

	private static final long serialVersionUID = 1L;

	public DBXException(String message) {
		super(message);
	}

	/**
	 * Keeps the underlying failure, e.g. the IOException of an unreachable server, as the cause.
	 */
	public DBXException(String message, Throwable cause) {
		super(message, cause);
	}
}
