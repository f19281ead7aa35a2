#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied, so that their code and resources can be used.

    aars.py unpack AAR_DIR OUT_DIR CLASSES_DIR
        each AAR into OUT_DIR/<name>/ (its resources fixed for Debian's aapt in res-aapt/),
        its classes.jar and libs/*.jar merged into CLASSES_DIR.
    aars.py aapt MANIFEST RES GEN_DIR APK TEST_CONFIG AAR_OUT_DIR...
        the app's resources and every AAR's into APK, the R classes of the app and of every
        library package into GEN_DIR (the app's own R.java is the committed one: the generated
        copy is dropped), and Robolectric's test_config.properties naming them.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack(aar_dir, out_dir, classes_dir):
    os.makedirs(os.path.join(classes_dir, "META-INF", "services"), exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        dest = os.path.join(out_dir, os.path.basename(aar)[:-4])
        if os.path.isdir(dest):
            shutil.rmtree(dest)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for name in z.namelist():
                        if name.endswith("/") or re.match(r"META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA|EC))$", name):
                            continue
                        if name.startswith("META-INF/services/"):
                            with open(os.path.join(classes_dir, name), "ab") as f:
                                f.write(z.read(name) + b"\n")
                        else:
                            z.extract(name, classes_dir)
        fix_res(os.path.join(dest, "res"), os.path.join(dest, "res-aapt"))


def fix_res(src, dst):
    """aapt 10 knows API 29: no -v30+ folders, no <id name=.../>, no lStar or fontVariationSettings."""
    if not os.path.isdir(src):
        return
    for folder in os.listdir(src):
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
            text = re.sub(r'\s(android|app):(lStar|fontVariationSettings)="[^"]*"', "", text)
            text = re.sub(r'<item name="android:(lStar|fontVariationSettings)">[^<]*</item>', "", text)
            text = re.sub(r'<attr name="android:(lStar|fontVariationSettings)"\s*/>', "", text)
            open(d, "w", encoding="utf-8").write(text)


def aapt(manifest, res, gen, apk, test_config, *aar_out_dirs):
    libs = sorted(d for out in aar_out_dirs for d in glob.glob(os.path.join(out, "*")) if os.path.isdir(d))
    res_dirs = [os.path.join(d, "res-aapt") for d in libs if os.path.isdir(os.path.join(d, "res-aapt"))]
    packages = []
    for d in libs:
        m = os.path.join(d, "AndroidManifest.xml")
        if os.path.exists(m):
            p = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read())
            if p and p.group(1) not in packages:
                packages.append(p.group(1))
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-I", FRAMEWORK, "-S", res] + [x for r in res_dirs for x in ("-S", r)] + \
          ["-J", gen, "--extra-packages", ":".join(packages), "-F", apk]
    subprocess.run(cmd, check=True)
    app = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    os.remove(os.path.join(gen, *app.split("."), "R.java"))
    os.makedirs(os.path.dirname(test_config), exist_ok=True)
    with open(test_config, "w") as f:
        f.write(f"android_resource_apk={os.path.abspath(apk)}\n"
                f"android_merged_manifest={os.path.abspath(manifest)}\n"
                f"android_custom_package={app}\n")


if __name__ == "__main__":
    {"unpack": unpack, "aapt": aapt}[sys.argv[1]](*sys.argv[2:])
