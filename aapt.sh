# Puts the classes of the AARs in target/aar on the class path and makes R and the .ap_ with aapt.
set -e
t=target
rm -rf $t/aars && mkdir -p $t/aars $t/classes $t/gen
for a in $t/aar/*.aar; do
  d=$t/aars/$(basename $a .aar)
  unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes
  [ -d $d/res ] && find $d/res -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} + && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/gen -F $t/app.ap_ --extra-packages ${pkgs#:}
c=$t/test-classes/com/android/tools
mkdir -p $c
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' $PWD/$t/app.ap_ $PWD/src/main/AndroidManifest.xml > $c/test_config.properties
