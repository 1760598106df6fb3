/*
 * Sends all application logging through one shared instance that wraps a java.util.logging Logger
 * named after the package.
 */
package br.smart.smartrepresentante.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Single application log, written through java.util.logging (Tomcat's catalina log).
 */
public class LogSmart {

	private static final LogSmart instancia = new LogSmart();
	private final Logger logger = Logger.getLogger("br.smart.smartrepresentante");

	private LogSmart() {
	}

	public static LogSmart getInstance() {
		return instancia;
	}

	public void info(String mensagem) {
		logger.info(mensagem);
	}

	public void warning(String mensagem) {
		logger.warning(mensagem);
	}

	/**
	 * Logs at SEVERE, the same level as fatal.
	 */
	public void error(String mensagem) {
		logger.severe(mensagem);
	}

	/**
	 * The message joins the origin with the throwable's message, and the throwable itself is
	 * passed so its stack trace is logged too.
	 */
	public void fatal(String origem, Throwable erro) {
		logger.log(Level.SEVERE, origem + ": " + erro.getMessage(), erro);
	}
}
