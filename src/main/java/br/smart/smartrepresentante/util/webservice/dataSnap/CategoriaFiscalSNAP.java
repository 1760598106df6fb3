/*
 * Refreshes the local fiscal category table from the server while reporting progress on a shared
 * BarraProgresso. Every local row is first marked 'I'. Each row the server returns is then built
 * into a CategoriaFiscal and saved through CategoriaFiscalService. Only the one-argument
 * inserirAtualizar does any work; the other two overloads just log a warning. Server, transaction,
 * persistence, repository and service failures are logged and rethrown as DBXException.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.CategoriaFiscal;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.CategoriaFiscalService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

@SuppressWarnings("serial")
public class CategoriaFiscalSNAP extends SNAP<CategoriaFiscal> {

    /**
     * The service is looked up through the CDI locator once, when the object is constructed.
     */
    private final CategoriaFiscalService categoriaFiscalService = CDIServiceLocator.getBean(CategoriaFiscalService.class);
    private BarraProgresso barraProgresso;

    public CategoriaFiscalSNAP(BarraProgresso bar) {
        barraProgresso = bar;
    }

    @Override
    public void inserirAtualizar(int codigoRepresentante) throws DBXException {
        CategoriaFiscal categoriaFiscal = null;
        DSProxy.TServerMethods1.GetCategoriaFiscalReturns reader = null;
        int valorProgressBar = 0;
        try {
            reader = dsProxy.GetCategoriaFiscal();
            // This runs before the loop and even when reader is null. Rows the server does not
            // return therefore stay 'I', and if the loop fails, the rows not yet reached also stay
            // 'I'.
            categoriaFiscalService.executarSQL(" update categoriafiscal set cgf_sit='I' ;");
            if (reader != null) {
                // The length of the CGF_COD column array, taken from the JSON form of the result,
                // becomes the progress maximum.
                barraProgresso.setMaxParcial(reader.returnValue.asJSONObject().getJSONArray("CGF_COD").size());
            }
            // Checking for null here makes a null reply skip the import instead of failing.
            while (reader != null && reader.returnValue.next()) {
                valorProgressBar++;
                categoriaFiscal = new CategoriaFiscal();
                categoriaFiscal.setCodigo(reader.returnValue.getValue("CGF_COD").GetAsString());
                categoriaFiscal.setDescricao(reader.returnValue.getValue("CGF_NOM").GetAsString());
                barraProgresso.setAcaoAtualParcial("Categoria Fiscal " + categoriaFiscal.getCodigo());
                barraProgresso.setParcial(valorProgressBar);
                categoriaFiscalService.salvarAtualizar(categoriaFiscal);
            }
            // The progress reset happens only on success. When an exception leaves the method, the
            // bar keeps its last value.
            barraProgresso.setParcial(0);
        } catch (DBXException e) {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            // When a reply was received, the server's own error text is preferred over the generic
            // no-connection message.
            if (reader != null && reader.Erro.length() > 0) {
                throw new DBXException(reader.Erro);
            }
            throw new DBXException("Sem comunicação com a Fábrica");
        } catch (TransactionalException e) {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            // These are unchecked transaction and persistence exceptions. Both are wrapped with
            // the "DAO: " prefix, the same as repository errors.
            throw new DBXException("DAO: " + e.getMessage());
        } catch (PersistenceException e) {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            throw new DBXException("DAO: " + e.getMessage());
        } catch (RepositoryException e) {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            throw new DBXException("DAO: " + e.getMessage());
        } catch (ServiceException e) {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            throw new DBXException("Service: " + e.getMessage());
        }
    }

    @Override
    public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao) throws DBXException {
        // No-op overload that only logs a warning.
        LogSmart.getInstance().warning("Metodo @Override");
    }

    @Override
    public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao, int dispositivo) throws DBXException {
        LogSmart.getInstance().warning("Metodo @Override");
    }

}
