package br.smart.smartrepresentante.service;

/**
 * Checked failure of a service, declared by every *Service method and shown through getMessage.
 */
public class ServiceException extends Exception {

	private static final long serialVersionUID = 1L;

}
