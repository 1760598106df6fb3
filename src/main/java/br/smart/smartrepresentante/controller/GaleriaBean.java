/*
 * When a model is set, the bean checks for a local thumbnail and, if one exists, fills
 * galeriaAtiva with links for the page. Online, the links come from two cloud listings under the
 * contract. Offline, the list holds one relative path to a local large image. setContrato must run
 * before setModeloSelecionado, because the cloud listing reads contrato. resourceLocalWeb then
 * tells the page which entry sits first in the list.
 */
package br.smart.smartrepresentante.controller;

import br.smart.smartrepresentante.util.DiretorioSmart;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.webservice.DownloadGaleriaAzure;
import br.smart.smartrepresentante.util.webservice.model.Galeria;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.RequestScoped;
import javax.inject.Named;

@Named
@RequestScoped
public class GaleriaBean implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * contrato is only read inside setModeloSelecionado, so it must already hold a value when that
	 * setter runs.
	 */
	private String modeloSelecionado,contrato;
	private List<String> galeriaAtiva = new ArrayList<String>();
	private boolean galeriaOnline=false, existeGaleria=true;
	
	public void setModeloSelecionado(String modeloSelecionado){
		this.modeloSelecionado=modeloSelecionado;
		try {
			// For model "123" the file checked is diretorioThumbs followed by P_123_T.jpg. Without
			// this local thumbnail, no gallery is built, even when online.
			File existeMiniatura = new File(DiretorioSmart.diretorioThumbs+"P_"+modeloSelecionado+"_T"+".jpg");
			if(existeMiniatura.exists()){
				if(Diversos.estouConectado()){
					galeriaOnline=true;
					DownloadGaleriaAzure azureTask = new DownloadGaleriaAzure();
					// The names are P_<modelo>_... and N_<modelo>_..., so the "_" keeps model "12" from
					// listing the photos of model "123".
					Galeria padrao = azureTask.listaGaleriaCloud(contrato, "P_"+modeloSelecionado+"_");
					Galeria normal = azureTask.listaGaleriaCloud(contrato, "N_"+modeloSelecionado+"_");
					
					// Only the first P_ link is kept, at index 0, where resourceLocalWeb looks for
					// it. Without a P_ link the N_ links are still listed.
					if(!padrao.getListaLinksGaleria().isEmpty()) galeriaAtiva.add(padrao.getListaLinksGaleria().get(0));
					for(String lnkN: normal.getListaLinksGaleria()) {
						galeriaAtiva.add(lnkN);
					}
					existeGaleria = !galeriaAtiva.isEmpty();
					
				}else{
					galeriaOnline=false;
					galeriaAtiva.clear();
					galeriaAtiva.add("../galeria/P_"+modeloSelecionado+"_G"+".jpg");
				}
			}else{
				  // galeriaAtiva is left as it was, and the page is told there is no gallery.
				  existeGaleria=false;
			}
		} catch (NullPointerException e) {
			LogSmart.getInstance().fatal("setModeloSelecionado()", e);
		}catch (IndexOutOfBoundsException e) {
			LogSmart.getInstance().fatal("setModeloSelecionado()", e);
		}
	}

	/** Indica se o item informado é o primeiro da galeria ativa */
	public boolean resourceLocalWeb(Object obj) {
		// indexOf compares with equals and returns the first match. An object equal to the first
		// entry counts as first, and one not in the list gives -1 and false.
		if (galeriaAtiva.indexOf(obj) == 0){
			return true;
		} else {
			return false;
		}
	}
	
	public List<String> getGaleriaAtiva() {
		return galeriaAtiva;
	}

	public boolean isGaleriaOnline() {
		return galeriaOnline;
	}

	public String getContrato() {
		return contrato;
	}

	public void setContrato(String contrato) {
		this.contrato = contrato;
	}

	public String getModeloSelecionado() {
		return modeloSelecionado;
	}

	public boolean isExisteGaleria() {
		return existeGaleria;
	}
}
