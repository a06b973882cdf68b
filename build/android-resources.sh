#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R with Debian's aapt (v1):
#  - each AAR (target/aars.txt, runtime) is unzipped; its classes.jar and libs/*.jar into target/classes,
#    test-only AARs (target/aars-test.txt) into target/test-classes;
#  - its res is rewritten for aapt v1 and overlaid on src/main/res;
#  - the app's R and one R per AAR package (values from the app's R.txt) go to target/generated-sources/r;
#  - Robolectric's test_config.properties names the manifest, the resources and the package.
set -euo pipefail
base="$1"; t="$2"; framework="$3"
aars="$t/aar"; gen="$t/generated-sources/r"; syms="$t/r-symbols"
mkdir -p "$aars" "$gen" "$syms" "$t/classes" "$t/test-classes/com/android/tools"

unpack() { # aar, classes dir
  local aar="$1" out="$2" name dir
  name=$(basename "$aar" .aar); dir="$aars/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
        's#(<declare-styleable.*?</declare-styleable>)#my $s=$1; $s=~s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; $s=~s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g; $s#gse' {} +
      find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ ! -f "$dir/.classes" ]; then
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
    touch "$dir/.classes"
  fi
  echo "$dir"
}

IFS=: read -r -a main_aars < <(tr -d '\n' < "$t/aars.txt"; echo)
IFS=: read -r -a test_aars < <(tr -d '\n' < "$t/aars-test.txt"; echo)
overlays=(); dirs=()
for a in "${main_aars[@]}"; do
  [ -n "$a" ] || continue
  d=$(unpack "$a" "$t/classes"); dirs+=("$d")
  [ -d "$d/res" ] && overlays+=(-S "$d/res")
done
for a in "${test_aars[@]}"; do
  [ -n "$a" ] || continue
  case " ${main_aars[*]} " in *" $a "*) continue;; esac
  rm -f "$aars/$(basename "$a" .aar)/.classes"
  unpack "$a" "$t/test-classes" > /dev/null
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${overlays[@]}" \
  -I "$framework" -J "$gen" --output-text-symbols "$syms" -F "$t/resources.ap_"

# One R per AAR package, with the names of its R.txt and the values the app's R.txt gives them.
python3 - "$syms/R.txt" "$gen" "${dirs[@]}" <<'EOF'
import os, re, sys
app, gen, dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
values = {}
for line in open(app):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    values[(typ, name)] = (kind, value)
done = {'ca.jalsaro.virtuosity'}
for d in dirs:
    rtxt, manifest = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
    if not (os.path.isfile(rtxt) and os.path.getsize(rtxt) and os.path.isfile(manifest)):
        continue
    pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if pkg in done:
        continue
    done.add(pkg)
    types = {}
    for line in open(rtxt):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            kind, typ, name, _ = parts
            kind, value = values.get((typ, name), (kind, '{ }' if kind == 'int[]' else '0'))
            types.setdefault(typ, []).append('    public static %s %s = %s;' % (kind, name, value))
    out = os.path.join(gen, *pkg.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ, fields in types.items():
            f.write('  public static final class %s {\n%s\n  }\n' % (typ, '\n'.join(fields)))
        f.write('}\n')
EOF

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=ca.jalsaro.virtuosity
EOF
