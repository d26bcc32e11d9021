#!/bin/bash
# Unpacks the AARs (classes onto the class path, res fixed for aapt v1), links the app's res with
# Debian's aapt against framework-res.apk, writes R classes and Robolectric's test_config.properties.
# Args: basedir aarsdir rgen-dir target-dir framework-res.apk
set -e
BASE=$1; AARS=$2; RGEN=$3; TARGET=$4; FWRES=$5
UNP=$AARS/unpacked; CLS=$TARGET/classes; WORK=$TARGET/aapt
mkdir -p "$UNP" "$CLS" "$RGEN" "$WORK"
RES_ARGS=(); PKGS=()
IFS=":" read -ra LIST < "$AARS/aars.classpath" || true
for aar in "${LIST[@]}"; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$UNP/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    [ -d "$dir/res" ] && python3 "$BASE/scripts/fix_aar_res.py" 29 "$dir/res"
    touch "$dir/.done"
  fi
  if [ ! -f "$CLS/.aar-$name" ]; then
    # SmartRefreshLayout's served AARs were compiled against the old support library.
    if [[ "$name" == refresh-* ]] && [ -f "$dir/classes.jar" ]; then
      java -cp "$(cat "$AARS/asm.classpath")" "$BASE/scripts/Jetify.java" "$dir/classes.jar" "$dir/classes-jetified.jar"
      mv "$dir/classes-jetified.jar" "$dir/classes.jar"
    fi
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$CLS" -x "META-INF/*" 2>/dev/null || true
    done
    touch "$CLS/.aar-$name"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done

MANIFEST=$BASE/src/main/AndroidManifest.xml
APPRES=$BASE/src/main/res
# Dry run without public.xml: which resource types does the merged table hold?
rm -rf "$WORK/dryres" "$WORK/dry" "$WORK/pins"; mkdir -p "$WORK/dry" "$WORK/pins/values"
cp -r "$APPRES" "$WORK/dryres"; rm -f "$WORK/dryres/values/public.xml"
aapt package -f --auto-add-overlay -M "$MANIFEST" -S "$WORK/dryres" "${RES_ARGS[@]}" -I "$FWRES" \
  -J "$WORK/dry" --output-text-symbols "$WORK/dry" 2>&1 | grep -v 'ResourceType W' || true
# Pin one resource of each type that public.xml does not pin into the free type slots from 0x02.
python3 - "$WORK/dry/R.txt" "$APPRES/values/public.xml" "$WORK/pins/values/public-types.xml" <<'PY'
import re, sys
rtxt, public, out = sys.argv[1:]
first = {}
for line in open(rtxt):
    parts = line.split()
    if len(parts) >= 3 and parts[0] == 'int' and parts[1] != 'styleable':
        first.setdefault(parts[1], parts[2])
pinned = {}
try:
    for t, i in re.findall(r'<public\s+type="([^"]+)"\s+name="[^"]+"\s+id="0x7f([0-9a-fA-F]{2})', open(public).read()):
        pinned[t] = int(i, 16)
except FileNotFoundError:
    pass
used = set(pinned.values()); slot = 2; lines = []
for t in sorted(first):
    if t in pinned or not pinned:
        continue
    while slot in used: slot += 1
    used.add(slot)
    lines.append('  <public type="%s" name="%s" id="0x7f%02x0000"/>' % (t, first[t], slot))
open(out, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))
PY
rm -rf "$RGEN"; mkdir -p "$RGEN"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -S "$APPRES" -S "$WORK/pins" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FWRES" -J "$RGEN" -F "$TARGET/resources.ap_" 2>&1 | grep -v 'ResourceType W' || true
[ -f "$TARGET/resources.ap_" ] || { echo "aapt failed"; exit 1; }
APP_R=$RGEN/com/telrovex/app/R.java
APP_PKG=com.telrovex.app
sed -i 's/public static final class/public static class/' "$APP_R"
# Library R classes extend the app's R inner classes (same ids), unless the package has its own R.java in src.
TYPES=$(grep -o 'public static class [a-z_]*' "$APP_R" | awk '{print $4}')
for pkg in "${PKGS[@]}" com.telrovex.sdk com.qd.testcodeobfuscation; do
  [ "$pkg" = "$APP_PKG" ] && continue
  rel=${pkg//.//}
  [ -f "$BASE/src/main/java/$rel/R.java" ] && continue
  [ -f "$BASE/stubs/$rel/R.java" ] && continue
  mkdir -p "$RGEN/$rel"
  { echo "package $pkg;"; echo "public final class R {";
    for t in $TYPES; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done; echo "}"; } > "$RGEN/$rel/R.java"
done
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PKG
P
