#!/usr/bin/env bash
# Build step run by Maven (antrun): unpacks the AARs onto the class path and,
# for the main build, links the resources with aapt into R.java and target/resources.ap_.
set -euo pipefail
target="$1"; mode="${2:-main}"
base="$(cd "$(dirname "$0")/.." && pwd)"
if [ "$mode" = test ]; then aars="$target/test-aar-files"; classes="$target/test-classes"; else aars="$target/aar-files"; classes="$target/classes"; fi
mkdir -p "$classes" "$target/aar"
packages=(); resdirs=()
for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  dir="$target/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' -d "$classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
[ "$mode" = test ] && exit 0
mkdir -p "$target/generated-sources/r" "$base/src/main/assets"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${resdirs[@]}" \
  -A "$base/src/main/assets" --auto-add-overlay ${extra:+--extra-packages "$extra"} -F "$target/resources.ap_"
