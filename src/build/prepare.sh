#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class path, compiles the resources with Debian's aapt
# into R classes and a resource APK, and tells Robolectric where the manifest and resources are.
# Arguments: the project folder and the build folder.
set -euo pipefail
base="$1"; out="$2"
aars="$out/aar"; rm -rf "$aars"; mkdir -p "$aars" "$out/classes" "$out/test-classes"

unpack() { # aar-folder classes-folder
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$aars/$(basename "$aar" .aar)"
        mkdir -p "$dir"; (cd "$dir" && jar xf "$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && (cd "$2" && jar xf "$jar")
        done
        find "$2/META-INF" -type f \( -name "*.SF" -o -name "*.RSA" -o -name "*.DSA" -o -name MANIFEST.MF \) -delete 2>/dev/null || true
    done
}
unpack "$out/aar-main" "$out/classes"
[ -d "$out/aar-test" ] && unpack "$out/aar-test" "$out/test-classes" && rm -rf "$aars"/monitor-*

# Library resources, rewritten for aapt v1.
res_args=(-S "$base/src/main/res"); packages="io.solveria.cstabbar"
for dir in "$aars"/*/; do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        copy="$out/aar-res/$(basename "$dir")"; rm -rf "$copy"; mkdir -p "$copy"; cp -r "$dir/res/." "$copy"
        find "$copy" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr [^>]*name="android:[^"]*")( format="[^"]*")#\1#g' \
            -e 's#(<attr [^>]*)format="[^"]*"([^>]*name="android:)#\1\2#g' {} +
        find "$copy" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$copy")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -s "$dir/R.txt" ] && [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ]; then packages="$packages:$pkg"; fi
done

rm -rf "$out/aapt"; mkdir -p "$out/aapt/r"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$packages" -J "$out/aapt/r" -F "$out/aapt/resources.ap_"

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/aapt/resources.ap_
android_custom_package=io.rentenix.spirohome
PROPS
