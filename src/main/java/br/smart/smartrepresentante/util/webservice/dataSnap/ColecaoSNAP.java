/*
 * Imports the product collections the server returns for a representative since a given update
 * marker. Each valid row is saved through ColecaoService, and progress is reported on a shared
 * BarraProgresso. Unlike the fiscal category import, existing rows are not marked inactive first.
 * Only the two-argument inserirAtualizar does any work; the others just log a warning.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.Colecao;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.ColecaoService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;

@SuppressWarnings("serial")
public class ColecaoSNAP extends SNAP<Colecao> {

    private final ColecaoService colecaoService = CDIServiceLocator.getBean(ColecaoService.class);
    private BarraProgresso barraProgresso;

    public ColecaoSNAP(BarraProgresso bar) {
        barraProgresso = bar;
    }

    @Override
    public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao) throws DBXException {
        Colecao colecao = null;
        DSProxy.TServerMethods1.GetColecaoReturns reader = null;
        int valorProgressBar = 0;
        try {

            reader = dsProxy.GetColecao(codigoRepresentante, ultimaAtualizacao);
            if (reader != null) {
                try {
                    // The length of the CLO_COD column array becomes the progress maximum. A
                    // missing JSON path is caught and falls back to 1.
                    barraProgresso.setMaxParcial(reader.returnValue.asJSONObject().getJSONArray("CLO_COD").size());
                } catch (NullPointerException e) {
                    LogSmart.getInstance().error(e.getMessage());
                    barraProgresso.setMaxParcial(1);
                }

            }
            while (reader != null && reader.returnValue.next()) {
                valorProgressBar++;
                // Rows with a code of 0 or less are skipped but still counted, so the bar can
                // jump. For codes 3, 0 and 5, setParcial receives 1 and then 3.
                if (reader.returnValue.getValue("CLO_COD").GetAsInt32() > 0) {
                    colecao = new Colecao();
                    colecao.setCodigo(reader.returnValue.getValue("CLO_COD").GetAsInt32());
                    colecao.setDescricao(reader.returnValue.getValue("CLO_NOM").GetAsString());
                    barraProgresso.setAcaoAtualParcial("Colecao " + colecao.getDescricao());
                    barraProgresso.setParcial(valorProgressBar);
                    colecaoService.salvarAtualizar(colecao);
                }
            }
            // The bar is reset only on success. After an exception it keeps its last value.
            barraProgresso.setParcial(0);
        } catch (DBXException e) {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            // When a reply was received, the server's error text is preferred over the generic
            // no-connection message.
            if (reader != null && reader.Erro.length() > 0) {
                throw new DBXException(reader.Erro);
            }
            throw new DBXException("Sem comunicação com a Fábrica");
        } catch (RepositoryException e) {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            // Repository and service failures are told apart by their "DAO: " and "Service: "
            // prefixes.
            throw new DBXException("DAO: " + e.getMessage());
        } catch (ServiceException e) {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            throw new DBXException("Service: " + e.getMessage());
        }

    }

    @Override
    public void inserirAtualizar(int codigoRepresentante) throws DBXException {
        // No-op overload that only logs a warning.
        LogSmart.getInstance().warning("Metodo @Override");
    }

    @Override
    public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao, int dispositivo) throws DBXException {
        LogSmart.getInstance().warning("Metodo @Override");
    }
}
