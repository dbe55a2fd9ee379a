# Unzips the AARs and jars that pom.xml copies into target/aar, puts their classes into target/classes,
# and makes the R classes and the resource APK (target/app.apk) with Debian's aapt.
set -e
cd target
[ -f aar.ok ] && exit 0
for a in aar/*.aar; do unzip -qo $a -d ${a%.aar}; done
for j in aar/*.jar aar/*/classes.jar aar/*/libs/*.jar; do [ -f $j ] && unzip -qo $j -d classes; done
sed -i '/android:lStar/d' $(grep -rl android:lStar aar/*/res)
sed -i 's#<id name=\("[^"]*"\) */>#<item type="id" name=\1/>#' $(grep -rl '<id ' aar/*/res)
mkdir -p r; P=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/*/AndroidManifest.xml | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk $(for d in aar/*/res; do echo -S $d; done) \
  --extra-packages $P -J r -F app.apk
javac -nowarn -d classes $(find r -name '*.java')
touch aar.ok
