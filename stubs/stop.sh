#!/usr/bin/env bash
# Stops the stand-ins that start.sh started, by the pid files it left in stubs/run/; a pid whose
# process is no longer one of them (gone, or reused) is only forgotten.
set -uo pipefail
cd "$(dirname "$0")"
DIR=$(pwd)
shopt -s nullglob
for arq in run/*.pid; do
  nome=$(basename "$arq" .pid)
  pid=$(cat "$arq")
  if [[ $pid =~ ^[0-9]+$ ]] && kill -0 "$pid" 2>/dev/null && tr '\0' ' ' <"/proc/$pid/cmdline" | grep -qF "$DIR/"; then
    kill "$pid"
    for _ in $(seq 50); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done
    kill -0 "$pid" 2>/dev/null && kill -9 "$pid"
    echo "$nome: stopped (pid $pid)"
  else
    echo "$nome: not running (pid file removed)"
  fi
  rm -f "$arq"
done
