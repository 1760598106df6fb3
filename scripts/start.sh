#!/usr/bin/env bash
# Starts the program as its users run it: Firebird, the stand-ins of stubs/ with Azurite, then
# Tomcat 9 from Maven Central (catalina.home = tomcat/) with the war at /smartrepresentante.
# The settings below point every outside address of the code at this machine.
set -euo pipefail
# what this starts keeps no descriptor of the caller open (such as a lock held by flock)
for fd in /proc/$$/fd/*; do fd=${fd##*/}; if [ "$fd" -gt 2 ] && [ "$fd" -lt 255 ]; then eval "exec $fd>&-"; fi; done
cd "$(dirname "$0")/.."
TOMCAT_VERSAO=9.0.98
bash scripts/firebird.sh
bash stubs/start.sh
mvn -q -B package -DskipTests
if [ ! -x tomcat/bin/catalina.sh ]; then
	mvn -q -B dependency:copy -Dartifact=org.apache.tomcat:tomcat:$TOMCAT_VERSAO:tar.gz -DoutputDirectory=target
	mkdir -p tomcat && tar xzf target/tomcat-$TOMCAT_VERSAO.tar.gz --strip-components=1 -C tomcat
	rm -rf tomcat/webapps/*
fi
# a Tomcat of this folder still running is stopped first, so the new war is the one deployed
if [ -f tomcat/tomcat.pid ]; then
	CATALINA_PID=$PWD/tomcat/tomcat.pid tomcat/bin/shutdown.sh 30 -force >/dev/null 2>&1 || true
fi
rm -rf tomcat/webapps/smartrepresentante tomcat/webapps/smartrepresentante.war
cp target/smartrepresentante.war tomcat/webapps/
# the photo folders that the app's context.xml serves as /thumbs and /galeria
mkdir -p tomcat/smartsistemas/thumbs tomcat/smartsistemas/galeria
# settings, read by Tomcat as system properties
sed -i '/^smart\./d' tomcat/conf/catalina.properties
node -e 'const c = require("./stubs/azurite/contas.json");
	const conexao = (a) => "DefaultEndpointsProtocol=http;AccountName=" + a.conta + ";AccountKey=" + a.chave
		+ ";BlobEndpoint=http://" + c.host + ":" + c.porta + "/" + a.conta + ";";
	console.log("smart.servicoWeb=http://127.0.0.1:8210\nsmart.conexao=" + c.host + ":" + c.porta
		+ "\nsmart.azure.galeria=" + conexao(c.galeria) + "\nsmart.azure.cliente=" + conexao(c.clientes));' >> tomcat/conf/catalina.properties
export CATALINA_PID=$PWD/tomcat/tomcat.pid
tomcat/bin/catalina.sh start >/dev/null
for i in $(seq 120); do
	curl -s -o /dev/null http://localhost:8080/smartrepresentante/ && break
	sleep 1
done
echo "Tomcat: http://localhost:8080/smartrepresentante/"
