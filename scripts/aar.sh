#!/bin/bash
# Unpacks the AAR libraries that Maven copied to target/aar into the class folders and makes R
# for the app and every library with one aapt call over their resources.
t=target
res=()
pkgs=()
for scope in main test; do
    out=$t/classes
    if [ $scope = test ]; then out=$t/test-classes; fi
    mkdir -p $out
    for a in $t/aar/$scope/*.aar; do
        [ -e "$a" ] || continue
        d=$t/aar/unpacked/$(basename "$a" .aar)
        mkdir -p "$d" && unzip -qo "$a" -d "$d" || exit 1
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -e "$j" ]; then unzip -qo "$j" -d $out || exit 1; fi
        done
        if [ $scope = main ]; then
            if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
            pkgs+=($(grep -o ' package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2))
        fi
    done
done
rm -f $t/classes/META-INF/MANIFEST.MF $t/test-classes/META-INF/MANIFEST.MF
mkdir -p $t/generated-sources/r
exec aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
