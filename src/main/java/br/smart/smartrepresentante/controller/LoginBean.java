/*
 * Handles the login form. It builds a candidate user from the typed contract, user code, password
 * and serial number, and looks up the contract's status letter and web-service address. It then
 * reads the locally stored user, asks the remote service for the user's settings and merges them.
 * The session fields usuarioAzureMatriz, usuarioBanco and podeRegistrar carry state from step to
 * step, so login runs usuarioTela, usuarioAzure, buscaUsuarioBanco and usuarioMatriz in that
 * order. podeLogar then either forwards the request to the security check, or adds a page message
 * and may write a block letter to the local usuario table.
 */
package br.smart.smartrepresentante.controller;

import br.smart.smartrepresentante.model.Usuario;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.service.UsuarioService;
import br.smart.smartrepresentante.service.VersaoService;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.Decoder;
import br.smart.smartrepresentante.util.DiretorioSmart;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.VersaoBancoDados;
import br.smart.smartrepresentante.util.jsf.FacesUtil;
import br.smart.smartrepresentante.util.webservice.ServicoDataSnap;
import br.smart.smartrepresentante.util.webservice.ServicoWebSmart;
import br.smart.smartrepresentante.util.webservice.UsuarioDataSnap;
import br.smart.smartrepresentante.util.webservice.model.Azure;

import com.lanronia.javaandroid.DBXException;
import com.google.common.base.Strings;

import java.io.IOException;
import java.io.Serializable;

import javax.enterprise.context.SessionScoped;
import javax.faces.context.FacesContext;
import javax.inject.Inject;
import javax.inject.Named;
import javax.persistence.PersistenceException;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.transaction.TransactionalException;

/**
 * Session-scoped, so the fields keep their values across every request of one user's session and
 * must stay serializable with it.
 */
@Named
@SessionScoped
public class LoginBean implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private FacesContext facesContext;

	@Inject
	private HttpServletRequest request;

	@Inject
	private HttpServletResponse response;

	@Inject
	private Usuario usuarioAzureMatriz;

	@Inject
	private Usuario usuarioBanco;

	private String contrato;
	private String usuario;
	private String senha;

	private String msgTexto = "Aguarde. Verificando Atualizações";
	private String msgAviso = "";
	private String numeroSerie;

	/**
	 * Starts true and is set false by buscaUsuarioBanco once the local table has any row; nothing
	 * here sets it back to true, so it stays false for the rest of the session.
	 */
	private boolean podeRegistrar = true;

	@Inject
	private UsuarioService usuarioService;

	@Inject
	private VersaoService versaoService;

	private BarraProgresso barraProgresso;

	/**
	 * Acts only when the request parameter "invalid" is exactly "true"; a missing parameter or any
	 * other value leaves the page without a message.
	 */
	public void preRender() {
		if ("true".equals(request.getParameter("invalid"))) {
			LogSmart.getInstance().error("Contrato ou Usuário ou Senha inválidos!");
			FacesUtil.addErrorMessage("Contrato ou Usuário ou Senha inválidos!");
		}
	}

	/**
	 * Does nothing when usuario is empty; a null usuario makes the equals call throw.
	 */
	public void login() throws ServletException, IOException, StringIndexOutOfBoundsException {
		DiretorioSmart.invoke();
		if (!usuario.equals("")) {
			// Replaces the injected instance, so values merged during an earlier attempt in the
			// same session do not carry into this one.
			usuarioAzureMatriz = new Usuario();
			usuarioTela();
			usuarioAzure();
			buscaUsuarioBanco();
			// Needs usuarioBanco and podeRegistrar from the previous step, which is why the lookup
			// of the local row comes first.
			usuarioMatriz();
			if (podeLogar()) {
				// Forwarding keeps the same request and its form parameters for the security
				// filter; responseComplete stops JSF from writing its own response on top of the
				// forwarded one.
				RequestDispatcher dispatcher = request.getRequestDispatcher("/j_spring_security_check");
				dispatcher.forward(request, response);
				facesContext.responseComplete();
			}
		}
	}

	/**
	 * Returns true only when the status is "A", the remote error code is outside 1 to 998, and
	 * either there is no local user or the local user matches. For example, status "A", error 0,
	 * no local row and podeRegistrar true gives true; no local row with podeRegistrar false gives
	 * false.
	 */
	private boolean podeLogar() {
		if (usuarioAzureMatriz.getAcessoBloqueado().equals("A")) {
			if (usuarioBanco == null && !podeRegistrar) {
				LogSmart.getInstance().error("Já existe um Representante neste Dispositivo!");
				FacesUtil.addErrorMessage("Já existe um Representante neste Dispositivo!");
				return false;
			} else {
				// Codes 1 to 998 refuse the login: 7 is only logged, 5 writes "I" with the remote
				// description, and any other code shows that description. Code 0, and 999 or
				// above, go on to the credential check.
				if (usuarioAzureMatriz.getErroSnap().compareTo(0) > 0
						&& usuarioAzureMatriz.getErroSnap().compareTo(999) < 0) {
					if (usuarioAzureMatriz.getErroSnap().compareTo(7) == 0) {
						LogSmart.getInstance().error("Atualizando versão.");
					} else if (usuarioAzureMatriz.getErroSnap().compareTo(5) == 0) {
						bloquearBancoLocal("I", usuarioAzureMatriz.getDescricaoErroSnap());
					} else {
						LogSmart.getInstance().error(
								"Cod: " + usuarioAzureMatriz.getErroSnap() + "\tDes: " + usuarioAzureMatriz.getDescricaoErroSnap());
						FacesUtil.addErrorMessage(usuarioAzureMatriz.getDescricaoErroSnap());
					}
					return false;
				} else {
					if (usuarioBanco != null) {
						// Any mismatch in contract, collaborator code or password is reported as
						// invalid credentials, without telling which field differed.
						if (!usuarioBanco.getUsuarioId().getContrato().equals(usuarioAzureMatriz.getUsuarioId().getContrato())
								|| !usuarioBanco.getUsuarioId().getCodigoColaborador()
								.equals(usuarioAzureMatriz.getUsuarioId().getCodigoColaborador())
								|| !usuarioBanco.getSenha().equals(usuarioAzureMatriz.getSenha())) {
							LogSmart.getInstance().error("Contrato ou Usuário ou Senha inválidos!");
							FacesUtil.addErrorMessage("Contrato ou Usuário ou Senha inválidos!");
							return false;
						}
					}
				}
			}
		} else {
			// Every letter other than "A" refuses the login. I, B and L write their own letter
			// locally; N writes nothing when there is no local user.
			switch (usuarioAzureMatriz.getAcessoBloqueado()) {
			case "I" :
				bloquearBancoLocal("I", "Restrição Inativo.");
				return false;
			case "B" :
				bloquearBancoLocal("B", "Restrição Bloqueado.");
				return false;
			case "L" :
				bloquearBancoLocal("L", "Restrição Licença Vencida.");
				return false;
			case "N" :
				LogSmart.getInstance().error("Restrição N.");
				if (usuarioBanco == null) {
					LogSmart.getInstance().error("Restrição sem módulo WEB.\t" + "usuarioBanco==null");
					FacesUtil.addErrorMessage("Restrição sem módulo WEB.");
					return false;
				}
				bloquearBancoLocal("N", "Restrição sem módulo WEB.");
				return false;
			default:
				// An unknown letter is stored as it is, e.g. "X" gives the message "Restrição X",
				// and then falls through to the return below.
				bloquearBancoLocal(usuarioAzureMatriz.getAcessoBloqueado(), "Restrição ".concat(usuarioAzureMatriz.getAcessoBloqueado()));
			}
			return false;
		}
		return true;
	}
	private void buscaUsuarioBanco() {
		try {
			// If a later call throws, usuarioBanco stays null, as for no local row.
			usuarioBanco = null;
			if (usuarioService.totalRegistros() > 0) {
				podeRegistrar = false;
			}
			// The schema is brought to the current version before the row is queried, so the
			// lookup runs against the updated table.
			atualizarVersaoBancoDados();
			usuarioBanco = usuarioService.obterPorColaborador(usuarioAzureMatriz);
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal("usuarioBanco()", e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal("usuarioBanco()", e);
		}
	}

	/**
	 * Copies the remote error and configuration fields onto the candidate, keeping the contract,
	 * password and ids taken from the screen. A failure is only logged, so podeLogar still runs on
	 * whatever values were set.
	 */
	private void usuarioMatriz() {
		try {
			Usuario matriz = UsuarioDataSnap.getUsuarioDS(usuarioAzureMatriz, podeRegistrar);

			usuarioAzureMatriz.setErroSnap(matriz.getErroSnap());
			usuarioAzureMatriz.setDescricaoErroSnap(matriz.getDescricaoErroSnap());
			usuarioAzureMatriz.setApelido(matriz.getApelido());
			usuarioAzureMatriz.setEmailRepresentante(matriz.getEmailRepresentante());
			usuarioAzureMatriz.setGlic(matriz.getGlic());
			usuarioAzureMatriz.setConsultaFaturamentoProduto(matriz.getConsultaFaturamentoProduto());
			usuarioAzureMatriz.setConsultaFaturamentoVenda(matriz.getConsultaFaturamentoVenda());
			usuarioAzureMatriz.setConsultaHistoricoCliente(matriz.getConsultaHistoricoCliente());
			usuarioAzureMatriz.setUltimoMovimento(matriz.getUltimoMovimento());
			usuarioAzureMatriz.setUltimoProduto(matriz.getUltimoProduto());
			usuarioAzureMatriz.setUltimoCliente(matriz.getUltimoCliente());
			usuarioAzureMatriz.setVerificaEstoqueDisponivel(matriz.getVerificaEstoqueDisponivel());
			usuarioAzureMatriz.setBloquearClienteTipo(matriz.getBloquearClienteTipo());
			usuarioAzureMatriz.setBloquearClienteCampos(matriz.getBloquearClienteCampos());
			usuarioAzureMatriz.setCategoriaFiscalDefault(matriz.getCategoriaFiscalDefault());
			usuarioAzureMatriz.setCarregaPercentualAutomatico(matriz.getCarregaPercentualAutomatico());
			usuarioAzureMatriz.setCarregaAcrescimoAutomatico(matriz.getCarregaAcrescimoAutomatico());
			usuarioAzureMatriz.setEfetuaRecebimentoEnviar(matriz.getEfetuaRecebimentoEnviar());
			usuarioAzureMatriz.setOrdenaCorDescricaoCodigo(matriz.getOrdenaCorDescricaoCodigo());
			usuarioAzureMatriz.setRegraEstoque(matriz.getRegraEstoque());
			usuarioAzureMatriz.setEfetuaRecebimentoLogar(matriz.getEfetuaRecebimentoLogar());
			usuarioAzureMatriz.setDiasBloqueioEmissaoPedido(matriz.getDiasBloqueioEmissaoPedido());
			usuarioAzureMatriz.setUltimoPack(matriz.getUltimoPack());
			usuarioAzureMatriz.setDiasDestaqueCliente(matriz.getDiasDestaqueCliente());
			usuarioAzureMatriz.setObrigarDataEntrega(matriz.getObrigarDataEntrega());
			usuarioAzureMatriz.setExibirFiltroProdutoColecao(matriz.getExibirFiltroProdutoColecao());
			usuarioAzureMatriz.setExibirFiltroProdutoGrupo(matriz.getExibirFiltroProdutoGrupo());
			usuarioAzureMatriz.setExibirFiltroProdutoSubGrupo(matriz.getExibirFiltroProdutoSubGrupo());
			usuarioAzureMatriz.setEmailMatriz(matriz.getEmailMatriz());
			usuarioAzureMatriz.setBloquearCadastroRUC(matriz.getBloquearCadastroRUC());

			// Only a non-empty Glic together with error code 0 leads to the licence check and to
			// saving; verificarPeriodoLicenca may switch the status to "L", which podeLogar then
			// refuses.
			if (!Strings.isNullOrEmpty(matriz.getGlic()) && matriz.getErroSnap().compareTo(0) == 0) {
				verificarPeriodoLicenca();
				if (usuarioBanco != null) {
					// With a local user, the stored collaborator code and the device-side fields
					// (sync time, mobile networks, automatic sending, device, order header) win
					// over the remote values before saving.
					usuarioAzureMatriz.getUsuarioId().setCodigoColaborador(usuarioBanco.getUsuarioId().getCodigoColaborador());
					usuarioAzureMatriz.setUltimaSincronismo(usuarioBanco.getUltimaSincronismo());
					usuarioAzureMatriz.setRedesMoveis(usuarioBanco.getRedesMoveis());
					usuarioAzureMatriz.setEnvioAutomaticoPedido(usuarioBanco.getEnvioAutomaticoPedido());
					usuarioAzureMatriz.setDispositivo(usuarioBanco.getDispositivo());
					usuarioAzureMatriz.setCabecalhoPersonalizadoPedido(usuarioBanco.getCabecalhoPersonalizadoPedido());
					usuarioService.salvarAtualizar(usuarioAzureMatriz);
					// The second lookup runs with podeRegistrar already false, since a local row
					// exists by now.
					buscaUsuarioBanco();	// recarrega o usuarioBanco
					
				} else if (podeRegistrar) {
					usuarioService.salvarAtualizar(usuarioAzureMatriz);
				}
			}
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal("usuarioMatriz()", e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal("usuarioMatriz()", e);
		} catch (DBXException e) {
			LogSmart.getInstance().fatal("usuarioMatriz()", e);
		}
	}

	/**
	 * Busca o caminho e porta do WebService
	 */
	private void usuarioAzure() {
		// Besides the address, this supplies the status letter that podeLogar checks.
		Azure az = ServicoWebSmart.getCaminhoApp(usuarioAzureMatriz.getUsuarioId().getContrato());
		usuarioAzureMatriz.setAcessoBloqueado(az.getSituacao());
		usuarioAzureMatriz.setCaminhoWebService(az.getPath());
		usuarioAzureMatriz.setPortaWebService(az.getPorta());
		// These fields are static, so the path and port are shared by every session in the same
		// class loader and hold the last contract looked up.
		ServicoDataSnap.caminho = az.getPath();
		ServicoDataSnap.porta = az.getPorta();
	}

	/**
	 * Configura os dados informados na tela de login
	 */
	private void usuarioTela() {
		// Slashes are removed, so "1234/5678" is stored as "12345678"; a null contract throws
		// here.
		usuarioAzureMatriz.getUsuarioId().setContrato(contrato.replace("/", ""));
		usuarioAzureMatriz.setSenha(senha);
		// The login page lets only digits through as the user. An invalid serial number is only
		// logged and leaves the device unset.
		usuarioAzureMatriz.getUsuarioId().setCodigoColaborador(Integer.valueOf(usuario));
		try {
			// A null numeroSerie also ends in the catch, because Integer.valueOf throws
			// NumberFormatException for null.
			usuarioAzureMatriz.setDispositivo(Integer.valueOf(numeroSerie));
		} catch (NumberFormatException e) {
			LogSmart.getInstance().fatal("Numero de Serie Invalido", e);
		}
	}

	/**
	 * Normalises to four digits, slash, four digits: "12345678901" becomes "12345678" and then
	 * "1234/5678". Input shorter than 8 is left unchanged.
	 */
	public void mascaraContrato() {
		try {
			if (contrato != null && contrato.length() >= 8) {
				contrato = this.getContrato().replace("/", "");
				contrato = this.getContrato().substring(0, 8);
				// For "1234/567" (length 8) the stripped "1234567" is too short, substring throws,
				// and contrato is left as "1234567".
				contrato = this.getContrato().substring(0, 4) + "/" + this.getContrato().substring(4, 8);
			}
		} catch (StringIndexOutOfBoundsException e) {
			LogSmart.getInstance().fatal("mascaraContrato()", e);
		}
	}

	/**
	 * Procedimento para verifica o periodo de utilizacao do SMART
	 */
	private void verificarPeriodoLicenca() {
		try {
			String licenca = usuarioAzureMatriz.getGlic();
			// Glic: M ... k = 41 a 44 - Ano limite utilizacao do SMART
			// Glic: M ... j = 39 a 40 - Mês limite utilizacao do SMART
			licenca = Decoder.DecodePWDEx(licenca);
			int j, k;
			// A decoded text shorter than 45 characters throws StringIndexOutOfBoundsException,
			// which is caught below; a non-numeric slice throws NumberFormatException, which none
			// of these catch blocks handle.
			j = Integer.valueOf(licenca.substring(39, 41));
			k = Integer.valueOf(licenca.substring(41, 45));
			// When today compares after the limit built from month j and year k, the block is set
			// both in the table and on the in-memory user, so the current attempt is refused too.
			if (Diversos.dataHoje().compareTo(Diversos.dataMesAno(j, k)) > 0) {
				// The statement has no WHERE clause, so it changes every row of the usuario table.
				usuarioService.executarSQL("update usuario set usu_blo='L'");
				usuarioAzureMatriz.setAcessoBloqueado("L");
			}
		} catch (StringIndexOutOfBoundsException e) {
			LogSmart.getInstance().fatal("verificarPeriodoLicenca()", e);
		} catch (TransactionalException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		} catch (PersistenceException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal("verificarPeriodoLicenca()", e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal("verificarPeriodoLicenca()", e);
		}
	}

	/**
	 * Aplica a restricao no Banco de Dados local
	 */
	private void bloquearBancoLocal(String tipoBloqueio, String mensagemBloqueio) {
		try {
			LogSmart.getInstance().error(mensagemBloqueio);
			// Single quotes in the letter are doubled before it is placed in the SQL literal; for
			// "B" the statement is update usuario set usu_blo='B' and it touches every row.
			usuarioService.executarSQL("update usuario set usu_blo='" + String.valueOf(tipoBloqueio).replace("'", "''") + "'");
			// Shown only after the update succeeds; if the update throws, the failure is logged
			// and the page gets no message from here.
			FacesUtil.addErrorMessage(mensagemBloqueio);
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal("usuario bloqueado", e);
		} catch (TransactionalException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		} catch (PersistenceException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal("usuario bloqueado", e);
		}
	}

	/**
	 * Reads the current schema version and hands it, with the service, to
	 * VersaoBancoDados.controleVersao; failures are only logged and the login goes on.
	 */
	private void atualizarVersaoBancoDados() {
		try {
			VersaoBancoDados.controleVersao(versaoService.versaoBancoAtual(), versaoService);
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal("versaoBancoAtual()", e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal("versaoBancoAtual()", e);
		}
	}

	public String getContrato() {
		return contrato;
	}

	public void setContrato(String contrato) {
		this.contrato = contrato;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	/**
	 * Formats the static ServicoDataSnap.versaoJavaEE rather than a field of this bean.
	 */
	public String getVersaoSistema() {
		return Diversos.formatarVersao(ServicoDataSnap.versaoJavaEE);
	}

	public BarraProgresso getBarraProgresso() {
		return barraProgresso;
	}

	public String getMsgTexto() {
		return msgTexto;
	}

	public String getMsgAviso() {
		return msgAviso;
	}

	public String getNumeroSerie() {
		return numeroSerie;
	}

	public void setNumeroSerie(String numeroSerie) {
		this.numeroSerie = numeroSerie;
	}
}
