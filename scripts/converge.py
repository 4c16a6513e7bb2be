#!/usr/bin/env python3
"""Finds the largest set of source files that compiles: runs kotlinc (with the Kotlin Android
Extensions) and javac as the pom does, drops each file that has an error, and repeats until
both pass. Writes outside-build.txt: the files of src/main/java left out, with a reason.
Run `mvn -q generate-sources` first (AAR classes, R)."""
import os, re, subprocess, sys, collections
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
T = 'target'
KV = '1.7.22'
M2 = os.path.expanduser('~/.m2/repository')

def sh(cmd):
    return subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)

if not os.path.exists(T + '/kc-cp.txt'):
    os.makedirs(T + '/kc', exist_ok=True)
    open(T + '/kc/pom.xml', 'w').write(f'''<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId>
<artifactId>kc</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>
<artifactId>kotlin-compiler-embeddable</artifactId><version>{KV}</version></dependency></dependencies></project>''')
    sh(['mvn', '-B', '-q', '-f', T + '/kc/pom.xml', 'dependency:build-classpath', '-Dmdep.outputFile=' + os.path.abspath(T + '/kc-cp.txt')])
if not os.path.exists(T + '/cp.txt'):
    sh(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.includeScope=compile', '-Dmdep.outputFile=' + T + '/cp.txt'])
kc_cp = open(T + '/kc-cp.txt').read().strip()
cp = T + '/classes:' + open(T + '/cp.txt').read().strip()
plugin = f'{M2}/org/jetbrains/kotlin/kotlin-android-extensions/{KV}/kotlin-android-extensions-{KV}.jar'

roots = ['src/main/java', 'stubs/java']
allfiles = []
for r in roots:
    for d, _, fs in os.walk(r):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                allfiles.append(os.path.join(d, f))
allfiles.sort()
gen = [os.path.join(d, f) for d, _, fs in os.walk(T + '/generated-sources/r') for f in fs if f.endswith('.java')]
out = {}
keep = set(allfiles)

second = dict(l.rstrip('\n').split('\t') for l in open('scripts/second-copies.txt', encoding='utf-8') if l.strip() and not l.startswith('#'))
leftout, why = {}, ''  # the reason each other left-out file stays out, and what it lacks
for l in open('scripts/left-out.txt', encoding='utf-8'):
    if l.startswith('> '):
        why = l[2:].strip()
    elif l.strip() and not l.startswith('#'):
        r = l.rstrip('\n').split('\t'); leftout[r[0]] = [why] + r[1:]
for k, twin in second.items():  # second copies stay out without being compiled
    if k in keep:
        out[k] = 'second copy of ' + twin; keep.discard(k)
REPORT = '--report' in sys.argv  # one pass over every file; all errors to target/errors.txt

def errs(text, pattern):
    bad = collections.OrderedDict()
    for m in re.finditer(pattern, text, re.M):
        p = os.path.relpath(m.group(1))
        bad.setdefault(p, m.group(2).strip())
    return bad

for it in range(60):
    files = sorted(keep)
    kts = [f for f in files if f.endswith('.kt')]
    javas = [f for f in files if f.endswith('.java')] + gen
    kout = T + '/conv-kotlin'
    sh(['rm', '-rf', kout, T + '/conv-java'])
    if kts:
        r = sh(['java', '-Xmx3g', '-cp', kc_cp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                '-Xplugin=' + plugin, '-P', 'plugin:org.jetbrains.kotlin.android:package=com.elmefen.btbox',
                '-P', 'plugin:org.jetbrains.kotlin.android:variant=main;' + os.path.abspath('src/main/res'),
                '-Xskip-metadata-version-check', '-Xnullability-annotations=@android.annotation:warn',
                '-no-stdlib', '-no-reflect', '-nowarn', '-jvm-target', '1.8', '-classpath', cp, '-d', kout] + kts + javas)
        bad = errs(r.stdout, r'^(?:e: )?(?:file://)?([^\s:]+\.(?:kt|java)):\d+:\d+:? error: (.*)$')
        if REPORT:
            open(T + '/errors.txt', 'w').write(r.stdout)
        elif r.returncode != 0:
            bad = {k: v for k, v in bad.items() if k in keep}
            if not bad:
                print(r.stdout[-3000:]); sys.exit('kotlinc failed with no file to drop')
            print(f'iter {it}: kotlinc drops {len(bad)}', flush=True)
            for k, v in bad.items():
                out[k] = 'kotlinc: ' + v; keep.discard(k)
            continue
    os.makedirs(T + '/conv-java', exist_ok=True)
    open(T + '/conv-args.txt', 'w').write('\n'.join(javas))
    r = sh(['javac', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-source', '8', '-target', '8',
            '-proc:none', '-implicit:none', '-sourcepath', '', '-cp', (kout + ':' if kts else '') + cp, '-d', T + '/conv-java', '@' + T + '/conv-args.txt'])
    bad = errs(r.stdout, r'^(\S+\.java):\d+: error: (.*)$')
    if REPORT:
        open(T + '/errors.txt', 'a').write(r.stdout)
        sys.exit(print('errors in target/errors.txt'))
    if r.returncode != 0:
        bad = {k: v for k, v in bad.items() if k in keep}
        if not bad:
            print(r.stdout[-3000:]); sys.exit('javac failed with no file to drop')
        print(f'iter {it}: javac drops {len(bad)}', flush=True)
        for k, v in bad.items():
            out[k] = 'javac: ' + v; keep.discard(k)
        continue
    break
with open('outside-build.txt', 'w') as f:
    f.write('# Files of the first commit that the build leaves out, a path a line with the first error that kept it out, or the class it is a second copy of.\n')
    for k in sorted(out):
        if k.startswith('src/main/java/'):
            f.write(f'{k}\t{out[k][:160]}\n')
print('in:', len([k for k in keep if k.startswith("src/")]), 'out:', len([k for k in out if k.startswith("src/")]))

# Each activity in the build is declared in the manifest, between the activity markers.
acts = []
for f in sorted(keep):
    text = open(f, errors='replace').read()
    pkg = re.search(r'^package ([\w.]+)', text, re.M).group(1)
    for m in re.finditer(r'^(?:public |open |final )*class (\w+)[^{]*?(?:extends|:)\s*(?:[\w.]*\.)?'
                         r'(BaseActivity|AppCompatActivity|Activity|FragmentActivity|WebUrlActivity)\b', text, re.M):
        acts.append(pkg + '.' + m.group(1))
man = open('src/main/AndroidManifest.xml').read()
a, b = man.index('<!-- activities -->'), man.index('<!-- /activities -->')
lines = ''.join(f'        <activity android:name="{n}" />\n' for n in sorted(set(acts)) if n not in man[:a] + man[b:])
man = man[:a] + '<!-- activities -->\n' + lines + '        ' + man[b:]
open('src/main/AndroidManifest.xml', 'w').write(man)


# The README lists the files outside the build: the second copies by kind with their twins, then
# each other group with its reason.
def group(p):
    q = p[len('src/main/java/com/elmefen/btbox/'):] if p.startswith('src/main/java/com/elmefen/btbox/') else ''
    if p in leftout:
        return leftout[p][0]
    if p in second:
        gen = 'the old support-library build' if p.endswith('.java') else 'the earlier Kotlin build'
        kind = next((k for d, k in (('mvp/', 'presenters'), ('fragment/', 'fragments'), ('ui/', 'screens'), ('adapter/', 'adapters and their listeners'),
                                    ('view/', 'dialogs'), ('utils/', 'helpers')) if d in q), 'classes')
        return f'Second copies in {gen}: its {kind}; the current class named after each does its job.'
    return 'Current code that does not compile yet; the first error of each is in `outside-build.txt`.'
def line(p):
    f = p[len('src/main/java/'):]
    if p in second:
        return f'- `{f}`: `{second[p]}`\n'
    return f'- `{f}`' + (f': {leftout[p][1]}' if len(leftout.get(p, [])) > 1 else '') + '\n'
groups = collections.OrderedDict()
for k in sorted(out):
    if k.startswith('src/main/java/'):
        groups.setdefault(group(k), []).append(line(k))
text = ''.join(f'\n{g} ({len(v)} files)\n\n' + ''.join(v) for g, v in sorted(groups.items(), key=lambda g: (not g[0].startswith('Second'), g[0])))
readme = open('README.md').read()
a, b = readme.index('<!-- outside -->'), readme.index('<!-- /outside -->')
open('README.md', 'w').write(readme[:a] + '<!-- outside -->\n' + text + '\n' + readme[b:])
