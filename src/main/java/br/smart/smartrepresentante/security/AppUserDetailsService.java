/*
 * Spring Security user lookup. It treats the login name as a numeric collaborator code and
 * resolves the matching Usuario through UsuarioService, located through CDI. It then wraps that
 * user with a fixed authority list in a UsuarioSistema. Repository and service failures become
 * InternalAuthenticationServiceException, and an unknown user becomes UsernameNotFoundException.
 */
package br.smart.smartrepresentante.security;

import br.smart.smartrepresentante.model.Usuario;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.service.UsuarioService;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.security.authentication.InternalAuthenticationServiceException;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

public class AppUserDetailsService implements UserDetailsService{

	@Override
	public UserDetails loadUserByUsername(String colaborador) throws UsernameNotFoundException {		
		// The service is looked up on each call through CDIServiceLocator instead of being held in
		// a field.
		UsuarioService usuarioService = CDIServiceLocator.getBean(UsuarioService.class);
		Usuario usuario = new Usuario();
		// Integer.valueOf throws NumberFormatException for a non-numeric login such as "abc";
		// nothing here catches it.
		usuario.getUsuarioId().setCodigoColaborador(Integer.valueOf(colaborador));
		
		try {
			// usuario is replaced by the service result, which is null when no single user matches
			// the code.
			usuario = usuarioService.obterPorColaborador(usuario);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal(this.getClass().getName(), e);
			throw new InternalAuthenticationServiceException(e.getMessage(), e);
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal(this.getClass().getName(), e);
			throw new InternalAuthenticationServiceException(e.getMessage(), e);
		}
		
		UsuarioSistema user = null;
		if (usuario != null) {
			user = new UsuarioSistema(usuario, getTipoUsuario(usuario));			
		} else {
			throw new UsernameNotFoundException("Usuário " + colaborador + " não encontrado.");
		}
				
		return user;
	}
	
	private Collection<? extends GrantedAuthority> getTipoUsuario(Usuario usuario) {
		List<SimpleGrantedAuthority> authorities = new ArrayList<>();
		// The Usuario argument is not read; every user gets the single ADMINISTRADORES authority.
		authorities.add(new SimpleGrantedAuthority("ADMINISTRADORES"));
		return authorities;
	}
}
