#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks the AARs that maven-dependency-plugin copied
# into target/aar, puts their classes into target/classes (test-only ones into target/test-classes),
# and compiles src/main/res with every AAR's res into target/resources.ap_ with Debian's aapt,
# writing the libraries' R classes. The app's own R and androidx.cardview.R stay the committed ones.
set -euo pipefail
cd "$(dirname "$0")/target"
out=generated-sources/aapt
rm -rf aar/x "$out"
mkdir -p aar/x classes test-classes "$out"
res=() pkgs=()
for scope in main test; do
  dest=classes; [ "$scope" = test ] && dest=test-classes
  for a in aar/"$scope"/*.aar; do
    d=aar/x/$(basename "$a" .aar)
    [ -d "$d" ] && continue
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
    done
    if [ "$scope" = main ] && [ -d "$d/res" ]; then
      # aapt1 reads neither <id name=../> nor a format on an android: attr in a styleable.
      find "$d/res" -path '*values*' -name '*.xml' -exec sed -i \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" \(name="android:\)/<attr \1/g' {} +
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out" -F resources.ap_ --extra-packages "$extra"
rm -f "$out"/com/qualador/primerewardsdelivery/R.java "$out"/androidx/cardview/R.java
