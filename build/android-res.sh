#!/usr/bin/env bash
# Run by Maven at 'initialize' (pom.xml), after the AARs are copied into target/aars/.
# 1. unpacks every AAR's classes.jar into target/classes, which heads the compile and test class paths;
# 2. copies each AAR's res/ with the two fixes that Debian's aapt needs;
# 3. runs aapt: R.java for the app and every library package, and target/app.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "aapt and android-framework-res are needed: apt-get install -y aapt android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/aar-res" "$T/generated-sources/r"
for f in "$T"/aars/*.aar; do unzip -qo "$f" -d "$T/aar/$(basename "$f" .aar)"; done
# Robolectric's androidx.test:monitor (an AAR too) goes on the test class path only
unzip -p "$T/test-aars/monitor.aar" classes.jar > "$T/test-aars/monitor-classes.jar"

packages=()
res_args=()
for aar in "$T"/aar/*/; do
  name=$(basename "$aar")
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    cp -r "$aar/res" "$T/aar-res/$name"
    # <id name="x"/> in values files -> <item type="id" name="x"/>
    find "$T/aar-res/$name" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    # a redefined android attr must not carry a format
    find "$T/aar-res/$name" -path '*values*' -name '*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    res_args+=(-S "$T/aar-res/$name")
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

# GPUImage draws with OpenGL ES, which Robolectric lacks: its GPUImage and GPUImageView stand in
# stubs/sdk (README), so the real two (and their inner classes) leave the class path
G="$T/classes/jp/co/cyberagent/android/gpuimage"
rm -f "$G"/GPUImage.class "$G"/GPUImage\$*.class "$G"/GPUImageView.class "$G"/GPUImageView\$*.class

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -F "$T/app.ap_" --extra-packages "com.q71.q71lib:$extra"
