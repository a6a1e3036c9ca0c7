#!/usr/bin/env bash
# Run by Maven (phase generate-test-resources): makes the certificate of the fxtwitter stand-in
# (stubs/fxtwitter) for api.fxtwitter.com and localhost. The tests use the one PKCS12 file both as
# the JVM's key store (the server's key) and as its trust store (the app's OkHttp trusts it).
set -euo pipefail
cd "$(dirname "$0")/.."
store=target/fxtwitter.p12
[ -f "$store" ] && exit 0
mkdir -p target
keytool -genkeypair -alias fxtwitter -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.fxtwitter.com \
  -ext SAN=dns:api.fxtwitter.com,dns:localhost,ip:127.0.0.1 -storetype PKCS12 -keystore "$store" -storepass changeit
