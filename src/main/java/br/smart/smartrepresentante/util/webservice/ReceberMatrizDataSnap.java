/*
 * Pulls the server's master data down into local storage for one representative, one entity group
 * after another. invoke resets the shared static state, clears the persistence context, then runs
 * nineteen steps in a fixed order. Each step names itself on the progress bar, sets its overall
 * step number (1 to 19 out of a maximum of 20) and hands the work to a matching SNAP class. Some
 * steps pass data on through static fields: pautaList to the payment-condition step, modelosMapa
 * to the gallery step, and the produtoSNAP instance to the stock step. Because that state is
 * static, two concurrent invoke calls would share it.
 */
package br.smart.smartrepresentante.util.webservice;

import br.smart.smartrepresentante.model.Usuario;
import br.smart.smartrepresentante.security.UsuarioSistema;
import br.smart.smartrepresentante.util.BarraProgresso;
import br.smart.smartrepresentante.util.DiretorioSmart;
import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.cdi.CDIServiceLocator;
import br.smart.smartrepresentante.util.webservice.dataSnap.CategoriaFiscalSNAP;
import br.smart.smartrepresentante.util.webservice.dataSnap.ClienteSNAP;
import br.smart.smartrepresentante.util.webservice.dataSnap.ColecaoSNAP;
import br.smart.smartrepresentante.util.webservice.dataSnap.CondicaoPagamentoSNAP;
import br.smart.smartrepresentante.util.webservice.dataSnap.CorSNAP;
import br.smart.smartrepresentante.util.webservice.dataSnap.EstadoSNAP;
import br.smart.smartrepresentante.util.webservice.dataSnap.FormaPagamentoSNAP;
import br.smart.smartrepresentante.util.webservice.dataSnap.GradeSNAP;
import br.smart.smartrepresentante.util.webservice.dataSnap.GrupoSNAP;
import br.smart.smartrepresentante.util.webservice.dataSnap.MunicipioSNAP;
import br.smart.smartrepresentante.util.webservice.dataSnap.PackSNAP;
import br.smart.smartrepresentante.util.webservice.dataSnap.PautaEntregaSNAP;
import br.smart.smartrepresentante.util.webservice.dataSnap.PautaLimiteDescontoSNAP;
import br.smart.smartrepresentante.util.webservice.dataSnap.PautaProdutoPackSNAP;
import br.smart.smartrepresentante.util.webservice.dataSnap.PautaProdutoSNAP;
import br.smart.smartrepresentante.util.webservice.dataSnap.PautaProdutoTamanhoSNAP;
import br.smart.smartrepresentante.util.webservice.dataSnap.PautaSNAP;
import br.smart.smartrepresentante.util.webservice.dataSnap.PedidoSNAP;
import br.smart.smartrepresentante.util.webservice.dataSnap.ProdutoSNAP;
import br.smart.smartrepresentante.util.webservice.dataSnap.SubGrupoSNAP;
import br.smart.smartrepresentante.util.webservice.model.Galeria;

import com.lanronia.javaandroid.DBXException;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.persistence.EntityManager;

public abstract class ReceberMatrizDataSnap {

    /**
     * Handed to PautaSNAP in getPautas and then iterated in
     * getCondicaoPagamentoPautaLimiteDesconto; it is new and empty at the start of each invoke.
     */
    private static List<Integer> pautaList;
    private static Usuario representante;
    /**
     * Handed to ProdutoSNAP in getProdutos; getGaleriaAzure later uses its keys as model codes and
     * its size as the partial progress maximum.
     */
    private static Map<String,String> modelosMapa;
    /**
     * Created in getProdutos and reused by getProdutoLocal, so that step must run after
     * getProdutos; before the first invoke it is null.
     */
    private static ProdutoSNAP produtoSNAP;
    /**
     * Set by invoke before any step runs; the step methods read it without a null check and are
     * only called from invoke.
     */
    private static BarraProgresso barraProgresso;

    /**
     * Each step follows the same pattern: label the overall action, set its fixed position in the
     * sequence, then recompute the overall percentage before calling the server.
     */
    private static void getEstados() throws DBXException {
        barraProgresso.setAcaoAtualGeral("Estados");
        barraProgresso.setGeral(1);
        barraProgresso.calculoProgressoGeral();

        EstadoSNAP estadoSNAP = new EstadoSNAP(barraProgresso);
        // Unlike the other steps, EstadoSNAP receives the whole Usuario rather than just the
        // collaborator code.
        estadoSNAP.inserirAtualizar(representante);
    }

    private static void getMunicipios() throws DBXException {
        barraProgresso.setAcaoAtualGeral("Municípios");
        barraProgresso.setGeral(2);
        barraProgresso.calculoProgressoGeral();

        MunicipioSNAP municipioSNAP = new MunicipioSNAP(barraProgresso);
        municipioSNAP.inserirAtualizar(representante.getUsuarioId().getCodigoColaborador());
    }

    private static void getClientes() throws DBXException {
        barraProgresso.setAcaoAtualGeral("Clientes");
        barraProgresso.setGeral(3);
        barraProgresso.calculoProgressoGeral();

        ClienteSNAP clienteSNAP = new ClienteSNAP(barraProgresso);
        clienteSNAP.inserirAtualizar(representante.getUsuarioId().getCodigoColaborador(), representante.getUltimoCliente(), representante.getDispositivo());
    }

    private static void getCores() throws DBXException {
        barraProgresso.setAcaoAtualGeral("Cores");
        barraProgresso.setGeral(4);
        barraProgresso.calculoProgressoGeral();

        CorSNAP coresSNAP = new CorSNAP(barraProgresso);
        coresSNAP.inserirAtualizar(representante.getUsuarioId().getCodigoColaborador(), representante.getUltimoProduto());
    }

    private static void getGrades() throws DBXException {
        barraProgresso.setAcaoAtualGeral("Grades");
        barraProgresso.setGeral(5);
        barraProgresso.calculoProgressoGeral();

        GradeSNAP gradeSNAP = new GradeSNAP(barraProgresso);
        gradeSNAP.inserirAtualizar(representante.getUsuarioId().getCodigoColaborador());
    }

    private static void getPautas() throws DBXException {
        barraProgresso.setAcaoAtualGeral("Pautas");
        barraProgresso.setGeral(6);
        barraProgresso.calculoProgressoGeral();

        PautaSNAP pautaSNAP = new PautaSNAP(barraProgresso);
        // pautaList goes in here, and the next step iterates whatever this call leaves in it.
        pautaSNAP.inserirAtualizar(representante.getUsuarioId().getCodigoColaborador(), pautaList);
    }

    private static void getFormaPagamentos() throws DBXException {
        barraProgresso.setAcaoAtualGeral("Formas de Pagamentos");
        barraProgresso.setGeral(7);
        barraProgresso.calculoProgressoGeral();

        FormaPagamentoSNAP formaPagamentoSNAP = new FormaPagamentoSNAP(barraProgresso);
        formaPagamentoSNAP.inserirAtualizar(representante.getUsuarioId().getCodigoColaborador());
    }

    private static void getCondicaoPagamentoPautaLimiteDesconto() throws DBXException {
        barraProgresso.setAcaoAtualGeral("Condiçoes de Pagamentos");
        barraProgresso.setGeral(8);
        barraProgresso.calculoProgressoGeral();

        CondicaoPagamentoSNAP condicaoPagamentoSNAP = new CondicaoPagamentoSNAP(barraProgresso);
        PautaLimiteDescontoSNAP pautaLimiteDescontoSNAP = new PautaLimiteDescontoSNAP(barraProgresso);
        PautaEntregaSNAP pautaEntregaSNAP = new PautaEntregaSNAP(barraProgresso);

        // Both tables are emptied once before the loop so that each pauta rebuilds its rows; if
        // pautaList is empty they stay empty. The PautaEntregaSNAP data is not cleared here.
        condicaoPagamentoSNAP.limpaTabelaPautaCondicao();
        pautaLimiteDescontoSNAP.limpaTabelaPautaLimiteDes();

        // Each pauta gets three calls: conditions, discount limits and delivery. A DBXException in
        // any of them stops the loop and the whole sync.
        for (Integer c : pautaList) {
            condicaoPagamentoSNAP.inserirAtualizar(c);
            pautaLimiteDescontoSNAP.inserirAtualizar(c);
            pautaEntregaSNAP.inserirAtualizar(c);
        }
    }

    private static void getCategoriaFiscais() throws DBXException {
        barraProgresso.setAcaoAtualGeral("Categorias Fiscais");
        barraProgresso.setGeral(9);
        barraProgresso.calculoProgressoGeral();

        CategoriaFiscalSNAP categoriaFiscalSNAP = new CategoriaFiscalSNAP(barraProgresso);
        categoriaFiscalSNAP.inserirAtualizar(representante.getUsuarioId().getCodigoColaborador());
    }

    private static void getColecoes() throws DBXException {
        barraProgresso.setAcaoAtualGeral("Coleções");
        barraProgresso.setGeral(10);
        barraProgresso.calculoProgressoGeral();

        ColecaoSNAP colecoesSNAP = new ColecaoSNAP(barraProgresso);
        colecoesSNAP.inserirAtualizar(representante.getUsuarioId().getCodigoColaborador(), representante.getUltimoProduto());
    }

    private static void getGrupos() throws DBXException {
        barraProgresso.setAcaoAtualGeral("Grupos");
        barraProgresso.setGeral(11);
        barraProgresso.calculoProgressoGeral();

        GrupoSNAP gruposSNAP = new GrupoSNAP(barraProgresso);
        gruposSNAP.inserirAtualizar(representante.getUsuarioId().getCodigoColaborador(), representante.getUltimoProduto());
    }

    private static void getSubGrupos() throws DBXException {
        barraProgresso.setAcaoAtualGeral("SubGrupos");
        barraProgresso.setGeral(12);
        barraProgresso.calculoProgressoGeral();

        SubGrupoSNAP subGruposSNAP = new SubGrupoSNAP(barraProgresso);
        subGruposSNAP.inserirAtualizar(representante.getUsuarioId().getCodigoColaborador(), representante.getUltimoProduto());
    }

    private static void getProdutos() throws DBXException {
        barraProgresso.setAcaoAtualGeral("Produtos");
        barraProgresso.setGeral(13);
        barraProgresso.calculoProgressoGeral();

        // Stored in the static field rather than a local so that getProdutoLocal can call
        // buscaEstoquePorRepresentante on the same instance; modelosMapa is handed over here and
        // read later by the gallery step.
        produtoSNAP = new ProdutoSNAP(barraProgresso);
        produtoSNAP.inserirAtualizar(representante.getUsuarioId().getCodigoColaborador(), representante.getUltimoProduto(),
                                     modelosMapa, representante.getDispositivo());
    }

    private static void getPacks() throws DBXException {
        barraProgresso.setAcaoAtualGeral("Pack`s");
        barraProgresso.setGeral(14);
        barraProgresso.calculoProgressoGeral();

        PackSNAP packSNAP = new PackSNAP(barraProgresso);
        packSNAP.inserirAtualizar();
    }

    private static void getPautaProdutoTamanhos() throws DBXException {
        barraProgresso.setAcaoAtualGeral("Tabelas de Preços");
        barraProgresso.setGeral(15);
        barraProgresso.calculoProgressoGeral();

        PautaProdutoTamanhoSNAP pautaProdutoTamanhoSNAP = new PautaProdutoTamanhoSNAP(barraProgresso);
        PautaProdutoSNAP pautaProdutoSNAP = new PautaProdutoSNAP(barraProgresso);

        // Size-level pauta prices are loaded before the product-level ones.
        pautaProdutoTamanhoSNAP.inserirAtualizar(representante.getUsuarioId().getCodigoColaborador(), representante.getUltimoProduto());
        pautaProdutoSNAP.inserirAtualizar(representante.getUsuarioId().getCodigoColaborador(), representante.getUltimoProduto());
    }

    private static void getPautaProdutoPack() throws DBXException {
        barraProgresso.setAcaoAtualGeral("Tabelas de Pack`s");
        barraProgresso.setGeral(16);
        barraProgresso.calculoProgressoGeral();

        PautaProdutoPackSNAP pautaProdutoPackSNAP = new PautaProdutoPackSNAP(barraProgresso);
        pautaProdutoPackSNAP.inserirAtualizar(representante.getUsuarioId().getCodigoColaborador(), representante.getUltimoPack(), representante.getDispositivo());
    }

    private static void getProdutoLocal() throws DBXException {
        barraProgresso.setAcaoAtualGeral("Estoques");
        barraProgresso.setGeral(17);
        barraProgresso.calculoProgressoGeral();

        // Uses the instance built in getProdutos, so this step depends on step 13 having run in
        // the same invoke.
        produtoSNAP.buscaEstoquePorRepresentante(representante.getUsuarioId().getCodigoColaborador());
    }

    private static void getStatusPedidoMatriz() throws DBXException {
        barraProgresso.setAcaoAtualGeral("Situação dos Pedidos na Matriz");
        barraProgresso.setGeral(18);
        barraProgresso.calculoProgressoGeral();

        PedidoSNAP pedidoSNAP = new PedidoSNAP(barraProgresso);
        pedidoSNAP.inserirAtualizar(representante.getUsuarioId().getCodigoColaborador(), representante.getUltimoMovimento(), representante.getDispositivo());
    }

    /**
     * Downloads product photos from the gallery container named by the contract, using the "P_"
     * prefix. A storage failure in listaGaleriaCloud arrives as a NullPointerException, which is
     * not caught here. It ends invoke after all earlier steps have already written their data, and
     * the final progress block never runs.
     */
    private static void getGaleriaAzure() throws NullPointerException {
        barraProgresso.setAcaoAtualGeral("Galeria de Fotos");
        barraProgresso.setGeral(19);
        barraProgresso.calculoProgressoGeral();

        // Counts the models processed and serves as the partial progress value.
        int valorProgressBar = 0;
        try {
            DownloadGaleriaAzure azureTask = new DownloadGaleriaAzure();
            Galeria galeria = azureTask.listaGaleriaCloud(representante.getUsuarioId().getContrato(), "P_");
            // With no models the maximum is 100 instead of 0, so the partial bar never gets a zero
            // maximum.
            barraProgresso.setMaxParcial((modelosMapa.size()==0? 100:modelosMapa.size()));
            // If there are no links or no models, nothing is deleted or downloaded, and any photos
            // already on disk are left as they are.
            if (galeria.getListaLinks().size() > 0 && modelosMapa.size() > 0) {
                for (String modelo : modelosMapa.keySet()) {
                        // Runs for each model before its links are scanned, even when no link
                        // matches that model.
                        DiretorioSmart.excluirGaleria(modelo);
                        valorProgressBar++;
                        for (String link : galeria.getListaLinks()) {
                            // The names are P_<modelo>_..., so the "_" keeps model "12" from
                            // matching the links of model "123". Since descFoto depends only on the
                            // model and the link kind, several matching links of one kind write
                            // the same file, and the last one wins.
                            if (link.contains("P_" + modelo + "_")) {
                                String descFoto = "";
                                File fileDel = null;
                                // Each match is fetched by ImageIO.read, which yields null when no
                                // installed reader understands the data. An IOException from any
                                // fetch or write jumps to the catch below and skips all remaining
                                // models.
                                BufferedImage image = ImageIO.read(new URL(link));

                                // "_G_" links go to the gallery directory. Every other match goes
                                // to thumbs; for model "123" that file is P_123_T.jpg. A link that
                                // is no image is only logged.
                                if (image == null) {
                                    LogSmart.getInstance().error("Foto invalida --> " + link);
                                } else if (link.contains("_G_")) {
                                    descFoto = "P_" + modelo + "_G.jpg";
                                    fileDel = new File(DiretorioSmart.diretorioGaleria + descFoto);
                                    if (fileDel.exists())
                                        fileDel.delete();
                                    ImageIO.write(image, "jpg", new File(DiretorioSmart.diretorioGaleria + descFoto));
                                } else {
                                    descFoto = "P_" + modelo + "_T.jpg";
                                    fileDel = new File(DiretorioSmart.diretorioThumbs + descFoto);
                                    if (fileDel.exists())
                                        fileDel.delete();
                                    ImageIO.write(image, "jpg", new File(DiretorioSmart.diretorioThumbs + descFoto));
                                }
                            }
                            // Partial progress is refreshed for every link scanned, matching or
                            // not, using the count of models reached so far.
                            barraProgresso.setAcaoAtualParcial("Modelo " + modelo);
                            barraProgresso.setParcial(valorProgressBar);
                        }
                }
            }
        } catch (IOException io) {
            // Download errors are only logged, and invoke continues to its completion block.
            LogSmart.getInstance().fatal("getGaleriaAzure()", io);
        }
    }

    /**
     * Entry point for a full download. The list and map are recreated on every call so nothing
     * carries over from a previous sync, and the representative and bar are stored for the step
     * methods.
     */
    public static void invoke(UsuarioSistema usuarioSistema, BarraProgresso bar) throws DBXException {
        pautaList = new ArrayList<>();
        modelosMapa = new HashMap<>();
        representante = usuarioSistema.getUsuario();
        barraProgresso = bar;

        // The steps mark rows 'I' by native SQL, which entities already loaded in this request (by
        // a send) do not see: saving such an unchanged entity would write nothing and leave the 'I'.
        CDIServiceLocator.getBean(EntityManager.class).clear();

        // The maximum is twenty units: nineteen steps plus the completion block below, which sets
        // step 20.
        barraProgresso.setMaxGeral(20);

        // Order matters where state is passed on: getPautas must come before the payment-condition
        // step, and getProdutos before getProdutoLocal and getGaleriaAzure. A DBXException from
        // any step aborts the rest.
        getEstados();
        getMunicipios();
        getClientes();
        getCores();
        getGrades();
        getPautas();
        getFormaPagamentos();
        getCondicaoPagamentoPautaLimiteDesconto();
        getCategoriaFiscais();
        getColecoes();
        getGrupos();
        getSubGrupos();
        getProdutos();
        getPacks();
        getPautaProdutoTamanhos();
        getPautaProdutoPack();
        getProdutoLocal();
        getStatusPedidoMatriz();
        getGaleriaAzure();

        // Forces both bars to full (1 of 1 partial, 20 of 20 overall) so the user sees completion
        // whatever the last step left behind.
        barraProgresso.setAcaoAtualParcial("Fim Progresso Atual");
        barraProgresso.setAcaoAtualGeral("Fim Progresso Geral");
        barraProgresso.setMaxParcial(1);
        barraProgresso.setParcial(1);
        barraProgresso.setGeral(20);
        barraProgresso.calculoProgressoGeral();
    }
}
