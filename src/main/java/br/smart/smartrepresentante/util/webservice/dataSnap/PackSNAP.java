/*
 * Pulls every Pack from the DataSnap proxy and saves each row whose PAK_COD is positive. Each
 * saved row carries quantity, situation, notification, discount flag, message and a date range.
 * The situation comes from the server's PAK_SIT rather than being set here, and no bulk
 * deactivation runs. The work sits in a no-argument inserirAtualizar outside ISNAP, so callers
 * must hold a PackSNAP; the three interface overloads only log a warning.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.Pack;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.PackService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;

public class PackSNAP extends SNAP<Pack>
{

    private final PackService packService = CDIServiceLocator.getBean(PackService.class);
    private BarraProgresso barraProgresso;

    public PackSNAP(BarraProgresso bar)
    {
        super();
        this.barraProgresso = bar;
    }

    /**
     * This overload is not part of ISNAP, so it is reachable only through the concrete type.
     */
    public void inserirAtualizar() throws DBXException
    {
        Pack pack = null;
        DSProxy.TServerMethods1.GetPackReturns reader = null;
        int valorProgressBar = 0;
        try
        {
            reader = dsProxy.GetPack();

            if (reader != null)
            {
                try
                {
                    // If the PAK_COD array is missing, the maximum falls back to 1 and the sync
                    // continues with whatever rows next() yields.
                    barraProgresso.setMaxParcial(reader.returnValue.asJSONObject().getJSONArray("PAK_COD").size());
                }
                catch (NullPointerException e)
                {
                    LogSmart.getInstance().error(e.getMessage());
                    barraProgresso.setMaxParcial(1);
                }
            }

            while (reader != null && reader.returnValue.next())
            {
                valorProgressBar++;
                // Rows with a code of zero or below are skipped, but the counter still advances.
                // Example: codes 3, 0, 8 report progress 1 and 3 and save two packs.
                if (reader.returnValue.getValue("PAK_COD").GetAsInt32() > 0)
                {
                    pack = new Pack();
                    pack.setCodigo(reader.returnValue.getValue("PAK_COD").GetAsInt32());
                    pack.setDescricao(reader.returnValue.getValue("PAK_NOM").GetAsString());
                    // The quantity is read as a 32-bit int. Situation, notification, discount flag
                    // and message are kept as text.
                    pack.setQuantidade(reader.returnValue.getValue("PAK_QTD").GetAsInt32());
                    pack.setSituacao(reader.returnValue.getValue("PAK_SIT").GetAsString());
                    pack.setNotificacao(reader.returnValue.getValue("PAK_NOT").GetAsString());
                    pack.setAplicarDesconto(reader.returnValue.getValue("PAK_VDA").GetAsString());
                    pack.setMensagem(reader.returnValue.getValue("PAK_MSG").GetAsString());
                    // Both dates arrive as text and are converted through Diversos.StrToDate
                    // before being stored on the Pack.
                    pack.setDataInicial(Diversos.StrToDate(reader.returnValue.getValue("PAK_DTI").GetAsString()));
                    pack.setDataFinal(Diversos.StrToDate(reader.returnValue.getValue("PAK_DTF").GetAsString()));

                    barraProgresso.setAcaoAtualParcial("Pack " + pack.getDescricao());
                    barraProgresso.setParcial(valorProgressBar);
                    // Each pack is saved as soon as its row is read, so a failure mid-loop keeps
                    // the packs already saved.
                    packService.salvarAtualizar(pack);
                }
            }
            barraProgresso.setParcial(0);
        } catch (DBXException e)
        {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            // A non-empty server Erro becomes the exception message. No reader or a blank Erro
            // gives the generic no-communication text.
            if (reader == null || reader.Erro.length() <= 0)
            {
                throw new DBXException("Sem comunicação com a Fábrica");
            }
            throw new DBXException(reader.Erro);
        }
        catch (RepositoryException e)
        {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            // Repository and service errors are wrapped with distinct prefixes.
            throw new DBXException("DAO: " + e.getMessage());
        }
        catch (ServiceException e)
        {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            throw new DBXException("Service: " + e.getMessage());
        }
    }

    @Override
    public void inserirAtualizar(int codigoRepresentante) throws DBXException
    {
        // The interface overloads do nothing here beyond a warning, because this sync takes no
        // representative code.
        LogSmart.getInstance().warning("Metodo @Override");
    }

    @Override
    public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao) throws DBXException
    {
        LogSmart.getInstance().warning("Metodo @Override");
    }

    @Override
    public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao, int dispositivo) throws DBXException
    {
        LogSmart.getInstance().warning("Metodo @Override");
    }
}
