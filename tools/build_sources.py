#!/usr/bin/env python3
"""Lays out the sources of the build (run by Maven in generate-sources).

target/build-src gets a symbolic link to every file of src/main/java that tools/left-out.txt
does not name, and to every file of stubs/java (the stand-ins). Kotlin and javac compile that tree.

tools/left-out.txt: one path (relative to src/main/java) a line, a tab, and why it is out;
blank lines and lines starting with '#' are comments. The list only shrinks.

usage: build_sources.py BASEDIR TARGETDIR
"""
import os, shutil, sys


def left_out(base):
    out = set()
    for line in open(os.path.join(base, 'tools', 'left-out.txt'), encoding='utf-8'):
        line = line.rstrip('\n')
        if line.strip() and not line.startswith('#'):
            out.add(line.split('\t')[0].strip())
    return out


def link_tree(src, dst, skip):
    n = 0
    for dp, _, fs in os.walk(src):
        for f in fs:
            p = os.path.join(dp, f)
            rel = os.path.relpath(p, src)
            if rel in skip or not f.endswith(('.java', '.kt')):
                continue
            t = os.path.join(dst, rel)
            os.makedirs(os.path.dirname(t), exist_ok=True)
            if os.path.lexists(t):
                sys.exit(f'build_sources: {rel} stands both in src/main/java and stubs/java')
            os.symlink(os.path.abspath(p), t)
            n += 1
    return n


def main():
    base, target = sys.argv[1], sys.argv[2]
    dst = os.path.join(target, 'build-src')
    shutil.rmtree(dst, ignore_errors=True)
    os.makedirs(dst)
    skip = left_out(base)
    missing = [p for p in skip if not os.path.exists(os.path.join(base, 'src/main/java', p))]
    if missing:
        sys.exit('build_sources: tools/left-out.txt names files that do not exist: ' + ', '.join(sorted(missing)[:20]))
    n = link_tree(os.path.join(base, 'src/main/java'), dst, skip)
    m = link_tree(os.path.join(base, 'stubs/java'), dst, set()) if os.path.isdir(os.path.join(base, 'stubs/java')) else 0
    print(f'[build_sources] {n} files of src/main/java ({len(skip)} left out), {m} of stubs/java', flush=True)


if __name__ == '__main__':
    main()
