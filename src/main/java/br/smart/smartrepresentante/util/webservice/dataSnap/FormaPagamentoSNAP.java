/*
 * Refreshes the local payment-method table from the DataSnap proxy and reports progress through a
 * BarraProgresso. All local rows are marked with fpa_sit='I' before the server rows are saved one
 * by one, identified by FPA_COD. Only the single-int overload does work, and it ignores its
 * argument because GetFormaPagto takes none. Proxy, transaction, persistence, repository and
 * service failures all leave as DBXException.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.FormaPagamento;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.FormaPagamentoService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class FormaPagamentoSNAP extends SNAP<FormaPagamento>
{
    private final FormaPagamentoService formaPagamentoService = CDIServiceLocator.getBean(FormaPagamentoService.class);
    private BarraProgresso barraProgresso;

    public FormaPagamentoSNAP(BarraProgresso bar)
    {
        super();
        this.barraProgresso = bar;
    }

    @Override
    public void inserirAtualizar(int codigoRepresentante) throws DBXException
    {
        FormaPagamento formaPagamento = null;
        DSProxy.TServerMethods1.GetFormaPagtoReturns reader = null;
        int valorProgressBar = 0;
        try
        {
            // Fetched before the deactivation, so a proxy failure does not touch local data.
            reader = dsProxy.GetFormaPagto();

            // Rows the server no longer returns keep fpa_sit 'I'. The objects built below set no
            // situation field in this method.
            formaPagamentoService.executarSQL(" update formapagto set fpa_sit='I' ;");

            if (reader != null)
            {
                try
                {
                    // The partial maximum is the length of the FPA_COD array, so the loop counter
                    // reaches exactly that value when every row is read.
                    barraProgresso.setMaxParcial(reader.returnValue.asJSONObject().getJSONArray("FPA_COD").size());
                }
                catch (NullPointerException e)
                {
                    LogSmart.getInstance().error(e.getMessage());
                    barraProgresso.setMaxParcial(1);
                    // A missing FPA_COD array becomes an unchecked exception with a user-facing
                    // message. No catch below handles it, and the deactivation has already been
                    // applied.
                    throw new NullPointerException("Matriz não informou as Formas de Pagamento.");
                }
            }

            while (reader != null && reader.returnValue.next())
            {
                valorProgressBar++;
                formaPagamento = new FormaPagamento();
                // FPA_COD is read as a 32-bit int and FPA_NOM as text. The getValue names must
                // match the server's column names.
                formaPagamento.setCodigo(reader.returnValue.getValue("FPA_COD").GetAsInt32());
                formaPagamento.setDescricao(reader.returnValue.getValue("FPA_NOM").GetAsString());

                barraProgresso.setAcaoAtualParcial("Forma Pagamento " + formaPagamento.getDescricao());
                barraProgresso.setParcial(valorProgressBar);
                formaPagamentoService.salvarAtualizar(formaPagamento);
            }
            barraProgresso.setParcial(0);
        } catch (DBXException e)
        {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            // If a reader exists and its Erro text is non-empty, that server message becomes the
            // exception text. With no reader or a blank Erro, the generic no-communication message
            // is used.
            if (reader == null || reader.Erro.length() <= 0)
            {
                throw new DBXException("Sem comunicação com a Fábrica");
            }
            throw new DBXException(reader.Erro);
        }
        catch (TransactionalException e)
        {
            // TransactionalException and PersistenceException are unchecked, so they are caught by
            // name and reported with the same DAO prefix as RepositoryException.
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            throw new DBXException("DAO: " + e.getMessage());
        }
        catch (PersistenceException e)
        {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            throw new DBXException("DAO: " + e.getMessage());
        }
        catch (RepositoryException e)
        {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            throw new DBXException("DAO: " + e.getMessage());
        }
        catch (ServiceException e)
        {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            // Service failures get a separate prefix so the message shows which layer failed.
            throw new DBXException("Service: " + e.getMessage());
        }
    }

    @Override
    public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao) throws DBXException
    {
        // The overloads ISNAP requires but this sync does not use only log a warning and return.
        LogSmart.getInstance().warning("Metodo @Override");
    }

    @Override
    public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao, int dispositivo) throws DBXException
    {
        LogSmart.getInstance().warning("Metodo @Override");
    }
}
