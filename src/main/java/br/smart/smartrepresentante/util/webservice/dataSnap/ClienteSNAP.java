/*
 * Imports the clients the server reports as changed for a representative since a given update
 * marker. Each result row's columns are mapped onto a Cliente and saved through ClienteService.
 * After the loop, active clients whose municipality is inactive are marked 'I'. If at least one
 * row was read, the highest COL_UAC seen is passed to controleUac, which records it locally and on
 * the server. Progress goes to the shared BarraProgresso. Only the three-argument overload does
 * any work.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.Cliente;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.ClienteService;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;

import javax.persistence.PersistenceException;
import javax.transaction.TransactionalException;

@SuppressWarnings("serial")
public class ClienteSNAP extends SNAP<Cliente> {

    private final ClienteService clienteService = CDIServiceLocator.getBean(ClienteService.class);
    private BarraProgresso barraProgresso;

    public ClienteSNAP(BarraProgresso bar) {
        barraProgresso = bar;
    }

    /**
     * Imports clients changed since ultimaAtualizacao and tracks the highest COL_UAC among the
     * saved rows. That marker is stored through controleUac only when every row was saved, so a
     * row that failed is fetched again by the next sync.
     */
    @Override
    public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao, int dispositivo) throws DBXException {
        Cliente cli = null;
        DSProxy.TServerMethods1.GetClienteReturns reader = null;
        int valorProgressBar = 0;
        // Starts at 0 and only rises, holding the largest COL_UAC among the rows saved so far.
        int atualizacaoRestFul = 0;
        // Becomes true on the first row read. An empty reply therefore never calls controleUac.
        boolean importou = false;
        try {
            reader = dsProxy.GetCliente(codigoRepresentante, ultimaAtualizacao);
            if (reader != null) {
                try {
                    // The length of the COL_TIP column array is used as the row count. If that
                    // JSON path is missing, the resulting NullPointerException is caught and the
                    // maximum is set to 1, so the bar never gets a zero maximum.
                    barraProgresso.setMaxParcial(reader.returnValue.asJSONObject().getJSONArray("COL_TIP").size());
                } catch (NullPointerException e) {
                    LogSmart.getInstance().error(e.getMessage());
                    barraProgresso.setMaxParcial(1);
                }

            }
            while (reader != null && reader.returnValue.next()) {
                valorProgressBar++;
                importou = true;
                cli = new Cliente();
                // getClienteId(), getMunicipio(), getMunicipioCobranca() and getMunicipioEntrega()
                // are dereferenced directly, so a new Cliente must already hold those objects.
                cli.getClienteId().setTipoDocumento(reader.returnValue.getValue("COL_TIP").GetAsString());
                cli.getClienteId().setDocumento(reader.returnValue.getValue("COL_INF").GetAsString());
                cli.setApelido(reader.returnValue.getValue("COL_APE").GetAsString());
                cli.setRazao(reader.returnValue.getValue("COL_RAZ").GetAsString());
                cli.setNomeFantasia(reader.returnValue.getValue("COL_NMF").GetAsString());
                cli.setInscricaoEstadual(reader.returnValue.getValue("COL_INE").GetAsString());
                cli.setInscricaoMunicipal(reader.returnValue.getValue("COL_INM").GetAsString());
                cli.setEndereco(reader.returnValue.getValue("COL_END").GetAsString());
                cli.setNumero(reader.returnValue.getValue("COL_NRO").GetAsInt32());
                cli.setComplemento(reader.returnValue.getValue("COL_CPL").GetAsString());
                cli.setBairro(reader.returnValue.getValue("COL_BAI").GetAsString());
                cli.setCep(reader.returnValue.getValue("COL_CEP").GetAsString());
                cli.setTelefoneDdd(reader.returnValue.getValue("COL_DDD").GetAsString());
                cli.setTelefone(reader.returnValue.getValue("COL_FON").GetAsString());
                cli.setCelularDdd(reader.returnValue.getValue("COL_DDC").GetAsString());
                cli.setCelular(reader.returnValue.getValue("COL_CEL").GetAsString());
                cli.setEmail(reader.returnValue.getValue("COL_EMA").GetAsString());
                cli.setSite(reader.returnValue.getValue("COL_WEB").GetAsString());
                cli.setContato(reader.returnValue.getValue("COL_CON").GetAsString());
                cli.setContribuinteIcms(reader.returnValue.getValue("COL_ICM").GetAsString());
                cli.setObservacao01(reader.returnValue.getValue("CLI_OB1").GetAsString());
                cli.setObservacao02(reader.returnValue.getValue("CLI_OB2").GetAsString());
                cli.setEnderecoEntrega(reader.returnValue.getValue("CLI_EEN").GetAsString());
                cli.setNumeroEntrega(reader.returnValue.getValue("CLI_ENU").GetAsInt32());
                cli.setComplementoEntrega(reader.returnValue.getValue("CLI_ECP").GetAsString());
                cli.setBairroEntrega(reader.returnValue.getValue("CLI_EBA").GetAsString());
                cli.setCepEntrega(reader.returnValue.getValue("CLI_ECE").GetAsString());
                cli.setEnderecoCobranca(reader.returnValue.getValue("CLI_CEN").GetAsString());
                cli.setNumeroCobranca(reader.returnValue.getValue("CLI_CNU").GetAsInt32());
                cli.setComplementoCobranca(reader.returnValue.getValue("CLI_CCP").GetAsString());
                cli.setBairroCobranca(reader.returnValue.getValue("CLI_CBA").GetAsString());
                cli.setCepCobranca(reader.returnValue.getValue("CLI_CCE").GetAsString());
                cli.setPracaPagamento(reader.returnValue.getValue("CLI_CPP").GetAsString());
                cli.setCaixaPostal(reader.returnValue.getValue("COL_CXP").GetAsString());
                cli.setDataCadastro(Diversos.StrToDate(reader.returnValue.getValue("CLI_DTI").GetAsString()));
                cli.setDataNascimento(Diversos.StrToDate(reader.returnValue.getValue("COL_DTI").GetAsString()));
                cli.setDataUltimoPedido(Diversos.StrToDate(reader.returnValue.getValue("ULTIMO_PEDIDO").GetAsString()));
                cli.setSituacao(reader.returnValue.getValue("CLR_SIT").GetAsString());
                cli.getMunicipio().setCodigo(reader.returnValue.getValue("COL_MUN").GetAsInt32());
                // A code of 0 or less means there is no billing municipality. The reference is
                // then set to null instead of keeping an object with an empty code; for example,
                // CLI_CMU 0 leaves municipioCobranca null.
                int cobranca = reader.returnValue.getValue("CLI_CMU").GetAsInt32();
                if (cobranca > 0) {
                    cli.getMunicipioCobranca().setCodigo(cobranca);
                } else {
                    cli.setMunicipioCobranca(null);
                }
                // Same rule for the delivery municipality: a CLI_EMU of 0 or less clears the
                // reference.
                int entrega = reader.returnValue.getValue("CLI_EMU").GetAsInt32();
                if (entrega > 0) {
                    cli.getMunicipioEntrega().setCodigo(entrega);
                } else {
                    cli.setMunicipioEntrega(null);
                }
                barraProgresso.setAcaoAtualParcial("Cliente " + cli.getApelido());
                barraProgresso.setParcial(valorProgressBar);
                clienteService.salvarAtualizar(cli);
                // The marker is read only after the save succeeds, so a row whose save throws
                // never counts. Rows with COL_UAC 5, 9 and 7 leave atualizacaoRestFul at 9.
                int param = reader.returnValue.getValue("COL_UAC").GetAsInt32();
                if (atualizacaoRestFul < param) {
                    atualizacaoRestFul = param;
                }
            }
            // Runs whether or not any rows were imported. It sets 'I' only on clients still 'A'
            // whose municipality is marked 'I'. The tabs inside the string are just whitespace in
            // the SQL.
            clienteService.executarSQL(" update cliente set cli_sit = 'I'  where cli_mun in ( select mun_cod "
                    + "\t\t\t\t\tfrom cliente "
                    + "\t\t\t\t\tleft join municipio on mun_cod = cli_mun "
                    + "\t\t\t\t\twhere mun_sit = 'I' )  and cli_sit = 'A' ");
            if (importou) {
                importou = false;
                // Reached only when the loop and the status update both finished without an
                // exception.
                controleUac(atualizacaoRestFul, ultimaAtualizacao, codigoRepresentante, dispositivo);
            }
        } catch (DBXException e) {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            // When a reply was received, the server's error text is used instead of the generic
            // no-connection message.
            if (reader != null && reader.Erro.length() > 0) {
                throw new DBXException(reader.Erro);
            }
            throw new DBXException("Sem comunicação com a Fábrica");
        } catch (RepositoryException e) {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            // Unlike the sibling importers, the repository and service messages are passed on
            // without a "DAO: " or "Service: " prefix.
            throw new DBXException(e.getMessage());
        } catch (ServiceException e) {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
            throw new DBXException(e.getMessage());
        } finally {
            // Runs on success and before every rethrown exception propagates.
            barraProgresso.setParcial(0);
        }
    }

    // Stores the newest update marker locally and on the server when it is ahead of the local one
    private void controleUac(int restful, int bdLocal, int representante, int dispositivo) {
        try {
            // The comparison is strict, so a marker equal to the local one skips both writes. For
            // example, local 9 with a row maximum of 9 does nothing.
            if (restful > bdLocal) {
                // This statement has no WHERE clause, so usu_uac is set on every row of the
                // usuario table.
                clienteService.executarSQL("update usuario set usu_uac = " + restful);
                // The server is updated after the local write. If this call fails, the local value
                // stays changed, and the failure only shows up as a log entry because every
                // exception here is caught.
                dsProxy.SetUltimaAtualizacaoColaborador(restful, representante, dispositivo);
            }
        } catch (ServiceException e) {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
        } catch (RepositoryException e) {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
        } catch (TransactionalException e) {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
        } catch (PersistenceException e) {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
        } catch (DBXException e) {
            LogSmart.getInstance().fatal(getClass().getSimpleName(), e);
        }
    }

    @Override
    public void inserirAtualizar(int codigoRepresentante) throws DBXException {
        // No-op overload that only logs a warning.
        LogSmart.getInstance().warning("Metodo @Overrride");
    }

    @Override
    public void inserirAtualizar(int codigoRepresentante, int ultimaAtualizacao) throws DBXException {
        LogSmart.getInstance().warning("Metodo @Overrride");
    }

}
