#!/usr/bin/env bash
# Starts the app under Robolectric from its launcher activity, against the server stand-in:
# prints what each screen shows and saves a PNG of it under target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/install-tools.sh
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false 2>/dev/null | sed "s/\x1b\[[0-9;]*m//g" | grep -E '^(==|   saved)'
