/*
 * Backs a JSF page for the logged-in user: it shows the user's settings, saves two of them, and
 * runs syncs with the remote "matriz" services. On pre-render, the user's "S" settings become
 * checkbox booleans, and a receive-only sync runs first if the user is set to receive on login. A
 * sync checks connectivity and the remote user record, copies that record's settings into the
 * session user and saves them, then sends orders, receives data, or both. The outcome flags and
 * message are kept on the bean between calls, so onComplete can later pick one error or timing
 * message for the page.
 */
package br.smart.smartrepresentante.controller;

import br.smart.smartrepresentante.model.Usuario;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.security.UsuarioLogado;
import br.smart.smartrepresentante.security.UsuarioSistema;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.service.UsuarioService;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.Decoder;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.jsf.FacesUtil;
import br.smart.smartrepresentante.util.webservice.EnviarMatrizDataSnap;
import br.smart.smartrepresentante.util.webservice.ReceberMatrizDataSnap;
import br.smart.smartrepresentante.util.webservice.ServicoDataSnap;
import br.smart.smartrepresentante.util.webservice.ServicoWebSmart;
import br.smart.smartrepresentante.util.webservice.UsuarioDataSnap;
import br.smart.smartrepresentante.util.webservice.model.Azure;

import com.lanronia.javaandroid.DBXException;
import com.google.common.base.Strings;

import java.io.Serializable;
import java.time.Instant;

import javax.faces.view.ViewScoped;
import javax.inject.Inject;
import javax.inject.Named;

@Named
@ViewScoped
public class PrincipalBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Outcome of the latest sync attempt. podeSincronizar and sucessoSincronismo write these, and
	 * onComplete reads them in this order: connection, then matriz, then sync result.
	 */
	private boolean estouConectado;
	private boolean matrizOnline;
	private boolean sincronismoNormal;
	/**
	 * Error text shown by onComplete when sincronismoNormal is false. It is only replaced on
	 * failure, so it may still hold an older message.
	 */
	private String apresentarMensagem;
	
	@Inject @UsuarioLogado
	private UsuarioSistema usuarioLogado;
	
	/**
	 * Kept with the serialized view state, so a restored view can still save and sync.
	 */
	@Inject
	private UsuarioService usuarioService;

	/**
	 * Form-bound checkbox state. objetoParaComponente fills it from the user's "S"/"N" strings.
	 */
	private boolean envioAutomatico;
	private boolean visEstoqueDisponivel;
	private boolean conFatVendas;
	private boolean conFatProd;
	private boolean conHistCli;
	private boolean efetuaReceberAoEnviar;
	private String cabecalhoPedidoPersonalizado;
	
	@Inject
	private BarraProgresso barraProgresso;

	/**
	 * All flags start true, so onComplete reports the elapsed time unless some sync step clears
	 * one of them.
	 */
	public PrincipalBean() {
		estouConectado = true;
		matrizOnline = true;
		sincronismoNormal = true;
		apresentarMensagem = "";
		cabecalhoPedidoPersonalizado = "";
	}
	
	//Preload
	public void preRender() {
		// The mapping may also start a receive-only sync during page rendering.
		objetoParaComponente();
	}

	public UsuarioSistema getUsuarioLogado() {
		return usuarioLogado;
	}
	
	public void sincronismoMatriz(boolean enviarDados) {
		
		// Replaces the injected bar with a new one, so each sync starts fresh. onComplete reads
		// this same instance to stamp the end time and report the elapsed time.
		barraProgresso = new BarraProgresso();
		
		try {
			if (podeSincronizar()) {
				if (enviarDados) {
					EnviarMatrizDataSnap.enviarPedidos(usuarioLogado, barraProgresso);
					
					// This reads the flag as podeSincronizar has just refreshed it from the remote
					// user, not the value shown on the form.
					if (usuarioLogado.getUsuario().getEfetuaRecebimentoEnviar().equals("S"))
						ReceberMatrizDataSnap.invoke(usuarioLogado, barraProgresso);
				} else {
					ReceberMatrizDataSnap.invoke(usuarioLogado, barraProgresso);
				}
				
				// Reached only when podeSincronizar returned true and no exception was thrown.
				// Blocked or offline attempts keep the flags that podeSincronizar set.
				sucessoSincronismo(true, "");
			}
		} catch (DBXException | NullPointerException e) {
			FacesUtil.addErrorMessage(e.getMessage());
			LogSmart.getInstance().fatal("sincronismoMatriz()", e);
			sucessoSincronismo(false, e.getMessage());
		} finally {
			try {
				// Runs after a receive even if it failed. It copies the three stored markers back
				// from the database into the session user, replacing the values podeSincronizar
				// took from the remote user.
				if (!enviarDados) {
					Usuario usuarioBanco = usuarioService.obterPorColaborador(usuarioLogado.getUsuario());
					usuarioLogado.getUsuario().setUltimoMovimento(usuarioBanco.getUltimoMovimento());
					usuarioLogado.getUsuario().setUltimoProduto(usuarioBanco.getUltimoProduto());
					usuarioLogado.getUsuario().setUltimoCliente(usuarioBanco.getUltimoCliente());
				}
			} catch (ServiceException | RepositoryException e) {
				LogSmart.getInstance().fatal("Atualizacao do UAC | UAP | UAM ", e);
			}
		}		
	}
	
	/**
	 * Messages are chosen by priority. Offline hides every other state, and a matriz failure hides
	 * a sync failure. For example, estouConectado=true with matrizOnline=false always gives "Sem
	 * comunicação com a Matriz!" whatever sincronismoNormal holds.
	 */
	public void onComplete() {
		getBarraProgresso().setFim(Instant.now());
		
		LogSmart.getInstance().info("Conectado --> " + estouConectado + " MatrizOnline --> " + matrizOnline + " SincronismoNormal --> " + sincronismoNormal);
		
		if (!estouConectado) {
			FacesUtil.addErrorMessage("Verifique sua conexão com a Internet!");
			LogSmart.getInstance().info("1 --> Verifique sua conexão com a Internet!");
		} else if (!matrizOnline) {
			FacesUtil.addErrorMessage("Sem comunicação com a Matriz!");
			LogSmart.getInstance().info("2 --> Sem comunicação com a Matriz!");
		} else if (!sincronismoNormal) {
			FacesUtil.addErrorMessage(apresentarMensagem);
			LogSmart.getInstance().info("3 --> " + apresentarMensagem);
		} else {
			FacesUtil.addInfoMessage(barraProgresso.calculoTempoExecucao());
			LogSmart.getInstance().info("4 --> " + barraProgresso.calculoTempoExecucao());
		}
	}
	
	//Configuracao
	public void gravarConfiguracao() {
		// Only envioAutomatico and the order header flow back to the user. The other checkboxes
		// are display-only here, and the next sync overwrites them from the remote user.
		componenteParaObjeto();
		
		try {
			usuarioService.salvarAtualizar(usuarioLogado.getUsuario());
			FacesUtil.addInfoMessage("Configuração gravada com Sucesso!");
		} catch (ServiceException e) {
			FacesUtil.addErrorMessage("Erro ao gravar Configuração!");
			LogSmart.getInstance().fatal("gravarConfiguracao()", e);
		} catch (RepositoryException e) {
			FacesUtil.addErrorMessage("Erro ao gravar Configuração!");
			LogSmart.getInstance().fatal("gravarConfiguracao()", e);
		}
	}

	/**
	 * Returns true only when the device is online, the remote check does not reject the user, and
	 * AcessoBloqueado equals "A". Each failing branch sets the flags onComplete needs.
	 */
	private boolean podeSincronizar() throws DBXException {
		estouConectado = Diversos.estouConectado();
		
		if (!estouConectado) {
			// Moves the bar to 100 so a sync that stops early does not leave it part-way.
			getBarraProgresso().setGeral(100);
			getBarraProgresso().setMaxParcial(100);
			getBarraProgresso().setParcial(100);
			return false;
		}
		
		try {
			Azure az = ServicoWebSmart.getCaminhoApp(usuarioLogado.getUsuario().getUsuarioId().getContrato());
			
			Usuario matriz = UsuarioDataSnap.getUsuarioDS(usuarioLogado.getUsuario(), false);

			LogSmart.getInstance().info("Glic --> " + matriz.getGlic() + "\nErroSnap --> " + matriz.getErroSnap() + "\nDescSnap --> " + matriz.getDescricaoErroSnap());
			
			// A remote record is accepted only with a non-empty Glic and ErroSnap of 0. For
			// example, ErroSnap 999 shows the remote description as a sync error with the matriz
			// still counted online. ErroSnap 5, or an empty Glic, marks the matriz offline
			// instead.
			if (Strings.isNullOrEmpty(matriz.getGlic()) || matriz.getErroSnap().compareTo(0) != 0) {
				if (matriz.getErroSnap().compareTo(999) == 0) {
					sucessoSincronismo(false, matriz.getDescricaoErroSnap());
					matrizOnline = true;
					return false;
				} else {
					getBarraProgresso().setGeral(100);
					getBarraProgresso().setMaxParcial(100);
					getBarraProgresso().setParcial(100);
					matrizOnline = false;
					return false;
				}
			} else {
				matrizOnline = true;
				// The access state comes from the contract lookup (Azure.getSituacao), not from
				// the remote user record.
				usuarioLogado.getUsuario().setAcessoBloqueado(az.getSituacao());
				usuarioLogado.getUsuario().setGlic(matriz.getGlic());
				usuarioLogado.getUsuario().setApelido(matriz.getApelido());
				usuarioLogado.getUsuario().setEmailRepresentante(matriz.getEmailRepresentante());
				usuarioLogado.getUsuario().setUltimoMovimento(matriz.getUltimoMovimento());
				usuarioLogado.getUsuario().setUltimoProduto(matriz.getUltimoProduto());
				usuarioLogado.getUsuario().setUltimoCliente(matriz.getUltimoCliente());
				//***************************CONFIGURACAO GERAL********************************
				usuarioLogado.getUsuario().setVerificaEstoqueDisponivel(matriz.getVerificaEstoqueDisponivel());
				usuarioLogado.getUsuario().setConsultaFaturamentoVenda(matriz.getConsultaFaturamentoVenda());
				usuarioLogado.getUsuario().setConsultaFaturamentoProduto(matriz.getConsultaFaturamentoProduto());
				usuarioLogado.getUsuario().setConsultaHistoricoCliente(matriz.getConsultaHistoricoCliente());
				usuarioLogado.getUsuario().setBloquearClienteTipo(matriz.getBloquearClienteTipo());
				usuarioLogado.getUsuario().setBloquearClienteCampos(matriz.getBloquearClienteCampos());
				usuarioLogado.getUsuario().setCarregaPercentualAutomatico(matriz.getCarregaPercentualAutomatico());
				usuarioLogado.getUsuario().setCategoriaFiscalDefault(matriz.getCategoriaFiscalDefault());
				usuarioLogado.getUsuario().setEfetuaRecebimentoEnviar(matriz.getEfetuaRecebimentoEnviar());
				usuarioLogado.getUsuario().setCarregaAcrescimoAutomatico(matriz.getCarregaAcrescimoAutomatico());
				usuarioLogado.getUsuario().setOrdenaCorDescricaoCodigo(matriz.getOrdenaCorDescricaoCodigo());
				usuarioLogado.getUsuario().setRegraEstoque(matriz.getRegraEstoque());
				usuarioLogado.getUsuario().setEfetuaRecebimentoLogar(matriz.getEfetuaRecebimentoLogar());
				
				usuarioLogado.getUsuario().setDiasBloqueioEmissaoPedido(matriz.getDiasBloqueioEmissaoPedido());
				usuarioLogado.getUsuario().setUltimoPack(matriz.getUltimoPack());
				usuarioLogado.getUsuario().setDiasDestaqueCliente(matriz.getDiasDestaqueCliente());
				usuarioLogado.getUsuario().setObrigarDataEntrega(matriz.getObrigarDataEntrega());
				usuarioLogado.getUsuario().setExibirFiltroProdutoColecao(matriz.getExibirFiltroProdutoColecao());
				usuarioLogado.getUsuario().setExibirFiltroProdutoGrupo(matriz.getExibirFiltroProdutoGrupo());
				usuarioLogado.getUsuario().setExibirFiltroProdutoSubGrupo(matriz.getExibirFiltroProdutoSubGrupo());
				usuarioLogado.getUsuario().setEmailMatriz(matriz.getEmailMatriz());
				usuarioLogado.getUsuario().setBloquearCadastroRUC(matriz.getBloquearCadastroRUC());
				
				// Stores the refreshed settings, so the saved user matches the remote record after
				// each accepted check.
				usuarioService.salvarAtualizar(usuarioLogado.getUsuario());
			}
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal("podeSincronizar()", e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal("podeSincronizar()", e);
		} catch (DBXException e) {
			LogSmart.getInstance().fatal("podeSincronizar()", e);
		}
		
		// Any value other than "A" stops the sync. For example, "B" produces the message
		// "Restrição B". A null value here throws NullPointerException, which the caller catches.
		if (!usuarioLogado.getUsuario().getAcessoBloqueado().equals("A")) {
			sucessoSincronismo(false, "Restrição ".concat(usuarioLogado.getUsuario().getAcessoBloqueado()));
			return false;
		} 
		
		return true;
	}
	
	/**
	 * Only sets flags to true and never clears them. This works because a view-scoped bean starts
	 * with every flag false.
	 */
	private void objetoParaComponente() {
		if (usuarioLogado.getUsuario().getEnvioAutomaticoPedido().equals("S")) {
			setEnvioAutomatico(true);
		}
		
		if (usuarioLogado.getUsuario().getVerificaEstoqueDisponivel().equals("S")) {
			setVisEstoqueDisponivel(true);
		}

		if (usuarioLogado.getUsuario().getConsultaFaturamentoVenda().equals("S")) {
			setConFatVendas(true);
		}

		if (usuarioLogado.getUsuario().getConsultaFaturamentoProduto().equals("S")) {
			setConFatProd(true);
		}

		if (usuarioLogado.getUsuario().getConsultaHistoricoCliente().equals("S")) {
			setConHistCli(true);
		}
		
		if (usuarioLogado.getUsuario().getEfetuaRecebimentoEnviar().equals("S")) {
			setEfetuaReceberAoEnviar(true);
		}
		
		setCabecalhoPedidoPersonalizado(usuarioLogado.getUsuario().getCabecalhoPersonalizadoPedido());
		
		// Starts a receive on page load when the user is set to receive on login. This runs on
		// every preRender call.
		if (usuarioLogado.getUsuario().getEfetuaRecebimentoLogar().equals("S"))
			sincronismoMatriz(false);
	}
	
	private void componenteParaObjeto() {
		// Converts the checkbox back to the "S"/"N" form used by the other flags: true gives "S",
		// false gives "N".
		usuarioLogado.getUsuario().setEnvioAutomaticoPedido(envioAutomatico ? "S" : "N");
		usuarioLogado.getUsuario().setCabecalhoPersonalizadoPedido(getCabecalhoPedidoPersonalizado());
	}
	
	/**
	 * Success only sets sincronismoNormal back to true and leaves apresentarMensagem and the bar
	 * unchanged. Failure also fills the bar and stores the message for onComplete.
	 */
	private void sucessoSincronismo(boolean situacao, String mensagem) {
		if (situacao) {
			sincronismoNormal = true;
		} else {
			sincronismoNormal = false;
			getBarraProgresso().setGeral(100);
			getBarraProgresso().setMaxParcial(100);
			getBarraProgresso().setParcial(100);
			apresentarMensagem = mensagem;
		}
	}
	
	public boolean isEnvioAutomatico() {
		return envioAutomatico;
	}

	public void setEnvioAutomatico(boolean envioAutomatico) {
		this.envioAutomatico = envioAutomatico;
	}

	public boolean isVisEstoqueDisponivel() {
		return visEstoqueDisponivel;
	}

	public void setVisEstoqueDisponivel(boolean visEstoqueDisponivel) {
		this.visEstoqueDisponivel = visEstoqueDisponivel;
	}

	public boolean isConFatVendas() {
		return conFatVendas;
	}

	public void setConFatVendas(boolean conFatVendas) {
		this.conFatVendas = conFatVendas;
	}

	public boolean isConFatProd() {
		return conFatProd;
	}

	public void setConFatProd(boolean conFatProd) {
		this.conFatProd = conFatProd;
	}

	public boolean isConHistCli() {
		return conHistCli;
	}

	public void setConHistCli(boolean conHistCli) {
		this.conHistCli = conHistCli;
	}

	public boolean isEfetuaReceberAoEnviar() {
		return efetuaReceberAoEnviar;
	}

	public void setEfetuaReceberAoEnviar(boolean efetuaReceberAoEnviar) {
		this.efetuaReceberAoEnviar = efetuaReceberAoEnviar;
	}

	public void setUsuarioLogado(UsuarioSistema usuarioLogado) {
		this.usuarioLogado = usuarioLogado;
	}
	
	public BarraProgresso getBarraProgresso() {
		return barraProgresso;
	}
	
	public String getVersaoSistema() {
		return Diversos.formatarVersao(ServicoDataSnap.versaoJavaEE);
	}

	public String getContrato() {
		return Diversos.formatarContrato(getUsuarioLogado().getUsuario().getUsuarioId().getContrato());
	}
	
	public String getEmpresa() {
		// The decoded Glic must have at least 30 characters, since substring(0, 30) throws
		// StringIndexOutOfBoundsException on anything shorter.
		String decoder = Decoder.DecodePWDEx(getUsuarioLogado().getUsuario().getGlic());
		return decoder.substring(0, 30);
	}
	
	public String getDataUltimoSincronismo() {
		// Reads the session user's UltimaSincronismo, which this bean never sets itself.
		return "Último Recebimento em " + Diversos.converteTimeStampToComponente(usuarioLogado.getUsuario().getUltimaSincronismo());
	}
	
	public String getCabecalhoPedidoPersonalizado() {
		return cabecalhoPedidoPersonalizado;
	}
	
	public void setCabecalhoPedidoPersonalizado(String cabecalhoPedidoPersonalizado) {
		this.cabecalhoPedidoPersonalizado = cabecalhoPedidoPersonalizado;
	}
}
