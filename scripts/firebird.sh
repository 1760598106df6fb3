#!/usr/bin/env bash
# Installs Firebird 3 from Debian if it is missing, starts it if it is not listening, and creates
# the user SMART and the database of persistence.xml.
set -euo pipefail
DADOS=/var/lib/firebird/3.0/data
if [ ! -x /usr/sbin/fbguard ] || ! command -v isql-fb >/dev/null; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq firebird3.0-server firebird3.0-utils >/dev/null
fi
if ! (exec 3<>/dev/tcp/127.0.0.1/3050) 2>/dev/null; then
	mkdir -p /run/firebird3.0 && chown firebird:firebird /run/firebird3.0
	su -s /bin/sh firebird -c '/usr/sbin/fbguard -daemon -forever'
	for i in $(seq 30); do (exec 3<>/dev/tcp/127.0.0.1/3050) 2>/dev/null && break; sleep 1; done
fi
. /etc/firebird/3.0/SYSDBA.password
if [ ! -f "$DADOS/smartrepresentante.fdb" ]; then
	isql-fb -q <<SQL
create database 'localhost:$DADOS/inicial.fdb' user 'SYSDBA' password '$ISC_PASSWORD';
create or alter user SMART password 'smart';
commit;
grant create database to user SMART;
commit;
drop database;
SQL
	echo "create database 'localhost:$DADOS/smartrepresentante.fdb' user 'SMART' password 'smart' default character set UTF8;" | isql-fb -q
fi
