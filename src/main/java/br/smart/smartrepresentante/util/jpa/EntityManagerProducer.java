package br.smart.smartrepresentante.util.jpa;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.inject.Disposes;
import javax.enterprise.inject.Produces;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.hibernate.engine.spi.SessionDelegatorBaseImpl;
import org.hibernate.engine.spi.SessionImplementor;

/**
 * One EntityManager per request, closed when the request ends.
 */
@ApplicationScoped
public class EntityManagerProducer {

	private EntityManagerFactory factory;

	public EntityManagerProducer() {
		factory = Persistence.createEntityManagerFactory("SmartPU");
	}

	/**
	 * The session goes out behind a delegator: CDI's proxy answers a call that returns its own
	 * target with the proxy itself, so unwrap(Session.class) on the bare session would give the
	 * repositories the proxy, which is no Session.
	 */
	@Produces
	@RequestScoped
	public EntityManager createEntityManager() {
		return new SessionDelegatorBaseImpl((SessionImplementor) factory.createEntityManager());
	}

	public void closeEntityManager(@Disposes EntityManager manager) {
		manager.close();
	}
}
