#!/usr/bin/env bash
# Copies src/main/java into the build's source directory, leaving out the files the pom's build.excludes
# lists (bash globs relative to src/main/java): the files that do not compile yet.
#   select-sources.sh <basedir> <out-dir> "<glob> <glob> ..."
set -euo pipefail
SRC=$1/src/main/java
OUT=$2
rm -rf "$OUT"
mkdir -p "$OUT"
cp -r "$SRC/." "$OUT/"
cd "$OUT"
shopt -s globstar nullglob
for g in $3; do
  for f in $g; do rm -rf "$f"; done
done
