#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, then makes R (for the app and each AAR's package) and the
# resource apk with Debian's aapt.
# Usage: aapt.sh <dir of .aar files> <unpack dir> <R source dir> <out.ap_>
set -euo pipefail
files=$1 aars=$2 gen=$3 out=$4
for f in "$files"/*.aar; do
  d="$aars/$(basename "$f" .aar)"
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -q -o "$f" -d "$d"; fi
done
res=() pkgs=()
for d in "$aars"/*/; do
  name=$(basename "$d")
  case "$name" in monitor|espresso-idling-resource) continue ;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p "$gen"
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --auto-add-overlay --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out"
