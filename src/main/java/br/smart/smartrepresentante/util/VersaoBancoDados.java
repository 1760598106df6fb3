/*
 * Upgrades the database schema step by step. controleVersao receives the current version number
 * and, through switch fall-through, runs every step from that number to the last. Each step runs
 * its SQL through the shared VersaoService and then saves a Versao record numbered one higher.
 * Errors are logged and do not stop the chain, so later steps still run and record their versions.
 * The service lives in a static field set by controleVersao, which must therefore be the only
 * entry point.
 */
package br.smart.smartrepresentante.util;

import br.smart.smartrepresentante.model.Versao;
import br.smart.smartrepresentante.repository.RepositoryException;
import br.smart.smartrepresentante.service.ServiceException;
import br.smart.smartrepresentante.service.VersaoService;

import javax.persistence.PersistenceException;

public abstract class VersaoBancoDados {
	
	private static VersaoService versaoService;
	/**
	 * Overwritten by every step; it holds only the record of the step currently running.
	 */
	private static Versao versao;
	
	
	public static void controleVersao(Integer versaoAtual,VersaoService service){
		versaoService = service;
		// Cases have no break until 9: version 7 runs versao07, versao08 and versao09, recording
		// 8, 9 and 10. Version 10 or higher reaches default and changes nothing. A null argument
		// throws NullPointerException when it is unboxed.
		switch (versaoAtual) {
			case 0:
				versao00();
			case 1:
				versao01();				
			case 2:
				versao02();				
			case 3:
				versao03();
			case 4:
				versao04();
			case 5:
				versao05();
			case 6:
				versao06();
			case 7:
				versao07();
			case 8:
				versao08();
			case 9:
				versao09();
				break;
			default:
				break;
		}
	}
	
	
	/**
	 * Each versaoNN moves the schema from NN to NN+1, so this last step records 10.
	 */
	private static void versao09(){
		versao = new Versao(10,"campos not null table usuario");
		try {
			
			// Sets every row to 'N' and overwrites any existing values.
			versaoService.executarSQL("UPDATE USUARIO SET USU_BCR = 'N';");
			
			// The save is reached only if every SQL statement before it succeeded, since an
			// exception jumps straight to the catch.
			versaoService.salvarAtualizar(versao);
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal("versao09()", e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal("versao09()", e);			
		}
	}
	
	private static void versao08(){
		versao = new Versao(9,"campos not null table municipio  e  estado");
		try {
			
			// Both tables get 'A' in every row and lose any existing values.
			versaoService.executarSQL("UPDATE MUNICIPIO SET MUN_SIT = 'A';");
			versaoService.executarSQL("UPDATE ESTADO    SET EST_SIT = 'A';");
			
			versaoService.salvarAtualizar(versao);
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal("versao08()", e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal("versao08()", e);			
		}
	}
	
	
	private static void versao07(){
		versao = new Versao(8,"campos not null table usuario");
		try {
			
			// coalesce fills only the NULL columns and keeps existing values: a row with USU_COR
			// 'X' stays 'X', while a NULL becomes 'D'.
			versaoService.executarSQL(
					"UPDATE USUARIO SET USU_ERDA = coalesce(USU_ERDA,'N'),"+
							"                    USU_DBP  = coalesce(USU_DBP,0),"+
							"                    USU_PAK  = coalesce(USU_PAK,-1),"+
							"                    USU_ERDE = coalesce(USU_ERDE,'N'),"+
							"                    USU_COR  = coalesce(USU_COR,'D'),"+
							"                    USU_ESR  = coalesce(USU_ESR,'L');"
					);
			
			versaoService.salvarAtualizar(versao);
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal("versao07()", e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal("versao07()", e);			
		}
	}
	
	
	private static void versao06(){
		versao = new Versao(7,"alterado tamanho campo condicao");
		try {
			
			// Widens CDP_NOM to 40 characters.
			versaoService.executarSQL("ALTER TABLE CONDICAOPAGTO  ALTER CDP_NOM TYPE VARCHAR(40) CHARACTER SET UTF8;");
			
			versaoService.salvarAtualizar(versao);
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal("versao06()", e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal("versao06()", e);			
		}
	}
	
	
	private static void versao05(){
		versao = new Versao(6,"removido campo da pauta pta_vedr");
		try {
			
			// Drops the column that versao03 added, so a database starting at 3 adds it and then
			// removes it in the same run.
			versaoService.executarSQL("ALTER TABLE PAUTA DROP PTA_VEDR;");
			
			versaoService.salvarAtualizar(versao);
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal("versao05()", e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal("versao05()", e);			
		}
	}
	
	private static void versao04(){
		versao = new Versao(5,"valores default tabela produto");
		try {
			versaoService.executarSQL("update produto set pro_esr = 'S';");
			versaoService.salvarAtualizar(versao);
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal("versao04()", e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal("versao04()", e);
		}
	}
	
	private static void versao03(){
		versao = new Versao(4,"valores default tabela pauta");
		try {
			
			// The new column starts NULL in existing rows, so the following update gives it 'N'.
			versaoService.executarSQL("ALTER TABLE PAUTA ADD PTA_VEDR VARCHAR(1) CHARACTER SET UTF8 COLLATE UTF8;");
			
			versaoService.executarSQL("update pauta set pta_vedr = 'N';");
			versaoService.salvarAtualizar(versao);
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal("versao03()", e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal("versao03()", e);
		}
	}
	

	private static void versao02(){
		versao = new Versao(3,"alterado tamanho campo telefone tabela cliente");
		try {
			
			// Changes CLI_FON to 9 characters.
			versaoService.executarSQL("ALTER TABLE CLIENTE  ALTER CLI_FON TYPE VARCHAR(9) CHARACTER SET UTF8;");
			
			versaoService.salvarAtualizar(versao);
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal("versao02()", e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal("versao02()", e);			
		}
	}
	
	private static void versao01(){
		versao = new Versao(2,"default campo produto quantidade minima pedido");
		try {			
			
			versaoService.executarSQL("update produto set pro_qmnp = 0;");
			
			versaoService.salvarAtualizar(versao);
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal("versao01()", e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal("versao01()", e);			
		}
	}
	
	private static void versao00(){
		versao = new Versao(1,"removido a propriedade notnull das foreign keys da tabela de Pedido para permitir pedido parcial");
		try {
			
			// Clears the NOT NULL flag on five PEDIDO columns by writing directly to the Firebird
			// system table RDB$RELATION_FIELDS, one statement per column.
			versaoService.executarSQL("update RDB$RELATION_FIELDS set RDB$NULL_FLAG = NULL where (RDB$FIELD_NAME = 'PED_CGF') and (RDB$RELATION_NAME = 'PEDIDO');");
			versaoService.executarSQL("update RDB$RELATION_FIELDS set RDB$NULL_FLAG = NULL where (RDB$FIELD_NAME = 'PED_INF') and (RDB$RELATION_NAME = 'PEDIDO');");
			versaoService.executarSQL("update RDB$RELATION_FIELDS set RDB$NULL_FLAG = NULL where (RDB$FIELD_NAME = 'PED_TIP') and (RDB$RELATION_NAME = 'PEDIDO');");
			versaoService.executarSQL("update RDB$RELATION_FIELDS set RDB$NULL_FLAG = NULL where (RDB$FIELD_NAME = 'PED_CDP') and (RDB$RELATION_NAME = 'PEDIDO');");
			versaoService.executarSQL("update RDB$RELATION_FIELDS set RDB$NULL_FLAG = NULL where (RDB$FIELD_NAME = 'PED_FPA') and (RDB$RELATION_NAME = 'PEDIDO');");
			
			versaoService.salvarAtualizar(versao);
		} catch (ServiceException e) {
			LogSmart.getInstance().fatal("versao00()", e);
		} catch (RepositoryException e) {
			LogSmart.getInstance().fatal("versao00()", e);			
		} catch (PersistenceException e) {
			// Firebird 3 refuses writes to its system tables; the step is only logged.
			LogSmart.getInstance().fatal("versao00()", e);
		}
	}
	

	
}
