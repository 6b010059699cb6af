#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied: res/assets/R.txt/manifest under target/aars/<name>/,
# classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-classes).
# Runs again only when the set of AARs changes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
stamp="$T/aars/.stamp"
sum=$(ls "$T"/aar-files/main "$T"/aar-files/test | sha1sum | cut -d' ' -f1)
[ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sum" ] && [ -d "$T/classes/androidx" ] && exit 0
rm -rf "$T/aars"; mkdir -p "$T/aars" "$T/classes" "$T/test-classes"
unpack() { # aar, classes dir
  local aar=$1 out=$2 dir="$T/aars/$(basename "$1" .aar)"
  mkdir -p "$dir"; (cd "$dir" && jar xf "$OLDPWD/$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$out" && jar xf "$OLDPWD/$j")
  done
  rm -rf "$out/META-INF/MANIFEST.MF"
}
for aar in "$T"/aar-files/main/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aar-files/test/*.aar; do
  [ -f "$T/aar-files/main/$(basename "$aar")" ] || { unpack "$aar" "$T/test-classes"; rm -rf "$T/aars/$(basename "$aar" .aar)"; }
done
echo "$sum" > "$stamp"
echo "unpacked $(ls "$T"/aars | wc -l) AARs"
