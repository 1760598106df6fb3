package br.smart.smartrepresentante.util.cdi;

import javax.enterprise.inject.spi.CDI;

/**
 * Gives classes that CDI does not create (importers, converters, the Spring user service) the
 * beans of the running container.
 */
public class CDIServiceLocator {

	public static <T> T getBean(Class<T> clazz) {
		return CDI.current().select(clazz).get();
	}
}
