/*
 * Sends the locally stored orders that await transmission to the DataSnap server, one request per
 * order, and records the server's answer on each. enviarPedido lists the orders, reloads each to
 * get its items, builds a TJSONArray with pedidoTJSONObject, clienteTJSONObject and
 * itemTJSONObject, marks the order pending, calls SetPedido and, on a positive PED_SEQ, marks it
 * synchronised. The builders share state through fields (arrayDados, ob, the representative code
 * and device, and the step counter valorProgressBar), so they only work as called from
 * enviarPedido. The general bar counts orders and the partial bar counts steps within one order.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.Cliente;
import br.smart.smartrepresentante.model.Pedido;
import br.smart.smartrepresentante.model.PedidoItem;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.PedidoService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;
import com.lanronia.javaandroid.TJSONArray;
import com.lanronia.javaandroid.TJSONObject;
import com.google.common.base.Strings;

import java.util.List;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class EnvioPedidoSNAP extends SNAP<Pedido> {

	private final PedidoService pedidoService;
	/**
	 * Request for the order being sent, rebuilt for each order; it holds the order object, then
	 * the customer object, then one object per item, in that order.
	 */
	private TJSONArray arrayDados;
	private List<Pedido> pedidoList;
	/**
	 * Scratch object that each builder fills and then appends to arrayDados.
	 */
	private TJSONObject ob;
	/**
	 * Set from enviarPedido's arguments and copied into PED_REP and PED_RDS, so pedidoTJSONObject
	 * depends on enviarPedido assigning them first.
	 */
	private int codigoRepresentante = 0;
	private int dispositivoRepresentante = 0;
	private BarraProgresso barraProgresso;
	/**
	 * Partial-bar step counter shared by enviarPedido and the builders; enviarPedido sets it back
	 * to 0 after each order.
	 */
	private int valorProgressBar = 0;

	public EnvioPedidoSNAP(BarraProgresso bar) {
		super();
		pedidoService = CDIServiceLocator.getBean(PedidoService.class);
		barraProgresso = bar;
	}

	/**
	 * Without a bar from the caller, progress goes to a new BarraProgresso owned by this instance.
	 */
	public EnvioPedidoSNAP() {
		super();
		pedidoService = CDIServiceLocator.getBean(PedidoService.class);
		barraProgresso = new BarraProgresso();
	}

	/**
	 * Orders are only sent through enviarPedido; this overload and the other two inserirAtualizar
	 * overloads just log a warning.
	 */
	@Override
	public void inserirAtualizar(int codigo) throws DBXException {
		LogSmart.getInstance().warning("Metodo @Override");
	}

	/**
	 * Synchronized on the instance because concurrent calls would share arrayDados, ob,
	 * valorProgressBar and the representative fields. An order whose reply has a PED_SEQ of 0 or
	 * less stays pending without any error, and the loop moves on to the next order.
	 */
	public synchronized void enviarPedido(int codigoRep, int dispositivoRep) throws DBXException {
		DSProxy.TServerMethods1.SetPedidoReturns envio = null;
		codigoRepresentante = codigoRep;
		dispositivoRepresentante = dispositivoRep;
		int valorProgressGeral = 0;
		try {
			pedidoList = pedidoService.listaParaTransmissao();

		// MAXIMO BARRA GERAL
			barraProgresso.setMaxGeral(pedidoList.size());
			LogSmart.getInstance().info("Total Pedidos para Transmitir --> " + pedidoList.size());

			for (Pedido pedido : pedidoList) {
				valorProgressGeral++;
				// The listed order is the object that gets sent; only its items are taken from the
				// copy loaded by obterPorId.
				Pedido p = pedidoService.obterPorId(pedido);
				pedido.setPedidoItenses(p.getPedidoItenses());
				LogSmart.getInstance().info("Enviando Pedido --> " + pedido.getCodigo() + "\t no Valor de --> " + Diversos.mascaraMonetaria(pedido.getTotalPedido()) + "\t com " + pedido.getPedidoItenses().size() + " Itens.");
				barraProgresso.setAcaoAtualGeral("Pedido " + pedido.getCodigo());

			// MAXIMO BARRA PARCIAL
				barraProgresso.setMaxParcial(2 + pedido.getPedidoItenses().size());

				// A fresh array for each order keeps objects from earlier orders out of this
				// request.
				arrayDados = new TJSONArray();
				valorProgressBar++;
				this.pedidoTJSONObject(pedido);
				valorProgressBar++;
				this.clienteTJSONObject(pedido.getCliente());
				this.itemTJSONObject(pedido.getPedidoItenses());
				// The order is marked pending before the call, so if SetPedido throws, the order
				// stays pending locally.
				pedidoService.marcarPedidoTransmissao(pedido.getCodigo());
				LogSmart.getInstance().info("Pedido --> " + pedido.getCodigo() + "\t marcado com Status Pendente.");
				envio = dsProxy.SetPedido(arrayDados);

				// A positive PED_SEQ counts as acceptance, and the server's sequence and import
				// timestamp are stored with the order.
				if (envio.PED_SEQ > 0) {
					pedidoService.marcarPedidoSincronizado(envio.DataHoraImportacao, envio.PED_SEQ, pedido.getCodigo());
					LogSmart.getInstance().info("Pedido --> " + pedido.getCodigo() + "\t marcado com Status Transmitido.");
				}
				valorProgressBar = 0;
				barraProgresso.setParcial(valorProgressBar);
				// setGeral receives the number of orders finished so far; for example, 2 after the
				// second of 5 orders.
				barraProgresso.setGeral(valorProgressGeral);
				barraProgresso.calculoProgressoGeral();
			}
			// After the loop both bars are left finished, with partial at 1 of 1 and general at
			// 100. With an empty list the loop is skipped and only this runs.
			barraProgresso.setAcaoAtualParcial("Fim Progresso Atual");
			barraProgresso.setAcaoAtualGeral("Fim Progresso Geral");
			barraProgresso.setMaxParcial(1);
			barraProgresso.setParcial(1);
			barraProgresso.setGeral(100);
		} catch (DBXException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			// When a later SetPedido fails, envio may still hold the reply to an earlier order.
			// Any non-empty Erro gives "Perda de Conexão." rather than the server's own text.
			if (envio != null && envio.Erro.length() > 0) {
				throw new DBXException("Perda de Conexão.");
			} else {
				throw new DBXException("Sem comunicação com a Fábrica");
			}
		} catch (TransactionalException e) {
			// These exceptions are rethrown as DBXException. The finally block below may still
			// replace them.
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			throw new DBXException("DAO: " + e.getMessage());
		} catch (PersistenceException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			throw new DBXException("DAO: " + e.getMessage());
		} catch (RepositoryException dao) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), dao);
			throw new DBXException("DAO: " + dao.getMessage());
		} catch (ServiceException sr) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), sr);
			throw new DBXException("Service: " + sr.getMessage());
		} finally {
			// envio holds the reply to the latest order sent, so this throws only when no order
			// got a reply; pedidoList is null when the listing itself failed. An exception thrown
			// from finally replaces any exception already on its way out of the catch blocks.
			if (envio == null && pedidoList != null && !pedidoList.isEmpty()) {
				throw new DBXException("Sem comunicação com a Fábrica");
			}
		}
	}

	/**
	 * Builds the header object for the order. The customer with its ClienteId, the pauta, the
	 * payment condition, the payment form, the fiscal category and the three percentage fields
	 * must all be present, because each is dereferenced. PED_INF takes the document as stored,
	 * while the customer object passes it through removerLetrasCaracteres.
	 */
	private void pedidoTJSONObject(Pedido pedido) {
		barraProgresso.setAcaoAtualParcial("Pedido " + pedido.getCodigo());
		barraProgresso.setParcial(valorProgressBar);
		this.ob = new TJSONObject();
		this.ob.addPairs("PED_COD", pedido.getCodigo().intValue());
		this.ob.addPairs("PED_TIP", pedido.getCliente().getClienteId().getTipoDocumento());
		this.ob.addPairs("PED_INF", pedido.getCliente().getClienteId().getDocumento());
		this.ob.addPairs("PED_DTE", Diversos.dateToStr(pedido.getDataEmissao()));
		this.ob.addPairs("PED_DTP", Diversos.dateToStr(pedido.getDataPrevisaoRepresentante()));
		this.ob.addPairs("PED_PTA", pedido.getPauta().getCodigo().intValue());
		this.ob.addPairs("PED_CDP", pedido.getCondicaoPagamento().getCodigo().intValue());
		this.ob.addPairs("PED_FPA", pedido.getFormaPagamento().getCodigo().intValue());
		this.ob.addPairs("PED_PAC", pedido.getPercentualAcrescimo().doubleValue());
		this.ob.addPairs("PED_PDE", pedido.getPercentualDesconto().doubleValue());
		this.ob.addPairs("PED_PDA", pedido.getPercentualDescontoAdicional().doubleValue());
		this.ob.addPairs("PED_OBS", pedido.getObservacao());
		this.ob.addPairs("PED_CGF", pedido.getCategoriaFiscal().getCodigo());
		this.ob.addPairs("PED_REP", codigoRepresentante);
		this.ob.addPairs("PED_ORI", pedido.getOrigem().intValue());
		this.ob.addPairs("PED_RDS", dispositivoRepresentante);
		this.ob.addPairs("PED_PAK", pedido.getPackUtilizado());
		arrayDados.add(ob);
	}

	/**
	 * Builds one object per item, holding the product and grade codes, fourteen grade quantities
	 * PEI_Q01 to PEI_Q14, the total quantity and the unit price; every one of these getters must
	 * return a non-null value. Each item moves the partial bar one step beyond the customer step.
	 */
	private void itemTJSONObject(List<PedidoItem> list) {
		for(PedidoItem pi: list) {
			valorProgressBar++;
			barraProgresso.setAcaoAtualParcial("Item " + pi.getProduto().getCodigoComposto());
			barraProgresso.setParcial(valorProgressBar);
			this.ob = new TJSONObject();
			this.ob.addPairs("PEI_PRO", pi.getProduto().getCodigo().intValue());
			this.ob.addPairs("PEI_GRD", pi.getProduto().getGrade().getCodigo().intValue());
			this.ob.addPairs("PEI_Q01", pi.getGradeQuantidade01().intValue());
			this.ob.addPairs("PEI_Q02", pi.getGradeQuantidade02().intValue());
			this.ob.addPairs("PEI_Q03", pi.getGradeQuantidade03().intValue());
			this.ob.addPairs("PEI_Q04", pi.getGradeQuantidade04().intValue());
			this.ob.addPairs("PEI_Q05", pi.getGradeQuantidade05().intValue());
			this.ob.addPairs("PEI_Q06", pi.getGradeQuantidade06().intValue());
			this.ob.addPairs("PEI_Q07", pi.getGradeQuantidade07().intValue());
			this.ob.addPairs("PEI_Q08", pi.getGradeQuantidade08().intValue());
			this.ob.addPairs("PEI_Q09", pi.getGradeQuantidade09().intValue());
			this.ob.addPairs("PEI_Q10", pi.getGradeQuantidade10().intValue());
			this.ob.addPairs("PEI_Q11", pi.getGradeQuantidade11().intValue());
			this.ob.addPairs("PEI_Q12", pi.getGradeQuantidade12().intValue());
			this.ob.addPairs("PEI_Q13", pi.getGradeQuantidade13().intValue());
			this.ob.addPairs("PEI_Q14", pi.getGradeQuantidade14().intValue());
			this.ob.addPairs("PEI_QTD", pi.getTotalQuantidade().doubleValue());
			this.ob.addPairs("PEI_PRU", pi.getPrecoUnitario().doubleValue());
			arrayDados.add(ob);
		}
	}

	/**
	 * Builds the customer object. The document, postal codes and phone fields pass through
	 * Diversos.removerLetrasCaracteres before being added. The main municipality is required,
	 * while the street numbers and the delivery and billing municipalities are optional.
	 */
	private void clienteTJSONObject(Cliente cliente) {
		barraProgresso.setAcaoAtualParcial("Cliente " + cliente.getApelido());
		barraProgresso.setParcial(valorProgressBar);
		this.ob = new TJSONObject();
		this.ob.addPairs("CLI_TIP", cliente.getClienteId().getTipoDocumento());
		this.ob.addPairs("CLI_INF", Diversos.removerLetrasCaracteres(cliente.getClienteId().getDocumento()));
		this.ob.addPairs("CLI_APE", cliente.getApelido());
		this.ob.addPairs("CLI_RAZ", cliente.getRazao());
		this.ob.addPairs("CLI_NMF", cliente.getNomeFantasia());
		this.ob.addPairs("CLI_INE", cliente.getInscricaoEstadual());
		this.ob.addPairs("CLI_INM", cliente.getInscricaoMunicipal());
		this.ob.addPairs("CLI_DTI", Diversos.dateToStr(cliente.getDataNascimento()));
		this.ob.addPairs("CLI_END", cliente.getEndereco());
		// Strings.emptyToNull("") returns null, so a missing number is added with a null value
		// instead of failing on intValue(). The delivery and billing numbers and municipalities
		// below follow the same pattern.
		if (cliente.getNumero() == null) {
			this.ob.addPairs("CLI_NRO", Strings.emptyToNull(""));
		} else {
			this.ob.addPairs("CLI_NRO", cliente.getNumero().intValue());
		}
		this.ob.addPairs("CLI_CPL", cliente.getComplemento());
		this.ob.addPairs("CLI_BAI", cliente.getBairro());
		this.ob.addPairs("CLI_MUN", cliente.getMunicipio().getCodigo().intValue());
		this.ob.addPairs("CLI_CEP", Diversos.removerLetrasCaracteres(cliente.getCep()));
		this.ob.addPairs("CLI_DDD", Diversos.removerLetrasCaracteres(cliente.getTelefoneDdd()));
		this.ob.addPairs("CLI_FON", Diversos.removerLetrasCaracteres(cliente.getTelefone()));
		this.ob.addPairs("CLI_DDC", Diversos.removerLetrasCaracteres(cliente.getCelularDdd()));
		this.ob.addPairs("CLI_CEL", Diversos.removerLetrasCaracteres(cliente.getCelular()));
		this.ob.addPairs("CLI_EMA", cliente.getEmail());
		this.ob.addPairs("CLI_WEB", cliente.getSite());
		this.ob.addPairs("CLI_CON", cliente.getContato());
		this.ob.addPairs("CLI_ICM", cliente.getContribuinteIcms());
		this.ob.addPairs("CLI_OB1", cliente.getObservacao01());
		this.ob.addPairs("CLI_OB2", cliente.getObservacao02());
		this.ob.addPairs("CLI_EEN", cliente.getEnderecoEntrega());
		this.ob.addPairs("CLI_ECP", cliente.getComplementoEntrega());
		this.ob.addPairs("CLI_EBA", cliente.getBairroEntrega());
		this.ob.addPairs("CLI_ECE", Diversos.removerLetrasCaracteres(cliente.getCepEntrega()));
		if (cliente.getNumeroEntrega() == null) {
			this.ob.addPairs("CLI_ENU", Strings.emptyToNull(""));
		} else {
			this.ob.addPairs("CLI_ENU", cliente.getNumeroEntrega().intValue());
		}
		if (cliente.getMunicipioEntrega() == null) {
			this.ob.addPairs("CLI_EMU", Strings.emptyToNull(""));
		} else {
			this.ob.addPairs("CLI_EMU", cliente.getMunicipioEntrega().getCodigo().intValue());
		}
		this.ob.addPairs("CLI_CEN", cliente.getEnderecoCobranca());
		this.ob.addPairs("CLI_CCP", cliente.getComplementoCobranca());
		this.ob.addPairs("CLI_CBA", cliente.getBairroCobranca());
		this.ob.addPairs("CLI_CCE", Diversos.removerLetrasCaracteres(cliente.getCepCobranca()));
		if (cliente.getNumeroCobranca() == null) {
			this.ob.addPairs("CLI_CNU", Strings.emptyToNull(""));
		} else {
			this.ob.addPairs("CLI_CNU", cliente.getNumeroCobranca().intValue());
		}
		if (cliente.getMunicipioCobranca() == null) {
			this.ob.addPairs("CLI_CMU", Strings.emptyToNull(""));
		} else {
			this.ob.addPairs("CLI_CMU", cliente.getMunicipioCobranca().getCodigo().intValue());
		}
		this.ob.addPairs("CLI_CPP", cliente.getPracaPagamento());
		this.ob.addPairs("CLI_CXP", cliente.getCaixaPostal());
		this.ob.addPairs("CLI_DTC", Diversos.dateToStr(cliente.getDataCadastro()));
		arrayDados.add(ob);
	}
	/**
	 * Like the one-argument overload, this one and the next only log a warning, since sending goes
	 * through enviarPedido.
	 */
	@Override
	public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao) throws DBXException {
		LogSmart.getInstance().warning("Metodo @Override");
	}
	@Override
	public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao, int dispositivo) throws DBXException {
		LogSmart.getInstance().warning("Metodo @Override");
	}
}
