#!/usr/bin/env python3
"""Prepares what Maven cannot: the libraries' .aar files, the resources and the parcelize plug-in.

Run by Maven in generate-sources, after the .aar files are copied to target/aar/NAME.aar;
each is unpacked to target/aar/NAME/.
- Copies each library's res/ to target/lib-res/NAME, rewritten where aapt1 cannot read it:
  folders for API levels above 29 are left out, aapt2's <id name=.../> and <macro> entries are
  replaced by what they stand for, an attribute listed twice in one declare-styleable is kept
  once and takes no format where the framework defines it, a dimension given in percent is
  declared as a fraction, an attribute that is used but never defined is defined as a
  reference, and @id/NAME references in layouts become @+id/NAME. android:lStar (API 31) is
  left out of core's ColorStateListItem; R's field for it is the index of core's own lStar.
- Runs aapt package over src/main/res (and src/main/assets) and those folders: R.java for com.elmerio and for every
  library package goes to target/generated-sources/r, the compiled resources to
  target/resources.ap_.
- Writes com/android/tools/test_config.properties, which tells Robolectric where they are.
- Maven cannot put an .aar on a class path: each library's classes.jar is unpacked into
  target/classes, which is on the compile and test class paths (with its Kotlin module file,
  so that the library's extension functions resolve).
- kotlin-parcelize-compiler is built for the embeddable compiler (IntelliJ classes under
  org.jetbrains.kotlin.com.intellij); kotlin-maven-plugin runs the plain compiler, so the
  plug-in's class files are rewritten to name com.intellij.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AAR_DIR = os.path.join(TARGET, "aar")
LIB_RES = os.path.join(TARGET, "lib-res")
R_DIR = os.path.join(TARGET, "generated-sources", "r")
APK = os.path.join(TARGET, "resources.ap_")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29

ATTR_TAG = re.compile(r'<attr\b([^>]*?)(/?)>')
USED = re.compile(r'<attr name="(\w+)"/>')
MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>\s*', re.S)
STYLEABLE = re.compile(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR = re.compile(r'\s*<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', re.S)


def api_level(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def dedupe_styleable(m):
    seen, body = set(), []
    for a in ATTR.finditer(m.group(2)):
        if a.group(1) not in seen:
            seen.add(a.group(1))
            body.append(a.group(0))
    return m.group(1) + "".join(body) + "\n    " + m.group(3)


def library_packages():
    libs = []
    for name in sorted(f for f in os.listdir(AAR_DIR) if os.path.isdir(os.path.join(AAR_DIR, f))):
        res = os.path.join(AAR_DIR, name, "res")
        manifest = os.path.join(AAR_DIR, name, "AndroidManifest.xml")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        libs.append((name, res, package))
    return libs


def copy_library(name, res, macros, undefined):
    out = os.path.join(LIB_RES, name)
    for folder in sorted(os.listdir(res)):
        if api_level(folder) > MAX_API:
            continue
        os.makedirs(os.path.join(out, folder))
        for f in os.listdir(os.path.join(res, folder)):
            src, dst = os.path.join(res, folder, f), os.path.join(out, folder, f)
            if not f.endswith(".xml"):
                shutil.copyfile(src, dst)
                continue
            text = open(src, encoding="utf-8").read()
            if folder.startswith("values"):
                text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
                text = re.sub(r'<id name=', '<item type="id" name=', text)
                text = MACRO.sub("", text)
                text = STYLEABLE.sub(dedupe_styleable, text)
                text = re.sub(r'<attr format="\w+" name="android:', '<attr name="android:', text)
                text = text.replace('<attr name="android:lStar"/>', '')
                text = USED.sub(lambda m: '<attr format="reference" name="%s"/>' % m.group(1)
                                if m.group(1) in undefined else m.group(0), text)
                text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                              r'<item format="fraction" name="\1" type="dimen">\2</item>', text)
            if folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
            open(dst, "w", encoding="utf-8").write(text)
    return out


def collect_values(libs):
    macros, defined, used = {}, set(), set()
    for _, res, _ in libs:
        for folder in os.listdir(res):
            if folder.startswith("values"):
                for f in os.listdir(os.path.join(res, folder)):
                    text = open(os.path.join(res, folder, f), encoding="utf-8").read()
                    macros.update(MACRO.findall(text))
                    for attrs, closed in ATTR_TAG.findall(text):
                        if "format=" in attrs or not closed:
                            defined.add(re.search(r'name="([^"]+)"', attrs).group(1))
                    used.update(USED.findall(text))
    # a macro may stand for another macro
    for key, value in macros.items():
        while value.startswith("@macro/"):
            value = macros[value[len("@macro/"):]]
        macros[key] = value
    return macros, used - defined


def unpack_aars():
    classes = os.path.join(TARGET, "classes")
    for aar in sorted(f for f in os.listdir(AAR_DIR) if f.endswith(".aar")):
        folder = os.path.join(AAR_DIR, aar[:-len(".aar")])
        if os.path.isdir(folder) and os.path.getmtime(folder) >= os.path.getmtime(os.path.join(AAR_DIR, aar)):
            continue
        shutil.rmtree(folder, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(AAR_DIR, aar)) as z:
            z.extractall(folder)
        jar = os.path.join(folder, "classes.jar")
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist()
                                       if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])


SHADED = (b"org/jetbrains/kotlin/com/intellij/", b"org.jetbrains.kotlin.com.intellij.")
CONSTANT_SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2,
                  17: 4, 18: 4, 19: 2, 20: 2}


def unshade_class(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, index = [data[:10]], 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for prefix in SHADED:
                text = text.replace(prefix, prefix[len(b"org/jetbrains/kotlin/"):])
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + CONSTANT_SIZES[tag]])
            pos += 1 + CONSTANT_SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


def unshade_parcelize():
    folder = os.path.join(TARGET, "kotlin-plugins")
    source = os.path.join(folder, "kotlin-parcelize-compiler.jar")
    target = os.path.join(folder, "kotlin-parcelize-compiler-unshaded.jar")
    if os.path.exists(target) and os.path.getmtime(target) >= os.path.getmtime(source):
        return
    with zipfile.ZipFile(source) as src, zipfile.ZipFile(target, "w", zipfile.ZIP_DEFLATED) as dst:
        for item in src.infolist():
            data = src.read(item)
            dst.writestr(item, unshade_class(data) if item.filename.endswith(".class") else data)


def merged_assets():
    """src/main/assets, and beside it the assets that libraries ship (libphonenumber's metadata)."""
    libs = [os.path.join(AAR_DIR, f, "assets") for f in sorted(os.listdir(AAR_DIR))
            if os.path.isdir(os.path.join(AAR_DIR, f, "assets"))]
    if not libs:
        return ASSETS
    merged = os.path.join(TARGET, "merged-assets")
    shutil.rmtree(merged, ignore_errors=True)
    for folder in libs + [ASSETS]:
        if os.path.isdir(folder):
            shutil.copytree(folder, merged, dirs_exist_ok=True)
    return merged


def main():
    unshade_parcelize()
    unpack_aars()
    libs = library_packages()
    macros, undefined = collect_values(libs)
    shutil.rmtree(LIB_RES, ignore_errors=True)
    shutil.rmtree(R_DIR, ignore_errors=True)
    os.makedirs(R_DIR)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", MANIFEST, "-I", FRAMEWORK, "-J", R_DIR, "-F", APK, "-S", APP_RES]
    assets = merged_assets()
    if os.path.isdir(assets):
        command += ["-A", assets]
    for name, res, _ in libs:
        command += ["-S", copy_library(name, res, macros, undefined)]
    packages = sorted({package for _, _, package in libs})
    command += ["--extra-packages", ":".join(packages)]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    for folder, _, files in os.walk(R_DIR):
        for f in files:
            path = os.path.join(folder, f)
            text = re.sub(r'(public static final int ColorStateListItem_lStar = (\d+);)',
                          r'\1\n        public static final int ColorStateListItem_android_lStar = \2;',
                          open(path, encoding="utf-8").read())
            open(path, "w", encoding="utf-8").write(text)
    config = os.path.join(TARGET, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n"
                "android_custom_package=com.elmerio\n" % (MANIFEST, APK, assets))


if __name__ == "__main__":
    main()
