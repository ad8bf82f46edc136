#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AAR dependencies copied to
# target/aars, puts their classes on the class paths, then links src/main/res with every
# library's res/ through Debian's aapt into R.java and the resources apk Robolectric reads.
set -euo pipefail
T=target
GEN=$T/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $GEN $T/aar
# Dependents first: the first res/ that defines a resource wins.
ORDER="material appcompat-1 appcompat-resources easypermissions circleindicator library review core-common play-services-tasks play-services-basement
fragment activity viewpager2 recyclerview coordinatorlayout drawerlayout transition cardview vectordrawable-animated
vectordrawable customview viewpager loader cursoradapter core-1 lifecycle savedstate versionedparcelable"
unpack() { # aar, classes dir
  local name; name=$(basename "$1" .aar); local dir=$T/aar/$name
  if [ ! -d "$dir" ]; then mkdir -p "$dir"; unzip -q -o "$1" -d "$dir"; fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*'
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*'; done
  return 0
}
for a in $T/aars/main/*.aar; do unpack "$a" $T/classes; done
for a in $T/aars/test/*.aar; do [ -f "$T/aars/main/$(basename "$a")" ] || unpack "$a" $T/test-classes; done
RES=(); PKGS="com.ixvovo.ads"; seen=" "
for key in $ORDER ""; do
  for dir in $T/aar/*/; do
    name=$(basename "$dir")
    [[ "$seen" == *" $name "* ]] && continue
    [ -f "$T/aars/main/$name.aar" ] || continue
    [ -z "$key" ] || [[ "$name" == $key* ]] || continue
    seen="$seen$name "
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      RES+=(-S "$dir/res")
      PKGS="$PKGS:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
    fi
  done
done
mkdir -p $T/apk
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW -J $GEN \
  -F $T/apk/resources.ap_ -S src/main/res "${RES[@]}" -A src/main/assets --extra-packages "$PKGS"
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/apk/resources.ap_
android_custom_package=tatoo.tattoo.design
PROPS
