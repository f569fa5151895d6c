#!/usr/bin/env bash
# Starts the local stand-in for the app's backend server (stubs/server) on its own:
# compiles stubs/server/src with javac into target/stub-server (Gson and zxing from the local
# Maven repository), then runs it, printing its base URL (the value of sbase in api.properties).
#   bash tools/server.sh [port=8080] [host=127.0.0.1]     (host 0.0.0.0: reachable from an emulator)
set -euo pipefail
cd "$(dirname "$0")/.."
port="${1:-8080}"
host="${2:-127.0.0.1}"
repo="${MAVEN_REPO:-$HOME/.m2/repository}"
gson="$repo/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar"
if [ ! -f "$gson" ]; then
  mvn -q -Dmaven.repo.local="$repo" dependency:get -Dartifact=com.google.code.gson:gson:2.8.9
fi
zxing="$repo/com/google/zxing/core/3.3.3/core-3.3.3.jar"
if [ ! -f "$zxing" ]; then
  mvn -q -Dmaven.repo.local="$repo" dependency:get -Dartifact=com.google.zxing:core:3.3.3
fi
cp="$gson:$zxing"
out=target/stub-server
rm -rf "$out" && mkdir -p "$out"
javac --release 8 -nowarn -encoding UTF-8 -cp "$cp" -d "$out" $(find stubs/server/src -name '*.java')
exec java -cp "$out:$cp:stubs/server/data" cn.sellazo.server.StubServer "$port" "$host"
