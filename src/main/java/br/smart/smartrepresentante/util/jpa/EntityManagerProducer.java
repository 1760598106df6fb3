package br.smart.smartrepresentante.util.jpa;

import java.util.HashMap;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.inject.Disposes;
import javax.enterprise.inject.Produces;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * One EntityManager per request, closed when the request ends. A javax.persistence.jdbc.*
 * system property replaces the value of persistence.xml.
 */
@ApplicationScoped
public class EntityManagerProducer {

	private EntityManagerFactory factory;

	public EntityManagerProducer() {
		Map<String, Object> propriedades = new HashMap<>();
		for (String nome : System.getProperties().stringPropertyNames()) {
			if (nome.startsWith("javax.persistence.jdbc.")) {
				propriedades.put(nome, System.getProperty(nome));
			}
		}
		factory = Persistence.createEntityManagerFactory("SmartPU", propriedades);
	}

	@Produces
	@RequestScoped
	public EntityManager createEntityManager() {
		return factory.createEntityManager();
	}

	public void closeEntityManager(@Disposes EntityManager manager) {
		manager.close();
	}
}
