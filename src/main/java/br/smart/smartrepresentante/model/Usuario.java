/*
 * JPA entity for the usuario table, with one row per contract and collaborator pair. Each row
 * holds login data, a web service address and port, sync counters and a set of single-character
 * option flags. The mapping annotations sit on the getters, so the provider reads and writes each
 * value through its getter and setter pair, and getters marked @Transient stay out of the table.
 * Two derived checks, isBloquearEstoque and isBloquearPedidoSemEntrega, turn the regraEstoque and
 * obrigarDataEntrega codes into booleans. equals and hashCode take identity only from the
 * composite key.
 */
package br.smart.smartrepresentante.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "usuario")
public class Usuario implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty key object rather than null, so a new instance can have its key parts
	 * filled in through getUsuarioId straight away; equals and hashCode still cope with a null key
	 * if setUsuarioId(null) is called.
	 */
	private UsuarioId usuarioId = new UsuarioId();
	private String apelido;
	private String senha;
	private String glic;
	private String caminhoWebService;
	private Integer portaWebService;
	private String acessoBloqueado;
	/**
	 * ultimoPedido starts at 0, while ultimoProduto, ultimoCliente, ultimoMovimento and ultimoPack
	 * start at -1; their columns are non-null, so these defaults are stored for a new row unless a
	 * setter replaces them.
	 */
	private Integer ultimoPedido = 0;
	private Integer ultimoProduto = -1;
	private Integer ultimoCliente = -1;
	private Integer ultimoMovimento = -1;
	private Integer dispositivo;
	/**
	 * Flag fields hold one-character codes. Most default to "N", some to "S", and
	 * ordenaCorDescricaoCodigo and regraEstoque start at "D" and "L"; these defaults are what a
	 * new row carries unless set otherwise.
	 */
	private String envioAutomaticoPedido = "N";
	private String verificaEstoqueDisponivel = "N";
	private String consultaFaturamentoVenda = "N";	
	private String consultaFaturamentoProduto = "N";
	private String consultaHistoricoCliente = "N";
	private String redesMoveis = "N";
	private Date ultimaSincronismo;
	private String emailRepresentante;
	private String bloquearClienteTipo;
	private String bloquearClienteCampos;
	/**
	 * Defaults to an empty string, which fits the single-character column mapped on its getter.
	 */
	private String categoriaFiscalDefault = "";
	private String carregaPercentualAutomatico = "S";
	private String cabecalhoPersonalizadoPedido = "";
	private String carregaAcrescimoAutomatico = "N";
	private String efetuaRecebimentoEnviar = "N";
	private String ordenaCorDescricaoCodigo = "D";
	/**
	 * Default "L" is one of the two codes for which isBloquearEstoque returns false.
	 */
	private String regraEstoque = "L";
	private String efetuaRecebimentoLogar = "N";
	private Integer diasBloqueioEmissaoPedido = 0;
	private Integer ultimoPack = -1;
	private Integer diasDestaqueCliente = 0;
	private String obrigarDataEntrega = "N";
	private String exibirFiltroProdutoColecao = "S";
	private String exibirFiltroProdutoGrupo = "S";
	private String exibirFiltroProdutoSubGrupo = "S";
	private String emailMatriz = "";
	private String bloquearCadastroRUC = "N";
	/**
	 * Starts at 0; this field and descricaoErroSnap are mapped as transient, so they exist only on
	 * the in-memory instance and are never loaded from or saved to the table.
	 */
	private Integer erroSnap = 0;
	private String descricaoErroSnap;

	public Usuario()
	{
	}

	/**
	 * The key columns are mapped here by overriding the contrato attribute of UsuarioId (usu_cto,
	 * up to 8 characters) and its codigoColaborador attribute (usu_col); both are non-null.
	 */
	@EmbeddedId 	
	@AttributeOverrides({
		@AttributeOverride(name = "contrato", column = @Column(name = "usu_cto", nullable = false, length = 8) ),
		@AttributeOverride(name = "codigoColaborador", column = @Column(name = "usu_col", nullable = false))})
	public UsuarioId getUsuarioId()
	{
		return this.usuarioId;
	}

	public void setUsuarioId(UsuarioId usuarioId)
	{
		this.usuarioId = usuarioId;
	}
	
	@Column(name = "usu_ape", length = 15)
	public String getApelido()
	{
		return this.apelido;
	}

	public void setApelido(String apelido)
	{
		this.apelido = apelido;
	}

	/**
	 * Non-null column capped at 15 characters; a null senha fails the constraint when the row is
	 * written.
	 */
	@Column(name = "usu_sen", nullable = false, length = 15)
	public String getSenha()
	{
		return senha;
	}

	public void setSenha(String senha)
	{
		this.senha = senha;
	}
	
	@Column(name = "usu_glic", nullable = false, length = 200)
	public String getGlic()
	{
		return glic;
	}

	public void setGlic(String glic)
	{
		this.glic = glic;
	}

	@Column(name = "usu_cws", nullable = false, length = 500)
	public String getCaminhoWebService()
	{
		return this.caminhoWebService;
	}

	public void setCaminhoWebService(String caminhoWebService)
	{
		this.caminhoWebService = caminhoWebService;
	}

	/**
	 * Mapped as a non-null column even though the field is an Integer with no default, so it must
	 * be set before a new row is written.
	 */
	@Column(name = "usu_pws", nullable = false)
	public Integer getPortaWebService()
	{
		return portaWebService;
	}

	public void setPortaWebService(Integer portaWebService)
	{
		this.portaWebService = portaWebService;
	}

	@Column(name = "usu_blo", nullable = false, length = 1)
	public String getAcessoBloqueado()
	{
		return this.acessoBloqueado;
	}

	public void setAcessoBloqueado(String acessoBloqueado)
	{
		this.acessoBloqueado = acessoBloqueado;
	}

	/**
	 * Non-null counter; the field default of 0 satisfies the constraint on a fresh instance.
	 */
	@Column(name = "usu_unp", nullable = false)
	public Integer getUltimoPedido()
	{
		return this.ultimoPedido;
	}

	public void setUltimoPedido(Integer ultimoPedido)
	{
		this.ultimoPedido = ultimoPedido;
	}

	@Column(name = "usu_eap", nullable = false, length = 1)	
	public String getEnvioAutomaticoPedido()
	{
		return this.envioAutomaticoPedido;
	}

	public void setEnvioAutomaticoPedido(String envioAutomaticoPedido)
	{
		this.envioAutomaticoPedido = envioAutomaticoPedido;
	}
	
	@Column(name = "usu_cor", nullable = false, length = 1)	
	public String getOrdenaCorDescricaoCodigo()
	{
		return this.ordenaCorDescricaoCodigo;
	}

	public void setOrdenaCorDescricaoCodigo(String ordenaCorDescricaoCodigo)
	{
		this.ordenaCorDescricaoCodigo = ordenaCorDescricaoCodigo;
	}
	
	@Column(name = "usu_esr", nullable = false, length = 1)
	public String getRegraEstoque()
	{
		return regraEstoque;
	}

	public void setRegraEstoque(String regraEstoque)
	{
		this.regraEstoque = regraEstoque;
	}

	@Column(name = "usu_ved", nullable = false, length = 1)	
	public String getVerificaEstoqueDisponivel()
	{
		return this.verificaEstoqueDisponivel;
	}

	public void setVerificaEstoqueDisponivel(String verificaEstoqueDisponivel)
	{
		this.verificaEstoqueDisponivel = verificaEstoqueDisponivel;
	}

	@Column(name = "usu_cfv", nullable = false, length = 1)	
	public String getConsultaFaturamentoVenda()
	{
		return this.consultaFaturamentoVenda;
	}

	public void setConsultaFaturamentoVenda(String consultaFaturamentoVenda)
	{
		this.consultaFaturamentoVenda = consultaFaturamentoVenda;
	}

	@Column(name = "usu_cfp", nullable = false, length = 1)	
	public String getConsultaFaturamentoProduto()
	{
		return this.consultaFaturamentoProduto;
	}

	public void setConsultaFaturamentoProduto(String consultaFaturamentoProduto)
	{
		this.consultaFaturamentoProduto = consultaFaturamentoProduto;
	}

	@Column(name = "usu_chc", nullable = false, length = 1)	
	public String getConsultaHistoricoCliente()
	{
		return this.consultaHistoricoCliente;
	}

	public void setConsultaHistoricoCliente(String consultaHistoricoCliente)
	{
		this.consultaHistoricoCliente = consultaHistoricoCliente;
	}

	@Column(name = "usu_mov", nullable = false, length = 1)
	public String getRedesMoveis()
	{
		return redesMoveis;
	}

	public void setRedesMoveis(String redesMoveis)
	{
		this.redesMoveis = redesMoveis;
	}

	/**
	 * Stored as TIMESTAMP, so both date and time are kept; the column allows null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "usu_sync")
	public Date getUltimaSincronismo()
	{
		return ultimaSincronismo;
	}

	public void setUltimaSincronismo(Date ultimaSincronismo)
	{
		this.ultimaSincronismo = ultimaSincronismo;
	}	
	
	@Column(name = "usu_ema", length = 50)
	public String getEmailRepresentante()
	{
		return this.emailRepresentante;
	}

	public void setEmailRepresentante(String emailRepresentante)
	{
		this.emailRepresentante = emailRepresentante;
	}	
	
	@Column(name = "usu_bcl", length = 1)
	public String getBloquearClienteTipo()
	{
		return bloquearClienteTipo;
	}

	public void setBloquearClienteTipo(String bloquearClienteTipo)
	{
		this.bloquearClienteTipo = bloquearClienteTipo;
	}
	
	/**
	 * Free-text column of up to 500 characters; unlike the single-character flags, it and usu_bcl
	 * allow null.
	 */
	@Column(name = "usu_bclc", length = 500)
	public String getBloquearClienteCampos()
	{
		return bloquearClienteCampos;
	}

	public void setBloquearClienteCampos(String bloquearClienteCampos)
	{
		this.bloquearClienteCampos = bloquearClienteCampos;
	}
	
	@Column(name = "usu_uap", nullable = false)
	public Integer getUltimoProduto()
	{
		return ultimoProduto;
	}

	public void setUltimoProduto(Integer ultimoProduto)
	{
		this.ultimoProduto = ultimoProduto;
	}
	
	@Column(name = "usu_uac", nullable = false)
	public Integer getUltimoCliente()
	{
		return ultimoCliente;
	}

	public void setUltimoCliente(Integer ultimoCliente)
	{
		this.ultimoCliente = ultimoCliente;
	}
	
	@Column(name = "usu_uam", nullable = false)
	public Integer getUltimoMovimento()
	{
		return ultimoMovimento;
	}

	public void setUltimoMovimento(Integer ultimoMovimento)
	{
		this.ultimoMovimento = ultimoMovimento;
	}
	
	@Column(name = "usu_dsp", nullable = false)
	public Integer getDispositivo()
	{
		return dispositivo;
	}

	public void setDispositivo(Integer dispositivo)
	{
		this.dispositivo = dispositivo;
	}
	
	@Transient
	public Integer getErroSnap()
	{
		return erroSnap;
	}

	public void setErroSnap(Integer erroSnap)
	{
		this.erroSnap = erroSnap;
	}

	@Transient
	public String getDescricaoErroSnap()
	{
		return descricaoErroSnap;
	}

	public void setDescricaoErroSnap(String descricaoErroSnap)
	{
		this.descricaoErroSnap = descricaoErroSnap;
	}
	
	@Transient
	public boolean isBloquearEstoque()
	{
		System.out.println("isBloquearEstoqueUsuario() --> " + (!regraEstoque.equals("N") && !regraEstoque.equals("L")));
		return !regraEstoque.equals("N") && !regraEstoque.equals("L");
	}
	
	/**
	 * True only for exactly "S": the default "N" or a lower-case "s" give false, and a null
	 * obrigarDataEntrega throws NullPointerException.
	 */
	@Transient
	public boolean isBloquearPedidoSemEntrega()
	{
		return obrigarDataEntrega.equals("S");
	}

	@Column(name = "usu_cgf", length = 1)
	public String getCategoriaFiscalDefault()
	{
		return categoriaFiscalDefault;
	}

	public void setCategoriaFiscalDefault(String categoriaFiscalDefault)
	{
		this.categoriaFiscalDefault = categoriaFiscalDefault;
	}
	
	@Column(name = "usu_cpa", length = 1)
	public String getCarregaPercentualAutomatico()
	{
		return carregaPercentualAutomatico;
	}

	public void setCarregaPercentualAutomatico(String carregaPercentualAutomatico)
	{
		this.carregaPercentualAutomatico = carregaPercentualAutomatico;
	}
	
	/**
	 * Up to 500 characters; defaults to an empty string rather than null.
	 */
	@Column(name = "usu_dcp", length = 500)
	public String getCabecalhoPersonalizadoPedido()
	{
		return cabecalhoPersonalizadoPedido;
	}

	public void setCabecalhoPersonalizadoPedido(String cabecalhoPersonalizadoPedido)
	{
		this.cabecalhoPersonalizadoPedido = cabecalhoPersonalizadoPedido;
	}
	
	@Column(name = "usu_acr", length = 1)
	public String getCarregaAcrescimoAutomatico()
	{
		return carregaAcrescimoAutomatico;
	}

	public void setCarregaAcrescimoAutomatico(String carregaAcrescimoAutomatico)
	{
		this.carregaAcrescimoAutomatico = carregaAcrescimoAutomatico;
	}
	
	@Column(name = "usu_erde", length = 1)
	public String getEfetuaRecebimentoEnviar()
	{
		return efetuaRecebimentoEnviar;
	}

	public void setEfetuaRecebimentoEnviar(String efetuaRecebimentoEnviar)
	{
		this.efetuaRecebimentoEnviar = efetuaRecebimentoEnviar;
	}
	
	@Column(name = "usu_erda", length = 1)
	public String getEfetuaRecebimentoLogar()
	{
		return efetuaRecebimentoLogar;
	}

	public void setEfetuaRecebimentoLogar(String efetuaRecebimentoLogar)
	{
		this.efetuaRecebimentoLogar = efetuaRecebimentoLogar;
	}
	
	/**
	 * Non-null day count that defaults to 0, as does diasDestaqueCliente below.
	 */
	@Column(name = "usu_dbp", nullable = false)
	public Integer getDiasBloqueioEmissaoPedido()
	{
		return diasBloqueioEmissaoPedido;
	}

	public void setDiasBloqueioEmissaoPedido(Integer diasBloqueioEmissaoPedido)
	{
		this.diasBloqueioEmissaoPedido = diasBloqueioEmissaoPedido;
	}
	
	@Column(name = "usu_ddc", nullable = false)
	public Integer getDiasDestaqueCliente()
	{
		return diasDestaqueCliente;
	}

	public void setDiasDestaqueCliente(Integer diasDestaqueCliente)
	{
		this.diasDestaqueCliente = diasDestaqueCliente;
	}
	
	@Column(name = "usu_ode", nullable = false, length = 1)
	public String getObrigarDataEntrega()
	{
		return obrigarDataEntrega;
	}

	public void setObrigarDataEntrega(String obrigarDataEntrega)
	{
		this.obrigarDataEntrega = obrigarDataEntrega;
	}

	@Column(name = "usu_efc", nullable = false, length = 1)
	public String getExibirFiltroProdutoColecao()
	{
		return exibirFiltroProdutoColecao;
	}

	public void setExibirFiltroProdutoColecao(String exibirFiltroProdutoColecao)
	{
		this.exibirFiltroProdutoColecao = exibirFiltroProdutoColecao;
	}

	@Column(name = "usu_efg", nullable = false, length = 1)
	public String getExibirFiltroProdutoGrupo()
	{
		return exibirFiltroProdutoGrupo;
	}

	public void setExibirFiltroProdutoGrupo(String exibirFiltroProdutoGrupo)
	{
		this.exibirFiltroProdutoGrupo = exibirFiltroProdutoGrupo;
	}

	@Column(name = "usu_efs", nullable = false, length = 1)
	public String getExibirFiltroProdutoSubGrupo()
	{
		return exibirFiltroProdutoSubGrupo;
	}

	public void setExibirFiltroProdutoSubGrupo(String exibirFiltroProdutoSubGrupo)
	{
		this.exibirFiltroProdutoSubGrupo = exibirFiltroProdutoSubGrupo;
	}
	
	/**
	 * Non-null column whose field default is -1, like the other ultimo counters.
	 */
	@Column(name = "usu_pak", nullable = false)
	public Integer getUltimoPack()
	{
		return ultimoPack;
	}

	public void setUltimoPack(Integer ultimoPack)
	{
		this.ultimoPack = ultimoPack;
	}
	
	@Column(name = "usu_mtz", length = 100)
	public String getEmailMatriz()
	{
		return emailMatriz;
	}

	public void setEmailMatriz(String emailMatriz)
	{
		this.emailMatriz = emailMatriz;
	}
	
	/**
	 * Non-null single-character flag defaulting to "N".
	 */
	@Column(name = "usu_bcr", nullable = false, length = 1)
	public String getBloquearCadastroRUC()
	{
		return bloquearCadastroRUC;
	}

	public void setBloquearCadastroRUC(String bloquearCadastroRUC)
	{
		this.bloquearCadastroRUC = bloquearCadastroRUC;
	}

	/**
	 * Hashes only usuarioId, matching equals, so instances with equal keys hash alike whatever
	 * their other fields hold. A null key gives 31 * 1 + 0 = 31.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((usuarioId == null) ? 0 : usuarioId.hashCode());
		return result;
	}

	/**
	 * Uses instanceof, so a subclass instance with an equal key also counts as equal. All non-key
	 * fields are ignored.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof Usuario))
			return false;
		Usuario other = (Usuario) obj;
		if (usuarioId == null)
		{
			if (other.usuarioId != null)
				return false;
		}
		else if (!usuarioId.equals(other.usuarioId))
			return false;
		return true;
	}
}
