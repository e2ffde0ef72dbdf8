#!/bin/sh
# Installs the Debian packages the Maven build calls (run as root, before `mvn test`):
#   aapt                  -> /usr/bin/aapt (aapt v1), makes R.java and the resource apk
#   android-framework-res -> /usr/share/android-framework-res/framework-res.apk (aapt -I)
#   unzip                 -> unpacks each AAR into a folder of its own
# Does nothing when all three are already there.
set -eu
if command -v aapt >/dev/null 2>&1 && command -v unzip >/dev/null 2>&1 \
   && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
  exit 0
fi
SUDO=""
[ "$(id -u)" -eq 0 ] || SUDO="sudo"
export DEBIAN_FRONTEND=noninteractive
$SUDO apt-get update -q
$SUDO apt-get install -y -q --no-install-recommends aapt android-framework-res unzip
