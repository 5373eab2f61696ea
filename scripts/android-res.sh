#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-deps (classes onto target/classes), compiles
# their resources and src/main/res with aapt2, links them against Debian's framework-res.apk,
# writes R for the app and every library package into the staged sources, and tells
# Robolectric where the linked resource table is. Run by Maven (generate-sources).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/res-compiled" "$T/classes" "$T/test-classes" "$T/r-gen"
pkgs=()
libs=()
for a in "$T"/aar-deps/*.aar; do
  n=$(basename "$a" .aar)
  d=$T/aar/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes"
    if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ]; then
      rm -rf "$d"/res/*-v3[0-9]*
      find "$d/res" -name '*.xml' -path '*values*' -exec \
        sed -i 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' {} +
      aapt2 compile --dir "$d/res" -o "$T/res-compiled/$n.zip"
    fi
    touch "$d/.done"
  fi
  [ -f "$T/res-compiled/$n.zip" ] && libs+=(-R "$T/res-compiled/$n.zip")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
rm -f "$T/res-compiled/app.zip"
aapt2 compile --dir src/main/res -o "$T/res-compiled/app.zip"
rm -rf "$T/r-gen"; mkdir -p "$T/r-gen"
aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml --auto-add-overlay "${libs[@]}" \
  -R "$T/res-compiled/app.zip" --java "$T/r-gen" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -o "$T/app.ap_"
cp -r "$T"/r-gen/. "$T/staged-src/"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=lt.evtaro.dagosmanager
PROPS
