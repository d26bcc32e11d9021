#!/bin/bash
# Installs Debian's aapt and framework-res.apk when they are missing.
set -e
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || [ ! -d /usr/share/fonts/truetype/dejavu ] || ! command -v unzip >/dev/null; then
  SUDO=""; [ "$(id -u)" != 0 ] && SUDO=sudo
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq aapt android-framework-res unzip fonts-dejavu-core >/dev/null
fi
