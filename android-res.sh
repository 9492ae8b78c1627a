#!/usr/bin/env bash
# Build step (called by pom.xml): unpacks the AARs that copy-dependencies put in TARGET/aar, puts
# their classes on the main and test class paths, and runs Debian's aapt over the app's and the
# libraries' resources to make the R classes and the resources apk that Robolectric reads.
set -euo pipefail
t=$1
res=(-S src/main/res)
pkgs=com.library:com.quavizo.app.core
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
for aar in "$t"/aar/main/*.aar "$t"/aar/test/*.aar; do
  d=$t/aar/x/$(basename "$aar" .aar)
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  case "$aar" in */test/*) out=test-classes ;; *) out=classes ;; esac
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$t/$out"
  [ "$out" = classes ] || continue
  pkgs=$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # androidx core repeats support-compat's resources, which aapt rejects; its R is still made.
  case "$aar" in */core-1.0.0.aar) continue ;; esac
  [ -z "$(ls -A "$d/res" 2>/dev/null)" ] || res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$pkgs" -J "$t/generated-sources/r" -F "$t/resources.apk"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.symiling.tsgame
PROPS
