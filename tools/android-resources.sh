#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path (by extracting them
# into target/classes or target/test-classes) and runs Debian's aapt on the app's res plus
# every AAR's res, generating R.java (app package + extra packages + every AAR's package)
# and the packaged resources (resources.ap_) that Robolectric loads.
# Called by exec-maven-plugin in generate-sources; all paths come from the pom.
set -euo pipefail

: "${AAR_MAIN:?}" "${AAR_TEST:?}" "${AAR_OUT:?}" "${CLASSES:?}" "${TEST_CLASSES:?}"
: "${MANIFEST:?}" "${RES:?}" "${ASSETS:?}" "${R_DIR:?}" "${APK:?}" "${FRAMEWORK_RES:?}"
AAPT="${AAPT:-aapt}"
EXTRA_PACKAGES="${EXTRA_PACKAGES:-}"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# unpack <aar-files-dir> <classes-dest>: each AAR into $AAR_OUT/<aar name>/, its jars into <classes-dest>
unpack() {
  local src="$1" dest="$2" aar name dir jar
  [ -d "$src" ] || return 0
  mkdir -p "$dest"
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    name="$(basename "$aar" .aar)"
    dir="$AAR_OUT/$name"
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' -d "$dir" 2>/dev/null || true
      touch "$dir/.unpacked"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      # (stdout: unzip's 'caution: excluded filename not matched' for jars without META-INF)
      # (exit 11: a jar with nothing but META-INF)
      if [ -f "$jar" ]; then unzip -q -o "$jar" -x 'META-INF/*' -d "$dest" >/dev/null || [ $? -eq 11 ]; fi
    done
  done
}
unpack "$AAR_MAIN" "$CLASSES"
unpack "$AAR_TEST" "$TEST_CLASSES"

# resource dirs and package names of the main AARs
res_args=()
packages=()
for aar in "$AAR_MAIN"/*.aar; do
  [ -e "$aar" ] || continue
  dir="$AAR_OUT/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  # an AAR whose R.txt is empty has no R class to generate (keeps javac's work down)
  if [ -f "$dir/R.txt" ] && [ ! -s "$dir/R.txt" ]; then continue; fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg="$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')"
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  fi
done
if [ -n "$EXTRA_PACKAGES" ]; then packages+=(${EXTRA_PACKAGES//[,:]/ }); fi
extra="$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)"

mkdir -p "$R_DIR" "$ASSETS" "$(dirname "$APK")"
# skip aapt when nothing changed (a rewritten R.java would make javac recompile everything)
if [ -f "$APK" ] && [ -n "$(ls -A "$R_DIR")" ] &&
   [ -z "$(find "$MANIFEST" "$RES" "$ASSETS" "$AAR_MAIN" "$0" -newer "$APK" -print -quit)" ]; then
  echo "aapt: resources up to date"
  exit 0
fi
rm -rf "$R_DIR"; mkdir -p "$R_DIR"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  -S "$RES" "${res_args[@]}" \
  -A "$ASSETS" \
  -J "$R_DIR" --extra-packages "$extra" \
  -F "$APK"
