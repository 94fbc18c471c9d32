#!/usr/bin/env python3
"""Build steps Maven has no plugin for.

unpack TARGET: each AAR in TARGET/aars puts its classes.jar (and libs/*.jar) into TARGET/classes,
    its res/ and AndroidManifest.xml under TARGET/aar/NAME/.
aapt ROOT AARDIR TARGET: Debian's aapt over ROOT/src/main/res and every AAR's res, writing R.java
    for the app and each library package, and the resources APK Robolectric loads.
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

# Classes only: its res clash with androidx.core's (ARouter needs just its classes).
CLASSES_ONLY = ('support-compat-',)

# SmartRefreshLayout's AARs on Maven Central still name the old support library (its users run
# Jetifier, which this build has not): their class files are pointed at the AndroidX classes.
JETIFY = [(b'android/support/annotation/', b'androidx/annotation/'),
          (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
          (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
          (b'android/support/v4/app/', b'androidx/fragment/app/'),
          (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
          (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
          (b'android/support/v4/view/', b'androidx/core/view/'),
          (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
          (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView')]
CP_SIZES = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}


def jetify(path):
    data = open(path, 'rb').read()
    out, i, index, count = bytearray(data[:10]), 10, 1, int.from_bytes(data[8:10], 'big')
    while index < count:
        tag = data[i]
        if tag == 1:
            size = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + size]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += b'\x01' + len(text).to_bytes(2, 'big') + text
            i += 3 + size
        else:
            out += data[i:i + CP_SIZES[tag]]
            i += CP_SIZES[tag]
            index += tag in (5, 6)
        index += 1
    open(path, 'wb').write(out + data[i:])


def unpack(target):
    classes = os.path.join(target, 'classes')
    for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(target, 'aar', name)
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                        jar.extractall(classes, [n for n in jar.namelist() if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
                elif name.startswith(CLASSES_ONLY):
                    continue
                elif entry == 'AndroidManifest.xml' or entry.startswith('res/'):
                    z.extract(entry, out)
        for values in glob.glob(os.path.join(out, 'res', 'values*', '*.xml')):
            text = open(values, encoding='utf-8').read()
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            if fixed != text:
                open(values, 'w', encoding='utf-8').write(fixed)
    for path in glob.glob(os.path.join(classes, 'com', 'scwang', '**', '*.class'), recursive=True):
        jetify(path)


def aapt(root, aardir, target):
    res_dirs, packages = [], []
    for lib in sorted(glob.glob(os.path.join(aardir, '*'))):
        manifest = os.path.join(lib, 'AndroidManifest.xml')
        if os.path.isdir(os.path.join(lib, 'res')):
            res_dirs += ['-S', os.path.join(lib, 'res')]
            package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
            if package not in packages:
                packages.append(package)
    gen = os.path.join(target, 'generated-sources', 'r')
    apk = os.path.join(target, 'res-apk')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(apk, exist_ok=True)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
               '-M', os.path.join(root, 'src/main/AndroidManifest.xml'),
               '-S', os.path.join(root, 'src/main/res'), *res_dirs,
               '-I', '/usr/share/android-framework-res/framework-res.apk',
               '-J', gen, '-F', os.path.join(apk, 'resources.ap_'),
               '--extra-packages', ':'.join(packages)]
    assets = os.path.join(root, 'src/main/assets')
    if os.path.isdir(assets):
        command += ['-A', assets]
    subprocess.run(command, check=True)


if __name__ == '__main__':
    step = sys.argv[1]
    if step == 'unpack':
        unpack(sys.argv[2])
    else:
        aapt(*sys.argv[2:5])
