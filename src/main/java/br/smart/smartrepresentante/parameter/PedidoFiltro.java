/*
 * Holds the selection a user makes for an order search and turns it into values a query can use.
 * These values are eight status flags, a customer document with its type, and an issue-date range.
 * identificarFiltros rebuilds the status code list from the flags, drops the customer filter when
 * no document is set, and fills in missing dates. Setting a non-empty document immediately loads
 * the matching Cliente through the ClienteService. The constructor runs identificarFiltros once,
 * so a new instance starts with six status codes and a null customer filter.
 */
package br.smart.smartrepresentante.parameter;

import br.smart.smartrepresentante.model.Cliente;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.ClienteService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.LogSmart;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PedidoFiltro {

	/**
	 * One-letter codes derived from the flags by identificarFiltros; with the default flags it
	 * holds D, A, F, T, M, V in that order.
	 */
	private List<String> status = new ArrayList<>();
	/**
	 * Six of the eight flags start true; reprovado and cancelado start false.
	 */
	private boolean digitacao = true;
	private boolean autorizado = true;
	private boolean pendente = true;
	private boolean transmitido = true;
	private boolean faturado = true;
	private boolean reprovado;
	private boolean cancelado;
	private boolean aprovado = true;
	private String documentoFiltro;
	private String tipoFiltro;
	/**
	 * Replaced by null during construction, because identificarFiltros runs while documentoFiltro
	 * is still null.
	 */
	private Cliente clienteFiltro = new Cliente();
	/**
	 * The default range runs from Diversos.primeiroDiaMes to Diversos.ultimoDiaMes of today's
	 * date; identificarFiltros restores either bound if it has been set to null.
	 */
	private Date emissaoInicial = Diversos.primeiroDiaMes(Diversos.dataHoje());
	private Date emissaoFinal = Diversos.ultimoDiaMes(Diversos.dataHoje());
	
	private final ClienteService clienteService;
	
	public void identificarFiltros(){
		
		// Clearing first keeps each code at most once; without it, repeated calls would append
		// duplicates of every code whose flag is on.
		status.clear();
		
		montaListaStatus(isDigitacao(),"D");
		montaListaStatus(isAutorizado(),"A");
		montaListaStatus(isPendente(),"F");
		montaListaStatus(isTransmitido(),"T");
		montaListaStatus(isFaturado(),"M");
		montaListaStatus(isReprovado(),"R");
		montaListaStatus(isCancelado(),"I");
		montaListaStatus(isAprovado(),"V");
		
		
		// A null or empty document discards any customer loaded earlier by setDocumentoFiltro.
		if(Strings.isNullOrEmpty(documentoFiltro)){
			clienteFiltro = null;
		}
				
		if(emissaoInicial==null){
			emissaoInicial = Diversos.primeiroDiaMes(Diversos.dataHoje());
		}
		if(emissaoFinal==null){
			emissaoFinal = Diversos.ultimoDiaMes(Diversos.dataHoje());
		}
		
		// When all eight flags are off, the default selection is restored in both the flags and the
		// list, with reprovado and cancelado still off.
		if(digitacao == false && autorizado == false && pendente == false &&
				transmitido == false && faturado == false && reprovado==false && cancelado == false && aprovado == false){
			setDigitacao(true);
			setAutorizado(true);
			setPendente(true);
			setTransmitido(true);
			setFaturado(true);
			setAprovado(true);
			
			status.add("D");
			status.add("A");
			status.add("F");
			status.add("T");
			status.add("M");
			status.add("V");
		}
	}
	
	/**
	 * Adds the code when the flag is on and otherwise removes one occurrence of it. Because
	 * identificarFiltros clears the list beforehand, the remove branch finds nothing to remove
	 * there.
	 */
	private void montaListaStatus(boolean acao, String chave){
		if(acao){
			status.add(chave);	
		}else{
			status.remove(chave);
		}
	}
	
	/**
	 * Builds a Cliente key from documentoFiltro and tipoFiltro and replaces clienteFiltro with
	 * whatever the service returns for that key. The literal "retorno" skips the lookup and leaves
	 * clienteFiltro as it was.
	 */
	private void retornoClienteFiltro(){
		try {
			if(!documentoFiltro.equals("retorno")){
				Cliente aux = new Cliente();
				aux.getClienteId().setDocumento(documentoFiltro);
				aux.getClienteId().setTipoDocumento(tipoFiltro);
				setClienteFiltro(clienteService.obterPorId(aux));
			}
		} catch (ServiceException e) {
			// On either failure the error is logged and clienteFiltro keeps its previous value.
			LogSmart.getInstance().fatal("retornoClienteFiltro()", e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal("retornoClienteFiltro()", e);
		}
		
	}
	
	/**
	 * The service is assigned before identificarFiltros runs, so the field is ready for any later
	 * document lookup.
	 */
	public PedidoFiltro(ClienteService cs) {
		this.clienteService = cs;
		identificarFiltros();
	}

	/**
	 * Returns the internal list itself, so a caller holding it sees the contents change when
	 * identificarFiltros runs again.
	 */
	public List<String> getStatus() {
		return status;
	}

	public void setStatus(List<String> status) {
		this.status = status;
	}

	public boolean isDigitacao() {
		return digitacao;
	}

	public void setDigitacao(boolean digitacao) {
		this.digitacao = digitacao;
	}

	public boolean isAutorizado() {
		return autorizado;
	}

	public void setAutorizado(boolean autorizado) {
		this.autorizado = autorizado;
	}

	public boolean isPendente() {
		return pendente;
	}

	public void setPendente(boolean pendente) {
		this.pendente = pendente;
	}

	public boolean isTransmitido() {
		return transmitido;
	}

	public void setTransmitido(boolean transmitido) {
		this.transmitido = transmitido;
	}
	
	public boolean isAprovado() {
		return aprovado;
	}

	public void setAprovado(boolean aprovado) {
		this.aprovado = aprovado;
	}

	public boolean isFaturado() {
		return faturado;
	}

	public void setFaturado(boolean faturado) {
		this.faturado = faturado;
	}

	public boolean isReprovado() {
		return reprovado;
	}

	public void setReprovado(boolean reprovado) {
		this.reprovado = reprovado;
	}

	public boolean isCancelado() {
		return cancelado;
	}

	public void setCancelado(boolean cancelado) {
		this.cancelado = cancelado;
	}

	public String getDocumentoFiltro() {
		return documentoFiltro;
	}

	/**
	 * tipoFiltro is read during this call, so it must be set before the document; otherwise the
	 * lookup uses the old type.
	 */
	public void setDocumentoFiltro(String documentoFiltro) {
		this.documentoFiltro = documentoFiltro;
		if(!Strings.isNullOrEmpty(documentoFiltro)){
			retornoClienteFiltro();
		}
	}
	

	public String getTipoFiltro() {
		return tipoFiltro;
	}

	public void setTipoFiltro(String tipoFiltro) {
		this.tipoFiltro = tipoFiltro;
	}

	public Cliente getClienteFiltro() {
		return clienteFiltro;
	}

	public void setClienteFiltro(Cliente clienteFiltro) {
		this.clienteFiltro = clienteFiltro;
	}

	public Date getEmissaoInicial() {
		return emissaoInicial;
	}

	public void setEmissaoInicial(Date emissaoInicial) {
		this.emissaoInicial = emissaoInicial;
	}

	public Date getEmissaoFinal() {
		return emissaoFinal;
	}

	public void setEmissaoFinal(Date emissaoFinal) {
		this.emissaoFinal = emissaoFinal;
	}
	
}
