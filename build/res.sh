#!/bin/sh
# Unpacks each AAR given by Maven, puts its classes in target/classes and links the app's
# resources with the AARs' into R sources and the resource package that Robolectric loads.
set -e
mkdir -p target/aar target/classes target/generated-sources/r
res="-S src/main/res"
packages=com.alvaza.cmwifi
for aar in "$@"; do
  dir=target/aar/$(basename "$aar" .aar)
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d target/classes -x 'META-INF/*'
  if [ -d "$dir/res" ]; then
    # aapt v1 does not know the AAPT2 form <id name=.../>
    find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res="$res -S $dir/res"
  fi
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
  -J target/generated-sources/r -F target/app.ap_
