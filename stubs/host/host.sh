#!/usr/bin/env bash
# Runs the app here by hand: the backend stand-in and the app under Robolectric, driven by commands on stdin;
# prints the screen after each.
#   printf 'show\nclick tvButtonEntry\nquit\n' | stubs/host/host.sh [--no-build] [mvn args, e.g. -o]
# Commands (stubs/host/AppHost.kt): show | click <id-name[#n] or text> | type <id-name> <text> | del <id-name> |
#   scroll <id-name> | pull <id-name> | pullup <id-name> | back | wait <ms> | pick <file> | contact <name> <phone> |
#   restart | push k=v... | link <uri> | wechat <extInfo> | wechat-back <code> | quit
# The backend stand-in's address is printed first; other phones act through its paths (README, Start).
# Maven gets /dev/null as stdin (its exec step would swallow the commands) and prints to stderr only.
set -euo pipefail
cd "$(dirname "$0")/../.."
if [ "${1:-}" = --no-build ]; then shift; else mvn -q test-compile "$@" </dev/null >&2; fi
exec "${JAVA_HOME:+$JAVA_HOME/bin/}java" -XX:TieredStopAtLevel=1 -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/host.classpath)" standin.AppHost
