#!/usr/bin/env bash
# Copies src/main/java to app/target/main-src, leaving out the first-commit files listed in
# tools/not-yet-compiling.txt (the files still waiting to come into the build; the list only shrinks).
set -euo pipefail
cd "$(dirname "$0")/.."
T=app/target
rm -rf "$T/main-src"; mkdir -p "$T/main-src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$T/all-sources.txt"
{ grep -v '^#' tools/not-yet-compiling.txt || true; } | sed '/^$/d' | sort > "$T/pending-sources.txt"
comm -23 "$T/all-sources.txt" "$T/pending-sources.txt" > "$T/staged-sources.txt"
tar cf - -C src/main/java -T "$T/staged-sources.txt" | tar xf - -C "$T/main-src"
echo "staged $(wc -l < "$T/staged-sources.txt") sources, $(wc -l < "$T/pending-sources.txt") not yet compiling"
