#!/bin/sh
# Makes R for the app and for each AAR's package, and the resource package Robolectric reads,
# with Debian's aapt (android-framework-res gives the framework resources).
set -e
app=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$app")
aars=$root/android-libs/target/aars
out=$app/target
mkdir -p "$out/generated-sources/r"
res="" pkgs=""
for d in "$aars"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
assets=""
[ -d "$root/src/main/assets" ] && assets="-A $root/src/main/assets"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" $res $assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  -F "$out/resources.ap_" --extra-packages "${pkgs#:}"
