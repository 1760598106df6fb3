// Stand-in for the path service that ServicoWebSmart.getCaminhoApp calls
// (GET /servicoweb.asmx/GetCaminhoApp?contrato=X&token=...): answers, for a contract of
// ../matriz/dados.json, its situacao and the host and port of the DataSnap (matriz) stand-in.
// Node built-ins only. Env: CAMINHO_PORT (8210), CAMINHO_HOST (127.0.0.1), CAMINHO_TOKEN (any
// non-empty token when unset), MATRIZ_PATH (127.0.0.1) and MATRIZ_PORT (8211) for the answer.
'use strict';

const http = require('http');
const fs = require('fs');
const path = require('path');

const PORT = Number(process.env.CAMINHO_PORT || 8210);
const HOST = process.env.CAMINHO_HOST || '127.0.0.1';
const TOKEN = process.env.CAMINHO_TOKEN || '';
const MATRIZ_PATH = process.env.MATRIZ_PATH || '127.0.0.1';
const MATRIZ_PORT = Number(process.env.MATRIZ_PORT || 8211);
const contratos = JSON.parse(fs.readFileSync(process.env.MATRIZ_DADOS || path.join(__dirname, '..', 'matriz', 'dados.json'), 'utf8')).contratos;

const xml = (corpo) => '<?xml version="1.0" encoding="utf-8"?>\n<CaminhoApp xmlns="http://tempuri.org/">\n' + corpo + '\n</CaminhoApp>\n';

http.createServer((req, res) => {
  const url = new URL(req.url, 'http://localhost');
  const fim = (status, corpo) => {
    res.writeHead(status, { 'Content-Type': 'text/xml; charset=utf-8' });
    res.end(corpo);
    console.log(new Date().toISOString(), req.method, req.url, status);
  };
  if (req.method !== 'GET' || url.pathname !== '/servicoweb.asmx/GetCaminhoApp') return fim(404, xml('  <erro>caminho desconhecido</erro>'));
  const token = url.searchParams.get('token') || '';
  if (!token || (TOKEN && token !== TOKEN)) return fim(403, xml('  <erro>token invalido</erro>'));
  const c = contratos.find((x) => x.contrato === (url.searchParams.get('contrato') || '').replace(/\D/g, ''));
  if (!c) return fim(404, xml('  <erro>contrato nao encontrado</erro>'));
  fim(200, xml('  <situacao>' + c.situacao + '</situacao>\n  <path>' + (c.path || MATRIZ_PATH) + '</path>\n  <porta>' + (c.porta || MATRIZ_PORT) + '</porta>'));
}).listen(PORT, HOST, () => console.log('path service stand-in on http://' + HOST + ':' + PORT + '/servicoweb.asmx/GetCaminhoApp'));
