#!/usr/bin/env bash
# Self-signed key for the stand-in API server (SAN: every host name of stubs/hosts) and a trust
# store holding only its certificate. Usage: make-test-tls.sh <dir> <hosts file>
set -euo pipefail
DIR=$1
HOSTS=$2
[ -f "$DIR/truststore.p12" ] && [ -f "$DIR/server.p12" ] && [ "$DIR/server.p12" -nt "$HOSTS" ] && exit 0
SAN=$(awk '!/^#/ && NF>1 { for (i = 2; i <= NF; i++) printf "dns:%s,", $i }' "$HOSTS")ip:127.0.0.1
rm -rf "$DIR"; mkdir -p "$DIR"
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=garvinix stub server" -ext "SAN=$SAN" \
  -keystore "$DIR/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -alias server -keystore "$DIR/server.p12" -storepass changeit -file "$DIR/server.cer"
keytool -importcert -noprompt -alias server -file "$DIR/server.cer" \
  -keystore "$DIR/truststore.p12" -storetype PKCS12 -storepass changeit
