#!/usr/bin/env python3
"""Android resource + AAR step for a Maven build (no Android SDK, Debian's aapt v1).

Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR
of the build (type aar, all scopes) into target/aars/.

 1. unzip each AAR into target/aar/<name>/ (classes.jar, libs/*.jar, res/, R.txt, manifest)
 2. unpack classes.jar and libs/*.jar into target/classes, so kotlinc, javac and surefire
    (Robolectric) see them without touching Maven's class path
 3. normalise library res/ for aapt v1 (see FIXES)
 4. one aapt run: app res first (wins), then every AAR's res, --auto-add-overlay
    -> target/resources.ap_ (compiled manifest + resources.arsc + res files)
 5. R.java: the app's package in full; each library package only with the symbols of its
    own R.txt (aapt v1 --extra-packages would write the full table for each: ~2.4 MB apiece)
 6. target/test-classes/com/android/tools/test_config.properties for Robolectric

usage: android_res.py BASEDIR APP_PACKAGE [MORE_APP_PACKAGES...]
  MORE_APP_PACKAGES get the app's full R too; so does every other package whose R the built
  sources (target/build-src) import and no library provides (an old package name of generated code)
  env: AAPT (default aapt), ANDROID_FRAMEWORK_RES (default Debian's API 29 framework-res.apk),
       MIN_SDK (default 21)
"""
import os, re, shutil, subprocess, sys, time, zipfile

FRAMEWORK = os.environ.get('ANDROID_FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
AAPT = os.environ.get('AAPT', 'aapt')

# (path filter, regex, replacement): what aapt v1 rejects in resources built by newer tools
FIXES = [
    # newer AGP writes <id name="x"/>; aapt v1 only knows <item type="id" name="x"/>
    ('values', re.compile(r'<id name="([^"]+)"\s*/>'), r'<item type="id" name="\1"/>'),
    ('values', re.compile(r'<id name="([^"]+)"\s*>\s*</id>'), r'<item type="id" name="\1"/>'),
    # a framework attr given a format inside <declare-styleable> is a "redefinition" for aapt v1
    ('values', re.compile(r'<attr format="[^"]*" name="android:([^"]+)"'), r'<attr name="android:\1"'),
    # aapt v1 fails on forward references @id/x when x is created later by @+id/x
    ('other', re.compile(r'"@id/'), r'"@+id/'),
]


def log(*a):
    print('[android_res]', *a, flush=True)


def unpack_aars(t):
    src, dst = os.path.join(t, 'aars'), os.path.join(t, 'aar')
    names = []
    for f in sorted(os.listdir(src)) if os.path.isdir(src) else []:
        if not f.endswith('.aar'):
            continue
        n = f[:-4]
        d = os.path.join(dst, n)
        stamp = os.path.join(d, '.unpacked')
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(os.path.join(src, f)):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(src, f)) as z:
                z.extractall(d)
            fix_res(os.path.join(d, 'res'))
            open(stamp, 'w').close()
        names.append(n)
    return names


def fix_res(res):
    if not os.path.isdir(res):
        return
    for dp, _, fs in os.walk(res):
        kind = 'values' if os.path.basename(dp).startswith('values') else 'other'
        for f in fs:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(dp, f)
            s = open(p, encoding='utf-8').read()
            s2 = s
            for k, rx, rep in FIXES:
                if k == kind:
                    s2 = rx.sub(rep, s2)
            if s2 != s:
                open(p, 'w', encoding='utf-8').write(s2)


def unpack_classes(t, names):
    out = os.path.join(t, 'classes')
    os.makedirs(out, exist_ok=True)
    for n in names:
        d = os.path.join(t, 'aar', n)
        jars = [os.path.join(d, 'classes.jar')]
        libs = os.path.join(d, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for j in jars:
            if not os.path.exists(j):
                continue
            with zipfile.ZipFile(j) as z:
                for e in z.infolist():
                    if e.is_dir():
                        continue
                    name = e.filename
                    if name.startswith('META-INF/') and not name.endswith('.kotlin_module'):
                        continue  # manifests, licences, proguard, version files
                    target = os.path.join(out, name)
                    if name.endswith('.kotlin_module') and os.path.exists(target):
                        # two libraries with the same Kotlin module name: keep both
                        target = target[:-len('.kotlin_module')] + '-' + n + '.kotlin_module'
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with z.open(e) as r, open(target, 'wb') as w:
                        shutil.copyfileobj(r, w)


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def read_rtxt(path):
    """-> list of (javatype, restype, name, value)"""
    rows = []
    for line in open(path, encoding='utf-8'):
        line = line.strip()
        if not line:
            continue
        jt, rt, rest = line.split(' ', 2)
        name, _, value = rest.partition(' ')
        rows.append((jt, rt, name, value))
    return rows


def write_r(gen, pkg, rows):
    by_type = {}
    for jt, rt, name, value in rows:
        by_type.setdefault(rt, []).append((jt, name, value))
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as w:
        w.write(f'/* generated by tools/android_res.py from aapt R.txt */\npackage {pkg};\n\n'
                'public final class R {\n  private R() {}\n')
        for rt in sorted(by_type):
            w.write(f'  public static final class {rt} {{\n    private {rt}() {{}}\n')
            for jt, name, value in by_type[rt]:
                if jt == 'int[]':
                    w.write(f'    public static final int[] {name} = {value};\n')
                else:
                    w.write(f'    public static final int {name} = {value};\n')
            w.write('  }\n')
        w.write('}\n')


def imported_r_packages(src):
    """packages X of every `import X.R` in the sources of the build whose R no source declares"""
    found, declared = set(), set()
    rx = re.compile(r'^import ([\w.]+)\.R;?\s*$', re.M)
    for dp, _, fs in os.walk(src, followlinks=True):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                p = os.path.join(dp, f)
                if f == 'R.java':
                    declared.add(os.path.relpath(dp, src).replace(os.sep, '.'))
                found.update(rx.findall(open(p, encoding='utf-8', errors='replace').read()))
    return found - declared


def main():
    base, app_pkg, more_pkgs = sys.argv[1], sys.argv[2], sys.argv[3:]
    min_sdk = os.environ.get('MIN_SDK', '21')
    t = os.path.join(base, 'target')
    t0 = time.time()
    names = unpack_aars(t)
    log(f'{len(names)} AARs unpacked ({time.time() - t0:.1f}s)')
    t1 = time.time()
    unpack_classes(t, names)
    log(f'AAR classes copied into target/classes ({time.time() - t1:.1f}s)')

    manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
    app_res = os.path.join(base, 'src/main/res')
    gen = os.path.join(t, 'generated-sources', 'aapt')
    shutil.rmtree(gen, ignore_errors=True)
    raw = os.path.join(t, 'aapt-raw')
    shutil.rmtree(raw, ignore_errors=True)
    os.makedirs(raw)
    cmd = [AAPT, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '--min-sdk-version', min_sdk,
           '-J', raw, '--output-text-symbols', raw, '-F', os.path.join(t, 'resources.ap_')]
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    stub_res = os.path.join(base, 'stubs', 'res')
    if os.path.isdir(stub_res):
        cmd += ['-S', stub_res]
    libs = []  # (package, R.txt)
    for n in names:
        d = os.path.join(t, 'aar', n)
        res = os.path.join(d, 'res')
        if os.path.isdir(res) and os.listdir(res):
            cmd += ['-S', res]
        am = os.path.join(d, 'AndroidManifest.xml')
        rt = os.path.join(d, 'R.txt')
        pkg = manifest_package(am) if os.path.exists(am) else None
        if pkg and os.path.exists(rt) and pkg != app_pkg and pkg not in more_pkgs:
            libs.append((pkg, rt))
    app_assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(app_assets):
        cmd += ['-A', app_assets]
    t2 = time.time()
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed: ' + ' '.join(cmd[:12]) + ' ...')
    log(f'aapt linked {len(names)} AARs ({time.time() - t2:.1f}s)')

    # app R: full table, as aapt wrote it in R.txt (all int, public static final)
    app_rows = read_rtxt(os.path.join(raw, 'R.txt'))
    lib_pkgs = {p for p, _ in libs}
    more_pkgs = sorted(set(more_pkgs) | {p for p in imported_r_packages(os.path.join(t, 'build-src'))
                                         if p != app_pkg and p not in lib_pkgs})
    libs = [(p, r) for p, r in libs if p not in more_pkgs]
    for p in [app_pkg] + more_pkgs:
        write_r(gen, p, app_rows)
    index = {(rt, name): (jt, value) for jt, rt, name, value in app_rows}
    per_pkg = {}
    missing = 0
    for pkg, rtxt in libs:
        rows = per_pkg.setdefault(pkg, {})
        for jt, rt, name, _ in read_rtxt(rtxt):
            v = index.get((rt, name))
            if v is None:
                missing += 1
                continue
            rows[(rt, name)] = (v[0], rt, name, v[1])
    for pkg, rows in per_pkg.items():
        write_r(gen, pkg, list(rows.values()))
    log(f'R.java for {app_pkg} + {len(per_pkg)} library packages ({missing} library symbols not in the table)')

    # Robolectric (binary resources mode) reads this from the test class path
    cfg = os.path.join(t, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as w:
        w.write(f'android_resource_apk={os.path.join(t, "resources.ap_")}\n')
        w.write(f'android_merged_manifest={os.path.abspath(manifest)}\n')
        w.write(f'android_custom_package={app_pkg}\n')
    log(f'done in {time.time() - t0:.1f}s')


if __name__ == '__main__':
    main()
