// Seeds the Azurite stand-in of the two Azure blob accounts that DownloadGaleriaAzure lists (gallery
// and client photos): one container per contract of ../matriz/dados.json, public read at blob level,
// with small generated JPEGs named as the callers expect:
//   gallery account: P_<modelo>_G_<8>, P_<modelo>_T_<8> (gallery / thumbnail), N_<modelo>_<n>_<8>
//   client account:  CLI_<documento>_<n>_<8>
// Idempotent: fixed names and contents, existing blobs are kept. Prints the two connection strings.
// Usage: node azurite/semear.js [--listar]
'use strict';

const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const jpeg = require('jpeg-js');
const { BlobServiceClient, StorageSharedKeyCredential } = require('@azure/storage-blob');

const contas = JSON.parse(fs.readFileSync(path.join(__dirname, 'contas.json'), 'utf8'));
const dados = JSON.parse(fs.readFileSync(path.join(__dirname, '..', 'matriz', 'dados.json'), 'utf8'));
const base = (conta) => 'http://' + contas.host + ':' + contas.porta + '/' + conta.conta;
const conexao = (conta) => 'DefaultEndpointsProtocol=http;AccountName=' + conta.conta + ';AccountKey=' + conta.chave + ';BlobEndpoint=' + base(conta) + ';';
const servico = (conta) => new BlobServiceClient(base(conta), new StorageSharedKeyCredential(conta.conta, conta.chave));

// 8 lowercase letters fixed by the name, so a second run makes the same names
const sufixo = (texto) => [...crypto.createHash('sha1').update(texto).digest()].slice(0, 8).map((b) => String.fromCharCode(97 + (b % 26))).join('');

const RGB = { 1: [235, 235, 230], 2: [30, 30, 35], 3: [25, 40, 90], 4: [190, 30, 40], 5: [75, 85, 50], 6: [150, 150, 155], 7: [215, 195, 160], 8: [235, 150, 180] };

// A real JPEG: a vertical gradient of the colour, a lighter panel and a band per variant
function imagem(w, h, rgb, variante) {
  const px = Buffer.alloc(w * h * 4);
  const cl = (v) => Math.max(0, Math.min(255, Math.round(v)));
  for (let y = 0; y < h; y++) {
    for (let x = 0; x < w; x++) {
      const i = (y * w + x) * 4;
      const f = 0.75 + 0.5 * (y / h);
      let c = rgb.map((v) => v * f);
      const painel = x > w * 0.2 && x < w * 0.8 && y > h * 0.15 && y < h * 0.85;
      if (painel) c = c.map((v) => v * 0.6 + 255 * 0.4);
      if (painel && Math.floor((y / h) * 12) === 3 + variante) c = [255 - rgb[0], 255 - rgb[1], 255 - rgb[2]];
      px[i] = cl(c[0]); px[i + 1] = cl(c[1]); px[i + 2] = cl(c[2]); px[i + 3] = 255;
    }
  }
  return jpeg.encode({ data: px, width: w, height: h }, 80).data;
}

function modelosDoContrato(contrato) {
  const reps = dados.representantes.filter((r) => r.contrato === contrato);
  const ms = new Set();
  for (const r of reps) for (const p of dados.pautas.filter((x) => r.pautas.includes(x.EPT_PAT))) p.modelos.forEach((m) => ms.add(m));
  return dados.modelos.filter((m) => ms.has(m.MDL_CCP));
}
function clientesDoContrato(contrato) {
  const reps = dados.representantes.filter((r) => r.contrato === contrato).map((r) => r.codigo);
  return dados.clientes.filter((c) => reps.includes(c.REP));
}

async function garantirContainer(svc, nome) {
  const ct = svc.getContainerClient(nome);
  await ct.createIfNotExists({ access: 'blob' });
  await ct.setAccessPolicy('blob');
  return ct;
}
async function enviar(ct, nome, dadosJpeg) {
  const b = ct.getBlockBlobClient(nome);
  if (await b.exists()) return 0;
  await b.uploadData(dadosJpeg, { blobHTTPHeaders: { blobContentType: 'image/jpeg' } });
  return 1;
}

async function semear() {
  const contratos = [...new Set(dados.representantes.map((r) => r.contrato))];
  const galeria = servico(contas.galeria);
  const clientes = servico(contas.clientes);
  for (const contrato of contratos) {
    let novos = 0, total = 0;
    const ctG = await garantirContainer(galeria, contrato);
    for (const m of modelosDoContrato(contrato).filter((x) => x.fotos)) {
      const prod = dados.produtos.filter((p) => p.MDL_CCP === m.MDL_CCP);
      const rgb = RGB[prod[0].cor] || [120, 120, 120];
      const nomes = [
        ['P_' + m.MDL_CCP + '_G_', 480, 640, 0], ['P_' + m.MDL_CCP + '_T_', 120, 160, 0],
        ...prod.slice(0, 2).map((p, k) => ['N_' + m.MDL_CCP + '_' + (k + 1) + '_', 480, 640, k + 1, RGB[p.cor]]),
      ];
      for (const [pref, w, h, v, cor] of nomes) {
        novos += await enviar(ctG, pref + sufixo(contrato + pref), imagem(w, h, cor || rgb, v));
        total++;
      }
    }
    const ctC = await garantirContainer(clientes, contrato);
    for (const c of clientesDoContrato(contrato).filter((x) => x.fotos > 0)) {
      for (let k = 1; k <= c.fotos; k++) {
        const pref = 'CLI_' + c.COL_INF + '_' + k + '_';
        novos += await enviar(ctC, pref + sufixo(contrato + pref), imagem(480, 360, RGB[(c.COD + k) % 8 + 1], k));
        total++;
      }
    }
    console.log('contract ' + contrato + ': ' + total + ' images (' + novos + ' uploaded now)');
  }
}

async function listar() {
  for (const conta of [contas.galeria, contas.clientes]) {
    for await (const ct of servico(conta).listContainers()) {
      for await (const b of servico(conta).getContainerClient(ct.name).listBlobsFlat()) console.log(base(conta) + '/' + ct.name + '/' + b.name);
    }
  }
}

(async () => {
  if (process.argv.includes('--listar')) return listar();
  await semear();
  console.log('Connection strings for the app (DownloadGaleriaAzure):');
  console.log('  gallery: ' + conexao(contas.galeria));
  console.log('  clients: ' + conexao(contas.clientes));
})().catch((e) => { console.error('seeding failed: ' + (e.message || e)); process.exit(1); });
