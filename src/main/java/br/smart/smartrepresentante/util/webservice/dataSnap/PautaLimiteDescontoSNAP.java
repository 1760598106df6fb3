/*
 * Imports the discount-limit periods of one pauta from the DataSnap server into the local store
 * through PautaLimiteDescontoService. The single-argument inserirAtualizar fetches the rows from
 * the inherited proxy. For each row it builds a PautaLimiteDesconto with start date, end date and
 * percentage, saves it and advances the shared progress bar. limpaTabelaPautaLimiteDes empties the
 * whole local table on its own; nothing here ties it to the import. Errors in the import are
 * logged and rethrown as DBXException, and the two-timestamp overloads only log a warning.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.Pauta;
import br.smart.smartrepresentante.model.PautaLimiteDesconto;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.PautaLimiteDescontoService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;

import java.math.BigDecimal;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class PautaLimiteDescontoSNAP extends SNAP<PautaLimiteDesconto> {
	
	/**
	 * Obtained from the CDI locator at construction; used by both the import and the table wipe.
	 */
	private final PautaLimiteDescontoService pautaLimiteDescontoService = CDIServiceLocator.getBean(PautaLimiteDescontoService.class);
	private BarraProgresso barraProgresso;
	
	public PautaLimiteDescontoSNAP(BarraProgresso bar) {
		barraProgresso = bar;
	}
	@Override
	public void inserirAtualizar(int codigoPauta) throws DBXException {
		PautaLimiteDesconto ptaLimDes = null;
		Pauta pauta = null;
		DSProxy.TServerMethods1.GetPautaLimiteDescontoReturns reader = null;
		int valorProgressBar = 0;
		try {
			
			reader = dsProxy.GetPautaLimiteDesconto(codigoPauta);
			// No local rows are deleted here; each fetched row is passed to salvarAtualizar on its
			// own, leaving other rows of the pauta in place.
			if (reader != null) {
				try {
					// The progress maximum is the length of the EPL_DTI array; a null anywhere in
					// the chain throws NullPointerException and the maximum becomes 1.
					barraProgresso.setMaxParcial(reader.returnValue.asJSONObject()
							.getJSONArray("EPL_DTI").size());
				} catch (NullPointerException e) {
					barraProgresso.setMaxParcial(1);
				}

			}
			// valorProgressBar counts rows read so far and feeds the partial progress value.
			while (reader != null && reader.returnValue.next()) {
				valorProgressBar++;
				ptaLimDes = new PautaLimiteDesconto();
				pauta = new Pauta();
				pauta.setCodigo(codigoPauta);
				ptaLimDes.setPauta(pauta);
				
				// The id holds only the start date and pauta code, so two rows with the same start
				// date but different end dates map to the same id.
				ptaLimDes.getPautaLimiteDescontoId().setDataInicial(Diversos.StrToDate(reader.returnValue
								.getValue("EPL_DTI").GetAsString()));
				ptaLimDes.getPautaLimiteDescontoId().setChavePauta(codigoPauta);
				ptaLimDes.setDataFinal(Diversos.StrToDate(reader.returnValue
								.getValue("EPL_DTF").GetAsString()));
				// EPL_PER is read with GetAsBcd and wrapped in a BigDecimal before it is stored as
				// the percentage.
				ptaLimDes.setPercentualDesconto(new BigDecimal(reader.returnValue
								.getValue("EPL_PER").GetAsBcd()));
				// The entry has no description, so the progress label shows the discount
				// percentage instead.
				barraProgresso.setAcaoAtualParcial("Desconto por Pauta "+ ptaLimDes.getPercentualDesconto());
				barraProgresso.setParcial(valorProgressBar);
				pautaLimiteDescontoService.salvarAtualizar(ptaLimDes);
			}
			barraProgresso.setParcial(0);
		} catch (DBXException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			// A null reader means the proxy call failed, so the fixed message is used; otherwise a
			// non-empty reader.Erro becomes the new message.
			if (reader != null && reader.Erro.length() > 0) {
				throw new DBXException(reader.Erro);
			}
			throw new DBXException("Sem comunicação com a Fábrica");
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			throw new DBXException("DAO: " + e.getMessage());
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			throw new DBXException("Service : " + e.getMessage());
		}
	}
	/**
	 * Deletes every row of pautalimitedes; failures are logged and not rethrown, so a caller
	 * cannot tell whether the table was emptied.
	 */
	public void limpaTabelaPautaLimiteDes() {
		try {
			pautaLimiteDescontoService.executarSQL("delete from pautalimitedes;");
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		} catch (TransactionalException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		} catch (PersistenceException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		}
	}
	/**
	 * Representative-based overloads required by SNAP only log a warning here.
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
