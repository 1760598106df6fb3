/*
 * Gathers report rows into the ConsultarDataSource given at construction, keeping running totals
 * and grouping each row into buckets by day, month, customer, municipality, product model, colour,
 * grade and collection. Sales rows enter through adicionarMovimentoAnalitico and product rows
 * through adicionarMovimentoProduto, and each fans out to the grouping methods. Every total and
 * bucket lives in the data source and is changed in place, so feeding the same row twice counts it
 * twice. The getLista*Sorted methods then return ordered views of the buckets, and the date views
 * are new maps that leave the originals as they are. The running totals are read and then added
 * to, so they must already hold BigDecimal values before the first row arrives.
 */
package br.smart.smartrepresentante.util.webservice;

import br.smart.smartrepresentante.model.PedidoItem;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.webservice.model.ConsultarDataSource;
import br.smart.smartrepresentante.util.webservice.model.RelatorioProduto;
import br.smart.smartrepresentante.util.webservice.model.RelatorioVenda;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps no state except the data source reference, so two services built over the same data source
 * add into the same lists, maps and totals.
 */
public class ConsultarService {
	
	/**
	 * Objeto com as listas de dados.
	 */
	private ConsultarDataSource dataSource = null;
	
	public ConsultarService(ConsultarDataSource dataSource){
		// Stores the reference without copying it; callers read the results from this same object
		// after adding rows.
		this.dataSource = dataSource;
	}
		
	/**
	 * Acumula o total da quantidade
	 * @param valor
	 */
	private void totalizarQuantidade(BigDecimal valor) {
		// BigDecimal is immutable, so the sum returned by add must be written back through the
		// setter or the total would not change. A null valor, or a null current total, makes add
		// throw NullPointerException.
		getDataSource().setQuantidadeTotal(getDataSource().getQuantidadeTotal().add(valor));		
	}
	
	/**
	 * Acumula o total do movimento
	 * @param valor
	 */
	private void totalizarMovimento(BigDecimal valor) {
		getDataSource().setMovimentoTotal(getDataSource().getMovimentoTotal().add(valor));		
	}
	
	/**
	 * Acumula o total do acrescimo
	 * @param valor
	 */
	private void totalizarAcrescimo(BigDecimal valor) {
		getDataSource().setAcrescimoTotal(getDataSource().getAcrescimoTotal().add(valor));		
	}
	
	
	/**
	 * Acumula o total do desconto
	 * @param valor
	 */
	private void totalizarDesconto(BigDecimal valor) {
		getDataSource().setDescontoTotal(getDataSource().getDescontoTotal().add(valor));		
	}

	/**
	 * Acumula o total dos produtos
	 * @param valor
	 */
	private void totalizarProduto(BigDecimal valor) {
		getDataSource().setProdutoTotal(getDataSource().getProdutoTotal().add(valor));		
	}

	/**
	 * Adiciona movimentação item analitico a lista;
	 * @param rel
	 */
	public void adicionarMovimentoAnalitico(RelatorioVenda rel){
		// The raw row is kept unchanged in the analytic list. Each grouping below builds its own
		// copy rather than storing rel, so merging later rows into a bucket never changes this
		// entry.
		getDataSource().getListaAnalitico().add(rel);

		// Each of the five grand totals takes the matching field of the row: quantity, movement
		// total, addition, discount and product total.
		totalizarQuantidade(rel.getQuantidade());
		totalizarMovimento(rel.getMovTot());
		totalizarAcrescimo(rel.getMovAcr());
		totalizarDesconto(rel.getMovDes());
		totalizarProduto(rel.getMovTop());
		
		// The four groupings all add rel.getMovTot() into their buckets. Only the customer
		// grouping also sums quantity.
		adicionarMovimentoDiario(rel);
		adicionarMovimentoMensal(rel);
		adicionarMovimentoCliente(rel);
		adicionarMovimentoMunicipio(rel);
	}
	
	/**
	 * Adiciona movimentacao item diario.
	 * 
	 * @param rel Relatorio venda.
	 */
	public void adicionarMovimentoDiario(RelatorioVenda rel){
		// Only the date and total are copied, so a daily bucket carries nothing else from the row.
		RelatorioVenda diario = new RelatorioVenda();
		diario.setMovDtf( rel.getMovDtf() );
		diario.setMovTot( rel.getMovTot() );

		// The key is the exact MovDtf value, and Date equality compares milliseconds. Rows on the
		// same day but with different time parts therefore land in separate buckets. Example: two
		// rows with equal dates and totals 10 and 15 leave one bucket holding 25.
		if( getDataSource().getListaDiario().containsKey(diario.getMovDtf()) ) {
			RelatorioVenda itemRel = getDataSource().getListaDiario().get(diario.getMovDtf());
			itemRel.setMovTot( itemRel.getMovTot().add(diario.getMovTot()) );
		}else{
			// The first row for a date stores the copy itself as the bucket, and later rows add
			// into that same object.
			getDataSource().getListaDiario().put(diario.getMovDtf(), diario);
		}
	}	
	
	/**
	 * Adiciona movimentação item mensal.
	 * @param rel Relatório de vendas.
	 */
	public void adicionarMovimentoMensal(RelatorioVenda rel){
		
		// Copies date and total as the daily grouping does; the month key is worked out below.
		RelatorioVenda mensal = new RelatorioVenda();
		mensal.setMovDtf( rel.getMovDtf() );
		mensal.setMovTot( rel.getMovTot() );
		
		try {
			
			Date primeiroDiaMes = null;
			
			// Formatting to month/year and parsing back drops the day and time, giving midnight on
			// the first day of that month in the default time zone. Example: a date of the 17th of
			// March at 14:00 formats to 03 and the year, and parses back to the 1st of March at
			// 00:00.
			SimpleDateFormat simple = new SimpleDateFormat("MM/yyyy");
			String mes = simple.format(mensal.getMovDtf().getTime());
			// This normalised date is the month key, so every row in the same month merges into
			// one bucket whatever its day.
			primeiroDiaMes = new Date(simple.parse(mes).getTime());
			
			if(getDataSource().getListaMensal().containsKey(primeiroDiaMes)){
				
				RelatorioVenda itemRel = getDataSource().getListaMensal().get(primeiroDiaMes);
				// On a merge only the total is summed; the bucket keeps the MovDtf of the first
				// row seen for that month, not the first day of the month.
				itemRel.setMovTot( itemRel.getMovTot().add(mensal.getMovTot()) );
				
			}
			else{
				
				getDataSource().getListaMensal().put(primeiroDiaMes, mensal);
				
			}
			
		} catch (ParseException e) {
			
			// A parse failure is only logged. The row then stays out of the monthly buckets but
			// has already been counted in the grand totals and is still added to the other
			// groupings.
			LogSmart.getInstance().fatal(e.getMessage(), e);
		}		
		
	}

	/**
	 * Adiciona movimentação item cliente.
	 * @param rel
	 */
	public void adicionarMovimentoCliente(RelatorioVenda rel){		
		// The copy carries the customer's descriptive fields, which stay as they were on the first
		// row for that customer; later rows only change the summed fields.
		RelatorioVenda cliente = new RelatorioVenda();
		cliente.setQuantidade( rel.getQuantidade() );
		cliente.setColRaz( rel.getColRaz() );
		cliente.setMovCol( rel.getMovCol() );
		cliente.setMovTot( rel.getMovTot() );
		cliente.setColTip(rel.getColTip());
		cliente.setColInf(rel.getColInf());
		cliente.setMunNom(rel.getMunNom());
		cliente.setMovDtf(rel.getMovDtf());
		
		// Keyed by MovCol. A merge adds total and quantity and raises the sale count by one, so
		// three rows for one customer end with vendasPorCliente equal to 3.
		if(getDataSource().getListaCliente().containsKey(cliente.getMovCol())){
			RelatorioVenda itemRel = getDataSource().getListaCliente().get(cliente.getMovCol());
			itemRel.setMovTot(itemRel.getMovTot().add(cliente.getMovTot()));
			itemRel.setQuantidade(itemRel.getQuantidade().add( cliente.getQuantidade() ) );
			itemRel.setVendasPorCliente( itemRel.getVendasPorCliente() + 1 );
		}else{
			// The count starts at 1 here because the first row creates the bucket and never passes
			// through the increment above.
			cliente.setVendasPorCliente( 1 );
			getDataSource().getListaCliente().put(cliente.getMovCol(), cliente);
		}
	}
	
	/**
	 * Adiciona movimentação item municipio.
	 * @param rel
	 */
	public void adicionarMovimentoMunicipio(RelatorioVenda rel){
		// Only the total is summed on a merge. State, name, date and ColRaz stay as they were on
		// the first row for that municipality key ColMun.
		RelatorioVenda municipio = new RelatorioVenda();
		municipio.setColMun( rel.getColMun() );
		municipio.setMunEst( rel.getMunEst() );
		municipio.setMunNom( rel.getMunNom() );
		municipio.setMovTot( rel.getMovTot() );
		municipio.setMovDtf( rel.getMovDtf() );
		municipio.setColRaz( rel.getColRaz() );
		
		if( getDataSource().getListaMunicipio().containsKey(municipio.getColMun()) ){
			RelatorioVenda itemRel = getDataSource().getListaMunicipio().get(municipio.getColMun()); 
				 itemRel.setMovTot( itemRel.getMovTot().add(municipio.getMovTot()) );
		}else{
			getDataSource().getListaMunicipio().put(municipio.getColMun(), municipio);		
		}
	}

	/**
	 * Lista movimeto mensal ordenado.
	 * @return
	 */
	public Map<java.util.Date, RelatorioVenda> getListaMensalSorted(boolean ordemDecrescente){		
		// Returns a new map ordered by month key, ascending or, when ordemDecrescente is true,
		// descending. The stored monthly map is left as it is.
		return ordenarDataRelatorioDS(getDataSource().getListaMensal(), ordemDecrescente);
	}
	
	/**
	 * Lista movimento diario ordenado.
	 * @return Lista movimento diario ordenado.
	 */
	public Map<java.util.Date, RelatorioVenda> getListaDiarioSorted(boolean ordemDecrescente){
		// Same as the monthly view, but over the per-day buckets.
		return ordenarDataRelatorioDS(getDataSource().getListaDiario(), ordemDecrescente);
	}
	

	/**
	 * SORT bby value - pegar os valores no array e fazer a ordenacao por todos.
	 * @param ordemDecrescente
	 * @return
	 */
	public List<RelatorioVenda> getListaClienteSorted(boolean ordemDecrescente){
		// Copies the bucket values into a new list, so sorting never touches the stored map. The
		// order is the natural ordering of RelatorioVenda, which Collections.sort needs it to
		// provide. Reversing afterwards gives the descending order.
		List<RelatorioVenda> ar = new ArrayList<RelatorioVenda>(getDataSource().getListaCliente().values());
		Collections.sort(ar);
   	   	if(ordemDecrescente) 
   	   		Collections.reverse(ar);
		return ar;
	}

	/**
	 * Lista de municipios ordenadada.
	 * @param ordemDecrescente
	 * @return Lista de municipios ordenadada.
	 */
	public List<RelatorioVenda> getListaMunicipioSorted(boolean ordemDecrescente){
		// Same copy, sort and optional reverse as the customer list, applied to the municipality
		// buckets.
		List<RelatorioVenda> ar = new ArrayList<RelatorioVenda>(getDataSource().getListaMunicipio().values());
   	    Collections.sort(ar);
   	   	if(ordemDecrescente) 
   	   		Collections.reverse(ar);
		return ar;
	}


	/**
	 * Ordena lista de dados por data.
	 * 
	 * @param map Lista de dados.
	 * @param descendente Ordem decrescente.
	 * @return Lista de dados ordenados.
	 */
	private Map<java.util.Date, RelatorioVenda> ordenarDataRelatorioDS(Map<java.util.Date, RelatorioVenda> map, final boolean descendente)
	{
		// The comparator swaps its operands when descendente is true, which reverses the date
		// order. A null key would make compareTo throw.
		Map<java.util.Date, RelatorioVenda> treeMap = new TreeMap<java.util.Date, RelatorioVenda>(
				new Comparator<java.util.Date>() {

					@Override
					public int compare(java.util.Date o1, java.util.Date o2) 
					{
						if( descendente )	 
							return o2.compareTo(o1);
						else
							return o1.compareTo(o2);
					}
				});

		// putAll copies every entry into the new sorted map. Keys that compare as equal, meaning
		// the same millisecond, collapse into one entry.
		treeMap.putAll(map);

		return treeMap;
	}

	/**
	 * Adiciona um item lista de produtos.
	 * @param itemConsulta Relatorio Produto.
	 */
	public void adicionarMovimentoProduto(RelatorioProduto itemConsulta){
		// The product row is stored first, and then the grand totals are updated from its movement
		// item. Each of the four groupings then builds its own copy, so a bucket never shares an
		// object with this list entry or with another grouping.
		getDataSource().getListaProdutos().add(itemConsulta);
		totalGeralGrades(itemConsulta.getMovimentoItem());		
		adicionarMovimentoModelo(itemConsulta);
		adicionarMovimentoCor(itemConsulta);
		adicionarMovimentoGrade(itemConsulta);
		adicionarMovimentoColecao(itemConsulta);
	}
	
	/**
	 * Adiciona movimentacao modelo a lista de modelos.
	 * @param rel Relatorio de produtos.
	 */
	public void adicionarMovimentoModelo(RelatorioProduto rel){
		// Grouped by the product model value copied in by popularMovimento.
		RelatorioProduto modelo = new RelatorioProduto();	
		
		popularMovimento(rel, modelo);
		
		if( getDataSource().getListaModelos().containsKey(modelo.getProdutoModelo())){
			RelatorioProduto itemRel = getDataSource().getListaModelos().get(modelo.getProdutoModelo());
			// A repeated model adds the new amounts into the existing bucket, and the fresh copy
			// is then thrown away.
			popularValoresChave(modelo, itemRel);
			
		}else{			
			// The product is attached only when the bucket is created, so the bucket shows the
			// product of the first row for that model.
			modelo.setProduto(rel.getProduto());
			getDataSource().getListaModelos().put(modelo.getProdutoModelo(), modelo);					
		}
	}

	/**
	 * Adiciona movimento cor a lista de cores.
	 * @param rel Relatório Produto.
	 */
	public void adicionarMovimentoCor(RelatorioProduto rel){
		RelatorioProduto cor = new RelatorioProduto();
		
		popularMovimento(rel, cor);
		// The product must be set before the lookup, because the key is read from its colour code.
		// A product or colour that is null would throw at this point.
		cor.setProduto(rel.getProduto());
		
		// Rows whose colour code is equal merge into one bucket whatever their model.
		if(getDataSource().getListaCores().containsKey(cor.getProduto().getCor().getCodigo())){
			RelatorioProduto itemRel = getDataSource().getListaCores().get(cor.getProduto().getCor().getCodigo());
			popularValoresChave(cor, itemRel);
			
		}else{
			getDataSource().getListaCores().put(cor.getProduto().getCor().getCodigo(), cor);
		}
	}
	
	
	/**
	 * Adiciona movimento grade a lista de grades.
	 * @param rel Relatório de produto.
	 */
	public void adicionarMovimentoGrade(RelatorioProduto rel){
		RelatorioProduto grade = new RelatorioProduto();
						
		popularMovimento(rel, grade);
		// As with colour, the key comes from the product's grade code, so the product is set
		// first.
		grade.setProduto(rel.getProduto());
		
		if(getDataSource().getListaGrades().containsKey( grade.getProduto().getGrade().getCodigo())){
			RelatorioProduto itemRel = getDataSource().getListaGrades().get(grade.getProduto().getGrade().getCodigo());
			popularValoresChave(grade, itemRel);			
		}else{
			getDataSource().getListaGrades().put(grade.getProduto().getGrade().getCodigo(), grade);
		}		
	}
	
	/**
	 * Adiciona movimento colecao a lista de colecoes.
	 * @param rel Relatório de produto.
	 */
	public void adicionarMovimentoColecao(RelatorioProduto rel){
		RelatorioProduto colecao = new RelatorioProduto();
		popularMovimento(rel, colecao);
		// The key is the product's collection code. It follows the same create-or-merge pattern as
		// the model, colour and grade groupings.
		colecao.setProduto(rel.getProduto());
		
		if(getDataSource().getListaColecaos().containsKey(colecao.getProduto().getColecao().getCodigo())){
			RelatorioProduto itemRel = getDataSource().getListaColecaos().get(colecao.getProduto().getColecao().getCodigo());
			popularValoresChave(colecao, itemRel);
		}else{
			getDataSource().getListaColecaos().put(colecao.getProduto().getColecao().getCodigo(), colecao);
		}
	}
	
	public List<RelatorioProduto> getListaMapaSorted(List<RelatorioProduto> mapaValues, boolean ordemDecrescente){
		// Sorts and reverses the caller's list itself, not a copy, so the returned list is the
		// same object as mapaValues. The caller's own ordering is replaced.
		List<RelatorioProduto> valuesToSort  = mapaValues; 
	   	Collections.sort(valuesToSort);
	   	if(ordemDecrescente) 
	   		Collections.reverse(valuesToSort);
		return valuesToSort;
	}

	/**
	 * Popula os dados de um movimento.
	 * @param referenciaAtual
	 * @param novaEntrada
	 */
	private void popularMovimento(RelatorioProduto referenciaAtual, RelatorioProduto novaEntrada ){
		// Copies the model value, the two totals and all fourteen grade quantities into the new
		// entry's movement item. A newly built RelatorioProduto must therefore already hold a
		// non-null movement item. The product itself is not copied here, so each caller sets it.
		novaEntrada.setProdutoModelo(referenciaAtual.getProdutoModelo());
		novaEntrada.getMovimentoItem().setTotalQuantidade(referenciaAtual.getMovimentoItem().getTotalQuantidade());
		novaEntrada.getMovimentoItem().setTotalPrecoGrade(referenciaAtual.getMovimentoItem().getTotalPrecoGrade());
		novaEntrada.getMovimentoItem().setGradeQuantidade01(referenciaAtual.getMovimentoItem().getGradeQuantidade01());
		novaEntrada.getMovimentoItem().setGradeQuantidade02(referenciaAtual.getMovimentoItem().getGradeQuantidade02());
		novaEntrada.getMovimentoItem().setGradeQuantidade03(referenciaAtual.getMovimentoItem().getGradeQuantidade03());
		novaEntrada.getMovimentoItem().setGradeQuantidade04(referenciaAtual.getMovimentoItem().getGradeQuantidade04());
		novaEntrada.getMovimentoItem().setGradeQuantidade05(referenciaAtual.getMovimentoItem().getGradeQuantidade05());
		novaEntrada.getMovimentoItem().setGradeQuantidade06(referenciaAtual.getMovimentoItem().getGradeQuantidade06());
		novaEntrada.getMovimentoItem().setGradeQuantidade07(referenciaAtual.getMovimentoItem().getGradeQuantidade07());
		novaEntrada.getMovimentoItem().setGradeQuantidade08(referenciaAtual.getMovimentoItem().getGradeQuantidade08());
		novaEntrada.getMovimentoItem().setGradeQuantidade09(referenciaAtual.getMovimentoItem().getGradeQuantidade09());
		novaEntrada.getMovimentoItem().setGradeQuantidade10(referenciaAtual.getMovimentoItem().getGradeQuantidade10());
		novaEntrada.getMovimentoItem().setGradeQuantidade11(referenciaAtual.getMovimentoItem().getGradeQuantidade11());
		novaEntrada.getMovimentoItem().setGradeQuantidade12(referenciaAtual.getMovimentoItem().getGradeQuantidade12());
		novaEntrada.getMovimentoItem().setGradeQuantidade13(referenciaAtual.getMovimentoItem().getGradeQuantidade13());
		novaEntrada.getMovimentoItem().setGradeQuantidade14(referenciaAtual.getMovimentoItem().getGradeQuantidade14());
	}

	/**
	 * Popula valores quando esta chave ja existe no mapa.
	 * @param novaEntrada Nova entrada.
	 * @param itemMapa Item do mapa.
	 */
	private void popularValoresChave(RelatorioProduto novaEntrada, RelatorioProduto itemMapa){
		// Adds every field of the new entry into the existing bucket: the totals through
		// BigDecimal.add and the grade quantities with plus. Example: a bucket with grade quantity
		// 01 equal to 4 that merges an entry with 3 ends at 7. The two totals must already be
		// non-null.
		itemMapa.getMovimentoItem().setTotalQuantidade(itemMapa.getMovimentoItem().getTotalQuantidade().add(novaEntrada.getMovimentoItem().getTotalQuantidade()));
		itemMapa.getMovimentoItem().setTotalPrecoGrade(itemMapa.getMovimentoItem().getTotalPrecoGrade().add(novaEntrada.getMovimentoItem().getTotalPrecoGrade()));
		itemMapa.getMovimentoItem().setGradeQuantidade01(itemMapa.getMovimentoItem().getGradeQuantidade01() + novaEntrada.getMovimentoItem().getGradeQuantidade01());
		itemMapa.getMovimentoItem().setGradeQuantidade02(itemMapa.getMovimentoItem().getGradeQuantidade02() + novaEntrada.getMovimentoItem().getGradeQuantidade02());
		itemMapa.getMovimentoItem().setGradeQuantidade03(itemMapa.getMovimentoItem().getGradeQuantidade03() + novaEntrada.getMovimentoItem().getGradeQuantidade03());
		itemMapa.getMovimentoItem().setGradeQuantidade04(itemMapa.getMovimentoItem().getGradeQuantidade04() + novaEntrada.getMovimentoItem().getGradeQuantidade04());
		itemMapa.getMovimentoItem().setGradeQuantidade05(itemMapa.getMovimentoItem().getGradeQuantidade05() + novaEntrada.getMovimentoItem().getGradeQuantidade05());
		itemMapa.getMovimentoItem().setGradeQuantidade06(itemMapa.getMovimentoItem().getGradeQuantidade06() + novaEntrada.getMovimentoItem().getGradeQuantidade06());
		itemMapa.getMovimentoItem().setGradeQuantidade07(itemMapa.getMovimentoItem().getGradeQuantidade07() + novaEntrada.getMovimentoItem().getGradeQuantidade07());
		itemMapa.getMovimentoItem().setGradeQuantidade08(itemMapa.getMovimentoItem().getGradeQuantidade08() + novaEntrada.getMovimentoItem().getGradeQuantidade08());
		itemMapa.getMovimentoItem().setGradeQuantidade09(itemMapa.getMovimentoItem().getGradeQuantidade09() + novaEntrada.getMovimentoItem().getGradeQuantidade09());
		itemMapa.getMovimentoItem().setGradeQuantidade10(itemMapa.getMovimentoItem().getGradeQuantidade10() + novaEntrada.getMovimentoItem().getGradeQuantidade10());
		itemMapa.getMovimentoItem().setGradeQuantidade11(itemMapa.getMovimentoItem().getGradeQuantidade11() + novaEntrada.getMovimentoItem().getGradeQuantidade11());
		itemMapa.getMovimentoItem().setGradeQuantidade12(itemMapa.getMovimentoItem().getGradeQuantidade12() + novaEntrada.getMovimentoItem().getGradeQuantidade12());
		itemMapa.getMovimentoItem().setGradeQuantidade13(itemMapa.getMovimentoItem().getGradeQuantidade13() + novaEntrada.getMovimentoItem().getGradeQuantidade13());
		itemMapa.getMovimentoItem().setGradeQuantidade14(itemMapa.getMovimentoItem().getGradeQuantidade14() + novaEntrada.getMovimentoItem().getGradeQuantidade14());
	}

	/**
	 * Totaliza grades.
	 * @param pi Pedido Item.
	 */
	private void totalGeralGrades(PedidoItem pi){
		// Keeps one running sum across every product row, using the same fourteen grade quantities
		// and two totals as the buckets. It reads straight from the row's PedidoItem instead of
		// from a copy.
		getDataSource().getGrandeTotalGrade().setTotalPrecoGrade(getDataSource().getGrandeTotalGrade().getTotalPrecoGrade().add(pi.getTotalPrecoGrade()));		
		getDataSource().getGrandeTotalGrade().setTotalQuantidade(getDataSource().getGrandeTotalGrade().getTotalQuantidade().add(pi.getTotalQuantidade()));
		getDataSource().getGrandeTotalGrade().setGradeQuantidade01(getDataSource().getGrandeTotalGrade().getGradeQuantidade01() + pi.getGradeQuantidade01());
		getDataSource().getGrandeTotalGrade().setGradeQuantidade02(getDataSource().getGrandeTotalGrade().getGradeQuantidade02() + pi.getGradeQuantidade02());
		getDataSource().getGrandeTotalGrade().setGradeQuantidade03(getDataSource().getGrandeTotalGrade().getGradeQuantidade03() + pi.getGradeQuantidade03());
		getDataSource().getGrandeTotalGrade().setGradeQuantidade04(getDataSource().getGrandeTotalGrade().getGradeQuantidade04() + pi.getGradeQuantidade04());
		getDataSource().getGrandeTotalGrade().setGradeQuantidade05(getDataSource().getGrandeTotalGrade().getGradeQuantidade05() + pi.getGradeQuantidade05());
		getDataSource().getGrandeTotalGrade().setGradeQuantidade06(getDataSource().getGrandeTotalGrade().getGradeQuantidade06() + pi.getGradeQuantidade06());
		getDataSource().getGrandeTotalGrade().setGradeQuantidade07(getDataSource().getGrandeTotalGrade().getGradeQuantidade07() + pi.getGradeQuantidade07());
		getDataSource().getGrandeTotalGrade().setGradeQuantidade08(getDataSource().getGrandeTotalGrade().getGradeQuantidade08() + pi.getGradeQuantidade08());
		getDataSource().getGrandeTotalGrade().setGradeQuantidade09(getDataSource().getGrandeTotalGrade().getGradeQuantidade09() + pi.getGradeQuantidade09());
		getDataSource().getGrandeTotalGrade().setGradeQuantidade10(getDataSource().getGrandeTotalGrade().getGradeQuantidade10() + pi.getGradeQuantidade10());
		getDataSource().getGrandeTotalGrade().setGradeQuantidade11(getDataSource().getGrandeTotalGrade().getGradeQuantidade11() + pi.getGradeQuantidade11());
		getDataSource().getGrandeTotalGrade().setGradeQuantidade12(getDataSource().getGrandeTotalGrade().getGradeQuantidade12() + pi.getGradeQuantidade12());
		getDataSource().getGrandeTotalGrade().setGradeQuantidade13(getDataSource().getGrandeTotalGrade().getGradeQuantidade13() + pi.getGradeQuantidade13());
		getDataSource().getGrandeTotalGrade().setGradeQuantidade14(getDataSource().getGrandeTotalGrade().getGradeQuantidade14() + pi.getGradeQuantidade14());
	}
	

	/**
	 * Every method reads the data source through this getter rather than the field directly.
	 */
	public ConsultarDataSource getDataSource() {
		return dataSource;
	}

}
