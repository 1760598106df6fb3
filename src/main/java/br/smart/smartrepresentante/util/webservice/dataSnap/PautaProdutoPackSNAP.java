/*
 * Incrementally imports pack prices per pauta and product for one representative from the DataSnap
 * server. The three-argument inserirAtualizar fetches rows changed since ultimaAtualizacao and
 * saves each one as a PautaProdutoPack keyed by pauta, product, pack and size. While it does this
 * it keeps the highest PPP_UAT value it has seen. Once the loop has read at least one row,
 * controlePak stores that value in usuario.usu_pak and reports it to the server, but only when it
 * is greater than the value passed in. The other two overloads only log a warning, and failures
 * are logged and rethrown as DBXException.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.PautaProdutoPack;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.PautaProdutoPackService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;

import java.math.BigDecimal;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class PautaProdutoPackSNAP extends SNAP<PautaProdutoPack> {

	/**
	 * Obtained from the CDI locator at construction; used for saving rows and for the usuario
	 * update.
	 */
	private final PautaProdutoPackService pautaProdutoPackService = CDIServiceLocator.getBean(PautaProdutoPackService.class);
	
	private BarraProgresso barraProgresso;
	
	
	public PautaProdutoPackSNAP(BarraProgresso bar) {
		barraProgresso = bar;
	}

	/**
	 * Not used for packs; the three-argument overload does the work.
	 */
	@Override
	public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao)throws DBXException {
		LogSmart.getInstance().warning("PautaProdutoPackSNAP Metodo @Override");
	}	
	
	/**
	 * Moves the pack sync marker forward: with restful 120 and bdLocal 100 it sets usu_pak to 120
	 * and calls SetUltimaAtualizacaoPack(120, representante, dispositivo), while 100 or less
	 * changes nothing. The local update runs before the server call, and every exception is logged
	 * and swallowed, so inserirAtualizar still completes.
	 */
	private void controlePak(int restful, int bdLocal, int representante, int dispositivo ){
		try {
			if (restful > bdLocal ) {
				// The statement has no filter, so it sets usu_pak on every row of usuario.
				pautaProdutoPackService.executarSQL("update usuario set usu_pak = "+restful);
				dsProxy.SetUltimaAtualizacaoPack(restful ,  representante , dispositivo);
			}
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		} catch (TransactionalException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		} catch (PersistenceException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		} catch (DBXException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		}
	}
	

	@Override
	public void inserirAtualizar(int codigoRepresentante) throws DBXException{
		LogSmart.getInstance().warning("PautaProdutoPackSNAP Metodo @Override");	
	}

	@Override
	public void inserirAtualizar(int codigoRepresentante , int ultimaAtualizacao,
			int dispositivo) throws DBXException {
		PautaProdutoPack pautaProdutoPack = null;
		DSProxy.TServerMethods1.GetPautaProdutoPackReturns reader = null;
		int valorProgressBar =0;
		int atualizacaoRestFul =0;
		boolean importou = false;		
		try {
			// Asks the inherited proxy for this representative's rows changed after
			// ultimaAtualizacao.
			reader = dsProxy.GetPautaProdutoPack(codigoRepresentante, ultimaAtualizacao);
			if (reader != null) {
				try {
					// The progress maximum is the length of the PPP_PAT array; a null in the chain
					// falls back to 1.
					barraProgresso.setMaxParcial(reader.returnValue.asJSONObject()
							.getJSONArray("PPP_PAT").size());
				} catch (NullPointerException e) {
					barraProgresso.setMaxParcial(1);
				}

			}
			while (reader != null && reader.returnValue.next()) {
				valorProgressBar++;
				// Once any row has been read, controlePak runs after the loop.
				importou = true ;
				pautaProdutoPack = new PautaProdutoPack();				
				// The four integer columns form the composite id, so rows differing only in price
				// or situation map to the same id.
				pautaProdutoPack.getId().setChavePauta(reader.returnValue.getValue("PPP_PAT").GetAsInt32());
				pautaProdutoPack.getId().setChaveProduto(reader.returnValue.getValue("PPP_PRO").GetAsInt32());				
				pautaProdutoPack.getId().setChavePack(reader.returnValue.getValue("PPP_PAK").GetAsInt32());
				pautaProdutoPack.getId().setTamanho(reader.returnValue.getValue("PPP_TAM").GetAsInt32());
				pautaProdutoPack.setPrecoVenda(new BigDecimal(reader.returnValue.getValue("PPP_VLR").GetAsBcd()));
				// SIT is stored as given; unlike the per-product import, no row is deleted here
				// whatever its value.
				pautaProdutoPack.setSituacao(reader.returnValue.getValue("SIT").GetAsString());
				// The pauta, product and pack references carry only the codes copied from the id.
				pautaProdutoPack.getPauta().setCodigo(pautaProdutoPack.getId().getChavePauta());
				pautaProdutoPack.getProduto().setCodigo(pautaProdutoPack.getId().getChaveProduto());
				pautaProdutoPack.getPack().setCodigo(pautaProdutoPack.getId().getChavePack());
				
				barraProgresso.setAcaoAtualParcial("Produto "
						+ pautaProdutoPack.getId().getChaveProduto());
				barraProgresso.setParcial(valorProgressBar);
				pautaProdutoPackService.salvarAtualizar(pautaProdutoPack);
				// atualizacaoRestFul keeps the largest PPP_UAT seen, starting at 0: rows with 5, 9
				// and 7 leave it at 9.
				int param = reader.returnValue.getValue("PPP_UAT").GetAsInt32();
				if (atualizacaoRestFul < param) {
					atualizacaoRestFul = param;
				}
			}
			barraProgresso.setParcial(0);
			// The marker moves only when every row was saved, so a row that failed is fetched
			// again by the next sync.
			if (importou) {				
				importou = false;				
				// The highest server value is passed as restful and the caller's ultimaAtualizacao
				// as bdLocal.
				controlePak(atualizacaoRestFul, ultimaAtualizacao ,	codigoRepresentante, dispositivo);
			}
		} catch (DBXException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			// With a null reader the proxy call failed, so the fixed message is thrown; otherwise
			// non-empty server text in reader.Erro is used.
			if (reader != null && reader.Erro.length() > 0) {
				throw new DBXException(reader.Erro);
			}
			throw new DBXException("Sem comunicação com a Fábrica");
		} catch (TransactionalException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);			
			throw new DBXException("DAO: " + e.getMessage());
		} catch (PersistenceException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			throw new DBXException("DAO: " + e.getMessage());
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			throw new DBXException("DAO: " + e.getMessage());
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			throw new DBXException("Service: " + e.getMessage());
		} finally {
			// Runs on success and on every exception, so the partial bar always ends at 0.
			barraProgresso.setParcial(0);			
		}
	}
}
