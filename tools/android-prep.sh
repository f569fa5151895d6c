#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:
#   android-prep.sh <basedir> <build dir> <framework-res.apk>
# Needs: aapt, unzip (apt-get install aapt android-framework-res unzip).
#  - unpacks target/aar-files/main/*.aar -> target/aar/<name>/ and their classes.jar
#    (+ libs/*.jar) into target/classes, so javac and surefire see them;
#  - unpacks target/aar-files/test/*.aar classes into target/test-classes;
#  - aapt: src/main/res + every AAR res/ -> R.java for the app package and for
#    each AAR package that has resources, and the binary resource APK
#    target/resources.ap_ that Robolectric loads;
#  - writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail

base=$1
build=$2
fwres=$3

for tool in aapt unzip; do
  command -v "$tool" >/dev/null 2>&1 || {
    echo "android-prep: '$tool' not found; run: apt-get install -y aapt android-framework-res unzip" >&2
    exit 1
  }
done
[ -f "$fwres" ] || {
  echo "android-prep: $fwres not found; run: apt-get install -y android-framework-res" >&2
  exit 1
}

manifest=$base/src/main/AndroidManifest.xml
gen=$build/generated-sources/aapt
classes=$build/classes
testclasses=$build/test-classes
mkdir -p "$build/aar" "$classes" "$testclasses"

# unpack_aar <file.aar> <class dir>: prints the AAR folder
unpack_aar() {
  local aar=$1 dest=$2 name dir stamp
  name=$(basename "$aar" .aar)
  dir=$build/aar/$name
  # the marker lives in the class dir, so a wiped target/classes is refilled
  stamp=$dest/META-INF/aar-unpacked/$name
  if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -d "$dest"
    fi
    if [ -d "$dir/libs" ]; then
      for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
      done
    fi
    mkdir -p "$(dirname "$stamp")"
    touch "$stamp"
  fi
  echo "$dir"
}

# uses_own_r <classes.jar> <package>: true if the bytecode names <package>/R or R$...
uses_own_r() {
  [ -f "$1" ] || return 1
  local n
  n=$(unzip -p "$1" | grep -ac "${2//.//}/R[\$;]" || true)
  [ "${n:-0}" -gt 0 ]
}

res_args=()
packages=()
shopt -s nullglob
for aar in "$build"/aar-files/main/*.aar; do
  dir=$(unpack_aar "$aar" "$classes")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  has_res=false
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    has_res=true
    res_args+=(-S "$dir/res")
  fi
  # An AAR gets an R class (--extra-packages) if it has resources or if its code
  # uses <package>.R (its classes.jar ships without R).
  if [ -n "$pkg" ]; then
    if $has_res || uses_own_r "$dir/classes.jar" "$pkg"; then
      packages+=("$pkg")
    fi
  fi
done
for aar in "$build"/aar-files/test/*.aar; do
  unpack_aar "$aar" "$testclasses" >/dev/null
done

extra=()
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

# Skip aapt when nothing changed, so R.java keeps its timestamp and javac
# does not recompile every source file.
stamp=$build/aapt.stamp
inputs=("$manifest" "$base/src/main/res" "$build/aar-files/main" "$0")
[ -d "$base/src/main/assets" ] && inputs+=("$base/src/main/assets")
if [ -f "$stamp" ] && [ -f "$build/resources.ap_" ] && [ -d "$gen" ] &&
   [ -z "$(find "${inputs[@]}" -newer "$stamp" -print -quit)" ]; then
  echo "android-prep: resources up to date"
else
  rm -rf "$gen" "$stamp"
  mkdir -p "$gen"
  # App resources first: the first -S wins over later ones.
  aapt package -f -m --auto-add-overlay \
    -M "$manifest" \
    -S "$base/src/main/res" "${res_args[@]}" \
    "${assets[@]}" \
    -I "$fwres" \
    "${extra[@]}" \
    -J "$gen" \
    -F "$build/resources.ap_"
  touch "$stamp"
fi

package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
cfg=$build/generated-test-resources/android/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$build/resources.ap_
android_custom_package=$package
EOF
