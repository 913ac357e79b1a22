#!/usr/bin/env python3
"""Makes the fetched AARs usable by Maven, kotlinc and Robolectric.

Usage: prepare.py TARGET_DIR APP_SRC_MAIN
- merges each AAR's classes.jar and libs/*.jar into TARGET_DIR/classes (this module's output);
- copies each AAR's res/ to TARGET_DIR/aar-res/NAME, with the rewrites Debian's aapt (aapt1) needs;
- runs aapt once over the app's manifest and res and all of them: R.java for the app and every library
  package (TARGET_DIR/generated-sources/r) and the resource table TARGET_DIR/resources.ap_;
- writes com/android/tools/test_config.properties, through which Robolectric finds that table.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# src/main/java already holds this library's R class.
SKIP_PACKAGES = {"com.google.android.play.corecommon"}
# Library code reads the index of android:lStar by its own name: keep that name beside core's lStar.
LSTAR_ALIAS = re.compile(r"^(\s*public static (?:final )?int )ColorStateListItem_lStar=(\w+);", re.M)


def fix_values(text):
    text = re.sub(r"<id\s+name=", "<item type=\"id\" name=", text)
    text = re.sub(r"(<item type=\"id\" name=\"[^\"]*\")\s*>\s*</id>", r"\1/>", text)

    def styleable(m):
        block, seen, out = m.group(0), set(), []
        for line in re.split(r"(?=<attr\b)", block):
            a = re.match(r"<attr\b[^>]*\bname=\"([^\"]+)\"", line)
            if a:
                if a.group(1) in seen and re.match(r"<attr\b[^>]*/>", line):
                    line = line[line.index("/>") + 2:]
                    out.append(line)
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith("android:"):
                    line = re.sub(r"^(<attr\b[^>]*?)\s+format=\"[^\"]*\"", r"\1", line)
            out.append(line)
        return "".join(out)

    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)
    # android:lStar (API 31) is unknown to the API 29 framework aapt builds against: core's own lStar
    # attribute stands in for it (see LSTAR_ALIAS).
    return text.replace("<attr name=\"android:lStar\"/>", "<attr name=\"lStar\"/>")


def copy_res(src, dst):
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            s, d = os.path.join(root, f), os.path.join(dst, rel, f)
            folder = os.path.basename(root)
            if f.endswith(".xml") and (folder.startswith("values") or folder.startswith("layout")):
                with open(s, encoding="utf-8") as fh:
                    text = fh.read()
                text = fix_values(text) if folder.startswith("values") else text.replace("\"@id/", "\"@+id/")
                with open(d, "w", encoding="utf-8") as fh:
                    fh.write(text)
            else:
                shutil.copyfile(s, d)


def main():
    target, app = sys.argv[1], sys.argv[2]
    classes, res_root = os.path.join(target, "classes"), os.path.join(target, "aar-res")
    gen = os.path.join(target, "generated-sources", "r")
    for d in (res_root, gen):
        shutil.rmtree(d, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        unpacked = os.path.join(target, "aar", name)
        shutil.rmtree(unpacked, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(unpacked)
        jars = [os.path.join(unpacked, "classes.jar")] + glob.glob(os.path.join(unpacked, "libs", "*.jar"))
        for jar in filter(os.path.exists, jars):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if n != "META-INF/MANIFEST.MF"])
        manifest = open(os.path.join(unpacked, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r"package=\"([^\"]+)\"", manifest).group(1)
        if os.path.isdir(os.path.join(unpacked, "res")) and os.listdir(os.path.join(unpacked, "res")):
            copy_res(os.path.join(unpacked, "res"), os.path.join(res_root, name))
            res_dirs.append(os.path.join(res_root, name))
        # Libraries without resources (an empty R.txt) need no R class.
        if package not in SKIP_PACKAGES and os.path.getsize(os.path.join(unpacked, "R.txt")):
            packages.append(package)
    os.makedirs(gen, exist_ok=True)
    manifest = os.path.join(app, "AndroidManifest.xml")
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-S", os.path.join(app, "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", apk, "--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)
    for r_java in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        with open(r_java, encoding="utf-8") as fh:
            text = fh.read()
        with open(r_java, "w", encoding="utf-8") as fh:
            fh.write(LSTAR_ALIAS.sub(r"\g<0>\n\1ColorStateListItem_android_lStar=\2;", text))
    config = os.path.join(classes, "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w", encoding="utf-8") as fh:
        fh.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n"
                 "android_custom_package=com.pellenex.smartbutler\n")


if __name__ == "__main__":
    main()
