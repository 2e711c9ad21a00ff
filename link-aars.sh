#!/usr/bin/env bash
# Run by the build, as Maven puts no AAR on a class path: unpacks the AARs copied to
# target/dependency, puts their classes in target/classes, links their res/ with the app's by
# Debian's aapt into target/resources.ap_ and compiles the R classes beside them.
set -euo pipefail
cd target
res=()
for aar in dependency/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
done
# aapt is older than the aapt2 these AARs were made for: it wants forward ids as @+id/, and no
# format on android: attributes.
sed -i 's|"@id/|"@+id/|g' dependency/*/res/layout*/*.xml
sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g' dependency/constraintlayout-*/res/values/values.xml
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_ \
  --custom-package unnamed \
  --extra-packages com.google.android.material:androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.transition
javac -d classes $(find r -name R.java)
