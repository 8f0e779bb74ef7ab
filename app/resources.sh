#!/usr/bin/env bash
# Links src/main/res and every unpacked AAR's res/ with Debian's aapt2: R classes for the app, for
# com.readysetinterview.my and for each library, the resource apk, and Robolectric's test_config.properties.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$app")
out=$app/target/aapt
gen=$app/target/generated-sources/r
aars=$root/libs/target/aars
rm -rf "$out" "$gen"
mkdir -p "$out/flat" "$gen" "$app/target/test-classes/com/android/tools"
overlays=()
packages=(com.readysetinterview.my)
for dir in "$aars"/*/; do
    name=$(basename "$dir")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$out/flat/$name.zip"
        overlays+=(-R "$out/flat/$name.zip")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
if [ -d "$root/src/main/res" ]; then
    aapt2 compile --dir "$root/src/main/res" -o "$out/flat/app.zip"
    overlays+=(-R "$out/flat/app.zip")
fi
aapt2 link -o "$out/resources.ap_" \
    --manifest "$root/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --auto-add-overlay --java "$gen" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    "${overlays[@]}"
cat > "$app/target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.ixdezo.tv
PROPS
