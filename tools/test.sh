#!/usr/bin/env bash
# One command from a clean machine: installs the Debian tools the build needs
# (aapt, framework-res.apk, unzip), then runs the Maven build and the tests.
#   bash tools/test.sh [extra mvn args]
set -euo pipefail
cd "$(dirname "$0")/.."

need=()
command -v aapt >/dev/null 2>&1 || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  sudo=""
  [ "$(id -u)" -ne 0 ] && sudo=sudo
  $sudo apt-get update
  DEBIAN_FRONTEND=noninteractive $sudo apt-get install -y --no-install-recommends "${need[@]}"
fi

exec mvn -B test "$@"
