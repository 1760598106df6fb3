package br.smart.smartrepresentante.util.jpa;

import org.hibernate.dialect.FirebirdDialect;

/**
 * Hibernate's Firebird dialect for Firebird 3, which creates sequences with "start with" and
 * "increment by", as the entities' @SequenceGenerator ask.
 */
public class Firebird3Dialect extends FirebirdDialect {

	@Override
	public boolean supportsPooledSequences() {
		return true;
	}
}
