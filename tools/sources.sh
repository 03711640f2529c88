#!/usr/bin/env bash
# Copies the app's sources (src/main/java) and tests (src/test/java) into $OUT/main and
# $OUT/test, less the files listed in $EXCLUDED (the pom's build.excluded: paths relative to
# src/, one per line). kotlinc and javac compile these copies.
set -euo pipefail
: "${SRC:?}" "${OUT:?}"
rm -rf "$OUT"
mkdir -p "$OUT/main" "$OUT/test"
cp -rp "$SRC/main/java"/. "$OUT/main"/
if [ -d "$SRC/test/java" ]; then cp -rp "$SRC/test/java"/. "$OUT/test"/; fi
while read -r f; do
  case "$f" in
    main/java/*) rm -f "$OUT/main/${f#main/java/}" ;;
    test/java/*) rm -f "$OUT/test/${f#test/java/}" ;;
  esac
done <<< "${EXCLUDED:-}"
