#!/usr/bin/env bash
# Lays out what the compilers and Robolectric read, from the AARs that Maven copied to
# target/aar-files: their classes (with META-INF/*.kotlin_module) in target/classes; R for every
# AAR package, the app and the project's other R packages, linked by aapt2 against Android's
# framework-res; the linked apk and its test_config.properties; and the sources less the files
# named in left-out.txt, with the stand-ins of stubs/, in target/src.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
OWN_PACKAGES="com.cybevel.omega com.cybevel.holo2 com.dorbevex.android com.belnevio me.relex.circleindicator"
rm -rf $T/src $T/aar $T/res
mkdir -p $T/src $T/aar $T/res $T/classes/com/android/tools

(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > $T/all-sources.txt
(grep -v '^\s*\(#\|$\)' left-out.txt 2>/dev/null || true) | awk '{print $1}' | sort > $T/left-out-paths.txt
comm -23 $T/all-sources.txt $T/left-out-paths.txt | tar -C src/main/java -cf - -T - | tar -C $T/src -xf -
# stand-ins for what can't be had (stubs/, one folder) compile with the app
[ -d stubs ] && (cd stubs && find . -type f \( -name '*.kt' -o -name '*.java' \) | tar -cf - -T -) | tar -C $T/src -xf -

overlays=()
for f in $T/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  d=$T/aar/$name
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class'
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o $T/res/$name.flata
    overlays+=(-R $T/res/$name.flata)
  fi
done
if [ -d src/main/res ]; then
  aapt2 compile --dir src/main/res -o $T/res/app.flata
  overlays+=(-R $T/res/app.flata)
fi
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay --no-version-vectors \
  -o $T/resources.apk --java $T/src --extra-packages "${OWN_PACKAGES// /:}" --output-text-symbols $T/R.txt \
  "${assets[@]}" "${overlays[@]}"
# An AAR's R holds the symbols of its own R.txt, with the values of the linked whole.
for d in $T/aar/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -s "$d/R.txt" ] || continue
  out=$T/src/${pkg//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; next }
    ($2 " " $3) in val {
      if (!($2 in body)) types[++n] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[$2 " " $3] ";\n"
    }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
      print "}"
    }' $T/R.txt "$d/R.txt" > "$out"
done

cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.zalvirex.showroom
PROPS
