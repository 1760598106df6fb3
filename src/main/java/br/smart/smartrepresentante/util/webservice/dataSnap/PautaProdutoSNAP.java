/*
 * Incrementally imports per-pauta product prices for one representative from the DataSnap server.
 * The two-argument inserirAtualizar fetches rows changed since ultimaAtualizacao and builds a
 * PautaProdutoTamanho from each, with size 0, sale price and promotional price. It saves the
 * record when PPT_SIT is "A" and removes it through excluirPautaProduto otherwise, advancing the
 * shared progress bar as it goes. Failures are logged and rethrown as DBXException, and the other
 * overloads only log a warning.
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

public class PautaProdutoSNAP extends SNAP<PautaProdutoTamanho> {
	
	/**
	 * Obtained from the CDI locator at construction; handles both saving and deleting rows.
	 */
	private final PautaProdutoTamanhoService pautaProdutoTamanhoService = CDIServiceLocator.getBean(PautaProdutoTamanhoService.class);
	
	private BarraProgresso barraProgresso;
	
	
	public PautaProdutoSNAP(BarraProgresso bar) {
		barraProgresso = bar;
	}

	@Override
	public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao) throws DBXException {
		PautaProdutoTamanho pautaProdutoTamanho = null;
		DSProxy.TServerMethods1.GetPautaProdutoReturns reader = null;
		int valorProgressBar = 0;	
		try {
			// Requests the representative's product-price rows changed after ultimaAtualizacao
			// through the inherited proxy.
			reader = dsProxy.GetPautaProduto(codigoRepresentante, ultimaAtualizacao);
			if (reader != null) {
				try {
					// The progress maximum is the length of the PPT_PAT array; a null in the chain
					// sets it to 1.
					barraProgresso.setMaxParcial(reader.returnValue.asJSONObject()
							.getJSONArray("PPT_PAT").size());
				} catch (NullPointerException e) {
					barraProgresso.setMaxParcial(1);
				}
			}
			while (reader != null && reader.returnValue.next()) {
				valorProgressBar ++;
				pautaProdutoTamanho = new PautaProdutoTamanho();				
				pautaProdutoTamanho.getId().setChavePauta(reader.returnValue.getValue("PPT_PAT").GetAsInt32());
				pautaProdutoTamanho.getId().setChaveProduto(reader.returnValue.getValue("PPT_PRO").GetAsInt32());
				// Size is always 0, so each row maps to one id per pauta-product pair, e.g. pauta
				// 4 and product 17 give (4, 17, 0).
				pautaProdutoTamanho.getId().setTamanho(0);				
				pautaProdutoTamanho.setPrecoVenda(new BigDecimal(reader.returnValue.getValue("PPT_PRV").GetAsBcd()));
				pautaProdutoTamanho.setPrecoPromocao(new BigDecimal(reader.returnValue.getValue("PPT_PRP").GetAsBcd()));
				barraProgresso.setAcaoAtualParcial("Produto " + pautaProdutoTamanho.getId().getChaveProduto());
				barraProgresso.setParcial(valorProgressBar);
				String situacao = reader.returnValue.getValue("PPT_SIT").GetAsString();
				// The comparison is case-sensitive: only "A" saves, while any other value,
				// including "a" or an empty string, deletes the record with that id.
				if (situacao.equals("A")) {
					pautaProdutoTamanhoService.salvarAtualizar(pautaProdutoTamanho);
				}else {
					pautaProdutoTamanhoService.excluirPautaProduto(pautaProdutoTamanho);
				}							
			}
			barraProgresso.setParcial(0);
		} catch (DBXException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			// A null reader means the proxy call failed and the fixed message is used; otherwise
			// non-empty reader.Erro text is rethrown.
			if (reader != null && reader.Erro.length() > 0) {
				throw new DBXException(reader.Erro);
			}
			throw new DBXException("Sem comunicação com a Fábrica");
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			throw new DBXException("DAO: " + e.getMessage());
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			throw new DBXException("Service: " + e.getMessage());	
		}
	}

	/**
	 * Single-code and device overloads required by SNAP only log a warning here.
	 */
	@Override
	public void inserirAtualizar(int codigoRepresentante) throws DBXException {
		LogSmart.getInstance().warning("Metodo @Override");
	}

	@Override
	public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao, int dispositivo) throws DBXException {
		LogSmart.getInstance().warning("Metodo @Override");	
		
	}

}
