/*
 * Refreshes the local pauta table from the server for one representative. First every local pauta
 * is marked 'I'. Then each returned row is saved or updated through PautaService, and its code is
 * appended to the caller's list. Only the overload that takes a list does work; the three
 * inherited overloads only log a warning. Failures are logged and rethrown as DBXException,
 * prefixed "DAO: " or "Service: " for storage or service errors.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.Pauta;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.PautaService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;

import java.util.List;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class PautaSNAP extends SNAP<Pauta>{
	
	private final PautaService pautaService = CDIServiceLocator.getBean(PautaService.class);
	
	private BarraProgresso barraProgresso;
	
	public PautaSNAP(BarraProgresso bar) {
		barraProgresso = bar;
	}

	@Override
	public void inserirAtualizar(int codigoRepresentante) throws DBXException {
		// Pauta não usa essa estrutura, está sobrecarregada abaixo
		LogSmart.getInstance().warning("Metodo @Override");
	}
	
	@Override
	public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao) throws DBXException {
		// Pauta não usa essa estrutura, está sobrecarregada abaixo
		LogSmart.getInstance().warning("Metodo @Override");
	}

	@Override
	public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao, int dispositivo) throws DBXException {
		// Pauta não usa essa estrutura, está sobrecarregada abaixo
		LogSmart.getInstance().warning("Metodo @Override");
	}
	
	/**
	 * pautaList is an output parameter and must be non-null and mutable. It is appended to and
	 * never cleared, so if it already holds [1] and the server returns pautas 3 and 7, it ends as
	 * [1, 3, 7].
	 */
	public void inserirAtualizar(int codigoRepresentante, List<Integer> pautaList) throws DBXException {
		Pauta pauta = null;
		DSProxy.TServerMethods1.GetPautaReturns reader = null;
		int valorProgressBar = 0;
		try{
			reader = dsProxy.GetPauta(codigoRepresentante);
			// This runs only after GetPauta has returned. A pauta the server no longer sends keeps
			// 'I', while each row it does send is saved with its own EPT_SIT.
			pautaService.executarSQL("update pauta set pta_sit='I';");
			if(reader != null){
				// The bar's maximum is the number of entries in the EPT_PAT array of the returned
				// JSON.
				barraProgresso.setMaxParcial(reader.returnValue.asJSONObject().getJSONArray("EPT_PAT").size());
			}
			while (reader != null && reader.returnValue.next()) {
				valorProgressBar++;
				pauta = new Pauta();
				pauta.setCodigo(reader.returnValue.getValue("EPT_PAT").GetAsInt32());
				pauta.setDescricao(reader.returnValue.getValue("EPT_NOM").GetAsString());
				pauta.setSituacao(reader.returnValue.getValue("EPT_SIT").GetAsString());
				pauta.setDataValidade(Diversos.StrToDate(reader.returnValue.getValue("EPT_DTV").GetAsString()));

				barraProgresso.setAcaoAtualParcial("Pauta " + pauta.getDescricao());
				barraProgresso.setParcial(valorProgressBar);

				pautaService.salvarAtualizar(pauta);
				
				// A code is added only after salvarAtualizar returns. If an exception stops the
				// loop, the list holds just the pautas saved before the failure.
				pautaList.add(pauta.getCodigo());
			}
			
			barraProgresso.setParcial(0);
		} catch (DBXException e) {
			LogSmart.getInstance().fatal(this.getClass().getSimpleName(), e);
			if (reader != null && reader.Erro.length() > 0) {
				throw new DBXException(reader.Erro);
			} else {
				throw new DBXException("Sem comunicação com a Fábrica");
			}
		} catch (TransactionalException e) {
			LogSmart.getInstance().fatal(this.getClass().getSimpleName(), e);
			throw new DBXException("DAO: " + e.getMessage());
		} catch (PersistenceException e) {
			LogSmart.getInstance().fatal(this.getClass().getSimpleName(), e);
			throw new DBXException("DAO: " + e.getMessage());
		} catch (RepositoryException de) {
			LogSmart.getInstance().fatal(this.getClass().getSimpleName(), de);
			throw new DBXException("DAO: " + de.getMessage());
		} catch (ServiceException de) {
			LogSmart.getInstance().fatal(this.getClass().getSimpleName(), de);
			throw new DBXException("Service: " + de.getMessage());
		}

	}
	
}
