#!/usr/bin/env bash
# Android step of the Maven build (generate-sources, run by exec-maven-plugin):
#  - unpacks the AARs listed by maven-dependency-plugin (BUILD/aar/{main,test}.list); their classes.jar and libs/*.jar
#    go into BUILD/aar/classes and, hard-linked, BUILD/classes (test-only AARs: BUILD/test-classes), so they are on
#    the compile and test class paths;
#  - copies the AARs' res, makes it aapt-1-proof (tools/AarResFix.java fix), runs Debian's aapt 1 over
#    src/main/res, stubs/res, EXTRA_RES, then the AARs' res (first wins) -> BUILD/resources.ap_ + R.java;
#  - gives every AAR package an R sharing the app's ids (tools/AarResFix.java r).
#  - stand-ins (stubs/java, EXTRA_SRC) get an R in each package that imports X.R or uses R.<type>. unqualified.
# Usage: android-prep.sh BASEDIR BUILD_DIR APP_PACKAGE FRAMEWORK_APK ANDROID_ALL_JAR EXTRA_RES EXTRA_SRC
set -euo pipefail
base=$1 bd=$2 pkg=$3 fw=$4 aall=$5 extra_res=$6 extra_src=$7
cd "$base"
aar=$bd/aar gen=$bd/generated-sources/r
mkdir -p "$aar/x" "$bd/classes" "$bd/test-classes" "$gen"
res=()
for d in src/main/res stubs/res "$extra_res"; do [ -d "$d" ] && res+=("$(cd "$d" && pwd)"); done
srcs=$(ls -d stubs/java "$extra_src" 2>/dev/null || true)
stubpkgs=$( { [ -z "$srcs" ] || grep -rhoE '^import [a-z][A-Za-z0-9_.]*\.R;' $srcs | sed 's/^import //; s/\.R;$//' || true
  [ -z "$srcs" ] || grep -rlE '(^|[^.A-Za-z0-9_])R\.[a-z]+\.' $srcs | xargs -r sed -n 's/^package \([A-Za-z0-9_.]*\);.*/\1/p' || true; } | sort -u)
IFS=: read -r -a main <<< "$(cat "$aar/main.list")"
IFS=: read -r -a test <<< "$(cat "$aar/test.list" 2>/dev/null || true)"
key=$(printf '%s\n' "${main[@]}" -- "${test[@]}" -- "${res[@]}" "$aall" -- $stubpkgs | md5sum | cut -c1-32)
if [ -f "$aar/stamp" ] && [ "$(cat "$aar/stamp")" = "$key" ] && [ -f "$bd/resources.ap_" ] && [ -z "$(find "${res[@]}" \
    src/main/AndroidManifest.xml $(ls -d src/main/assets 2>/dev/null) tools pom.xml -newer "$aar/stamp" 2>/dev/null | head -1)" ]; then
  echo "android-prep: up to date"; exit 0
fi
rm -f "$aar/stamp"
SECONDS=0

unpack() {  # AAR -> its dir under aar/x (once per path)
  local d=$aar/x/$(basename "$1" .aar)-$(echo "$1" | md5sum | cut -c1-8)
  if [ ! -d "$d" ]; then
    rm -rf "$d.tmp"; mkdir -p "$d.tmp"
    unzip -qo "$1" classes.jar "libs/*.jar" "res/*" AndroidManifest.xml -d "$d.tmp" >/dev/null 2>&1 || [ $? = 11 ]
    mv "$d.tmp" "$d"
  fi
  echo "$d"
}
classes() {  # unzip the AARs' jars into aar/<dir>, then hard-link them into the class dir (old files removed first)
  local out=$1 cache=$aar/$(basename "$1") list=$aar/$(basename "$1").files; shift
  [ -f "$list" ] && (cd "$out" && xargs -d '\n' rm -f < "$list")
  rm -rf "$cache"; mkdir -p "$cache"
  for a in "$@"; do
    [ -n "$a" ] || continue
    local d; d=$(unpack "$a")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -x "META-INF/*" "*module-info.class" -d "$cache" >/dev/null 2>&1 || [ $? = 11 ]
      unzip -qo "$j" "META-INF/services/*" -d "$cache" >/dev/null 2>&1 || [ $? = 11 ]
    done
  done
  (cd "$cache" && find . -type f | sed 's|^\./||') > "$list"
  cp -al "$cache/." "$out/" 2>/dev/null || cp -a "$cache/." "$out/"
}
classes "$bd/classes" "${main[@]}"
classes "$bd/test-classes" "${test[@]}"

# AAR res -> aar/res/<n>-<lib>, in class-path order; package names of the AAR manifests
rm -rf "$aar/res"; mkdir -p "$aar/res"
libres=() libpkgs=() n=100
for a in "${main[@]}"; do
  d=$(unpack "$a"); n=$((n + 1))
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  [ -n "$p" ] && libpkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$aar/res/$n-$(basename "$d")"; libres+=("$aar/res/$n-$(basename "$d")")
  fi
done
[ -s "$aar/android-attrs.txt" ] || aapt dump resources "$fw" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$aar/android-attrs.txt"
java "$base/tools/AarResFix.java" fix "$aar/android-attrs.txt" "$aar/removed-attrs.txt" "${libres[@]}"

sargs=()
for d in "${res[@]}" "${libres[@]}"; do sargs+=(-S "$d"); done
[ -d src/main/assets ] && sargs+=(-A src/main/assets)
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${sargs[@]}" \
  -I "$fw" -J "$gen" -F "$bd/resources.ap_"
java "$base/tools/AarResFix.java" r "$aar/removed-attrs.txt" "$aall" "$gen" "$pkg" $(printf '%s\n' "${libpkgs[@]}" $stubpkgs | sort -u)
echo "$key" > "$aar/stamp"
echo "android-prep: ${#main[@]} AARs, ${#res[@]} app res dirs, R for $(printf '%s\n' "${libpkgs[@]}" $stubpkgs | sort -u | wc -l) library/stand-in packages (${SECONDS}s)"
