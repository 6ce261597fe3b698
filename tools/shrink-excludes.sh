#!/usr/bin/env bash
# Takes out of the pom's exclude list every first-commit file that now compiles (the list only shrinks).
# Fixpoint: javac on all built sources plus the excluded files, drop the excluded files with errors, repeat until clean.
# If a file that is not excluded fails, it stops and prints the errors.
# Usage: bash tools/shrink-excludes.sh [-Dbuild.dir=DIR] [-Dextra.src=DIR] [-Dextra.res=DIR] [-Dextra.test=DIR] [-o]
# With -Dextra.src/-Dextra.res (staged files) it only reports what would leave the list; the pom is not changed.
set -euo pipefail
export LC_ALL=C
cd "$(dirname "$0")/.."
exec 9> /tmp/shrink-excludes.lock
flock 9
prop() { local v=$2; for a in "${args[@]}"; do [[ $a == -D$1=* ]] && v=${a#*=}; done; echo "$v"; }
args=("$@")
bd=$(prop build.dir "$PWD/target")
xsrc=$(prop extra.src "$bd/no-extra/java")
dry=$([ -d "$xsrc" ] || [ -d "$(prop extra.res "$bd/no-extra/res")" ] && echo 1 || true)
w=$bd/shrink
rm -rf "$w"; mkdir -p "$w/out" "$w/gen"
mvn -B -q generate-sources "$@"
cp=$bd/aar/classes:$(cat "$bd/aar/compile.cp")
ann=$(tr : "\n" < "$bd/aar/compile.cp" | grep '/glide/annotations/')
pp=$ann:$(echo "$ann" | sed 's#/annotations/\([^/]*\)/annotations-#/compiler/\1/compiler-#')

sed -n 's|^ *<exclude>\(.*\)</exclude>$|\1|p' pom.xml | sort > "$w/excluded"
: > "$w/built"
for root in src/main/java stubs/java "$xsrc" "$bd/generated-sources/r"; do
  [ -d "$root" ] || continue
  r=$(cd "$root" && pwd)
  (cd "$r" && find . -name '*.java' | sed 's|^\./||' | sort | comm -23 - "$w/excluded" | sed "s|^|$r/|") >> "$w/built"
done
sed "s|^|$PWD/src/main/java/|" "$w/excluded" | while read -r f; do [ -f "$f" ] && echo "$f"; done > "$w/cand"
n0=$(wc -l < "$w/cand")
round=0
while :; do
  round=$((round + 1))
  cat "$w/built" "$w/cand" > "$w/files"
  if javac -d "$w/out" -s "$w/gen" -cp "$cp" -processorpath "$pp" -sourcepath "$w/none" --release 17 -encoding UTF-8 \
      -nowarn -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW @"$w/files" > "$w/log" 2>&1; then break; fi
  grep -oE '^/[^:]+\.java:[0-9]+: error' "$w/log" | cut -d: -f1 | sort -u > "$w/failed"
  if [ -n "$(comm -23 "$w/failed" <(sort "$w/cand"))" ] || [ ! -s "$w/failed" ]; then
    echo "shrink-excludes: files outside the exclude list fail to compile:" >&2
    comm -23 "$w/failed" <(sort "$w/cand") > "$w/bad"
    awk -v bad="$w/bad" 'BEGIN { while ((getline l < bad) > 0) b[l] = 1 }
      /^\/.*\.java:[0-9]+: error/ { split($0, f, ":"); on = (f[1] in b) } on' "$w/log" >&2
    [ -s "$w/bad" ] || cat "$w/log" >&2
    exit 1
  fi
  sort "$w/cand" | comm -23 - "$w/failed" > "$w/cand2"; mv "$w/cand2" "$w/cand"
  echo "shrink-excludes: round $round: $(wc -l < "$w/failed") excluded files fail, $(wc -l < "$w/cand") candidates left"
done
sed "s|^$PWD/src/main/java/||" "$w/cand" | sed 's|.*|            <exclude>&</exclude>|' > "$w/drop"
echo "shrink-excludes: $(wc -l < "$w/cand") of $n0 excluded files compile now:"
sed "s|^$PWD/src/main/java/||" "$w/cand"
[ -s "$w/cand" ] || exit 0
if [ -n "$dry" ]; then echo "shrink-excludes: staged dirs given (-Dextra.*): pom.xml left unchanged"; exit 0; fi
grep -vxF -f "$w/drop" pom.xml > "$w/pom.xml" || true
cat "$w/pom.xml" > pom.xml
echo "shrink-excludes: pom.xml now excludes $(grep -c '^ *<exclude>' pom.xml) files"
