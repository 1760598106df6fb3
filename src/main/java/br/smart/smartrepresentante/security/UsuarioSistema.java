package br.smart.smartrepresentante.security;

import br.smart.smartrepresentante.model.Usuario;

import java.util.Collection;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.User;

/**
 * The logged-in representative: Spring Security's user (collaborator code and stored password)
 * holding the usuario row it was built from.
 */
public class UsuarioSistema extends User {

	private static final long serialVersionUID = 1L;

	private Usuario usuario;

	public UsuarioSistema(Usuario usuario, Collection<? extends GrantedAuthority> authorities) {
		super(String.valueOf(usuario.getUsuarioId().getCodigoColaborador()), usuario.getSenha(), authorities);
		this.usuario = usuario;
	}

	public Usuario getUsuario() {
		return usuario;
	}
}
