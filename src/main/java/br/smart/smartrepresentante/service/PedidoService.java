/*
 * Service for Pedido that mostly hands calls straight to the injected GestaoPedidos repository and
 * adds its own work in two places. Reads by id or by sequence fill an empty observacao from its
 * five parts, one per line. Saving first runs desagruparGrade, which rewrites each item's 14 grade
 * quantities into new items, one for each distinct unit price that carries a positive quantity,
 * and only then gives the pedido to the repository. The split keeps its current item and its
 * sorted price map in the fields itemNovo and listaPreco, so its helpers only work when called in
 * the order desagruparGrade uses.
 */
package br.smart.smartrepresentante.service;

import br.smart.smartrepresentante.model.Pedido;
import br.smart.smartrepresentante.model.PedidoItem;
import br.smart.smartrepresentante.parameter.PedidoFiltro;
import br.smart.smartrepresentante.repository.GestaoPedidos;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.vo.PedidoVO;

import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class PedidoService  implements IService<Pedido> {

	/**
	 * Item being filled by the grade split; novaEntrada replaces it when a new source item starts
	 * and each time a filled item is added to the result list.
	 */
	private PedidoItem itemNovo = null;
	/**
	 * Maps grade position (1 to 14) to the sale price of the item being split; listaPrecoOrdenada
	 * rebuilds it so that its keys iterate in ascending price order.
	 */
	private Map<Integer, BigDecimal> listaPreco = null;
		
	@Inject
	protected GestaoPedidos pedidos;

	@Override
	@Deprecated
	public void excluir(Pedido model) throws ServiceException, RepositoryException, PersistenceException, TransactionalException {
		pedidos.excluir(model);
	}

	@Override
	public Pedido obterPorId(Pedido filtro) throws ServiceException, RepositoryException {
		Pedido aux = pedidos.obterPorId(filtro);
		// A null or empty combined observacao is rebuilt from parts 01 to 05 joined by line
		// separators. A null part appears as the text "null", because both String.valueOf and
		// StringBuilder.append render null that way.
		if (Strings.isNullOrEmpty(aux.getObservacao())) {
			aux.setObservacao(new StringBuilder(String.valueOf(aux.getObservacao01())).append(System.lineSeparator())
					.append(aux.getObservacao02()).append(System.lineSeparator()).append(aux.getObservacao03())
					.append(System.lineSeparator()).append(aux.getObservacao04()).append(System.lineSeparator())
					.append(aux.getObservacao05()).toString());
		}
		return aux;
	}
	
	public Pedido obterPorSequencial(Pedido filtro) throws ServiceException, RepositoryException {
		Pedido aux = pedidos.obterPorSequencial(filtro);
		// When no pedido matches the sequence, null is returned untouched; otherwise the
		// observacao is rebuilt the same way as in obterPorId.
		if (aux != null) {
			if (Strings.isNullOrEmpty(aux.getObservacao())) {
				aux.setObservacao(new StringBuilder(String.valueOf(aux.getObservacao01())).append(System.lineSeparator())
						.append(aux.getObservacao02()).append(System.lineSeparator()).append(aux.getObservacao03())
						.append(System.lineSeparator()).append(aux.getObservacao04()).append(System.lineSeparator())
						.append(aux.getObservacao05()).toString());
			}
		}
		return aux;
	}
	
	@Override
	public List<Pedido> pesquisar(Pedido filtros) throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public void salvarAtualizar(Pedido model) throws ServiceException, RepositoryException {
		
		// This must run before the save, because it replaces the pedido's item list with the
		// price-split items, and the repository then persists those instead of the originals.
		desagruparGrade(model);
		
		pedidos.salvarAtualizar(model);
	}

	@Override
	public List<Pedido> listaTodos() throws ServiceException, RepositoryException {
		return null;
	}

	@Override
	public void executarSQL(String sqlScript) throws ServiceException, RepositoryException, PersistenceException, TransactionalException {
		pedidos.executarSQL(sqlScript);
	}

	public Integer maxRegistros() throws ServiceException, RepositoryException {
		return pedidos.maxPedidosBanco();
	}
	
	public void atualizarRetornoPedidoMatriz(Pedido matriz) throws ServiceException, RepositoryException, PersistenceException, TransactionalException {
		pedidos.atualizarRetornoPedidoMatriz(matriz);
	}

	public List<PedidoVO> listaTabelaVO(PedidoFiltro filtro) throws ServiceException, RepositoryException {		
		return pedidos.listaTabelaVO(filtro);
	}

	public List<Pedido> listaParaTransmissao() throws ServiceException, RepositoryException {
		return pedidos.listaParaTransmissao();
	}
	
	public void marcarPedidoSincronizado(Date dataHora, int sequencial, int pedido) throws ServiceException, RepositoryException, PersistenceException, TransactionalException {
		pedidos.marcarPedidoSincronizado(dataHora, sequencial, pedido);
	}
	
	public void marcarPedidoTransmissao(int idPedido) throws ServiceException, RepositoryException, PersistenceException, TransactionalException {
		pedidos.marcarPedidoTransmissao(idPedido);
	}

	public void marcarPedidoExcluido(Pedido model) throws ServiceException, RepositoryException, PersistenceException, TransactionalException {
		pedidos.marcarPedidoExcluido(model);
	}

	/**
	 * For each source item, this builds the sorted price map, starts a fresh itemNovo, feeds the
	 * positions to desagruparInteligente from cheapest to dearest, and then adds the last open
	 * item. Example, with itemNovo at price 10 holding quantity01 2: position 2 at price 10
	 * matches and copies quantity 0. Position 3 at price 12 differs, so the price-10 item (total
	 * 2) is added to the list, and a fresh item takes quantity03 3 at price 12.
	 */
	private void desagruparGrade(Pedido pedido) {
		List<PedidoItem> novaLista = new ArrayList<>();
		for (PedidoItem itemAntigo : pedido.getPedidoItenses()) {
			
			listaPrecoOrdenada(itemAntigo);
			novaEntrada(itemAntigo);
			
			for (Integer key : listaPreco.keySet()) {
				desagruparInteligente(key, itemAntigo, novaLista);
			}
			// Adds the last open itemNovo for this source item, provided its quantity total is
			// positive.
			adicionarLista(novaLista, itemAntigo);
		}
		
		// The original list is emptied before the new one is set, so any other holder of that list
		// object sees it empty.
		pedido.getPedidoItenses().clear();
		pedido.setPedidoItenses(novaLista);
	}
		
	/**
	 * Handles one grade position. A price equal by BigDecimal.compareTo (so 10.0 equals 10.00)
	 * just copies that position's quantity into the current itemNovo. A different price first
	 * passes itemNovo to adicionarLista, then sets the quantity and the new price on whichever
	 * itemNovo is current. Keys outside 1 to 14 match no case and change nothing.
	 */
	private void desagruparInteligente(int posicaoGrade, PedidoItem itemAntigo, List<PedidoItem> novaLista) {
		switch (posicaoGrade) {
		case 1:
			if (itemNovo.getPrecoUnitario().compareTo(listaPreco.get(1)) == 0) {
				itemNovo.setGradeQuantidade01(itemAntigo.getGradeQuantidade01());
			} else {
				// If the item passed here has a total that is not positive, it is neither added
				// nor replaced, so it keeps its earlier quantities and goes on under the new
				// price.
				adicionarLista(novaLista, itemAntigo);
				itemNovo.setGradeQuantidade01(itemAntigo.getGradeQuantidade01());
				itemNovo.setPrecoUnitario(listaPreco.get(1));
			}
			break;
		case 2:
			if (itemNovo.getPrecoUnitario().compareTo(listaPreco.get(2)) == 0) {
				itemNovo.setGradeQuantidade02(itemAntigo.getGradeQuantidade02());
			} else {
				adicionarLista(novaLista, itemAntigo);				
				itemNovo.setGradeQuantidade02(itemAntigo.getGradeQuantidade02());
				itemNovo.setPrecoUnitario(listaPreco.get(2));
			}
			break;
		case 3:
			if (itemNovo.getPrecoUnitario().compareTo(listaPreco.get(3)) == 0) {
				itemNovo.setGradeQuantidade03(itemAntigo.getGradeQuantidade03());
			} else {
				adicionarLista(novaLista, itemAntigo);				
				itemNovo.setGradeQuantidade03(itemAntigo.getGradeQuantidade03());
				itemNovo.setPrecoUnitario(listaPreco.get(3));
			}			
			break;
		case 4:
			if (itemNovo.getPrecoUnitario().compareTo(listaPreco.get(4)) == 0) {
				itemNovo.setGradeQuantidade04(itemAntigo.getGradeQuantidade04());
			} else {
				adicionarLista(novaLista, itemAntigo);
				itemNovo.setGradeQuantidade04(itemAntigo.getGradeQuantidade04());
				itemNovo.setPrecoUnitario(listaPreco.get(4));
			}			
			break;
		case 5:
			if (itemNovo.getPrecoUnitario().compareTo(listaPreco.get(5)) == 0) {
				itemNovo.setGradeQuantidade05(itemAntigo.getGradeQuantidade05());
			} else {
				adicionarLista(novaLista, itemAntigo);				
				itemNovo.setGradeQuantidade05(itemAntigo.getGradeQuantidade05());
				itemNovo.setPrecoUnitario(listaPreco.get(5));
			}			
			break;
		case 6:
			if (itemNovo.getPrecoUnitario().compareTo(listaPreco.get(6)) == 0) {
				itemNovo.setGradeQuantidade06(itemAntigo.getGradeQuantidade06());
			} else {
				adicionarLista(novaLista, itemAntigo);
				itemNovo.setGradeQuantidade06(itemAntigo.getGradeQuantidade06());
				itemNovo.setPrecoUnitario(listaPreco.get(6));
			}			
			break;
		case 7:
			if (itemNovo.getPrecoUnitario().compareTo(listaPreco.get(7)) == 0) {
				itemNovo.setGradeQuantidade07(itemAntigo.getGradeQuantidade07());
			} else {
				adicionarLista(novaLista, itemAntigo);
				itemNovo.setGradeQuantidade07(itemAntigo.getGradeQuantidade07());
				itemNovo.setPrecoUnitario(listaPreco.get(7));
			}			
			break;
		case 8:
			if (itemNovo.getPrecoUnitario().compareTo(listaPreco.get(8)) == 0) {
				itemNovo.setGradeQuantidade08(itemAntigo.getGradeQuantidade08());
			} else {
				adicionarLista(novaLista, itemAntigo);
				itemNovo.setGradeQuantidade08(itemAntigo.getGradeQuantidade08());
				itemNovo.setPrecoUnitario(listaPreco.get(8));
			}			
			break;
		case 9:
			if (itemNovo.getPrecoUnitario().compareTo(listaPreco.get(9)) == 0) {
				itemNovo.setGradeQuantidade09(itemAntigo.getGradeQuantidade09());
			} else {
				adicionarLista(novaLista, itemAntigo);
				itemNovo.setGradeQuantidade09(itemAntigo.getGradeQuantidade09());
				itemNovo.setPrecoUnitario(listaPreco.get(9));
			}			
			break;
		case 10:
			if (itemNovo.getPrecoUnitario().compareTo(listaPreco.get(10)) == 0) {
				itemNovo.setGradeQuantidade10(itemAntigo.getGradeQuantidade10());
			} else {
				adicionarLista(novaLista, itemAntigo);
				itemNovo.setGradeQuantidade10(itemAntigo.getGradeQuantidade10());
				itemNovo.setPrecoUnitario(listaPreco.get(10));
			}			
			break;
		case 11:
			if (itemNovo.getPrecoUnitario().compareTo(listaPreco.get(11)) == 0) {
				itemNovo.setGradeQuantidade11(itemAntigo.getGradeQuantidade11());
			} else {
				adicionarLista(novaLista, itemAntigo);
				itemNovo.setGradeQuantidade11(itemAntigo.getGradeQuantidade11());
				itemNovo.setPrecoUnitario(listaPreco.get(11));
			}			
			break;
		case 12:
			if (itemNovo.getPrecoUnitario().compareTo(listaPreco.get(12)) == 0) {
				itemNovo.setGradeQuantidade12(itemAntigo.getGradeQuantidade12());
			} else {
				adicionarLista(novaLista, itemAntigo);
				itemNovo.setGradeQuantidade12(itemAntigo.getGradeQuantidade12());
				itemNovo.setPrecoUnitario(listaPreco.get(12));
			}			
			break;
		case 13:
			if (itemNovo.getPrecoUnitario().compareTo(listaPreco.get(13)) == 0) {
				itemNovo.setGradeQuantidade13(itemAntigo.getGradeQuantidade13());
			} else {
				adicionarLista(novaLista, itemAntigo);
				itemNovo.setGradeQuantidade13(itemAntigo.getGradeQuantidade13());
				itemNovo.setPrecoUnitario(listaPreco.get(13));
			}			
			break;
		case 14:
			if (itemNovo.getPrecoUnitario().compareTo(listaPreco.get(14)) == 0) {
				itemNovo.setGradeQuantidade14(itemAntigo.getGradeQuantidade14());
			} else {
				adicionarLista(novaLista, itemAntigo);
				itemNovo.setGradeQuantidade14(itemAntigo.getGradeQuantidade14());
				itemNovo.setPrecoUnitario(listaPreco.get(14));
			}			
			break;
		}
	}
	
	/**
	 * Fills a HashMap with the item's PrecoGrade sale prices 1 to 14, then sorts the entries by
	 * price into a LinkedHashMap, so that iterating the keys follows ascending price. Every price
	 * must be non-null, because comparingByValue compares them directly. The toMap merge function
	 * never fires, since the keys are distinct.
	 */
	private void listaPrecoOrdenada(PedidoItem item) {
		listaPreco = new HashMap<>();
		listaPreco.put(1, item.getPrecoGrade().getGradeValorVenda01());
		listaPreco.put(2, item.getPrecoGrade().getGradeValorVenda02());
		listaPreco.put(3, item.getPrecoGrade().getGradeValorVenda03());
		listaPreco.put(4, item.getPrecoGrade().getGradeValorVenda04());
		listaPreco.put(5, item.getPrecoGrade().getGradeValorVenda05());
		listaPreco.put(6, item.getPrecoGrade().getGradeValorVenda06());
		listaPreco.put(7, item.getPrecoGrade().getGradeValorVenda07());
		listaPreco.put(8, item.getPrecoGrade().getGradeValorVenda08());
		listaPreco.put(9, item.getPrecoGrade().getGradeValorVenda09());
		listaPreco.put(10, item.getPrecoGrade().getGradeValorVenda10());
		listaPreco.put(11, item.getPrecoGrade().getGradeValorVenda11());
		listaPreco.put(12, item.getPrecoGrade().getGradeValorVenda12());
		listaPreco.put(13, item.getPrecoGrade().getGradeValorVenda13());
		listaPreco.put(14, item.getPrecoGrade().getGradeValorVenda14());
		
		Map<Integer, BigDecimal> sortedMap = listaPreco.entrySet().stream().sorted(Map.Entry.comparingByValue())
				.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (e1, e2) -> e1, LinkedHashMap::new));

		listaPreco.clear();
		listaPreco = sortedMap;
	}

	/**
	 * The new item carries only the source item's produto and pedido; desagruparInteligente sets
	 * its quantities and unit price afterwards.
	 */
	private void novaEntrada(PedidoItem agrupado) {
		itemNovo = new PedidoItem();
		itemNovo.setProduto(agrupado.getProduto());
		itemNovo.setPedido(agrupado.getPedido());
	}
	
	/**
	 * Recomputes itemNovo's total. Only a total above zero appends it and starts a new itemNovo
	 * from itemAntigo; a zero or negative total leaves the same itemNovo in place.
	 */
	private void adicionarLista(List<PedidoItem> lista, PedidoItem itemAntigo) {
		itemNovo.calculaTotalQuantidade();
		if (itemNovo.getTotalQuantidade().compareTo(BigDecimal.ZERO) > 0) {
			lista.add(itemNovo);			
			novaEntrada(itemAntigo);
		}			
	}
}
