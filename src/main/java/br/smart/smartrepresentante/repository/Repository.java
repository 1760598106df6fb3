/*
 * Base for repositories, giving subclasses the container-injected EntityManager.
 */
package br.smart.smartrepresentante.repository;

import javax.inject.Inject;
import javax.persistence.EntityManager;

public abstract class Repository<T> implements IRepository<T>{
	
	@Inject
	protected EntityManager manager;

}
