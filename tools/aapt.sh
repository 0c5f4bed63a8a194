#!/bin/sh
# Called by pom.xml before compile. Unpacks the AARs that Maven copied to target/aars, puts their
# classes into target/classes, and makes R and the resource APK with Debian's aapt.
set -e
cd "$(dirname "$0")/.."
rm -rf target/aar
mkdir -p target/aar target/classes target/generated-sources/r
res=""
packages=""
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
    if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "${packages#:}" -J target/generated-sources/r -F target/resources.ap_
