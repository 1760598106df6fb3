/*
 * Maps one row of the cliente table through JPA property access: the mapping annotations sit on
 * the getters, so the provider reads and writes each column through its getter and setter pair
 * rather than through the fields. The row is keyed by an embedded ClienteId whose two columns are
 * restated here. It links eagerly to Municipio three times, once each for the main, delivery and
 * billing address. Defaults set at construction give a new instance a ready key object, three
 * empty municipalities and an active situation. Equality and hashing use the key alone, so every
 * other column can change without affecting identity.
 */
package br.smart.smartrepresentante.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Client of the representative. The matriz sends it with COL_ and CLI_ names (ClienteSNAP) and
 * receives it with CLI_ names (EnvioPedidoSNAP); locally every column is cli_, the names the
 * native SQL, VersaoBancoDados and Pedido's join use.
 */
@Entity
@Table(name = "cliente")
public class Cliente implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Created at construction, so the document and its type can be set through getClienteId() on
	 * a new instance. The three municipalities start as empty instances for the same reason; a
	 * municipality that stays without a code must be set to null before saving.
	 */
	private ClienteId clienteId = new ClienteId();
	private String apelido;
	private String razao;
	private String nomeFantasia;
	private String inscricaoEstadual;
	private String inscricaoMunicipal;
	private String endereco;
	/**
	 * Integer, so an address without a number is stored as null rather than zero; the delivery and
	 * billing numbers follow the same rule.
	 */
	private Integer numero;
	private String complemento;
	private String bairro;
	/**
	 * Main address municipality, joined through cli_mun; the null-before-saving rule above applies
	 * here too, because an empty Municipio carries no code to write.
	 */
	private Municipio municipio = new Municipio();
	private String cep;
	private String telefoneDdd;
	private String telefone;
	private String celularDdd;
	private String celular;
	private String email;
	private String site;
	private String contato;
	private String contribuinteIcms;
	private String observacao01;
	private String observacao02;
	private String enderecoEntrega;
	private Integer numeroEntrega;
	private String complementoEntrega;
	private String bairroEntrega;
	private String cepEntrega;
	private Municipio municipioEntrega = new Municipio();
	private String enderecoCobranca;
	private Integer numeroCobranca;
	private String complementoCobranca;
	private String bairroCobranca;
	private String cepCobranca;
	private Municipio municipioCobranca = new Municipio();
	private String pracaPagamento;
	private String caixaPostal;
	/**
	 * All three dates are java.util.Date mapped with TemporalType.DATE, so only the calendar day
	 * is stored and any time of day set here is not kept.
	 */
	private Date dataNascimento;
	private Date dataCadastro;
	private Date dataUltimoPedido;
	/**
	 * Starts as "A" so a new client is active and already satisfies the non-null cli_sit column
	 * without an explicit set.
	 */
	private String situacao = "A";

	/**
	 * No-argument constructor that JPA needs to build loaded rows; the field initialisers run
	 * first and the setters then replace them with the stored values.
	 */
	public Cliente() {
	}

	/**
	 * The overrides repeat the names, sizes and non-null flags already declared on ClienteId's
	 * getters and take precedence for this entity, so a change to the key columns must be made in
	 * both places to keep them matching.
	 */
	@EmbeddedId
	@AttributeOverrides({
		@AttributeOverride(name = "tipoDocumento", column = @Column(name = "cli_tip", nullable = false, length = 1)),
		@AttributeOverride(name = "documento", column = @Column(name = "cli_inf", nullable = false, length = 20))})
	public ClienteId getClienteId() {
		// Returns the held key object itself, so changing its type or document changes this
		// client's identity and hash code; make such changes before the client goes into a
		// hash-based collection or is saved, not after.
		return clienteId;
	}

	public void setClienteId(ClienteId clienteId) {
		// Accepts null; a client with a null key hashes to 31 and equals only another client whose
		// key is also null.
		this.clienteId = clienteId;
	}

	@Column(name = "cli_ape", length = 40)
	public String getApelido() {
		return apelido;
	}

	public void setApelido(String apelido) {
		this.apelido = apelido;
	}

	@Column(name = "cli_raz", length = 100)
	public String getRazao() {
		return razao;
	}

	public void setRazao(String razao) {
		this.razao = razao;
	}

	@Column(name = "cli_nmf", length = 100)
	public String getNomeFantasia() {
		return nomeFantasia;
	}

	public void setNomeFantasia(String nomeFantasia) {
		this.nomeFantasia = nomeFantasia;
	}

	@Column(name = "cli_ine", length = 20)
	public String getInscricaoEstadual() {
		return inscricaoEstadual;
	}

	public void setInscricaoEstadual(String inscricaoEstadual) {
		this.inscricaoEstadual = inscricaoEstadual;
	}

	@Column(name = "cli_inm", length = 20)
	public String getInscricaoMunicipal() {
		return inscricaoMunicipal;
	}

	public void setInscricaoMunicipal(String inscricaoMunicipal) {
		this.inscricaoMunicipal = inscricaoMunicipal;
	}

	@Column(name = "cli_end", length = 100)
	public String getEndereco() {
		return endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	@Column(name = "cli_nro")
	public Integer getNumero() {
		return numero;
	}

	public void setNumero(Integer numero) {
		this.numero = numero;
	}

	@Column(name = "cli_cpl", length = 60)
	public String getComplemento() {
		return complemento;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	@Column(name = "cli_bai", length = 60)
	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	/**
	 * Eager fetch: loading a client also loads this municipality, and Municipio in turn eagerly
	 * loads its Estado, so one client read pulls up to three municipalities and their states.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "cli_mun")
	public Municipio getMunicipio() {
		return municipio;
	}

	public void setMunicipio(Municipio municipio) {
		this.municipio = municipio;
	}

	/**
	 * Text rather than a number, so leading zeros of the postal code survive.
	 */
	@Column(name = "cli_cep", length = 10)
	public String getCep() {
		return cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	@Column(name = "cli_ddd", length = 4)
	public String getTelefoneDdd() {
		return telefoneDdd;
	}

	public void setTelefoneDdd(String telefoneDdd) {
		this.telefoneDdd = telefoneDdd;
	}

	/**
	 * VARCHAR(9): VersaoBancoDados step 3 alters CLIENTE.CLI_FON to that size, which fails on a
	 * longer column.
	 */
	@Column(name = "cli_fon", length = 9)
	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	@Column(name = "cli_ddc", length = 4)
	public String getCelularDdd() {
		return celularDdd;
	}

	public void setCelularDdd(String celularDdd) {
		this.celularDdd = celularDdd;
	}

	/**
	 * Ten characters, one more than cli_fon, so a number that fits here can still be too long for
	 * the telefone column.
	 */
	@Column(name = "cli_cel", length = 10)
	public String getCelular() {
		return celular;
	}

	public void setCelular(String celular) {
		this.celular = celular;
	}

	@Column(name = "cli_ema", length = 100)
	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Column(name = "cli_web", length = 100)
	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	@Column(name = "cli_con", length = 60)
	public String getContato() {
		return contato;
	}

	public void setContato(String contato) {
		this.contato = contato;
	}

	/**
	 * Single-character flag; this class sets no default and accepts any value, so it stays null
	 * until filled.
	 */
	@Column(name = "cli_icm", length = 1)
	public String getContribuinteIcms() {
		return contribuinteIcms;
	}

	public void setContribuinteIcms(String contribuinteIcms) {
		this.contribuinteIcms = contribuinteIcms;
	}

	@Column(name = "cli_ob1", length = 100)
	public String getObservacao01() {
		return observacao01;
	}

	public void setObservacao01(String observacao01) {
		this.observacao01 = observacao01;
	}

	@Column(name = "cli_ob2", length = 100)
	public String getObservacao02() {
		return observacao02;
	}

	public void setObservacao02(String observacao02) {
		this.observacao02 = observacao02;
	}

	@Column(name = "cli_een", length = 100)
	public String getEnderecoEntrega() {
		return enderecoEntrega;
	}

	public void setEnderecoEntrega(String enderecoEntrega) {
		this.enderecoEntrega = enderecoEntrega;
	}

	/**
	 * Integer like numero: null when the delivery address has no number.
	 */
	@Column(name = "cli_enu")
	public Integer getNumeroEntrega() {
		return numeroEntrega;
	}

	public void setNumeroEntrega(Integer numeroEntrega) {
		this.numeroEntrega = numeroEntrega;
	}

	@Column(name = "cli_ecp", length = 60)
	public String getComplementoEntrega() {
		return complementoEntrega;
	}

	public void setComplementoEntrega(String complementoEntrega) {
		this.complementoEntrega = complementoEntrega;
	}

	@Column(name = "cli_eba", length = 60)
	public String getBairroEntrega() {
		return bairroEntrega;
	}

	public void setBairroEntrega(String bairroEntrega) {
		this.bairroEntrega = bairroEntrega;
	}

	@Column(name = "cli_ece", length = 10)
	public String getCepEntrega() {
		return cepEntrega;
	}

	public void setCepEntrega(String cepEntrega) {
		this.cepEntrega = cepEntrega;
	}

	/**
	 * Optional: the importer sets null when the matriz sends no delivery municipality.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "cli_emu")
	public Municipio getMunicipioEntrega() {
		return municipioEntrega;
	}

	public void setMunicipioEntrega(Municipio municipioEntrega) {
		this.municipioEntrega = municipioEntrega;
	}

	@Column(name = "cli_cen", length = 100)
	public String getEnderecoCobranca() {
		return enderecoCobranca;
	}

	public void setEnderecoCobranca(String enderecoCobranca) {
		this.enderecoCobranca = enderecoCobranca;
	}

	@Column(name = "cli_cnu")
	public Integer getNumeroCobranca() {
		return numeroCobranca;
	}

	public void setNumeroCobranca(Integer numeroCobranca) {
		this.numeroCobranca = numeroCobranca;
	}

	@Column(name = "cli_ccp", length = 60)
	public String getComplementoCobranca() {
		return complementoCobranca;
	}

	public void setComplementoCobranca(String complementoCobranca) {
		this.complementoCobranca = complementoCobranca;
	}

	@Column(name = "cli_cba", length = 60)
	public String getBairroCobranca() {
		return bairroCobranca;
	}

	public void setBairroCobranca(String bairroCobranca) {
		this.bairroCobranca = bairroCobranca;
	}

	@Column(name = "cli_cce", length = 10)
	public String getCepCobranca() {
		return cepCobranca;
	}

	public void setCepCobranca(String cepCobranca) {
		this.cepCobranca = cepCobranca;
	}

	/**
	 * Optional: the importer sets null when the matriz sends no billing municipality.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "cli_cmu")
	public Municipio getMunicipioCobranca() {
		return municipioCobranca;
	}

	public void setMunicipioCobranca(Municipio municipioCobranca) {
		this.municipioCobranca = municipioCobranca;
	}

	@Column(name = "cli_cpp", length = 60)
	public String getPracaPagamento() {
		return pracaPagamento;
	}

	public void setPracaPagamento(String pracaPagamento) {
		this.pracaPagamento = pracaPagamento;
	}

	@Column(name = "cli_cxp", length = 20)
	public String getCaixaPostal() {
		return caixaPostal;
	}

	public void setCaixaPostal(String caixaPostal) {
		this.caixaPostal = caixaPostal;
	}

	/**
	 * Sent to the matriz as CLI_DTI (EnvioPedidoSNAP); the importer reads it from COL_DTI.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "cli_dti")
	public Date getDataNascimento() {
		return dataNascimento;
	}

	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	/**
	 * Sent to the matriz as CLI_DTC (EnvioPedidoSNAP); the importer reads it from CLI_DTI.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "cli_dtc")
	public Date getDataCadastro() {
		return dataCadastro;
	}

	public void setDataCadastro(Date dataCadastro) {
		this.dataCadastro = dataCadastro;
	}

	/**
	 * Date of the client's last order at the matriz (ULTIMO_PEDIDO), shown in the client list.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "cli_dtu")
	public Date getDataUltimoPedido() {
		return dataUltimoPedido;
	}

	public void setDataUltimoPedido(Date dataUltimoPedido) {
		this.dataUltimoPedido = dataUltimoPedido;
	}

	/**
	 * "A" active, "I" inactive (the importer's native SQL also sets 'I' for clients of
	 * municipalities marked 'I'). Only active clients are listed.
	 */
	@Column(name = "cli_sit", nullable = false, length = 1)
	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	/**
	 * Uses only the key: with prime 31 and start 1 the result is 31 + clienteId.hashCode(), or 31
	 * when the key is null.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((clienteId == null) ? 0 : clienteId.hashCode());
		return result;
	}

	/**
	 * Identity is the document and its type; Pedido's equals relies on it.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses instanceof rather than a class comparison, so an instance of a subclass of Cliente
		// with the same key also counts as equal.
		if (!(obj instanceof Cliente))
			return false;
		Cliente other = (Cliente) obj;
		// Null keys match each other. Two fresh clients both hold a new ClienteId with null parts,
		// so they compare equal through ClienteId.equals until a document is set, and a HashSet
		// would keep only one of them.
		if (clienteId == null) {
			if (other.clienteId != null)
				return false;
		} else if (!clienteId.equals(other.clienteId))
			return false;
		return true;
	}

}
