#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to <target>/aar-files: res, assets, R.txt and manifest under
# <target>/aars/<name>/, classes.jar and libs/*.jar into <target>/classes. Runs again only when the set changes.
# Usage: tools/unpack-aars.sh <module target dir>
set -euo pipefail
T=$1
stamp="$T/aars/.stamp"
sum=$(ls "$T/aar-files" | sha1sum | cut -d' ' -f1)
[ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sum" ] && [ -d "$T/classes" ] && exit 0
rm -rf "$T/aars" "$T/classes"; mkdir -p "$T/aars" "$T/classes"
for aar in "$T"/aar-files/*.aar; do
  dir="$T/aars/$(basename "$aar" .aar)"
  mkdir -p "$dir"; (cd "$dir" && jar xf "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$T/classes" && jar xf "$j")
  done
done
rm -f "$T/classes/META-INF/MANIFEST.MF"
echo "$sum" > "$stamp"
echo "unpacked $(ls "$T/aars" | wc -l) AARs"
