#!/usr/bin/env bash
# Copies the app's sources ($SRC) into $OUT, less the files listed in $EXCLUDED (the pom's
# build.excluded: paths relative to $SRC, one per line). kotlinc and javac compile $OUT.
set -euo pipefail
: "${SRC:?}" "${OUT:?}"
rm -rf "$OUT"
mkdir -p "$OUT"
cp -rp "$SRC"/. "$OUT"/
while read -r f; do
  if [ -n "$f" ]; then rm -f "$OUT/$f"; fi
done <<< "${EXCLUDED:-}"
