#!/usr/bin/env bash
# Resource step of the Maven build: pins ids (public.xml), unpacks the served AARs' classes,
# runs Debian's aapt to make R and the resource table, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
python3 build/public_xml.py
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --extra-packages com.edmodo.cropper -J $T/generated-sources/r -M AndroidManifest.xml -S res -A assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
# aapt's R is the one R: compiled here, since the tree's R.java has the same path and stays out.
mkdir -p $T/classes
javac -nowarn -d $T/classes $T/generated-sources/r/com/selvono/android/social/R.java \
  $T/generated-sources/r/com/edmodo/cropper/R.java
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/AndroidManifest.xml
android_custom_package=com.selvono.android.social
PROPS
# The served AARs' classes join the app's own (javac and the tests both see target/classes).
mkdir -p $T/classes
for aar in monitor photoview cropper; do
  mkdir -p $T/aar/$aar && (cd $T/aar/$aar && unzip -o -q ../$aar.aar)
done
for aar in photoview cropper; do
  (cd $T/classes && unzip -o -q ../aar/$aar/classes.jar -x 'META-INF/*')
done
