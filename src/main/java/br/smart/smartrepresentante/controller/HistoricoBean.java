/*
 * Keeps the client chosen for a purchase-history query in the session and runs the query when the
 * button is pressed. Online, the query result replaces dataSource, gets the client's company name,
 * and the browser is redirected to the detail page. The getters for first and last purchase dates
 * then read from that stored result, so the query must run before the detail page renders them.
 * Offline, an error message is shown instead.
 */
package br.smart.smartrepresentante.controller;

import br.smart.smartrepresentante.security.UsuarioLogado;
import br.smart.smartrepresentante.security.UsuarioSistema;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.jsf.FacesProducer;
import br.smart.smartrepresentante.util.jsf.FacesUtil;
import br.smart.smartrepresentante.util.webservice.ConsultarDataSnap;
import br.smart.smartrepresentante.util.webservice.model.ConsultarDataSource;
import br.smart.smartrepresentante.vo.ClienteVO;

import com.lanronia.javaandroid.DBXException;

import java.io.IOException;
import java.io.Serializable;

import javax.enterprise.context.SessionScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@SessionScoped
public class HistoricoBean implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty ClienteVO rather than null, so the getters called in btnConsultaHistorico
	 * do not fail on the reference itself.
	 */
	private ClienteVO clienteSelecionado = new ClienteVO();
	@Inject private ConsultarDataSource dataSource;
	/**
	 * Kept when the session is serialized, so a restored session can still redirect.
	 */
	@Inject private FacesProducer producer;
	@Inject @UsuarioLogado private UsuarioSistema usuarioLogado;
	
	public void btnConsultaHistorico(){
		try {
			if(Diversos.estouConectado()){
				// This replaces the injected instance. Because the bean is session-scoped, the
				// result survives the redirect that follows.
				dataSource = ConsultarDataSnap.consultarHistoricoClientes(usuarioLogado,clienteSelecionado.getDocumento(),clienteSelecionado.getTipo());
				dataSource.setNomeColaborador(clienteSelecionado.getRazaoSocial());
				// The path is relative, so it resolves against the URL of the page that made the
				// request.
				producer.getExternalContext().redirect("../../relatorios/historico/detalheHistorico.xhtml");
			}else{
				FacesUtil.addErrorMessage("Verifique sua conexão com a Internet!");
			}
		} catch (IOException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		} catch (DBXException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			// Query errors are logged and their message is also shown to the user.
			FacesUtil.addErrorMessage(e.getMessage());
		}
	}
	
	/**
	 * faces-redirect=true makes JSF send a redirect to the browser instead of forwarding.
	 */
	public String consultaHistorico(){
		return "/relatorios/historico/consultaHistorico?faces-redirect=true";
	}
	
	public ConsultarDataSource getDataSource() {
		return dataSource;
	}
	public ClienteVO getClienteSelecionado() {
		return clienteSelecionado;
	}
	public void setClienteSelecionado(ClienteVO clienteSelecionado) {
		this.clienteSelecionado = clienteSelecionado;
	}
	/**
	 * Reads from whatever dataSource holds. Before any query, that is the injected instance.
	 */
	public String getPrimeiraCompra(){
		return Diversos.converteDataToComponente(getDataSource().getHistoricoVenda().getPrimeiraDataCompra());
	}
	public String getUltimaCompra(){
		return Diversos.converteDataToComponente(getDataSource().getHistoricoVenda().getUltimaDataCompra());
	}
}
