#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin). Inputs: target/android/aars.txt (written by
# dependency:build-classpath, one .aar path a line, in pom order = dependents first).
# Outputs: AAR classes unpacked into target/classes, library R.java in target/generated-sources/r,
#          target/android/resources.ap_ + AndroidManifest.xml for Robolectric (test_config.properties).
set -euo pipefail
T=$1                      # ${project.build.directory}
APP_PKG=$2                # manifest package of the app
B=$(cd "$(dirname "$0")/.." && pwd)
A=$T/android
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need Debian packages aapt and android-framework-res" >&2; exit 1; }

rm -rf "$A/aar" "$A/assets" "$A/app-ids" "$T/generated-sources/r"
mkdir -p "$A/aar" "$A/assets" "$T/classes" "$T/generated-sources/r"

# app ids used only as @+id/ in layouts: declare them in values so public.xml may pin them
mkdir -p "$A/app-ids/values"
{ echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_]+' "$B/src/main/res" || true; } | cut -d/ -f2 | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$A/app-ids/values/aapt1-ids.xml"
S_ARGS=(-S "$B/src/main/res" -S "$A/app-ids")     # app first: the first -S wins a conflict
PKGS=()
while IFS= read -r aar; do
  [ -n "$aar" ] || continue
  d=$A/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  # AAR classes (and any libs/*.jar inside) straight into target/classes: on every class path
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"
  done
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$A/assets/"
  if [ -d "$d/res" ]; then
    # aapt v1 fix-ups of aapt2-era values: <id name=../> and format= on android: attrs
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    # aapt v1 wants an id declared before a layout's @id/ forward reference: pre-declare from R.txt
    if [ -s "$d/R.txt" ]; then
      mkdir -p "$d/res/values"
      { echo '<resources>'; awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' "$d/R.txt"; echo '</resources>'; } \
        > "$d/res/values/aapt1-ids.xml"
    fi
    S_ARGS+=(-S "$d/res")
  fi
  # an R class only for libraries that have symbols (R.txt non-empty)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done < <(tr : '\n' < "$A/aars.txt")
[ -d "$B/src/main/assets" ] && cp -r "$B/src/main/assets/." "$A/assets/"

# R.java files with fixed ids. Under src/main/java: compiled as they are, aapt's copy is dropped.
# Under src/main/r-ids: only read for the ids; aapt generates R for their packages (styleables and
# attrs then agree with the resource table).
mapfile -t COMPILED_R < <(find "$B/src/main/java" -name R.java 2>/dev/null)
mapfile -t PINONLY_R < <(find "$B/src/main/r-ids" -name R.java 2>/dev/null)
pkg_of() { sed -n 's/^[[:space:]]*package[[:space:]]\{1,\}\([A-Za-z0-9_.]*\).*/\1/p' "$1" | head -1; }
for f in "${PINONLY_R[@]}"; do PKGS+=("$(pkg_of "$f")"); done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | { grep -vx "$APP_PKG" || true; } | paste -sd: -)

cp "$B/src/main/AndroidManifest.xml" "$A/AndroidManifest.xml"
link() {  # extra args: -m -J DIR to write R.java files
  aapt package -f --auto-add-overlay \
    -M "$A/AndroidManifest.xml" "${S_ARGS[@]}" -A "$A/assets" \
    -I "$FW" --extra-packages "$EXTRA" -F "$A/resources.ap_" "$@"
}

# Pin every fixed id whose resource exists (generated public.xml, 2 aapt passes). aapt v1 aborts
# ("First type is not attr!") unless attr is type 0x01, so attr ids pin only when 0x7f01xxxx and
# no other type may be pinned to 0x01: those are listed in unpinned.txt with the missing ones.
if [ $(( ${#COMPILED_R[@]} + ${#PINONLY_R[@]} )) -gt 0 ]; then
  link > /dev/null      # pass 1: only to list the resources that exist
  aapt dump resources "$A/resources.ap_" | awk '/spec resource 0x/ {
      sub(/^[^:]*:/, "", $4); sub(/:$/, "", $4); split($4, tn, "/"); m = tn[2]; gsub(/\./, "_", m)
      print tn[1], m, tn[2] }' > "$A/existing.txt"          # type mangled_name real_name
  awk '/(static final|final static) class/ { for (i = 1; i <= NF; i++) if ($i == "class") cls = $(i+1); sub(/\{.*/, "", cls) }
       cls != "styleable" && match($0, /(static final|final static) int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+) *;/) {
         d = substr($0, RSTART, RLENGTH); sub(/(static final|final static) int /, "", d); gsub(/[ ;]/, "", d)
         split(d, kv, "="); v = kv[2]; if (v !~ /^0x/) v = sprintf("0x%08x", v + 0)
         print cls, kv[1], tolower(v) }' "${COMPILED_R[@]}" "${PINONLY_R[@]}" | sort -u \
    | awk 'seen[$1 " " $2]++ { print "android-prepare: WARNING conflicting ids for " $1 "/" $2 > "/dev/stderr"; next } 1' \
    > "$A/committed.txt"
  awk 'NR == FNR { real[$1 " " $2] = $3; next }
       { t = substr($3, 5, 2) }
       ($1 == "attr") != (t == "01") { print $1, $2, $3, "type id: aapt v1 has attr, and only attr, at 0x01" > "/dev/stderr"; next }
       ($1 " " $2) in real { printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", $1, real[$1 " " $2], $3; next }
       { print $1, $2, $3, "no such resource" > "/dev/stderr" }' "$A/existing.txt" "$A/committed.txt" \
       > "$A/public.body" 2> "$A/unpinned.txt"
  { echo '<resources>'; cat "$A/public.body"; echo '</resources>'; } > "$A/app-ids/values/public.xml"
  echo "android-prepare: pinned $(wc -l < "$A/public.body") fixed ids; $(wc -l < "$A/unpinned.txt") not pinned (see $A/unpinned.txt)"
fi
link -m -J "$T/generated-sources/r"

for f in "${COMPILED_R[@]}"; do p=$(pkg_of "$f"); rm -f "$T/generated-sources/r/${p//.//}/R.java"; done
echo "android-prepare: $(tr : "\n" < "$A/aars.txt" | grep -c .) AARs, $(( ${#S_ARGS[@]} / 2 )) res dirs, R for $(echo "$EXTRA" | tr ':' '\n' | wc -l) extra packages"
