#!/bin/sh
# Builds R and the AARs' classes, then runs mvn test with the arguments given.
set -e
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk
[ -f $FW ] && command -v aapt >/dev/null && command -v unzip >/dev/null ||
  { apt-get update && apt-get install -y aapt android-framework-res unzip; }
mvn -B -ntp -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
mkdir -p target/classes target/gen
S=; P=
for a in target/aar/*.aar; do
  d=${a%.aar}
  rm -rf $d && unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d target/classes
  [ ! -d $d/res ] || S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  --extra-packages ${P#:} -J target/gen -F target/app.apk -I $FW
javac -d target/classes $(find target/gen -name R.java)
mvn -B -ntp test "$@"
