#!/usr/bin/env bash
# Starts the stand-ins of the app's outside hosts, in the background, each only when its port is free:
#   matriz  - DataSnap TServerMethods1 stand-in (matriz/server.js)       127.0.0.1:${MATRIZ_PORT:-8211}
#   caminho - path service GetCaminhoApp stand-in (caminho/server.js)    127.0.0.1:${CAMINHO_PORT:-8210}
#   azurite - Azure blob storage, two accounts (npm azurite 3.35.0)      127.0.0.1:10000
# then waits until each answers and seeds Azurite (idempotent). Logs and pid files go to stubs/run/;
# stop.sh stops what this script started, nothing else. Needs node 20 with npm (npm ci on first run).
set -euo pipefail
# what this starts keeps no descriptor of the caller open (such as a lock held by flock)
for fd in /proc/$$/fd/*; do fd=${fd##*/}; if [ "$fd" -gt 2 ] && [ "$fd" -lt 255 ]; then eval "exec $fd>&-"; fi; done
cd "$(dirname "$0")"
DIR=$(pwd)
RUN="$DIR/run"
mkdir -p "$RUN"
export MATRIZ_PORT="${MATRIZ_PORT:-8211}" CAMINHO_PORT="${CAMINHO_PORT:-8210}"

command -v node >/dev/null || { echo "node 20 is missing (install nodejs 20 with npm first)" >&2; exit 1; }
[ "$(node -p 'process.versions.node.split(".")[0]')" -ge 20 ] || echo "warning: node $(node -v) found, the stand-ins are made for node 20" >&2
if [ ! -d node_modules ]; then
  command -v npm >/dev/null || { echo "npm is missing (it comes with nodejs 20)" >&2; exit 1; }
  echo "installing azurite and the seeding packages (npm ci)..."
  npm ci --no-audit --no-fund
fi

AZURITE_PORT=$(node -p 'require("./azurite/contas.json").porta')
escuta() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

# iniciar NAME PORT COMMAND...: starts COMMAND in its own session unless PORT is already taken
iniciar() {
  local nome=$1 porta=$2; shift 2
  if escuta "$porta"; then
    echo "$nome: port $porta already answers, left as it is"
    return
  fi
  # the process writes its own pid (bash execs into the command), whether setsid forks or not
  setsid bash -c 'echo $$ >"$0"; exec "$@"' "$RUN/$nome.pid" "$@" >"$RUN/$nome.log" 2>&1 </dev/null &
  sleep 0.2
  echo "$nome: started, pid $(cat "$RUN/$nome.pid" 2>/dev/null), log run/$nome.log"
}

# esperar NAME URL: waits up to 60 s for any HTTP answer
esperar() {
  if ! node -e '
    const http = require("http"); const fim = Date.now() + 60000;
    (function tenta() {
      http.get(process.argv[1], (r) => { r.resume(); process.exit(0); })
        .on("error", () => { if (Date.now() > fim) process.exit(1); setTimeout(tenta, 300); });
    })();' "$2"; then
    echo "$1 did not answer at $2; see run/$1.log:" >&2
    tail -n 20 "$RUN/$1.log" >&2 || true
    exit 1
  fi
  echo "$1: answers at $2"
}

iniciar matriz "$MATRIZ_PORT" node "$DIR/matriz/server.js"
iniciar caminho "$CAMINHO_PORT" node "$DIR/caminho/server.js"
AZURITE_ACCOUNTS=$(node -p 'const c = require("./azurite/contas.json"); c.galeria.conta + ":" + c.galeria.chave + ";" + c.clientes.conta + ":" + c.clientes.chave')
export AZURITE_ACCOUNTS
mkdir -p "$RUN/azurite-dados"
iniciar azurite "$AZURITE_PORT" "$DIR/node_modules/.bin/azurite-blob" \
  --blobHost 127.0.0.1 --blobPort "$AZURITE_PORT" --location "$RUN/azurite-dados" \
  --disableTelemetry --disableProductStyleUrl --skipApiVersionCheck --loose

esperar matriz "http://127.0.0.1:$MATRIZ_PORT/datasnap/rest/TServerMethods1/GetGrade"
esperar caminho "http://127.0.0.1:$CAMINHO_PORT/servicoweb.asmx/GetCaminhoApp"
esperar azurite "http://127.0.0.1:$AZURITE_PORT/"

node "$DIR/azurite/semear.js"
cat <<EOF
Path service:  http://127.0.0.1:$CAMINHO_PORT/servicoweb.asmx/GetCaminhoApp?contrato=12345678&token=...
DataSnap:      http://127.0.0.1:$MATRIZ_PORT/datasnap/rest/TServerMethods1/ (Basic auth smart / the ServicoDataSnap password)
Logins:        contract 12345678 user 1 password 1234; contract 87654321 user 2 password 4321
Stop with:     bash stubs/stop.sh
EOF
