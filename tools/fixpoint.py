#!/usr/bin/env python3
# Developer tool, not run by the build.
# usage: tools/fixpoint.py CHECKOUT [--keep]   computes the largest set of src/main/java files that compiles:
# starts from the list's fixed entries (pieces, R, other-version copies: reasons not starting with 'does not compile')
# unless --keep (start from the current list), then puts each failing file back on the list, with its first
# error as the reason, until Kotlin and javac pass.
import os, re, shutil, subprocess, sys, time
wt = os.path.abspath(sys.argv[1]); keep = '--keep' in sys.argv
lst = os.path.join(wt, 'tools/left-out.txt')
def read():
    head, ent = [], {}
    for l in open(lst, encoding='utf-8'):
        l = l.rstrip('\n')
        if not l.strip() or l.startswith('#'):
            head.append(l); continue
        p, _, why = l.partition('\t'); ent[p] = why
    return head, ent
def write(head, ent):
    open(lst, 'w', encoding='utf-8').write('\n'.join(head + [f'{p}\t{ent[p]}' for p in sorted(ent)]) + '\n')
head, ent = read()
if not keep:
    ent = {p: w for p, w in ent.items() if not w.startswith('does not compile')}
write(head, ent)
rx_kt = re.compile(r'^\[ERROR\] (?:e: )?file://' + re.escape(wt) + r'/target/build-src/(\S+?\.kt):(\d+):(\d+) (.*)$')
rx_j = re.compile(r'^\[ERROR\] ' + re.escape(wt) + r'/target/build-src/(\S+?\.java):\[(\d+),(\d+)\] (.*)$')
env = dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '-Xmx10g -XX:ReservedCodeCacheSize=240m'))
for it in range(40):
    t = time.time()
    shutil.rmtree(os.path.join(wt, 'target', 'classes'), ignore_errors=True)  # no stale classes of left-out files
    r = subprocess.run(['mvn', '-B', '-o', 'compile'], cwd=wt, capture_output=True, text=True, env=env)
    out = r.stdout + r.stderr
    open(os.path.join(wt, 'target', f'fixpoint-{it}.log'), 'w').write(out)
    bad = {}
    for l in out.splitlines():
        m = rx_kt.match(l) or rx_j.match(l)
        if m and m.group(1) not in bad:
            bad[m.group(1)] = m.group(4)
    print(f'iter {it}: rc={r.returncode} {len(bad)} failing files ({time.time()-t:.0f}s)', flush=True)
    if r.returncode == 0:
        break
    if not bad:
        print('build failed without file errors; see log'); sys.exit(1)
    # a failing file that is not from src/main/java (stubs, new files) can't be left out
    for p, msg in bad.items():
        if os.path.exists(os.path.join(wt, 'src/main/java', p)):
            ent[p] = 'does not compile yet: ' + msg.strip()[:200]
        else:
            print('NOT LEAVABLE', p, msg)
    write(head, ent)
print('left out:', len(ent))
