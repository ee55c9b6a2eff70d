#!/usr/bin/env bash
# Packages the app's resources with the AARs' ones through Debian's aapt (v1), as the Android build would:
# writes R.java for the app's package and for every other R package the code or the AARs import,
# a resource APK, and the test_config.properties through which Robolectric loads them.
# Usage: scripts/aapt.sh <target dir>   (run by Maven in generate-sources)
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$top/target}; mkdir -p "$target"; target=$(cd "$target" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "aapt.sh: $framework missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
# R packages the app's own files import beside the app's package (they share its resources)
extra="com.axh.app:com.app.main:com.kwad.sdk:com.mobile.app:app.feature.core.common:app.res.gen:com.axh.client"
extra="$extra:com.baidu.mobads.proxy:com.game.main:com.host.app:com.main.app:com.project.main:com.redpack.app"
# unpack each AAR once: its classes (with their Kotlin module files) go onto the class path
unpack() { # <aar dir> <classes dir>
  local all=0; [ -d "$2" ] || all=1
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    d=${aar%.aar}
    if [ -d "$d" ] && [ "$d" -nt "$aar" ]; then
      [ $all = 1 ] && for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$2" && jar xf "$j"); done
      continue
    fi
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$aar")
    # a library built on the old support library is jetified, as the Android build does
    if [ -f "$d/classes.jar" ] && { unzip -p "$d/classes.jar" || true; } | grep -aq 'android/support/v4/app'; then
      asm=${M2_REPO:-$HOME/.m2/repository}/org/ow2/asm
      java -cp "$asm/asm/9.11.1/asm-9.11.1.jar:$asm/asm-commons/9.11.1/asm-commons-9.11.1.jar" "$top/scripts/Jetify.java" "$d/classes.jar"
    fi
    # aapt (v1) reads neither <id name=".."/> nor a format on an android: attr that a styleable names
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    # nor an @id/ that no file declares with @+id/
    [ -d "$d/res" ] && find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$2" && jar xf "$j"); done
    touch "$d"
  done
}
unpack "$target/aars/compile" "$target/aars/classes"
[ -d "$target/aars/test" ] && unpack "$target/aars/test" "$target/aars/test-classes"
# each build starts from the AARs' classes alone, so no class of an earlier build (a file since left out) stays
rm -rf "$target/classes" "$target/test-classes"
cp -al "$target/aars/classes" "$target/classes"
if [ -d "$target/aars/test-classes" ]; then cp -al "$target/aars/test-classes" "$target/test-classes"; fi
res=(-S "$top/src/main/res")
for d in "$target"/aars/compile/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && extra="$extra:$pkg"
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.axh.mfsmxc
EOP
