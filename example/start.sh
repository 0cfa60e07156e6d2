#!/usr/bin/env bash
# Starts the driver API stand-in (stubs/) on localhost:8089, then the app under Robolectric (example/StartApp.java),
# which prints the screen the app lands on. The server stops with this script.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/install.sh
mvn -q -B test-compile
mvn -q -B exec:java -Dexec.mainClass=stubserver.DriverApiServer -Dexec.classpathScope=compile &
server=$!
trap 'kill $server 2>/dev/null' EXIT
until (exec 3<>/dev/tcp/localhost/8089) 2>/dev/null; do sleep 0.5; done
mvn -q -B surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
