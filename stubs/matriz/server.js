// Stand-in for the head office ("matriz") Delphi DataSnap REST server, TServerMethods1, that the app
// reaches through com.lanronia.javaandroid.DSProxy. Speaks the DataSnap REST form of DSRESTConnection,
// answers from dados.json (beside this file) and keeps what the app sends (orders, counters) in
// estado.json.
// Node built-ins only. Env: MATRIZ_PORT (8211), MATRIZ_HOST (127.0.0.1), MATRIZ_USUARIO (smart),
// MATRIZ_SENHA (the password ServicoDataSnap sets), MATRIZ_DADOS, MATRIZ_ESTADO (file paths).
'use strict';

const http = require('http');
const fs = require('fs');
const path = require('path');

const PORT = Number(process.env.MATRIZ_PORT || 8211);
const HOST = process.env.MATRIZ_HOST || '127.0.0.1';
const USUARIO = process.env.MATRIZ_USUARIO || 'smart';
const SENHA = process.env.MATRIZ_SENHA || '<PASSWORD>';
const DADOS = process.env.MATRIZ_DADOS || path.join(__dirname, 'dados.json');
const ESTADO = process.env.MATRIZ_ESTADO || path.join(__dirname, 'estado.json');
const VERSAO = '2201801';

// DBX type codes in the table headers: string 26, Int32 6, decimal (BCD) 8, dates are text (26)
const T = { s: 26, i: 6, n: 8, d: 26, b: 4 };

const db = JSON.parse(fs.readFileSync(DADOS, 'utf8'));
let estado = { contadores: {}, registros: {}, pedidos: [], clientesNovos: [] };
if (fs.existsSync(ESTADO)) estado = Object.assign(estado, JSON.parse(fs.readFileSync(ESTADO, 'utf8')));
db.clientes = db.clientes.concat(estado.clientesNovos);

function gravarEstado() {
  fs.writeFileSync(ESTADO + '.tmp', JSON.stringify(estado, null, 1));
  fs.renameSync(ESTADO + '.tmp', ESTADO);
}

// ---------- small helpers ----------
const pad = (n, w = 2) => String(n).padStart(w, '0');
const r2 = (x) => Math.round(x * 100) / 100;
const r4 = (x) => Math.round(x * 10000) / 10000;
const soma = (a) => a.reduce((t, x) => t + (Number(x) || 0), 0);
const digitos = (s) => String(s || '').replace(/\D/g, '');

function hoje() { const d = new Date(); d.setHours(0, 0, 0, 0); return d; }
function diasDeHoje(n) { const d = hoje(); d.setDate(d.getDate() + n); return d; }
function fmtData(d) { return pad(d.getDate()) + '/' + pad(d.getMonth() + 1) + '/' + d.getFullYear(); }
function fmtDataHora(d) { return fmtData(d) + ' ' + pad(d.getHours()) + ':' + pad(d.getMinutes()) + ':' + pad(d.getSeconds()); }
// data value: number = days from today, "dd/MM/yyyy" text, null/"" = no date
function paraData(v) {
  if (v === null || v === undefined || v === '') return null;
  if (typeof v === 'number') return diasDeHoje(v);
  const m = /^(\d{2})\/(\d{2})\/(\d{4})/.exec(String(v));
  if (!m) return null;
  const d = new Date(Number(m[3]), Number(m[2]) - 1, Number(m[1]));
  return d.getDate() === Number(m[1]) && d.getMonth() === Number(m[2]) - 1 ? d : null;
}
const textoData = (v) => { const d = paraData(v); return d ? fmtData(d) : ''; };
const diasEntre = (a, b) => Math.round((b - a) / 86400000);

// Builds a column-wise table. cols: "NAME:t NAME:t ..." (t = s string, i integer, n decimal, d date text)
function tabela(cols, linhas) {
  const spec = cols.trim().split(/\s+/).map((c) => c.split(':'));
  const t = { table: spec.map(([nome, tipo]) => [nome, T[tipo]]) };
  for (const [nome, tipo] of spec) {
    t[nome] = linhas.map((l) => {
      const v = l[nome];
      if (tipo === 's') return v === null || v === undefined ? '' : String(v);
      if (tipo === 'd') return textoData(v);
      if (tipo === 'i') return Math.trunc(Number(v) || 0);
      return r4(Number(v) || 0);
    });
  }
  return t;
}
const seq = (pref, n) => Array.from({ length: n }, (_, k) => pref + pad(k + 1)).join(' ');

// ---------- lookups ----------
const repPorCodigo = (cod) => db.representantes.find((r) => r.codigo === cod);
const modelo = (ccp) => db.modelos.find((m) => m.MDL_CCP === ccp);
const produto = (cod) => db.produtos.find((p) => p.PRO_COD === cod);
const grade = (cod) => db.grades.find((g) => g[0] === cod);
const cor = (cod) => db.cores.find((c) => c[0] === cod);
const colecao = (cod) => db.colecoes.find((c) => c[0] === cod);
const municipio = (cod) => db.municipios.find((m) => m[0] === cod);
const pauta = (cod) => db.pautas.find((p) => p.EPT_PAT === cod);
const clientePorCod = (cod) => db.clientes.find((c) => c.COD === cod);

function pautasDoRep(rep) { return rep.pautas.map(pauta).filter(Boolean); }
function modelosDoRep(rep) {
  const s = new Set();
  for (const p of pautasDoRep(rep)) p.modelos.forEach((m) => s.add(m));
  return s;
}
function produtosDoRep(rep) { const ms = modelosDoRep(rep); return db.produtos.filter((p) => ms.has(p.MDL_CCP)); }
function municipiosDoRep(rep) { return db.municipios.filter((m) => rep.estados.includes(m[2])); }
function clientesDoRep(rep) { return db.clientes.filter((c) => c.REP === rep.codigo); }

function contadores(rep, disp) {
  const k = rep + ':' + normDisp(disp);
  return estado.contadores[k] || (estado.contadores[k] = { UAP: 0, UAC: 0, UAM: 0, UAK: 0 });
}
function normDisp(d) { const s = String(d).trim(); return /^-?\d+$/.test(s) ? String(parseInt(s, 10)) : s; }
function proximoContador() {
  let m = 0;
  const ver = (x) => { if (Number(x) > m) m = Number(x); };
  db.cores.forEach((c) => ver(c[2])); db.grupos.forEach((g) => ver(g[2])); db.subgrupos.forEach((s) => ver(s[3]));
  db.colecoes.forEach((c) => ver(c[2])); db.produtos.forEach((p) => ver(p.uat)); db.pautas.forEach((p) => ver(p.uat));
  db.precosPack.forEach((p) => ver(p[6])); db.clientes.forEach((c) => ver(c.uat)); estado.pedidos.forEach((p) => ver(p.PED_UAT));
  return m + 1;
}

// Product row as GetProduto sends it
function linhaProduto(p) {
  const m = modelo(p.MDL_CCP);
  const g = grade(m.grd);
  const c = cor(p.cor);
  const l = {
    PRO_COD: p.PRO_COD, PRO_CCP: p.MDL_CCP + '.' + pad(p.cor), PRO_NOM: (m.nome + ' ' + c[1]).slice(0, 60),
    PRO_APE: (m.MDL_CCP + ' ' + c[1]).slice(0, 15), PRO_UND: m.und, PRO_SIT: p.sit, MDL_CCP: m.MDL_CCP, PRO_MDL: m.PRO_MDL,
    PRO_COR: p.cor, PRO_GRD: m.grd, PRO_QMR: m.qmr, PRO_ESR: m.esr, PRO_SGR: m.sgr, PRO_GRU: m.gru, PRO_CLO: m.clo, PRO_UAT: p.uat,
  };
  for (let k = 1; k <= 14; k++) l['PRO_G' + pad(k)] = k <= g[2].length && !(p.inativos || []).includes(k) ? 'S' : 'N';
  return l;
}
function linhaEstoque(p) {
  const l = { PRO_COD: p.PRO_COD };
  for (let k = 1; k <= 14; k++) l['PRL_Q' + pad(k)] = p.estoque[k - 1] || 0;
  return l;
}

// Price rows: size 0 (base) for every product of the pauta's models, and one per size slot with an acrescimo
function precos(pautas) {
  const base = [], tam = [];
  for (const pt of pautas) {
    for (const ccp of pt.modelos) {
      const m = modelo(ccp);
      for (const p of db.produtos.filter((x) => x.MDL_CCP === ccp)) {
        const uat = Math.max(p.uat, pt.uat);
        const sit = p.sit === 'A' && pt.EPT_SIT === 'A' ? 'A' : 'I';
        const prv = r2(m.preco * pt.fator);
        base.push({ PPT_PAT: pt.EPT_PAT, PPT_PRO: p.PRO_COD, PPT_PRV: prv, PPT_PRP: pt.promo ? r2(prv * 0.9) : 0, PPT_SIT: sit, PPT_UAT: uat });
        for (const [slot, acr] of Object.entries(m.acrescimo)) {
          const v = r2((m.preco + acr) * pt.fator);
          tam.push({ PPT_PAT: pt.EPT_PAT, PPT_PRO: p.PRO_COD, PPT_TAM: Number(slot), PPT_PRV: v, PPT_PRP: pt.promo ? r2(v * 0.9) : 0, SIT: sit, PPT_UAT: uat });
        }
      }
    }
  }
  return { base, tam };
}

// ---------- movements (invoices/orders) ----------
function qtdItem(it) { return soma(it[2]); }
function totaisMov(mv) {
  const top = r2(soma(mv.itens.map((it) => qtdItem(it) * it[1])));
  return { QUANTIDADE: soma(mv.itens.map(qtdItem)), MOV_TOP: top, MOV_TOT: r2(top + (mv.acr || 0) - (mv.des || 0)) };
}
const faturado = (mv) => paraData(mv.dtf) !== null;
const valido = (mv) => mv.sts !== 'I' && mv.sts !== 'R';

function intervalo(ini, fim) {
  const a = paraData(ini), b = paraData(fim);
  if (!a || !/^\d{2}\/\d{2}\/\d{4}$/.test(ini)) return { erro: 'Data inicial invalida: ' + ini };
  if (!b || !/^\d{2}\/\d{2}\/\d{4}$/.test(fim)) return { erro: 'Data final invalida: ' + fim };
  if (a > b) return { erro: 'Data inicial maior que a data final.' };
  return { a, b };
}
function vendasFaturadas(rep, a, b) {
  return db.movimentos.filter((mv) => mv.REP === rep.codigo && mv.tipo === 'V' && faturado(mv) && valido(mv) &&
    paraData(mv.dtf) >= a && paraData(mv.dtf) <= b);
}

function clienteDoDocumento(rep, tipo, doc) {
  return clientesDoRep(rep).find((c) => digitos(c.COL_INF) === digitos(doc) &&
    (!tipo || String(c.COL_TIP).toUpperCase() === String(tipo).toUpperCase()));
}
function pedidosDoCliente(c) {
  return estado.pedidos.filter((p) => p.REP === c.REP && p.CLI_TIP === c.COL_TIP && digitos(p.CLI_INF) === digitos(c.COL_INF));
}
function ultimoPedido(c) {
  const datas = db.movimentos.filter((mv) => mv.CLI === c.COD && mv.tipo === 'V').map((mv) => paraData(mv.dte))
    .concat(pedidosDoCliente(c).map((p) => paraData(p.PED_DTE))).filter(Boolean);
  return datas.length ? fmtData(new Date(Math.max(...datas))) : '';
}

// ---------- the methods ----------
// in: input parameters [name, type]; out: output parameters before the reader; fn returns the values
const COLS_CLIENTE = 'COL_COD:i COL_TIP:s COL_INF:s COL_APE:s COL_RAZ:s COL_NMF:s COL_INE:s COL_INM:s COL_END:s COL_NRO:i ' +
  'COL_CPL:s COL_BAI:s COL_CEP:s COL_DDD:s COL_FON:s COL_DDC:s COL_CEL:s COL_EMA:s COL_WEB:s COL_CON:s COL_ICM:s CLI_OB1:s ' +
  'CLI_OB2:s CLI_EEN:s CLI_ENU:i CLI_ECP:s CLI_EBA:s CLI_ECE:s CLI_EMU:i CLI_CEN:s CLI_CNU:i CLI_CCP:s CLI_CBA:s CLI_CCE:s ' +
  'CLI_CMU:i CLI_CPP:s COL_CXP:s CLI_DTI:d COL_DTI:d ULTIMO_PEDIDO:d CLR_SIT:s COL_MUN:i COL_UAC:i';
const COLS_USUARIO = 'COL_APE:s COL_EMA:s PRS_GLIC:s UAM:i UAP:i UAC:i UAK:i PRR_VED:s PRR_CFV:s PRR_CFP:s PRR_CHC:s RPP_BCL:s ' +
  'RPP_BCLC:s RPP_CGF:s RPP_CPA:s RPP_ACR:s RPP_ERDE:s RPP_COR:s RPP_ESR:s RPP_ERDA:s RPP_DBP:i RPP_DDC:i RPP_ODE:s RPP_EFC:s ' +
  'RPP_EFG:s RPP_EFS:s RPP_EML:s RPP_BCR:s VERSAO:s';
const COLS_ESTOQUE = 'PRO_COD:i ' + seq('PRL_Q', 14).replace(/(\S+)/g, '$1:i');
const COLS_PRODUTO = 'PRO_COD:i PRO_CCP:s PRO_NOM:s PRO_APE:s PRO_UND:s PRO_SIT:s MDL_CCP:s PRO_MDL:i PRO_COR:i PRO_GRD:i ' +
  seq('PRO_G', 14).replace(/(\S+)/g, '$1:s') + ' PRO_QMR:i PRO_ESR:s PRO_SGR:i PRO_GRU:i PRO_CLO:i PRO_UAT:i';
const REP = ['Representante', 'i'];
const SEM_REP = (cols) => ['Representante nao encontrado.', tabela(cols, [])];

// Wraps a method of the representative: unknown code -> Erro text and an empty table of the same columns
function doRep(cols, fn) {
  return (codigo, ...resto) => {
    const rep = repPorCodigo(codigo);
    if (!rep) return SEM_REP(cols);
    return ['', tabela(cols, fn(rep, ...resto))];
  };
}
function porPauta(cols, fn) {
  return (cod) => {
    const pt = pauta(cod);
    return [pt ? '' : 'Pauta ' + cod + ' nao encontrada.', tabela(cols, pt ? fn(pt) : [])];
  };
}
function setContador(campo) {
  return (valor, codigo, disp) => {
    if (!repPorCodigo(codigo)) return ['Representante nao encontrado.'];
    contadores(codigo, disp)[campo] = valor;
    gravarEstado();
    return [''];
  };
}

const METODOS = {
  GetEstado: { in: [REP], out: ['Erro'], fn: doRep('EST_SIG:s EST_NOM:s', (rep) =>
    db.estados.filter((e) => rep.estados.includes(e[0])).map((e) => ({ EST_SIG: e[0], EST_NOM: e[1] }))) },

  GetMunicipio: { in: [REP], out: ['Erro'], fn: doRep('MUN_COD:i MUN_NOM:s MUN_EST:s', (rep) =>
    municipiosDoRep(rep).map((m) => ({ MUN_COD: m[0], MUN_NOM: m[1], MUN_EST: m[2] }))) },

  GetCliente: { in: [REP, ['UAC', 'i']], out: ['Erro'], fn: doRep(COLS_CLIENTE, (rep, uac) =>
    clientesDoRep(rep).filter((c) => c.uat > uac).map((c) => Object.assign({}, c, { COL_COD: c.COD, COL_UAC: c.uat, ULTIMO_PEDIDO: ultimoPedido(c) }))) },

  GetCor: { in: [REP, ['UAP', 'i']], out: ['Erro'], fn: doRep('COR_COD:i COR_NOM:s', (rep, uap) => {
    const usadas = new Set(produtosDoRep(rep).map((p) => p.cor));
    return db.cores.filter((c) => usadas.has(c[0]) && c[2] > uap).map((c) => ({ COR_COD: c[0], COR_NOM: c[1] }));
  }) },

  GetGrupo: { in: [REP, ['UAP', 'i']], out: ['Erro'], fn: doRep('GRU_COD:i GRU_NOM:s', (rep, uap) => {
    const usados = new Set(produtosDoRep(rep).map((p) => modelo(p.MDL_CCP).gru));
    return db.grupos.filter((g) => usados.has(g[0]) && g[2] > uap).map((g) => ({ GRU_COD: g[0], GRU_NOM: g[1] }));
  }) },

  GetSubGrupo: { in: [REP, ['UAP', 'i']], out: ['Erro'], fn: doRep('SGR_COD:i SGR_GRU:i SGR_NOM:s', (rep, uap) => {
    const usados = new Set(produtosDoRep(rep).map((p) => modelo(p.MDL_CCP).gru));
    return db.subgrupos.filter((s) => usados.has(s[1]) && s[3] > uap).map((s) => ({ SGR_COD: s[0], SGR_GRU: s[1], SGR_NOM: s[2] }));
  }) },

  GetColecao: { in: [REP, ['UAP', 'i']], out: ['Erro'], fn: doRep('CLO_COD:i CLO_NOM:s', (rep, uap) => {
    const usadas = new Set(produtosDoRep(rep).map((p) => modelo(p.MDL_CCP).clo));
    return db.colecoes.filter((c) => usadas.has(c[0]) && c[2] > uap).map((c) => ({ CLO_COD: c[0], CLO_NOM: c[1] }));
  }) },

  GetGrade: { in: [], out: ['Erro'], fn: () => ['', tabela('GRD_COD:i GRD_NOM:s ' + seq('GRD_G', 14).replace(/(\S+)/g, '$1:s'),
    db.grades.map((g) => {
      const l = { GRD_COD: g[0], GRD_NOM: g[1] };
      for (let k = 1; k <= 14; k++) l['GRD_G' + pad(k)] = g[2][k - 1] || '';
      return l;
    }))] },

  GetProduto: { in: [REP, ['UAP', 'i']], out: ['Erro'], fn: doRep(COLS_PRODUTO, (rep, uap) =>
    produtosDoRep(rep).filter((p) => p.uat > uap).map(linhaProduto)) },

  GetPauta: { in: [REP], out: ['Erro'], fn: doRep('EPT_PAT:i EPT_NOM:s EPT_SIT:s EPT_DTV:d', (rep) => pautasDoRep(rep)) },

  GetFormaPagto: { in: [], out: ['Erro'], fn: () => ['', tabela('FPA_COD:i FPA_NOM:s',
    db.formasPagamento.map((f) => ({ FPA_COD: f[0], FPA_NOM: f[1] })))] },

  GetCategoriaFiscal: { in: [], out: ['Erro'], fn: () => ['', tabela('CGF_COD:s CGF_NOM:s',
    db.categoriasFiscais.map((c) => ({ CGF_COD: c[0], CGF_NOM: c[1] })))] },

  GetCondicaoPagto: { in: [['Pauta', 'i']], out: ['Erro'], fn: porPauta('CDP_COD:i CDP_NOM:s EPC_DES:n EPC_LIB:n EPC_ACR:n', (pt) =>
    pt.condicoes.map((c) => ({ CDP_COD: c[0], CDP_NOM: (db.condicoes.find((x) => x[0] === c[0]) || [0, ''])[1], EPC_DES: c[1], EPC_LIB: c[2], EPC_ACR: c[3] }))) },

  GetPautaLimiteDesconto: { in: [['Pauta', 'i']], out: ['Erro'], fn: porPauta('EPL_DTI:d EPL_DTF:d EPL_PER:n', (pt) =>
    pt.limites.map((l) => ({ EPL_DTI: l[0], EPL_DTF: l[1], EPL_PER: l[2] }))) },

  GetPautaPrazoEntrega: { in: [['Pauta', 'i']], out: ['Erro'], fn: porPauta('EPE_DTA:d EPE_DES:s', (pt) =>
    pt.entregas.map((e) => ({ EPE_DTA: e[0], EPE_DES: e[1] }))) },

  GetPack: { in: [], out: ['Erro'], fn: () => ['', tabela('PAK_COD:i PAK_NOM:s PAK_QTD:i PAK_SIT:s PAK_NOT:s PAK_VDA:s PAK_MSG:s PAK_DTI:d PAK_DTF:d', db.packs)] },

  GetPautaProdutoPack: { in: [REP, ['UAT', 'i']], out: ['Erro'], fn: doRep('PPP_PAT:i PPP_PRO:i PPP_PAK:i PPP_TAM:i PPP_VLR:n SIT:s PPP_UAT:i', (rep, uat) => {
    const linhas = [];
    for (const [pak, pat, ccp, tam, vlr, sit, u] of db.precosPack) {
      if (!rep.pautas.includes(pat) || u <= uat) continue;
      for (const p of db.produtos.filter((x) => x.MDL_CCP === ccp)) {
        linhas.push({ PPP_PAT: pat, PPP_PRO: p.PRO_COD, PPP_PAK: pak, PPP_TAM: tam, PPP_VLR: vlr, SIT: p.sit === 'A' ? sit : 'I', PPP_UAT: u });
      }
    }
    return linhas;
  }) },

  GetPautaProdutoTamanho: { in: [REP, ['UAP', 'i']], out: ['Erro'], fn: doRep('PPT_PAT:i PPT_PRO:i PPT_TAM:i PPT_PRV:n PPT_PRP:n SIT:s PPT_UAT:i',
    (rep, uap) => precos(pautasDoRep(rep)).tam.filter((l) => l.PPT_UAT > uap)) },

  GetPautaProduto: { in: [REP, ['UAP', 'i']], out: ['Erro'], fn: doRep('PPT_PAT:i PPT_PRO:i PPT_PRV:n PPT_PRP:n PPT_SIT:s PPT_UAT:i',
    (rep, uap) => precos(pautasDoRep(rep)).base.filter((l) => l.PPT_UAT > uap)) },

  GetProdutoLocalPorRepresentante: { in: [REP], out: ['Erro'], fn: doRep(COLS_ESTOQUE, (rep) => produtosDoRep(rep).map(linhaEstoque)) },

  GetProdutoLocalPorModelo: { in: [['Modelo', 's']], out: ['Erro'], fn: (ccp) => {
    const ps = db.produtos.filter((p) => p.MDL_CCP === String(ccp).trim());
    return [ps.length ? '' : 'Modelo ' + ccp + ' nao encontrado.', tabela(COLS_ESTOQUE, ps.map(linhaEstoque))];
  } },

  GetUsuario: {
    in: [['Contrato', 's'], ['Usuario', 'i'], ['Senha', 's'], ['VersaoApp', 's'], ['Registrar', 'b'], ['DispositivoOrigem', 's']],
    out: ['CodErro', 'Erro'],
    fn: (contrato, codigo, senha, versaoApp, registrar, disp) => {
      const rep = db.representantes.find((r) => r.contrato === digitos(contrato) && r.codigo === codigo);
      if (!rep) return [2, 'Representante ' + codigo + ' nao cadastrado no contrato ' + contrato + '.', tabela(COLS_USUARIO, [])];
      const c = contadores(rep.codigo, disp);
      const linha = Object.assign({}, rep, { UAP: c.UAP, UAC: c.UAC, UAM: c.UAM, UAK: c.UAK, VERSAO: VERSAO });
      if (String(senha) !== rep.senha) return [1, 'Senha invalida!', tabela(COLS_USUARIO, [linha])];
      if (registrar) {
        estado.registros[rep.codigo] = { dispositivo: normDisp(disp), versaoApp, em: fmtDataHora(new Date()) };
      }
      gravarEstado();
      return [0, '', tabela(COLS_USUARIO, [linha])];
    },
  },

  GetSituacaoPedidoMovimento: { in: [REP, ['DispositivoOrigem', 'i'], ['UAM', 'i']], out: ['Erro'],
    fn: doRep('PED_SEQ:i PED_STS:s PED_OST:s MOV_DTF:d MOV_DTP:d PED_UAT:i', (rep, disp, uam) =>
      estado.pedidos.filter((p) => p.REP === rep.codigo && p.PED_RDS === disp && p.PED_UAT > uam)
        .map((p) => ({ PED_SEQ: p.PED_SEQ, PED_STS: p.PED_STS, PED_OST: p.PED_OST, MOV_DTF: p.MOV_DTF, MOV_DTP: p.PED_DTP, PED_UAT: p.PED_UAT }))) },

  SetUltimaAtualizacaoProduto: { in: [['Uap', 'i'], REP, ['DispositivoOrigem', 'i']], out: ['Erro'], fn: setContador('UAP') },
  SetUltimaAtualizacaoColaborador: { in: [['Uac', 'i'], REP, ['DispositivoOrigem', 'i']], out: ['Erro'], fn: setContador('UAC') },
  SetUltimaAtualizacaoMovimento: { in: [['Uam', 'i'], REP, ['DispositivoOrigem', 'i']], out: ['Erro'], fn: setContador('UAM') },
  SetUltimaAtualizacaoPack: { in: [['Uat', 'i'], REP, ['DispositivoOrigem', 'i']], out: ['Erro'], fn: setContador('UAK') },

  SetPedido: { in: [['PedidoJson', 'j']], out: ['PED_SEQ', 'DataHoraImportacao', 'Erro'], fn: setPedido },

  GetFaturamentoVendas: { in: [REP, ['DataInicial', 's'], ['DataFinal', 's']], out: ['Erro'], fn: faturamentoVendas },
  GetFaturamentoProdutos: { in: [REP, ['DataInicial', 's'], ['DataFinal', 's']], out: ['Erro'], fn: faturamentoProdutos },
  GetHistoricoCliente: { in: [REP, ['Tipo', 's'], ['Documento', 's']], out: ['Erro'], fn: historico(historicoCliente, COLS_HIST()) },
  GetHistoricoClienteColecao: { in: [REP, ['Tipo', 's'], ['Documento', 's']], out: ['Erro'],
    fn: historico(historicoColecao, 'CLO_COD:i CLO_NOM:s QTD_COMPRA:n QTD_DEVOLUCAO:n NRO_COMPRA:n NRO_DEVOLUCAO:n') },
  GetHistoricoClientePedidoVenda: { in: [REP, ['Tipo', 's'], ['Documento', 's']], out: ['Erro'],
    fn: historico(historicoPedidos, 'EMISSAO:d PED_SEQ:i QUANTIDADE:n VALOR:n ENTREGA:n FALTA:n STATUS:s') },
};

function COLS_HIST() {
  return 'REC_TOT_EMITIDO:n REC_TOT_ABERTO:n REC_A_VENCER:n REC_VENCIDO:n REC_TOT_PAGO:n REC_PAGO_DIA:n REC_PAGO_ATRASO:n REC_ATR:i ' +
    'CHQ_TOT_EMITIDO:n CHQ_QTD_EMITIDO:i CHQ_TOT_ABERTO:n CHQ_QTD_ABERTO:i CHQ_TOT_BAIXADO:n CHQ_QTD_BAIXADO:i ' +
    'CHQ_TOT_DEV_S_ACERTO:n CHQ_QTD_DEV_S_ACERTO:i CHQ_TOT_DEV_C_ACERTO:n CHQ_QTD_DEV_C_ACERTO:i ' +
    'MOV_PRIMEIRO_VEN_PED:d MOV_ULTIMO_VEN_PED:d MOV_TOT_VEN_PED:n MOV_QTD_VEN_PED:i MOV_TOT_DEV:n MOV_QTD_DEV:i ' +
    'ADIANTAMENTO:n DEVOLUCAO:n LIMITE_CREDITO:n';
}

// Billed sales of the representative whose billing date (MOV_DTF) is in the range, one row per invoice
function faturamentoVendas(codigo, ini, fim) {
  const cols = 'MOV_SEQ:i MOV_DOC:s MOV_DTE:d MOV_DTF:d MOV_COL:i MOV_TOP:n MOV_TOT:n MOV_ACR:n MOV_DES:n QUANTIDADE:n COL_RAZ:s ' +
    'COL_APE:s COL_END:s COL_BAI:s COL_CEP:s COL_MUN:i MUN_NOM:s MUN_EST:s COL_DDD:s COL_FON:s COL_DDC:s COL_CEL:s COL_EMA:s ' +
    'COL_CON:s COL_TIP:s COL_INF:s';
  const rep = repPorCodigo(codigo);
  if (!rep) return SEM_REP(cols);
  const iv = intervalo(ini, fim);
  if (iv.erro) return [iv.erro, tabela(cols, [])];
  return ['', tabela(cols, vendasFaturadas(rep, iv.a, iv.b).map((mv) => {
    const c = clientePorCod(mv.CLI) || {};
    const mun = municipio(c.COL_MUN) || [0, '', ''];
    return Object.assign({}, c, totaisMov(mv), { MOV_SEQ: mv.MOV_SEQ, MOV_DOC: mv.MOV_DOC, MOV_DTE: mv.dte, MOV_DTF: mv.dtf,
      MOV_COL: mv.CLI, MOV_ACR: mv.acr, MOV_DES: mv.des, MUN_NOM: mun[1], MUN_EST: mun[2] });
  }))];
}

// Billed sales in the range, summed per product (quantities per size slot, total, average unit price)
function faturamentoProdutos(codigo, ini, fim) {
  const cols = 'PRO_COD:i PRO_CCP:s PRO_NOM:s MDL_CCP:s PRO_MDL:i PRO_COR:i COR_NOM:s PRO_CLO:i CLO_NOM:s PRO_GRD:i GRD_NOM:s ' +
    seq('GRD_G', 14).replace(/(\S+)/g, '$1:s') + ' ' + seq('MOI_Q', 14).replace(/(\S+)/g, '$1:i') + ' MOI_QTD:n MOI_PRU:n TOTAL_VENDA:n';
  const rep = repPorCodigo(codigo);
  if (!rep) return SEM_REP(cols);
  const iv = intervalo(ini, fim);
  if (iv.erro) return [iv.erro, tabela(cols, [])];
  const porProduto = new Map();
  for (const mv of vendasFaturadas(rep, iv.a, iv.b)) {
    for (const [pro, pru, qs] of mv.itens) {
      let l = porProduto.get(pro);
      if (!l) {
        const p = produto(pro);
        const base = linhaProduto(p);
        const g = grade(base.PRO_GRD);
        l = Object.assign(base, { COR_NOM: cor(p.cor)[1], CLO_NOM: colecao(base.PRO_CLO)[1], GRD_NOM: g[1], MOI_QTD: 0, TOTAL_VENDA: 0 });
        for (let k = 1; k <= 14; k++) { l['GRD_G' + pad(k)] = g[2][k - 1] || ''; l['MOI_Q' + pad(k)] = 0; }
        porProduto.set(pro, l);
      }
      qs.forEach((q, k) => { l['MOI_Q' + pad(k + 1)] += q; });
      l.MOI_QTD += soma(qs);
      l.TOTAL_VENDA = r2(l.TOTAL_VENDA + soma(qs) * pru);
    }
  }
  const linhas = [...porProduto.values()].sort((x, y) => y.TOTAL_VENDA - x.TOTAL_VENDA);
  linhas.forEach((l) => { l.MOI_PRU = l.MOI_QTD ? r4(l.TOTAL_VENDA / l.MOI_QTD) : 0; });
  return ['', tabela(cols, linhas)];
}

function historico(fn, cols) {
  return (codigo, tipo, doc) => {
    const rep = repPorCodigo(codigo);
    if (!rep) return SEM_REP(cols);
    const c = clienteDoDocumento(rep, tipo, doc);
    if (!c) return ['Cliente ' + tipo + ' ' + doc + ' nao encontrado para o representante ' + codigo + '.', tabela(cols, [])];
    return ['', tabela(cols, fn(c))];
  };
}

function historicoCliente(c) {
  const movs = db.movimentos.filter((mv) => mv.CLI === c.COD);
  const h = { ADIANTAMENTO: c.ADIANTAMENTO, DEVOLUCAO: c.DEVOLUCAO, LIMITE_CREDITO: c.LIMITE_CREDITO };
  const add = (k, v) => { h[k] = (h[k] || 0) + v; };
  // receivables: one per billed sale, due prazo (30) days after billing
  let atr = 0;
  for (const mv of movs.filter((m) => m.tipo === 'V' && faturado(m) && valido(m))) {
    const v = totaisMov(mv).MOV_TOT;
    const venc = paraData(mv.dtf); venc.setDate(venc.getDate() + (mv.prazo || 30));
    add('REC_TOT_EMITIDO', v);
    if (venc >= hoje()) { add('REC_A_VENCER', v); add('REC_TOT_ABERTO', v); } else if (mv.aberto) {
      add('REC_VENCIDO', v); add('REC_TOT_ABERTO', v); atr = Math.max(atr, diasEntre(venc, hoje()));
    } else if (mv.atraso) { add('REC_PAGO_ATRASO', v); add('REC_TOT_PAGO', v); atr = Math.max(atr, mv.atraso); } else {
      add('REC_PAGO_DIA', v); add('REC_TOT_PAGO', v);
    }
  }
  h.REC_ATR = atr;
  const chq = { A: 'ABERTO', B: 'BAIXADO', DS: 'DEV_S_ACERTO', DC: 'DEV_C_ACERTO' };
  for (const [valor, sit] of c.cheques || []) {
    add('CHQ_TOT_EMITIDO', valor); add('CHQ_QTD_EMITIDO', 1);
    add('CHQ_TOT_' + chq[sit], valor); add('CHQ_QTD_' + chq[sit], 1);
  }
  // sales and orders (cancelled and refused ones left out), returns
  const vendas = movs.filter((m) => m.tipo === 'V' && valido(m)).map((m) => ({ dte: paraData(m.dte), tot: totaisMov(m).MOV_TOT }))
    .concat(pedidosDoCliente(c).map((p) => ({ dte: paraData(p.PED_DTE), tot: p.VALOR })));
  const datas = vendas.map((v) => v.dte).filter(Boolean);
  if (datas.length) { h.MOV_PRIMEIRO_VEN_PED = fmtData(new Date(Math.min(...datas))); h.MOV_ULTIMO_VEN_PED = fmtData(new Date(Math.max(...datas))); }
  h.MOV_TOT_VEN_PED = soma(vendas.map((v) => v.tot)); h.MOV_QTD_VEN_PED = vendas.length;
  const devs = movs.filter((m) => m.tipo === 'D');
  h.MOV_TOT_DEV = soma(devs.map((m) => totaisMov(m).MOV_TOT)); h.MOV_QTD_DEV = devs.length;
  return [h];
}

function historicoColecao(c) {
  const porColecao = new Map();
  for (const mv of db.movimentos.filter((m) => m.CLI === c.COD && (m.tipo === 'D' || valido(m)))) {
    const vistas = new Set();
    for (const it of mv.itens) {
      const clo = modelo(produto(it[0]).MDL_CCP).clo;
      const l = porColecao.get(clo) || { CLO_COD: clo, CLO_NOM: colecao(clo)[1], QTD_COMPRA: 0, QTD_DEVOLUCAO: 0, NRO_COMPRA: 0, NRO_DEVOLUCAO: 0 };
      porColecao.set(clo, l);
      if (mv.tipo === 'V') l.QTD_COMPRA += qtdItem(it); else l.QTD_DEVOLUCAO += qtdItem(it);
      if (!vistas.has(clo)) { vistas.add(clo); if (mv.tipo === 'V') l.NRO_COMPRA++; else l.NRO_DEVOLUCAO++; }
    }
  }
  return [...porColecao.values()].sort((a, b) => a.CLO_COD - b.CLO_COD);
}

function historicoPedidos(c) {
  const linhas = db.movimentos.filter((m) => m.CLI === c.COD && m.tipo === 'V').map((m) => {
    const t = totaisMov(m);
    const falta = faturado(m) ? (m.falta || 0) : t.QUANTIDADE;
    return { EMISSAO: m.dte, ordem: paraData(m.dte), PED_SEQ: m.PED_SEQ, QUANTIDADE: t.QUANTIDADE, VALOR: t.MOV_TOT, ENTREGA: t.QUANTIDADE - falta, FALTA: falta, STATUS: m.sts };
  }).concat(pedidosDoCliente(c).map((p) => ({ EMISSAO: p.PED_DTE, ordem: paraData(p.PED_DTE), PED_SEQ: p.PED_SEQ, QUANTIDADE: p.QUANTIDADE,
    VALOR: p.VALOR, ENTREGA: 0, FALTA: p.QUANTIDADE, STATUS: p.PED_STS })));
  return linhas.sort((a, b) => (b.ordem || 0) - (a.ordem || 0));
}

// Stores an order: [order, client, item, item, ...] as EnvioPedidoSNAP builds it
function setPedido(arr) {
  const recusa = (msg) => [0, '', msg];
  if (!Array.isArray(arr) || arr.length < 1 || typeof arr[0] !== 'object' || arr[0] === null) return recusa('PedidoJson deve ser [pedido, cliente, itens...].');
  const ped = arr[0];
  const cli = arr.find((o) => o && o.CLI_INF !== undefined) || null;
  const itens = arr.filter((o) => o && o.PEI_PRO !== undefined);
  const rep = repPorCodigo(Number(ped.PED_REP));
  if (!rep) return recusa('Representante ' + ped.PED_REP + ' nao encontrado.');
  if (!cli) return recusa('Pedido ' + ped.PED_COD + ' sem cliente.');
  if (!itens.length) return recusa('Pedido ' + ped.PED_COD + ' sem itens.');
  const semProduto = itens.find((i) => !produto(Number(i.PEI_PRO)));
  if (semProduto) return recusa('Produto ' + semProduto.PEI_PRO + ' nao cadastrado na matriz.');
  if (!pauta(Number(ped.PED_PTA))) return recusa('Pauta ' + ped.PED_PTA + ' nao cadastrada na matriz.');

  const uat = proximoContador();
  // a client the matriz does not know yet is registered for the representative
  let c = clientesDoRep(rep).find((x) => x.COL_TIP === cli.CLI_TIP && digitos(x.COL_INF) === digitos(cli.CLI_INF));
  if (!c) {
    c = { COD: Math.max(0, ...db.clientes.map((x) => x.COD)) + 1, REP: rep.codigo, uat, CLR_SIT: 'A', CLI_DTI: textoData(cli.CLI_DTC) || fmtData(hoje()),
      COL_DTI: cli.CLI_DTI, COL_MUN: cli.CLI_MUN, COL_CXP: cli.CLI_CXP, cheques: [], fotos: 0 };
    for (const k of ['TIP', 'INF', 'APE', 'RAZ', 'NMF', 'INE', 'INM', 'END', 'NRO', 'CPL', 'BAI', 'CEP', 'DDD', 'FON', 'DDC', 'CEL', 'EMA', 'WEB', 'CON', 'ICM']) {
      c['COL_' + k] = cli['CLI_' + k] === null || cli['CLI_' + k] === undefined ? '' : cli['CLI_' + k];
    }
    for (const k of ['OB1', 'OB2', 'EEN', 'ENU', 'ECP', 'EBA', 'ECE', 'EMU', 'CEN', 'CNU', 'CCP', 'CBA', 'CCE', 'CMU', 'CPP']) {
      c['CLI_' + k] = cli['CLI_' + k] === null || cli['CLI_' + k] === undefined ? '' : cli['CLI_' + k];
    }
    db.clientes.push(c);
    estado.clientesNovos.push(c);
  }
  const qtd = soma(itens.map((i) => Number(i.PEI_QTD) || soma(Array.from({ length: 14 }, (_, k) => i['PEI_Q' + pad(k + 1)]))));
  const bruto = soma(itens.map((i) => (Number(i.PEI_QTD) || 0) * (Number(i.PEI_PRU) || 0)));
  const fator = (1 + (Number(ped.PED_PAC) || 0) / 100) * (1 - (Number(ped.PED_PDE) || 0) / 100) * (1 - (Number(ped.PED_PDA) || 0) / 100);
  const agora = new Date();
  const seqPed = Math.max(0, ...db.movimentos.map((m) => m.PED_SEQ), ...estado.pedidos.map((p) => p.PED_SEQ)) + 1;
  const novo = {
    PED_SEQ: seqPed, PED_UAT: uat, REP: rep.codigo, PED_RDS: Number(ped.PED_RDS) || 0, PED_COD: ped.PED_COD,
    CLI_TIP: c.COL_TIP, CLI_INF: c.COL_INF, PED_DTE: textoData(ped.PED_DTE) || fmtData(agora), PED_DTP: textoData(ped.PED_DTP),
    PED_PTA: ped.PED_PTA, PED_CDP: ped.PED_CDP, PED_FPA: ped.PED_FPA, PED_CGF: ped.PED_CGF, PED_OBS: ped.PED_OBS, PED_PAK: ped.PED_PAK,
    QUANTIDADE: qtd, VALOR: r2(bruto * fator), PED_STS: 'N', PED_OST: 'RECEBIDO PELA MATRIZ, EM ANALISE', MOV_DTF: '',
    importadoEm: fmtDataHora(agora), pedido: ped, cliente: cli, itens,
  };
  estado.pedidos.push(novo);
  gravarEstado();
  console.log(new Date().toISOString(), 'SetPedido rep', rep.codigo, 'pedido', ped.PED_COD, '-> PED_SEQ', seqPed);
  return [seqPed, novo.importadoEm, ''];
}

// ---------- HTTP ----------
function converter(valor, [nome, tipo]) {
  if (tipo === 's') return valor === undefined || valor === null ? '' : String(valor);
  if (tipo === 'j') {
    if (typeof valor === 'string') { try { return JSON.parse(valor); } catch (e) { throw new Error('Parametro ' + nome + ' nao e JSON.'); } }
    return valor;
  }
  if (tipo === 'b') {
    if (typeof valor === 'boolean') return valor;
    const s = String(valor).toLowerCase();
    if (s === 'true' || s === '1') return true;
    if (s === 'false' || s === '0') return false;
    throw new Error('Parametro ' + nome + ' deve ser true ou false: ' + valor);
  }
  const s = String(valor === undefined ? '' : valor).trim();
  if (!/^-?\d+$/.test(s)) throw new Error('Parametro ' + nome + ' deve ser inteiro: "' + valor + '"');
  return parseInt(s, 10);
}

function responder(res, status, obj, extra) {
  const corpo = JSON.stringify(obj);
  res.writeHead(status, Object.assign({ 'Content-Type': 'application/json; charset=utf-8', 'Content-Length': Buffer.byteLength(corpo) }, extra || {}));
  res.end(corpo);
}

function autorizado(req) {
  const m = /^Basic\s+(.+)$/i.exec(req.headers.authorization || '');
  if (!m) return false;
  const txt = Buffer.from(m[1], 'base64').toString('utf8');
  const i = txt.indexOf(':');
  return i >= 0 && txt.slice(0, i) === USUARIO && txt.slice(i + 1) === SENHA;
}

const servidor = http.createServer((req, res) => {
  let corpo = '';
  req.setEncoding('utf8');
  req.on('data', (c) => { corpo += c; });
  req.on('end', () => {
    const inicio = Date.now();
    const fim = (st, obj, extra) => {
      responder(res, st, obj, extra);
      console.log(new Date().toISOString(), req.method, req.url.slice(0, 200), st, (Date.now() - inicio) + 'ms');
    };
    try {
      const bruto = req.url.split('?')[0];
      const prefixo = '/datasnap/rest/TServerMethods1/';
      if (!bruto.startsWith(prefixo)) return fim(404, { error: 'Caminho desconhecido: ' + bruto });
      if (!autorizado(req)) return fim(401, { error: 'Usuario ou senha do DataSnap invalidos.' }, { 'WWW-Authenticate': 'Basic realm="DataSnap"' });
      const partes = bruto.slice(prefixo.length).split('/').map((p) => decodeURIComponent(p));
      const nome = Object.keys(METODOS).find((k) => k.toLowerCase() === partes[0].toLowerCase());
      if (!nome) return fim(404, { error: 'Metodo TServerMethods1.' + partes[0] + ' nao existe.' });
      const met = METODOS[nome];
      let brutos = partes.slice(1);
      if (req.method === 'POST' || req.method === 'PUT') {
        let json;
        try { json = corpo ? JSON.parse(corpo) : {}; } catch (e) { return fim(400, { error: 'Corpo nao e JSON: ' + e.message }); }
        if (Array.isArray(json._parameters)) brutos = json._parameters;
        else if (!brutos.length) return fim(400, { error: 'Corpo sem _parameters.' });
      } else if (req.method !== 'GET') {
        return fim(405, { error: 'Metodo HTTP ' + req.method + ' nao suportado.' });
      }
      // a trailing slash leaves empty segments past the inputs; missing trailing strings are empty
      while (brutos.length > met.in.length && brutos[brutos.length - 1] === '') brutos.pop();
      if (brutos.length > met.in.length) return fim(400, { error: nome + ' espera ' + met.in.length + ' parametros, recebeu ' + brutos.length + '.' });
      const args = met.in.map((p, k) => {
        if (k >= brutos.length && p[1] !== 's') throw Object.assign(new Error('Falta o parametro ' + p[0] + ' de ' + nome + '.'), { status: 400 });
        try { return converter(brutos[k], p); } catch (e) { throw Object.assign(e, { status: 400 }); }
      });
      fim(200, { result: met.fn(...args) });
    } catch (e) {
      if (!res.headersSent) fim(e.status || 500, { error: e.message });
      if (!e.status) console.error(e);
    }
  });
});

servidor.listen(PORT, HOST, () => {
  console.log('matriz stand-in (DataSnap TServerMethods1) on http://' + HOST + ':' + PORT + '/datasnap/rest/TServerMethods1/ user ' + USUARIO);
});
