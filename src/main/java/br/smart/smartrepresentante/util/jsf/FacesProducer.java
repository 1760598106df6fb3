/*
 * Exposes the current FacesContext, its ExternalContext and the servlet response as request-scoped
 * CDI beans, so beans can inject them instead of looking them up.
 */
package br.smart.smartrepresentante.util.jsf;

import java.io.Serializable;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.inject.Produces;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

/**
 * Makes the JSF context of the request injectable.
 */
public class FacesProducer implements Serializable {

	private static final long serialVersionUID = 1L;

	@Produces
	@RequestScoped
	public FacesContext getFacesContext() {
		return FacesContext.getCurrentInstance();
	}

	@Produces
	@RequestScoped
	public ExternalContext getExternalContext() {
		return FacesContext.getCurrentInstance().getExternalContext();
	}

	@Produces
	@RequestScoped
	public HttpServletResponse getHttpServletResponse() {
		// The cast holds only under a servlet container, whose external context response is an
		// HttpServletResponse.
		return (HttpServletResponse) getExternalContext().getResponse();
	}
}
