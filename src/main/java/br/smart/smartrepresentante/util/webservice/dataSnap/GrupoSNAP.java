/*
 * Fetches Grupo records for one representative from the DataSnap proxy, passing a last-update
 * marker, and saves each returned row whose GRU_COD is positive. No bulk deactivation happens, so
 * local groups the server omits are left unchanged. Only the two-int overload does work; the
 * others log a warning. Failures are logged and rethrown as DBXException, preferring the server's
 * Erro text.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.Grupo;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.GrupoService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;

public class GrupoSNAP extends SNAP<Grupo>
{
    private final GrupoService grupoService = CDIServiceLocator.getBean(GrupoService.class);
    private BarraProgresso barraProgresso;

    public GrupoSNAP(BarraProgresso bar)
    {
        super();
        this.barraProgresso = bar;
    }

    @Override
    public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao) throws DBXException
    {
        Grupo grupo = null;
        DSProxy.TServerMethods1.GetGrupoReturns reader = null;
        int valorProgressBar = 0;
        try
        {
            // Both arguments are forwarded unchanged to GetGrupo. How ultimaAtualizacao filters
            // the result is decided by the server.
            reader = dsProxy.GetGrupo(codigoRepresentante, ultimaAtualizacao);

            if (reader != null)
            {

                try
                {
                    // If the GRU_COD array is missing, the maximum falls back to 1 and the sync
                    // goes on instead of failing. The loop then processes whatever rows next()
                    // yields.
                    barraProgresso.setMaxParcial(reader.returnValue.asJSONObject().getJSONArray("GRU_COD").size());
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
                // Rows with a code of zero or below are skipped, but valorProgressBar still
                // advances. Example: codes 0 then 7 skip the first row and report progress 2 for
                // the second.
                if (reader.returnValue.getValue("GRU_COD").GetAsInt32() > 0)
                {
                    grupo = new Grupo();
                    grupo.setCodigo(reader.returnValue.getValue("GRU_COD").GetAsInt32());
                    grupo.setDescricao(reader.returnValue.getValue("GRU_NOM").GetAsString());

                    barraProgresso.setAcaoAtualParcial("Grupo " + grupo.getDescricao());
                    barraProgresso.setParcial(valorProgressBar);

                    grupoService.salvarAtualizar(grupo);
                }
            }
            barraProgresso.setParcial(0);
        } catch (DBXException e)
        {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            // Same rule as the other syncs in reverse form: a non-empty server Erro wins, and
            // anything else becomes the no-communication message.
            if (reader != null && reader.Erro.length() > 0)
            {
                throw new DBXException(reader.Erro);
            }
            throw new DBXException("Sem comunicação com a Fábrica");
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
        // Unused ISNAP overloads only log a warning and return.
        LogSmart.getInstance().warning("Metodo @Override");
    }

    @Override
    public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao, int dispositivo) throws DBXException
    {
        LogSmart.getInstance().warning("Metodo @Override");
    }
}
