#!/usr/bin/env bash
# Unpacks the library AARs (Maven puts none on a class path) and compiles src/main/res with them
# into target/resources.ap_ by Debian's aapt. The committed R.java stays the app's only R.
set -euo pipefail
cd "$(dirname "$0")"
T=target
for f in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    # aapt v1 rejects some AAPT2-era syntax: rewrite the unpacked copies.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  # Library classes go where javac and the tests find them; -n keeps what is there.
  if [ -f "$d/classes.jar" ]; then unzip -qn "$d/classes.jar" -d $T/classes; fi
done
S=() P=()
for d in $T/aars/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  S+=(-S "$d/res")
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p $T/r-gen
extra=$(IFS=:; echo "${P[*]:1}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${S[@]}" \
  -J $T/r-gen --custom-package "${P[0]}" --extra-packages "$extra" -F $T/resources.ap_
