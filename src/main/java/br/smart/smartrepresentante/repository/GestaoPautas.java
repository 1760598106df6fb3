/*
 * Reads price lists by code, by description or as the set of active ones, and writes them through
 * merge or native SQL.
 */
package br.smart.smartrepresentante.repository;

import br.smart.smartrepresentante.model.Pauta;
import br.smart.smartrepresentante.util.jpa.Transactional;

import java.util.List;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class GestaoPautas extends Repository<Pauta>{
	
	@Override
	@Transactional
	public void salvarAtualizar(Pauta model) throws RepositoryException {
		manager.merge(model);
	}
	 
	@Override
	public void excluir(Pauta model) throws RepositoryException {

	}

	@Override
	public Pauta obterPorId(Pauta filtro) throws RepositoryException {
		
		// find returns null instead of throwing when no list has this code.
		return manager.find(Pauta.class, filtro.getCodigo());
	}

	@Override
	public List<Pauta> pesquisar(Pauta filtros) throws RepositoryException {
		return null;
	}

	@Override
	public List<Pauta> listaTodos() throws RepositoryException {
	
        // Only lists whose situation is 'A' are returned.
        return manager.createQuery("from Pauta where pta_sit = 'A' ", Pauta.class)
				.getResultList();
	}

	@Override
	@Transactional
	public void executarSQL(String sqlScript) throws RepositoryException, PersistenceException, TransactionalException {
		manager.createNativeQuery(sqlScript).executeUpdate();
		manager.flush();
	}

	public Pauta obterPorDescricao(String descricao)throws RepositoryException {		
        // The description must match exactly. getSingleResult throws NoResultException for no
        // match and NonUniqueResultException for two or more.
        return manager.createQuery("from Pauta where descricao = :descricao", Pauta.class)
		.setParameter("descricao", descricao)
		.getSingleResult();
	}	
}
