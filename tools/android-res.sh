#!/usr/bin/env bash
# Android resource + AAR step for a plain-Maven build (run by exec-maven-plugin in generate-sources).
#
#   android-res.sh <basedir> <build-dir> <app-package> [<extra-package>:<extra-package>...]
#
# Expects the .aar files already copied by maven-dependency-plugin (copy-dependencies, includeTypes=aar):
#   <build-dir>/aars/main/<groupId>.<artifactId>-<version>.aar   compile/runtime-scope AARs
#   <build-dir>/aars/test/<groupId>.<artifactId>-<version>.aar   test-scope AARs (androidx.test:monitor, ...)
# and unzips each next to itself.
# Does:
#   1. classes.jar (+ libs/*.jar) of every main AAR  -> <build-dir>/classes       (compile + test class path)
#      classes.jar (+ libs/*.jar) of every test AAR  -> <build-dir>/test-classes  (test class path only)
#      META-INF/services files are appended, not overwritten.
#   2. aapt package: app res + every AAR res  -> app R.java, R.txt, binary resource apk
#   3. library R.java per AAR package (tools/gen-lib-r.awk: the AAR's R.txt symbols, app ids);
#      javac all R.java into <build-dir>/classes (kotlinc and javac then see R as binaries)
#   4. <build-dir>/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail

BASE=$(cd "$1" && pwd)
OUT=$2
APP_PKG=$3
EXTRA_PKGS=${4:-}
mkdir -p "$OUT"
OUT=$(cd "$OUT" && pwd)

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
JAVAC=${JAVA_HOME:+$JAVA_HOME/bin/}javac
[ -x "$(command -v "$JAVAC")" ] || JAVAC=javac

MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
AARS_MAIN=$OUT/aars/main
AARS_TEST=$OUT/aars/test
ANDROID_OUT=$OUT/android
R_SRC=$OUT/generated-sources/r
CLASSES=$OUT/classes
TEST_CLASSES=$OUT/test-classes

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

rm -rf "$ANDROID_OUT" "$R_SRC"
mkdir -p "$ANDROID_OUT" "$R_SRC" "$CLASSES" "$TEST_CLASSES"

# ---- 1. AAR classes -------------------------------------------------------------------------
# maven-dependency-plugin copied the .aar files (it has no "aar" unarchiver); unzip each into a folder
unpack_aars() { # dir-with-.aar-files
  [ -d "$1" ] || return 0
  local a d
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
      rm -rf "$d"
      unzip -qo "$a" -d "$d"
      # aapt2-only shorthand that aapt (v1) rejects ("Found tag id where item is expected"), and a format
      # given to a framework attribute in a styleable ("Attribute android:alpha has already been defined")
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec \
          sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      fi
    fi
  done
}
merge_jar() { # jar dest  (META-INF/services files are appended, not overwritten)
  if ! unzip -Z1 "$1" | grep '^META-INF/services/.' > /dev/null; then
    unzip -qqo "$1" -d "$2"
  else
    unzip -qqo "$1" -x 'META-INF/services/*' -d "$2"
    local tmp s
    tmp=$(mktemp -d "$ANDROID_OUT/services.XXXXXX")
    unzip -qo "$1" 'META-INF/services/*' -d "$tmp"
    mkdir -p "$2/META-INF/services"
    for s in "$tmp"/META-INF/services/*; do
      [ -f "$s" ] || continue
      { cat "$s"; echo; } >> "$2/META-INF/services/$(basename "$s")"
    done
    rm -rf "$tmp"
  fi
}
extract_classes() { # aar-root dest
  [ -d "$1" ] || return 0
  local d j
  rm -rf "$2/META-INF/services"   # rebuilt from scratch (appended to below)
  for d in "$1"/*/; do
    [ -f "$d/classes.jar" ] && merge_jar "$d/classes.jar" "$2"
    for j in "$d"/libs/*.jar; do
      [ -f "$j" ] && merge_jar "$j" "$2"
    done
  done
  return 0
}
unpack_aars "$AARS_MAIN"
unpack_aars "$AARS_TEST"
extract_classes "$AARS_MAIN" "$CLASSES"
extract_classes "$AARS_TEST" "$TEST_CLASSES"

# ---- 2. aapt ----------------------------------------------------------------------------------
# App res first: with several -S, aapt gives the leftmost directory precedence.
RES_ARGS=(-S "$APP_RES")
for d in "$AARS_MAIN"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
  fi
done
# The project's other packages that name an R class of their own get the app's ids (same value under every R)
EXTRA_ARGS=()
[ -n "$EXTRA_PKGS" ] && EXTRA_ARGS=(--extra-packages "$EXTRA_PKGS")
ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")

"$AAPT" package -f -m \
  --auto-add-overlay \
  --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  -J "$R_SRC" \
  --custom-package "$APP_PKG" \
  "${EXTRA_ARGS[@]}" \
  --output-text-symbols "$ANDROID_OUT" \
  -F "$ANDROID_OUT/resources.ap_"

# ---- 3. R classes -----------------------------------------------------------------------------
# Library R classes: one per AAR package that has a non-empty R.txt, holding just the symbols of that
# R.txt with the app's final ids (what the Android build generates; aapt's --extra-packages would work
# too but copies every symbol into every package: ~10x more source, ~10 s more javac).
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
NLIB=0
for d in "$AARS_MAIN"/*/; do
  d=${d%/}
  [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(manifest_package "$d/AndroidManifest.xml")
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] || continue
  out_dir="$R_SRC/$(echo "$pkg" | tr . /)"
  [ -f "$out_dir/R.java" ] && continue          # two AARs with one package: first wins (same ids anyway)
  mkdir -p "$out_dir"
  awk -v pkg="$pkg" -f "$BASE/tools/gen-lib-r.awk" "$d/R.txt" "$ANDROID_OUT/R.txt" > "$out_dir/R.java"
  NLIB=$((NLIB + 1))
done
find "$R_SRC" -name R.java > "$ANDROID_OUT/r-sources.txt"
if ! "$JAVAC" -nowarn -encoding UTF-8 --release 8 -d "$CLASSES" @"$ANDROID_OUT/r-sources.txt" > "$ANDROID_OUT/javac-r.log" 2>&1; then
  cat "$ANDROID_OUT/javac-r.log" >&2
  echo "android-res.sh: compiling R classes failed" >&2
  exit 1
fi

# ---- 3b. Included views for kotlinx.android.synthetic -------------------------------------------
# The synthetic plugin reads each layout on its own and does not follow <include>, so a screen naming a
# view of an included layout (swipeRefresh in include_list) would not compile. For each app layout with
# includes, a file of the same name listing the included views goes to a second res dir that only the
# plugin reads (pom: variant=main;src/main/res;<build-dir>/synthetic-res).
SYN=$OUT/synthetic-res/layout
rm -rf "$SYN"
mkdir -p "$SYN"
layout_views() { # layout name -> "<Tag android:id=...>" lines of its views, includes followed
  [ -f "$APP_RES/layout/$1.xml" ] || return 0
  local line
  awk '{ while (match($0, /<[A-Za-z][A-Za-z0-9_.]*|android:id="@\+id\/[^"]*"|layout="@layout\/[^"]*"/)) {
           m = substr($0, RSTART, RLENGTH); $0 = substr($0, RSTART + RLENGTH)
           if (m ~ /^</) tag = substr(m, 2)
           else if (m ~ /^layout=/ && tag == "include") print "include " substr(m, 17, length(m) - 17)
           else if (m ~ /^android:id/ && tag != "include" && tag != "merge") print "<" tag " " m " />"
         } }' "$APP_RES/layout/$1.xml" |
  while read -r line; do
    case $line in include\ *) layout_views "${line#include }" ;; *) echo "$line" ;; esac
  done
}
for f in "$APP_RES"/layout/*.xml; do
  grep -q '<include' "$f" || continue
  { echo '<merge xmlns:android="http://schemas.android.com/apk/res/android">'
    grep -o 'layout="@layout/[^"]*"' "$f" | sed 's#layout="@layout/##; s#"##' |
      while read -r inc; do layout_views "$inc"; done
    echo '</merge>'; } > "$SYN/$(basename "$f")"
done

# ---- 4. Robolectric config --------------------------------------------------------------------
mkdir -p "$ANDROID_OUT/assets"
[ -d "$APP_ASSETS" ] && cp -a "$APP_ASSETS/." "$ANDROID_OUT/assets/"
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_assets=$ANDROID_OUT/assets
android_resource_apk=$ANDROID_OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-res.sh: $((${#RES_ARGS[@]} / 2)) res dirs, $NLIB library R classes, apk $(stat -c %s "$ANDROID_OUT/resources.ap_") bytes"
