#!/usr/bin/env bash
# Starts the app as a user would: serves the stub data server on 127.0.0.1:8000, then runs the app
# under Robolectric (its host here) from LauncherActivity to the main screen (src/test/java/.../AppStart.java).
set -eu
cd "$(dirname "$0")"
python3 -m http.server 8000 --bind 127.0.0.1 --directory stubs/wallpaper-server >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
