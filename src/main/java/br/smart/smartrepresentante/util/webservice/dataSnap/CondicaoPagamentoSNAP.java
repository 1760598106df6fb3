/*
 * Imports the payment conditions of one price list ("pauta") from the DataSnap server into local
 * storage, saving each condition together with its per-list discount, surcharge and sales-limit
 * values. inserirAtualizar(int) reads the rows through the inherited dsProxy, advances the partial
 * bar of the shared BarraProgresso row by row, and turns repository and service failures into
 * DBXException. limpaTabelaPautaCondicao deletes every pautacondicao row on its own, and the
 * import does not call it.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.CondicaoPagamento;
import br.smart.smartrepresentante.model.PautaCondicao;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.CondicaoPagamentoService;
import br.smart.smartrepresentante.service.PautaCondicaoService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;

import java.math.BigDecimal;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class CondicaoPagamentoSNAP extends SNAP<CondicaoPagamento> {

	private final CondicaoPagamentoService condicaoPagamentoService;
	private final PautaCondicaoService pautaCondicaoService;
	private BarraProgresso barraProgresso;

	public CondicaoPagamentoSNAP(BarraProgresso bar) {
		super();
		this.condicaoPagamentoService = CDIServiceLocator.getBean(CondicaoPagamentoService.class);
		this.pautaCondicaoService = CDIServiceLocator.getBean(PautaCondicaoService.class);
		this.barraProgresso = bar;
	}

	/**
	 * Each row yields a CondicaoPagamento holding the code and name, and a PautaCondicao linking
	 * it to codigoPauta; the condition is saved first, then the link. With 4 rows the partial bar
	 * gets max 4, shows 1 to 4, and is reset to 0 after the loop.
	 */
	@Override
	public void inserirAtualizar(int codigoPauta) throws DBXException {
		CondicaoPagamento condicaoPagamento = null;
		PautaCondicao pautaCondicao = null;
		DSProxy.TServerMethods1.GetCondicaoPagtoReturns reader = null;
		int valorProgressBar = 0;

		try {
			reader = dsProxy.GetCondicaoPagto(codigoPauta);

//	MAXIMO BARRA
		if (reader!= null) {
            try {
            	// The bar maximum is the length of the CDP_COD array in the reply's JSON form, so
            	// there is one step per returned row.
            	barraProgresso.setMaxParcial(reader.returnValue.asJSONObject().getJSONArray("CDP_COD").size());
			} catch (NullPointerException e) {
				LogSmart.getInstance().error(e.getMessage());
				barraProgresso.setMaxParcial(1);
				// NullPointerException is not one of the caught types, so it leaves the method
				// unwrapped and no row is imported.
				throw new NullPointerException("Matriz não informou as Condições de Pagamento.");
			}
		}
			while (reader != null && reader.returnValue.next()) {
				valorProgressBar++;
				condicaoPagamento = new CondicaoPagamento();
				pautaCondicao = new PautaCondicao();
				condicaoPagamento.setCodigo(reader.returnValue.getValue("CDP_COD").GetAsInt32());
				condicaoPagamento.setDescricao(reader.returnValue.getValue("CDP_NOM").GetAsString());
				// The discount, sales-limit and surcharge columns are read as BCD values and
				// wrapped in new BigDecimal instances.
				pautaCondicao.setPercentualDesconto(new BigDecimal(reader.returnValue.getValue("EPC_DES").GetAsBcd()));
				pautaCondicao.setValorLimiteVenda(new BigDecimal(reader.returnValue.getValue("EPC_LIB").GetAsBcd()));
				pautaCondicao.setPercentualAcrescimo(new BigDecimal(reader.returnValue.getValue("EPC_ACR").GetAsBcd()));
				pautaCondicao.setCondicaoPagamento(condicaoPagamento);
				pautaCondicao.getPauta().setCodigo(codigoPauta);

				barraProgresso.setAcaoAtualParcial("Condição Pagamento " + condicaoPagamento.getDescricao());
				barraProgresso.setParcial(valorProgressBar);

				condicaoPagamentoService.salvarAtualizar(condicaoPagamento);
				pautaCondicaoService.salvarAtualizar(pautaCondicao);
			}
			barraProgresso.setParcial(0);
		} catch (DBXException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			// A server error text on the reply becomes the message; otherwise, including a failure
			// before any reply arrived, the caller gets the generic no-communication message.
			if (reader != null && reader.Erro.length() > 0) {
				throw new DBXException(reader.Erro);
			} else {
				throw new DBXException("Sem comunicação com a Fábrica");
			}
		} catch (RepositoryException dao) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), dao);
			throw new DBXException("DAO: " + dao.getMessage());
		} catch (ServiceException sr) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), sr);
			throw new DBXException("Service: " + sr.getMessage());
		}
	}
// Remove todos os registros da tabela pautacondicao.
	public void limpaTabelaPautaCondicao() {
		// Failures of the delete are only logged, so callers get no signal that the table was not
		// cleared.
		try {
			pautaCondicaoService.executarSQL("delete from pautacondicao;");
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		} catch (TransactionalException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		} catch (PersistenceException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		}
	}

	/**
	 * Only the single-argument overload imports anything here; this one and the next just log a
	 * warning.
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
