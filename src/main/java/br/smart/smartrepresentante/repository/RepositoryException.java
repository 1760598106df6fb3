package br.smart.smartrepresentante.repository;

/**
 * Checked failure of a repository, declared by every Gestao* method and shown through getMessage.
 */
public class RepositoryException extends Exception {

	private static final long serialVersionUID = 1L;

}
