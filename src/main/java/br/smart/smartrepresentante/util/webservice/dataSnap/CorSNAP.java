/*
 * Imports colours from the DataSnap server by passing the representative code and
 * ultimaAtualizacao to GetCor, then saves each returned row with CorService.salvarAtualizar while
 * advancing the partial progress bar. Server, repository and service failures all reach the caller
 * as DBXException, with a "DAO: " or "Service: " prefix for the last two.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.Cor;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.CorService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;

public class CorSNAP extends SNAP<Cor> {

	private final CorService corService;
	private BarraProgresso barraProgresso;

	public CorSNAP(BarraProgresso bar) {
		super();
		this.corService = CDIServiceLocator.getBean(CorService.class);
		this.barraProgresso = bar;
	}

	/**
	 * Only this overload imports; the one-argument and three-argument overloads just log a
	 * warning.
	 */
	@Override
	public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao) throws DBXException {
		Cor cor = null;
		DSProxy.TServerMethods1.GetCorReturns reader = null;
		int valorProgressBar = 0;

		try {
			reader = dsProxy.GetCor(codigoRepresentante, ultimaAtualizacao);

//	MAXIMO BARRA
			if (reader!= null) {
                try {
	                barraProgresso.setMaxParcial(reader.returnValue.asJSONObject().getJSONArray("COR_COD").size());
				} catch (NullPointerException e) {
					// Unlike the payment-condition import, a missing COR_COD array does not stop
					// the import: the bar falls back to max 1 and the loop still reads whatever
					// rows next() yields.
					LogSmart.getInstance().error(e.getMessage());
					barraProgresso.setMaxParcial(1);
				}
			}

			while (reader != null && reader.returnValue.next()) {
				valorProgressBar++;
				cor = new Cor();
				cor.setCodigo(reader.returnValue.getValue("COR_COD").GetAsInt32());
				cor.setDescricao(reader.returnValue.getValue("COR_NOM").GetAsString());
				barraProgresso.setAcaoAtualParcial("Cor " + cor.getDescricao());
				// With 3 rows the bar shows 1, 2 and 3 of max 3, and is reset to 0 after the loop.
				barraProgresso.setParcial(valorProgressBar);
				corService.salvarAtualizar(cor);
			}
			barraProgresso.setParcial(0);
		} catch (DBXException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			// The server's error text is used when the reply carries one; otherwise the generic
			// no-communication message is thrown.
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

	@Override
	public void inserirAtualizar(int codigoRepresentante) throws DBXException {
		LogSmart.getInstance().warning("Metodo @Override");
	}
	@Override
	public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao, int dispositivo) throws DBXException {
		LogSmart.getInstance().warning("Metodo @Override");
	}
}
