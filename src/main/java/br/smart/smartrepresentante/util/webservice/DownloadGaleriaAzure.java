/*
 * Lists the blobs under a name prefix in an Azure Blob Storage container named after the contract,
 * and gathers their URIs into a Galeria. listaGaleriaCloud reads the gallery account and also
 * files each link as gallery or thumbnail. listaGaleriaCliente reads the client account and only
 * collects links. Both build a fresh client on each call. Both log each of the four caught failure
 * types at fatal level and rethrow it as a NullPointerException that names the contract.
 */
package br.smart.smartrepresentante.util.webservice;

import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.webservice.model.Galeria;

import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.StorageException;
import com.microsoft.azure.storage.blob.CloudBlob;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.ListBlobItem;

import java.net.URISyntaxException;
import java.security.InvalidKeyException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class DownloadGaleriaAzure{

    /**
     * Each connection string is read from a JVM system property when the instance is created, with
     * the built-in default as fallback; changing the property later does not affect an existing
     * instance.
     */
    private final String storageConnectionString = System.getProperty("smart.azure.galeria", "DefaultEndpointsProtocol=https;AccountName=<GALLERY_ACCOUNT_NAME>;AccountKey=<GALLERY_ACCOUNT_KEY>");
    private final String storageConnectionCliente = System.getProperty("smart.azure.cliente", "DefaultEndpointsProtocol=https;AccountName=<CLIENT_ACCOUNT_NAME>;AccountKey=<CLIENT_ACCOUNT_KEY>");

    public Galeria listaGaleriaCloud(String contrato, String prefix) throws NullPointerException {
        Galeria objAzure = new Galeria();
        CloudStorageAccount storageAccount;
        CloudBlobClient blobClient = null;
        CloudBlobContainer container=null;

        try{
            storageAccount = CloudStorageAccount.parse(storageConnectionString);
            blobClient = storageAccount.createCloudBlobClient();

            // Retrieve reference to a previously created container.
            container = blobClient.getContainerReference(contrato);

            Iterable<ListBlobItem> blobs = container.listBlobs(prefix);
            Iterator<ListBlobItem> lista = blobs.iterator();

            while(lista.hasNext()){
                // Items that are not a CloudBlob keep this empty name, so they are recorded in the
                // full list and, since "" has no "_T", also in the gallery list.
                String nomeArquivo="";
                CloudBlob blob = null;


                ListBlobItem blobItem  = lista.next();
                String link = blobItem.getUri().toString();
                // Every item's URI goes into the full link list, whatever kind it turns out to be.
                objAzure.adicionaLink(link);

                if ( blobItem instanceof CloudBlob ) {
                     blob = (CloudBlob) blobItem;
                     nomeArquivo = blob.getName();
                     objAzure.adicionaNomeArquivo(nomeArquivo);
                     // The derived name drops the last eight characters, appends .jpg and only
                     // feeds the "_T" test below: "P_123_T_abcd.jpg" becomes "P_123_T_.jpg" and is
                     // filed as a thumbnail. The untrimmed name is what went into the name list. A
                     // blob name shorter than eight characters throws
                     // StringIndexOutOfBoundsException, which none of the catches here handle.
                     nomeArquivo = nomeArquivo.substring(0, nomeArquivo.length() - 8) + ".jpg";
                 }

                // Any "_T" anywhere in the derived name means thumbnail and anything else means
                // gallery, so each link lands in exactly one of the two lists.
                if (!nomeArquivo.contains("_T")) {
                    objAzure.adicionaLinkGaleria(link);
                } else {
                    objAzure.adicionaLinkThumbs(link);
                }

            }

            return objAzure;

        }
        catch(URISyntaxException eu){
            // All four failure kinds are handled the same way: logged with the cause, then
            // replaced by an unchecked NullPointerException whose message carries only the
            // contract. Callers see one exception type, and the cause survives only in the log.
            LogSmart.getInstance().fatal("listaGaleriaCloud()", eu);
            throw new NullPointerException("Galeria "+contrato+" não foi encontrada.");
        } catch (InvalidKeyException ei) {
            LogSmart.getInstance().fatal("listaGaleriaCloud()", ei);
            throw new NullPointerException("Galeria "+contrato+" não foi encontrada.");
        } catch (StorageException es) {
            LogSmart.getInstance().fatal("listaGaleriaCloud()", es);
            throw new NullPointerException("Galeria "+contrato+" não foi encontrada.");
        } catch (NoSuchElementException ns) {
            LogSmart.getInstance().fatal("listaGaleriaCloud()", ns);
            throw new NullPointerException("Galeria "+contrato+" não foi encontrada.");
        }
    }

    /**
     * Follows the same listing flow as listaGaleriaCloud, but against the client account: each
     * item's URI is added to the full link list, with no name checks and no gallery/thumbnail
     * split.
     */
    public Galeria listaGaleriaCliente(String contrato, String prefix) throws NullPointerException {
        Galeria objAzure = new Galeria();
        CloudStorageAccount storageAccount;
        CloudBlobClient blobClient = null;
        CloudBlobContainer container=null;

        try{
            storageAccount = CloudStorageAccount.parse(storageConnectionCliente);
            blobClient = storageAccount.createCloudBlobClient();

            // Retrieve reference to a previously created container.
            container = blobClient.getContainerReference(contrato);

            Iterable<ListBlobItem> blobs = container.listBlobs(prefix);
            Iterator<ListBlobItem> lista = blobs.iterator();

            while(lista.hasNext()){
                ListBlobItem blobItem  = lista.next();
                String link = blobItem.getUri().toString();
                objAzure.adicionaLink(link);
            }

            return objAzure;


        }
        catch(URISyntaxException eu){
            LogSmart.getInstance().fatal("listaGaleriaCloud()", eu);
            throw new NullPointerException("Galeria "+contrato+" não foi encontrada.");
        } catch (InvalidKeyException ei) {
            LogSmart.getInstance().fatal("listaGaleriaCloud()", ei);
            throw new NullPointerException("Galeria "+contrato+" não foi encontrada.");
        } catch (StorageException es) {
            LogSmart.getInstance().fatal("listaGaleriaCloud()", es);
            throw new NullPointerException("Galeria "+contrato+" não foi encontrada.");
        } catch (NoSuchElementException ns) {
            LogSmart.getInstance().fatal("listaGaleriaCloud()", ns);
            throw new NullPointerException("Galeria "+contrato+" não foi encontrada.");
        }
    }


}
