#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# 1. unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go to
#    target/classes (so both compilers and the tests see them), their res to target/aar-res;
# 2. cleans the library res so that Debian's aapt (Android 10 framework) compiles it;
# 3. aapt2 makes R (app and library packages) and the resource APK that Robolectric loads;
# 4. writes com/android/tools/test_config.properties, which points Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if [ ! -f "$T/aar.stamp" ] || [ -n "$(find "$T/aars" -newer "$T/aar.stamp")" ]; then
  rm -rf "$T/aar" "$T/aar-res"
  mkdir -p "$T/aar" "$T/aar-res" "$T/classes"
  for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qq -o "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' 2>/dev/null || true; }
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res="$T/aar-res/$name"
      cp -r "$dir/res" "$res"
      # resource folders for API levels above the Android 10 framework that aapt compiles against
      find "$res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -exec rm -rf {} +
      # Android 10's aapt knows no format on a framework attribute, no <id> tag, nor android:lStar
      find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<attr format="[^"]*" name="android:([^"]*)"/<attr name="android:\1"/g' \
        -e '/<attr name="android:lStar"\/>/d' -e 's/ android:lStar="[^"]*"//g' {} +
      find "$res" -path '*/color*' -name '*.xml' -exec sed -i -E 's/ android:lStar="[^"]*"//g' {} +
      find "$res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 > "$res.package"
    fi
  done
  touch "$T/aar.stamp"
fi

# R for the app and for every library package whose classes read their own R. aapt2, because the
# navigation graphs are a resource type that the older aapt does not know; the libraries' res is
# compiled once per unpacking, the app's on every build, and linked over the libraries'.
gen="$T/generated-sources/r"
rm -rf "$gen" && mkdir -p "$gen"
flat="$T/res-flat"
if [ ! -f "$flat/stamp" ] || [ "$T/aar.stamp" -nt "$flat/stamp" ]; then
  rm -rf "$flat" && mkdir -p "$flat"
  for res in "$T"/aar-res/*/; do
    aapt2 compile --dir "${res%/}" -o "$flat/$(basename "$res").zip"
  done
  touch "$flat/stamp"
fi
args=()
pkgs=()
for res in "$T"/aar-res/*/; do
  args+=(-R "$flat/$(basename "$res").zip")
  pkgs+=("$(cat "${res%/}.package")")
done
aapt2 compile --dir src/main/res -o "$T/app-res.zip"
aapt2 link --auto-add-overlay --java "$gen" --manifest src/main/AndroidManifest.xml "${args[@]}" -R "$T/app-res.zip" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I "$FRAMEWORK" -o "$T/resources.ap_"
# androidx.core reads ColorStateListItem_android_lStar, an attribute that the framework above lacks:
# it falls back to the library's own lStar attribute
find "$gen" -name R.java -exec sed -i -E \
  's/^( *)public static (final )?int ColorStateListItem_lStar ?= ?([0-9]+);/&\n\1public static \2int ColorStateListItem_android_lStar=\3;/' {} +

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.ixvilin.sanjab
EOF
