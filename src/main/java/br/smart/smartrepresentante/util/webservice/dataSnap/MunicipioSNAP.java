/*
 * Refreshes local municipalities for one representative from the DataSnap proxy and reports
 * progress through a BarraProgresso. Every local row is first marked mun_sit='I', then each
 * returned row is saved as "A" with its code, name and state abbreviation. Rows the server stops
 * sending therefore stay inactive. Failures are logged and rethrown as DBXException, preferring
 * the server's Erro text.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.Municipio;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.MunicipioService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

public class MunicipioSNAP extends SNAP<Municipio>
{
    private final MunicipioService municipioService = CDIServiceLocator.getBean(MunicipioService.class);
    private BarraProgresso barraProgresso;

    public MunicipioSNAP(BarraProgresso bar)
    {
        super();
        this.barraProgresso = bar;
    }

    @Override
    public void inserirAtualizar(int codigoRepresentante) throws DBXException
    {
        Municipio mun = null;
        DSProxy.TServerMethods1.GetMunicipioReturns reader = null;
        int valorProgressBar = 0;
        try
        {
            // Fetched before the deactivation, so a proxy failure leaves local data untouched.
            reader = dsProxy.GetMunicipio(codigoRepresentante);

            // If reader is null after this point, nothing is saved again and every municipality
            // stays inactive.
            municipioService.executarSQL("update municipio set mun_sit='I';");

            if (reader != null)
            {
                // This call has no NullPointerException fallback. A missing MUN_COD array escapes
                // uncaught after the deactivation has run.
                barraProgresso.setMaxParcial(reader.returnValue.asJSONObject().getJSONArray("MUN_COD").size());
            }

            while (reader != null && reader.returnValue.next())
            {
                valorProgressBar++;
                mun = new Municipio();
                mun.setSituacao("A");
                mun.setCodigo(reader.returnValue.getValue("MUN_COD").GetAsInt32());
                mun.setNome(reader.returnValue.getValue("MUN_NOM").GetAsString());
                // The call relies on a new Municipio already holding a non-null Estado. Only its
                // sigla is set, so the state is linked by abbreviation rather than by a loaded
                // entity.
                mun.getEstado().setSigla(reader.returnValue.getValue("MUN_EST").GetAsString());

                // The progress label shows the municipality code, not its name.
                barraProgresso.setAcaoAtualParcial("Município " + mun.getCodigo());
                barraProgresso.setParcial(valorProgressBar);

                municipioService.salvarAtualizar(mun);
            }

            barraProgresso.setParcial(0);
        } catch (DBXException e)
        {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            // Both branches write an extra error log line before throwing, in addition to the
            // fatal entry above.
            if (reader != null && reader.Erro.length() > 0)
            {
                LogSmart.getInstance().error("SNAP_Erro_Municipio " + reader.Erro);

                throw new DBXException(reader.Erro);
            }
            LogSmart.getInstance().error("Sem comunicacao com o Servidor");
            throw new DBXException("Sem comunicação com a Fábrica");
        }
        catch (TransactionalException e)
        {
            // Transaction and persistence errors are unchecked, so they are caught by name and
            // given the same Repository prefix as RepositoryException.
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            throw new DBXException("Repository: " + e.getMessage());
        }
        catch (PersistenceException e)
        {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            throw new DBXException("Repository: " + e.getMessage());
        }
        catch (ServiceException e)
        {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            // Service failures keep a separate prefix.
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
        // Unused ISNAP overloads only log a warning.
        LogSmart.getInstance().warning("Metodo @Override");
    }

    @Override
    public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao, int dispositivo) throws DBXException
    {
        LogSmart.getInstance().warning("Metodo @Override");
    }
}
