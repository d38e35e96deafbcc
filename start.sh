#!/usr/bin/env bash
# Starts a sketch with the LED controller stand-in (stubs/LedControllerBoard.java) behind its serial
# port, linked as /dev/ttyUSB0 by socat (as root); under Xvfb where there is no display.
# Usage: ./start.sh ChromSys_24ChanUSB_v1|ChromationSystemsRGBdemo [hardware id] [firmware byte]
set -eu
cd "$(dirname "$0")"
mvn -B -q compile
socat pty,raw,echo=0,link=/dev/ttyUSB0 EXEC:"java -cp target/classes LedControllerBoard ${2:-11} ${3:-0}" &
board=$!
trap 'kill $board' EXIT
sleep 1
if [ -n "${DISPLAY:-}" ]; then display=(); else display=(xvfb-run -a); fi
"${display[@]}" mvn -B -q exec:java -Dexec.mainClass="$1"
