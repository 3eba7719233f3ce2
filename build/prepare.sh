#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the aar packages' classes into the class
# folders, makes R with Debian's aapt and packs the resources for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-res
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  case $name in monitor|espresso-idling-resource) out=$T/test-classes ;; *) out=$T/classes ;; esac
  unzip -qo -p "$aar" classes.jar > $T/aar-res/$name.jar
  (cd $out && unzip -qqo ../aar-res/$name.jar -x 'META-INF/*' 2>&1 | { grep -v 'caution: excluded' || true; })
done
# the aars whose code reads its own R: their layouts, drawables and anims (utilcode's AppCompat style left out)
rm -rf $T/aar-res/utilcode $T/aar-res/dialogplus $T/aar-res/recyclerview $T/aar-res/core
unzip -qo $T/aars/utilcode.aar 'res/layout/*' 'res/drawable/*' -d $T/aar-res/utilcode
for name in dialogplus recyclerview core; do unzip -qo $T/aars/$name.aar 'res/*' -d $T/aar-res/$name; done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res \
  -S $T/aar-res/utilcode/res -S $T/aar-res/dialogplus/res -S $T/aar-res/recyclerview/res -S $T/aar-res/core/res \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages com.baidu.ocr.ui:com.welvarex.card:com.blankj.utilcode:com.orhanobut.dialogplus:androidx.recyclerview:androidx.core
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.qualatia.gfkgj
PROPS
