/*
 * Applies quantity-based pack prices to the grade positions (1 to 14) of order items, and keeps
 * the messages shown about them. Pack entries are loaded per model into listagem; each PackVO ties
 * a pack code to a model, a product code and a grade position, with a table price and a pack
 * price. verificarPackDesconto copies the informed grade quantities into those entries and sums
 * them per pack code into totalizador. It then resets every matched position to its table price,
 * writes the pack price for each pack whose total meets its minimum, and recomputes each item's
 * unit price. The selection overload skips the recount and reuses the totals already held, and
 * listagem, totalizador and mensagem all persist between calls on one instance.
 */
package br.smart.smartrepresentante.negocio;

import br.smart.smartrepresentante.model.Pack;
import br.smart.smartrepresentante.model.Pauta;
import br.smart.smartrepresentante.model.PedidoItem;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.PautaProdutoPackService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.vo.GradeVO;
import br.smart.smartrepresentante.vo.PackVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One instance keeps the pack entries of every model it has loaded, so reusing it for another
 * order keeps the earlier models' entries in listagem.
 */
public class PackRN {

	/**
	 * Source of pack entries, queried once per model by buscarConfiguracaoPorPautaModelo.
	 */
	private PautaProdutoPackService pautaProdutoPackService;
	/**
	 * Per-position pack entries of all loaded models; each carries the quantity counted for it and
	 * whether its pack price was applied.
	 */
	private List<PackVO> listagem = new ArrayList<PackVO>();
	/**
	 * One summary PackVO per pack code, rebuilt from listagem by totalizarQuantidadePack;
	 * listAtingiuDesconto reads it to decide which packs are reached.
	 */
	private List<PackVO> totalizador = new ArrayList<PackVO>();
	/**
	 * Messages about missing or reached quantities, cleared on each recount by
	 * zerarQuantidadePack.
	 */
	private List<String> mensagem = new ArrayList<String>();

	public PackRN(final PautaProdutoPackService service) {
		this.pautaProdutoPackService = service;
	}

	/**
	 * Writes prices into the grades of the order for one pack code. Code 0 clears every selection
	 * and writes the table price into each matching position. Any other code writes the pack
	 * price, but only for that pack's entries that are automatic or when manual is true.
	 */
	private void controleValores(final Integer codigoPack,
			final List<GradeVO> listaFromPedido, final boolean manual) {
		if (codigoPack == 0) {
			// Codigo 0: restaura o valor de pauta em todas as posicoes
			for (PackVO proPack : this.listagem) {
				proPack.setSelecionado(false);
				for (GradeVO proItem : listaFromPedido) {
					if (proItem.getModelo().equals(proPack.getModelo()) && proItem.getCodigoProduto().compareTo(proPack.getProduto()) == 0) {
						// Positions 1 to 14 map to their own price fields; any other position
						// value falls to field 00, which aplicarValorPedidoItem never reads.
						switch (proPack.getPosicao()) {
							case 1: proItem.setGradeValorVenda01(proPack.getValorPauta()); break;
							case 2: proItem.setGradeValorVenda02(proPack.getValorPauta()); break;
							case 3: proItem.setGradeValorVenda03(proPack.getValorPauta()); break;
							case 4: proItem.setGradeValorVenda04(proPack.getValorPauta()); break;
							case 5: proItem.setGradeValorVenda05(proPack.getValorPauta()); break;
							case 6: proItem.setGradeValorVenda06(proPack.getValorPauta()); break;
							case 7: proItem.setGradeValorVenda07(proPack.getValorPauta()); break;
							case 8: proItem.setGradeValorVenda08(proPack.getValorPauta()); break;
							case 9: proItem.setGradeValorVenda09(proPack.getValorPauta()); break;
							case 10: proItem.setGradeValorVenda10(proPack.getValorPauta()); break;
							case 11: proItem.setGradeValorVenda11(proPack.getValorPauta()); break;
							case 12: proItem.setGradeValorVenda12(proPack.getValorPauta()); break;
							case 13: proItem.setGradeValorVenda13(proPack.getValorPauta()); break;
							case 14: proItem.setGradeValorVenda14(proPack.getValorPauta()); break;
							default: proItem.setGradeValorVenda00(proPack.getValorPauta());
						}
					}
				}
			}
		} else {
			for (PackVO proPack : this.listagem) {
				// compareTo rather than == because both codes are Integer objects, and == would
				// compare references outside the small cached range.
				if (proPack.getPack().getCodigo().compareTo(codigoPack) == 0) {
					for (GradeVO proItem : listaFromPedido) {
						// A grade matches when model and product code both match. With manual
						// false, a pack without automatic discount leaves the table price that the
						// code 0 pass wrote.
						if (proItem.getModelo().equals(proPack.getModelo()) && (proPack.isAplicarDescontoAutomatico() || manual) && proItem.getCodigoProduto().equals(proPack.getProduto())) {
							proPack.setSelecionado(true);
							switch (proPack.getPosicao()) {
									case 1: proItem.setGradeValorVenda01(proPack.getValorPack()); break;
									case 2: proItem.setGradeValorVenda02(proPack.getValorPack()); break;
									case 3: proItem.setGradeValorVenda03(proPack.getValorPack()); break;
									case 4: proItem.setGradeValorVenda04(proPack.getValorPack()); break;
									case 5: proItem.setGradeValorVenda05(proPack.getValorPack()); break;
									case 6: proItem.setGradeValorVenda06(proPack.getValorPack()); break;
									case 7: proItem.setGradeValorVenda07(proPack.getValorPack()); break;
									case 8: proItem.setGradeValorVenda08(proPack.getValorPack()); break;
									case 9: proItem.setGradeValorVenda09(proPack.getValorPack()); break;
									case 10: proItem.setGradeValorVenda10(proPack.getValorPack()); break;
									case 11: proItem.setGradeValorVenda11(proPack.getValorPack()); break;
									case 12: proItem.setGradeValorVenda12(proPack.getValorPack()); break;
									case 13: proItem.setGradeValorVenda13(proPack.getValorPack()); break;
									case 14: proItem.setGradeValorVenda14(proPack.getValorPack()); break;
									default: proItem.setGradeValorVenda00(proPack.getValorPack());
							}
						}
					}
				}
			}
		}
		// Totals are rebuilt so the selecionado flags just changed reach totalizador, where a pack
		// counts as selected if any of its entries is.
		totalizarQuantidadePack();
	}

	/**
	 * Loads the pack entries of a model for the given pauta only once. A ServiceException or
	 * RepositoryException is logged and swallowed, leaving listagem as it was, so that model
	 * simply gets no pack prices.
	 */
	public void buscarConfiguracaoPorPautaModelo(final Pauta pauta, final String modelo) {
		try {
			// The check depends on how PackVO equality treats an instance built from just a model
			// name.
			if (!this.listagem.contains(new PackVO(modelo))) {
				this.listagem.addAll(this.pautaProdutoPackService.listagemPackPautaModelo(modelo, pauta.getCodigo()));
			} else {
				LogSmart.getInstance().info("Modelo ja adicionado na Listagem de Pack --> " + modelo);
			}
		} catch (final ServiceException | RepositoryException e) {
			LogSmart.getInstance().fatal("buscarConfiguracaoPorPautaModelo()",e);
		}
	}

	/**
	 * Automatic path. The order matters: quantities must be counted before the reached packs are
	 * read from totalizador, and grade prices must be written before the unit price is derived
	 * from them.
	 */
	public void verificarPackDesconto(final List<PedidoItem> listaFromPedido) {
		List<GradeVO> verificarPack = this.extrairListaGrade(listaFromPedido);
		this.adicionarQuantidadeCompraPack(verificarPack);
		this.aplicarValorPack(verificarPack);
		this.aplicarValorPedidoItem(listaFromPedido);
	}

	/**
	 * Manual path. No recount happens here, so the reached packs come from the totals of the last
	 * count; the user's selection decides which reached packs get their price.
	 */
	public void verificarPackDesconto(final List<PedidoItem> listaFromPedido, final List<PackVO> listaSelecao) {
		List<GradeVO> verificarPack = this.extrairListaGrade(listaFromPedido);
		// Code 0 still resets every matched position to the table price before any selected pack
		// is applied.
		this.validarSelecaoManual(verificarPack,listaSelecao);
		this.aplicarValorPedidoItem(listaFromPedido);
	}

	/**
	 * Sets each item's unit price to the quantity-weighted average of its grade prices. Example: 3
	 * units at 10.00 and 1 unit at 14.00 give vlr 44.00 and qtd 4, so the price is 11.0000.
	 */
	private void aplicarValorPedidoItem(final List<PedidoItem> listaFromPedido) {
		for (PedidoItem itemGrade : listaFromPedido) {
			BigDecimal qtd = BigDecimal.ZERO;
			BigDecimal vlr = BigDecimal.ZERO;

			// Reads getGradeQuantidadeXX, while adicionarQuantidadeCompraPack counts
			// getGradeQuantidadeInformadaXX; these are separate fields.
			for (int grade = 1 ; grade <= 14 ; grade++) {
				switch (grade) {
					case 1 :
						qtd = qtd.add(new BigDecimal(itemGrade.getGradeQuantidade01().intValue()));
						// A position with quantity zero or less adds nothing to the value, so its
						// price is never read.
						vlr = vlr.add(
								   itemGrade.getGradeQuantidade01().intValue() > 0 ?
								   new BigDecimal(itemGrade.getGradeQuantidade01().intValue())
								   .multiply(itemGrade.getPrecoGrade().getGradeValorVenda01())
								   : BigDecimal.ZERO
							     );
						break;
					case 2 :
						qtd = qtd.add(new BigDecimal(itemGrade.getGradeQuantidade02().intValue()));
						vlr = vlr.add(
								   itemGrade.getGradeQuantidade02().intValue() > 0 ?
							       new BigDecimal(itemGrade.getGradeQuantidade02().intValue())
							       .multiply(itemGrade.getPrecoGrade().getGradeValorVenda02())
								   : BigDecimal.ZERO
							     );
						break;
					case 3 :
						qtd = qtd.add(new BigDecimal(itemGrade.getGradeQuantidade03().intValue()));
						vlr = vlr.add(
								   itemGrade.getGradeQuantidade03().intValue() > 0 ?
							       new BigDecimal(itemGrade.getGradeQuantidade03().intValue())
							       .multiply(itemGrade.getPrecoGrade().getGradeValorVenda03())
								   : BigDecimal.ZERO
							     );
						break;
					case 4 :
						qtd = qtd.add(new BigDecimal(itemGrade.getGradeQuantidade04().intValue()));
						vlr = vlr.add(
								   itemGrade.getGradeQuantidade04().intValue() > 0 ?
							       new BigDecimal(itemGrade.getGradeQuantidade04().intValue())
							       .multiply(itemGrade.getPrecoGrade().getGradeValorVenda04())
								   : BigDecimal.ZERO
							     );
						break;
					case 5 :
						qtd = qtd.add(new BigDecimal(itemGrade.getGradeQuantidade05().intValue()));
						vlr = vlr.add(
								   itemGrade.getGradeQuantidade05().intValue() > 0 ?
							       new BigDecimal(itemGrade.getGradeQuantidade05().intValue())
							       .multiply(itemGrade.getPrecoGrade().getGradeValorVenda05())
								   : BigDecimal.ZERO
							     );
						break;
					case 6 :
						qtd = qtd.add(new BigDecimal(itemGrade.getGradeQuantidade06().intValue()));
						vlr = vlr.add(
								   itemGrade.getGradeQuantidade06().intValue() > 0 ?
							       new BigDecimal(itemGrade.getGradeQuantidade06().intValue())
							       .multiply(itemGrade.getPrecoGrade().getGradeValorVenda06())
								   : BigDecimal.ZERO
							     );
						break;
					case 7 :
						qtd = qtd.add(new BigDecimal(itemGrade.getGradeQuantidade07().intValue()));
						vlr = vlr.add(
								   itemGrade.getGradeQuantidade07().intValue() > 0 ?
							       new BigDecimal(itemGrade.getGradeQuantidade07().intValue())
							       .multiply(itemGrade.getPrecoGrade().getGradeValorVenda07())
								   : BigDecimal.ZERO
							     );
						break;
					case 8 :
						qtd = qtd.add(new BigDecimal(itemGrade.getGradeQuantidade08().intValue()));
						vlr = vlr.add(
								   itemGrade.getGradeQuantidade08().intValue() > 0 ?
							       new BigDecimal(itemGrade.getGradeQuantidade08().intValue())
							       .multiply(itemGrade.getPrecoGrade().getGradeValorVenda08())
								   : BigDecimal.ZERO
							     );
						break;
					case 9 :
						qtd = qtd.add(new BigDecimal(itemGrade.getGradeQuantidade09().intValue()));
						vlr = vlr.add(
								   itemGrade.getGradeQuantidade09().intValue() > 0 ?
							       new BigDecimal(itemGrade.getGradeQuantidade09().intValue())
							       .multiply(itemGrade.getPrecoGrade().getGradeValorVenda09())
								   : BigDecimal.ZERO
							     );
						break;
					case 10:
						qtd = qtd.add(new BigDecimal(itemGrade.getGradeQuantidade10().intValue()));
						vlr = vlr.add(
								   itemGrade.getGradeQuantidade10().intValue() > 0 ?
							       new BigDecimal(itemGrade.getGradeQuantidade10().intValue())
							       .multiply(itemGrade.getPrecoGrade().getGradeValorVenda10())
								   : BigDecimal.ZERO
							     );
						break;
					case 11:
						qtd = qtd.add(new BigDecimal(itemGrade.getGradeQuantidade11().intValue()));
						vlr = vlr.add(
								   itemGrade.getGradeQuantidade11().intValue() > 0 ?
							       new BigDecimal(itemGrade.getGradeQuantidade11().intValue())
							       .multiply(itemGrade.getPrecoGrade().getGradeValorVenda11())
								   : BigDecimal.ZERO
							     );
						break;
					case 12:
						qtd = qtd.add(new BigDecimal(itemGrade.getGradeQuantidade12().intValue()));
						vlr = vlr.add(
								   itemGrade.getGradeQuantidade12().intValue() > 0 ?
							       new BigDecimal(itemGrade.getGradeQuantidade12().intValue())
							       .multiply(itemGrade.getPrecoGrade().getGradeValorVenda12())
								   : BigDecimal.ZERO
							     );
						break;
					case 13:
						qtd = qtd.add(new BigDecimal(itemGrade.getGradeQuantidade13().intValue()));
						vlr = vlr.add(
								   itemGrade.getGradeQuantidade13().intValue() > 0 ?
							       new BigDecimal(itemGrade.getGradeQuantidade13().intValue())
							       .multiply(itemGrade.getPrecoGrade().getGradeValorVenda13())
								   : BigDecimal.ZERO
							     );
						break;
					case 14:
						qtd = qtd.add(new BigDecimal(itemGrade.getGradeQuantidade14().intValue()));
						vlr = vlr.add(
								   itemGrade.getGradeQuantidade14().intValue() > 0 ?
							       new BigDecimal(itemGrade.getGradeQuantidade14().intValue())
							       .multiply(itemGrade.getPrecoGrade().getGradeValorVenda14())
								   : BigDecimal.ZERO
							     );
						break;
				}
			}

			// Preco unitario passa a ser a media ponderada pelas quantidades da grade
			itemGrade.setPrecoUnitario(BigDecimal.ZERO);
			// With no positive value the unit price stays zero and no division happens; otherwise
			// it is rounded half-up to 4 decimals.
			if (vlr.compareTo(BigDecimal.ZERO) > 0) {
				final BigDecimal media = vlr.divide(qtd,4,RoundingMode.HALF_UP).setScale(4, RoundingMode.HALF_UP);
				itemGrade.setPrecoUnitario(media);
			}
		}
	}

	/**
	 * Collects each item's grade in order-item order and makes sure pack entries are loaded for
	 * every item's model under the pauta of that item's order.
	 */
	private List<GradeVO> extrairListaGrade(final List<PedidoItem> listaFromPedido) {
		List<GradeVO> verificarPack = new ArrayList<GradeVO>();
		for (PedidoItem item : listaFromPedido) {
			verificarPack.add(item.getPrecoGrade());
			this.buscarConfiguracaoPorPautaModelo(item.getPedido().getPauta(), item.getProduto().getModelo());
		}
		return verificarPack;
	}

	/**
	 * Walks the reached codes in order; code 0 comes first, so table prices are restored before
	 * any selected pack price is written.
	 */
	private void validarSelecaoManual(final List<GradeVO> listaFromPedido, final List<PackVO> listaSelecao) {
		List<Integer> listAtivos = this.listAtingiuDesconto();
		for (Integer codigoPack : listAtivos) {
			if (codigoPack == 0) {
				this.controleValores(codigoPack,listaFromPedido,false);
			} else {
				for (PackVO manual : listaSelecao) {
					// A pack is applied once for each selected entry of listaSelecao with its
					// code; repeated entries write the same prices again.
					if (manual.getPack().getCodigo().compareTo(codigoPack) == 0 && manual.isSelecionado()) {
						this.controleValores(codigoPack,listaFromPedido,true);
					}
				}
			}
		}
		listAtivos.clear();
	}

	/**
	 * Applies every reached pack in turn. A position covered by two reached packs ends with the
	 * price of the later code, following the sort order of totalizador.
	 */
	private void aplicarValorPack(final List<GradeVO> listaFromPedido) {
		List<Integer> listAtivos = this.listAtingiuDesconto();
		for (Integer codigoPack : listAtivos) {
			this.controleValores(codigoPack,listaFromPedido,false);
		}
		listAtivos.clear();
	}

	/**
	 * Returns the codes to apply, always starting with 0, followed by the codes of reached packs
	 * in the sort order of totalizador. It also appends a "reached" message for each of those
	 * packs.
	 */
	private List<Integer> listAtingiuDesconto() {
		List<Integer> list = new ArrayList<Integer>();
		// Code 0 is listed even when no pack is reached, so table prices are always restored
		// first.
		list.add(0);
		// Sorting uses the natural ordering of PackVO, and it fixes which pack wins on shared
		// positions.
		Collections.sort(this.totalizador);
		for (PackVO total : this.totalizador) {
			// A pack counts as reached when the summed quantity is at least the pack quantity.
			// Each reached pack adds its message once, so the manual path does not repeat it.
			if (total.getQuantidadeCompra().compareTo(total.getPack().getQuantidade()) >= 0) {
				list.add(total.getPack().getCodigo());
				String alcancado = "Pack: " + total.getPack().getDescricao() + " Quantidade: " + total.getPack().getQuantidade() + " foi alcançado.";
				if (!this.mensagem.contains(alcancado)) this.mensagem.add(alcancado);
			}
		}
		return list;
	}

	/**
	 * Recounts every entry of listagem from the informed grade quantities, then rebuilds the
	 * totals and the "missing" messages. Null grades are skipped.
	 */
	private void adicionarQuantidadeCompraPack(final List<GradeVO> listaFromPedido) {
		// Entries whose model never matches a grade keep 0 rather than an old count, and earlier
		// messages are dropped.
		this.zerarQuantidadePack();
		for (GradeVO itemGrade : listaFromPedido) {
			if (itemGrade != null) {
				for (PackVO itemPack : this.listagem) {
					if (itemPack.getModelo().equals(itemGrade.getModelo()) && itemPack.getProduto().compareTo(itemGrade.getCodigoProduto()) == 0) {
						// The quantity is set, not added: if two grades share a model and product,
						// the later one in the list wins. Positions outside 1 to 14 keep 0.
						switch (itemPack.getPosicao()) {
							case 1: itemPack.setQuantidadeCompra(itemGrade.getGradeQuantidadeInformada01()); break;
							case 2: itemPack.setQuantidadeCompra(itemGrade.getGradeQuantidadeInformada02()); break;
							case 3: itemPack.setQuantidadeCompra(itemGrade.getGradeQuantidadeInformada03()); break;
							case 4: itemPack.setQuantidadeCompra(itemGrade.getGradeQuantidadeInformada04()); break;
							case 5: itemPack.setQuantidadeCompra(itemGrade.getGradeQuantidadeInformada05()); break;
							case 6: itemPack.setQuantidadeCompra(itemGrade.getGradeQuantidadeInformada06()); break;
							case 7: itemPack.setQuantidadeCompra(itemGrade.getGradeQuantidadeInformada07()); break;
							case 8: itemPack.setQuantidadeCompra(itemGrade.getGradeQuantidadeInformada08()); break;
							case 9: itemPack.setQuantidadeCompra(itemGrade.getGradeQuantidadeInformada09()); break;
							case 10: itemPack.setQuantidadeCompra(itemGrade.getGradeQuantidadeInformada10()); break;
							case 11: itemPack.setQuantidadeCompra(itemGrade.getGradeQuantidadeInformada11()); break;
							case 12: itemPack.setQuantidadeCompra(itemGrade.getGradeQuantidadeInformada12()); break;
							case 13: itemPack.setQuantidadeCompra(itemGrade.getGradeQuantidadeInformada13()); break;
							case 14: itemPack.setQuantidadeCompra(itemGrade.getGradeQuantidadeInformada14()); break;
						}
					}
				}
			}
		}
		this.totalizarQuantidadePack();
		// Missing messages are added here; reached messages come later, from listAtingiuDesconto.
		this.adicionarNotificacao();
	}

	/**
	 * Resets all counted quantities to 0 and clears the messages; only the quantities are reset,
	 * and selecionado flags stay as they are.
	 */
	private void zerarQuantidadePack() {

		for (PackVO itemPack : this.listagem) {
			itemPack.setQuantidadeCompra(0);
		}
		this.mensagem.clear();
	}

	/**
	 * Totals are rebuilt from scratch on each call, so they always follow the current quantities
	 * and flags in listagem.
	 */
	private void totalizarQuantidadePack() {
		this.totalizador.clear();
		for (PackVO itemPack : this.listagem) {
			// Totals are keyed by pack code. The first PackVO of a code supplies the description,
			// limits and dates; later ones add their quantity, and the pack is selecionado when any
			// of its PackVOs is. E.g. positions with 3 and 4 units give a total of 7.
			if(!totalizador.contains(new PackVO(new Pack(itemPack.getPack().getCodigo())))) {
				PackVO novo = new PackVO();
				novo.getPack().setCodigo(itemPack.getPack().getCodigo());
				novo.setQuantidadeCompra(itemPack.getQuantidadeCompra());
				novo.setSelecionado(itemPack.isSelecionado());
				novo.getPack().setDescricao(itemPack.getPack().getDescricao());
				novo.getPack().setMensagem(itemPack.getPack().getMensagem());
				novo.getPack().setQuantidade(itemPack.getPack().getQuantidade());
				novo.getPack().setDataInicial(itemPack.getPack().getDataInicial());
				novo.getPack().setDataFinal(itemPack.getPack().getDataFinal());
				novo.setValorPack(itemPack.getValorPack());
				novo.getPack().setAplicarDesconto(itemPack.getPack().getAplicarDesconto());
				novo.getPack().setNotificacao(itemPack.getPack().getNotificacao());
				this.totalizador.add(novo);
			} else {
				// Pack ja totalizado: acumula a quantidade comprada
				PackVO velho = new PackVO(new Pack(itemPack.getPack().getCodigo()));
				// Looks up the stored summary through an instance equal by pack code, then updates
				// it in place.
				velho = this.totalizador.get(this.totalizador.indexOf(velho));
				velho.setQuantidadeCompra(velho.getQuantidadeCompra() + itemPack.getQuantidadeCompra());
				velho.setSelecionado(velho.isSelecionado() || itemPack.isSelecionado());
			}
		}
	}

	/**
	 * Adds one message per pack below its minimum, plus its own text when that text is non-empty.
	 * Example: a pack needing 10 with 7 bought reports Falta 3.
	 */
	private void adicionarNotificacao() {
		for (PackVO notificacao : this.totalizador) {
			if (notificacao.getQuantidadeCompra().compareTo(notificacao.getPack().getQuantidade()) < 0) {
				this.mensagem.add("Pack: " + notificacao.getPack().getDescricao() + " "
						+ "Quantidade: " + notificacao.getPack().getQuantidade() + " "
						+ "Compra: " + notificacao.getQuantidadeCompra() + " "
						+ "Falta: " + (notificacao.getPack().getQuantidade() - notificacao.getQuantidadeCompra()));
				if (notificacao.getPack().getMensagem().length() > 0) {
					this.mensagem.add("Mensagem: " + notificacao.getPack().getMensagem());
				}
			}
		}
	}

	/**
	 * Read-only view over the live list, so it reflects later loads.
	 */
	public List<PackVO> getListagem() {
		return Collections.unmodifiableList(this.listagem);
	}

	/**
	 * Copy of the list; the PackVO elements are shared, so changing them changes the stored
	 * totals.
	 */
	public ArrayList<PackVO> getTotalizador() {
		return new ArrayList<PackVO>(this.totalizador);
	}

	/**
	 * Rebuilds totals before returning, so the result follows the current counts even without a
	 * recount; the view is over the live list.
	 */
	public List<PackVO> getTotalizadorPackMatriz() {
		this.totalizarQuantidadePack();
		return Collections.unmodifiableList(this.totalizador);
	}

	/**
	 * Read-only view; the next recount clears the list behind it.
	 */
	public List<String> getMensagem() {
		return Collections.unmodifiableList(this.mensagem);
	}

	/**
	 * True when any loaded entry has its notification flag set, whether or not its pack is
	 * reached.
	 */
	public boolean isMostrarNotificacao() {
		for (PackVO verifica : this.listagem) {
			if (verifica.isNotificacao()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when totalizador is empty, that is, when no pack totals have been built since the last
	 * rebuild.
	 */
	public boolean componenteBtnDesabilitarPack() {
		if (this.getTotalizador().size() == 0) {
			return true;
		}
		return false;
	}

}
