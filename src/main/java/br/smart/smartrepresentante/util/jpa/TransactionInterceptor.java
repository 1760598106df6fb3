package br.smart.smartrepresentante.util.jpa;

import java.io.Serializable;

import javax.inject.Inject;
import javax.interceptor.AroundInvoke;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;
import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;

/**
 * Runs a @Transactional method in a transaction of the request's EntityManager: begins it when
 * none is active, commits it at the end, rolls it back on any exception. A nested call joins the
 * transaction already open.
 */
@Interceptor
@Transactional
public class TransactionInterceptor implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private EntityManager manager;

	@AroundInvoke
	public Object invoke(InvocationContext context) throws Exception {
		EntityTransaction trx = manager.getTransaction();
		boolean criador = false;
		try {
			if (!trx.isActive()) {
				trx.begin();
				criador = true;
			}
			Object resultado = context.proceed();
			if (criador) {
				trx.commit();
			}
			return resultado;
		} catch (Exception e) {
			if (criador && trx.isActive()) {
				trx.rollback();
			}
			throw e;
		}
	}
}
