/*
 * Downloads the delivery-date entries of one pauta from the DataSnap server and stores them
 * locally through PautaEntregaService. The single-argument inserirAtualizar asks the inherited
 * proxy for the rows and deletes the pauta's local rows. It then walks the result, building and
 * saving one PautaEntrega per row while reporting progress on the shared BarraProgresso. Server,
 * repository and service failures are logged and rethrown as DBXException. The two other overloads
 * only log a warning.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.Pauta;
import br.smart.smartrepresentante.model.PautaEntrega;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.PautaEntregaService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class PautaEntregaSNAP extends SNAP<PautaEntrega> {

	/**
	 * Obtained from the CDI locator when the object is built; used both for saving rows and for
	 * the raw delete.
	 */
	private final PautaEntregaService pautaEntregaService = CDIServiceLocator.getBean(PautaEntregaService.class);

	/**
	 * Supplied by the caller; this class only writes the partial part of the bar.
	 */
	private BarraProgresso barraProgresso;
	
	
	public PautaEntregaSNAP(BarraProgresso bar) {
		barraProgresso = bar;
	}

	@Override
	public void inserirAtualizar(int codigoPauta) throws DBXException {
		PautaEntrega pautaEntrega = null;
		Pauta pauta = null;
		DSProxy.TServerMethods1.GetPautaPrazoEntregaReturns reader = null;
		int valorProgressBar = 0;
		try {
			
			reader = dsProxy.GetPautaPrazoEntrega(codigoPauta);
			// A null reader skips both the deletion and the loop, so local rows stay untouched and
			// only the progress reset runs.
			if (reader != null) {
				// Deletion errors are only logged inside the helper, so the import goes on and
				// rows are saved over whatever remained.
				removerPautaEntregaPorPauta(codigoPauta);
				try {
					// The progress maximum is the length of the EPE_DTA array in the JSON form of
					// the result; if any step of that chain yields null, the NullPointerException
					// sets the maximum to 1 instead.
					barraProgresso.setMaxParcial(reader.returnValue.asJSONObject()
							.getJSONArray("EPE_DTA").size());
				} catch (NullPointerException e) {
					barraProgresso.setMaxParcial(1);
				}
			}
			// next() moves to the following row and returns false past the last one, so
			// valorProgressBar is the 1-based row number, e.g. 3 on the third row.
			while (reader != null && reader.returnValue.next()) {
				valorProgressBar++;
				pautaEntrega = new PautaEntrega();
				pauta = new Pauta();
				pauta.setCodigo(codigoPauta);
				pautaEntrega.setPauta(pauta);
				
				// The id is the converted EPE_DTA date plus the pauta code, so two rows with the
				// same date for one pauta map to the same id.
				pautaEntrega.getPautaEntregaId().setData(Diversos.StrToDate(reader.returnValue
								.getValue("EPE_DTA").GetAsString()));
				pautaEntrega.getPautaEntregaId().setChavePauta(codigoPauta);
				pautaEntrega.setDescricao(reader.returnValue.getValue("EPE_DES").GetAsString());
				barraProgresso.setAcaoAtualParcial("Prazo por Pauta "+ pautaEntrega.getDescricao());
				barraProgresso.setParcial(valorProgressBar);
				pautaEntregaService.salvarAtualizar(pautaEntrega);
			}
			barraProgresso.setParcial(0);
		} catch (DBXException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			// If the proxy call itself threw, reader is still null and the fixed no-communication
			// message is used; otherwise non-empty server text in reader.Erro replaces the
			// original message.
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
	
	private void removerPautaEntregaPorPauta(int codigoPauta){
		try {
			// Removes every local row whose pte_pat equals the pauta code received by
			// inserirAtualizar.
			pautaEntregaService.executarSQL("delete from pautaentrega where pte_pat = "+codigoPauta);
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
	 * The representative and timestamp overloads required by SNAP do nothing here but log a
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
