/*
 * Defines fixed folder paths and manages the files in them. Most folders lie under the Tomcat home
 * given by the catalina.home system property, and one under the folder named by the PUBLIC
 * environment variable. invoke creates any missing folders at startup. If a persistence.xml has
 * been placed in the banco folder, invoke also copies it over the one in the deployed webapp.
 * galeriaOFFLINE collects gallery image paths for a model by file-name prefix, and excluirGaleria
 * deletes every path it returns, thumbnails included.
 */
package br.smart.smartrepresentante.util;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

public abstract class DiretorioSmart {

	
	
	/**
	 * Each path ends in a separator so callers can append a file name directly. If catalina.home
	 * is unset, concatenation puts the text "null" at the start of the path.
	 */
	public static final String diretorioRelatorio = System.getProperty("catalina.home")+File.separator+"smartsistemas"+File.separator+"relatorio"+ File.separator;
	public static final String diretorioBanco = System.getProperty("catalina.home")+File.separator+"smartsistemas"+File.separator+"banco"+ File.separator;
	public static final String diretorioGaleria = System.getProperty("catalina.home")+File.separator+"smartsistemas"+File.separator+"galeria"+ File.separator;
	public static final String diretorioThumbs = System.getProperty("catalina.home")+File.separator+"smartsistemas"+File.separator+"thumbs"+ File.separator;
	public static final String diretorioTempTomcat = System.getProperty("catalina.home")+File.separator+"temp"+ File.separator;
	public static final String diretorioWebappsTomcat = System.getProperty("catalina.home")+File.separator+"webapps"+ File.separator;
	/**
	 * System.getenv returns null when PUBLIC is unset, which gives a path beginning with "null".
	 */
	public static final String diretorioDesktopPublico = System.getenv("PUBLIC")+File.separator+"Desktop"+ File.separator;
	public static final String nomeArquivoAtualizacao = "SmartRepresentanteVersao.exe";
	public static final String dispararAtualizacaoJenkins = "atualiza.txt";
	
	
	public static void invoke() {
		File diretorio;
		
		diretorio = new File(DiretorioSmart.diretorioGaleria);
		DiretorioSmart.mkdir(diretorio);
		
		diretorio = new File(DiretorioSmart.diretorioThumbs);
		DiretorioSmart.mkdir(diretorio);
		
		diretorio = new File(DiretorioSmart.diretorioRelatorio);
		DiretorioSmart.mkdir(diretorio);
		
		diretorio = new File(DiretorioSmart.diretorioTempTomcat);
		DiretorioSmart.mkdir(diretorio);
		
		diretorio = new File(DiretorioSmart.diretorioWebappsTomcat);
		DiretorioSmart.mkdir(diretorio);
		
		
		diretorio = new File(DiretorioSmart.diretorioBanco);
		DiretorioSmart.mkdir(diretorio);
		
		
		// Folders are created first so the banco folder exists before it is checked. The copy
		// needs the webapp's META-INF folder to exist already; if it does not, Files.copy throws
		// an IOException, which is logged here.
		try {
			File persistenceSmart = new File(DiretorioSmart.diretorioBanco+ "persistence.xml");
			File persistenceWebapps = new File(DiretorioSmart.diretorioWebappsTomcat+"smartrepresentante"+File.separator+"WEB-INF"
												+File.separator+"classes"+File.separator+"META-INF"+File.separator+"persistence.xml");
			if (persistenceSmart.exists()) {
				LogSmart.getInstance().info("Arquivo conf. banco Encontrado.");
				// REPLACE_EXISTING overwrites the deployed file on every startup for as long as
				// the banco copy exists.
				Files.copy(persistenceSmart.toPath(), persistenceWebapps.toPath(), StandardCopyOption.REPLACE_EXISTING);	
			}
		} catch (IOException e) {
			LogSmart.getInstance().fatal("verificarVersao()", e);
		}
		
	}
	
	
	/**
	 * mkdirs also creates missing parent folders; a folder that already exists is left untouched
	 * and not logged.
	 */
	private static void mkdir(File diretorio){
		if (!diretorio.exists()) {
			diretorio.mkdirs();
			LogSmart.getInstance().info("Criando diretório " + diretorio.getName());
		}
	}

	
	public static void excluirGaleria(String modelo) {
		try {
			// Passing true adds the P_ thumbnails, so they are deleted along with the gallery
			// images.
			ArrayList<String> galeriaExcluir = DiretorioSmart.galeriaOFFLINE(modelo, true);
			
			for (String item : galeriaExcluir) {
				File file = new File(item);
				if (file.exists()) {
					file.delete();
				}
			}
		} catch (SecurityException e) {
			LogSmart.getInstance().fatal("galeriaOFFLINE()", e);
		}

	}
	
	
	/**
	 * Names match by prefix: any file starting with P_ or N_ plus the model and "_", so model "12"
	 * leaves the files of model "123" out.
	 * The order is P_ files, then N_ files, then P_ thumbnails. Within each group the order
	 * follows listFiles, which is unspecified.
	 */
	public static ArrayList<String> galeriaOFFLINE(String modelo,boolean comMiniaturas) {
		ArrayList<String> galeria = new ArrayList<String>();
		
		try {
		// listFiles returns null when the folder is missing, so the loops below need invoke to
		// have created the gallery and thumbs folders first.
		File[] imagemNormal = new File(DiretorioSmart.diretorioGaleria).listFiles(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return name.startsWith("N_" + modelo + "_");
			}
		});
		
		File[] imagemPadrao = new File(DiretorioSmart.diretorioGaleria).listFiles(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return name.startsWith("P_" + modelo + "_");
			}
		});
		
		//primeiro itens padroes
		for (File file : imagemPadrao) {
			galeria.add(file.getPath());
		}
		
		//segundo add as imagens normais
		for (File file : imagemNormal) {
			galeria.add(file.getPath());
		}
		
		//agora inserir thumbs
		if (comMiniaturas) {
			// Only the P_ prefix is searched here, so N_ images contribute no thumbnail paths.
			File[] imagemMiniatura = new File(DiretorioSmart.diretorioThumbs).listFiles(new FilenameFilter() {
				public boolean accept(File dir, String name) {
					return name.startsWith("P_" + modelo + "_");
				}
			});
			
			for (File file : imagemMiniatura) {
				galeria.add(file.getPath());
			}
		}
	} catch (SecurityException e) {
		LogSmart.getInstance().fatal("galeriaOFFLINE()", e);
	}
	return galeria;
}
	
	

}
