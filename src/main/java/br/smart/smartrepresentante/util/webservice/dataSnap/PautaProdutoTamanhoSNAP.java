/*
 * Pulls per-size price rows for one representative from the inherited dsProxy, starting from a
 * given update marker, and mirrors them into local storage through PautaProdutoTamanhoService. A
 * row with situation "A" is saved or updated, and a row with any other situation is deleted. Only
 * the two-argument overload does this work; the other overloads only log a warning. Progress goes
 * to the BarraProgresso given to the constructor. Every failure is logged and rethrown as a
 * DBXException.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.PautaProdutoTamanho;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.PautaProdutoTamanhoService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;

import java.math.BigDecimal;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class PautaProdutoTamanhoSNAP extends SNAP<PautaProdutoTamanho>{
	
	/**
	 * The service is looked up from CDI once, when the instance is built, and is shared by every
	 * call on this object.
	 */
	private final PautaProdutoTamanhoService pautaProdutoTamanhoService = CDIServiceLocator.getBean(PautaProdutoTamanhoService.class);
	
	private BarraProgresso barraProgresso;

	public PautaProdutoTamanhoSNAP(BarraProgresso bar) {
		barraProgresso = bar;
	}
	
	@Override
	public void inserirAtualizar(int codigoRepresentante) throws DBXException {
		LogSmart.getInstance().warning("PautaProdutoTamanhoSNAP Metodo @Override");
	}

	@Override
	public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao, int dispositivo) throws DBXException {
		LogSmart.getInstance().warning("Metodo @Override");
	}

	@Override
	public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao) throws DBXException {
		PautaProdutoTamanho pautaProdutoTamanho = null;
		DSProxy.TServerMethods1.GetPautaProdutoTamanhoReturns reader = null;
		int valorProgressBar = 0;
		try{
			reader = dsProxy.GetPautaProdutoTamanho(codigoRepresentante, ultimaAtualizacao);
			
			if(reader != null){
				try {
					// The bar's maximum is the size of the PPT_PAT array in the returned JSON. If
					// anything in that chain is null, the NullPointerException is caught and the
					// maximum falls back to 1, so the bar still has a range.
					barraProgresso.setMaxParcial(reader.returnValue.asJSONObject().getJSONArray("PPT_PAT").size());
				} catch (NullPointerException e) {
					barraProgresso.setMaxParcial(1);
				}
			}
			
			while (reader != null && reader.returnValue.next()) {
				// The counter is 1-based, so after three rows the bar shows 3 of the maximum.
				valorProgressBar++;
				pautaProdutoTamanho = new PautaProdutoTamanho();
				// Pauta, product and size together form the key that both save and delete use to
				// find the local row.
				pautaProdutoTamanho.getId().setChavePauta(reader.returnValue.getValue("PPT_PAT").GetAsInt32());
				pautaProdutoTamanho.getId().setChaveProduto(reader.returnValue.getValue("PPT_PRO").GetAsInt32());
				pautaProdutoTamanho.getId().setTamanho(reader.returnValue.getValue("PPT_TAM").GetAsInt32());
				pautaProdutoTamanho.setPrecoVenda(new BigDecimal(reader.returnValue.getValue("PPT_PRV").GetAsBcd()));
				pautaProdutoTamanho.setPrecoPromocao(new BigDecimal(reader.returnValue.getValue("PPT_PRP").GetAsBcd()));
				String situacao = reader.returnValue.getValue("SIT").GetAsString();
				barraProgresso.setAcaoAtualParcial("Produto " + pautaProdutoTamanho.getId().getChaveProduto());
				barraProgresso.setParcial(valorProgressBar);
				// Only an exact "A" keeps the row; any other code, including a lowercase "a",
				// deletes it.
				if (situacao.equals("A")){
					pautaProdutoTamanhoService.salvarAtualizar(pautaProdutoTamanho);
				} else {
					pautaProdutoTamanhoService.excluir(pautaProdutoTamanho);
				}
			}
			// This is reached only when the loop finishes without an exception; the catch paths
			// leave the partial bar at its last value.
			barraProgresso.setParcial(0);
		} catch (DBXException e) {
			LogSmart.getInstance().fatal(this.getClass().getSimpleName(), e);
			// The server's own error text is preferred. The generic message is used when the proxy
			// call failed before reader was assigned, or when Erro is empty.
			if (reader != null && reader.Erro.length() > 0) {
				throw new DBXException(reader.Erro);
			} else {
				throw new DBXException("Sem comunicação com a Fábrica");
			}
		} catch (TransactionalException e) {
			// Transactional, persistence and repository failures are rethrown as DBXException
			// with a "DAO: " prefix, service failures with "Service: ".
			LogSmart.getInstance().fatal(this.getClass().getSimpleName(), e);
			throw new DBXException("DAO: " + e.getMessage());
		} catch (PersistenceException e) {
			LogSmart.getInstance().fatal(this.getClass().getSimpleName(), e);
			throw new DBXException("DAO: " + e.getMessage());
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal(this.getClass().getSimpleName(), e);
			throw new DBXException("DAO: " + e.getMessage());
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal(this.getClass().getSimpleName(), e);
			throw new DBXException("Service: " + e.getMessage());
		}

	}
	
}
