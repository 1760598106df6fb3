#!/usr/bin/env bash
# Builds, starts what the tests need (scripts/start.sh: Firebird, stand-ins, Azurite, Tomcat with
# the app) and runs the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/start.sh
mvn -B test
