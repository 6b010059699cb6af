#!/usr/bin/env bash
# Compiles src/main/res with the AARs' res through Debian's aapt (v1) into target/resources.ap_ (read by Robolectric)
# and the app's R.java; each library package gets an R whose inner classes extend the app's, so ids agree.
# Usage: tools/aapt-package.sh <app package>
set -euo pipefail
cd "$(dirname "$0")/.."
PKG=$1
T=${AAPT_OUT:-app/target}
AARS=android-libs/target/aars
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
rm -rf "$T/lib-res" "$T/merged-assets" "$GEN"; mkdir -p "$T/lib-res" "$T/merged-assets" "$GEN"
libs=()
for d in "$AARS"/*/; do
  n=$(basename "$d")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/merged-assets/"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$T/lib-res/$n"
  libs+=(-S "$T/lib-res/$n")
done
# aapt v1 fix-ups of library res: <id name=..>, redefined android: attrs in styleables, forward @id references
find "$T/lib-res" -path '*/values*/*.xml' -exec sed -i -E \
  -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
  -e 's|<attr format="[^"]*" name="(android:[^"]*)"\s*/>|<attr name="\1"/>|g' \
  -e 's|<attr name="(android:[^"]*)" format="[^"]*"\s*/>|<attr name="\1"/>|g' {} +
find "$T/lib-res" \( -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' \) -exec sed -i -E 's|"@id/|"@+id/|g' {} +
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/merged-assets/"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${libs[@]}" -A "$T/merged-assets" -J "$GEN" -F "$T/resources.ap_"
APP_R="$GEN/${PKG//.//}/R.java"
sed -i -E 's/public static final class/public static class/' "$APP_R"
# library R classes: the same ids through subclassing
for d in "$AARS"/*/; do
  [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  lp=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$lp" ] && [ "$lp" != "$PKG" ] || continue
  f="$GEN/${lp//.//}/R.java"; [ -f "$f" ] && continue
  mkdir -p "$(dirname "$f")"
  {
    echo "package $lp;"
    echo "public final class R {"
    for c in $(cut -d' ' -f2 "$d/R.txt" | sort -u); do echo "  public static final class $c extends $PKG.R.$c {}"; done
    echo "}"
  } > "$f"
done
