#!/usr/bin/env bash
# The start command: runs the app from its launcher in Robolectric with the backend stand-in (StartApp),
# printing each screen it reaches and saving a PNG of each in target/screens/.
#   bash tools/start.sh
set -euo pipefail
cd "$(dirname "$0")/.."
exec mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false -Dtests.quiet=false "$@"
