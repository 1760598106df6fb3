/*
 * Reads the authentication Spring Security holds for the current thread and hands its principal to
 * CDI injection points marked @UsuarioLogado.
 */
package br.smart.smartrepresentante.security;

import javax.enterprise.inject.Produces;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Produces the @UsuarioLogado user from the authentication of the current request.
 */
public class Seguranca {

	@Produces
	@UsuarioLogado
	public UsuarioSistema getUsuarioLogado() {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		if (auth != null && auth.getPrincipal() instanceof UsuarioSistema) {
			return (UsuarioSistema) auth.getPrincipal();
		}
		// With no authentication, or a principal of another type, the injection point receives
		// null.
		return null;
	}
}
