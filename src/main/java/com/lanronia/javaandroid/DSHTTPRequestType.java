package com.lanronia.javaandroid;

/**
 * The HTTP method a command is sent with: GET puts the inputs in the URL path, POST in the
 * {"_parameters":[...]} body.
 */
public enum DSHTTPRequestType {
	GET, POST
}
