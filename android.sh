#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of the AARs that dependency:copy-dependencies
# copied into target/classes (compile scope) or target/test-aar-classes (test only), then links the
# app's resources with theirs into target/resources.apk and the R classes with aapt v1.
set -euo pipefail
cd "$(dirname "$0")"
t=target; x=$t/aars/x
rm -rf "$x" "$t/res" "$t/generated-sources/r"
mkdir -p "$x" "$t/classes" "$t/test-aar-classes" "$t/generated-sources/r"
unpack() { # aar, folder its classes go to
  local d=$x/$(basename "$1" .aar)
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  return 0
}
for a in $t/aars/main/*.aar; do unpack "$a" $t/classes; done
for a in $t/aars/test/*.aar; do [ -f "$t/aars/main/$(basename "$a")" ] || unpack "$a" $t/test-aar-classes; done

# The app's res, with a public.xml that gives each name of DrawableIds and LayoutIds the id the code holds.
cp -r src/main/res $t/res
{ echo '<resources>'
  for k in drawable:DrawableIds layout:LayoutIds; do
    sed -nE "s/.*int ([a-z0-9_]+) = (0x[0-9a-f]+);.*/  <public type=\"${k%%:*}\" name=\"\1\" id=\"\2\"\/>/p" src/main/java/app/resources/${k#*:}.java
  done
  echo '</resources>'; } > $t/res/values/public.xml

res=(-S $t/res); pkgs=()
for a in $t/aars/main/*.aar; do
  d=$x/$(basename "$a" .aar)
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
  --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.apk
