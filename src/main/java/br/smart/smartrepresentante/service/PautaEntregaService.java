/*
 * Service layer for the delivery entries of a pauta. Saving, searching and raw SQL go straight to
 * the injected GestaoPautaEntregas repository. The two read paths, by pauta and by pauta plus
 * date, convert PautaEntrega entities into PautaEntregaVO objects carrying a pauta identifier, a
 * description and a deadline date. Callers therefore receive view objects rather than managed
 * entities from those two methods.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.Pauta;
import br.smart.smartrepresentante.model.PautaEntrega;
import br.smart.smartrepresentante.repository.GestaoPautaEntregas;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.vo.PautaEntregaVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class PautaEntregaService implements IService<PautaEntrega> {
	/**
	 * Injected repository behind every delegating and converting method in this class.
	 */
	@Inject
	protected GestaoPautaEntregas pautaEntregas;

	@Override
	public void salvarAtualizar(PautaEntrega model) throws ServiceException, RepositoryException {
		pautaEntregas.salvarAtualizar(model);
	}

	@Override
	public void excluir(PautaEntrega model) throws ServiceException, RepositoryException {
	}

	@Override
	public PautaEntrega obterPorId(PautaEntrega filtro) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public List<PautaEntrega> pesquisar(PautaEntrega filtros) throws ServiceException, RepositoryException {
		return pautaEntregas.pesquisar(filtros);
	}

	@Override
	public List<PautaEntrega> listaTodos() throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException, PersistenceException,
			TransactionalException {
		pautaEntregas.executarSQL(sqlScript);
	}

	/*
	 * Lista de entregas por pauta
	 */
	public List<PautaEntregaVO> listaPorPauta(Pauta p) throws ServiceException, RepositoryException {
		// The loop below iterates this list directly, so the repository must return a list; an
		// empty list simply yields an empty VO list.
		List<PautaEntrega> resultSet = pautaEntregas.listaPorPauta(p);

		// A fresh list keeps the repository's order, one VO per entity.
		List<PautaEntregaVO> resultVO = new ArrayList<PautaEntregaVO>();

		for (PautaEntrega pe : resultSet) {
			PautaEntregaVO rs = new PautaEntregaVO();
			// The pauta key is read from the entity's composite id, not from an associated Pauta
			// object.
			rs.setPauta(pe.getPautaEntregaId().getChavePauta());
			rs.setDescricao(pe.getDescricao());
			// The date half of the composite key becomes the VO deadline, so an entry keyed on a
			// given date reports that date as its prazo.
			rs.setPrazo(pe.getPautaEntregaId().getData());
			resultVO.add(rs);
		}

		return resultVO;
	}

	/*
	 * Obtem a entrega especifica por data
	 */
	public PautaEntregaVO obterPorData(Pauta p, Date dataEntrega)
			throws ServiceException, RepositoryException, NoResultException {

		// NoResultException is declared on this method and not caught, so a missing entry surfaces
		// to the caller instead of producing an empty VO.
		PautaEntrega resultSet = pautaEntregas.obterPorData(p, dataEntrega);
		PautaEntregaVO resultVO = new PautaEntregaVO();

		// Here the pauta value comes from the linked Pauta entity's codigo, whereas listaPorPauta
		// reads it from the composite id.
		resultVO.setPauta(resultSet.getPauta().getCodigo());
		resultVO.setDescricao(resultSet.getDescricao());
		resultVO.setPrazo(resultSet.getPautaEntregaId().getData());
		
		return resultVO;

	}
}
