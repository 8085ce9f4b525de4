#!/bin/bash
# Unpacks the support libraries' AARs (classes onto the class paths, res for aapt) and has
# Debian's aapt make R for the app and every library package. Called by the pom: aapt.sh TARGET FRAMEWORK_RES
set -e
target=$1
framework=$2
cd "$(dirname "$0")"
res_args=(-S src/main/res)
packages=()
for kind in main test; do
    classes=$target/classes
    [ $kind = test ] && classes=$target/test-classes
    mkdir -p "$classes"
    for aar in "$target"/aars/$kind/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/aars/unpacked/$(basename "$aar" .aar)
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir"
        fi
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
        if [ $kind = main ]; then
            [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    "${res_args[@]}" -A src/main/assets -J "$target/generated-sources/r" \
    --extra-packages "$extra" -F "$target/resources.ap_"
