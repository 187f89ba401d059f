#!/usr/bin/env bash
# Called by Maven (generate-sources). Inputs: target/aars.txt, target/aars-test.txt (AAR paths written by
# dependency:build-classpath). It
#  1) unzips each AAR and copies its classes into target/classes (test-only AARs: target/test-classes),
#  2) compiles app + library resources with aapt v1 -> R.java for the app and every library package,
#     plus target/resources.ap_ (binary resources for Robolectric),
#  3) writes com/android/tools/test_config.properties so Robolectric finds manifest + resources.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PKG=$(pkg_of src/main/AndroidManifest.xml)
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

RES=(-S src/main/res)
PKGS=()
explode() { # $1 = list file, $2 = where the classes go
  [ -s "$1" ] || return 0
  { tr ':' '\n' < "$1"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    d=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || [ $? -eq 11 ]  # 11: a pattern matched nothing
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
}
explode $T/aars.txt $T/classes
explode $T/aars-test.txt $T/test-classes

# aapt2-only syntax in AAR values that aapt v1 rejects:
#  <id name="x"/>                      -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  <attr format=".." name="android:x"> -> <attr name="android:x">      ("Attribute "android:x" has already been defined")
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
#  forward references "@id/x" in layouts (aapt2 creates ids globally)  -> "@+id/x"
find $T/aar -path '*/res/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +

for aar in $(tr ':' ' ' < $T/aars.txt); do
  d=$T/aar/$(basename "$aar" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  # an AAR needs its own R class when it has resources or a non-empty R.txt (inherited resources)
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then PKGS+=("$(pkg_of "$d/AndroidManifest.xml")"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd:)

set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" "${RES[@]}" -A src/main/assets \
  --extra-packages "$EXTRA" \
  -J $T/generated-sources/r -F $T/resources.ap_
set +x

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
