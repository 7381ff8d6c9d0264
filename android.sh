#!/bin/bash
# Unpacks the AAR dependencies (jetifying those built on the old support library), builds the
# resource package and the app's R.java with aapt v1, and writes each library's R.java from the
# symbols in its R.txt with the app's final ids (as the Android Gradle plugin does).
set -euo pipefail
cd "$(dirname "$0")"
T=target
JETIFY='ratingdialog|hellocharts'   # AARs that use android.support.* classes
rm -rf $T/aar $T/rtxt $T/generated-sources/r
mkdir -p $T/aar $T/rtxt $T/generated-sources/r $T/classes/com/android/tools $T/test-classes
jet=()
for f in $T/aar-all/*.aar; do
  n=$(basename "$f" .aar)
  if [[ $n =~ $JETIFY ]]; then jet+=("$f" "$T/aar/$n.aar"); else cp "$f" $T/aar/; fi
done
[ ${#jet[@]} -eq 0 ] || java -cp "$T/jetifier/*" tools/Jetify.java "${jet[@]}"
res=()
for f in $T/aar/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n; mkdir -p $d
  unzip -qo "$f" -d $d
  out=$T/classes; [ -f $T/aar-main/$n.aar ] || out=$T/test-classes    # test-scope AARs
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [ $out = $T/classes ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -f $d/R.txt ] && cat $d/R.txt >> $T/rtxt/$p
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    res+=(-S $d/res)
    # aapt v1 knows neither <id name=../>, nor a format on a framework attr in a styleable,
    # nor an @id/x used in a layout before the line that declares @+id/x
    find $d/res -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find $d/res -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -m -J $T/generated-sources/r \
  --output-text-symbols $T -F $T/resources.ap_
for f in $T/rtxt/*; do
  p=$(basename $f); mkdir -p $T/generated-sources/r/${p//.//}
  awk -v pkg=$p 'NR==FNR { v[$2" "$3]=$0; next }
    ($2" "$3) in v && !seen[$2" "$3]++ { $0=v[$2" "$3]; t=$2; n=$3; a=($1=="int[]") ? "int[]" : "int"
      $1=$2=$3=""; sub(/^ +/, ""); body[t]=body[t] "    public static final " a " " n " = " $0 ";\n" }
    END { printf "package %s;\npublic final class R {\n", pkg
      for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
      print "}" }' $T/R.txt $f > $T/generated-sources/r/${p//.//}/R.java
done
cat > $T/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
P
