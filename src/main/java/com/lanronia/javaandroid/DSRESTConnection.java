package com.lanronia.javaandroid;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server address and credentials, and the DataSnap REST exchange:
 * GET http://HOST:PORT/datasnap/rest/Class/Method/input1/input2..., or POST with a
 * {"_parameters":[...]} body, answered by {"result":[...]} or {"error":"text"}.
 */
public class DSRESTConnection {

	private static final int ConnectTimeout = 10000;
	private static final int ReadTimeout = 60000;

	private String Host = "";
	private int Port;
	private String UserName;
	private String Password;

	public void setHost(String Host) {
		this.Host = Host;
	}

	public void setPort(int Port) {
		this.Port = Port;
	}

	public void setUserName(String UserName) {
		this.UserName = UserName;
	}

	public void setPassword(String Password) {
		this.Password = Password;
	}

	/**
	 * A new, empty command; each call needs its own.
	 */
	public DSRESTCommand CreateCommand() {
		return new DSRESTCommand();
	}

	/**
	 * Sends the command's inputs and, on success, replaces the values of its outputs and return
	 * value with the reply's, in metadata order.
	 *
	 * @throws DBXException when the server cannot be reached, answers another status than 200 or
	 *             an {"error":...}, or sends a reply of the wrong form
	 */
	public void execute(DSRESTCommand command) throws DBXException {
		List<DSRESTParameter> inputs = new ArrayList<>();
		List<DSRESTParameter> outputs = new ArrayList<>();
		for (DSRESTParameter parameter : command.getParameters()) {
			int direction = parameter.getMetaData().getDirection();
			if (direction == DSRESTParameterMetaData.Input) {
				inputs.add(parameter);
			} else if (direction == DSRESTParameterMetaData.Output || direction == DSRESTParameterMetaData.ReturnValue) {
				outputs.add(parameter);
			}
		}
		boolean post = command.getRequestType() == DSHTTPRequestType.POST;
		StringBuilder url = new StringBuilder(methodUrl(command.getText()));
		String body = null;
		if (post) {
			JSONArray values = new JSONArray();
			for (DSRESTParameter parameter : inputs) {
				values.put(toJSON(parameter.getValue().getObject()));
			}
			body = new JSONObject().put("_parameters", values).toString();
		} else {
			for (DSRESTParameter parameter : inputs) {
				url.append('/').append(pathSegment(toText(parameter.getValue().getObject())));
			}
		}
		JSONArray result = send(url.toString(), post, body);
		if (result.length() != outputs.size()) {
			throw new DBXException("Resposta de " + command.getText() + " com " + result.length() + " valores; esperados " + outputs.size());
		}
		for (int i = 0; i < outputs.size(); i++) {
			DSRESTParameter parameter = outputs.get(i);
			parameter.getValue().setObject(fromJSON(result.opt(i), parameter.getMetaData()));
		}
	}

	/**
	 * http://HOST:PORT/datasnap/rest/Class/Method for the text "Class.Method".
	 */
	private String methodUrl(String text) throws DBXException {
		int dot = text == null ? -1 : text.indexOf('.');
		if (dot <= 0 || dot == text.length() - 1) {
			throw new DBXException("Comando DataSnap inválido: " + text);
		}
		if (Host == null || Host.isEmpty()) {
			throw new DBXException("Servidor DataSnap não configurado");
		}
		return "http://" + Host + ":" + Port + "/datasnap/rest/" + pathSegment(text.substring(0, dot)) + "/"
				+ pathSegment(text.substring(dot + 1));
	}

	/**
	 * Makes the request and returns the "result" array of a 200 reply.
	 */
	private JSONArray send(String url, boolean post, String body) throws DBXException {
		HttpURLConnection http = null;
		int status;
		String reply;
		try {
			http = (HttpURLConnection) URI.create(url).toURL().openConnection();
			http.setConnectTimeout(ConnectTimeout);
			http.setReadTimeout(ReadTimeout);
			http.setUseCaches(false);
			http.setRequestMethod(post ? "POST" : "GET");
			http.setRequestProperty("Accept", "application/json");
			if (UserName != null) {
				String credentials = UserName + ":" + (Password == null ? "" : Password);
				http.setRequestProperty("Authorization",
						"Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
			}
			if (post) {
				byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
				http.setDoOutput(true);
				http.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
				http.setFixedLengthStreamingMode(bytes.length);
				try (OutputStream out = http.getOutputStream()) {
					out.write(bytes);
				}
			}
			status = http.getResponseCode();
			InputStream in = status >= 400 ? http.getErrorStream() : http.getInputStream();
			reply = in == null ? "" : readAll(in);
		} catch (IOException | IllegalArgumentException e) {
			throw new DBXException("Sem comunicação com o servidor DataSnap " + Host + ":" + Port + ": " + e, e);
		} finally {
			if (http != null) {
				http.disconnect();
			}
		}
		JSONObject json = null;
		try {
			json = new JSONObject(reply);
		} catch (JSONException e) {
			// Not JSON; reported below with the status.
		}
		Object error = json == null ? null : json.opt("error");
		if (error != null && error != JSONObject.NULL) {
			String text = error.toString();
			throw new DBXException(text.isEmpty() ? "Erro no servidor DataSnap (HTTP " + status + ")" : text);
		}
		if (status != HttpURLConnection.HTTP_OK) {
			throw new DBXException("Servidor DataSnap respondeu HTTP " + status + (reply.isEmpty() ? "" : ": " + shorten(reply)));
		}
		JSONArray result = json == null ? null : json.optJSONArray("result");
		if (result == null) {
			throw new DBXException("Resposta inválida do servidor DataSnap: " + shorten(reply));
		}
		return result;
	}

	private static String readAll(InputStream in) throws IOException {
		try (InputStream stream = in) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			stream.transferTo(bytes);
			return bytes.toString(StandardCharsets.UTF_8);
		}
	}

	private static String shorten(String text) {
		return text.length() > 200 ? text.substring(0, 200) + "..." : text;
	}

	/**
	 * A URL path segment: UTF-8 percent-encoding, with spaces as %20.
	 */
	private static String pathSegment(String text) {
		return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
	}

	/**
	 * The text of an input in the URL path: strings as they are, numbers in decimal, booleans
	 * true/false, a null value as an empty segment.
	 */
	private static String toText(Object value) {
		if (value == null) {
			return "";
		}
		return value.toString();
	}

	/**
	 * An input as a JSON value of the POST body.
	 */
	private static Object toJSON(Object value) {
		if (value == null) {
			return JSONObject.NULL;
		}
		if (value instanceof TJSONValue) {
			return ((TJSONValue) value).getInternalObject();
		}
		return value;
	}

	/**
	 * A reply value as the held value of its DBXValue: a table object becomes a TDBXReader, JSON
	 * null null.
	 */
	private static Object fromJSON(Object value, DSRESTParameterMetaData metaData) throws DBXException {
		if (value == null || value == JSONObject.NULL) {
			return null;
		}
		if (metaData.getDBXType() == DBXDataTypes.TableType) {
			if (!(value instanceof JSONObject)) {
				throw new DBXException("O valor de " + describe(metaData) + " não é uma tabela: " + shorten(value.toString()));
			}
			return new TDBXReader((JSONObject) value);
		}
		return value;
	}

	private static String describe(DSRESTParameterMetaData metaData) {
		String name = metaData.getName() == null || metaData.getName().isEmpty() ? "retorno" : metaData.getName();
		return name + " (" + metaData.getTypeName() + ")";
	}
}
