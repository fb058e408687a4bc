#!/bin/sh
# Called by the pom with every resolved dependency: puts each AAR's classes on the class path,
# then makes R for the app and for the AARs' packages with Debian's aapt.
set -e
rm -rf target/aar target/r
mkdir -p target/aar target/classes target/r
res= pkgs=
for f; do
  case $f in *.aar)
    d=target/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d target/classes
    [ ! -d "$d/res" ] || res="$res -S $d/res"
    pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  esac
done
aapt p -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/resources.ap_ --extra-packages "${pkgs#:}"
javac -nowarn -d target/classes $(find target/r -name R.java)
