/*
 * Runs report queries on a remote server through the dsProxy field from SNAP and turns each
 * returned row set into model objects. The three public methods each build a new
 * ConsultarDataSource. consultarHistorico fills it directly and adds two lists from private helper
 * queries, while the two faturamento methods pass each row to a ConsultarService bound to that
 * data source. Every query checks its reader in a finally block: a null reader means the call
 * itself failed, and a non-empty Erro carries the server's message. The public methods turn both
 * cases into DBXException, while the helpers only log. Methods are synchronized on the instance,
 * so calls on one object run one at a time over the same dsProxy.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.Colecao;
import br.smart.smartrepresentante.model.Cor;
import br.smart.smartrepresentante.model.Grade;
import br.smart.smartrepresentante.model.PedidoItem;
import br.smart.smartrepresentante.model.Produto;
import br.smart.smartrepresentante.model.StatusPedido;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.webservice.ConsultarService;
import br.smart.smartrepresentante.util.webservice.model.ConsultarDataSource;
import br.smart.smartrepresentante.util.webservice.model.HistoricoCheque;
import br.smart.smartrepresentante.util.webservice.model.HistoricoColecao;
import br.smart.smartrepresentante.util.webservice.model.HistoricoPedido;
import br.smart.smartrepresentante.util.webservice.model.HistoricoReceber;
import br.smart.smartrepresentante.util.webservice.model.HistoricoVenda;
import br.smart.smartrepresentante.util.webservice.model.RelatorioProduto;
import br.smart.smartrepresentante.util.webservice.model.RelatorioVenda;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;
import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * The query methods build and return a new ConsultarDataSource on each call and write no field of
 * this class.
 */
public class ConsultarSNAP extends  SNAP<ConsultarDataSource>
{
    /**
     * Required override that only logs a warning, so calling it inserts or updates nothing.
     */
    @Override
    public void inserirAtualizar (final int codigoRepresentante) throws DBXException
    {
        LogSmart.getInstance().warning("Metodo @Override");
    }

    /**
     * Builds a client history from one GetHistoricoCliente call plus two nested calls for
     * collections and orders, all with the same representante, tipo and documento. It throws
     * DBXException when there is no reader, when the server sets Erro, or when a row fails to be
     * read.
     */
    public synchronized ConsultarDataSource consultarHistorico (final int representante, final String tipo, final String documento)
            throws DBXException
    {
        // Returned unchanged when the server sends no rows, so callers can get an object whose
        // history fields were never set.
        final ConsultarDataSource relatorioDS = new ConsultarDataSource();
        
        DSProxy.TServerMethods1.GetHistoricoClienteReturns reader = null;
        
        try
        {
            // If this call throws, reader stays null. The finally block then throws a new
            // DBXException with a fixed message in place of the one the catch rethrows, so callers
            // see a connection error rather than the original cause.
            reader = this.dsProxy.GetHistoricoCliente(representante, tipo, documento);

            // Each row overwrites the same relatorioDS fields, so with several rows only the last
            // row's values remain, and the two nested queries run again for every row.
            while (reader != null && reader.returnValue.next())
            {
                final HistoricoReceber receber = new HistoricoReceber();
                final HistoricoCheque     cheque    = new HistoricoCheque();
                final HistoricoVenda   venda   = new   HistoricoVenda();
                
                // Money columns are rounded to four decimals with HALF_UP, e.g. 10.12345 becomes
                // 10.1235 and 7 becomes 7.0000; count columns such as REC_ATR stay plain ints.
                receber.setTotalEmitido(new BigDecimal(reader.returnValue.getValue("REC_TOT_EMITIDO").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                receber.setTotalAberto(new BigDecimal(reader.returnValue.getValue("REC_TOT_ABERTO").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                receber.setTotalVencer(new BigDecimal(reader.returnValue.getValue("REC_A_VENCER").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                receber.setTotalVencido(new BigDecimal(reader.returnValue.getValue("REC_VENCIDO").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                receber.setTotalPago(new BigDecimal(reader.returnValue.getValue("REC_TOT_PAGO").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                receber.setTotalPagoDia(new BigDecimal(reader.returnValue.getValue("REC_PAGO_DIA").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                receber.setTotalPagoAtraso(new BigDecimal(reader.returnValue.getValue("REC_PAGO_ATRASO").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                receber.setMaiorDiaAtraso(reader.returnValue.getValue("REC_ATR").GetAsInt32());
                relatorioDS.setHistoricoReceber(receber);
                
                cheque.setTotalEmitido(new BigDecimal(reader.returnValue.getValue("CHQ_TOT_EMITIDO").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                cheque.setQuantidadeEmitido(reader.returnValue.getValue("CHQ_QTD_EMITIDO").GetAsInt32());
                cheque.setTotalAberto(new BigDecimal(reader.returnValue.getValue("CHQ_TOT_ABERTO").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                cheque.setQuantidadeAberto(reader.returnValue.getValue("CHQ_QTD_ABERTO").GetAsInt32());
                cheque.setTotalBaixado(new BigDecimal(reader.returnValue.getValue("CHQ_TOT_BAIXADO").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                cheque.setQuantidadeBaixado(reader.returnValue.getValue("CHQ_QTD_BAIXADO").GetAsInt32());
                cheque.setTotalDevolvidoSemAcerto(new BigDecimal(reader.returnValue.getValue("CHQ_TOT_DEV_S_ACERTO").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                cheque.setQuantidadeDevolvidoSemAcerto(reader.returnValue.getValue("CHQ_QTD_DEV_S_ACERTO").GetAsInt32());
                cheque.setTotalDevolvidoComAcerto(new BigDecimal(reader.returnValue.getValue("CHQ_TOT_DEV_C_ACERTO").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                cheque.setQuantidadeDevolvidoComAcerto(reader.returnValue.getValue("CHQ_QTD_DEV_C_ACERTO").GetAsInt32());
                relatorioDS.setHistoricoCheque(cheque);
                
                // Dates arrive as strings and are parsed by Diversos.StrToDate before being
                // stored.
                venda.setPrimeiraDataCompra(Diversos.StrToDate(reader.returnValue.getValue("MOV_PRIMEIRO_VEN_PED").GetAsString()));
                venda.setUltimaDataCompra(Diversos.StrToDate(reader.returnValue.getValue("MOV_ULTIMO_VEN_PED").GetAsString()));
                venda.setTotalVenda(new BigDecimal(reader.returnValue.getValue("MOV_TOT_VEN_PED").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                venda.setQuantidadeVenda(reader.returnValue.getValue("MOV_QTD_VEN_PED").GetAsInt32());
                venda.setTotalDevolvido(new BigDecimal(reader.returnValue.getValue("MOV_TOT_DEV").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                venda.setQuantidadeDevolvido(reader.returnValue.getValue("MOV_QTD_DEV").GetAsInt32());
                relatorioDS.setHistoricoVenda(venda);
                
                relatorioDS.setSaldoAdiantamento(new BigDecimal(reader.returnValue.getValue("ADIANTAMENTO").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                relatorioDS.setSaldoDevolucao(new BigDecimal(reader.returnValue.getValue("DEVOLUCAO").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                relatorioDS.setLimiteCredito(new BigDecimal(reader.returnValue.getValue("LIMITE_CREDITO").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                // Each helper makes its own server call while this reader is still open. A helper
                // returns null when its own reader is null, and that null is stored as the list
                // instead of an empty one.
                relatorioDS.setClienteColecaos(this.consultarHistoricoColecao(representante, tipo, documento));
                relatorioDS.setClientePedidos(this.consultarHistoricoPedido(representante, tipo, documento));
                
            }
        }
        catch (final DBXException e)
        {
            LogSmart.getInstance().info(ConsultarSNAP.class.getSimpleName());
            
            LogSmart.getInstance().fatal("ConsutlarSNAP ", e);
            // A row that fails to be read fails the query, unless finally throws first.
            throw e;
        }
        finally
        {
            if (reader != null)
            {
                // A server error message fails the query with that message.
                if (!Strings.isNullOrEmpty(reader.Erro))
                {
                    LogSmart.getInstance().error(reader.Erro);
                    
                    throw new DBXException(reader.Erro);
                }
            }
            else
            {
                LogSmart.getInstance().error("Sem conexao com Matriz!");
                
                throw new DBXException("Sem conexão com a Matriz!");
            }
        }
        
        // Reached only when no exception escaped, a reader exists and its Erro is empty.
        return relatorioDS;
    }
    
    /**
     * Fetches sales movements for a representative and date range and passes one RelatorioVenda
     * per row to ConsultarService.adicionarMovimentoAnalitico, which writes into relatorioDS.
     * Errors follow the same rules as consultarHistorico: a read failure is rethrown, and a null
     * reader or non-empty Erro throws from the finally block.
     */
    public synchronized ConsultarDataSource consultarFaturamentoVenda (final int representante, final String dtInicial, final String dtFinal)
            throws DBXException
    {
        final ConsultarDataSource relatorioDS = new ConsultarDataSource();
        final ConsultarService    relatorioService = new ConsultarService(relatorioDS);
        // Declared outside the loop but given a new object on every row, so an item handed to the
        // service is never changed by a later row.
        RelatorioVenda            item = null;
        
        DSProxy.TServerMethods1.GetFaturamentoVendasReturns reader = null;
        
        try
        {
            reader = this.dsProxy.GetFaturamentoVendas(representante, dtInicial, dtFinal);

            while (reader != null && reader.returnValue.next())
            {
                item = new RelatorioVenda();
                
                item.setMovSeq(reader.returnValue.getValue("MOV_SEQ").GetAsInt32());
                item.setMovDoc(reader.returnValue.getValue("MOV_DOC").GetAsString());
                item.setMovDte(Diversos.StrToDate(reader.returnValue.getValue("MOV_DTE").GetAsString()));
                item.setMovDtf(Diversos.StrToDate(reader.returnValue.getValue("MOV_DTF").GetAsString()));
                item.setMovCol(reader.returnValue.getValue("MOV_COL").GetAsInt32());
                item.setMovTop(new BigDecimal(reader.returnValue.getValue("MOV_TOP").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                item.setMovTot(new BigDecimal(reader.returnValue.getValue("MOV_TOT").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                item.setMovAcr(new BigDecimal(reader.returnValue.getValue("MOV_ACR").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                item.setMovDes(new BigDecimal(reader.returnValue.getValue("MOV_DES").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                // Unlike the money columns, QUANTIDADE is not rescaled and keeps the scale of the
                // BCD value, e.g. 3 stays 3 rather than 3.0000.
                item.setQuantidade(new BigDecimal(reader.returnValue.getValue("QUANTIDADE").GetAsBcd()));
                item.setColRaz(reader.returnValue.getValue("COL_RAZ").GetAsString());
                item.setColApe(reader.returnValue.getValue("COL_APE").GetAsString());
                item.setColEnd(reader.returnValue.getValue("COL_END").GetAsString());
                item.setColBai(reader.returnValue.getValue("COL_BAI").GetAsString());
                item.setColCep(reader.returnValue.getValue("COL_CEP").GetAsString());
                item.setColMun(reader.returnValue.getValue("COL_MUN").GetAsInt32());
                item.setMunNom(reader.returnValue.getValue("MUN_NOM").GetAsString());
                item.setMunEst(reader.returnValue.getValue("MUN_EST").GetAsString());
                item.setColDdd(reader.returnValue.getValue("COL_DDD").GetAsString());
                item.setColFon(reader.returnValue.getValue("COL_FON").GetAsString());
                item.setColDdc(reader.returnValue.getValue("COL_DDC").GetAsString());
                item.setColCel(reader.returnValue.getValue("COL_CEL").GetAsString());
                item.setColEma(reader.returnValue.getValue("COL_EMA").GetAsString());
                item.setColCon(reader.returnValue.getValue("COL_CON").GetAsString());
                item.setColTip(reader.returnValue.getValue("COL_TIP").GetAsString());
                item.setColInf(reader.returnValue.getValue("COL_INF").GetAsString());
                
                // Rows reach the service in the order the server returns them.
                relatorioService.adicionarMovimentoAnalitico(item);
            }
        }
        catch (final DBXException e)
        {
            LogSmart.getInstance().info(ConsultarSNAP.class.getSimpleName());
            
            LogSmart.getInstance().fatal("ConsutlarSNAP ", e);
            // A read failure partway through fails the whole call. A non-empty Erro or a null
            // reader in the finally block replaces this exception with its own.
            throw e;
        }
        finally
        {
            if (reader != null)
            {
                if (!Strings.isNullOrEmpty(reader.Erro))
                {
                    LogSmart.getInstance().error(reader.Erro);
                    
                    throw new DBXException(reader.Erro);
                }
            }
            else
            {
                // The logged text differs from the thrown message, and callers only see the thrown
                // one.
                LogSmart.getInstance().error("Erro na conexão com Serviço Smart");
                
                throw new DBXException("Sem conexão com a Matriz!");
            }
        }
        
        return relatorioDS;
    }
    
    /**
     * Fetches product sales for a representative and date range, building a Produto with its
     * color, collection and size grade plus a PedidoItem of quantities per row. Unlike the other
     * public queries, a read failure here is only logged. If Erro is empty, the rows read before
     * the failure are returned as the result. A null reader or a non-empty Erro still throws.
     */
    public synchronized ConsultarDataSource consultarFaturamentoProduto (final int representante, final String dtInicial, final String dtFinal) throws DBXException
    {
        // Logs the call's arguments so a failing range can be matched to the request in the log.
        LogSmart.getInstance().info(new StringBuilder("ConsultaProduto ").append("\tUsuario --> ").append(representante).append("\t fatIni --> ").append(dtInicial).append("\t fatFin --> ").append(dtFinal).toString());
        final ConsultarDataSource relatorioDS = new ConsultarDataSource();
        final ConsultarService    relatorioService = new ConsultarService(relatorioDS);
        
        DSProxy.TServerMethods1.GetFaturamentoProdutosReturns reader = null;
        
        try
        {
            reader = this.dsProxy.GetFaturamentoProdutos(representante, dtInicial, dtFinal);

            while (reader != null && reader.returnValue.next())
            {
                // Written once per row, so a large result adds that many info lines to the log.
                LogSmart.getInstance().info("consultaProduto readerOK");
                
                final RelatorioProduto item = new RelatorioProduto();
                final Produto          produto    = new Produto();
                final Cor                 cor   = new Cor();
                final Grade               grade = new Grade();
                final PedidoItem movimentoItem   = new PedidoItem();
                final Colecao             colecao    = new Colecao();
                
                // Every row gets its own Cor, Colecao, Grade and Produto, so two rows with the
                // same color code hold separate Cor objects.
                cor.setCodigo(reader.returnValue.getValue("PRO_COR").GetAsInt32());
                cor.setDescricao(reader.returnValue.getValue("COR_NOM").GetAsString());
                
                produto.setCor(cor);
                
                colecao.setCodigo(reader.returnValue.getValue("PRO_CLO").GetAsInt32());
                colecao.setDescricao(reader.returnValue.getValue("CLO_NOM").GetAsString());
                
                produto.setColecao(colecao);
                
                grade.setCodigo(reader.returnValue.getValue("PRO_GRD").GetAsInt32());
                grade.setDescricao(reader.returnValue.getValue("GRD_NOM").GetAsString());
                // The fourteen size labels GRD_G01 to GRD_G14 pair by number with the fourteen
                // quantities MOI_Q01 to MOI_Q14 read below.
                grade.setGradeDescricao01(reader.returnValue.getValue("GRD_G01").GetAsString());
                grade.setGradeDescricao02(reader.returnValue.getValue("GRD_G02").GetAsString());
                grade.setGradeDescricao03(reader.returnValue.getValue("GRD_G03").GetAsString());
                grade.setGradeDescricao04(reader.returnValue.getValue("GRD_G04").GetAsString());
                grade.setGradeDescricao05(reader.returnValue.getValue("GRD_G05").GetAsString());
                grade.setGradeDescricao06(reader.returnValue.getValue("GRD_G06").GetAsString());
                grade.setGradeDescricao07(reader.returnValue.getValue("GRD_G07").GetAsString());
                grade.setGradeDescricao08(reader.returnValue.getValue("GRD_G08").GetAsString());
                grade.setGradeDescricao09(reader.returnValue.getValue("GRD_G09").GetAsString());
                grade.setGradeDescricao10(reader.returnValue.getValue("GRD_G10").GetAsString());
                grade.setGradeDescricao11(reader.returnValue.getValue("GRD_G11").GetAsString());
                grade.setGradeDescricao12(reader.returnValue.getValue("GRD_G12").GetAsString());
                grade.setGradeDescricao13(reader.returnValue.getValue("GRD_G13").GetAsString());
                grade.setGradeDescricao14(reader.returnValue.getValue("GRD_G14").GetAsString());
                
                produto.setGrade(grade);
                produto.setCodigo(reader.returnValue.getValue("PRO_COD").GetAsInt32());
                produto.setCodigoComposto(reader.returnValue.getValue("PRO_CCP").GetAsString());
                // The product's modelo is the string column MDL_CCP, while the int column PRO_MDL
                // goes to the report item through setProdutoModelo.
                produto.setModelo(reader.returnValue.getValue("MDL_CCP").GetAsString());
                produto.setDescricao(reader.returnValue.getValue("PRO_NOM").GetAsString());
                
                item.setProduto(produto);
                item.setProdutoModelo(reader.returnValue.getValue("PRO_MDL").GetAsInt32());
                
                // Per-size quantities are plain ints, while the totals below are BigDecimal values
                // rounded to four places.
                movimentoItem.setGradeQuantidade01(reader.returnValue.getValue("MOI_Q01").GetAsInt32());
                movimentoItem.setGradeQuantidade02(reader.returnValue.getValue("MOI_Q02").GetAsInt32());
                movimentoItem.setGradeQuantidade03(reader.returnValue.getValue("MOI_Q03").GetAsInt32());
                movimentoItem.setGradeQuantidade04(reader.returnValue.getValue("MOI_Q04").GetAsInt32());
                movimentoItem.setGradeQuantidade05(reader.returnValue.getValue("MOI_Q05").GetAsInt32());
                movimentoItem.setGradeQuantidade06(reader.returnValue.getValue("MOI_Q06").GetAsInt32());
                movimentoItem.setGradeQuantidade07(reader.returnValue.getValue("MOI_Q07").GetAsInt32());
                movimentoItem.setGradeQuantidade08(reader.returnValue.getValue("MOI_Q08").GetAsInt32());
                movimentoItem.setGradeQuantidade09(reader.returnValue.getValue("MOI_Q09").GetAsInt32());
                movimentoItem.setGradeQuantidade10(reader.returnValue.getValue("MOI_Q10").GetAsInt32());
                movimentoItem.setGradeQuantidade11(reader.returnValue.getValue("MOI_Q11").GetAsInt32());
                movimentoItem.setGradeQuantidade12(reader.returnValue.getValue("MOI_Q12").GetAsInt32());
                movimentoItem.setGradeQuantidade13(reader.returnValue.getValue("MOI_Q13").GetAsInt32());
                movimentoItem.setGradeQuantidade14(reader.returnValue.getValue("MOI_Q14").GetAsInt32());
                movimentoItem.setTotalQuantidade(new BigDecimal(reader.returnValue.getValue("MOI_QTD").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                movimentoItem.setPrecoUnitario(new BigDecimal(reader.returnValue.getValue("MOI_PRU").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                // The grade total comes straight from the server column TOTAL_VENDA and is not
                // recomputed here from quantity and unit price.
                movimentoItem.setTotalPrecoGrade(new BigDecimal(reader.returnValue.getValue("TOTAL_VENDA").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                
                item.setMovimentoItem(movimentoItem);
                
                // The service takes the finished item. No object built in this iteration is reused
                // by later rows.
                relatorioService.adicionarMovimentoProduto(item);
            }
        }
        catch (final DBXException e)
        {
            // The exception is logged but not rethrown, so the finally block alone decides whether
            // the call fails.
            LogSmart.getInstance().info(ConsultarSNAP.class.getSimpleName());
            
            LogSmart.getInstance().fatal("ConsutlarSNAP ", e);
        }
        finally
        {
            // A non-empty server error becomes an exception. The rows already read are discarded,
            // and the caller gets a DBXException carrying the server's message.
            if (reader != null)
            {
                if (!Strings.isNullOrEmpty(reader.Erro))
                {
                    LogSmart.getInstance().error(reader.Erro);
                    
                    throw new DBXException(reader.Erro);
                }
            }
            else
            {
                LogSmart.getInstance().error("Erro na conexão com Serviço Smart");
                
                throw new DBXException("Sem conexão com a Matriz!");
            }
        }
        
        // May hold only part of the server's rows when a read failed partway and Erro was empty.
        return relatorioDS;
    }

    /**
     * Loads per-collection purchase and return figures for the client history. A DBXException
     * never leaves this method: the catch only logs, and the finally block returns null when there
     * is no reader. consultarHistorico therefore receives null, a partial list, or the full
     * filtered list.
     */
    private synchronized ArrayList<HistoricoColecao> consultarHistoricoColecao (final int representante, final String tipo, final String documento) throws DBXException
    {
        // Holds only the collections that pass the purchase filter below, so it can be empty even
        // when the server sent rows.
        final ArrayList<HistoricoColecao> relatorioDS = new ArrayList<HistoricoColecao>();

        DSProxy.TServerMethods1.GetHistoricoClienteColecaoReturns reader = null;

        try
        {
            reader = this.dsProxy.GetHistoricoClienteColecao(representante, tipo, documento);

            while (reader != null && reader.returnValue.next())
            {
                final HistoricoColecao itemColecao = new HistoricoColecao();
                
                itemColecao.setNomeColecao(reader.returnValue.getValue("CLO_NOM").GetAsString());
                // Quantities and counts of purchases and returns are all BigDecimal values rounded
                // to four decimals, including the counts NRO_COMPRA and NRO_DEVOLUCAO.
                itemColecao.setQuantidadeComprada(new BigDecimal(reader.returnValue.getValue("QTD_COMPRA").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                itemColecao.setQuantidadeDevolvida(new BigDecimal(reader.returnValue.getValue("QTD_DEVOLUCAO").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                itemColecao.setNumeroCompra(new BigDecimal(reader.returnValue.getValue("NRO_COMPRA").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                itemColecao.setNumeroDevolucao(new BigDecimal(reader.returnValue.getValue("NRO_DEVOLUCAO").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                
                // Keeps a collection only when its purchase count is above zero. For example,
                // NRO_COMPRA 0.0000 with NRO_DEVOLUCAO 2 is dropped, while 1.0000 is kept.
                if (itemColecao.getNumeroCompra().compareTo(BigDecimal.ZERO) > 0){
                    relatorioDS.add(itemColecao);
                }
            }
        }
        catch (final DBXException e)
        {
            LogSmart.getInstance().info(ConsultarSNAP.class.getSimpleName());
            
            LogSmart.getInstance().fatal("ConsutlarSNAP ", e);
        }
        finally
        {
            // A server error is only logged here, and the rows read before it are still returned.
            if (reader != null)
            {
                if (!Strings.isNullOrEmpty(reader.Erro))
                {
                    LogSmart.getInstance().error(reader.Erro);
                }
            }
            else
            {
                LogSmart.getInstance().error("Erro na conexão com Serviço Smart");
                
                // A return inside finally also discards any exception still pending, so a failed
                // call reaches the caller as null rather than an error.
                return null;
            }
        }
        
        return relatorioDS;
    }

    /**
     * Loads the client's sales orders for the history with the same error handling as
     * consultarHistoricoColecao. DBXException is only logged, a null reader returns null, and a
     * non-empty Erro is logged while the list is kept.
     */
    private synchronized ArrayList<HistoricoPedido> consultarHistoricoPedido (final int representante, final String tipo, final String documento) throws DBXException
    {
        final ArrayList<HistoricoPedido> relatorioDS = new ArrayList<HistoricoPedido>();

        DSProxy.TServerMethods1.GetHistoricoClientePedidoVendaReturns reader = null;

        try
        {
            reader = this.dsProxy.GetHistoricoClientePedidoVenda(representante, tipo, documento);
            
            while (reader != null && reader.returnValue.next())
            {
                final HistoricoPedido itemPedido = new HistoricoPedido();
                
                itemPedido.setEmissao(Diversos.StrToDate(reader.returnValue.getValue("EMISSAO").GetAsString()));
                itemPedido.setSequencial(reader.returnValue.getValue("PED_SEQ").GetAsInt32());
                // Quantity, value, delivered and missing amounts are each rounded to four decimals
                // with HALF_UP.
                itemPedido.setQuantidade(new BigDecimal(reader.returnValue.getValue("QUANTIDADE").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                itemPedido.setValor(new BigDecimal(reader.returnValue.getValue("VALOR").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                itemPedido.setEntrega(new BigDecimal(reader.returnValue.getValue("ENTREGA").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                itemPedido.setFalta(new BigDecimal(reader.returnValue.getValue("FALTA").GetAsBcd()).setScale(4, RoundingMode.HALF_UP));
                // A server status of A is replaced by V before lookup, and any other code goes to
                // StatusPedido.identificarEnum unchanged. For example, a row with A resolves as V.
                // The STATUS column is read twice, once for the test and once for the value.
                itemPedido.setStatus(StatusPedido.identificarEnum((reader.returnValue.getValue("STATUS").GetAsString().equals("A")) ? "V" : reader.returnValue.getValue("STATUS").GetAsString()));
                // The text comes from the resolved status, not from any server column, so an A row
                // gets V's description.
                itemPedido.setDescricao(StatusPedido.getDescricaoCompleta(itemPedido.getStatus()));
                
                // Every row is kept. Unlike the collection helper, no filter is applied.
                relatorioDS.add(itemPedido);
            }
        }
        catch (final DBXException e)
        {
            LogSmart.getInstance().info(ConsultarSNAP.class.getSimpleName());
            
            LogSmart.getInstance().fatal("ConsutlarSNAP ", e);
        }
        finally
        {
            if (reader != null)
            {
                if (!Strings.isNullOrEmpty(reader.Erro))
                {
                    LogSmart.getInstance().error(reader.Erro);
                }
            }
            else
            {
                LogSmart.getInstance().error("Erro na conexão com Serviço Smart");
                
                return null;
            }
        }
        
        // Rows stay in server order with no sorting or de-duplication.
        return relatorioDS;
    }

    /**
     * Required override that only logs a warning, so calling it inserts or updates nothing.
     */
    @Override
    public void inserirAtualizar (final int codigoRepresentante, final int ultimaAtualizacao) throws DBXException
    {
        LogSmart.getInstance().warning("Metodo @Override");
    }
    
    /**
     * Required override that only logs a warning, so calling it inserts or updates nothing.
     */
    @Override
    public void inserirAtualizar (final int codigoRepresentante, final int ultimaAtualizacao, final int dispositivo) throws DBXException
    {
        LogSmart.getInstance().warning("Metodo @Override");
    }
}
