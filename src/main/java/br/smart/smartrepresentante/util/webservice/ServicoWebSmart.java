/*
 * Looks up where an application lives for a given contract by sending an HTTP GET to a web service
 * and turning the reply into an Azure value. The request URL is built by plain string
 * concatenation of host, service path, contract parameter and token. The reply body is read whole
 * and the text between each tag pair is cut out with substring, not with an XML parser. A non-200
 * answer or any caught failure yields a fallback Azure instead of an exception.
 */
package br.smart.smartrepresentante.util.webservice;

import br.smart.smartrepresentante.util.LogSmart;
import br.smart.smartrepresentante.util.webservice.model.Azure;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

public abstract class ServicoWebSmart {

    /**
     * The host comes from the system property smart.servicoWeb and falls back to the built-in
     * default when that property is not set.
     */
    private static final String HOST = System.getProperty("smart.servicoWeb", "http://app-paths.example");
    private static final String SERVICE = "/servicoweb.asmx/GetCaminhoApp?";
    private static final String KEYTOKEN = "&token=YOUR_TOKEN";
    private static final String KEYCONTRATO = "contrato=";

    public static Azure getCaminhoApp(String contrato) {
        try {
            // The query parts are joined in a fixed order, so contract "123" yields HOST +
            // "/servicoweb.asmx/GetCaminhoApp?contrato=123" followed by KEYTOKEN.
            URL url = new URL(new StringBuilder().append(HOST).append(SERVICE).append(KEYCONTRATO).append(contrato).append(KEYTOKEN).toString());
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.setRequestProperty("User-Agent", "Mozilla/5.0");
            // getResponseCode sends the request. Any code other than 200 skips parsing and ends at
            // the fallback return below.
            int responseCode = con.getResponseCode();
            LogSmart.getInstance().info(new StringBuilder().append("responseCode Azure ").append(responseCode).toString());
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                String inputLine;
                StringBuffer response = new StringBuffer();

                // readLine drops line terminators, so the lines are joined with no separator and a
                // tag broken across lines still reads as one piece of text.
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();
                String stringResponse = response.toString();
                // Extracts the content of each tag from the XML response
                String situacao = stringResponse.substring(stringResponse.indexOf("<situacao>") + 10, stringResponse.indexOf("</situacao>"));
                // Each offset is the length of the opening tag: "<situacao>" has 10 characters,
                // "<path>" 6 and "<porta>" 7. For example, "<porta>8080</porta>" gives "8080".
                // Only the first occurrence of each tag is used.
                String path = stringResponse.substring(stringResponse.indexOf("<path>") + 6, stringResponse.indexOf("</path>"));
                String porta = stringResponse.substring(stringResponse.indexOf("<porta>") + 7, stringResponse.indexOf("</porta>"));
                // The port text must be digits only. Surrounding spaces or letters make
                // Integer.valueOf throw NumberFormatException.
                Azure az = new Azure(situacao, path, Integer.valueOf(porta));
                LogSmart.getInstance().info(az.toString());
                return az;
            }
        } catch (MalformedURLException e) {
            LogSmart.getInstance().fatal("getCaminhoApp()", e);
        } catch (UnknownHostException e) {
            LogSmart.getInstance().fatal("getCaminhoApp()", e);
        } catch (IOException e) {
            LogSmart.getInstance().fatal("getCaminhoApp()", e);
        } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
            // A 200 answer without one of the tags, or with a port that is no number.
            LogSmart.getInstance().fatal("getCaminhoApp()", e);
        }
        // Reached after a non-200 code or any caught exception. It carries situacao "A", an empty
        // path and port 0.
        return new Azure("A", "", Integer.valueOf(0));
    }
}
