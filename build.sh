#!/usr/bin/env bash
# Builds what Maven can't do for an Android library, then runs Maven.
#   bash build.sh            builds and runs the tests (mvn test)
#   bash build.sh example GAME   runs the host example for SpinNWin, ScratchCard, ShakeNWin or Quiz
#   bash build.sh GOALS...   builds, then runs mvn with the given goals and options
# Needs Debian's aapt (aapt2) and android-framework-res, fonts-dejavu-core, npm and Maven.
set -euo pipefail
cd "$(dirname "$0")"
out=target/android
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/aars"

# 1. The AARs: those of Maven Central are listed in pom.xml (execution "aars"); React Native's
#    Android library comes inside the npm package react-native.
mvn -q -B dependency:copy@aars
# dotsindicator's POM imports a BOM that isn't served, so copy can't read it; get, outside the
# project, takes the AAR alone.
(cd / && mvn -q -B org.apache.maven.plugins:maven-dependency-plugin:2.8:get \
  -Dartifact=com.tbuonomo:dotsindicator:5.1.0:aar -Dtransitive=false)
cp -p ~/.m2/repository/com/tbuonomo/dotsindicator/5.1.0/dotsindicator-5.1.0.aar "$out/aars/"
rn=react-native-0.64.4.aar
if [ ! -f "$out/aars/$rn" ]; then
  tmp=$(mktemp -d)
  (cd "$tmp" && npm pack --silent react-native@0.64.4 >/dev/null \
    && tar xzf react-native-0.64.4.tgz "package/android/com/facebook/react/react-native/0.64.4/$rn")
  mv "$tmp/package/android/com/facebook/react/react-native/0.64.4/$rn" "$out/aars/"
  rm -rf "$tmp"
fi

# 2. Every AAR's classes.jar joined in one jar (pom.xml puts it on the class paths) and its
#    resources compiled; done again only when an AAR is newer than the jar.
if [ ! -f "$out/aar-classes.jar" ] || [ -n "$(find "$out/aars" -newer "$out/aar-classes.jar")" ]; then
  rm -rf "$out/x" "$out/classes" "$out/libres"
  mkdir -p "$out/classes" "$out/libres"
  for aar in "$out"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/x/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" classes.jar AndroidManifest.xml 'res/*' -d "$dir" 2>/dev/null || true
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    fi
    if [ -d "$dir/res" ]; then
      aapt2 compile --dir "$dir/res" -o "$out/libres/$name.zip"
    fi
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" >> "$out/x/packages"
  done
  jar cf "$out/aar-classes.jar" -C "$out/classes" .
fi

# 3. The app's resources linked with the libraries' into one apk, with R for every package, and
#    the font asset: a copy of DejaVu Sans under the name that the code asks for.
rm -rf "$out/gen" "$out/assets"
mkdir -p "$out/gen" "$out/assets/fonts" "$out/test-config/com/android/tools"
cp /usr/share/fonts/truetype/dejavu/DejaVuSans.ttf "$out/assets/fonts/DINRoundPro.ttf"
aapt2 compile --dir src/main/res -o "$out/app.zip"
libs=()
for zip in "$out"/libres/*.zip; do libs+=(-R "$zip"); done
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml "${libs[@]}" -R "$out/app.zip" \
  --auto-add-overlay --java "$out/gen" -A "$out/assets" -o "$out/resources.apk" \
  --extra-packages "$(sort -u "$out/x/packages" | paste -sd:)"

# 4. Where Robolectric finds the manifest, the resources and the assets.
here=$(pwd)
cat > "$out/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$here/$out/resources.apk
android_merged_assets=$here/$out/assets
android_custom_package=com.base.gamification
EOF

if [ $# -eq 0 ]; then set -- test; fi
if [ "$1" = example ]; then set -- -q test -Dtest=HostExample -Dgame="${2:-SpinNWin}"; fi
mvn -B "$@"
