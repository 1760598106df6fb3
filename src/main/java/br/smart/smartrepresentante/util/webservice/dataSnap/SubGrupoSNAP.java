/*
 * Imports subgroups changed since a given mark from the DataSnap server and saves each one through
 * SubGrupoService, reporting progress on the BarraProgresso passed to the constructor. Each
 * subgroup is keyed by its own code plus its group code, and is linked to a Grupo holding that
 * same group code.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.Grupo;
import br.smart.smartrepresentante.model.SubGrupo;
import br.smart.smartrepresentante.model.SubGrupoId;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.service.SubGrupoService;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;

public class SubGrupoSNAP extends SNAP<SubGrupo> {

	private final SubGrupoService subGrupoService;
	private BarraProgresso barraProgresso;

	public SubGrupoSNAP(BarraProgresso bar) {
		subGrupoService = CDIServiceLocator.getBean(SubGrupoService.class);
		barraProgresso = bar;
	}

	@Override
	public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao)
			throws DBXException {
		SubGrupo subGrupo = null;
		SubGrupoId subGrupoId = null;
		Grupo grupo = null;
		DSProxy.TServerMethods1.GetSubGrupoReturns reader = null;
		// A local variable, so every call counts from 0.
		int valorProgressBar = 0;
		try {
			reader = dsProxy.GetSubGrupo(codigoRepresentante, ultimaAtualizacao);
			if(reader != null){
				try{
					// Sized from the length of the SGR_COD array; rows skipped below still count
					// toward this maximum.
					barraProgresso.setMaxParcial(reader.returnValue.asJSONObject().getJSONArray("SGR_COD").size());
				}catch(NullPointerException e){
					LogSmart.getInstance().error(e.getMessage());
					barraProgresso.setMaxParcial(1);
				}
			}
			while (reader != null && reader.returnValue.next()) {
				valorProgressBar++;
				// Rows with a group code of 0 or less are skipped but still advance the counter:
				// with three rows where the second has group 0, the bar goes from 1 straight to 3.
				if (reader.returnValue.getValue("SGR_GRU").GetAsInt32() > 0) {
					subGrupo = new SubGrupo();
					subGrupoId = new SubGrupoId();
					grupo = new Grupo();
					subGrupoId.setCodigo(reader.returnValue
							.getValue("SGR_COD").GetAsInt32());
					subGrupoId.setChaveGrupo(reader.returnValue
							.getValue("SGR_GRU").GetAsInt32());
					subGrupo.setSubGrupoId(subGrupoId);
					subGrupo.setDescricao(reader.returnValue.getValue("SGR_NOM")
							.GetAsString());
					// The Grupo takes the code already stored in the key, so the two always agree.
					grupo.setCodigo(subGrupoId.getChaveGrupo());
					subGrupo.setGrupo(grupo);
					barraProgresso.setAcaoAtualParcial("SubGrupo "+subGrupo.getDescricao());
					barraProgresso.setParcial(valorProgressBar);
					subGrupoService.salvarAtualizar(subGrupo);
				}
			}
			barraProgresso.setParcial(0);
		} catch (DBXException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			// Prefers the server's own message; when there is no reader or Erro is empty, a fixed
			// no-communication message is thrown instead.
			if (reader != null && reader.Erro.length() > 0)
				throw new DBXException(reader.Erro);
			throw new DBXException("Sem comunicação com a Fábrica");
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			throw new DBXException("DAO: " + e.getMessage());
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			// Repository and service failures keep their message with a layer prefix, so callers
			// only handle DBXException.
			throw new DBXException("Service: " + e.getMessage());
		}
	}

	@Override
	public void inserirAtualizar(int codigoRepresentante) throws DBXException {
		// Only logs a warning; the subgroup import is done by the two-argument overload.
		LogSmart.getInstance().warning("Metodo @Override");
		
	}

	@Override
	public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao,
			int dispositivo) throws DBXException {
		// Also only logs a warning and imports nothing.
		LogSmart.getInstance().warning("Metodo @Override");
		
	}

}
