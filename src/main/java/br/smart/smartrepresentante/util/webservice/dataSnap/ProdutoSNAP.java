/*
 * Imports product data and stock quantities from the DataSnap server into the local store through
 * ProdutoService, one row at a time, while reporting progress on a BarraProgresso. Each public
 * method calls one proxy method on dsProxy (built in SNAP) and sizes the bar from the PRO_COD
 * column. It then walks the returned rows with next(), maps the named columns onto a fresh Produto
 * and hands it to the service. The product import also tracks the highest PRO_UAT mark and, after
 * the loop, stores it through controleUap. Server, repository and service failures are logged and,
 * in most cases, rethrown as DBXException with a readable message.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.Colecao;
import br.smart.smartrepresentante.model.Cor;
import br.smart.smartrepresentante.model.Grade;
import br.smart.smartrepresentante.model.Grupo;
import br.smart.smartrepresentante.model.Produto;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.ProdutoService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class ProdutoSNAP extends SNAP<Produto> {

	/**
	 * Looked up from the CDI container in each constructor; all product saving and stock updates
	 * go through it.
	 */
	private final ProdutoService produtoService;
	/**
	 * Receives the per-row caption and partial position in every import loop.
	 */
	private BarraProgresso barraProgresso;
	/**
	 * Row counter shared by the three import methods; each resets it to 0 before reading, so
	 * progress starts over on every call.
	 */
	private int valorProgressBar = 0;

	/**
	 * The implicit SNAP constructor runs first, so dsProxy is ready before the service is looked
	 * up.
	 */
	public ProdutoSNAP(BarraProgresso bar) {
		produtoService = CDIServiceLocator.getBean(ProdutoService.class);
		barraProgresso = bar;
	}

	/**
	 * Creates a BarraProgresso of its own, so the import loops always have a bar to report to.
	 */
	public ProdutoSNAP() {
		produtoService = CDIServiceLocator.getBean(ProdutoService.class);
		barraProgresso = new BarraProgresso();
	}

	/**
	 * Saves every product changed since ultimaAtualizacao and returns the highest PRO_UAT among
	 * the saved rows, or 0 if no row was read. Each product's modelo is added to modelosMapa with
	 * "P_" unless the key is already there. controleUap runs only when every row was saved.
	 */
	public Integer inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao, Map<String, String> modelosMapa, int dispositivo)
			throws DBXException {
		Produto produto = null;
		Cor cor = null;
		Grade grade = null;
		Colecao colecao = null;
		Grupo grupo = null;
		// Stays null if GetProduto throws, which the DBXException handler checks before reading
		// Erro.
		DSProxy.TServerMethods1.GetProdutoReturns reader = null;
		valorProgressBar = 0;
		// Running maximum of PRO_UAT; it stays 0 when the server sends no rows, and then
		// controleUap changes nothing for any local mark of 0 or more.
		int atualizacaoRestFul = 0;
		try {
			reader = dsProxy.GetProduto(codigoRepresentante, ultimaAtualizacao);
			if(reader != null){
				try{
					// The bar's maximum is the length of the PRO_COD array in the result's JSON,
					// which is the row count; if that lookup throws NullPointerException, the
					// maximum falls back to 1.
					barraProgresso.setMaxParcial(reader.returnValue.asJSONObject().getJSONArray("PRO_COD").size());
				}catch(NullPointerException e){
					barraProgresso.setMaxParcial(1);
				}
			}
			// A null reader skips the loop, so the method still calls controleUap with 0 and
			// returns 0.
			while (reader != null && reader.returnValue.next()) {
				valorProgressBar++;
				// New objects are created for every row, so no code from a previous row carries
				// into this one.
				produto = new Produto();
				cor = new Cor();
				grade = new Grade();
				colecao = new Colecao();
				grupo = new Grupo();
				produto.setCodigo(reader.returnValue.getValue("PRO_COD").GetAsInt32());
				produto.setCodigoComposto(reader.returnValue.getValue("PRO_CCP")
						.GetAsString());
				produto.setDescricao(reader.returnValue.getValue("PRO_NOM")
						.GetAsString());
				produto.setApelido(reader.returnValue.getValue("PRO_APE")
						.GetAsString());
				produto.setUnidadeMedida(reader.returnValue.getValue("PRO_UND")
						.GetAsString());
				produto.setSituacao(reader.returnValue.getValue("PRO_SIT")
						.GetAsString());
				produto.setModelo(reader.returnValue.getValue("MDL_CCP")
						.GetAsString());

				cor.setCodigo(reader.returnValue
						.getValue("PRO_COR").GetAsInt32());
				produto.setCor(cor);

				grade.setCodigo(reader.returnValue
						.getValue("PRO_GRD").GetAsInt32());
				produto.setGrade(grade);

				produto.setGradeAtiva01(reader.returnValue.getValue("PRO_G01")
						.GetAsString());
				produto.setGradeAtiva02(reader.returnValue.getValue("PRO_G02")
						.GetAsString());
				produto.setGradeAtiva03(reader.returnValue.getValue("PRO_G03")
						.GetAsString());
				produto.setGradeAtiva04(reader.returnValue.getValue("PRO_G04")
						.GetAsString());
				produto.setGradeAtiva05(reader.returnValue.getValue("PRO_G05")
						.GetAsString());
				produto.setGradeAtiva06(reader.returnValue.getValue("PRO_G06")
						.GetAsString());
				produto.setGradeAtiva07(reader.returnValue.getValue("PRO_G07")
						.GetAsString());
				produto.setGradeAtiva08(reader.returnValue.getValue("PRO_G08")
						.GetAsString());
				produto.setGradeAtiva09(reader.returnValue.getValue("PRO_G09")
						.GetAsString());
				produto.setGradeAtiva10(reader.returnValue.getValue("PRO_G10")
						.GetAsString());
				produto.setGradeAtiva11(reader.returnValue.getValue("PRO_G11")
						.GetAsString());
				produto.setGradeAtiva12(reader.returnValue.getValue("PRO_G12")
						.GetAsString());
				produto.setGradeAtiva13(reader.returnValue.getValue("PRO_G13")
						.GetAsString());
				produto.setGradeAtiva14(reader.returnValue.getValue("PRO_G14")
						.GetAsString());
				produto.setQuantidadeMinimaPedido(reader.returnValue
						.getValue("PRO_QMR").GetAsInt32());

				produto.setRegraEstoque(reader.returnValue.getValue("PRO_ESR").GetAsString());
				
				// A subgroup of 0 or less is not set, which leaves whatever Produto holds by
				// default.
				if(reader.returnValue.getValue("PRO_SGR").GetAsInt32()>0){
					produto.setSubGrupo(reader.returnValue.getValue("PRO_SGR").GetAsInt32());
				}
				// A group or collection code of 0 or less stores null instead of an object with
				// code 0, so the product is saved with no link.
				if(reader.returnValue.getValue("PRO_GRU").GetAsInt32()>0){
					grupo.setCodigo(reader.returnValue.getValue("PRO_GRU").GetAsInt32());
				}else{
					grupo = null;
				}
				if(reader.returnValue.getValue("PRO_CLO").GetAsInt32()>0){
					colecao.setCodigo(reader.returnValue.getValue("PRO_CLO").GetAsInt32());
				}else{
					colecao=null;
				}
				
				// Products whose stock rule is "N" are marked inactive
				if(produto.getRegraEstoque().equals("N")){
					produto.setSituacao("I");
				}

						
				produto.setColecao(colecao);
				produto.setGrupo(grupo);
				// Progress shows the row being saved; for example, the 3rd of 40 rows sets the
				// partial position to 3.
				barraProgresso.setAcaoAtualParcial("Produto "+produto.getCodigoComposto());
				barraProgresso.setParcial(valorProgressBar);
				// If saving throws, the loop ends here: this row's PRO_UAT is not counted and
				// controleUap is skipped.
				produtoService.salvarAtualizar(produto);

				// The first value for a modelo wins: a key already present, from an earlier row or
				// from the caller, keeps its value.
				if (!modelosMapa.containsKey(produto.getModelo())) {
					modelosMapa.put(produto.getModelo(), "P_");
				}
				// Example: rows with PRO_UAT 15, 22 and 18 leave 22, which is the value returned
				// and passed on to controleUap.
				int param = reader.returnValue.getValue("PRO_UAT").GetAsInt32();
				if(atualizacaoRestFul<param)
					atualizacaoRestFul=param;
			}
			
			// Clears the partial position once every row has been handled.
			barraProgresso.setParcial(0);
			// Only when every row was saved, so a row that failed is fetched again by the next sync.
			controleUap(atualizacaoRestFul, ultimaAtualizacao, codigoRepresentante, dispositivo);
		} catch (DBXException e) {
			// A server-side message in reader.Erro is preferred; when there is no reader or Erro
			// is empty, the caller gets a fixed no-communication message.
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			if (reader != null && reader.Erro.length() > 0)
				throw new DBXException(reader.Erro);
			throw new DBXException("Sem comunicação com a Fábrica");
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			// Repository and service failures keep their message, with a prefix naming the layer,
			// so the caller only has to handle DBXException.
			throw new DBXException("DAO: " + e.getMessage());
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			throw new DBXException("Service : " + e.getMessage());
		}
		return atualizacaoRestFul;
	}

	// Stores the newest product update mark locally and on the server when it is ahead of the local one
	private void controleUap(int restful, int bdLocal, int representante, int dispositivo){ 
		// Every failure is logged and swallowed here, so a failure to store the mark does not undo
		// an import that succeeded.
		try {
			// Example: restful 22 with bdLocal 15 stores 22 on both sides, while restful 0 after
			// an empty import changes nothing.
			if(restful>bdLocal){
				// The statement has no WHERE clause, so it sets usu_uap on every usuario row.
				produtoService.executarSQL("update usuario set usu_uap = "+restful);
				// The server is told the same mark for this representative and device.
				dsProxy.SetUltimaAtualizacaoProduto(restful, representante, dispositivo);
			}
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		} catch (TransactionalException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		} catch (PersistenceException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		} catch (DBXException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		}
	}

	@Override
	public void inserirAtualizar(int codigoRepresentante) throws DBXException {
		// Logs a warning and imports nothing; the product import is done by the four-argument
		// overload.
		LogSmart.getInstance().warning("Metodo @Override");
	}

	/**
	 * Overwrites the 14 stock quantities of each product sent for the representative. Any failure
	 * is rethrown as DBXException, with the rows before it already applied.
	 */
	public void buscaEstoquePorRepresentante(int representante)
			throws DBXException {
		// Each row fills only the code and the PRL_Q01 to PRL_Q14 quantities, so atualizarEstoque
		// receives a Produto with nothing else set.
		DSProxy.TServerMethods1.GetProdutoLocalPorRepresentanteReturns reader = null;
		Produto estoque = null;
		valorProgressBar = 0;

		try {
			reader = dsProxy.GetProdutoLocalPorRepresentante(representante);
			if(reader != null){
				try{
					barraProgresso.setMaxParcial(reader.returnValue.asJSONObject().getJSONArray("PRO_COD").size());
				}catch(NullPointerException e){
					LogSmart.getInstance().error(e.getMessage());
					barraProgresso.setMaxParcial(1);
				}
			}
			while (reader != null && reader.returnValue.next()) {
				valorProgressBar++;
				estoque = new Produto();
				estoque.setCodigo(reader.returnValue
						.getValue("PRO_COD").GetAsInt32());
				estoque.setGradeEstoque01(reader.returnValue
						.getValue("PRL_Q01").GetAsInt32());
				estoque.setGradeEstoque02(reader.returnValue
						.getValue("PRL_Q02").GetAsInt32());
				estoque.setGradeEstoque03(reader.returnValue
						.getValue("PRL_Q03").GetAsInt32());
				estoque.setGradeEstoque04(reader.returnValue
						.getValue("PRL_Q04").GetAsInt32());
				estoque.setGradeEstoque05(reader.returnValue
						.getValue("PRL_Q05").GetAsInt32());
				estoque.setGradeEstoque06(reader.returnValue
						.getValue("PRL_Q06").GetAsInt32());
				estoque.setGradeEstoque07(reader.returnValue
						.getValue("PRL_Q07").GetAsInt32());
				estoque.setGradeEstoque08(reader.returnValue
						.getValue("PRL_Q08").GetAsInt32());
				estoque.setGradeEstoque09(reader.returnValue
						.getValue("PRL_Q09").GetAsInt32());
				estoque.setGradeEstoque10(reader.returnValue
						.getValue("PRL_Q10").GetAsInt32());
				estoque.setGradeEstoque11(reader.returnValue
						.getValue("PRL_Q11").GetAsInt32());
				estoque.setGradeEstoque12(reader.returnValue
						.getValue("PRL_Q12").GetAsInt32());
				estoque.setGradeEstoque13(reader.returnValue
						.getValue("PRL_Q13").GetAsInt32());
				estoque.setGradeEstoque14(reader.returnValue
						.getValue("PRL_Q14").GetAsInt32());
				barraProgresso.setAcaoAtualParcial("Estoque "+estoque.getCodigo());
				barraProgresso.setParcial(valorProgressBar);
				produtoService.atualizarEstoque(estoque);
			}
			barraProgresso.setParcial(0);
		} catch (RepositoryException sql) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), sql);
			throw new DBXException(sql.getMessage());
		}catch (TransactionalException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			throw new DBXException(e.getMessage());
		}catch (PersistenceException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
			throw new DBXException(e.getMessage());
		}catch (DBXException sync) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), sync);
			// Unlike the product import, a server failure here always gets this fixed message,
			// whatever the reader holds.
			throw new DBXException("Não foi possível localizar Matriz!");
		}catch (ServiceException sql) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), sql);
			throw new DBXException(sql.getMessage());
		}
	}

	/**
	 * Reads the stock for one modelo, writes each row locally the same way as
	 * buscaEstoquePorRepresentante, and returns the rows it read. Repository, transaction and
	 * persistence failures are only logged, so the loop stops and the list so far is returned;
	 * server and service failures are rethrown as DBXException.
	 */
	public List<Produto> buscaEstoquePorModelo(String modelo) throws DBXException {
		List<Produto> produtoLocals = new ArrayList<>();
		Produto item = null;
		DSProxy.TServerMethods1.GetProdutoLocalPorModeloReturns reader = null;
		valorProgressBar = 0;

		try {
			reader = dsProxy.GetProdutoLocalPorModelo(modelo);
			if(reader != null){
				try{
					barraProgresso.setMaxParcial(reader.returnValue.asJSONObject().getJSONArray("PRO_COD").size());
				}catch(NullPointerException e){
					LogSmart.getInstance().error("EstoquePorModelo ProdutoSNAP --> "+e.getMessage());
					barraProgresso.setMaxParcial(1);
				}
			}
			while (reader != null && reader.returnValue.next()) {
				valorProgressBar++;
				item = new Produto();
				item.setCodigo(reader.returnValue
						.getValue("PRO_COD").GetAsInt32());
				item.setGradeEstoque01(reader.returnValue
						.getValue("PRL_Q01").GetAsInt32());
				item.setGradeEstoque02(reader.returnValue
						.getValue("PRL_Q02").GetAsInt32());
				item.setGradeEstoque03(reader.returnValue
						.getValue("PRL_Q03").GetAsInt32());
				item.setGradeEstoque04(reader.returnValue
						.getValue("PRL_Q04").GetAsInt32());
				item.setGradeEstoque05(reader.returnValue
						.getValue("PRL_Q05").GetAsInt32());
				item.setGradeEstoque06(reader.returnValue
						.getValue("PRL_Q06").GetAsInt32());
				item.setGradeEstoque07(reader.returnValue
						.getValue("PRL_Q07").GetAsInt32());
				item.setGradeEstoque08(reader.returnValue
						.getValue("PRL_Q08").GetAsInt32());
				item.setGradeEstoque09(reader.returnValue
						.getValue("PRL_Q09").GetAsInt32());
				item.setGradeEstoque10(reader.returnValue
						.getValue("PRL_Q10").GetAsInt32());
				item.setGradeEstoque11(reader.returnValue
						.getValue("PRL_Q11").GetAsInt32());
				item.setGradeEstoque12(reader.returnValue
						.getValue("PRL_Q12").GetAsInt32());
				item.setGradeEstoque13(reader.returnValue
						.getValue("PRL_Q13").GetAsInt32());
				item.setGradeEstoque14(reader.returnValue
						.getValue("PRL_Q14").GetAsInt32());
				// The item is added before it is saved, so a row whose save failed with a logged
				// exception is still in the returned list.
				produtoLocals.add(item);
				barraProgresso.setAcaoAtualParcial("Estoque "+item.getCodigo());
				barraProgresso.setParcial(valorProgressBar);
				produtoService.atualizarEstoque(item);
			}
			barraProgresso.setParcial(0);
		} catch (RepositoryException sql) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), sql);
		}catch (TransactionalException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		}catch (PersistenceException e) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
		}catch (DBXException sync) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), sync);
			throw new DBXException("Não foi possível localizar Matriz!");
		}catch (ServiceException sql) {
			LogSmart.getInstance().fatal(getClass().getSimpleName(), sql);
			throw new DBXException(sql.getMessage());
		}
		// Empty when the reader was null or the server sent no rows.
		return produtoLocals;
	}
	
	
	@Override
	public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao)
			throws DBXException {
		// Only logs a warning; nothing is imported.
		LogSmart.getInstance().warning("Metodo @Override");
	}

	@Override
	public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao, int dispositivo)
			throws DBXException {
		// Only logs a warning; nothing is imported.
		LogSmart.getInstance().warning("Metodo @Override");

	}

}
