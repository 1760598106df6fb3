/*
 * Fills galeriaAtiva with the cloud photo links of one client, read under the logged-in user's
 * contract when the client is set. existeGaleria then tells the page whether any link was found.
 * Offline, no listing is made and the gallery is reported missing.
 */
package br.smart.smartrepresentante.controller;

import br.smart.smartrepresentante.security.UsuarioLogado;
import br.smart.smartrepresentante.security.UsuarioSistema;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.webservice.DownloadGaleriaAzure;
import br.smart.smartrepresentante.util.webservice.model.Galeria;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@RequestScoped
public class GaleriaClienteBean implements Serializable{
	private static final long serialVersionUID = 1L;
	private String clienteSelecionado;
	private List<String> galeriaAtiva = new ArrayList<String>();
	private boolean existeGaleria=true;
	@Inject @UsuarioLogado
	private UsuarioSistema usuarioLogado;
	
	
	public void setClienteSelecionado(String clienteSelecionado){
		this.clienteSelecionado=clienteSelecionado;
		try {
			if(Diversos.estouConectado()){
				DownloadGaleriaAzure azureTask = new DownloadGaleriaAzure();
				// The contract comes through a chain of getters on the injected user. A null
				// anywhere along that chain ends in the NullPointerException handler below.
				Galeria normal = azureTask.listaGaleriaCliente(usuarioLogado.getUsuario().getUsuarioId().getContrato(), "CLI_"+clienteSelecionado);
				
				// Links are appended to whatever the list already holds. The list starts empty for
				// each request because of the request scope.
				for(String lnkN: normal.getListaLinks()) {
					galeriaAtiva.add(lnkN);
				}
				
				// When an exception skips this line, existeGaleria keeps its initial true.
				existeGaleria = !galeriaAtiva.isEmpty();
				
			} else {
				// Offline, no message is added; only the flag changes.
				existeGaleria = false;
			}
		} catch (NullPointerException e) {
			LogSmart.getInstance().fatal("setModeloSelecionado()", e);
		}catch (IndexOutOfBoundsException e) {
			LogSmart.getInstance().fatal("setModeloSelecionado()", e);
		}
	}
	
	public List<String> getGaleriaAtiva() {
		return galeriaAtiva;
	}

	public String getClienteSelecionado() {
		return clienteSelecionado;
	}

	public boolean isExisteGaleria() {
		return existeGaleria;
	}
}
