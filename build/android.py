#!/usr/bin/env python3
"""The part of the Android build that Maven has no plug-in for; pom.xml runs it after copying the AARs to target/aar-files.

Each AAR on the class path: its classes.jar (and libs/*.jar) go into target/classes, its res/ into
target/aar/NAME/res with the mends aapt 1 needs. Debian's aapt then compiles the app's resources with
the libraries' into target/res.apk and writes the app's R class; the R of each other package the app
and the libraries read extends its nested classes, so all have the same ids. Robolectric finds the APK through test_config.properties.
"""
import os
import re
import subprocess
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
MAIN = os.path.join(BASE, 'src', 'main')
APP_PACKAGE = 'com.valberex.mancityapp.android'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
L_STAR = 0x01010647


def unpack_classes(aar, classes):
    for name in [n for n in aar.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
        with zipfile.ZipFile(aar.open(name)) as jar:
            for entry in jar.infolist():
                if entry.is_dir() or entry.filename in ('META-INF/MANIFEST.MF', 'module-info.class') \
                        or entry.filename.startswith('META-INF/versions/'):
                    continue
                jar.extract(entry, classes)


def mend_values(text):
    def attr(m):
        tag = m.group(0)
        return re.sub(r'\s+format="[^"]*"', '', tag) if 'name="android:' in tag else tag
    text = re.sub(r'<attr\b[^>]*>', attr, text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<dimen name="([^"]+)">\s*(-?[\d.]+)\s*</dimen>',
                  r'<item name="\1" type="dimen" format="float">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]+)">\s*(-?[\d.]+%)\s*</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    return text


def unpack_res(aar, res):
    """Copies the AAR's res/ with the mechanical mends that aapt 1 needs; returns its package."""
    names = [n for n in aar.namelist() if n.startswith('res/') and not n.endswith('/')]
    macros = {}
    for n in names:
        if '/values' in n:
            for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', aar.read(n).decode('utf-8')):
                macros[k] = v
    for n in names:
        folder = n.split('/')[1]
        version = re.search(r'-v(\d+)$', folder)
        if version and int(version.group(1)) >= 30:
            continue
        data = aar.read(n)
        if n.endswith('.xml'):
            text = data.decode('utf-8')
            for k, v in macros.items():
                text = text.replace('@macro/' + k, v)
            if folder.startswith('values'):
                text = mend_values(text)
            elif folder.startswith('layout'):
                text = re.sub(r'"@id/', '"@+id/', text)
            data = text.encode('utf-8')
        path = os.path.join(res, n[len('res/'):])
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'wb') as f:
            f.write(data)
    manifest = aar.read('AndroidManifest.xml').decode('utf-8')
    return re.search(r'package="([^"]+)"', manifest).group(1)


def app_r_packages():
    """Every package whose R the sources read: imported, named in full, or the file's own package where R is unqualified."""
    packages = set()
    for root, _, files in os.walk(os.path.join(MAIN, 'java')):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            with open(os.path.join(root, f), encoding='utf-8') as src:
                text = src.read()
            packages.update(re.findall(r'^import ([\w.]+)\.R\b', text, re.M))
            packages.update(re.findall(r'\b([a-z]\w*(?:\.\w+)+)\.R\.\w+\.', text))
            own = re.search(r'^package ([\w.]+)', text, re.M)
            if own and not re.search(r'^import [\w.]+\.R$', text, re.M) and re.search(r'(?<![\w.])R\.\w+\.', text):
                packages.add(own.group(1))
    return packages


def put_back_l_star(r_java):
    """aapt 1 can't compile android:lStar into ColorStateListItem; androidx.core's classes read it, so it goes back here."""
    with open(r_java, encoding='utf-8') as f:
        text = f.read()
    m = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)', text)
    if not m:
        return
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    if L_STAR in ids:
        return
    ids.append(L_STAR)
    ids.sort()
    at = ids.index(L_STAR)
    array = m.group(1) + '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        ' + m.group(3)
    text = text[:m.start()] + array + text[m.end():]
    text = re.sub(r'(public static (?:final )?int ColorStateListItem_\w+\s*=\s*)(\d+);',
                  lambda x: x.group(1) + str(int(x.group(2)) + (1 if int(x.group(2)) >= at else 0)) + ';', text)
    text = text.replace(m.group(1), 'public static final int ColorStateListItem_android_lStar = %d;\n        %s' % (at, m.group(1)), 1)
    with open(r_java, 'w', encoding='utf-8') as f:
        f.write(text)


def write_r_classes(gen, packages):
    """The app's R, without its comments, with open nested classes; every other package's R extends them."""
    r_java = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    put_back_l_star(r_java)
    with open(r_java, encoding='utf-8') as f:
        text = re.sub(r'/\*.*?\*/\s*', '', f.read(), flags=re.S)
    text = text.replace('public static final class', 'public static class')
    with open(r_java, 'w', encoding='utf-8') as f:
        f.write(text)
    kinds = re.findall(r'public static class (\w+) \{', text)
    for package in packages:
        folder = os.path.join(gen, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as f:
            f.write('package %s;\n\npublic final class R {\n' % package)
            for kind in kinds:
                f.write('    public static final class %s extends %s.R.%s {}\n' % (kind, APP_PACKAGE, kind))
            f.write('}\n')


def main():
    aars = sorted(os.path.join(root, f) for root, _, files in os.walk(os.path.join(TARGET, 'aar-files'))
                  for f in files if f.endswith('.aar'))
    classes = os.path.join(TARGET, 'classes')
    res_dirs, packages = [], set()
    for path in aars:
        parts = path.split(os.sep)
        name = '.'.join(parts[-6:-2])
        folder = os.path.join(TARGET, 'aar', name)
        with zipfile.ZipFile(path) as aar:
            done = os.path.join(folder, '.done')
            if not os.path.exists(done):
                unpack_classes(aar, classes)
                package = unpack_res(aar, os.path.join(folder, 'res'))
                os.makedirs(folder, exist_ok=True)
                with open(done, 'w') as f:
                    f.write(package)
            with open(done) as f:
                packages.add(f.read())
        if os.path.isdir(os.path.join(folder, 'res')):
            res_dirs.append(os.path.join(folder, 'res'))
    packages |= app_r_packages()
    packages.discard(APP_PACKAGE)
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(TARGET, 'res.apk')
    manifest = os.path.join(MAIN, 'AndroidManifest.xml')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-S', os.path.join(MAIN, 'res')]
    for d in res_dirs:
        command += ['-S', d]
    assets = os.path.join(MAIN, 'assets')
    if os.path.isdir(assets):
        command += ['-A', assets]
    command += ['-I', FRAMEWORK, '-J', gen, '-F', apk]
    subprocess.run(command, check=True)
    write_r_classes(gen, packages)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n'
                % (manifest, apk, assets, APP_PACKAGE))


if __name__ == '__main__':
    main()
