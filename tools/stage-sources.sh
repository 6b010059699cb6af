#!/usr/bin/env bash
# Copies src/main/java to target/main-src, leaving out the first-commit files listed in
# tools/not-yet-compiling.txt (the files still waiting to come into the build; the list only shrinks).
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/main-src; mkdir -p target/main-src
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > target/all-sources.txt
grep -v '^#' tools/not-yet-compiling.txt | sed '/^$/d' | sort > target/pending-sources.txt || true
comm -23 target/all-sources.txt target/pending-sources.txt > target/staged-sources.txt
(cd src/main/java && tar cf - -T ../../../target/staged-sources.txt) | (cd target/main-src && tar xf -)
echo "staged $(wc -l < target/staged-sources.txt) sources, $(wc -l < target/pending-sources.txt) not yet compiling"
