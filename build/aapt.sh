#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes onto the class path, res and assets for aapt),
# then makes R and the resource table with Debian's aapt, and tells Robolectric where they are.
# Usage: bash build/aapt.sh [out-dir]   (out-dir defaults to target; the AARs are always read from target)
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
out=${1:-target}
mkdir -p "$out"; out=$(cd "$out" && pwd)
lib=target/aar
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$lib" target/classes target/test-classes target/merged-assets
for aar in target/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$lib/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
  done
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." target/merged-assets/
  if [ -d "$dir/res" ]; then
    # aapt v1 rejects some AAPT2-only syntax in library resources.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  touch "$dir/.done"
done
# Test-scope AARs (Robolectric's): their classes go to the test class path only.
for aar in target/test-aars/*.aar; do
  [ -f "target/aars/$(basename "$aar")" ] && continue
  tmp=$(mktemp -d)
  unzip -qo "$aar" classes.jar -d "$tmp" && unzip -qo "$tmp/classes.jar" -d target/test-classes
  rm -rf "$tmp"
done

res_args=(); packages=()
for dir in "$lib"/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" -A target/merged-assets -J "$out/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$out/resources.ap_"

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/target/merged-assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.quanovik.driver
PROPS
