/*
 * Wraps a set of remote server methods as typed Java calls. Each public method of the nested
 * client follows the same steps. It takes a fresh DSRESTCommand from the connection, names the
 * remote method with a "TServerMethods1.<name>" string, and prepares the command with a
 * parameter-metadata array that is built once per instance and cached in a field. It then writes
 * its arguments into the leading parameter slots, executes, and reads results back from the
 * trailing slots by index. Methods with more than one result return a small nested holder class,
 * created new on every call. The cached metadata arrays are the only state kept between calls.
 */
package com.lanronia.javaandroid;

import java.util.Date;

/**
 * Outer holder whose single member is the nested static client class, so callers reach the client
 * as DSProxy.TServerMethods1.
 */
public class DSProxy  {
	
	/**
	 * Client proxy in which each public method maps onto one remote method whose name is written
	 * as "TServerMethods1." plus the Java method name. From DSAdminRestClient it takes
	 * getConnection(), which it calls twice per request instead of keeping its own reference.
	 * Per-call data lives in local variables only. The sole instance fields are lazily built
	 * metadata arrays, so one instance can serve many calls in sequence.
	 */
	public static class TServerMethods1 extends DSAdminRestClient {
		
		/**
		 * The connection goes to DSAdminRestClient and is fetched again through getConnection() on every
		 * call. Any change to it is seen by later calls.
		 */
		public TServerMethods1(DSRESTConnection Connection) {
			super(Connection);
		}
		
		
		/**
		 * Cached metadata for EchoString: null until the getter below first runs, then set once
		 * and reused for the life of this instance.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_EchoString_Metadata;
		/**
		 * Builds the two-entry metadata on first use. Entry 0, named "Value", is the slot
		 * EchoString fills with its argument. The unnamed entry 1 is the slot it reads the string
		 * result from. Order matters because the calling method addresses parameters by position,
		 * never by name.
		 */
		private DSRESTParameterMetaData[] get_TServerMethods1_EchoString_Metadata() {
			// Fast path: after the first call the same array instance is returned, so repeated
			// calls allocate no new metadata objects.
			if (TServerMethods1_EchoString_Metadata != null) return TServerMethods1_EchoString_Metadata;
			// The array is filled in a local and only then stored, so the field goes straight from
			// null to a complete array.
			DSRESTParameterMetaData[] tmp_TServerMethods1_EchoString_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Value", 1, 26, "string"),
				new DSRESTParameterMetaData("", 4, 26, "string")
			};
			TServerMethods1_EchoString_Metadata = tmp_TServerMethods1_EchoString_Metadata;
			return TServerMethods1_EchoString_Metadata;
		}
		
		
		/**
		 * Sends Value to the remote EchoString over a GET and returns the string found in
		 * parameter 1 after execution. A DBXException from any step propagates, and no value is
		 * returned in that case.
		 */
		public String EchoString(String Value) throws DBXException {
			// A new command is created on every call, so argument or result values from an earlier
			// call are never carried into this one.
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.EchoString");
			// The indexes used below (0 for input, 1 for result) follow the order of the metadata
			// array passed here. Reordering that array without changing the indexes would swap
			// input and result slots.
			cmd.prepare(get_TServerMethods1_EchoString_Metadata());
			cmd.getParameter(0).getValue().SetAsString(Value);
			// The connection is fetched through getConnection() again here rather than reused from
			// the line that created the command. Both lookups return whatever connection the base
			// class holds at that moment.
			getConnection().execute(cmd);
			// Read only after execute returns: index 1 is the last metadata entry, the unnamed
			// string slot. For example, calling with "abc" returns the string found in that slot
			// once the call completes.
			return cmd.getParameter(1).getValue().GetAsString();
		}
		/**
		 * Cached metadata for ReverseString; its contents equal EchoString's, but it is held in
		 * its own field, so neither method depends on the other's cache.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_ReverseString_Metadata;
		/**
		 * Same two-entry layout as the EchoString metadata: "Value" at index 0 is written by the
		 * caller's argument, and the unnamed string at index 1 carries the result.
		 */
		private DSRESTParameterMetaData[] get_TServerMethods1_ReverseString_Metadata() {
			if (TServerMethods1_ReverseString_Metadata != null) return TServerMethods1_ReverseString_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_ReverseString_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Value", 1, 26, "string"),
				new DSRESTParameterMetaData("", 4, 26, "string")
			};
			TServerMethods1_ReverseString_Metadata = tmp_TServerMethods1_ReverseString_Metadata;
			return TServerMethods1_ReverseString_Metadata;
		}
		
		
		/**
		 * Identical steps to EchoString with only the remote name changed. The argument goes into
		 * slot 0 and the result comes from slot 1 after execute.
		 */
		public String ReverseString(String Value) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.ReverseString");
			cmd.prepare(get_TServerMethods1_ReverseString_Metadata());
			cmd.getParameter(0).getValue().SetAsString(Value);
			getConnection().execute(cmd);
			// The result index is 1 because one input entry precedes the result entry in the
			// metadata.
			return cmd.getParameter(1).getValue().GetAsString();
		}
		/**
		 * Cached metadata for smart, the only method here whose metadata has a single entry.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_smart_Metadata;
		/**
		 * One unnamed string entry and no named inputs, so index 0 is the result slot rather than
		 * an argument slot.
		 */
		private DSRESTParameterMetaData[] get_TServerMethods1_smart_Metadata() {
			if (TServerMethods1_smart_Metadata != null) return TServerMethods1_smart_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_smart_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("", 4, 26, "string")
			};
			TServerMethods1_smart_Metadata = tmp_TServerMethods1_smart_Metadata;
			return TServerMethods1_smart_Metadata;
		}
		
		
		/**
		 * Calls the remote smart method with no arguments over a GET and returns the string at
		 * index 0. Because nothing is written before execute, prepare followed directly by execute
		 * is the whole request setup.
		 */
		public String smart() throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.smart");
			cmd.prepare(get_TServerMethods1_smart_Metadata());
			getConnection().execute(cmd);
			// Index 0 here, unlike the other string-returning calls, because no input entry comes
			// first in this method's metadata.
			return cmd.getParameter(0).getValue().GetAsString();
		}
		/**
		 * Cached metadata for SetPedido: one JSON-array input followed by three named result
		 * entries.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_SetPedido_Metadata;
		/**
		 * Entry order is PedidoJson (0), PED_SEQ (1), DataHoraImportacao (2), Erro (3). SetPedido
		 * writes slot 0 and reads slots 1 to 3 in that order.
		 */
		private DSRESTParameterMetaData[] get_TServerMethods1_SetPedido_Metadata() {
			if (TServerMethods1_SetPedido_Metadata != null) return TServerMethods1_SetPedido_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_SetPedido_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("PedidoJson", 1, 37, "TJSONArray"),
				new DSRESTParameterMetaData("PED_SEQ", 2, 6, "Integer"),
				new DSRESTParameterMetaData("DataHoraImportacao", 2, 11, "TDateTime"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string")
			};
			TServerMethods1_SetPedido_Metadata = tmp_TServerMethods1_SetPedido_Metadata;
			return TServerMethods1_SetPedido_Metadata;
		}
		/**
		 * Result holder for SetPedido, one field per result slot. Fields stay at Java defaults (0
		 * and null) only if they are never assigned, which cannot happen on a normal return
		 * because all three are set before the object is returned.
		 */
		public static class SetPedidoReturns {
			public int PED_SEQ;
			public Date DataHoraImportacao;
			public String Erro;
		}
		
		/**
		 * Sends a TJSONArray to the remote SetPedido and collects three results. It uses POST
		 * where nearly every other method in this class uses GET; updatePedidoSwiftDelphi is the
		 * only other POST.
		 */
		public SetPedidoReturns SetPedido(TJSONArray PedidoJson) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			// POST is chosen here and in updatePedidoSwiftDelphi, the two calls whose input is a
			// JSON array rather than scalar values.
			cmd.setRequestType(DSHTTPRequestType.POST);
			cmd.setText("TServerMethods1.SetPedido");
			cmd.prepare(get_TServerMethods1_SetPedido_Metadata());
			// The array is stored as a JSON value in slot 0, matching the "PedidoJson" metadata
			// entry at index 0.
			cmd.getParameter(0).getValue().SetAsJSONValue(PedidoJson);
			getConnection().execute(cmd);
			// The holder is built only after execute returns, so when execute throws, the caller
			// receives the exception and no partly filled holder.
			SetPedidoReturns ret = new SetPedidoReturns();
			// Slot 1 is read as a 32-bit int, matching the "PED_SEQ" entry at index 1.
			ret.PED_SEQ = cmd.getParameter(1).getValue().GetAsInt32();
			// Slot 2 comes back through GetAsDateTime into a java.util.Date field, matching the
			// "DataHoraImportacao" entry at index 2.
			ret.DataHoraImportacao = cmd.getParameter(2).getValue().GetAsDateTime();
			// Slot 3 is returned as plain text in the holder; nothing here inspects it or turns it
			// into an exception, so the caller must check it.
			ret.Erro = cmd.getParameter(3).getValue().GetAsString();
			return ret;
		}
		/**
		 * Cached metadata for updatePedidoSwiftDelphi; the entries equal SetPedido's but are kept
		 * in a separate field.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_updatePedidoSwiftDelphi_Metadata;
		/**
		 * Same four-entry order as SetPedido's metadata: JSON input at 0, then integer, date-time
		 * and string results at 1, 2 and 3.
		 */
		private DSRESTParameterMetaData[] get_TServerMethods1_updatePedidoSwiftDelphi_Metadata() {
			if (TServerMethods1_updatePedidoSwiftDelphi_Metadata != null) return TServerMethods1_updatePedidoSwiftDelphi_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_updatePedidoSwiftDelphi_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("PedidoJson", 1, 37, "TJSONArray"),
				new DSRESTParameterMetaData("PED_SEQ", 2, 6, "Integer"),
				new DSRESTParameterMetaData("DataHoraImportacao", 2, 11, "TDateTime"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string")
			};
			TServerMethods1_updatePedidoSwiftDelphi_Metadata = tmp_TServerMethods1_updatePedidoSwiftDelphi_Metadata;
			return TServerMethods1_updatePedidoSwiftDelphi_Metadata;
		}
		/**
		 * Result holder with the same three fields as SetPedidoReturns. It is a distinct type, so
		 * the two results are not interchangeable without copying fields.
		 */
		public static class updatePedidoSwiftDelphiReturns {
			public int PED_SEQ;
			public Date DataHoraImportacao;
			public String Erro;
		}
		
		/**
		 * Same POST sequence as SetPedido, sent to the remote updatePedidoSwiftDelphi instead. The
		 * input goes into slot 0 and the three results come from slots 1, 2 and 3.
		 */
		public updatePedidoSwiftDelphiReturns updatePedidoSwiftDelphi(TJSONArray PedidoJson) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.POST);
			cmd.setText("TServerMethods1.updatePedidoSwiftDelphi");
			cmd.prepare(get_TServerMethods1_updatePedidoSwiftDelphi_Metadata());
			cmd.getParameter(0).getValue().SetAsJSONValue(PedidoJson);
			getConnection().execute(cmd);
			updatePedidoSwiftDelphiReturns ret = new updatePedidoSwiftDelphiReturns();
			// These three reads mirror SetPedido exactly: int from 1, date from 2, string from 3.
			ret.PED_SEQ = cmd.getParameter(1).getValue().GetAsInt32();
			ret.DataHoraImportacao = cmd.getParameter(2).getValue().GetAsDateTime();
			ret.Erro = cmd.getParameter(3).getValue().GetAsString();
			return ret;
		}
		/**
		 * Cached metadata for GetFormaPagto, the first of the table-returning calls.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetFormaPagto_Metadata;
		/**
		 * Two entries and no inputs: "Erro" at 0 and an unnamed TDBXReader entry at 1, the layout
		 * shared by every Get method that takes no arguments.
		 */
		private DSRESTParameterMetaData[] get_TServerMethods1_GetFormaPagto_Metadata() {
			if (TServerMethods1_GetFormaPagto_Metadata != null) return TServerMethods1_GetFormaPagto_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetFormaPagto_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetFormaPagto_Metadata = tmp_TServerMethods1_GetFormaPagto_Metadata;
			return TServerMethods1_GetFormaPagto_Metadata;
		}
		/**
		 * Holder pairing the error text with the table result; returnValue holds the value read
		 * from the last metadata slot.
		 */
		public static class GetFormaPagtoReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Takes no arguments: prepare is followed directly by execute, and the results come from
		 * slots 0 and 1.
		 */
		public GetFormaPagtoReturns GetFormaPagto() throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetFormaPagto");
			cmd.prepare(get_TServerMethods1_GetFormaPagto_Metadata());
			getConnection().execute(cmd);
			GetFormaPagtoReturns ret = new GetFormaPagtoReturns();
			// Erro is at index 0 here because no input entry precedes it. In methods with inputs
			// it moves back by one slot for each input.
			ret.Erro = cmd.getParameter(0).getValue().GetAsString();
			// GetAsTable's result is cast to TDBXReader. If the value is some other type at run
			// time, the cast throws ClassCastException, which is unchecked and not a DBXException.
			ret.returnValue = (TDBXReader) cmd.getParameter(1).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetCategoriaFiscal, with the same no-input two-entry layout as
		 * GetFormaPagto.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetCategoriaFiscal_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetCategoriaFiscal_Metadata() {
			if (TServerMethods1_GetCategoriaFiscal_Metadata != null) return TServerMethods1_GetCategoriaFiscal_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetCategoriaFiscal_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetCategoriaFiscal_Metadata = tmp_TServerMethods1_GetCategoriaFiscal_Metadata;
			return TServerMethods1_GetCategoriaFiscal_Metadata;
		}
		public static class GetCategoriaFiscalReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Same steps and slot indexes as GetFormaPagto (Erro at 0, table at 1), sent to the remote
		 * GetCategoriaFiscal.
		 */
		public GetCategoriaFiscalReturns GetCategoriaFiscal() throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetCategoriaFiscal");
			cmd.prepare(get_TServerMethods1_GetCategoriaFiscal_Metadata());
			getConnection().execute(cmd);
			GetCategoriaFiscalReturns ret = new GetCategoriaFiscalReturns();
			ret.Erro = cmd.getParameter(0).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(1).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetCondicaoPagto: one integer input ahead of the usual two results.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetCondicaoPagto_Metadata;
		/**
		 * "Pauta" at index 0 is an input, so "Erro" shifts to 1 and the table to 2.
		 */
		private DSRESTParameterMetaData[] get_TServerMethods1_GetCondicaoPagto_Metadata() {
			if (TServerMethods1_GetCondicaoPagto_Metadata != null) return TServerMethods1_GetCondicaoPagto_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetCondicaoPagto_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Pauta", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetCondicaoPagto_Metadata = tmp_TServerMethods1_GetCondicaoPagto_Metadata;
			return TServerMethods1_GetCondicaoPagto_Metadata;
		}
		public static class GetCondicaoPagtoReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Sends Pauta as a 32-bit int over a GET and returns the error text and table.
		 */
		public GetCondicaoPagtoReturns GetCondicaoPagto(int Pauta) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetCondicaoPagto");
			cmd.prepare(get_TServerMethods1_GetCondicaoPagto_Metadata());
			// Pauta fills slot 0, the "Pauta" metadata entry.
			cmd.getParameter(0).getValue().SetAsInt32(Pauta);
			getConnection().execute(cmd);
			GetCondicaoPagtoReturns ret = new GetCondicaoPagtoReturns();
			// With one input entry, the result indexes are 1 and 2: for example, Pauta 7 goes into
			// slot 0, and Erro and the table are read from slots 1 and 2.
			ret.Erro = cmd.getParameter(1).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(2).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetPautaLimiteDesconto, laid out like GetCondicaoPagto's: Pauta,
		 * then Erro, then the table.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetPautaLimiteDesconto_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetPautaLimiteDesconto_Metadata() {
			if (TServerMethods1_GetPautaLimiteDesconto_Metadata != null) return TServerMethods1_GetPautaLimiteDesconto_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetPautaLimiteDesconto_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Pauta", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetPautaLimiteDesconto_Metadata = tmp_TServerMethods1_GetPautaLimiteDesconto_Metadata;
			return TServerMethods1_GetPautaLimiteDesconto_Metadata;
		}
		public static class GetPautaLimiteDescontoReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Same single-int request as GetCondicaoPagto, addressed to the remote
		 * GetPautaLimiteDesconto. Pauta goes into slot 0, and results come from slots 1 and 2.
		 */
		public GetPautaLimiteDescontoReturns GetPautaLimiteDesconto(int Pauta) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetPautaLimiteDesconto");
			cmd.prepare(get_TServerMethods1_GetPautaLimiteDesconto_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Pauta);
			getConnection().execute(cmd);
			GetPautaLimiteDescontoReturns ret = new GetPautaLimiteDescontoReturns();
			ret.Erro = cmd.getParameter(1).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(2).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetPautaPrazoEntrega, again with one "Pauta" input ahead of the two
		 * results.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetPautaPrazoEntrega_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetPautaPrazoEntrega_Metadata() {
			if (TServerMethods1_GetPautaPrazoEntrega_Metadata != null) return TServerMethods1_GetPautaPrazoEntrega_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetPautaPrazoEntrega_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Pauta", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetPautaPrazoEntrega_Metadata = tmp_TServerMethods1_GetPautaPrazoEntrega_Metadata;
			return TServerMethods1_GetPautaPrazoEntrega_Metadata;
		}
		public static class GetPautaPrazoEntregaReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Same steps and indexes as GetCondicaoPagto, sent to the remote GetPautaPrazoEntrega.
		 */
		public GetPautaPrazoEntregaReturns GetPautaPrazoEntrega(int Pauta) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetPautaPrazoEntrega");
			cmd.prepare(get_TServerMethods1_GetPautaPrazoEntrega_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Pauta);
			getConnection().execute(cmd);
			GetPautaPrazoEntregaReturns ret = new GetPautaPrazoEntregaReturns();
			ret.Erro = cmd.getParameter(1).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(2).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetProdutoLocalPorModelo, whose single input is a string rather than
		 * an integer.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetProdutoLocalPorModelo_Metadata;
		/**
		 * "Modelo" at index 0 is a string entry, so the caller's value is written with
		 * SetAsString; the results sit at 1 and 2.
		 */
		private DSRESTParameterMetaData[] get_TServerMethods1_GetProdutoLocalPorModelo_Metadata() {
			if (TServerMethods1_GetProdutoLocalPorModelo_Metadata != null) return TServerMethods1_GetProdutoLocalPorModelo_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetProdutoLocalPorModelo_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Modelo", 1, 26, "string"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetProdutoLocalPorModelo_Metadata = tmp_TServerMethods1_GetProdutoLocalPorModelo_Metadata;
			return TServerMethods1_GetProdutoLocalPorModelo_Metadata;
		}
		public static class GetProdutoLocalPorModeloReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Sends Modelo as a string over a GET; apart from the input type it matches the single-int
		 * table calls.
		 */
		public GetProdutoLocalPorModeloReturns GetProdutoLocalPorModelo(String Modelo) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetProdutoLocalPorModelo");
			cmd.prepare(get_TServerMethods1_GetProdutoLocalPorModelo_Metadata());
			// The string is passed through as given; no trimming or validation happens here before
			// it reaches the command.
			cmd.getParameter(0).getValue().SetAsString(Modelo);
			getConnection().execute(cmd);
			GetProdutoLocalPorModeloReturns ret = new GetProdutoLocalPorModeloReturns();
			ret.Erro = cmd.getParameter(1).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(2).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetProdutoLocalPorRepresentante: one integer "Representante" input
		 * ahead of the results.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetProdutoLocalPorRepresentante_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetProdutoLocalPorRepresentante_Metadata() {
			if (TServerMethods1_GetProdutoLocalPorRepresentante_Metadata != null) return TServerMethods1_GetProdutoLocalPorRepresentante_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetProdutoLocalPorRepresentante_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetProdutoLocalPorRepresentante_Metadata = tmp_TServerMethods1_GetProdutoLocalPorRepresentante_Metadata;
			return TServerMethods1_GetProdutoLocalPorRepresentante_Metadata;
		}
		public static class GetProdutoLocalPorRepresentanteReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Same shape as GetPauta: Representante into slot 0, Erro from 1, table from 2.
		 */
		public GetProdutoLocalPorRepresentanteReturns GetProdutoLocalPorRepresentante(int Representante) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetProdutoLocalPorRepresentante");
			cmd.prepare(get_TServerMethods1_GetProdutoLocalPorRepresentante_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Representante);
			getConnection().execute(cmd);
			GetProdutoLocalPorRepresentanteReturns ret = new GetProdutoLocalPorRepresentanteReturns();
			ret.Erro = cmd.getParameter(1).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(2).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetCor, the first call here with two integer inputs.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetCor_Metadata;
		/**
		 * "Representante" at 0 and "UAP" at 1 are both inputs, so "Erro" moves to index 2 and the
		 * table to 3.
		 */
		private DSRESTParameterMetaData[] get_TServerMethods1_GetCor_Metadata() {
			if (TServerMethods1_GetCor_Metadata != null) return TServerMethods1_GetCor_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetCor_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("UAP", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetCor_Metadata = tmp_TServerMethods1_GetCor_Metadata;
			return TServerMethods1_GetCor_Metadata;
		}
		public static class GetCorReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Sends two ints over a GET. The argument order, Representante then UAP, must match
		 * metadata entries 0 and 1, since both are plain ints and a swap would not be caught at
		 * compile time.
		 */
		public GetCorReturns GetCor(int Representante, int UAP) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetCor");
			cmd.prepare(get_TServerMethods1_GetCor_Metadata());
			// Slot 0 gets Representante and slot 1 gets UAP, in that order.
			cmd.getParameter(0).getValue().SetAsInt32(Representante);
			cmd.getParameter(1).getValue().SetAsInt32(UAP);
			getConnection().execute(cmd);
			GetCorReturns ret = new GetCorReturns();
			// Two inputs push the results back: Erro from slot 2, table from slot 3.
			ret.Erro = cmd.getParameter(2).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(3).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetGrupo, with the same Representante/UAP layout as GetCor.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetGrupo_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetGrupo_Metadata() {
			if (TServerMethods1_GetGrupo_Metadata != null) return TServerMethods1_GetGrupo_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetGrupo_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("UAP", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetGrupo_Metadata = tmp_TServerMethods1_GetGrupo_Metadata;
			return TServerMethods1_GetGrupo_Metadata;
		}
		public static class GetGrupoReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Same steps and indexes as GetCor (inputs 0 and 1, results 2 and 3), sent to the remote
		 * GetGrupo.
		 */
		public GetGrupoReturns GetGrupo(int Representante, int UAP) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetGrupo");
			cmd.prepare(get_TServerMethods1_GetGrupo_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Representante);
			cmd.getParameter(1).getValue().SetAsInt32(UAP);
			getConnection().execute(cmd);
			GetGrupoReturns ret = new GetGrupoReturns();
			ret.Erro = cmd.getParameter(2).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(3).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetSubGrupo, again with Representante and UAP ahead of Erro and the
		 * table.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetSubGrupo_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetSubGrupo_Metadata() {
			if (TServerMethods1_GetSubGrupo_Metadata != null) return TServerMethods1_GetSubGrupo_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetSubGrupo_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("UAP", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetSubGrupo_Metadata = tmp_TServerMethods1_GetSubGrupo_Metadata;
			return TServerMethods1_GetSubGrupo_Metadata;
		}
		public static class GetSubGrupoReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Identical sequence to GetGrupo, sent to the remote GetSubGrupo.
		 */
		public GetSubGrupoReturns GetSubGrupo(int Representante, int UAP) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetSubGrupo");
			cmd.prepare(get_TServerMethods1_GetSubGrupo_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Representante);
			cmd.getParameter(1).getValue().SetAsInt32(UAP);
			getConnection().execute(cmd);
			GetSubGrupoReturns ret = new GetSubGrupoReturns();
			ret.Erro = cmd.getParameter(2).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(3).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetColecao, with the two-integer-input layout.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetColecao_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetColecao_Metadata() {
			if (TServerMethods1_GetColecao_Metadata != null) return TServerMethods1_GetColecao_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetColecao_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("UAP", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetColecao_Metadata = tmp_TServerMethods1_GetColecao_Metadata;
			return TServerMethods1_GetColecao_Metadata;
		}
		public static class GetColecaoReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Same two-int request as GetCor, sent to the remote GetColecao; results come from slots 2
		 * and 3.
		 */
		public GetColecaoReturns GetColecao(int Representante, int UAP) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetColecao");
			cmd.prepare(get_TServerMethods1_GetColecao_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Representante);
			cmd.getParameter(1).getValue().SetAsInt32(UAP);
			getConnection().execute(cmd);
			GetColecaoReturns ret = new GetColecaoReturns();
			ret.Erro = cmd.getParameter(2).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(3).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetGrade: no inputs, just "Erro" and the table.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetGrade_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetGrade_Metadata() {
			if (TServerMethods1_GetGrade_Metadata != null) return TServerMethods1_GetGrade_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetGrade_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetGrade_Metadata = tmp_TServerMethods1_GetGrade_Metadata;
			return TServerMethods1_GetGrade_Metadata;
		}
		public static class GetGradeReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Like GetFormaPagto, takes no arguments and reads Erro from slot 0 and the table from
		 * slot 1.
		 */
		public GetGradeReturns GetGrade() throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetGrade");
			cmd.prepare(get_TServerMethods1_GetGrade_Metadata());
			getConnection().execute(cmd);
			GetGradeReturns ret = new GetGradeReturns();
			ret.Erro = cmd.getParameter(0).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(1).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetProduto, using the Representante/UAP pair of inputs.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetProduto_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetProduto_Metadata() {
			if (TServerMethods1_GetProduto_Metadata != null) return TServerMethods1_GetProduto_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetProduto_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("UAP", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetProduto_Metadata = tmp_TServerMethods1_GetProduto_Metadata;
			return TServerMethods1_GetProduto_Metadata;
		}
		public static class GetProdutoReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Same two-int request as GetCor; Representante goes first and UAP second, matching
		 * metadata entries 0 and 1.
		 */
		public GetProdutoReturns GetProduto(int Representante, int UAP) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetProduto");
			cmd.prepare(get_TServerMethods1_GetProduto_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Representante);
			cmd.getParameter(1).getValue().SetAsInt32(UAP);
			getConnection().execute(cmd);
			GetProdutoReturns ret = new GetProdutoReturns();
			ret.Erro = cmd.getParameter(2).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(3).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetPauta: a single "Representante" input.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetPauta_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetPauta_Metadata() {
			if (TServerMethods1_GetPauta_Metadata != null) return TServerMethods1_GetPauta_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetPauta_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetPauta_Metadata = tmp_TServerMethods1_GetPauta_Metadata;
			return TServerMethods1_GetPauta_Metadata;
		}
		public static class GetPautaReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Single-int table call: Representante into slot 0, Erro from 1, table from 2.
		 */
		public GetPautaReturns GetPauta(int Representante) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetPauta");
			cmd.prepare(get_TServerMethods1_GetPauta_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Representante);
			getConnection().execute(cmd);
			GetPautaReturns ret = new GetPautaReturns();
			ret.Erro = cmd.getParameter(1).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(2).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetPautaProdutoTamanho, with the Representante/UAP inputs.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetPautaProdutoTamanho_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetPautaProdutoTamanho_Metadata() {
			if (TServerMethods1_GetPautaProdutoTamanho_Metadata != null) return TServerMethods1_GetPautaProdutoTamanho_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetPautaProdutoTamanho_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("UAP", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetPautaProdutoTamanho_Metadata = tmp_TServerMethods1_GetPautaProdutoTamanho_Metadata;
			return TServerMethods1_GetPautaProdutoTamanho_Metadata;
		}
		public static class GetPautaProdutoTamanhoReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Same steps and indexes as GetProduto, sent to the remote GetPautaProdutoTamanho.
		 */
		public GetPautaProdutoTamanhoReturns GetPautaProdutoTamanho(int Representante, int UAP) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetPautaProdutoTamanho");
			cmd.prepare(get_TServerMethods1_GetPautaProdutoTamanho_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Representante);
			cmd.getParameter(1).getValue().SetAsInt32(UAP);
			getConnection().execute(cmd);
			GetPautaProdutoTamanhoReturns ret = new GetPautaProdutoTamanhoReturns();
			ret.Erro = cmd.getParameter(2).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(3).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetPautaProduto, with the Representante/UAP inputs.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetPautaProduto_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetPautaProduto_Metadata() {
			if (TServerMethods1_GetPautaProduto_Metadata != null) return TServerMethods1_GetPautaProduto_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetPautaProduto_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("UAP", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetPautaProduto_Metadata = tmp_TServerMethods1_GetPautaProduto_Metadata;
			return TServerMethods1_GetPautaProduto_Metadata;
		}
		public static class GetPautaProdutoReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Same two-int request as GetPautaProdutoTamanho, sent to the remote GetPautaProduto.
		 */
		public GetPautaProdutoReturns GetPautaProduto(int Representante, int UAP) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetPautaProduto");
			cmd.prepare(get_TServerMethods1_GetPautaProduto_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Representante);
			cmd.getParameter(1).getValue().SetAsInt32(UAP);
			getConnection().execute(cmd);
			GetPautaProdutoReturns ret = new GetPautaProdutoReturns();
			ret.Erro = cmd.getParameter(2).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(3).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetCliente; its second input entry is named "UAC" rather than "UAP".
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetCliente_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetCliente_Metadata() {
			if (TServerMethods1_GetCliente_Metadata != null) return TServerMethods1_GetCliente_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetCliente_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("UAC", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetCliente_Metadata = tmp_TServerMethods1_GetCliente_Metadata;
			return TServerMethods1_GetCliente_Metadata;
		}
		public static class GetClienteReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Two-int table call with UAC as the second argument. It goes into slot 1, and results are
		 * read from slots 2 and 3.
		 */
		public GetClienteReturns GetCliente(int Representante, int UAC) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetCliente");
			cmd.prepare(get_TServerMethods1_GetCliente_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Representante);
			cmd.getParameter(1).getValue().SetAsInt32(UAC);
			getConnection().execute(cmd);
			GetClienteReturns ret = new GetClienteReturns();
			ret.Erro = cmd.getParameter(2).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(3).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetEstado: one "Representante" input.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetEstado_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetEstado_Metadata() {
			if (TServerMethods1_GetEstado_Metadata != null) return TServerMethods1_GetEstado_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetEstado_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetEstado_Metadata = tmp_TServerMethods1_GetEstado_Metadata;
			return TServerMethods1_GetEstado_Metadata;
		}
		public static class GetEstadoReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Same single-int shape as GetPauta, sent to the remote GetEstado.
		 */
		public GetEstadoReturns GetEstado(int Representante) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetEstado");
			cmd.prepare(get_TServerMethods1_GetEstado_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Representante);
			getConnection().execute(cmd);
			GetEstadoReturns ret = new GetEstadoReturns();
			ret.Erro = cmd.getParameter(1).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(2).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetMunicipio: one "Representante" input.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetMunicipio_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetMunicipio_Metadata() {
			if (TServerMethods1_GetMunicipio_Metadata != null) return TServerMethods1_GetMunicipio_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetMunicipio_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetMunicipio_Metadata = tmp_TServerMethods1_GetMunicipio_Metadata;
			return TServerMethods1_GetMunicipio_Metadata;
		}
		public static class GetMunicipioReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Same single-int shape as GetEstado, sent to the remote GetMunicipio.
		 */
		public GetMunicipioReturns GetMunicipio(int Representante) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetMunicipio");
			cmd.prepare(get_TServerMethods1_GetMunicipio_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Representante);
			getConnection().execute(cmd);
			GetMunicipioReturns ret = new GetMunicipioReturns();
			ret.Erro = cmd.getParameter(1).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(2).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetUsuario, the longest list here: six inputs, then two named
		 * results and the table.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetUsuario_Metadata;
		/**
		 * Order is Contrato (string), Usuario (int), Senha (string), VersaoApp (string), Registrar
		 * (boolean), DispositivoOrigem (string), followed by CodErro (int), Erro (string) and the
		 * table at indexes 6, 7 and 8.
		 */
		private DSRESTParameterMetaData[] get_TServerMethods1_GetUsuario_Metadata() {
			if (TServerMethods1_GetUsuario_Metadata != null) return TServerMethods1_GetUsuario_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetUsuario_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Contrato", 1, 26, "string"),
				new DSRESTParameterMetaData("Usuario", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Senha", 1, 26, "string"),
				new DSRESTParameterMetaData("VersaoApp", 1, 26, "string"),
				new DSRESTParameterMetaData("Registrar", 1, 4, "Boolean"),
				new DSRESTParameterMetaData("DispositivoOrigem", 1, 26, "string"),
				new DSRESTParameterMetaData("CodErro", 2, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetUsuario_Metadata = tmp_TServerMethods1_GetUsuario_Metadata;
			return TServerMethods1_GetUsuario_Metadata;
		}
		/**
		 * The only table-result holder with an extra integer field, CodErro, which comes from slot
		 * 6.
		 */
		public static class GetUsuarioReturns {
			public int CodErro;
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Writes six mixed-type arguments and reads three results over a GET. Each setter matches
		 * the type of its metadata entry: SetAsString for the string slots, SetAsInt32 for Usuario
		 * and SetAsBoolean for Registrar.
		 */
		public GetUsuarioReturns GetUsuario(String Contrato, int Usuario, String Senha, String VersaoApp, boolean Registrar, String DispositivoOrigem) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetUsuario");
			cmd.prepare(get_TServerMethods1_GetUsuario_Metadata());
			// Slots 0 to 5 are filled in declaration order. Any change to the parameter list must
			// move these indexes and the metadata together.
			cmd.getParameter(0).getValue().SetAsString(Contrato);
			cmd.getParameter(1).getValue().SetAsInt32(Usuario);
			cmd.getParameter(2).getValue().SetAsString(Senha);
			cmd.getParameter(3).getValue().SetAsString(VersaoApp);
			// The only boolean input in this class; it is written with SetAsBoolean to match the
			// "Registrar" entry at index 4.
			cmd.getParameter(4).getValue().SetAsBoolean(Registrar);
			// DispositivoOrigem is sent as a string here, whereas GetSituacaoPedidoMovimento and
			// the SetUltimaAtualizacao calls send a parameter of the same name as an int.
			cmd.getParameter(5).getValue().SetAsString(DispositivoOrigem);
			getConnection().execute(cmd);
			GetUsuarioReturns ret = new GetUsuarioReturns();
			// Six inputs place the first result at index 6: CodErro as an int, then Erro at 7 and
			// the table at 8.
			ret.CodErro = cmd.getParameter(6).getValue().GetAsInt32();
			ret.Erro = cmd.getParameter(7).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(8).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetFaturamentoVendas: an integer followed by two string inputs.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetFaturamentoVendas_Metadata;
		/**
		 * "DataInicial" and "DataFinal" are string entries, not date-time ones, so the dates
		 * travel as text in whatever format the caller supplies.
		 */
		private DSRESTParameterMetaData[] get_TServerMethods1_GetFaturamentoVendas_Metadata() {
			if (TServerMethods1_GetFaturamentoVendas_Metadata != null) return TServerMethods1_GetFaturamentoVendas_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetFaturamentoVendas_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("DataInicial", 1, 26, "string"),
				new DSRESTParameterMetaData("DataFinal", 1, 26, "string"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetFaturamentoVendas_Metadata = tmp_TServerMethods1_GetFaturamentoVendas_Metadata;
			return TServerMethods1_GetFaturamentoVendas_Metadata;
		}
		public static class GetFaturamentoVendasReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Sends Representante and two date strings over a GET. No date parsing or formatting
		 * happens here, so the caller decides the text format.
		 */
		public GetFaturamentoVendasReturns GetFaturamentoVendas(int Representante, String DataInicial, String DataFinal) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetFaturamentoVendas");
			cmd.prepare(get_TServerMethods1_GetFaturamentoVendas_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Representante);
			cmd.getParameter(1).getValue().SetAsString(DataInicial);
			cmd.getParameter(2).getValue().SetAsString(DataFinal);
			getConnection().execute(cmd);
			GetFaturamentoVendasReturns ret = new GetFaturamentoVendasReturns();
			// Three inputs put Erro at index 3 and the table at 4.
			ret.Erro = cmd.getParameter(3).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(4).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetFaturamentoProdutos, with the same int-plus-two-strings layout as
		 * GetFaturamentoVendas.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetFaturamentoProdutos_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetFaturamentoProdutos_Metadata() {
			if (TServerMethods1_GetFaturamentoProdutos_Metadata != null) return TServerMethods1_GetFaturamentoProdutos_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetFaturamentoProdutos_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("DataInicial", 1, 26, "string"),
				new DSRESTParameterMetaData("DataFinal", 1, 26, "string"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetFaturamentoProdutos_Metadata = tmp_TServerMethods1_GetFaturamentoProdutos_Metadata;
			return TServerMethods1_GetFaturamentoProdutos_Metadata;
		}
		public static class GetFaturamentoProdutosReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Same steps and indexes as GetFaturamentoVendas, sent to the remote
		 * GetFaturamentoProdutos.
		 */
		public GetFaturamentoProdutosReturns GetFaturamentoProdutos(int Representante, String DataInicial, String DataFinal) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetFaturamentoProdutos");
			cmd.prepare(get_TServerMethods1_GetFaturamentoProdutos_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Representante);
			cmd.getParameter(1).getValue().SetAsString(DataInicial);
			cmd.getParameter(2).getValue().SetAsString(DataFinal);
			getConnection().execute(cmd);
			GetFaturamentoProdutosReturns ret = new GetFaturamentoProdutosReturns();
			ret.Erro = cmd.getParameter(3).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(4).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetHistoricoCliente: an integer "Representante", then string "Tipo"
		 * and "Documento".
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetHistoricoCliente_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetHistoricoCliente_Metadata() {
			if (TServerMethods1_GetHistoricoCliente_Metadata != null) return TServerMethods1_GetHistoricoCliente_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetHistoricoCliente_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Tipo", 1, 26, "string"),
				new DSRESTParameterMetaData("Documento", 1, 26, "string"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetHistoricoCliente_Metadata = tmp_TServerMethods1_GetHistoricoCliente_Metadata;
			return TServerMethods1_GetHistoricoCliente_Metadata;
		}
		public static class GetHistoricoClienteReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Writes one int and two strings into slots 0 to 2, then reads Erro from 3 and the table
		 * from 4.
		 */
		public GetHistoricoClienteReturns GetHistoricoCliente(int Representante, String Tipo, String Documento) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetHistoricoCliente");
			cmd.prepare(get_TServerMethods1_GetHistoricoCliente_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Representante);
			// Tipo and Documento are passed as strings exactly as received.
			cmd.getParameter(1).getValue().SetAsString(Tipo);
			cmd.getParameter(2).getValue().SetAsString(Documento);
			getConnection().execute(cmd);
			GetHistoricoClienteReturns ret = new GetHistoricoClienteReturns();
			ret.Erro = cmd.getParameter(3).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(4).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetHistoricoClienteColecao, with the same three-input layout as
		 * GetHistoricoCliente.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetHistoricoClienteColecao_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetHistoricoClienteColecao_Metadata() {
			if (TServerMethods1_GetHistoricoClienteColecao_Metadata != null) return TServerMethods1_GetHistoricoClienteColecao_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetHistoricoClienteColecao_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Tipo", 1, 26, "string"),
				new DSRESTParameterMetaData("Documento", 1, 26, "string"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetHistoricoClienteColecao_Metadata = tmp_TServerMethods1_GetHistoricoClienteColecao_Metadata;
			return TServerMethods1_GetHistoricoClienteColecao_Metadata;
		}
		public static class GetHistoricoClienteColecaoReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Same steps and indexes as GetHistoricoCliente, sent to the remote
		 * GetHistoricoClienteColecao.
		 */
		public GetHistoricoClienteColecaoReturns GetHistoricoClienteColecao(int Representante, String Tipo, String Documento) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetHistoricoClienteColecao");
			cmd.prepare(get_TServerMethods1_GetHistoricoClienteColecao_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Representante);
			cmd.getParameter(1).getValue().SetAsString(Tipo);
			cmd.getParameter(2).getValue().SetAsString(Documento);
			getConnection().execute(cmd);
			GetHistoricoClienteColecaoReturns ret = new GetHistoricoClienteColecaoReturns();
			ret.Erro = cmd.getParameter(3).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(4).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetHistoricoClientePedidoVenda, with the same three-input layout.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetHistoricoClientePedidoVenda_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetHistoricoClientePedidoVenda_Metadata() {
			if (TServerMethods1_GetHistoricoClientePedidoVenda_Metadata != null) return TServerMethods1_GetHistoricoClientePedidoVenda_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetHistoricoClientePedidoVenda_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Tipo", 1, 26, "string"),
				new DSRESTParameterMetaData("Documento", 1, 26, "string"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetHistoricoClientePedidoVenda_Metadata = tmp_TServerMethods1_GetHistoricoClientePedidoVenda_Metadata;
			return TServerMethods1_GetHistoricoClientePedidoVenda_Metadata;
		}
		public static class GetHistoricoClientePedidoVendaReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Same steps and indexes as GetHistoricoCliente, sent to the remote
		 * GetHistoricoClientePedidoVenda.
		 */
		public GetHistoricoClientePedidoVendaReturns GetHistoricoClientePedidoVenda(int Representante, String Tipo, String Documento) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetHistoricoClientePedidoVenda");
			cmd.prepare(get_TServerMethods1_GetHistoricoClientePedidoVenda_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Representante);
			cmd.getParameter(1).getValue().SetAsString(Tipo);
			cmd.getParameter(2).getValue().SetAsString(Documento);
			getConnection().execute(cmd);
			GetHistoricoClientePedidoVendaReturns ret = new GetHistoricoClientePedidoVendaReturns();
			ret.Erro = cmd.getParameter(3).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(4).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetSituacaoPedidoMovimento: three integer inputs, including
		 * "DispositivoOrigem" typed as an integer.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetSituacaoPedidoMovimento_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetSituacaoPedidoMovimento_Metadata() {
			if (TServerMethods1_GetSituacaoPedidoMovimento_Metadata != null) return TServerMethods1_GetSituacaoPedidoMovimento_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetSituacaoPedidoMovimento_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("DispositivoOrigem", 1, 6, "Integer"),
				new DSRESTParameterMetaData("UAM", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetSituacaoPedidoMovimento_Metadata = tmp_TServerMethods1_GetSituacaoPedidoMovimento_Metadata;
			return TServerMethods1_GetSituacaoPedidoMovimento_Metadata;
		}
		public static class GetSituacaoPedidoMovimentoReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Writes three ints into slots 0 to 2 in the order Representante, DispositivoOrigem, UAM,
		 * then reads Erro from slot 3 and the table from slot 4.
		 */
		public GetSituacaoPedidoMovimentoReturns GetSituacaoPedidoMovimento(int Representante, int DispositivoOrigem, int UAM) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetSituacaoPedidoMovimento");
			cmd.prepare(get_TServerMethods1_GetSituacaoPedidoMovimento_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Representante);
			cmd.getParameter(1).getValue().SetAsInt32(DispositivoOrigem);
			cmd.getParameter(2).getValue().SetAsInt32(UAM);
			getConnection().execute(cmd);
			GetSituacaoPedidoMovimentoReturns ret = new GetSituacaoPedidoMovimentoReturns();
			ret.Erro = cmd.getParameter(3).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(4).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for SetUltimaAtualizacaoProduto: three integer inputs and a single
		 * "Erro" result, with no table entry.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_SetUltimaAtualizacaoProduto_Metadata;
		/**
		 * Here the first input is "Uap" and "Representante" comes second, the reverse of the Get
		 * calls, where Representante is always at index 0.
		 */
		private DSRESTParameterMetaData[] get_TServerMethods1_SetUltimaAtualizacaoProduto_Metadata() {
			if (TServerMethods1_SetUltimaAtualizacaoProduto_Metadata != null) return TServerMethods1_SetUltimaAtualizacaoProduto_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_SetUltimaAtualizacaoProduto_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Uap", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("DispositivoOrigem", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string")
			};
			TServerMethods1_SetUltimaAtualizacaoProduto_Metadata = tmp_TServerMethods1_SetUltimaAtualizacaoProduto_Metadata;
			return TServerMethods1_SetUltimaAtualizacaoProduto_Metadata;
		}
		/**
		 * Holder with only the error text, since this call's metadata has no table entry.
		 */
		public static class SetUltimaAtualizacaoProdutoReturns {
			public String Erro;
		}
		
		/**
		 * Sends three ints over a GET, not a POST, even though the method is named as a setter.
		 * Argument order is Uap, Representante, DispositivoOrigem, matching slots 0 to 2.
		 */
		public SetUltimaAtualizacaoProdutoReturns SetUltimaAtualizacaoProduto(int Uap, int Representante, int DispositivoOrigem) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.SetUltimaAtualizacaoProduto");
			cmd.prepare(get_TServerMethods1_SetUltimaAtualizacaoProduto_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Uap);
			cmd.getParameter(1).getValue().SetAsInt32(Representante);
			cmd.getParameter(2).getValue().SetAsInt32(DispositivoOrigem);
			getConnection().execute(cmd);
			SetUltimaAtualizacaoProdutoReturns ret = new SetUltimaAtualizacaoProdutoReturns();
			// Erro is the fourth and last entry, so it is read from index 3; it is the call's only
			// result.
			ret.Erro = cmd.getParameter(3).getValue().GetAsString();
			return ret;
		}
		/**
		 * Cached metadata for SetUltimaAtualizacaoColaborador, with the same three-int-plus-Erro
		 * layout led by "Uac".
		 */
		private DSRESTParameterMetaData[] TServerMethods1_SetUltimaAtualizacaoColaborador_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_SetUltimaAtualizacaoColaborador_Metadata() {
			if (TServerMethods1_SetUltimaAtualizacaoColaborador_Metadata != null) return TServerMethods1_SetUltimaAtualizacaoColaborador_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_SetUltimaAtualizacaoColaborador_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Uac", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("DispositivoOrigem", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string")
			};
			TServerMethods1_SetUltimaAtualizacaoColaborador_Metadata = tmp_TServerMethods1_SetUltimaAtualizacaoColaborador_Metadata;
			return TServerMethods1_SetUltimaAtualizacaoColaborador_Metadata;
		}
		public static class SetUltimaAtualizacaoColaboradorReturns {
			public String Erro;
		}
		
		/**
		 * Same steps as SetUltimaAtualizacaoProduto with Uac in slot 0. Representante sits in slot
		 * 1, so passing arguments in Get-call order would swap two ints silently.
		 */
		public SetUltimaAtualizacaoColaboradorReturns SetUltimaAtualizacaoColaborador(int Uac, int Representante, int DispositivoOrigem) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.SetUltimaAtualizacaoColaborador");
			cmd.prepare(get_TServerMethods1_SetUltimaAtualizacaoColaborador_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Uac);
			cmd.getParameter(1).getValue().SetAsInt32(Representante);
			cmd.getParameter(2).getValue().SetAsInt32(DispositivoOrigem);
			getConnection().execute(cmd);
			SetUltimaAtualizacaoColaboradorReturns ret = new SetUltimaAtualizacaoColaboradorReturns();
			ret.Erro = cmd.getParameter(3).getValue().GetAsString();
			return ret;
		}
		/**
		 * Cached metadata for SetUltimaAtualizacaoMovimento, with the three-int-plus-Erro layout
		 * led by "Uam".
		 */
		private DSRESTParameterMetaData[] TServerMethods1_SetUltimaAtualizacaoMovimento_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_SetUltimaAtualizacaoMovimento_Metadata() {
			if (TServerMethods1_SetUltimaAtualizacaoMovimento_Metadata != null) return TServerMethods1_SetUltimaAtualizacaoMovimento_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_SetUltimaAtualizacaoMovimento_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Uam", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("DispositivoOrigem", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string")
			};
			TServerMethods1_SetUltimaAtualizacaoMovimento_Metadata = tmp_TServerMethods1_SetUltimaAtualizacaoMovimento_Metadata;
			return TServerMethods1_SetUltimaAtualizacaoMovimento_Metadata;
		}
		public static class SetUltimaAtualizacaoMovimentoReturns {
			public String Erro;
		}
		
		/**
		 * Same steps and indexes as SetUltimaAtualizacaoProduto, with Uam in slot 0 and Erro read
		 * from slot 3.
		 */
		public SetUltimaAtualizacaoMovimentoReturns SetUltimaAtualizacaoMovimento(int Uam, int Representante, int DispositivoOrigem) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.SetUltimaAtualizacaoMovimento");
			cmd.prepare(get_TServerMethods1_SetUltimaAtualizacaoMovimento_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Uam);
			cmd.getParameter(1).getValue().SetAsInt32(Representante);
			cmd.getParameter(2).getValue().SetAsInt32(DispositivoOrigem);
			getConnection().execute(cmd);
			SetUltimaAtualizacaoMovimentoReturns ret = new SetUltimaAtualizacaoMovimentoReturns();
			ret.Erro = cmd.getParameter(3).getValue().GetAsString();
			return ret;
		}
		/**
		 * Cached metadata for GetPack: no inputs, just Erro and the table.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetPack_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetPack_Metadata() {
			if (TServerMethods1_GetPack_Metadata != null) return TServerMethods1_GetPack_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetPack_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetPack_Metadata = tmp_TServerMethods1_GetPack_Metadata;
			return TServerMethods1_GetPack_Metadata;
		}
		public static class GetPackReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Same no-argument steps as GetGrade: Erro from slot 0, table from slot 1.
		 */
		public GetPackReturns GetPack() throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetPack");
			cmd.prepare(get_TServerMethods1_GetPack_Metadata());
			getConnection().execute(cmd);
			GetPackReturns ret = new GetPackReturns();
			ret.Erro = cmd.getParameter(0).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(1).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for GetPautaProdutoPack: Representante and "UAT" as inputs, then Erro
		 * and the table.
		 */
		private DSRESTParameterMetaData[] TServerMethods1_GetPautaProdutoPack_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_GetPautaProdutoPack_Metadata() {
			if (TServerMethods1_GetPautaProdutoPack_Metadata != null) return TServerMethods1_GetPautaProdutoPack_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_GetPautaProdutoPack_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("UAT", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string"),
				new DSRESTParameterMetaData("", 4, 23, "TDBXReader")
			};
			TServerMethods1_GetPautaProdutoPack_Metadata = tmp_TServerMethods1_GetPautaProdutoPack_Metadata;
			return TServerMethods1_GetPautaProdutoPack_Metadata;
		}
		public static class GetPautaProdutoPackReturns {
			public String Erro;
			public TDBXReader returnValue;
		}
		
		/**
		 * Two-int table call with UAT second. The inputs fill slots 0 and 1, and the results come
		 * from 2 and 3.
		 */
		public GetPautaProdutoPackReturns GetPautaProdutoPack(int Representante, int UAT) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.GetPautaProdutoPack");
			cmd.prepare(get_TServerMethods1_GetPautaProdutoPack_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Representante);
			cmd.getParameter(1).getValue().SetAsInt32(UAT);
			getConnection().execute(cmd);
			GetPautaProdutoPackReturns ret = new GetPautaProdutoPackReturns();
			ret.Erro = cmd.getParameter(2).getValue().GetAsString();
			ret.returnValue = (TDBXReader) cmd.getParameter(3).getValue().GetAsTable();
			return ret;
		}
		/**
		 * Cached metadata for SetUltimaAtualizacaoPack, with the three-int-plus-Erro layout led by
		 * "Uat".
		 */
		private DSRESTParameterMetaData[] TServerMethods1_SetUltimaAtualizacaoPack_Metadata;
		private DSRESTParameterMetaData[] get_TServerMethods1_SetUltimaAtualizacaoPack_Metadata() {
			if (TServerMethods1_SetUltimaAtualizacaoPack_Metadata != null) return TServerMethods1_SetUltimaAtualizacaoPack_Metadata;
			DSRESTParameterMetaData[] tmp_TServerMethods1_SetUltimaAtualizacaoPack_Metadata= new DSRESTParameterMetaData[] {
				new DSRESTParameterMetaData("Uat", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Representante", 1, 6, "Integer"),
				new DSRESTParameterMetaData("DispositivoOrigem", 1, 6, "Integer"),
				new DSRESTParameterMetaData("Erro", 2, 26, "string")
			};
			TServerMethods1_SetUltimaAtualizacaoPack_Metadata = tmp_TServerMethods1_SetUltimaAtualizacaoPack_Metadata;
			return TServerMethods1_SetUltimaAtualizacaoPack_Metadata;
		}
		public static class SetUltimaAtualizacaoPackReturns {
			public String Erro;
		}
		
		/**
		 * Same steps as the other SetUltimaAtualizacao calls: Uat, Representante and
		 * DispositivoOrigem fill slots 0 to 2 over a GET, and only Erro comes back, from slot 3.
		 */
		public SetUltimaAtualizacaoPackReturns SetUltimaAtualizacaoPack(int Uat, int Representante, int DispositivoOrigem) throws DBXException {
			DSRESTCommand cmd = getConnection().CreateCommand();
			cmd.setRequestType(DSHTTPRequestType.GET);
			cmd.setText("TServerMethods1.SetUltimaAtualizacaoPack");
			cmd.prepare(get_TServerMethods1_SetUltimaAtualizacaoPack_Metadata());
			cmd.getParameter(0).getValue().SetAsInt32(Uat);
			cmd.getParameter(1).getValue().SetAsInt32(Representante);
			cmd.getParameter(2).getValue().SetAsInt32(DispositivoOrigem);
			getConnection().execute(cmd);
			SetUltimaAtualizacaoPackReturns ret = new SetUltimaAtualizacaoPackReturns();
			ret.Erro = cmd.getParameter(3).getValue().GetAsString();
			return ret;
		}
			
	}
	
	
}
