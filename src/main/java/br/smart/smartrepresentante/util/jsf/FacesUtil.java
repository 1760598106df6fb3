/*
 * Static helpers that queue messages on the current JSF request and look up view components; each
 * needs an active JSF request on the thread.
 */
package br.smart.smartrepresentante.util.jsf;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

public class FacesUtil {

	public static void addErrorMessage(String message) {
		// A null client id makes the message global, and the same text serves as summary and
		// detail.
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, message, message));
	}

	public static void addInfoMessage(String message) {
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, message, message));
	}

	/**
	 * The component of the view with the given absolute client id (":form:component").
	 */
	@SuppressWarnings("unchecked")
	public static <T> T findComponent(String id) {
		// The cast is unchecked, so a wrong T fails only where the caller uses the result.
		return (T) FacesContext.getCurrentInstance().getViewRoot().findComponent(id);
	}
}
