#!/usr/bin/env bash
# Builds the tree both compilers read: every source file under src/main/java and stubs/java, less the files
# named in leave-out.txt (one path a line, relative to the project root; '#' starts a comment), as symbolic
# links under <build dir>/src-main. Run by exec-maven-plugin in generate-sources.
# Args: <basedir> <build dir>
set -euo pipefail
BASE=$1
OUT=$2/src-main
LIST=$BASE/leave-out.txt
declare -A out=()
if [ -f "$LIST" ]; then
  while IFS= read -r line || [ -n "$line" ]; do
    line=${line%%#*}
    line=$(echo "$line" | xargs)
    [ -n "$line" ] && out[$line]=1
  done <"$LIST"
fi
rm -rf "$OUT"
mkdir -p "$OUT"
n=0
for root in src/main/java stubs/java; do
  [ -d "$BASE/$root" ] || continue
  while IFS= read -r f; do
    [ -n "${out[$f]:-}" ] && continue
    rel=${f#"$root"/}
    mkdir -p "$OUT/$(dirname "$rel")"
    ln -s "$BASE/$f" "$OUT/$rel"
    n=$((n + 1))
  done < <(cd "$BASE" && find "$root" -type f \( -name '*.kt' -o -name '*.java' \) | sort)
done
echo "filter-sources: $n source file(s), ${#out[@]} left out -> $OUT"
