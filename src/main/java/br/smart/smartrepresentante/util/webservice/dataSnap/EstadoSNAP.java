/*
 * Pulls the states served by one representative from the DataSnap proxy and mirrors them into the
 * local estado table, reporting progress through a BarraProgresso. Every local state is first
 * marked inactive, then each returned row is saved with situation "A", so states the server no
 * longer sends stay inactive. Only the Usuario overload does work; the int overloads from SNAP do
 * nothing or just log a warning. Proxy, service and repository failures leave the method as
 * DBXException.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.Estado;
import br.smart.smartrepresentante.model.Usuario;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.EstadoService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.service.UsuarioService;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;

import java.util.Date;

public class EstadoSNAP extends SNAP<Estado>
{
    /**
     * Both services are looked up through CDIServiceLocator when the instance is built, not
     * injected per call.
     */
    private final EstadoService estadoService = CDIServiceLocator.getBean(EstadoService.class);
    private final UsuarioService usuarioService = CDIServiceLocator.getBean(UsuarioService.class);
    private BarraProgresso barraProgresso;

    public EstadoSNAP(BarraProgresso bar)
    {
        super();
        this.barraProgresso = bar;
    }

    @Override
    public void inserirAtualizar(int representante) throws DBXException
    {
        // Sem implementacao.
    }

    /**
     * The proxy call runs before the bulk deactivation, so a DBXException from GetEstado leaves
     * the local table as it was.
     */
    public void inserirAtualizar(Usuario representante) throws DBXException
    {
        Estado est = null;
        DSProxy.TServerMethods1.GetEstadoReturns reader = null;
        int valorProgressBar = 0;
        try
        {

            reader = dsProxy.GetEstado(representante.getUsuarioId().getCodigoColaborador());

            // From here on, any state not saved again below keeps est_sit 'I'. If reader is null
            // nothing is saved again, and every state ends inactive.
            estadoService.executarSQL("update estado set est_sit='I';");

            if (reader != null)
            {
                try
                {
                    // The partial maximum is the length of the EST_SIG column array. For example,
                    // 27 rows give a maximum of 27, and the loop then reports 1 to 27.
                    barraProgresso.setMaxParcial(reader.returnValue.asJSONObject().getJSONArray("EST_SIG").size());
                }
                catch (NullPointerException e)
                {
                    LogSmart.getInstance().error(e.getMessage());
                    barraProgresso.setMaxParcial(1);
                    // The replacement NullPointerException is not one of the caught types, so it
                    // leaves the method unwrapped, after the deactivation has already run.
                    throw new NullPointerException("Matriz não informou as UF Atendidas do Representante.");
                }
            }

            while (reader != null && reader.returnValue.next())
            {
                valorProgressBar++;

                est = new Estado();
                est.setSituacao("A");
                est.setSigla(reader.returnValue.getValue("EST_SIG").GetAsString());
                est.setNome(reader.returnValue.getValue("EST_NOM").GetAsString());

                barraProgresso.setAcaoAtualParcial("Estado " + est.getSigla());
                barraProgresso.setParcial(valorProgressBar);

                estadoService.salvarAtualizar(est);
                // The user's last sync time is set and saved once per state row, not once at the
                // end. A failure mid-loop still leaves the time of the last row saved.
                representante.setUltimaSincronismo(new Date());
                usuarioService.salvarAtualizar(representante);
            }

            // Resets the partial bar once the loop ends; an exception skips this reset.
            barraProgresso.setParcial(0);
        } catch (DBXException e)
        {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            // A failure before reader is assigned becomes the no-communication message. Once
            // reader exists, the DBXException itself is rethrown.
            if (reader == null)
            {
                throw new DBXException("Sem comunicação com a Fábrica");
            }
            throw e;
        }
        catch (ServiceException e)
        {
            // Service and repository errors are converted to DBXException with a prefix, so
            // callers handle one checked type.
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            throw new DBXException("Service: " + e.getMessage());
        }
        catch (RepositoryException e)
        {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            throw new DBXException("Repository: " + e.getMessage());
        }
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
