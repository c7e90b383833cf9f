#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:
#   android-prep.sh <target dir> <app package> <framework-res.apk>
# 1. unpacks each AAR that maven-dependency-plugin copied to target/aar-files/{main,test}
#    into target/aar/<group>.<artifact>-<version>/
# 2. unpacks each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs) or
#    target/test-classes (test-only AARs): Maven itself puts no AAR on a class path
# 3. runs aapt once over the app's res + every main AAR's res: R.java for the app package
#    and for every library package (--extra-packages), plus a binary resource apk
#    (target/resources.ap_) for Robolectric.
set -euo pipefail
shopt -s nullglob
T=$1; PKG=$2; FW=$3
BASE=$(cd "$(dirname "$0")/.." && pwd)
AAPT=${AAPT:-aapt}

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

# unzip is much faster than the JDK's jar (one JVM start per archive); jar is the fallback
if command -v unzip >/dev/null; then x() { unzip -q -o "$1" -d "$2"; }
else x() { (cd "$2" && jar xf "$1"); }; fi

unpack() { # <aar file> <classes dir>
  local d="$T/aar/$(basename "$1" .aar)" j
  mkdir -p "$d"
  x "$1" "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then x "$j" "$2"; fi
  done
  echo "$d"
}
main=()
for f in "$T"/aar-files/main/*.aar; do main+=("$(unpack "$f" "$T/classes")"); done
for f in "$T"/aar-files/test/*.aar; do unpack "$f" "$T/test-classes" >/dev/null; done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

# resource dirs, highest priority first (aapt: with --auto-add-overlay the leftmost -S wins):
# the app, then libraries that depend on others before the ones they depend on
order=(design transition cardview-v7 appcompat-v7 recyclerview-v7 support-v4 support-core-ui
       support-media-compat support-fragment support-core-utils coordinatorlayout support-compat)
hasres() { [ -d "$1/res" ] && [ -n "$(ls -A "$1/res")" ]; }
resargs=(-S "$BASE/src/main/res")
declare -A seen
for a in "${order[@]}"; do
  for d in "${main[@]}"; do
    case "$(basename "$d")" in
      *."$a"-[0-9]*) if hasres "$d"; then resargs+=(-S "$d/res"); fi; seen[$d]=1;;
    esac
  done
done
for d in "${main[@]}"; do
  if [ -z "${seen[$d]:-}" ] && hasres "$d"; then resargs+=(-S "$d/res"); fi
done

# assets go into the same apk (Robolectric 4.18.1 reads assets from android_resource_apk)
assets=()
if [ -d "$BASE/src/main/assets" ]; then assets=(-A "$BASE/src/main/assets"); fi

# every library whose R.txt is non-empty gets its own R class (same ids as the app's R)
extra=$( (for d in "${main[@]}"; do
  if [ -s "$d/R.txt" ]; then sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"; fi
done; echo com.cjj; echo qiu.niorgai) | sort -u | { grep -vx "$PKG" || true; } | paste -sd: -)

echo "aapt: ${#main[@]} AARs; res (first wins): ${resargs[*]//$T\/aar\//}"
echo "aapt: R.java for $PKG:$extra"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${resargs[@]}" "${assets[@]}" \
  -I "$FW" \
  -J "$T/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$T/resources.ap_"

# aapt also writes <package>/Manifest.java when the manifest declares <permission>s;
# the source tree already has one, so drop the generated copy
find "$T/generated-sources/r" -name Manifest.java -delete
