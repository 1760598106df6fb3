/*
 * Fetches one representative's user record from the remote service and maps it onto a Usuario.
 * buscaUsuarioSNAP is the only method that does work. It calls GetUsuario through dsProxy and
 * copies each named column of the returned rows into the Usuario's setters. It then applies the
 * server's error code, and in the finally block a minimum server version check can replace that
 * error with code 999. The three inserirAtualizar overrides only log a warning, and communication
 * failures are logged and rethrown with a fixed message.
 */
package br.smart.smartrepresentante.util.webservice.dataSnap;

import br.smart.smartrepresentante.model.Usuario;
import br.smart.smartrepresentante.util.Diversos;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.webservice.ServicoDataSnap;

import com.lanronia.javaandroid.DBXException;
import com.lanronia.javaandroid.DSProxy;

public class UsuarioSNAP extends SNAP<Usuario>
{
    /**
     * Does no insert or update for this type; it only logs a warning, as do the other two
     * overloads below.
     */
    @Override
    public void inserirAtualizar(int codigoRepresentante) throws DBXException
    {
        LogSmart.getInstance().warning("Metodo @Override");
    }

    /**
     * Calls GetUsuario and copies the returned row into a new Usuario. Synchronized, so concurrent
     * calls on the same instance run one at a time. On a communication failure it throws;
     * otherwise it always returns a Usuario, which keeps its default values, but for the server's
     * error, when no row comes back.
     */
    public synchronized Usuario buscaUsuarioSNAP(String contrato, int codigoRepresentante, String senha, boolean registrar, String serie) throws DBXException
    {
        Usuario user_snap = new Usuario();
        // Stays null until GetUsuario returns, so the catch block can tell a failure in the call
        // itself from one raised while reading rows.
        DSProxy.TServerMethods1.GetUsuarioReturns retorno = null;
        // Zero means no version was read, and the check in finally skips zero, so a reply with no
        // rows never triggers code 999.
        Integer retornoVersaoServidor = 0;
        try
        {
            retorno = dsProxy.GetUsuario(contrato, codigoRepresentante, senha, ServicoDataSnap.versaoJavaEE, registrar, serie);
            // Every row is copied into the same Usuario, so with more than one row the last row's
            // values win; with no rows, no setter runs.
            while (retorno.returnValue.next())
            {
                LogSmart.getInstance().info("Acessou Fabrica");
                user_snap.setApelido(retorno.returnValue.getValue("COL_APE").GetAsString());
                user_snap.setEmailRepresentante(retorno.returnValue.getValue("COL_EMA").GetAsString());
                user_snap.setGlic(retorno.returnValue.getValue("PRS_GLIC").GetAsString());
                user_snap.setUltimoMovimento(retorno.returnValue.getValue("UAM").GetAsInt32());
                user_snap.setUltimoProduto(retorno.returnValue.getValue("UAP").GetAsInt32());
                user_snap.setUltimoCliente(retorno.returnValue.getValue("UAC").GetAsInt32());
                user_snap.setVerificaEstoqueDisponivel(retorno.returnValue.getValue("PRR_VED").GetAsString());
                user_snap.setConsultaFaturamentoVenda(retorno.returnValue.getValue("PRR_CFV").GetAsString());
                user_snap.setConsultaFaturamentoProduto(retorno.returnValue.getValue("PRR_CFP").GetAsString());
                user_snap.setConsultaHistoricoCliente(retorno.returnValue.getValue("PRR_CHC").GetAsString());
                user_snap.setBloquearClienteTipo(retorno.returnValue.getValue("RPP_BCL").GetAsString());
                user_snap.setBloquearClienteCampos(retorno.returnValue.getValue("RPP_BCLC").GetAsString());
                user_snap.setCategoriaFiscalDefault(retorno.returnValue.getValue("RPP_CGF").GetAsString());
                user_snap.setCarregaPercentualAutomatico(retorno.returnValue.getValue("RPP_CPA").GetAsString());
                user_snap.setCarregaAcrescimoAutomatico(retorno.returnValue.getValue("RPP_ACR").GetAsString());
                user_snap.setEfetuaRecebimentoEnviar(retorno.returnValue.getValue("RPP_ERDE").GetAsString());
                user_snap.setOrdenaCorDescricaoCodigo(retorno.returnValue.getValue("RPP_COR").GetAsString());
                user_snap.setRegraEstoque(retorno.returnValue.getValue("RPP_ESR").GetAsString());
                user_snap.setEfetuaRecebimentoLogar(retorno.returnValue.getValue("RPP_ERDA").GetAsString());
                user_snap.setDiasBloqueioEmissaoPedido(retorno.returnValue.getValue("RPP_DBP").GetAsInt32());
                user_snap.setUltimoPack(retorno.returnValue.getValue("UAK").GetAsInt32());
                user_snap.setDiasDestaqueCliente(retorno.returnValue.getValue("RPP_DDC").GetAsInt32());
                user_snap.setObrigarDataEntrega(retorno.returnValue.getValue("RPP_ODE").GetAsString());
                user_snap.setExibirFiltroProdutoColecao(retorno.returnValue.getValue("RPP_EFC").GetAsString());
                user_snap.setExibirFiltroProdutoGrupo(retorno.returnValue.getValue("RPP_EFG").GetAsString());
                user_snap.setExibirFiltroProdutoSubGrupo(retorno.returnValue.getValue("RPP_EFS").GetAsString());
                user_snap.setEmailMatriz(retorno.returnValue.getValue("RPP_EML").GetAsString());
                user_snap.setBloquearCadastroRUC(retorno.returnValue.getValue("RPP_BCR").GetAsString());   
                // VERSAO arrives as text and is parsed here; a non-numeric value throws
                // NumberFormatException, which the DBXException handler does not catch, so it
                // leaves the method after finally runs.
                retornoVersaoServidor = Integer.valueOf(retorno.returnValue.getValue("VERSAO").GetAsString());
            }
            // The server error is copied whether or not a row arrived.
            if (retorno.CodErro > 0)
            {
                user_snap.setErroSnap(retorno.CodErro);
                user_snap.setDescricaoErroSnap(retorno.Erro);
            }
        } catch (DBXException e)
        {
            LogSmart.getInstance().fatal(this.getClass().getSimpleName(), e);
            if (retorno == null)
            {
                LogSmart.getInstance().error("Sem comunicacao com a Fabrica.");
            }
            // Callers get only this fixed message; the cause appears only in the log line above.
            throw new DBXException("Sem comunicacao com a Fabrica.");
        } finally 
        {
            // VALIDA VERSAO DO SERVIDOR.
            if (retornoVersaoServidor > 0 && retornoVersaoServidor.compareTo(Integer.valueOf(ServicoDataSnap.versaoServidor)) < 0)
            {
                // Example: if the server reports 5 and versaoServidor is 7, then 5 < 7 and the
                // user gets error 999 with this message, while a server at 7 or above passes. The
                // check also runs when the catch rethrows, but then the Usuario is never returned.
                String mensagem = "Favor atualizar o servidor para a Versão " + Diversos.formatarVersao(ServicoDataSnap.versaoServidor);
                // 999 replaces any CodErro copied from the server above.
                user_snap.setErroSnap(999);
                user_snap.setDescricaoErroSnap(mensagem);
                LogSmart.getInstance().warning(mensagem);
            }
        }
        return user_snap;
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
